/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

/** A "Banner" box that the app puts on screen itself; shown once it is attached. */
public class UnifiedVivoBannerAd extends PlaceholderAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener, "Banner", 0xFF1565C0);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        showWhenAttached();
        listener.onAdReady(view);
    }
}
