/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

/** A "Native" box that the app puts on screen itself; shown once it is attached. */
public class UnifiedVivoNativeExpressAd extends PlaceholderAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener, "Native", 0xFF2E7D32);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        showWhenAttached();
        listener.onAdReady(view);
    }
}
