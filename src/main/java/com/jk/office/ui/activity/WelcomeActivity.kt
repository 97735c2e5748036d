/*
 * Launch screen that asks for privacy consent and then checks the user's status before opening
 * MainActivity. Consent is stored as the "privacy" flag. On first run a dialog asks for it, and
 * accepting starts the SDKs before following the same path as later launches. That path sets up
 * statistics and then chains requests: remote config, then a login check whose result is saved as
 * "isVip", then a delayed jump to the main screen.
 */
package com.jk.office.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModelProvider

import com.app.statistics.AppStatistics
import com.jess.statisticslib.keepalive.JkKeepAliveManager
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.utils.Storage
import com.jk.office.base.BaseActivity
import com.jk.office.databinding.ActivityWelcomeBinding
import com.jk.office.util.SystemBarUtil
import com.jk.office.view.UIUtils
import com.qxq.utils.QxqLogUtil
import com.umeng.commonsdk.UMConfigure

import org.json.JSONObject

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate) {

    override fun initView() {
        UIUtils.immersiveStatusBar(this.window)
        //系统导航栏沉浸
        SystemBarUtil.immersiveNavigationBar(this.window)
        SystemBarUtil.setNavigationBarBtnColor(this.window, false)

        // A second launcher start while the app's task already exists lands here as a non-root
        // activity; finishing hands the user back to the existing task.
        if (!isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                // 不是任务栈根页面时又从桌面启动，直接关闭此页面
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        // SDK initialisation runs only inside yes, after consent is saved, so later launches take
        // the else branch directly.
        if (!Storage.getBoolean(this, "privacy")) {
            FufeiCommonXYDialog(this).setCallBack(object : FufeiCommonXYDialog.XYDialogCallback {
                override fun exit() {
                    finish()
                }

                override fun yes() {
                    Storage.saveBoolean(mContext, "privacy", true)


                    FufeiCommonUtil.init(application, false)
                    UMConfigure.init(
                        mContext, UMConfigure.DEVICE_TYPE_PHONE, ""
                    )

                    JkKeepAliveManager.initTjConfig(
                        application,
                        "bgmbw",
                        "bgmbw"
                    )
                    initTjConfig()
                    initLogin()
                }
            }).show()
        } else {
            initTjConfig()
            initLogin()
        }


    }

    private fun initLogin() {

        // The observers are attached before getConfig is called. The chain is configData, then
        // checkLogin, then checkLoginData, then startMain. An error is only logged, so no
        // navigation follows it.
        val request = ViewModelProvider(this).get(FufeiCommonHttpRequest::class.java)


        request.configData.observe(this) {
            QxqLogUtil.e("customDataJson", it)
            // JSONObject and getString throw if the body is not JSON or lacks "vip". toBoolean is
            // true only for "true" in any case, so "TRUE" gives true and "1" gives false.
            val jsonObject = JSONObject(it)
            val isVip = jsonObject.getString("vip").toBoolean()
            Storage.saveBoolean(this@WelcomeActivity, "isShowVip", isVip)

            // Reads back the value saved just above, so the "id" value is stored as testJWT only
            // when vip parsed false.
            if (!Storage.getBoolean(this@WelcomeActivity, "isShowVip")) {
                val jwt = jsonObject.getString("id")
                Storage.saveString(this@WelcomeActivity, "testJWT", jwt)
            }

            request.checkLogin(this@WelcomeActivity)
        }
        request.errorEvent.observe(this) {
            QxqLogUtil.e("getConfig----------- " + it.error)
        }

        request.checkLoginData.observe(this) {
            // it!! throws if the login check posts null.
            Storage.saveBoolean(this@WelcomeActivity, "isVip", it!!)
            startMain()
        }

        request.getConfig(this)

    }

    override fun initData() {
    }



    private fun initTjConfig() {
        AppStatistics.init(
            application,
            com.jk.office.util.Utils.getManifestPlaceholders(this, "SOFT"),
            com.jk.office.util.Utils.getManifestPlaceholders(this, "UMENG_CHANNEL"),
            false
        )
    }

    private fun startMain() {
        // After a 1500 ms delay on the main thread, MainActivity opens and this screen finishes,
        // so back does not return to it.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1500)
    }

}
