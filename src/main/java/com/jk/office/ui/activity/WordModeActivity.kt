/*
 * Word mode screen: a keyword grid and a paged material grid, a head bar with search, VIP and back
 * buttons, and a floating back-to-top button. initView sets up the status bar, the VIP button, the
 * grids, the clicks and the floating button in that order. The keyword request runs on an IO
 * coroutine, and its listener builds the grids from this activity's state. The internal fields are
 * shared with that listener and with MaterialListListener, which set keywordsList and advance
 * pageIndex. An EventBus subscription hides the VIP button after payment or login.
 */
package com.jk.office.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.bean.KeywordsBean
import com.jk.office.databinding.ActivityWordModeBinding
import com.jk.office.util.ListGetUtils
import com.jk.office.util.SystemBarUtil
import com.jk.office.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordModeActivity : BaseActivity<ActivityWordModeBinding>(ActivityWordModeBinding::inflate) {

    /**
     * Set to the current time when initData runs.
     */
    internal var lastTime: Long = 0

    /**
     * Keyword cell to redraw on the next search; updateRVMaterial reads it and then sets it to -1.
     */
    internal var mPosition: Int = 0

    /**
     * Material page to request next, starting at 1; each non-empty page advances it by one.
     */
    internal var pageIndex: Int = 1

    /**
     * Null until KeywordsResultListener stores the received list.
     */
    internal var keywordsList: List<KeywordsBean>? = null

    override fun initView() {
        immersiveStatusBar()
        initVipLayout()
        initRecyclerView()
        initClickListener()
        initFLButton()
    }

    override fun initData() {
        // The VIP check below repeats initVipLayout: the button is hidden for VIP users or when
        // the stored isShowVip flag is false.
        lastTime = System.currentTimeMillis()
        //判断用户是否是会员 是 则隐藏vip按钮
        if (Utils.isVip(context) || !Storage.getBoolean(context, "isShowVip")) binding.wordHeadLayout.btVip.visibility = View.INVISIBLE
    }

    private fun immersiveStatusBar() {
        //沉浸式系统状态栏
        SystemBarUtil.immersiveStatusBar(window)
        // On each insets pass, the head layout is padded by the top inset and the bar is sized to
        // the same height, so a 96 px top inset gives 96 px of padding and a 96 px bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ctbWordBar) { _, insets ->
            val inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            binding.llWordHeadLayout.setPadding(0, inset.top, 0, 0)
            binding.tbWordBar.layoutParams.height = inset.top
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        //设置标题
        binding.wordHeadLayout.tvModeName.text = resources.getString(R.string.nav_2)
    }

    private fun initRecyclerView() {
        // The request runs off the main thread in the lifecycle scope, which is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getKeywordsList("2", KeywordsResultListener(this@WordModeActivity))
        }
    }

    /**
     * A null or empty key does nothing; otherwise the work moves to Main because updateRVMaterial
     * touches views.
     */
    private suspend fun search(key: String?) {
        if (TextUtils.isEmpty(key)) return
        withContext(Dispatchers.Main) {
            updateRVMaterial()
        }
    }

    /**
     * The flow is cold, so search runs only when it is collected, and Unit is emitted afterwards
     * even for an empty key.
     */
    private fun searchFlow(key: String?): Flow<Unit> = flow {
        search(key)
        emit(Unit)
    }

    private fun updateRVMaterial() {
        // The old position is saved before clearing so that the previously selected keyword cell
        // is redrawn. For example, mPosition 3 redraws cell 3 and leaves -1, and autoRefresh then
        // reloads the materials.
        val position = mPosition
        mPosition = -1
        binding.rvWordLayout.rvKeywords.adapter?.notifyItemChanged(position)
        binding.rvWordLayout.pgRefreshLayout.autoRefresh()
    }

    private fun initClickListener() {
        binding.wordHeadLayout.searchLayout.setOnClickListener {
            startActivity(
                Intent(context, SearchActivity::class.java)
                    .putExtra("searchType", "2")
            )
        }

        //开通vip按钮点击事件
        binding.wordHeadLayout.btVip.setOnClickListener {
            if (Utils.isLogin(context)) {
                // A logged-in VIP user gets no action.
                if (!Utils.isVip(context)) startActivity(VipPaymentActivity::class.java)
            } else {
                FufeiCommonLoginDialog.launchActivity(context)
            }
        }

        //回到顶部按钮点击事件
        binding.btWordBackTop.setOnClickListener {
            // The list jumps without animation and the button is hidden here directly, not left to
            // the scroll listener.
            binding.rvWordLayout.rvMaterial.scrollToPosition(0)
            binding.btWordBackTop.hide()
        }
        binding.wordHeadLayout.btBack.setOnClickListener { finish() }
    }

    //初始化浮动按钮
    private fun initFLButton() {
        //初始化控制按钮为隐藏状态
        binding.btWordBackTop.post(Runnable { binding.btWordBackTop.hide() })

        //RecyclerView滑动监听 来controller浮动按钮控制按钮显示
        binding.rvWordLayout.rvMaterial.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                // Only a GridLayoutManager is checked; any other layout manager leaves the button
                // as it is.
                if (layoutManager is GridLayoutManager) {
                    // The check runs only when the scroll state changes. The button shows from
                    // index 3 on, which in the two-column grid is the second row.
                    if (layoutManager.findFirstVisibleItemPosition() > 2) binding.btWordBackTop.show()
                    else binding.btWordBackTop.hide()
                }
            }
        })
    }

    private fun initVipLayout() {
        //判断用户是否是会员 是 则隐藏vip按钮
        if (Utils.isVip(this) || !Storage.getBoolean(this, "isShowVip")) binding.wordHeadLayout.btVip.visibility = View.INVISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        // A null message throws here.
        when (message!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> {                //支付成功
                // After payment the button is hidden without checking isShowVip.
                binding.wordHeadLayout.btVip.visibility = View.INVISIBLE
            }
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {                //登录成功
                //判断用户是否是会员 是 则隐藏vip按钮
                if (Utils.isVip(context) || !Storage.getBoolean(context, "isShowVip")) binding.wordHeadLayout.btVip.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

}
