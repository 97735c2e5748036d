// Stand-in for the maker's keep-alive / statistics SDK (com.jess.statisticslib): logs the call only.
package com.jess.statisticslib.keepalive;

import android.app.Application;
import android.util.Log;

public class JkKeepAliveManager {

    public static void initTjConfig(Application application, String soft, String channel) {
        Log.i("JkKeepAliveManager", "initTjConfig " + soft + " " + channel);
    }
}
