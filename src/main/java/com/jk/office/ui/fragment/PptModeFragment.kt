/*
 * Shows a list of materials for the type "1". It first loads keyword categories in a coroutine.
 * When they arrive, it builds a two-column material grid and a four-column keyword grid. The
 * selected keyword, or the search box text when that is not blank, decides which materials the
 * refresh layout fetches. Refresh and load-more share pageIndex, mPosition and keywordsList with
 * the keyword click handler, which changes the selection and starts a new refresh. The header VIP
 * button follows the stored VIP flag and EventBus login, logout and payment events, and a
 * back-to-top button appears once the material grid is scrolled past its first items.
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
import com.jk.office.databinding.FragmentModeBinding
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.util.ListGetUtils
import com.jk.office.util.Utils
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 模板 Fragment
 */
class PptModeFragment : BaseFragment<FragmentModeBinding>() {

    /**
     * Passes false for attachToParent, so the root is returned without being added to parent.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentModeBinding {
        return FragmentModeBinding.inflate(inflater, parent, false)
    }

    // 当前页码
    private var pageIndex: Int = 1

    // 词条实体集合
    private var keywordsList: MutableList<KeywordsBean>? = null

    // 最后一次点击 的时间
    private var lastTime: Long = 0

    /**
     * The back-to-top scroll listener is attached to the material grid at once. The grid adapters
     * and refresh callbacks only exist after the keyword request returns its result.
     */
    override fun initView() {
        moveView()
        initRecyclerView()
        initClickListener()
        initFLButton()
    }

    /**
     * Starts the keyword click cooldown from now, so keyword taps within 1500 ms of this call are
     * dropped. When the stored isVip flag is true, the VIP button is hidden; INVISIBLE keeps its
     * space in the header.
     */
    override fun initData() {
        lastTime = System.currentTimeMillis()
        // 判断VIP
        if (Storage.getBoolean(requireContext(), "isVip")) binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
    }

    /**
     *  按状态栏高度设置头部布局的 topMargin
     */
    private fun moveView() {
        // Each time insets are dispatched, the header's top margin becomes the top system-window
        // inset, so the header sits below the status bar. The insets are returned unchanged, so
        // they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ctbPptmodeBar) { _: View, windowInsetsCompat: WindowInsetsCompat ->
            val top = windowInsetsCompat.systemWindowInsetTop
            val params = binding.llHeadLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.topMargin = top
            windowInsetsCompat
        }
        ImmersionBar.setTitleBar(this, binding.tbPptmodeBar)
        binding.pptmodeHeadLayout.ivModeName.setImageResource(R.mipmap.ic_mode_title)
    }

    private fun initRecyclerView() {
        // Launched on the IO dispatcher of the view lifecycle scope, so the coroutine is cancelled
        // when the view lifecycle is destroyed. All grid and refresh setup below runs inside the
        // keyword result callback.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The string "1" is the type passed to every request and every screen opened from this
            // fragment.
            ListGetUtils.getKeywordsList("1", object : ListGetUtils.OnKeywordListGetListener {
                override fun onResult(list: MutableList<KeywordsBean>) {
                    // The answer can come after the view is gone.
                    if (view == null) return
                    keywordsList = list
                    // 移除最后一个词条
                    keywordsList!!.removeLast()
                    // Each item loads its cover with Glide and shows its title. A tap on the
                    // picture or the name opens DetailActivity with the item's id, title and type
                    // "1". Taps within 1000 ms of the previous one are ignored.
                    binding.rvModeLayout.rvMaterial.grid(2).setup {
                        // 设置 View 的防抖动时间
                        setClickThrottle(1000)
                        addType<MaterialBean>(R.layout.item_material)
                        onBind {
                            val material = getModel<MaterialBean>()
                            Glide.with(requireContext()).load(material.cover)
                                .into(findView<ImageView>(R.id.iv_material_picture))
                            findView<TextView>(R.id.tv_material_name).text = material.title
                        }
                        onClick(R.id.iv_material_picture, R.id.tv_material_name) {
                            val intent = Intent(requireContext(), DetailActivity::class.java)
                            intent.putExtra("id", getModel<MaterialBean>().id)
                            intent.putExtra("title", getModel<MaterialBean>().title)
                            intent.putExtra("type", "1")
                            startActivity(intent)
                        }
                    }
                    // 添加分页刷新
                    binding.rvModeLayout.pgRefreshLayout.onRefresh {
                        // 刷新页数
                        pageIndex = 1
                        // Refresh first resets pageIndex to 1, then reads the search box.
                        // Non-blank text requests page 1 of results for that text without a
                        // keyword id; blank text requests page 1 for the selected keyword's id.
                        // Pages hold 40 items.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            val key = binding.pptmodeHeadLayout.etSearchBox.text.toString().trim()
                            if (!TextUtils.isEmpty(key)) {
                                ListGetUtils.getMaterialList(
                                    "1",
                                    null,
                                    key,
                                    object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                            if (view == null) return
                                            // An empty search result ends the refresh and shows
                                            // the search-failed toast. pageIndex stays at 1 in
                                            // this case.
                                            if (list.isEmpty()) {
                                                binding.rvModeLayout.pgRefreshLayout.finish()
                                                QxqToastUtil.toast(requireContext(), resources.getString(R.string.search_failed))
                                            } else {
                                                // addData hands the page to the grid and keeps
                                                // load-more enabled while the layout's page index is
                                                // below the server's lastPage. For example, with
                                                // lastPage 3, pages 1 and 2 allow more and page 3
                                                // ends it. pageIndex then moves to the page the next
                                                // request asks for.
                                                addData(list) { index < lastPage }
                                                pageIndex++
                                            }
                                        }
                                    }, "40", pageIndex.toString()
                                )
                            } else {
                                // mPosition picks the keyword whose id filters the list; it starts
                                // at 0, the first kept keyword.
                                ListGetUtils.getMaterialList(
                                    "1",
                                    keywordsList!![mPosition].id,
                                    null,
                                    object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                            if (view == null) return
                                            // This branch has no empty check: an empty page goes
                                            // straight to addData and still advances pageIndex.
                                            addData(list) { index < lastPage }
                                            pageIndex++
                                        }
                                    }, "40", pageIndex.toString()
                                )
                            }
                        }
                    }.autoRefresh()
                    // The refresh listener above is started once by autoRefresh, which loads the
                    // first page. Load-more repeats the two refresh branches without resetting
                    // pageIndex, so it asks for the page after the last one received. Here the
                    // search text is read before the coroutine starts.
                    binding.rvModeLayout.pgRefreshLayout.onLoadMore {
                        val key = binding.pptmodeHeadLayout.etSearchBox.text.toString().trim()
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            if (!TextUtils.isEmpty(key)) {
                                ListGetUtils.getMaterialList(
                                    "1",
                                    null,
                                    key,
                                    object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                            if (view == null) return
                                            addData(list) { index < lastPage }
                                            pageIndex++
                                        }
                                    }, "40", pageIndex.toString()
                                )
                            } else {
                                ListGetUtils.getMaterialList(
                                    "1",
                                    keywordsList!![mPosition].id,
                                    null,
                                    object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>, lastPage: Int) {
                                            if (view == null) return
                                            addData(list) { index < lastPage }
                                            pageIndex++
                                        }
                                    }, "40", pageIndex.toString()
                                )
                            }
                        }
                    }
                    // The item at mPosition gets the selected background and white text; every
                    // other item gets the normal background and grey text. Taps within 600 ms of
                    // the previous one are ignored.
                    binding.rvModeLayout.rvKeywords.grid(4).setup {
                        setClickThrottle(600)
                        addType<KeywordsBean>(R.layout.item_keywords)
                        onBind {
                            // 如果 position 为全局设置的 则为选中态
                            if (modelPosition == mPosition) {
                                findView<TextView>(R.id.tv_keywords).also { itemView ->
                                    itemView.text = getModel<KeywordsBean>().name
                                    itemView.background =
                                        ResourcesCompat.getDrawable(
                                            itemView.resources,
                                            R.drawable.bg_keywords_bt_click,
                                            null
                                        )
                                    itemView.setTextColor(itemView.resources.getColor(R.color.white, null))
                                }
                            } else {
                                findView<TextView>(R.id.tv_keywords).also { itemView ->
                                    itemView.text = getModel<KeywordsBean>().name
                                    itemView.setTextColor(itemView.resources.getColor(R.color.ysf_grey_666666, null))
                                    itemView.background =
                                        ResourcesCompat.getDrawable(
                                            itemView.resources,
                                            R.drawable.bg_keywords_bt_normal,
                                            null
                                        )
                                }
                            }
                        }
                        onClick(R.id.tv_keywords) {
                            // Taps on the keyword already selected, or within 1500 ms of lastTime,
                            // are dropped. lastTime is set in initData and after each accepted
                            // switch.
                            if (mPosition == modelPosition) return@onClick
                            if (System.currentTimeMillis() - lastTime < 1500) return@onClick
                            // 选中新的 position 后 先刷新上一个 position
                            notifyItemChanged(mPosition)
                            // Example: with keyword 0 selected, tapping keyword 2 redraws item 0
                            // as normal and item 2 as selected.
                            mPosition = modelPosition
                            notifyItemChanged(mPosition)
                            // The search box is cleared first because refresh uses non-blank
                            // search text instead of the keyword. autoRefresh then reloads page 1
                            // for the new keyword.
                            binding.pptmodeHeadLayout.etSearchBox.setText("")
                            lastTime = System.currentTimeMillis()
                            binding.rvModeLayout.pgRefreshLayout.autoRefresh()
                        }
                    }.models = keywordsList
                }
            })
        }
    }

    /** 点击事件 */
    private fun initClickListener() {
        // 搜索门户跳转
        binding.pptmodeHeadLayout.searchLayout.setOnClickListener {
            Intent(requireContext(), SearchActivity::class.java).apply {
                putExtra("searchType", "1")
                startActivity(this)
            }
        }
        // 点击 VIP 购买
        binding.pptmodeHeadLayout.btVip.setOnClickListener {
            // A user who is not logged in gets the login flow, and a logged-in user without VIP
            // gets the payment screen. A tap by a logged-in VIP does nothing.
            if (!Utils.isLogin(requireContext())) {
                FufeiCommonLoginDialog.launchActivity(requireContext())
            } else {
                if (!Utils.isVip(requireContext())) {
                    startActivity(VipPaymentActivity::class.java)
                }
            }
        }
        // 置顶
        binding.btBackTop.setOnClickListener {
            // Jumps to the first item without animation. The button is hidden here because
            // scrollToPosition does not change the scroll state, so the scroll listener would not
            // hide it.
            binding.rvModeLayout.rvMaterial.scrollToPosition(0)
            binding.btBackTop.hide()
        }
    }

    // 当前选中词条的 position
    private var mPosition: Int = 0

    /**
     * Clears the keyword highlight: mPosition becomes -1 so no item matches in onBind, and the old
     * item is redrawn as unselected. The material list is then refreshed. Before the keyword grid
     * has an adapter, no item is redrawn.
     */
    private fun updateRVMaterial() {
        val position = mPosition
        mPosition = -1
        binding.rvModeLayout.rvKeywords.adapter?.notifyItemChanged(position)
        binding.rvModeLayout.pgRefreshLayout.autoRefresh()
    }

    private fun initFLButton() {
        // Hiding is posted, so it runs on a later main-thread pass after the current setup.
        binding.btBackTop.post { binding.btBackTop.hide() }
        binding.rvModeLayout.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Reacts only when the scroll state changes, not on every scrolled pixel. With a
            // GridLayoutManager, the button shows once the first visible position is above 2, such
            // as 4, and hides for positions 0 to 2. Other layout managers are ignored.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (val layoutManager = recyclerView.layoutManager) {
                    is GridLayoutManager -> {
                        when {
                            layoutManager.findFirstVisibleItemPosition() > 2 -> {
                                binding.btBackTop.show()
                            }
                            else -> {
                                binding.btBackTop.hide()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs on the main thread, and the message must not be null because of the !! below. Payment
     * success hides the VIP button, and login success hides it only if the user is VIP. Logout
     * shows it again, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        when (message!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
            }
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(requireContext())) binding.pptmodeHeadLayout.btVip.visibility = View.INVISIBLE
            }
            FufeiCommonEventbusCode.LOGOUT -> {
                binding.pptmodeHeadLayout.btVip.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
