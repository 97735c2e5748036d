package com.jk.office.ui.activity

import com.drake.brv.PageRefreshLayout

/**
 * 刷新素材
 */
internal class MaterialRefreshHandler(private val activity: WordModeActivity) :
    (PageRefreshLayout, PageRefreshLayout) -> Unit {
    /**
     * Every refresh starts again from page 1, then loads it the way a load-more does.
     */
    override fun invoke(receiver: PageRefreshLayout, refreshLayout: PageRefreshLayout) {
        activity.pageIndex = 1
        MaterialLoadMoreHandler(activity).invoke(receiver, refreshLayout)
    }
}
