package com.jk.office.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.bean.KeywordsBean
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.ActivityPptBinding
import com.jk.office.util.ListGetUtils
import com.jk.office.util.SystemBarUtil
import com.jk.office.util.Utils
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for category "1". The keyword whose id equals the "category" extra is selected at start,
 * the first one when there is none.
 */
class PptModeActivity : BaseActivity<ActivityPptBinding>(ActivityPptBinding::inflate) {

    private var lastTime: Long = 0

    // 当前选中词条的 position
    private var mPosition: Int = 0

    // 当前页码
    private var pageIndex: Int = 1

    private var keywordsList: MutableList<KeywordsBean>? = null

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
        if (Utils.isVip(context) || !Storage.getBoolean(context, "isShowVip")) binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
    }

    private fun immersiveStatusBar() {
        SystemBarUtil.immersiveStatusBar(window)
        ViewCompat.setOnApplyWindowInsetsListener(binding.ctbPptmodeBar) { _, insets ->
            val inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            binding.llHeadLayout.setPadding(0, inset.top, 0, 0)
            binding.tbPptmodeBar.layoutParams.height = inset.top
            insets
        }
        binding.pptmodeHeadLayout.tvModeName.text = resources.getString(R.string.nav_1)
    }

    private fun initRecyclerView() {
        CoroutineScope(Dispatchers.IO).launch {
            ListGetUtils.getKeywordsList("1") { list ->
                // 移除最后一个词条
                list.removeAt(list.lastIndex)
                keywordsList = list
                mPosition = list.indexOfFirst { it.id == intent.getIntExtra("category", -1) }.coerceAtLeast(0)
                binding.rvModeLayout.rvMaterial.grid(2).setup {
                    setClickThrottle(1000)
                    addType<MaterialBean>(R.layout.item_material)
                    onBind {
                        Glide.with(mContext).load(getModel<MaterialBean>().cover)
                            .into(findView<ImageView>(R.id.iv_material_picture))
                        findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean>().title
                    }
                    onClick(R.id.iv_material_picture, R.id.tv_material_name) {
                        // "keywords" lets DetailActivity treat the free keyword (15) as free.
                        startActivity(
                            Intent(context, DetailActivity::class.java)
                                .putExtra("id", getModel<MaterialBean>().id)
                                .putExtra("title", getModel<MaterialBean>().title)
                                .putExtra("type", "1")
                                .putExtra("cover", getModel<MaterialBean>().cover)
                                .putExtra("keywords", list[mPosition].id)
                        )
                    }
                }
                binding.rvModeLayout.pgRefreshLayout.onRefresh {
                    pageIndex = 1
                    loadMaterials(this)
                }.autoRefresh()
                binding.rvModeLayout.pgRefreshLayout.onLoadMore { loadMaterials(this) }
                binding.rvModeLayout.rvKeywords.grid(4).setup {
                    setClickThrottle(600)
                    addType<KeywordsBean>(R.layout.item_keywords)
                    onBind {
                        val selected = modelPosition == mPosition
                        findView<TextView>(R.id.tv_keywords).apply {
                            text = getModel<KeywordsBean>().name
                            background = ResourcesCompat.getDrawable(
                                resources,
                                if (selected) R.drawable.bg_keywords_bt_click else R.drawable.bg_keywords_bt_normal,
                                null
                            )
                            setTextColor(resources.getColor(if (selected) R.color.white else R.color.ysf_grey_666666, null))
                        }
                    }
                    onClick(R.id.tv_keywords) {
                        if (mPosition == modelPosition) return@onClick
                        if (System.currentTimeMillis() - lastTime < 1500) return@onClick
                        notifyItemChanged(mPosition)
                        mPosition = modelPosition
                        notifyItemChanged(mPosition)
                        // An empty search box makes the refresh load by the selected keyword.
                        binding.pptmodeHeadLayout.etSearchBox.text = ""
                        lastTime = System.currentTimeMillis()
                        binding.rvModeLayout.pgRefreshLayout.autoRefresh()
                    }
                }.models = list
            }
        }
    }

    /**
     * Loads page pageIndex by the search text, else by the selected keyword. An empty search
     * result ends the refresh with a toast.
     */
    private fun loadMaterials(layout: PageRefreshLayout) {
        val key = binding.pptmodeHeadLayout.etSearchBox.text.toString().trim()
        val keywordId = if (key.isEmpty()) keywordsList!![mPosition].id else null
        CoroutineScope(Dispatchers.IO).launch {
            ListGetUtils.getMaterialList("1", keywordId, key.ifEmpty { null }, { list, lastPage ->
                if (list.isEmpty() && key.isNotEmpty()) {
                    layout.finish()
                    QxqToastUtil.toast(context, resources.getString(R.string.search_failed))
                } else {
                    layout.addData(list, hasMore = MaterialPageAddedHandler(layout, lastPage))
                    pageIndex++
                }
            }, "40", pageIndex.toString())
        }
    }

    private fun initClickListener() {
        binding.pptmodeHeadLayout.searchLayout.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java).putExtra("searchType", "1"))
        }
        binding.pptmodeHeadLayout.btVip.setOnClickListener {
            // Login comes first. A logged-in VIP gets no action.
            if (Utils.isLogin(context)) {
                if (!Utils.isVip(context)) startActivity(VipPaymentActivity::class.java)
            } else {
                FufeiCommonLoginDialog.launchActivity(context)
            }
        }
        binding.btBackTop.setOnClickListener {
            binding.rvModeLayout.rvMaterial.scrollToPosition(0)
            binding.btBackTop.hide()
        }
        binding.pptmodeHeadLayout.btBack.setOnClickListener { finish() }
    }

    private fun initFLButton() {
        binding.btBackTop.post { binding.btBackTop.hide() }
        binding.rvModeLayout.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    // Shown once the first row of the two-column grid has scrolled off.
                    if (layoutManager.findFirstVisibleItemPosition() > 2) binding.btBackTop.show()
                    else binding.btBackTop.hide()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        when (message!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(context)) binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
            }
            FufeiCommonEventbusCode.LOGOUT -> binding.pptmodeHeadLayout.btVip.visibility = View.VISIBLE
            else -> {}
        }
    }
}
