package com.gallavik.ad;

/**
 * "FeedNative": the feed slot shows the native ad.
 */
public class FeedAdHelper5 {

    public static void showAd(int a, int b, int position, int type) {
        if (!AdUtils.canShowAd("FeedAdHelper5", "FeedNative")) {
            return;
        }
        NativeAdHelper.showAd(a, b, position, type);
    }
}
