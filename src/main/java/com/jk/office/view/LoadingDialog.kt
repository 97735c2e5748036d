/*
 * The loading dialog is built through BaseDialog.Builder. LoadingDialog only holds the nested
 * Builder, which gives the dialog the dialog_loading layout, the ANIM_IOS animation and a centred
 * position.
 */
package com.jk.office.view

import android.content.Context
import android.view.Gravity
import com.jk.office.R
import com.jk.office.action.AnimAction
import com.jk.office.base.BaseDialog

/**
 * The loading spinner shown while a template downloads.
 */
class LoadingDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_loading)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
        }
    }
}
