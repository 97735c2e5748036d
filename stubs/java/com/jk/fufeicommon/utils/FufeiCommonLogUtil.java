// Stand-in for the maker's log helper (com.jk.fufeicommon.utils): writes to Logcat at error level.
package com.jk.fufeicommon.utils;

import android.util.Log;

public class FufeiCommonLogUtil {

    public static void e(String msg) {
        Log.e("FufeiCommon", String.valueOf(msg));
    }
}
