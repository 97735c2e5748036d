/*
 * Shows a renewal screen for users whose VIP has expired, with their avatar, name and expiry day,
 * plus a pay view for choosing and buying a plan. init runs initView first so the binding's layout
 * is in place, then initData to attach the web view and user details, then initListener, which
 * installs the pay view callback before loading plans. Payment goes through the inherited pay
 * call, and a successful payment closes the screen.
 */
package com.jk.office.ui.activity

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.app.statistics.AppStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.jk.office.databinding.ActivityRenewBinding
import com.jk.office.event.EventBusUtils
import com.jk.office.util.SystemBarUtil
import com.jk.office.util.Utils

class RenewActivity : VipBaseActivity() {


    /**
     * Plan last chosen, defaulted or paid for in the pay view, updated from the callback in
     * initListener.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    /**
     * Inflated on first use; setContentViewId returns 0, and the layout is set from this binding
     * in initView.
     */
    private val binding: ActivityRenewBinding by lazy {
        ActivityRenewBinding.inflate(layoutInflater)
    }

    override fun init() {
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        setWebview(binding.webview)
        setUserInfo()
    }

    private fun initView() {
        setContentView(binding.root)
        SystemBarUtil.immersiveStatusBar(window)
    }

    private fun setUserInfo() {
        if (Utils.isLogin(this)) {
            val userName = FufeiCommonDataUtil.getUserName(this)
            val userAvatar = FufeiCommonDataUtil.getUserAvatar(this)
            val userVIPEndDate = FufeiCommonDataUtil.getUserVIPEndDate(this)
            // Only the first 10 characters of the end date are shown: a 19-character value is cut
            // to 10, while a value of 10 or fewer characters leaves the text as the layout has it.
            if (!TextUtils.isEmpty(userVIPEndDate) && userVIPEndDate.length > 10) {
                val substring = userVIPEndDate.substring(0, 10)
                binding.tvVipTime.text = "您的会员已于$substring" + "过期"
            }

            // Crops the avatar to fill the view, then to a circle.
            Glide.with(this).load(userAvatar).transform(MultiTransformation(CenterCrop(), CircleCrop())).into(binding.ivThumb)
            binding.tvNickName.text = userName
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.payView.setPayViewCallback(object :
            FufeiCommonPayView.PayViewCallback {
            override fun countdownEnd() {
                // When the pay view's countdown ends, plans are loaded again.
                initPayInformation()
            }

            override fun finishActivity() {
                finish()
            }

            override fun getAgency(type: String) {
                setMAgency(type)
            }

            override fun login() {
                AppStatistics.statistics(this@RenewActivity, "main_pay", "function_pay_login")
                FufeiCommonLoginDialog.launchActivity(this@RenewActivity,  "function_pay_login")
            }

            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun defaultItem(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                currentData = item
                this@RenewActivity.pay(item)
            }
        })
        initPayInformation()
    }


    private fun initPayInformation() {
        val planList = FufeiCommonDataUtil.getPlanList(applicationContext)
        // With no cached plans, they are fetched through a view model scoped to this activity; the
        // observer is attached before the request so the result reaches the pay view.
        if (planList.isNullOrEmpty()) {
            val model = ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
            model.planListData.observe(this) { list ->
                binding.payView.setPlanList(this, list)
            }
            model.getPlanList(this)
        } else {
            binding.payView.setPlanList(this, planList)
        }
    }

    override fun setPaySuccessDialogType(): Int {
        return 2
    }

    override fun paySuccess() {
        finish()
    }

    override fun setContentViewId(): Int {
        return 0
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        // Releases the pay view, then pauses and destroys the web view before the base class's own
        // teardown.
        binding.payView.release()
        webview?.onPause()
        webview?.destroy()
        super.onDestroy()
    }
}
