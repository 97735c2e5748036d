/*
 * Gives a RecyclerView a one-call slow scroll to its end. startAutoScrolling waits for the layout
 * pass and then hands the layout manager an AdjustLinearSmoothScroller aimed at the last item.
 * Before the scroller is built, its time per inch is set to a slowed value.
 */
package com.jk.office.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.jk.office.wight.AdjustLinearSmoothScroller

/**
 * A list that slowly scrolls through its items by itself.
 */
class AutoScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Scrolls slowly to the last item once the list is laid out.
     */
    fun startAutoScrolling() {
        // Posting defers the work until the view is attached and laid out, when the adapter count
        // and the layout manager are in place.
        post {
            val count = adapter?.itemCount ?: 0
            val manager = layoutManager
            // An empty list or a missing layout manager leaves the list still, so nothing is
            // started.
            if (count > 0 && manager != null) {
                // The time is set before the scroller is constructed; the constructor comes after
                // it.
                AdjustLinearSmoothScroller.setTime(SCROLL_MILLISECONDS_PER_INCH)
                val scroller =
                    AdjustLinearSmoothScroller(context, LinearSmoothScroller.SNAP_TO_START)
                // With 5 items the target is position 4, the last one.
                scroller.targetPosition = count - 1
                manager.startSmoothScroll(scroller)
            }
        }
    }

    companion object {
        /**
         * A hundred times DEFAULT_MILLISECONDS_PER_INCH, so each inch takes a hundred times as
         * long as at that default.
         */
        private const val SCROLL_MILLISECONDS_PER_INCH =
            AdjustLinearSmoothScroller.DEFAULT_MILLISECONDS_PER_INCH * 100
    }
}
