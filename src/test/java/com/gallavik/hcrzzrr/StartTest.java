/*
 * Checks a vivo start. MainActivity must be the manifest's launcher, the ad SDK must be
 * initialised, and the framework label must show the supported ABIs. Sign-in and the real-name
 * check must be logged, and the anti-addiction tip must be the latest toast.
 */
package com.gallavik.hcrzzrr;

import android.os.Build;
import android.widget.TextView;

import com.gallavik.ad.AdSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void startsOnVivoWithSignInAndHealthTip() {
        start("vivo");
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertTrue(AdSDK.isInit());
        // Arrays.toString gives the bracketed, comma-separated form that the label is expected to
        // hold.
        assertEquals(Arrays.toString(Build.SUPPORTED_ABIS),
                ((TextView) activity.findViewById(R.id.tv_framework)).getText().toString());
        assertTrue(logged("PromoSDK.login success"));
        assertTrue(logged("authentication done"));
        assertEquals(activity.getString(com.gallavik.R.string.anti_addiction_tips), ShadowToast.getTextOfLatestToast());
    }
}
