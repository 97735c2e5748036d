package com.jk.office.wight

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class AdjustLinearSmoothScroller(
    context: Context,
    @ScrollType private val scrollType: Int
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel is the per-inch time over pixels per inch, e.g. 25 / 480 ≈ 0.052.
        return time / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return scrollType
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ScrollType

    companion object {
        const val DEFAULT_MILLISECONDS_PER_INCH = 25f

        // Milliseconds needed to scroll one inch, shared by all instances
        private var time = DEFAULT_MILLISECONDS_PER_INCH
        /**
         * Changes the speed of every instance, including ones already created.
         */
        fun setTime(milliseconds: Float) {
            time = milliseconds
        }
    }
}
