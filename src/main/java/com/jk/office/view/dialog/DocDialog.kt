/*
 * Presents a bottom sheet of actions for one document: share, rename, delete or cancel. setDocData
 * stores the document and shows its name. Share opens a DocShareDialog for that same document,
 * while rename and delete hand the dialog to the caller's OnSelectDocListener. Every button first
 * dismisses this sheet.
 */
package com.jk.office.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jk.office.R
import com.jk.office.action.AnimAction
import com.jk.office.base.BaseDialog
import com.jk.office.bean.DocBean

class DocDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val btShare by lazy { findViewById<TextView>(R.id.btShare) }
        private val btRename by lazy { findViewById<TextView>(R.id.btRename) }
        private val btDelete by lazy { findViewById<TextView>(R.id.btDelete) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        private var listener: OnSelectDocListener? = null
        private var docData: DocBean? = null
        /**
         * The view is resolved lazily, so the lookup runs only after init has set the content
         * view. setDocData writes the name here, and the safe call skips a missing view.
         */
        private val docName: TextView? by lazy { findViewById<TextView>(R.id.tvDocName) }

        init {
            setContentView(R.layout.dialog_doc)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(btShare, btRename, btDelete, btCancel)
        }

        fun setListener(listener: OnSelectDocListener): Builder {
            this.listener = listener
            return this
        }

        fun setDocData(docBean: DocBean): Builder {
            this.docData = docBean
            docName?.text = docBean.fileName
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btShare -> {
                    dismiss()
                    // Without setDocData there is nothing to share, so the tap only closes the
                    // sheet.
                    if (docData != null) {
                        DocShareDialog.Builder(context)
                            .setDocData(docData!!)
                            .show()
                    }
                }
                R.id.btRename -> {
                    dismiss()
                    // The listener is optional; with none set, rename and delete just dismiss.
                    if (listener != null) {
                        listener!!.rename(dialog)
                    }
                }
                R.id.btDelete -> {
                    dismiss()
                    if (listener != null) {
                        listener!!.delete(dialog)
                    }
                }
                R.id.btCancel -> {
                    dismiss()
                }
            }
        }

    }

    /**
     * Both callbacks receive the builder's dialog after dismiss has already been called on it.
     */
    interface OnSelectDocListener {
        fun rename(dialog: BaseDialog?)
        fun delete(dialog: BaseDialog?)
    }
}
