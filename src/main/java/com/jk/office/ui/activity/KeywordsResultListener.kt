/*
 * Receives the keyword list that WordModeActivity requests and builds both grids on the activity:
 * a two-column material grid with refresh and load-more handlers, then a four-column keyword grid
 * filled with the list.
 */
package com.jk.office.ui.activity

import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jk.office.bean.KeywordsBean
import com.jk.office.util.ListGetUtils

/**
 * 标签下列表
 */
class KeywordsResultListener(private val activity: WordModeActivity) :
    ListGetUtils.OnKeywordListGetListener {
    override fun onResult(list: MutableList<KeywordsBean>) {
        // The answer can come after the screen is closed.
        if (activity.isDestroyed) return
        activity.keywordsList = list
        activity.binding.rvWordLayout.rvMaterial.grid(2).setup(MaterialAdapterSetup(activity))
        // The refresh handler is attached before autoRefresh, which starts loading the first
        // material page.
        activity.binding.rvWordLayout.pgRefreshLayout.onRefresh(MaterialRefreshHandler(activity)).autoRefresh()
        activity.binding.rvWordLayout.pgRefreshLayout.onLoadMore(MaterialLoadMoreHandler(activity))
        activity.binding.rvWordLayout.rvKeywords.grid(4).setup(KeywordsAdapterSetup(activity)).setModels(list)
    }

    /**
     * After a failed keyword request, neither grid is set up.
     */
    override fun onError() {}
}
