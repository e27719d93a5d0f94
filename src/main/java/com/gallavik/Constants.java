package com.gallavik;

public class Constants {
    /**
     * Cleared by AdSDK.init on a phone that is not vivo: no ad shows then.
     */
    public static boolean PREF_CAN_SHOW_AD = true;
}
