// Stand-in for the maker's toast helper (com.jk.fufeicommon.utils): shows a short Toast.
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.widget.Toast;

public class FufeiCommonToastUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
