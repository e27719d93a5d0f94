/*
 * Starts on a phone whose maker is not vivo. The test expects ad init to be refused and logged, no
 * banner, native, interstitial or icon to appear from their show cases, and a reward request to
 * answer false.
 */
package com.gallavik.hcrzzrr;

import com.gallavik.XlabHelper;
import com.gallavik.ad.AdSDK;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NotVivoTest extends AppTestBase {

    @Test
    public void noAdShowsOnAPhoneThatIsNotVivo() {
        start("Xiaomi");
        assertTrue(logged("phone is not vivo,ad error"));
        assertFalse(AdSDK.isInit());
        for (int showCase : new int[]{0, 0, 3, 6, 7, 11}) {
            show(showCase);
        }
        idle(1000);
        for (String word : new String[]{"Banner", "Native", "Icon"}) {
            assertNull(word, adOnScreen(word));
        }
        assertNull(openDialog());
        // The flag starts true, so a false proves the callback ran and answered false.
        boolean[] reward = {true};
        XlabHelper.showRewardVideoAd(b -> reward[0] = b, 1);
        assertFalse(reward[0]);
    }
}
