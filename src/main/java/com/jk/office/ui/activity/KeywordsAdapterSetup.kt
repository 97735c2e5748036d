package com.jk.office.ui.activity

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.jk.office.R
import com.jk.office.bean.KeywordsBean

/**
 * 关键词列表
 */
internal class KeywordsAdapterSetup(private val activity: WordModeActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.setClickThrottle(600)
        adapter.addType<KeywordsBean>(R.layout.item_keywords)
        adapter.onBind {
            // Only the chip at mPosition gets the clicked background and white text.
            val selected = modelPosition == activity.mPosition
            findView<TextView>(R.id.tv_keywords).showKeyword(getModel<KeywordsBean>().name, selected)
        }
        adapter.onClick(R.id.tv_keywords) {
            // The selected chip, or any chip within 1500 ms of the last switch (or of initData),
            // does nothing.
            if (activity.mPosition == modelPosition) return@onClick
            if (System.currentTimeMillis() - activity.lastTime < 1500) return@onClick
            adapter.notifyItemChanged(activity.mPosition)
            activity.mPosition = modelPosition
            adapter.notifyItemChanged(activity.mPosition)
            // An empty search box makes the refresh load by the selected keyword.
            activity.binding.wordHeadLayout.etSearchBox.text = ""
            activity.lastTime = System.currentTimeMillis()
            activity.binding.rvWordLayout.pgRefreshLayout.autoRefresh()
        }
    }
}

/**
 * A keyword chip: the selected one gets the clicked background and white text.
 */
internal fun TextView.showKeyword(name: String?, selected: Boolean) {
    text = name
    background = ResourcesCompat.getDrawable(
        resources,
        if (selected) R.drawable.bg_keywords_bt_click else R.drawable.bg_keywords_bt_normal,
        null
    )
    setTextColor(resources.getColor(if (selected) R.color.white else R.color.ysf_grey_666666, null))
}
