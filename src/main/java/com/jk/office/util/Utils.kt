package com.jk.office.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.jk.office.db.bean.CollectBean
import com.jk.office.ui.activity.VipPaymentActivity

object Utils {

    /**
     * The "isVip" flag the app stores after the login check and a payment.
     */
    fun isVip(context: Context): Boolean {
        return Storage.getBoolean(context, "isVip")
    }

    /**
     * Signed in when the sign-in has left a token.
     */
    fun isLogin(context: Context): Boolean {
        return !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context))
    }

    /**
     * Not signed in: the login. Signed in but not VIP: the payment screen. VIP: block.
     */
    fun loginAndVipJudgement(context: Context, from: String, block: () -> Unit) {
        if (!isLogin(context)) {
            gotoLogin(context, from)
        } else if (!isVip(context)) {
            context.startActivity(Intent(context, VipPaymentActivity::class.java))
        } else {
            block()
        }
    }

    fun gotoLogin(context: Context, from: String) {
        FufeiCommonLoginDialog.launchActivity(context, from)
    }

    /**
     * The manifest's application meta-data value for key, "" when it has none.
     */
    fun getManifestPlaceholders(context: Context, key: String): String {
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /**
     * The collected templates of one type, in stored order.
     */
    fun getFilterList(list: List<CollectBean>, type: String): MutableList<CollectBean> {
        return list.filter { it.mType == type }.toMutableList()
    }
}
