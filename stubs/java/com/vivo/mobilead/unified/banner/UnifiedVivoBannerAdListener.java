/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.banner;

import android.view.View;

public interface UnifiedVivoBannerAdListener {
    /** adView is the ad, for the app to put on screen. */
    void onAdReady(View adView);

    void onAdShow();

    void onAdClose();
}
