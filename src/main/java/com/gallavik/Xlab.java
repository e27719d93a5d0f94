package com.gallavik;

import android.app.Application;
import android.content.Context;

import com.gallavik.ad.AdSDK;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.SPUtils;

/**
 * The game's Application: keeps the app context, tracks the current activity, records the first
 * launch time and starts the ad SDK.
 */
public class Xlab extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // BannerAdHelper3 measures its after-launch gate from the first launch.
        if (SPUtils.getLong("app_launch", 0L) == 0L) {
            SPUtils.put("app_launch", System.currentTimeMillis());
        }
        AdSDK.initInApp(this);
        AdSDK.init(this);
    }
}
