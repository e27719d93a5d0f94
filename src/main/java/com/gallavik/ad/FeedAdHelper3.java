/*
 * Shows the icon ad as a FeedAd of type TYPE_FEED_SPECIAL_AD_PLAN_B on the resumed activity,
 * keeping one instance in a static field. showAd checks the ad switch and the activity, destroys
 * the previous ad through hideAd, and then loads and shows with the icon id. It passes null for
 * the container and for both listeners.
 */
package com.gallavik.ad;

import android.app.Activity;

import com.gallavik.Config;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;

/**
 * The square icon ad: a FeedAd of type TYPE_FEED_SPECIAL_AD_PLAN_B. Each show replaces the one
 * before it.
 */
public class FeedAdHelper3 {

    private static final String TAG = "FeedAdHelper3.";
    private static FeedAd mAd;

    public static void showAd(int gravity, int x, int y, int position, String location, boolean isRefresh) {
        if (!AdUtils.canShowAd("FeedAdHelper3", "FeedAd")) {
            return;
        }
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (activity == null) {
            LogUtils.d(TAG + "currentActivity is null");
            return;
        }
        // gravity, x, y, position, location and isRefresh reach only this log line.
        LogUtils.d(TAG + "show,gravity=" + gravity + ",x=" + x + ",y=" + y + ",position=" + position
                + ",location=" + location + ",isRefresh=" + isRefresh);
        // Destroys any earlier ad first, so at most one is alive.
        hideAd();
        mAd = new FeedAd();
        mAd.setType(FeedAd.TYPE_FEED_SPECIAL_AD_PLAN_B);
        mAd.loadAndShowAd(activity, Config.AD_ID_ICON, null, null, null);
    }

    public static void hideAd() {
        if (mAd != null) {
            mAd.destroy();
            // Nulled so that a second hideAd does nothing.
            mAd = null;
        }
    }
}
