/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.reward;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdShow();

    /** The video was watched: the player earns the reward. */
    void onRewardVerify();

    void onAdClose();
}
