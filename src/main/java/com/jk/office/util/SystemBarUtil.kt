package com.jk.office.util

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemBarUtil {

    /**
     * Content draws under a transparent status bar.
     */
    fun immersiveStatusBar(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Content draws under a transparent navigation bar.
     */
    fun immersiveNavigationBar(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Dark navigation buttons (for a light background) when dark is true, light ones otherwise.
     */
    fun setNavigationBarBtnColor(window: Window, dark: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = dark
    }

    /**
     * Pads the view's top by the status bar's height.
     */
    fun setTopInsets(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    /**
     * Pads the view's bottom by the navigation bar's height.
     */
    fun setBottomInsets(view: View) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + bars.bottom)
            insets
        }
    }
}
