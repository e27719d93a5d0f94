/*
 * Loads and shows a floating icon ad through UnifiedVivoFloatIconAd, and waits for AdSDK init
 * before loading. loadAd builds a new float ad whose listener records readiness in isLoaded and
 * passes events to the load listener and to the show listener stored by the latest showAd. showAd
 * shows at once when the ad is loaded; otherwise it starts one reload and sets needShow, and
 * onAdReady completes that show. loadFlag, needShow and mCodeId are static and shared by every
 * IconAd instance, while the float ad and the loaded flag belong to one instance.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class IconAd implements Ad {
    private final static String TAG = "IconAd.";
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    private static boolean isInitLogFirst = true;
    private static boolean loadFlag = true;
    private static boolean needShow;
    /**
     * Last id passed to loadAd by any instance; showAd reloads with it.
     */
    private static String mCodeId = "";
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    private ViewGroup mParent;
    private AdShowListener adShowListener;

    @Override
    public void loadAd(Activity activity, ViewGroup container, String id, AdLoadListener adLoadListener) {
        // Until AdSDK reports init, the call reschedules itself each second with the same
        // arguments and logs only the first wait; isInitLogFirst is re-armed once init has
        // happened. This instance's previous float ad is destroyed before the new one is created.
        // Exceptions are logged and not reported to the listener.
        try {
            mCodeId = id;
            if (!AdSDK.isInit()) {
                if (isInitLogFirst) {
                    LogUtils.d(TAG + "not init.");
                    isInitLogFirst = false;
                }
                ThreadUtils.runOnUiThreadDelayed(() -> loadAd(activity, container, id, adLoadListener), 1000);
                return;
            }
            isInitLogFirst = true;

            LogUtils.d(TAG + "load ad." + id);
            adParams = new AdParams.Builder(id).build();

            if (vivoFloatIconAd != null) {
                vivoFloatIconAd.destroy();
            }
            vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, new UnifiedVivoFloatIconAdListener() {
                @Override
                public void onAdReady() {
                    LogUtils.d(TAG + "onAdReady");
                    isLoaded.set(true);
                    if (adLoadListener != null) {
                        adLoadListener.onLoaded();
                    }
                    // This completes a show that was requested before the load finished, with the
                    // listener that show stored.
                    if (needShow) {
                        needShow = false;
                        showAd(activity, mParent, adShowListener);
                    }
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    LogUtils.d(TAG + "onAdFailed=" + vivoAdError.getMsg());
                    // Re-arms the reload so that a later showAd can try again.
                    loadFlag = true;
                    if (adLoadListener != null) {
                        adLoadListener.onError(vivoAdError.getMsg());
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtils.d(TAG + "onAdClick");
                    // A click destroys the ad and reports onClose, the same as the close callback.
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.d(TAG + "onAdShow");
                    // Cleared on show, so each float ad passes the isLoaded check in showAd only
                    // until it has been shown once.
                    isLoaded.set(false);
                    if (adShowListener != null) {
                        adShowListener.onShown();
                    }
                }

                @Override
                public void onAdClose() {
                    destroy();
                    if (adShowListener != null) {
                        adShowListener.onClose();
                    }
                }
            });
            vivoFloatIconAd.loadAd();
        } catch (Exception e) {
            LogUtils.d(TAG + "loadAd error,e=" + e);
        }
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

    /**
     * The container and listener are stored first, so onAdReady and the click and close callbacks
     * use them even when the show is deferred.
     */
    @Override
    public void showAd(Activity activity, ViewGroup container, AdShowListener adShowListener) {
        try {
            LogUtils.d(TAG + "showAd");
            mParent = container;
            this.adShowListener = adShowListener;
            if (!isLoaded()) {
                LogUtils.d(TAG + "is unloaded");
                // Only one reload is started per pending show. A successful show or a failed load
                // re-arms the flag.
                if (loadFlag) {
                    loadFlag = false;
                    needShow = true;
                    // The reload replaces the float icon ad on this same instance, with no load
                    // listener.
                    loadAd(activity, container, mCodeId, null);
                }
                return;
            }
            loadFlag = true;

            // This check comes after loadFlag is re-armed, so a finishing activity drops the show
            // without starting a reload.
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d(TAG + "is finishing or destroyed");
                return;
            }

            LogUtils.d(TAG + "start showAd");
            if (vivoFloatIconAd != null) {
                vivoFloatIconAd.showAd(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "ad show error:" + e);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, String id, AdShowListener adShowListener) {

    }

    /**
     * Chains load and show as FeedAd.loadAndShowAd does: a load success passes on onLoaded and
     * then calls showAd with the given container.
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
        return vivoFloatIconAd != null && isLoaded.get();
    }

    /**
     * Destroys the float ad but keeps both the reference and the loaded flag, then removes every
     * view from the container stored by the latest showAd.
     */
    @Override
    public void destroy() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
        if (mParent != null) {
            mParent.removeAllViews();
        }
    }
}
