/*
 * Wraps an IconAd behind the Ad interface and picks its behavior by an int type set with setType.
 * loadAd always creates a fresh IconAd and hands the load to it, while showAd hands over only for
 * type PLAN_B. isLoaded and destroy delegate to the current IconAd. loadAndShowAd chains load and
 * show through a wrapping listener.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.gallavik.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class FeedAd implements Ad {
    private final static String TAG = "Oppo FeedAd.";
    private final AtomicBoolean isLoaded = new AtomicBoolean();

    /**
     * Type codes for setType; within this class only TYPE_FEED_SPECIAL_AD_PLAN_B changes what
     * showAd does.
     */
    public static final int TYPE_FEED_AD = 0;
    public static final int TYPE_FEED_INTERSTITIAL_AD = 1;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_A = 2;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_B = 3;//方形icon feed流广告
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_C = 4;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_D = 5;

    private static boolean isInitLogFirst = true;
    private int type;
    private static long AdLoadLastTime;
    private static int AdLoadCd = 30000;
    private static boolean isFirstShowFrequentlyLog = true;
    private static boolean isFirstLoad = true;
    private ViewGroup mParent;

    public void setType(int type) {
        LogUtils.d(TAG + "setType=" + type);
        this.type = type;
    }

    /**
     * Each loadAd destroys this and replaces it with a new IconAd.
     */
    IconAd iconAd;

    /**
     * The previous icon ad is destroyed first, so its float ad is released and its stored
     * container emptied before the replacement loads.
     */
    @Override
    public void loadAd(Activity activity, ViewGroup container, String id, AdLoadListener adLoadListener) {
        if (iconAd != null) {
            iconAd.destroy();
        }
        iconAd = new IconAd();
        iconAd.loadAd(activity, container, id, adLoadListener);
    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void showAd(Activity activity, ViewGroup container, AdShowListener adShowListener) {
        showAd(activity, container, "_default_", adShowListener);
    }

    /**
     * A finishing or destroyed activity gets onError instead of a show. For any type other than
     * PLAN_B the method returns without calling the listener. PLAN_B needs loadAd to have run
     * first, because iconAd is created only there.
     */
    @Override
    public void showAd(Activity activity, ViewGroup container, String id, AdShowListener adShowListener) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            LogUtils.d(TAG + "show.activity is finishing");
            if (adShowListener != null) {
                adShowListener.onError("activity is finishing");
            }
            return;
        }

        if (type == TYPE_FEED_SPECIAL_AD_PLAN_B) {
            LogUtils.d(TAG + "Show feed plan B");
            iconAd.showAd(activity, container, adShowListener);
            return;
        }
    }

    /**
     * The show starts right after the load succeeds; a timeout is not passed on to adLoadListener.
     */
    @Override
    public void loadAndShowAd(Activity activity, String id, ViewGroup container, AdLoadListener adLoadListener, AdShowListener adShowListener) {
        loadAd(activity, container, id, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
                showAd(activity, container, adShowListener);
            }

            @Override
            public void onError(String s) {
                if (adLoadListener != null) {
                    adLoadListener.onError(s);
                }
            }

            @Override
            public void onTimeout() {
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return iconAd != null && iconAd.isLoaded();

    }

    @Override
    public void destroy() {
        LogUtils.d(TAG + "destroy");
        if (iconAd != null) {
            iconAd.destroy();
        }
    }
}
