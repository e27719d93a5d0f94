package com.gallavik.ad;

import com.gallavik.utils.SPUtils;

/**
 * The banner's gates, as the remote config stores them.
 */
public class AdConstants {
    /** Seconds after the first launch before a banner may show. */
    public static int getBannerShowAfterLaunchInterval() {
        return SPUtils.getInt("banner_show_after_launch", 0);
    }

    /** Closes after which the banner no longer shows. */
    public static int getBannerDoNotShowAfterCloseCount() {
        return SPUtils.getInt("banner_close_max", 10);
    }

    /** Seconds after a close before a banner may show again. */
    public static int getBannerShowAfterCloseInterval() {
        return SPUtils.getInt("banner_close_interval", 30);
    }
}
