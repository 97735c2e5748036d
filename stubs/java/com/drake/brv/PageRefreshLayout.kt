// Stand-in for the BRV library's PageRefreshLayout (com.drake.brv), which no registry serves: a
// pull-to-refresh layout with paging on AndroidX SwipeRefreshLayout, written from this project's
// calls, with only the members they use.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Runs the [onRefresh] block on a swipe or [autoRefresh], and the [onLoadMore] block when its
 * RecyclerView is scrolled to the end while more pages remain. [addData] puts a page into that
 * list's [BindingAdapter]: in place of the list on a refresh, after it on a load-more.
 */
class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** Pages loaded so far: 1 after a refresh, one more after each load-more. */
    var index: Int = 0
        private set

    private var refreshBlock: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null
    private var recyclerView: RecyclerView? = null
    private var hasMore = true
    private var loadingMore = false

    init {
        setOnRefreshListener { refresh() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findRecyclerView(this)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Also called with 0, 0 after a layout, so a page shorter than the screen leads on to
            // the next one.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if ((rv.adapter?.itemCount ?: 0) > 0 && !rv.canScrollVertically(1)) post { loadMore() }
            }
        })
    }

    private fun findRecyclerView(group: ViewGroup): RecyclerView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RecyclerView) return child
            if (child is ViewGroup) findRecyclerView(child)?.let { return it }
        }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    /** Shows the refreshing state and runs the refresh block. */
    fun autoRefresh() {
        isRefreshing = true
        refresh()
    }

    private fun refresh() {
        loadingMore = false
        val block = refreshBlock
        if (block == null) finish() else block(this, this)
    }

    private fun loadMore() {
        val block = loadMoreBlock ?: return
        if (!hasMore || loadingMore || isRefreshing) return
        loadingMore = true
        block(this, this)
    }

    /** Ends the refresh or load-more in progress. */
    fun finish() {
        isRefreshing = false
        loadingMore = false
    }

    /**
     * Replaces the list's models with [data] after a refresh, or appends it after a load-more, then
     * asks [hasMore] (with [index] already counting this page) whether to load more and finishes.
     */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean = { true }) {
        val adapter = recyclerView?.adapter as BindingAdapter
        if (loadingMore) {
            adapter.models = adapter.models.orEmpty() + data.orEmpty()
            index++
        } else {
            adapter.models = data
            index = 1
        }
        this.hasMore = hasMore()
        finish()
    }
}
