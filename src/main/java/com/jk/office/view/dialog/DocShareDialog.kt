/*
 * Shows a centered card for one document and lets the user open it in another app or share it.
 * setDocData picks the icon and MIME type from the document's type code and keeps its path. The
 * open button turns that path into a content URI through FileProvider and starts a view intent,
 * while share passes the path to ShareUtil. Both actions dismiss the dialog after they start.
 */
package com.jk.office.view.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.jk.office.R
import com.jk.office.action.AnimAction
import com.jk.office.base.BaseDialog
import com.jk.office.bean.DocBean
import com.jk.office.util.ShareUtil
import java.io.File

class DocShareDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val fileImage by lazy { findViewById<ImageView>(R.id.ivFileImage) }
        private val fileName by lazy { findViewById<TextView>(R.id.tvFileName) }
        private val btShare by lazy { findViewById<TextView>(R.id.btShare) }
        private val btOpen by lazy { findViewById<TextView>(R.id.btOpen) }
        /**
         * Both fields stay empty until setDocData runs. A type code other than the three handled
         * ones keeps fileType empty and leaves the image unchanged.
         */
        private var fileDest: String? = ""
        private var fileType: String? = ""

        init {
            setContentView(R.layout.dialog_doc_share)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btShare, btOpen)
        }

        fun setDocData(data: DocBean): Builder {
            // For example, type "2" selects the Word icon and the wordprocessingml MIME type.
            when(data.type) {
                "1" -> {
                 fileType = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                    fileImage?.setImageResource(R.mipmap.ic_big_ppt)
                }
                "2" -> {
                    fileImage?.setImageResource(R.mipmap.ic_big_word)
                    fileType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                }
                "3" -> {
                    fileImage?.setImageResource(R.mipmap.ic_big_excel)
                    fileType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }
            }
            fileName?.text = data.fileName
            fileDest = data.url
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btOpen -> {
                    val file = File(fileDest)
                    // The authority string must match a FileProvider the app declares, or
                    // getUriForFile throws IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(context, "com.jk.office.fileProvider", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, fileType)
                    // The read grant lets the receiving app open the content URI without needing
                    // storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)
                    dismiss()
                }
                R.id.btShare -> {
                    ShareUtil.shareFile(context, fileDest)
                    dismiss()
                }
            }
        }
    }
}
