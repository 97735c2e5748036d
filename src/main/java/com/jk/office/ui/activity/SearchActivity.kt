/*
 * Runs a search screen with two grids: preset keywords in four columns, picked by the "searchType"
 * extra, and material results in two columns, loaded in pages of 40. Text changes, the search
 * button and the search flow all call autoRefresh on the refresh layout. Its onRefresh handler
 * resets pageIndex to 1 and fetches the first page, and onLoadMore fetches the following pages
 * with the same trimmed key. The type and pageIndex fields are shared by both handlers and the
 * result click. A back-to-top button appears once the grid scrolls past the first few results.
 */
package com.jk.office.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.ActivitySearchBinding
import com.jk.office.util.FlowUtil
import com.jk.office.util.ListGetUtils
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*

class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {
    // Taken from the "searchType" extra, or an empty string when the extra is missing; it picks
    // the keyword set and goes with every list request and detail launch.
    private lateinit var type: String
    // Page number sent with the next request: refresh sets it to 1, and each delivered result adds
    // one.
    private var pageIndex = 1

    override fun initView() {
        initTextChangeFlow()
        initFLButton()
        // Must be assigned before getSearchWordsList runs a few lines below, since the keyword
        // models depend on it.
        type = intent.getStringExtra("searchType") ?: ""
        binding.rvSearchWords.grid(4).setup {
            // Taps closer together than 1000 ms are ignored, so a double tap cannot start two
            // searches or two detail screens.
            setClickThrottle(1000)
            addType<String>(R.layout.item_keywords)
            onBind {
                val view = findView<TextView>(R.id.tv_keywords)
                view.text = getModel<String>()
                // Every keyword is bound with the same normal colour and background, so a chosen
                // word is never highlighted.
                view.setTextColor(view.resources.getColor(R.color.color_666666, null))
                view.background = ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.bg_keywords_bt_normal,
                    null
                )
            }
            onClick(R.id.tv_keywords) {
                // Only fills the box; any search that follows comes from the text-change flow.
                binding.etSearchBox.setText(getModel<String>())
            }
        }.setModels(getSearchWordsList())
        binding.rvSearchMaterial.grid(2).setup {
            setClickThrottle(1000)
            addType<MaterialBean>(R.layout.item_material)
            onBind {
                Glide.with(mContext).load(getModel<MaterialBean>().cover)
                    .into(findView<ImageView>(R.id.iv_material_picture))
                findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean>().title
            }
            onClick(
                R.id.iv_material_picture,
                R.id.tv_material_name
            ) {
                val model = getModel<MaterialBean>()
                // The item supplies id, title and cover; type comes from the screen, not the item.
                startActivity(
                    Intent(activity, DetailActivity::class.java)
                        .putExtra("id", model.id)
                        .putExtra("title", model.title)
                        .putExtra("type", type)
                        .putExtra("cover", model.cover)
                )
            }
        }
        binding.pgRefreshLayout.onRefresh {
            pageIndex = 1
            // The request runs on an IO coroutine that is not tied to the activity lifecycle; the
            // blank-key branch switches to Main before finishing the layout.
            CoroutineScope(Dispatchers.IO).launch {
                val string = binding.etSearchBox.text.toString().trim()
                // A blank key sends no request and ends the refresh at once.
                if (!TextUtils.isEmpty(string)) {
                    // Passes null as the second argument, "40" as the page size and the current
                    // pageIndex as a string.
                    ListGetUtils.getMaterialList(
                        type,
                        null,
                        string,
                        object : ListGetUtils.OnMaterialListGetListener {
                            override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                if (list.isEmpty()) {
                                    binding.pgRefreshLayout.finish()
                                    QxqToastUtil.toast(
                                        mContext,
                                        resources.getString(R.string.search_failed)
                                    )
                                } else {
                                    // The lambda reports whether more pages exist: with index 1
                                    // and lastPage 3 load-more stays enabled, and at index 3 it
                                    // stops.
                                    addData(list) {
                                        index < lastPage
                                    }
                                    // After page 1 arrives this becomes 2, so the first load-more
                                    // asks for page 2.
                                    pageIndex++
                                }
                            }

                            // On error the refresh ends with a toast, and pageIndex stays where it was.
                            override fun onError() {
                                binding.pgRefreshLayout.finish()
                                QxqToastUtil.toast(
                                    context,
                                    resources.getString(R.string.refresh)
                                )
                            }
                        },
                        "40",
                        pageIndex.toString()
                    )
                } else withContext(Dispatchers.Main) { binding.pgRefreshLayout.finish() }
            }
        }
        // Unlike refresh, the key is read before the coroutine starts.
        binding.pgRefreshLayout.onLoadMore {
            val string = binding.etSearchBox.text.toString().trim()
            CoroutineScope(Dispatchers.IO).launch {
                if (!TextUtils.isEmpty(string)) {
                    ListGetUtils.getMaterialList(
                        type,
                        null,
                        string,
                        object : ListGetUtils.OnMaterialListGetListener {
                            // There is no empty check here, so an empty page is still added and
                            // pageIndex still advances.
                            override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                addData(list) {
                                    index < lastPage
                                }
                                pageIndex++
                            }

                            override fun onError() {
                                binding.pgRefreshLayout.finish()
                                QxqToastUtil.toast(
                                    context,
                                    resources.getString(R.string.refresh)
                                )
                            }
                        },
                        "40",
                        pageIndex.toString()
                    )
                } else withContext(Dispatchers.Main) { binding.pgRefreshLayout.finish() }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btSearchBack.setOnClickListener { finish() }
        binding.btSearch.setOnClickListener { updateRVMaterial() }
        binding.btSearchBackTop.setOnClickListener {
            // Hides at once; the scroll listener decides again on the next scroll state change.
            binding.rvSearchMaterial.scrollToPosition(0)
            binding.btSearchBackTop.hide()
        }
    }

    private fun initTextChangeFlow() {
        lifecycleScope.launch {
            // Blank text is dropped. Debounce means only text left unchanged for 600 ms searches,
            // and flatMapLatest cancels a pending search when newer text arrives. flowOn runs the
            // upstream on IO, and the empty collect only keeps the chain running while the
            // lifecycle scope lives.
            with(FlowUtil) { binding.etSearchBox.textChangeFlow() }
                .filter { it.trim().isNotEmpty() }
                .debounce(600)
                .flatMapLatest { searchFlow(it.toString()) }
                .flowOn(Dispatchers.IO)
                .collect { }
        }
    }

    // Emits Unit only so that flatMapLatest has a flow to switch between; the refresh call is the
    // real effect.
    private fun searchFlow(key: String): Flow<Unit> = flow {
        search(key)
        emit(Unit)
    }

    // The key is already non-blank after the filter, so this check is a second guard; the switch
    // to Main is needed because autoRefresh touches views.
    private suspend fun search(key: String) {
        if (!TextUtils.isEmpty(key)) {
            withContext(Dispatchers.Main) { updateRVMaterial() }
        }
    }

    private fun updateRVMaterial() {
        // Starts the onRefresh handler, so every search path begins again at page 1.
        binding.pgRefreshLayout.autoRefresh()
    }

    private fun updateUi(list: List<MaterialBean>) {}

    override fun initData() {}

    private fun initFLButton() {
        // Posting runs the hide after the button is attached, so it starts hidden.
        binding.btSearchBackTop.post { binding.btSearchBackTop.hide() }
        binding.rvSearchMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (val manager = recyclerView.layoutManager) {
                    is GridLayoutManager -> {
                        // Checked only when the scroll state changes: first visible position 3
                        // shows the button, position 2 hides it.
                        if (manager.findFirstVisibleItemPosition() > 2) {
                            binding.btSearchBackTop.show()
                        } else {
                            binding.btSearchBackTop.hide()
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    // Types "1", "2" and "3" each give six fixed keywords; any other value, including the empty
    // default, leaves the keyword grid empty.
    private fun getSearchWordsList(): ArrayList<String> {
        return when (type) {
            "1" -> arrayListOf("工作总结", "教育教学", "述职报告", "述职竞聘", "毕业旅行", "商业计划书")
            "2" -> arrayListOf("求职简历", "财务报表", "租房合同", "营销策划", "施工方案", "调研报告")
            "3" -> arrayListOf("财务会计", "市场营销", "教育培训", "人事管理", "行政管理", "产品运营")
            else -> ArrayList()
        }
    }
}
