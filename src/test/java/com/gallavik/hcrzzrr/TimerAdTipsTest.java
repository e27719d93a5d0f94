/*
 * Drives TimerAdTips through the timer_ad_tips control JSON. A complete timer0 entry with a
 * one-second time shows an interstitial and then a banner. An entry without num is logged as a
 * NumberFormatException, and no timer runs.
 */
package com.gallavik.hcrzzrr;

import com.gallavik.backstage.backstageControlMean;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TimerAdTipsTest extends AppTestBase {

    @Test
    public void timerShowsInterstitialThenBannerEachSecond() throws Exception {
        start("vivo");
        backstageControlMean.ControlMean("timer_ad_tips",
                "{\"timer0\":{\"num\":0,\"time\":1,\"ad1\":\"Inter\",\"ad2\":\"banner\",\"scope\":\"all\"}}", 0);
        idle(1_100);
        waitUntil(() -> logged("InterstitialAdHelper.onAdShow"), 5);
        // The banner follows the interstitial and is given up to six seconds to appear.
        waitUntil(() -> adOnScreen("Banner") != null, 6);
    }

    @Test
    public void timerWithoutNumberIsLoggedNotThrown() {
        start("vivo");
        backstageControlMean.ControlMean("timer_ad_tips", "{\"timer0\":{\"time\":1,\"ad1\":\"Inter\"}}", 0);
        idle(200);
        assertTrue(logged("NumberFormatException"));
        assertFalse(logged("TimerAdTips.run"));
    }
}
