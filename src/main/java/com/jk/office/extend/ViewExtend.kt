package com.jk.office.extend

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows the given fragments as the pages, in list order.
 */
fun ViewPager2.initFragment(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}

/**
 * Runs block with the position of each newly selected page.
 */
fun ViewPager2.doSelect(block: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}

/**
 * Converts dp to whole pixels, rounded.
 */
fun Float.dip2px(context: Context): Int {
    return (this * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Replaces the drawable above the text, keeping the other three.
 */
fun TextView.setTopDrawable(drawable: Drawable?) {
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawable, drawables[2], drawables[3])
}
