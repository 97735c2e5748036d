package com.jk.office.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog without title whose window shows the Builder's content view with its gravity and
 * animation.
 */
open class BaseDialog(context: Context) : AppCompatDialog(context) {

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Collects the content view, gravity and animation, then builds the dialog. Views of the
     * content are found with findViewById once setContentView has run; clicks on the views given
     * to setOnClickListener reach onClick.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {

        /** Null until create (or show) builds it. */
        var dialog: BaseDialog? = null
            private set

        private var contentView: View? = null
        private var gravity: Int = Gravity.CENTER
        @StyleRes
        private var animStyle: Int = 0

        fun setContentView(@LayoutRes layoutId: Int): B {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
            return this as B
        }

        fun setAnimStyle(@StyleRes style: Int): B {
            animStyle = style
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        fun setOnClickListener(vararg views: View?): B {
            views.forEach { it?.setOnClickListener(this) }
            return this as B
        }

        fun <V : View?> findViewById(@IdRes id: Int): V? {
            return contentView?.findViewById<View>(id) as V?
        }

        override fun onClick(view: View) {}

        open fun create(): BaseDialog {
            val newDialog = BaseDialog(context)
            contentView?.let { newDialog.setContentView(it) }
            newDialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(gravity)
                if (animStyle != 0) setWindowAnimations(animStyle)
                // A bottom sheet spans the screen width; other dialogs wrap their content.
                val width = if (gravity == Gravity.BOTTOM) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog = newDialog
            return newDialog
        }

        fun show(): BaseDialog {
            val shown = dialog ?: create()
            shown.show()
            return shown
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
