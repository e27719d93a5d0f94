package com.gallavik.ad;

import com.gallavik.Constants;
import com.gallavik.utils.LogUtils;

public class AdUtils {
    /**
     * False once AdSDK has switched ads off for this phone.
     */
    public static boolean canShowAd(String helper, String adName) {
        if (!Constants.PREF_CAN_SHOW_AD) {
            LogUtils.e(helper + "." + adName + " can not show ad");
            return false;
        }
        return true;
    }
}
