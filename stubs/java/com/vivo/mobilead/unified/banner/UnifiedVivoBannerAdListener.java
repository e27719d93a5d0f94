/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoBannerAdListener extends PlaceholderAd.Listener {
    /** adView is the ad, for the app to put on screen. */
    void onAdReady(View adView);
}
