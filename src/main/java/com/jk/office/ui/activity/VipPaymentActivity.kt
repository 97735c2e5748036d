/*
 * Shows a membership purchase screen with three parts: a looping image banner, a three-column grid
 * of feature images, and a pay view that lists plans and starts payment. init runs initView,
 * initData and initLayout in that order. initView must come first because it sets binding.root as
 * the content view before the other steps touch its views. Plan selection flows from the pay view
 * callback into currentData, and a tap on the pay button hands the plan to the inherited pay. The
 * back key and the back icon both go through backDialog, and onDestroy releases the pay view,
 * banner and web view before the base class teardown.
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
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.jk.office.R
import com.jk.office.databinding.ActivityVipPaymentBinding
import com.jk.office.event.EventBusUtils
import com.jk.office.util.SystemBarUtil
import com.jk.office.util.Utils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipPaymentActivity : VipBaseActivity() {

    /**
     * Holds the last plan the pay view reported, either its default pick or a user click, and
     * stays null until the pay view reports one.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in initView.
     */
    private val binding by lazy { ActivityVipPaymentBinding.inflate(layoutInflater) }

    override fun init() {
        initView()
        initData()
        initLayout()
    }

    override fun setContentViewId(): Int {
        // Returns 0 because the content view comes from the view binding in initView, not from a
        // layout id.
        return 0
    }

    override fun paySuccess() {
        closeDialogSafety()
        finish()
    }

    private fun initView() {
        setContentView(binding.root)
        // A value of 1 shows the restore button. Any other value hides it, but INVISIBLE still
        // keeps its layout space.
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1) {
            binding.btnRestore.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.INVISIBLE
        }

        // Lets content draw behind the system bars, with a transparent status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        SystemBarUtil.setBottomInsets(binding.vipContent)

        setWebview(binding.payWebView)

        AppStatistics.statistics(this, "application", "main_pay")
        setStatisticsFatherNode("application")
    }

    private fun initData() {
        initListener()
        setPlanList()
    }

    override fun setPaySuccessDialogType(): Int {
        return 2
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so backDialog decides between showing a discount dialog and
        // finishing. Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog()
            return true
        }
        return false
    }

    private fun backDialog() {
        // True means the pay view showed a discount dialog, so the activity stays open. False
        // finishes right away.
        val flag = binding.payView.checkShowDiscountsDialog()
        if (!flag) {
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
        // Hands the pay view to the base class before its callback is set.
        setPayView(binding.payView)
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                pay(item)
            }

            // When the countdown ends, the plan list is reloaded through setPlanList.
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
            }

        })
    }

    private fun initLayout() {
        // Runs after initView, so this check, which also needs the SOFT manifest placeholder to
        // match, sets the final visibility of btnRestore.
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1 && Utils.getManifestPlaceholders(
                this, "SOFT"
            ) == "bgmbw"
        ) {
            binding.btnRestore.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.INVISIBLE
        }
        val imageUrlList = intArrayOf(
            R.mipmap.bg_vip_page1, R.mipmap.bg_vip_page2, R.mipmap.bg_vip_page3
        )
        // Banner items are drawable resource ids, bound with setImageResource rather than loaded
        // from URLs.
        binding.vipBanner.setAdapter(object : BannerImageAdapter<Int>(imageUrlList.toList()) {
            override fun onBindView(
                holder: BannerImageHolder, data: Int, position: Int, size: Int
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
        val rvList = arrayListOf(
            R.mipmap.ic_vippay_fun_1, R.mipmap.ic_vippay_fun_2, R.mipmap.ic_vippay_fun_3
        )
        // Three ids in a 3-column grid fill exactly one row, and each item binds its id into
        // bgImage.
        binding.rvFun.grid(3).setup {
            addType<Int>(R.layout.item_vippayment_fun)
            onBind {
                findView<ImageView>(R.id.bgImage).setImageResource(getModel<Int>())
            }
        }.setModels(rvList)
        binding.rvFun.startAutoScrolling()
    }

    override fun onDestroy() {
        // Teardown runs in this order: pay view, event bus, banner, then the web view. The web
        // view is paused before destroy, and its reference is cleared with setWebview(null).
        binding.payView.release()
        EventBusUtils.unregister(this)
        binding.vipBanner.destroy()
        getWebview()?.let {
            it.onPause()
            it.destroy()
            setWebview(null)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<*>) {
    }

}
