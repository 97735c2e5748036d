/*
 * Shows a Excel-template screen: a header with search and VIP entry, a row of keyword chips and a
 * two-column material grid with pull-to-refresh and paging. Keywords for type "3" are fetched
 * first, and only when they arrive are both grids set up and the first refresh started. After
 * that, the search box text and mPosition decide each request: non-empty text searches by keyword
 * text, empty text loads the selected chip's category. pageIndex is shared by refresh and
 * load-more, so each successful page moves it forward. Event bus messages and the stored VIP flag
 * keep the VIP button in step with login and payment state.
 */
package com.jk.office.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseFragment
import com.jk.office.bean.KeywordsBean
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.FragmentExcelModeBinding
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.util.ListGetUtils
import com.jk.office.util.Utils
import com.qxq.utils.QxqLogUtil
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExcelModeFragment : BaseFragment<FragmentExcelModeBinding>() {

    /**
     * Index into keywordsList of the highlighted chip; starts at 0 so the first keyword is
     * selected on first load, and is set to -1 while search results are shown.
     */
    private var mPosition = 0

    //记录按钮上次点击的时间
    private var lastTime = 0L
    /**
     * Next page number sent to getMaterialList; refresh resets it to 1 and each page that returns
     * data adds one.
     */
    private var pageIndex: Int = 1
    /**
     * Stays null until the keywords request answers; refresh and load-more read it by mPosition
     * when the search box is empty.
     */
    private var keywordsList: List<KeywordsBean>? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentExcelModeBinding {
        return FragmentExcelModeBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        moveView()
        initRecyclerView()
        initTextChangeFlow()
        initClickListener()
        initFLButton()

    }

    override fun initData() {
        // Seeds the chip click interval, so keyword taps within 1500 ms after data init are
        // ignored.
        lastTime = System.currentTimeMillis()
        // A VIP user has nothing to buy, so the button is hidden but keeps its space.
        if (Storage.getBoolean(requireContext(), "isVip")) {
            binding.excelHeadLayout.btVip.visibility = View.INVISIBLE
        }
    }


    private fun moveView() {
        // Pushes the header below the status bar by using the top inset as its top margin; the
        // insets are returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.ctbExcelBar
        ) { view: View, insets: WindowInsetsCompat ->
            val toolbarParams =
                binding.llExcelHeadLayout.getLayoutParams() as CollapsingToolbarLayout.LayoutParams
            toolbarParams.topMargin = insets.systemWindowInsetTop
            insets
        }
        ImmersionBar.setTitleBar(this, binding.tbExcelBar)
        binding.excelHeadLayout.ivModeName.setImageResource(R.mipmap.ic_excel_title)
    }

    private fun initRecyclerView() {
        // Keywords are requested first because the material grid's default category is
        // keywordsList[mPosition].
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getKeywordsList(
                "3"
            ) { list ->
                // The answer can come after the view is gone.
                if (view == null) return@getKeywordsList
                keywordsList = list

                //team表格默认展示列表
                binding.rvExcelLayout.rvMaterial.grid(2).setup {
                    // Taps on the same item list faster than once per second are dropped by the
                    // adapter.
                    clickThrottle = 1000L
                    addType<MaterialBean>(R.layout.item_material)
                    onBind {
                        val model = getModel<MaterialBean>()
                        Glide.with(requireContext()).load(model.cover)
                            .into(findView<ImageView>(R.id.iv_material_picture))
                        findView<TextView>(R.id.tv_material_name).text = model.title
                    }
                    // Both the picture and the title open the detail page with the item's id,
                    // title and type "3".
                    onClick(R.id.iv_material_picture, R.id.tv_material_name) {
                        val model = getModel<MaterialBean>()
                        val intent =
                            Intent(requireContext(), DetailActivity::class.java)
                        intent.putExtra("id", model.id)
                        intent.putExtra("title", model.title)
                        intent.putExtra("type", "3")
                        startActivity(intent)

                    }
                }
                //刷新加载
                binding.rvExcelLayout.pgRefreshLayout
                    .onRefresh {

                        // Reset before the request is launched, so the request below always asks
                        // for page 1.
                        pageIndex = 1
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            val keyword =
                                binding.excelHeadLayout.etSearchBox.text.toString().trim()
                            // A non-empty search box overrides the selected chip; a chip click
                            // clears the box so its refresh takes the category branch.
                            if (!TextUtils.isEmpty(keyword)) {
                                //有搜索词，就根据搜索词重新获取素材列表
                                ListGetUtils.getMaterialList(
                                    "3",
                                    null,
                                    keyword,
                                    objectCallback = { list, lastPage ->
                                        if (view == null) return@getMaterialList
                                        if (list.isEmpty()) {
                                            //搜索结果为空
                                            binding.rvExcelLayout.pgRefreshLayout
                                                .finish()
                                            // On an empty search page finish() ends the refresh, a
                                            // toast is shown and pageIndex is left unchanged.
                                            QxqToastUtil.toast(
                                                requireContext(),
                                                resources.getString(R.string.search_failed)
                                            )
                                        } else {
                                            // The lambda tells the refresh layout whether more
                                            // pages exist: with index 1 and lastPage 3, 1 < 3 so
                                            // load-more stays enabled; at index 3 it stops.
                                            addData(list) { index < lastPage }
                                            pageIndex = pageIndex + 1
                                        }
                                    },
                                    size = "40",
                                    index = "${pageIndex}"
                                )
                            } else {
                                // Category request uses the id of the selected chip; keyword text
                                // is null here, the reverse of the search branch.
                                ListGetUtils.getMaterialList(
                                    "3",
                                    keywordsList!![mPosition].id,
                                    null,
                                    objectCallback = { list, lastPage ->
                                        if (view == null) return@getMaterialList
                                        QxqLogUtil.e("index:$index lastPage:$lastPage")
                                        addData(list) { index < lastPage }
                                        pageIndex = pageIndex + 1
                                    },
                                    size = "40",
                                    index = "${pageIndex}"
                                )
                            }
                        }
                    }.autoRefresh()

                // Same two branches as refresh but without resetting pageIndex, so it asks for the
                // page after the last one added.
                binding.rvExcelLayout.pgRefreshLayout.onLoadMore {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        val keyword =
                            binding.excelHeadLayout.etSearchBox.text.toString().trim()
                        if (!TextUtils.isEmpty(keyword)) {
                            //有搜索词，就根据搜索词重新获取素材列表
                            ListGetUtils.getMaterialList(
                                "3",
                                null,
                                keyword,
                                objectCallback = { list, lastPage ->
                                    if (view == null) return@getMaterialList
                                    addData(list) { index < lastPage }
                                    pageIndex = pageIndex + 1
                                },
                                size = "40",
                                index = "${pageIndex}"
                            )
                        } else {
                            // Unlike the search branch above, an empty list here is still passed
                            // to addData and still advances pageIndex.
                            ListGetUtils.getMaterialList(
                                "3",
                                keywordsList!![mPosition].id,
                                null,
                                objectCallback = { list, lastPage ->
                                    if (view == null) return@getMaterialList
                                    QxqLogUtil.e(" onLoadMore index:$index lastPage:$lastPage")
                                    addData(list) { index < lastPage }
                                    pageIndex = pageIndex + 1
                                },
                                size = "40",
                                index = "${pageIndex}"
                            )
                        }
                    }
                }


                // Keyword chips in a four-column grid; the chip at mPosition is drawn with the
                // clicked background and white text.
                binding.rvExcelLayout.rvKeywords.grid(4).setup {
                    clickThrottle = 1000L
                    addType<KeywordsBean>(R.layout.item_keywords)
                    onBind {
                        val model = getModel<KeywordsBean>()

                        // With mPosition at -1 after a search, no chip matches and all are drawn
                        // as normal.
                        if (modelPosition == mPosition) {
                            findView<TextView>(R.id.tv_keywords).apply {
                                text = model.name
                                background = ResourcesCompat.getDrawable(
                                    this.resources,
                                    R.drawable.bg_keywords_bt_click,
                                    null
                                )
                                setTextColor(this.resources.getColor(R.color.white, null))
                            }

                        } else {
                            findView<TextView>(R.id.tv_keywords).apply {
                                text = model.name
                                setTextColor(this.resources.getColor(R.color.ysf_grey_666666, null))
                                background = ResourcesCompat.getDrawable(
                                    this.resources,
                                    R.drawable.bg_keywords_bt_normal,
                                    null
                                )
                            }
                        }
                    }
                    // Selecting a chip redraws the two chips involved and reloads the grid for
                    // that chip's category.
                    onClick(R.id.tv_keywords) {
                        //关键字点击事件
                        if (mPosition == modelPosition) {
                            return@onClick
                        }

                        //设置1500ms的点击间隔
                        if (System.currentTimeMillis() - lastTime < 1500) {
                            return@onClick
                        }

                        //调整关键字样式
                        notifyItemChanged(mPosition)
                        mPosition = modelPosition
                        notifyItemChanged(mPosition)

                        //调整searchbox
                        binding.excelHeadLayout.etSearchBox.setText("")

                        lastTime = System.currentTimeMillis()

                        // autoRefresh runs the onRefresh block, which resets pageIndex and loads
                        // page 1 of the new category.
                        binding.rvExcelLayout.pgRefreshLayout.autoRefresh()
                    }
                }.let {
                    // Models are set last, after mPosition is defined, so the first bind already
                    // highlights the chip at index 0.
                    it.setModels(list)
                }
            }
        }
    }

    /**
     * Does nothing for empty or null-like blank keys; otherwise switches to the main thread before
     * touching views.
     */
    private suspend fun search(key: String) {
        if (!TextUtils.isEmpty(key)) {
            withContext(Dispatchers.Main) {
                updateRVMaterial()
            }
        }
    }

    /**
     * Cold flow: search runs only when collected, and Unit is emitted after it finishes, whether
     * or not a refresh started.
     */
    private fun searchFlow(key: String) = flow {
        search(key)
        emit(Unit)
    }


    /**
     * Must run on the main thread, since it starts a refresh and notifies the chip adapter.
     */
    private fun updateRVMaterial() {
        //搜索的时候，也会重新刷新表单
        val position = mPosition
        // Search results belong to no keyword, so the selection is cleared. The old index is kept
        // in position so that chip can be redrawn unselected.
        mPosition = -1
        // The refresh reads the search box, so it loads results for the typed text rather than a
        // category.
        binding.rvExcelLayout.pgRefreshLayout.autoRefresh()
        // Redraws the previously selected chip; with position -1 nothing is redrawn.
        binding.rvExcelLayout.rvKeywords.adapter?.notifyItemChanged(position)
    }

    private fun initTextChangeFlow() {
    }

    private fun initClickListener() {
        // The header search area opens the search screen with the type "3" passed as searchType.
        binding.excelHeadLayout.searchLayout.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SearchActivity::class.java
                ).putExtra("searchType", "3")
            )
        }

        binding.excelHeadLayout.btVip.setOnClickListener {
            // A logged-in VIP user gets no reaction; a logged-in non-VIP opens payment; anyone not
            // logged in gets the login screen first.
            if (Utils.isLogin(requireContext())) {
                if (!Utils.isVip(requireContext())) {
                    //已登录但不是会员
                    startActivity(VipPaymentActivity::class.java)
                }
            } else {
                FufeiCommonLoginDialog.launchActivity(requireContext())
            }
        }

        //点击按钮返回list的顶部
        binding.btExcelBackTop.setOnClickListener {
            // Jumps straight to the first item without animation, then hides the button at once
            // instead of waiting for a scroll state change.
            binding.rvExcelLayout.rvMaterial.scrollToPosition(0)
            binding.btExcelBackTop.hide()
        }
    }

    /**
     * 浮动按钮是否可见的初始化
     */
    private fun initFLButton() {
        // Posted so hide() runs after the button has been laid out.
        binding.btExcelBackTop.post {
            //fragment初始化完成的时候，回到顶部的按钮默认为隐藏状态
            binding.btExcelBackTop.hide()
        }

        // Visibility is only rechecked when the scroll state changes, not on every scrolled pixel.
        binding.rvExcelLayout.rvMaterial.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            //处理回到顶部按钮显示/隐藏
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Positions 0 to 2 count as the top; in this two-column grid, a first visible
                    // item of 4 shows the button and 2 hides it.
                    if (firstVisibleItemPosition > 2) {
                        //离开顶部时显示按钮
                        binding.btExcelBackTop.show()
                    } else {
                        //在顶部时隐藏按钮
                        binding.btExcelBackTop.hide()
                    }
                }
            }
        })
    }

    /**
     * Delivered on the main thread, since every branch changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(eventMessage: FufeiCommonEventMessage<Any>?) {
        // A null message throws here.
        when (eventMessage!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                //支付成功
                binding.excelHeadLayout.btVip.visibility = View.INVISIBLE
            }

            // A login alone does not make the user VIP, so the button is hidden only if the stored
            // state says VIP; otherwise it is left as it was.
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(requireContext())) {
                    //登录的事件回调中，也需要检查vip状态
                    binding.excelHeadLayout.btVip.visibility = View.INVISIBLE
                }
            }

            else -> binding.excelHeadLayout.btVip.visibility = View.VISIBLE
        }

    }
}
