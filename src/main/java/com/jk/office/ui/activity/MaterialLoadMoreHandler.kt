package com.jk.office.ui.activity

import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import com.jk.office.util.ListGetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载更多素材
 */
internal class MaterialLoadMoreHandler(private val activity: WordModeActivity) :
    (PageRefreshLayout, PageRefreshLayout) -> Unit {
    /**
     * Requests page pageIndex: by the search text when there is one, otherwise by the selected
     * keyword's id. MaterialListListener adds the answer.
     */
    override fun invoke(receiver: PageRefreshLayout, refreshLayout: PageRefreshLayout) {
        val key = activity.binding.wordHeadLayout.etSearchBox.text.toString().trim()
        val keywordId = if (key.isEmpty()) activity.keywordsList!![activity.mPosition].id else null
        activity.lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getMaterialList(
                "2", keywordId, key.ifEmpty { null },
                MaterialListListener(activity, refreshLayout), "40", activity.pageIndex.toString()
            )
        }
    }
}
