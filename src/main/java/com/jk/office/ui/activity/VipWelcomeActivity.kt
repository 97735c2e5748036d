/*
 * Shows the membership purchase screen: a looping image banner, a three-column grid of benefit
 * images and a pay view connected to the payment flow inherited from VipBaseActivity. init runs
 * view setup, layout, listeners and then setPlanList, in that order. The pay view's callbacks keep
 * the chosen plan in currentData. A later LOGIN_SUCCESS event uses it: the screen closes if the
 * user is a member, otherwise payment for that plan starts. The back key and the back icon both go
 * through backDialog, and a successful payment closes the screen.
 */
package com.jk.office.ui.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.view.WindowCompat

import com.app.statistics.AppStatistics
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.jk.office.R
import com.jk.office.databinding.ActivityVipWelcomeBinding
import com.jk.office.event.EventBusUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipWelcomeActivity : VipBaseActivity() {

    private val binding: ActivityVipWelcomeBinding by lazy {
        ActivityVipWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * Last plan reported by the pay view, either the default or one the user tapped; it stays null
     * until one of those callbacks fires, and then the login-success handler has nothing to pay
     * for.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    override fun init() {
        initView()
        initLayout()
        initListener()
        setPlanList()
    }

    override fun paySuccess() {
        finish()
    }

    override fun setContentViewId(): Int {
        return 0
    }

    override fun setPaySuccessDialogType(): Int = 2

    /**
     * Back key is consumed so it goes through backDialog; every other key returns false as
     * unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backDialog()
                true
            }

            else -> false
        }
    }

    private fun initView() {
        setContentView(binding.root)
        //全屏
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        //透明状态栏
        this.window.statusBarColor = Color.TRANSPARENT
        setWebview(binding.payWebView)

        // The restore button keeps its layout space when hidden because INVISIBLE is used rather
        // than GONE.
        if (
            FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1
        ) {
            binding.btnRestore.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.INVISIBLE
        }

        AppStatistics.statistics(this, "application", "guide_pay")
        // Set after the guide_pay event is logged, so "application" is the parent node for the
        // inherited payment statistics.
        statisticsFatherNode = "application"
    }

    private fun initLayout() {


        // Runs after initView in init, so this stricter check, which also needs the SOFT
        // placeholder to match, decides the button's final visibility.
        if (
            FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1
            && com.jk.office.util.Utils.getManifestPlaceholders(this, "SOFT") == "bgmbw"
        ) {
            binding.btnRestore.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.INVISIBLE
        }

        val bannerPicIds = arrayOf(
            R.mipmap.bg_vip_page1,
            R.mipmap.bg_vip_page2,
            R.mipmap.bg_vip_page3
        )
        // Each banner item is a drawable resource id, bound straight into the holder's image view.
        binding.vipBanner.setAdapter(object : BannerImageAdapter<Int>(bannerPicIds.toList()) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int, position: Int, size: Int
            ) {
                holder.imageView.adjustViewBounds = true
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.imageView.setImageResource(data)
            }
        })
        binding.vipBanner.isAutoLoop(true)
        binding.vipBanner.setIndicator(CircleIndicator(this))
        binding.vipBanner.setScrollBarFadeDuration(1000)
        binding.vipBanner.setIndicatorSelectedColor(getColor(R.color.colorAccent))
        binding.vipBanner.start()
        initRvList()
    }

    private fun initRvList() {
        //初始化权益数据
        val funData = arrayListOf(
            R.mipmap.ic_vippay_fun_1,
            R.mipmap.ic_vippay_fun_2,
            R.mipmap.ic_vippay_fun_3,
        )
        // Each model is a drawable id shown in bgImage of item_vippayment_fun, so the three ids
        // fill one row of the three-column grid.
        binding.rvFun.grid(3).setup {

            addType<Int> { R.layout.item_vippayment_fun }

            onBind {
                findView<ImageView>(R.id.bgImage).setImageResource(getModel<Int>())
            }
        }.setModels(
            funData
        )
        binding.rvFun.startAutoScrolling()
    }

    private fun backDialog() {
        // The screen only closes when checkShowDiscountsDialog returns false; when it returns true
        // the user stays on the page.
        if (!binding.payView.checkShowDiscountsDialog()) {
            finish()
        }
    }

    private fun initListener() {
        binding.icBack.setOnClickListener {
            backDialog()
        }

        binding.btnRestore.setOnClickListener {
            restorePurchase()
        }

        setPayView(binding.payView)
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                pay(item)
            }


            // When the pay view's countdown ends, the plan list is loaded again through the same
            // call init makes.
            override fun countdownEnd() {
                setPlanList()
            }

            override fun defaultItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun finishActivity() {
                finish()
            }

            override fun getAgency(type: String) {
                setMAgency(type)
            }

            override fun login() {
                AppStatistics.statistics(this@VipWelcomeActivity,"guide_pay","guide_pay_login")
                FufeiCommonLoginDialog.launchActivity(this@VipWelcomeActivity,"guide_pay_login")
            }
        })
    }

    /**
     * The pay view, event subscription, banner and webview are released before super; webview is
     * nulled so no later check sees a destroyed instance.
     */
    override fun onDestroy() {
        binding.payView.release()
        EventBusUtils.unregister(this)
        binding.vipBanner.destroy()
        if (null != webview) {
            webview!!.onPause()
            webview!!.destroy()
            webview = null
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<*>) {
        // Only LOGIN_SUCCESS is handled; other codes are ignored.
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                //检测会员
                if (com.jk.office.util.Utils.isVip(this)) {
                    finish()
                } else {
                    // Resumes the purchase the user started before logging in; nothing happens if
                    // no plan was recorded.
                    currentData?.let { pay(it) }
                }
            }
        }
    }

}
