/*
 * Shows the saved collect rows tagged "3" in a list and keeps that list current. initRecycler does
 * the first load: it reads every row from the database on the IO dispatcher, filters the rows to
 * "3", then on the main thread installs a CollectAdapter or swaps to the empty layout. Later
 * reloads come from pull-to-refresh or from a DocLiveData collectChange value of "3". Both paths
 * run refreshRecycler, which passes the new list to the adapter the first load created. Tapping an
 * item opens DetailActivity, and the collect button toggles that row in the database.
 */
package com.jk.office.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.app.statistics.AppStatistics
import com.jk.office.R
import com.jk.office.base.BaseFragment
import com.jk.office.databinding.FragmentExcelCollectBinding
import com.jk.office.db.AppDataBase
import com.jk.office.db.bean.CollectBean
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.adapter.CollectAdapter
import com.jk.office.ui.listener.CollectClickListener
import com.jk.office.ui.livedata.DocLiveData
import com.jk.office.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExcelCollectFragment : BaseFragment<FragmentExcelCollectBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentExcelCollectBinding {
        return FragmentExcelCollectBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        initRecycler()
        // The observer is registered right after the load is launched, but the adapter is only set
        // once that coroutine reaches the main thread, so the observer has to check that the
        // adapter exists.
        observe()
    }

    override fun initData() {
        // Runs a statistics call with the "main" and "excel" keys each time initData is called.
        AppStatistics.statistics(requireContext(), "main", "excel")
    }

    /**
     * 观察收藏变化
     */
    private fun observe() {
        DocLiveData.instance
            .collectChange
            .observe(this) {
                // Acts only on the value "3" and only once the adapter has been installed. Values
                // that arrive before the first load finishes are dropped.
                if (binding.rvExcelCollect.adapter != null && it == "3") {
                    refreshRecycler()
                }
            }
    }

    private fun initRecycler() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var list =
                    AppDataBase.instance()
                        .collectDao().getAllData()
                // A null result becomes an empty list, so the filter returns nothing and the empty
                // layout is shown.
                if (list == null) {
                    list = ArrayList()
                }
                val filterList = Utils.getFilterList(list, "3")
                // Views from binding are only touched after switching back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    binding.rvExcelCollect.adapter =
                        CollectAdapter(filterList, "3", object : CollectClickListener {
                            override fun onItemClick(id: Int, title: String, cover: String) {
                                val intent = Intent(requireActivity(), DetailActivity::class.java)
                                    .putExtra("id", id)
                                    .putExtra("title", title)
                                    .putExtra("type", "3")
                                    .putExtra("cover", cover)
                                    .putExtra("show_recommend", false)
                                startActivity(intent)
                            }

                            override fun onCollect(data: CollectBean, btCollect: ImageView) {
                                collect(data, btCollect)

                            }

                        })
                    // This only hides the list. refreshRecycler is the only place that shows it
                    // again once items exist.
                    if (filterList.isEmpty()) {
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecycler()
            // The spinner is cleared at once, not when the reload ends, because refreshRecycler
            // returns as soon as it has launched its coroutine.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun refreshRecycler() {
        // Read the adapter on the main thread before launching, so the IO block never touches the
        // view. It is null until initRecycler's first load has set it.
        val adapter = binding.rvExcelCollect.adapter as CollectAdapter?
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var list =
                    AppDataBase.instance()
                        .collectDao().getAllData()
                if (list == null) {
                    list = ArrayList()
                }
                val filterList = Utils.getFilterList(list, "3")
                withContext(Dispatchers.Main) {
                    if (filterList.isNotEmpty()) {
                        // For example, if the list was hidden because it was empty and one item
                        // now matches, the layouts swap back before the adapter receives that one
                        // item.
                        if (binding.swipeRefreshLayout.visibility == View.GONE) {
                            binding.noCollect.noCollectLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        }
                        // If the first load has not set an adapter yet, this update is skipped.
                        adapter?.upDateData(filterList)
                    } else {
                        // The adapter keeps its old items here. Only the visibility changes.
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Toggles a row by its mId. If no row is stored, data is inserted and the button shows
     * ic_collect. If a row is stored, that row is deleted and the button shows ic_uncollect_white.
     * This method does not reload the list itself.
     */
    fun collect(data: CollectBean, btCollect: ImageView) {
        //收藏操作
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val bean = AppDataBase.instance().collectDao().findCollectById(data.mId)
                if (bean == null) {
                    AppDataBase.instance().collectDao().insertCollect(data)
                    withContext(Dispatchers.Main) {
                        btCollect.setImageResource(R.mipmap.ic_collect)
                    }
                } else {
                    AppDataBase.instance().collectDao().deleteCollect(bean)
                    withContext(Dispatchers.Main) {
                        btCollect.setImageResource(R.mipmap.ic_uncollect_white)
                    }
                }
            }
        }
    }

}
