/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

/** A small red "Icon" box floating at the right edge of the activity. */
public class UnifiedVivoFloatIconAd extends PlaceholderAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params, listener, "Icon", 0xFFC62828);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(view, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    @Override
    protected void ready() {
        listener.onAdReady();
    }
}
