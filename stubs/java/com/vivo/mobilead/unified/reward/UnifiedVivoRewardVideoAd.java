/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAd;

/**
 * A purple "Reward" box over the whole activity. A tap is a watched video: the reward, then the
 * close. Back closes it without the reward.
 */
public class UnifiedVivoRewardVideoAd extends PlaceholderAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener, "Reward", 0xFF6A1B9A);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        showFullScreen();
    }

    @Override
    protected void tap() {
        listener.onRewardVerify();
        super.tap();
    }

    @Override
    protected void ready() {
        listener.onAdReady();
    }
}
