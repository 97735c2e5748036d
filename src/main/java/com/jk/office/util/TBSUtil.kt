/*
 * Prepares the X5 engine through QbSdk, and returns at once if QbSdk reports the core as already
 * initialized. Otherwise it applies two loader settings, allows downloads without Wi-Fi, turns off
 * automatic X5 web view creation and resets the SDK. It then registers a listener that only logs
 * download and install codes and starts initX5Environment, whose callback logs whether the X5 core
 * loaded.
 */
package com.jk.office.util

import com.jk.office.base.BaseApp
import com.qxq.utils.QxqLogUtil
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener

object TBSUtil {
    fun initTBS() {
        if (QbSdk.isTbsCoreInited()) {
            QxqLogUtil.e("x5内核已经初始化")
            return;
        }
        val map: MutableMap<String, Any> = HashMap()
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)

        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.disableAutoCreateX5Webview();
        QbSdk.reset(BaseApp.context);

        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(code: Int) {
                QxqLogUtil.e("onDownloadFinish:   ${code}")

            }

            override fun onInstallFinish(code: Int) {
                QxqLogUtil.e("onInstallFinish:   ${code}")
            }

            override fun onDownloadProgress(code: Int) {
                QxqLogUtil.e("onDownloadProgress:   ${code}")
            }

        })
        QbSdk.initX5Environment(BaseApp.context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Loaded: Boolean) {
                if (isX5Loaded) {
                    //x5內核初始化完成时会调用该接口
                    QxqLogUtil.e("x5内核加载成功")
                } else {
                    QxqLogUtil.e("x5内核未加载成功")
                }

            }

            // Core-init completion is ignored, so the only logged result is the one from
            // onViewInitFinished.
            override fun onCoreInitFinished() {}

        })
    }
}
