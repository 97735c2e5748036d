// Stand-in for the maker's SDK entry point (com.jk.fufeicommon.utils): init only logs.
package com.jk.fufeicommon.utils;

import android.app.Application;

public class FufeiCommonUtil {

    public static void init(Application application, boolean debug) {
        FufeiCommonLogUtil.e("FufeiCommonUtil.init debug=" + debug);
    }
}
