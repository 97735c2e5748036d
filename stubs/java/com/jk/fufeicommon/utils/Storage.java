// Stand-in for the maker's key-value store (com.jk.fufeicommon.utils): SharedPreferences.
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("fufeicommon_storage", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }
}
