/*
 * Loads a vivo banner with the given id and keeps the view that onAdReady hands back; showAd then
 * makes that view the container's only child. loadAndShowAd chains the two by calling showAd from
 * its load listener. Show and close events go to the listener from the last showAd that passed the
 * load check, so events that arrive before such a show are dropped.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gallavik.utils.LogUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Wraps vivo's banner: showAd puts the loaded banner view into the container.
 */
public class BannerAd implements Ad {
    private final static String TAG = "BannerAd.";
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Non-null from onAdReady until destroy; isLoaded reads it.
     */
    private View adView;
    private AdShowListener adShowListener;

    @Override
    public void loadAd(Activity activity, ViewGroup container, String id, AdLoadListener adLoadListener) {
        LogUtils.d(TAG + "load ad." + id);
        vivoBannerAd = new UnifiedVivoBannerAd(activity, new AdParams.Builder(id).build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                LogUtils.d(TAG + "onAdReady");
                adView = view;
                // The load listener must be non-null, because it is called without a check.
                adLoadListener.onLoaded();
            }

            @Override
            public void onAdShow() {
                LogUtils.d(TAG + "onAdShow");
                if (adShowListener != null) {
                    adShowListener.onShown();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.d(TAG + "onAdClose");
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            }
        });
        vivoBannerAd.loadAd();
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, AdShowListener adShowListener) {
        if (!isLoaded()) {
            // Fails without storing the listener, so later banner events don't reach it.
            adShowListener.onError("banner is not loaded");
            return;
        }
        this.adShowListener = adShowListener;
        // Clearing the container first means repeated shows leave a single banner view in it.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void showAd(Activity activity, ViewGroup container, String id, AdShowListener adShowListener) {
        // The id is ignored: the banner loaded earlier, with its own id, is the one shown.
        showAd(activity, container, adShowListener);
    }

    @Override
    public void loadAndShowAd(Activity activity, String id, ViewGroup container, AdLoadListener adLoadListener, AdShowListener adShowListener) {
        loadAd(activity, container, id, new AdLoadListener() {
            @Override
            public void onLoaded() {
                adLoadListener.onLoaded();
                // The caller's load listener hears about the load before the view is placed.
                showAd(activity, container, adShowListener);
            }

            @Override
            public void onError(String e) {
                adLoadListener.onError(e);
            }

            @Override
            public void onTimeout() {
                adLoadListener.onTimeout();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return adView != null;
    }

    @Override
    public void destroy() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        // Clearing adView turns isLoaded false, so a later showAd reports an error; the show
        // listener is kept.
        adView = null;
    }
}
