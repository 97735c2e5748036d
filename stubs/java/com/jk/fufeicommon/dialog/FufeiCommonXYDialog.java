// Stand-in for the maker's privacy-consent dialog (com.jk.fufeicommon.dialog): an AlertDialog whose
// buttons call XYDialogCallback.exit() (decline) or yes() (agree).
package com.jk.fufeicommon.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class FufeiCommonXYDialog {

    public interface XYDialogCallback {
        void exit();

        void yes();
    }

    private final Context context;
    private XYDialogCallback callBack;

    public FufeiCommonXYDialog(Context context) {
        this.context = context;
    }

    public FufeiCommonXYDialog setCallBack(XYDialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setNegativeButton("不同意并退出", (dialog, which) -> {
                    if (callBack != null) callBack.exit();
                })
                .setPositiveButton("同意", (dialog, which) -> {
                    if (callBack != null) callBack.yes();
                })
                .show();
    }
}
