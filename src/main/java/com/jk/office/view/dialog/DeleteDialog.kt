/*
 * Shows a centered confirmation dialog that, on confirm, deletes the file at a given path and
 * reports the result. Callers set the path with setDocUrl and the callback with setListener before
 * the user taps confirm; cancel only dismisses.
 */
package com.jk.office.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jk.office.R
import com.jk.office.action.AnimAction
import com.jk.office.base.BaseDialog
import java.io.File

class DeleteDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val btSure by lazy { findViewById<TextView>(R.id.btSure) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        /**
         * Both lateinit fields must be set before the confirm button is tapped, because reading
         * either one earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var url: String
        private lateinit var listener: OnDeleteListener

        init {
            setContentView(R.layout.dialog_delete)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        fun setDocUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setListener(listener: OnDeleteListener): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btSure -> {
                    // The dialog is dismissed before the file work starts, so the callback runs
                    // after dismiss has already been called.
                    dismiss()
                    val file = File(url)
                    // Only an existing regular file is deleted; directories and missing paths
                    // report false without touching disk, and so does a failed delete.
                    if (file.isFile && file.exists()) {
                        listener.onDelete(file.delete())
                    } else {
                        listener.onDelete(false)
                    }
                }
                R.id.btCancel -> dismiss()
                else -> {}
            }
        }
    }

    /**
     * onDelete has an empty default body, so an implementing object may leave it out.
     */
    interface OnDeleteListener {
        fun onDelete(isDel: Boolean) {}
    }
}
