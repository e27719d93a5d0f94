/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.PlaceholderAd;

public interface UnifiedVivoRewardVideoAdListener extends PlaceholderAd.Listener {
    void onAdReady();

    /** The video was watched: the player earns the reward. */
    void onRewardVerify();
}
