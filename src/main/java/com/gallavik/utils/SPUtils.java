/*
 * Reads and writes ints and longs in the private "xlab" preferences file, which is fetched from
 * the app context on each call. Writes use apply, so they reach disk in the background, while
 * later reads in the same process already see the new value.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallavik.Xlab;

/**
 * The app's settings, where the remote config and the ad helpers keep their values.
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return Xlab.getContext().getSharedPreferences("xlab", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
