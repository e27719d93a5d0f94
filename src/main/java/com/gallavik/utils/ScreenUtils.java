/*
 * Display width in pixels, from the context's display metrics.
 */
package com.gallavik.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getAppScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
