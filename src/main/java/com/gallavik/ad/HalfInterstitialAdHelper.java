package com.gallavik.ad;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.gallavik.Xlab;
import com.gallavik.utils.LogUtils;

/**
 * A half-screen interstitial: the native ad in a box half the screen's size, in its centre.
 */
public class HalfInterstitialAdHelper {

    public static void showAd(boolean b, int type) {
        if (!AdUtils.canShowAd("HalfInterstitialAdHelper", "HalfInterstitialAd")) {
            return;
        }
        LogUtils.d("HalfInterstitialAdHelper.show,b=" + b);
        DisplayMetrics dm = Xlab.getContext().getResources().getDisplayMetrics();
        NativeAdHelper.showAd(new FrameLayout.LayoutParams(dm.widthPixels / 2, dm.heightPixels / 2, Gravity.CENTER), type);
    }
}
