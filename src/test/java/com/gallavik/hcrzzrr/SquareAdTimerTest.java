/*
 * Runs SquareAdTimer with a six-second period and counts its tick and icon-show logs. The counts
 * show how the stored feed_refresh_square and square_show_distance values, together with the game
 * scene flag, gate each show.
 */
package com.gallavik.hcrzzrr;

import android.view.Gravity;

import com.gallavik.XlabHelper;
import com.gallavik.ad.SquareAdTimer;
import com.gallavik.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SquareAdTimerTest extends AppTestBase {

    private static final String TICK = "SquareAdTimer.start success.";
    private static final String SHOWN = "IconAd.onAdShow";

    @Test
    public void squareAdShowsEverySixSecondsWithinItsScope() throws Exception {
        start("vivo");
        // With -1 stored the timer logs a refusal, and seven seconds pass without any icon being
        // shown.
        SPUtils.put("feed_refresh_square", -1);
        SquareAdTimer.start(6, Gravity.END, "loc");
        assertTrue(logged("SquareAdTimer.is -1"));
        idle(7_000);
        assertEquals(0, logCount(SHOWN));

        SPUtils.put("feed_refresh_square", 0);
        SquareAdTimer.start(6, Gravity.END, "loc");
        idle(6_200);
        // The first tick after the six-second period must give exactly one icon show.
        waitUntil(() -> logCount(TICK) == 1, 10);
        idle(100);
        assertEquals(1, logCount(SHOWN));

        // 3: only outside the game scene
        SPUtils.put("square_show_distance", 3);
        // With distance 3 and the game scene flag true, the second tick skips the show and the
        // count stays at one.
        XlabHelper.inGameScene.set(true);
        waitUntil(() -> logCount(TICK) == 2, 10);
        idle(100);
        assertEquals(1, logCount(SHOWN));

        // 2: only in the game scene
        SPUtils.put("square_show_distance", 2);
        // The scene flag stays true, so under distance 2 the third tick shows the icon and the
        // count becomes two.
        waitUntil(() -> logCount(TICK) == 3, 10);
        idle(100);
        assertEquals(2, logCount(SHOWN));
    }
}
