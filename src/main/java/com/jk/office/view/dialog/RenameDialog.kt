/*
 * Shows a centered dialog with a text box for a new document name, prefilled through setName and
 * titled by a type code through setTitle. Confirm passes a non-empty name to the optional
 * OnEditListener and closes the dialog. An empty box shows a toast and keeps the dialog open for
 * another try.
 */
package com.jk.office.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jk.office.R
import com.jk.office.action.AnimAction
import com.jk.office.base.BaseDialog
import com.qxq.utils.QxqToastUtil

class RenameDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val btSure by lazy { findViewById<TextView>(R.id.btSure) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        private val renameBox by lazy { findViewById<EditText>(R.id.etRename) }
        private val tvTitle by lazy { findViewById<TextView?>(R.id.tvTitle) }
        private var listener: OnEditListener? = null

        init {
            setContentView(R.layout.dialog_rename)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        fun setName(name: String): Builder {
            renameBox?.setText(name)
            return this
        }

        fun setListener(listener: OnEditListener): Builder {
            this.listener = listener
            return this
        }

        fun setTitle(title: String): Builder {
            // Only the codes "1", "2" and "3" change the title; any other value keeps the layout's
            // text.
            when(title) {
                "1" -> { tvTitle?.text = context.resources.getString(R.string.ppt_title) }
                "2" -> { tvTitle?.text = context.resources.getString(R.string.word_title) }
                "3" -> { tvTitle?.text = context.resources.getString(R.string.excel_title) }
            }
            return this
        }

        override fun onClick(view: View) {
            when(view.id) {
                R.id.btSure -> {
                    // The check compares against the exact empty string, so a name made only of
                    // spaces still reaches onEdit.
                    if (renameBox?.text.toString() != "") {
                        if (listener != null) listener!!.onEdit(renameBox?.text.toString())
                        // The dialog closes after a non-empty name whether or not a listener is
                        // set.
                        dismiss()
                    } else {
                        QxqToastUtil.toast(context, "文档名不能为空")
                    }
                }
                R.id.btCancel -> {
                    dismiss()
                }
                else -> {}
            }
        }
    }

    interface OnEditListener {
        fun onEdit(newName: String?)
    }

}
