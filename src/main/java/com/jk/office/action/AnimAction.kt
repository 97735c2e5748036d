package com.jk.office.action

/**
 * Window animation styles for dialogs.
 */
object AnimAction {
    // Scales in and out at the centre, like an iOS alert.
    const val ANIM_IOS = android.R.style.Animation_Dialog

    // Slides in from and out to the bottom edge.
    const val ANIM_BOTTOM = android.R.style.Animation_InputMethod
}
