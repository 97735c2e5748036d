// Stand-in for the maker's account/config data (com.jk.fufeicommon.utils): reads what the sign-in
// stand-in stores. The billing stand-in never sells VIP, so there is no VIP end date and no renewing
// user; its (unpaying) pay environment is always ready and the limited-time offer is always on.
package com.jk.fufeicommon.utils;

import android.content.Context;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import java.util.List;

public class FufeiCommonDataUtil {

    public static final String KEY_JWT = "fufeicommon_jwt";
    public static final String KEY_USER_NAME = "fufeicommon_user_name";

    private static List<FufeiCommonPlanBean.PlanData> planList;

    public static String getJWT(Context context) {
        return Storage.getString(context, KEY_JWT);
    }

    public static String getUserName(Context context) {
        return Storage.getString(context, KEY_USER_NAME);
    }

    public static String getUserAvatar(Context context) {
        return "";
    }

    public static String getUserVIPEndDate(Context context) {
        return "";
    }

    public static boolean getUserIsRenew(Context context) {
        return false;
    }

    public static boolean getTimeLimitIndexPay(Context context) {
        return true;
    }

    public static int getHuaweiIsEnvReady(Context context) {
        return 1;
    }

    /** The plans FufeiCommonHttpRequest.getPlanList last loaded, or null before that. */
    public static List<FufeiCommonPlanBean.PlanData> getPlanList(Context context) {
        return planList;
    }

    public static void savePlanList(List<FufeiCommonPlanBean.PlanData> list) {
        planList = list;
    }
}
