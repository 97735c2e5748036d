/*
 * Takes one page of material results for the word mode screen. An empty page ends the refresh or
 * load and shows a search-failed toast. A non-empty page is appended to the refresh layout, with
 * MaterialPageAddedHandler given the last page number to decide whether more pages follow, and the
 * activity's pageIndex is then advanced.
 */
package com.jk.office.ui.activity

import com.drake.brv.PageRefreshLayout
import com.jk.office.R
import com.jk.office.bean.MaterialBean
import com.jk.office.util.ListGetUtils
import com.qxq.utils.QxqToastUtil

/**
 * 素材数据监听
 */
class MaterialListListener(
    private val activity: WordModeActivity,
    private val refreshLayout: PageRefreshLayout
) : ListGetUtils.OnMaterialListGetListener {
    override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
        // Pages that arrive after the screen is destroyed are dropped without touching views.
        if (activity.isDestroyed) return
        // An empty page leaves pageIndex unchanged.
        if (list.isEmpty()) {
            activity.binding.rvWordLayout.pgRefreshLayout.finish()
            QxqToastUtil.toast(
                refreshLayout.context,
                refreshLayout.resources.getString(R.string.search_failed)
            )
        } else {
            refreshLayout.addData(list, hasMore = MaterialPageAddedHandler(refreshLayout, lastPage))
            activity.pageIndex++
        }
    }

    /**
     * A failed request ends the refresh or load with a toast. pageIndex is not advanced.
     */
    override fun onError() {
        refreshLayout.finish()
        QxqToastUtil.toast(refreshLayout.context, refreshLayout.resources.getString(R.string.refresh))
    }
}
