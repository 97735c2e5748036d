package com.jk.office.view

import android.view.Window
import com.jk.office.util.SystemBarUtil

object UIUtils {
    /**
     * Lets the content draw under a transparent status bar.
     */
    fun immersiveStatusBar(window: Window) {
        SystemBarUtil.immersiveStatusBar(window)
    }
}
