package com.jk.office.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.bean.KeywordsBean
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.CommonHeadLayout2Binding
import com.jk.office.databinding.CommonRvModeBinding
import com.jk.office.util.ListGetUtils
import com.jk.office.util.SystemBarUtil
import com.jk.office.util.Utils
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The PPT and Excel template screens, in WordModeActivity's form: keyword chips from the server,
 * the two-column grid paged 40 at a time by the search text or the selected keyword, search entry,
 * VIP button and back-to-top. [type] is passed when loading, opening search and opening details.
 */
abstract class TemplateModeActivity<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB,
    private val type: String,
    private val titleId: Int
) : BaseActivity<VB>(inflate) {

    private var lastTime: Long = 0

    // 当前选中词条的 position
    protected var mPosition: Int = 0

    // 当前页码
    private var pageIndex: Int = 1

    private var keywordsList: MutableList<KeywordsBean>? = null

    // The keyword the grid's templates were loaded by; the selection may change before they come.
    private var shownKeyword: KeywordsBean? = null

    protected abstract val headLayout: CommonHeadLayout2Binding
    protected abstract val rvLayout: CommonRvModeBinding
    protected abstract val backTop: FloatingActionButton

    /** The collapsing bar, the head layout padded by the top inset and the bar that takes it. */
    protected abstract val insetViews: Triple<View, View, View>

    /** Called with the server's keywords before they are shown: the screen may trim them or pick one. */
    protected open fun onKeywords(list: MutableList<KeywordsBean>) {}

    /** Extras a detail intent carries beyond id, title, type and cover. */
    protected open fun detailExtras(intent: Intent, keyword: KeywordsBean): Intent = intent

    /** An EventBus code other than PAY_SUCCESS and LOGIN_SUCCESS. */
    protected open fun onOtherEvent(code: Int) {}

    override fun initView() {
        immersiveStatusBar()
        initRecyclerView()
        initClickListener()
        initFLButton()
    }

    override fun initData() {
        // Keyword taps in the first 1.5 s are ignored.
        lastTime = System.currentTimeMillis()
        //判断用户是否是会员 是 则隐藏vip按钮
        if (Utils.isVip(context) || !Storage.getBoolean(context, "isShowVip")) headLayout.btVip.visibility = View.INVISIBLE
    }

    private fun immersiveStatusBar() {
        SystemBarUtil.immersiveStatusBar(window)
        val (bar, head, space) = insetViews
        ViewCompat.setOnApplyWindowInsetsListener(bar) { _, insets ->
            val inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            head.setPadding(0, inset.top, 0, 0)
            space.layoutParams.height = inset.top
            insets
        }
        headLayout.tvModeName.text = resources.getString(titleId)
    }

    private fun initRecyclerView() {
        lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getKeywordsList(type) { list ->
                // The answer can come after the screen is closed.
                if (isDestroyed) return@getKeywordsList
                onKeywords(list)
                keywordsList = list
                rvLayout.rvMaterial.grid(2).setup {
                    setClickThrottle(1000)
                    addType<MaterialBean>(R.layout.item_material)
                    onBind {
                        Glide.with(mContext).load(getModel<MaterialBean>().cover)
                            .into(findView<ImageView>(R.id.iv_material_picture))
                        findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean>().title
                    }
                    onClick(R.id.iv_material_picture, R.id.tv_material_name) {
                        startActivity(
                            detailExtras(
                                Intent(context, DetailActivity::class.java)
                                    .putExtra("id", getModel<MaterialBean>().id)
                                    .putExtra("title", getModel<MaterialBean>().title)
                                    .putExtra("type", type)
                                    .putExtra("cover", getModel<MaterialBean>().cover),
                                shownKeyword!!
                            )
                        )
                    }
                }
                rvLayout.pgRefreshLayout.onRefresh {
                    pageIndex = 1
                    loadMaterials(this)
                }.autoRefresh()
                rvLayout.pgRefreshLayout.onLoadMore { loadMaterials(this) }
                rvLayout.rvKeywords.grid(4).setup {
                    setClickThrottle(1000)
                    addType<KeywordsBean>(R.layout.item_keywords)
                    onBind {
                        val selected = modelPosition == mPosition
                        findView<TextView>(R.id.tv_keywords).showKeyword(getModel<KeywordsBean>().name, selected)
                    }
                    onClick(R.id.tv_keywords) {
                        if (mPosition == modelPosition) return@onClick
                        if (System.currentTimeMillis() - lastTime < 1500) return@onClick
                        notifyItemChanged(mPosition)
                        mPosition = modelPosition
                        notifyItemChanged(mPosition)
                        // An empty search box makes the refresh load by the selected keyword.
                        headLayout.etSearchBox.text = ""
                        lastTime = System.currentTimeMillis()
                        rvLayout.pgRefreshLayout.autoRefresh()
                    }
                }.models = list
            }
        }
    }

    /**
     * Loads page pageIndex by the search text, else by the selected keyword. An empty search
     * result or a failed request ends the refresh with a toast.
     */
    private fun loadMaterials(layout: PageRefreshLayout) {
        val key = headLayout.etSearchBox.text.toString().trim()
        val keyword = keywordsList!![mPosition]
        val keywordId = if (key.isEmpty()) keyword.id else null
        lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getMaterialList(type, keywordId, key.ifEmpty { null }, object : ListGetUtils.OnMaterialListGetListener {
                override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                    if (isDestroyed) return
                    if (list.isEmpty() && key.isNotEmpty()) {
                        layout.finish()
                        QxqToastUtil.toast(context, resources.getString(R.string.search_failed))
                    } else {
                        shownKeyword = keyword
                        layout.addData(list, hasMore = MaterialPageAddedHandler(layout, lastPage))
                        pageIndex++
                    }
                }

                override fun onError() {
                    layout.finish()
                    QxqToastUtil.toast(context, resources.getString(R.string.refresh))
                }
            }, "40", pageIndex.toString())
        }
    }

    private fun initClickListener() {
        headLayout.searchLayout.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java).putExtra("searchType", type))
        }
        headLayout.btVip.setOnClickListener {
            // Login comes first. A logged-in VIP gets no action.
            if (Utils.isLogin(context)) {
                if (!Utils.isVip(context)) startActivity(VipPaymentActivity::class.java)
            } else {
                FufeiCommonLoginDialog.launchActivity(context)
            }
        }
        backTop.setOnClickListener {
            rvLayout.rvMaterial.scrollToPosition(0)
            backTop.hide()
        }
        headLayout.btBack.setOnClickListener { finish() }
    }

    private fun initFLButton() {
        backTop.post { backTop.hide() }
        rvLayout.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    // Shown once the first row of the two-column grid has scrolled off.
                    if (layoutManager.findFirstVisibleItemPosition() > 2) backTop.show()
                    else backTop.hide()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        when (message!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> headLayout.btVip.visibility = View.INVISIBLE
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(context)) headLayout.btVip.visibility = View.INVISIBLE
            }
            else -> onOtherEvent(message.code)
        }
    }
}
