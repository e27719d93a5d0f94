/*
 * Checks the argument rules and the scope of TimerAdTips.start. An inGame timer does nothing
 * outside the game scene. A slot needs a nonzero time and a number below nine, and it can run only
 * one timer at a time.
 */
package com.gallavik.hcrzzrr;

import com.gallavik.XlabHelper;
import com.gallavik.ad.TimerAdTips;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TimerAdTipsRulesTest extends AppTestBase {

    @Test
    public void inGameScopeShowsOnlyInTheGameScene() throws Exception {
        start("vivo");
        XlabHelper.inGameScene.set(false);
        // The arguments are the slot number, the time, the first ad, the second ad and the scope,
        // in that order, as the logs in the second test confirm.
        TimerAdTips.start(2, 1, "Inter", "none", "inGame");
        idle(1_100);
        waitUntil(() -> logged("TimerAdTips.start success"), 5);
        idle(100);
        // While the scene flag is false, the started timer must not even load an interstitial.
        assertFalse(logged("InterstitialAdHelper.load"));
        XlabHelper.inGameScene.set(true);
        waitUntil(() -> logged("InterstitialAdHelper.onAdShow"), 5);
    }

    @Test
    public void slotsNeedTimeNumberBelowNineAndStartOnce() {
        start("vivo");
        TimerAdTips.start(5, 0, "Inter", "banner", "all");
        assertTrue(logged("TimerAdTips.time is 0 time"));
        TimerAdTips.start(9, 1, "Inter", "banner", "all");
        assertTrue(logged("TimerAdTips.num need < 9, num is 9"));
        TimerAdTips.start(5, 1000, "Inter", "banner", "all");
        assertTrue(logged("TimerAdTips.run,num=5"));
        // Starting slot 5 again while it is running is refused and logged.
        TimerAdTips.start(5, 1000, "Inter", "banner", "all");
        assertTrue(logged("TimerAdTips.5 is running"));
    }
}
