/*
 * Loads a vivo interstitial with the interstitial id on the resumed activity and shows it from
 * onAdReady; nothing is kept after the call, and close only logs. A call is dropped when ads are
 * off or the activity is null or finishing.
 */
package com.gallavik.ad;

import android.app.Activity;

import com.gallavik.Config;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * vivo's interstitial: loaded and shown at once on the current activity.
 */
public class InterstitialAdHelper {

    private static final String TAG = "InterstitialAdHelper.";
    /**
     * The type codes are only logged by this helper.
     */
    public static final int TYPE_GAME = 0;
    public static final int TYPE_TIMER = 1;

    public static void showAd(boolean b, int type) {
        if (!AdUtils.canShowAd("InterstitialAdHelper", "InterstitialAd")) {
            return;
        }
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        // isFinishing keeps the ad off an activity that is already closing.
        if (activity == null || activity.isFinishing()) {
            LogUtils.d(TAG + "currentActivity is null or finishing");
            return;
        }
        LogUtils.d(TAG + "load,b=" + b + ",type=" + type);
        // The one-element array lets the listener reach the ad created in the same statement,
        // which a captured local could not yet hold.
        UnifiedVivoInterstitialAd[] ad = new UnifiedVivoInterstitialAd[1];
        ad[0] = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(Config.AD_ID_INTERSTITIAL).build(),
                new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        LogUtils.d(TAG + "onAdReady");
                        // Shown as soon as it is loaded, on the activity given to the constructor.
                        ad[0].showAd();
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d(TAG + "onAdShow");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d(TAG + "onAdClose");
                    }
                });
        ad[0].loadAd();
    }
}
