package com.jk.office.ui.activity

import com.drake.brv.PageRefreshLayout

/**
 * 是否还有更多素材
 */
internal class MaterialPageAddedHandler(
    private val refreshLayout: PageRefreshLayout,
    private val lastPage: Int
) : () -> Boolean {
    /**
     * More pages remain while the pages loaded so far are fewer than lastPage from the answer.
     */
    override fun invoke(): Boolean = refreshLayout.index < lastPage
}
