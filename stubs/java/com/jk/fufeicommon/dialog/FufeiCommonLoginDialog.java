// Stand-in for the maker's sign-in (com.jk.fufeicommon.dialog): signs a user in locally at once,
// storing a name and a token (FufeiCommonDataUtil.getJWT), and posts LOGIN_SUCCESS; logout clears
// them and posts LOGOUT.
package com.jk.fufeicommon.dialog;

import android.content.Context;

import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.utils.FufeiCommonLogUtil;
import com.jk.fufeicommon.utils.FufeiCommonToastUtil;
import com.jk.fufeicommon.utils.Storage;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class FufeiCommonLoginDialog {

    public static void launchActivity(Context context) {
        launchActivity(context, "");
    }

    public static void launchActivity(Context context, String from) {
        String token = UUID.randomUUID().toString();
        Storage.saveString(context, FufeiCommonDataUtil.KEY_JWT, token);
        Storage.saveString(context, FufeiCommonDataUtil.KEY_USER_NAME, "用户" + token.substring(0, 4));
        FufeiCommonLogUtil.e("login from " + from);
        FufeiCommonToastUtil.toast(context, "登录成功");
        EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.LOGIN_SUCCESS));
    }

    public static void logout(Context context) {
        Storage.saveString(context, FufeiCommonDataUtil.KEY_JWT, "");
        Storage.saveString(context, FufeiCommonDataUtil.KEY_USER_NAME, "");
        EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.LOGOUT));
    }
}
