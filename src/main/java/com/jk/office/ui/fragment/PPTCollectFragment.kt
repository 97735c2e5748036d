/*
 * Lists the user's collected entries of type "1", reading them from the app database on the IO
 * dispatcher and switching to Main before touching any view. initRecycler creates the adapter once
 * and wires pull-to-refresh. refreshRecycler reloads the same query and pushes the result into
 * that existing adapter, toggling between the list and the empty-state layout. A shared LiveData
 * signal from DocLiveData triggers the same refresh. collect toggles one entry's saved state in
 * the database and swaps its icon.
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
import com.jk.office.databinding.FragmentPptCollectBinding
import com.jk.office.db.AppDataBase
import com.jk.office.db.bean.CollectBean
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.adapter.CollectAdapter
import com.jk.office.ui.listener.CollectClickListener
import com.jk.office.ui.livedata.DocLiveData
import com.jk.office.util.Utils
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PPTCollectFragment : BaseFragment<FragmentPptCollectBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPptCollectBinding {
        return FragmentPptCollectBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        initRecycler()
        observe()
    }

    override fun initData() {
        AppStatistics.statistics(requireContext(), "main", "ppt")
    }

    private fun observe() {
        val data = DocLiveData.instance.collectChange
        // Observed with the fragment's lifecycle. A "1" event refreshes only once the adapter
        // exists, so an event that arrives before the first load has finished is dropped.
        data.observe(this) {
            val adapter = binding.rvPPTCollect.adapter
            if (adapter != null && it == "1") {
                refreshRecycler()
            }
        }
    }

    private fun initRecycler() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A null result from the DAO becomes an empty list, so the empty-state branch
                // below handles it like zero rows.
                val oriList = AppDataBase.instance().collectDao().allData ?: ArrayList()
                // The same "1" is passed to the adapter and sent as the "type" extra when an item
                // is opened.
                val pptList = Utils.getFilterList(oriList, "1")
                withContext(Dispatchers.Main) {
                    binding.rvPPTCollect.adapter = CollectAdapter(
                        pptList, "1",
                        object : CollectClickListener {
                            override fun onItemClick(id: Int, title: String, cover: String) {
                                // Opens the detail screen for the tapped entry with its id, title
                                // and cover, and with show_recommend set to false.
                                val intent = Intent(requireActivity(), DetailActivity::class.java)
                                    .putExtra("id", id)
                                    .putExtra("title", title)
                                    .putExtra("type", "1")
                                    .putExtra("cover", cover)
                                    .putExtra("show_recommend",false)
                                startActivity(intent)
                            }

                            override fun onCollect(data: CollectBean, btCollect: ImageView) {
                                collect(data, btCollect)
                            }

                        }
                    )

                    // Only the empty case changes visibility here; a non-empty first load leaves
                    // both layouts as inflated.
                    if (pptList.isEmpty()) {
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshRecycler()
            // The spinner is cleared right after the reload is launched, so it stops before the
            // new data arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun refreshRecycler() {
        // The adapter is read on the main thread before the switch to IO. It is null until
        // initRecycler's first load has set it, which then shows that load's list.
        val adapter = binding.rvPPTCollect.adapter as CollectAdapter?
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val list = AppDataBase.instance().collectDao().allData
                val collectList = list ?: ArrayList()
                // Same query and filter as initRecycler, so a refresh shows exactly what a fresh
                // load would.
                val filterList = Utils.getFilterList(
                    collectList,
                    "1"
                )
                withContext(Dispatchers.Main) {
                    if (filterList.isNotEmpty()) {
                        // Visibility is flipped back only when an earlier empty result had hidden
                        // the list.
                        if (binding.swipeRefreshLayout.visibility == View.GONE) {
                            binding.noCollect.noCollectLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        }
                        // If the adapter was still null when read, the data is fetched but not
                        // shown.
                        adapter?.upDateData(filterList)
                    } else {
                        QxqLogUtil.e("isEmpty")
                        // An empty result hides the list and keeps the old adapter contents, which
                        // become visible again on the next non-empty refresh.
                        binding.noCollect.noCollectLayout.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }

    }

    // Toggles the collected state of the item and updates its icon
    fun collect(data: CollectBean, btCollect: ImageView) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A stored row with the same mId decides the action: none means insert, and a
                // match means delete that stored row rather than the passed object.
                val collectedData = AppDataBase.instance().collectDao().findCollectById(data.mId)
                if (collectedData == null) {
                    AppDataBase.instance().collectDao().insertCollect(data)
                    withContext(Dispatchers.Main) {
                        btCollect.setImageResource(R.mipmap.ic_collect)
                    }
                } else {
                    AppDataBase.instance().collectDao().deleteCollect(collectedData)
                    withContext(Dispatchers.Main){
                        btCollect.setImageResource(R.mipmap.ic_uncollect_white)
                    }
                }
            }
        }
    }

}
