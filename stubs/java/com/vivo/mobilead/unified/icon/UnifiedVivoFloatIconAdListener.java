/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.PlaceholderAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener extends PlaceholderAd.Listener {
    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();
}
