/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

/** An orange "AD" box over the whole activity. */
public class UnifiedVivoInterstitialAd extends PlaceholderAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener, "AD", 0xFFEF6C00);
        this.listener = listener;
    }

    public void showAd() {
        showFullScreen();
    }

    @Override
    protected void ready() {
        listener.onAdReady();
    }
}
