/*
 * Shows the user's saved entries of type "2" in a list and swaps to an empty-state layout when
 * there are none. Data is read from the app database on the IO dispatcher, and views are updated
 * back on the main thread. initView builds the list first, then subscribes to a shared change
 * signal. Later refreshes come from that signal or from a pull-to-refresh gesture, and each one
 * re-queries the database and pushes the new list into the existing adapter. Tapping an item opens
 * a detail screen, and the collect button toggles the entry's saved state.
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
import com.jk.office.databinding.FragmentWordCollectBinding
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

class WordCollectFragment : BaseFragment<FragmentWordCollectBinding>() {
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWordCollectBinding {
        return FragmentWordCollectBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        initRecycler()
        observe()
    }

    override fun initData() {
        AppStatistics.statistics(requireContext(), "main", "word")
    }

    /**
     * 刷新
     */

    private fun observe() {
        DocLiveData.instance.collectChange.observe(this) {
            // Signals that arrive before the first load has assigned an adapter are dropped,
            // because the first load already reads the database itself.
            if (binding.rvWordCollect.adapter == null) {
                return@observe
            }
            // Only the value "2" triggers a refresh here; any other value is ignored by this
            // screen.
            when (it) {
                "2" -> {
                    refreshRecycler()
                }
            }
        }
    }

    private fun initRecycler() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A null result from the dao becomes an empty list, so the filter and the adapter
                // never receive null.
                val data = AppDataBase.instance().collectDao().allData ?: arrayListOf()
                // The same key "2" is used here, in refreshRecycler, for the adapter and for the
                // intent's type extra, so changing it means changing all four.
                val filterList = Utils.getFilterList(data, "2")
                withContext(Dispatchers.Main) {
                    binding.rvWordCollect.adapter = CollectAdapter(filterList, "2", object : CollectClickListener {
                        override fun onItemClick(id: Int, title: String, cover: String) {
                            startActivity(
                                Intent(requireActivity(), DetailActivity::class.java).putExtra("id", id)
                                    .putExtra("title", title).putExtra("type", "2").putExtra("cover", cover)
                                    .putExtra("show_recommend", false)
                            )
                        }

                        override fun onCollect(data: CollectBean, btCollect: ImageView) {
                            collect(data, btCollect)
                        }
                    }
                    )
                    // Only the empty case changes visibility here; a non-empty first load leaves
                    // both layouts as they are.
                    if (filterList.isEmpty()) {
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecycler()
            // The spinner is cleared at once, before the refresh coroutine has queried anything,
            // so it does not wait for the result.
            binding.swipeRefreshLayout.isRefreshing = false
        }

    }

    private fun refreshRecycler() {
        // The adapter is read before the coroutine starts; it is null until initRecycler's first
        // load has assigned it, which then shows that load's list.
        val adapter = binding.rvWordCollect.adapter as CollectAdapter?
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val data = AppDataBase.instance().collectDao().allData ?: arrayListOf()
                val filterList = Utils.getFilterList(data, "2")
                withContext(Dispatchers.Main) {
                    if (filterList.isNotEmpty()) {
                        // The layouts are switched back only when the list was hidden, for example
                        // after an empty result is followed by a new entry.
                        if (binding.swipeRefreshLayout.visibility == View.GONE) {
                            binding.noCollect.noCollectLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        }
                        // If the adapter was still null when it was read, this update is skipped.
                        adapter?.upDateData(filterList)

                    } else {
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Toggles the saved state by mId: an absent row is inserted and the filled icon is shown,
     * while a present row is deleted and the white outline icon is shown. The list itself is not
     * refreshed here.
     */
    fun collect(data: CollectBean, btCollect: ImageView) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val findCollectById = AppDataBase.instance().collectDao().findCollectById(data.mId)
                if (findCollectById == null) {
                    AppDataBase.instance().collectDao().insertCollect(data)
                    withContext(Dispatchers.Main) {
                        btCollect.setImageResource(R.mipmap.ic_collect)
                    }
                } else {
                    // The row that was found by id is deleted, not the passed object, so stale
                    // fields in data do not affect the match.
                    AppDataBase.instance().collectDao().deleteCollect(findCollectById)
                    withContext(Dispatchers.Main) {
                        btCollect.setImageResource(R.mipmap.ic_uncollect_white)
                    }
                }
            }
        }

    }


}
