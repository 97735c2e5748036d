// Stand-in for the maker's analytics SDK (com.app.statistics): logs the calls and sends nothing.
package com.app.statistics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppStatistics {

    private static final String TAG = "AppStatistics";

    public static void init(Application application, String soft, String channel, boolean debug) {
        Log.i(TAG, "init " + soft + " " + channel);
    }

    public static void statistics(Context context, String node, String event) {
        Log.i(TAG, node + " " + event);
    }
}
