// Stand-in for the qxq utility library's log helper (com.qxq.utils): writes to Logcat at error level.
package com.qxq.utils;

import android.util.Log;

public class QxqLogUtil {

    private static final String TAG = "QxqLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
