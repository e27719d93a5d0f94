/*
 * Holds the ad slot ids that the ad helpers pass to vivo's AdParams, and reads string values from
 * the app's manifest meta-data. getId asks the package manager for this package's info with
 * GET_META_DATA. It needs the context that Xlab.onCreate sets. It gives an empty string for a
 * missing meta-data bundle, a missing key or an unknown package, and logs only the last.
 */
package com.gallavik;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gallavik.utils.LogUtils;

/**
 * Ad ids of this build, and the manifest's meta-data.
 */
public class Config {
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String AD_ID_BANNER = "YOUR_AD_ID_BANNER";
    public static final String AD_ID_NATIVE = "YOUR_AD_ID_NATIVE";
    public static final String AD_ID_INTERSTITIAL = "YOUR_AD_ID_INTERSTITIAL";
    public static final String AD_ID_REWARD_VIDEO = "YOUR_AD_ID_REWARD_VIDEO";
    public static final String AD_ID_ICON = "YOUR_AD_ID_ICON";

    /**
     * The manifest's meta-data value for key, or "" when it is not there.
     */
    public static String getId(String key) {
        try {
            ApplicationInfo info = Xlab.getContext().getPackageManager().getApplicationInfo(
                    Xlab.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; getString also gives null
            // when the key holds a value that is not a string.
            String value = info.metaData == null ? null : info.metaData.getString(key);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("Config.getId " + key + " error,e=" + e);
            return "";
        }
    }
}
