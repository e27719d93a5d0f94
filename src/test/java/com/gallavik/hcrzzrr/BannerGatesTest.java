/*
 * Checks the gates that hold a closed banner back. A tap closes the shown banner and raises
 * banner_close_count. A show soon after is refused for too short an interval. A stored close count
 * of 10 refuses it as well.
 */
package com.gallavik.hcrzzrr;

import com.gallavik.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BannerGatesTest extends AppTestBase {

    @Test
    public void tapClosesBannerThenCloseIntervalAndCloseCountHoldItBack() {
        start("vivo");
        show(0);
        show(0);
        adOnScreen("Banner").performClick();
        idle(100);
        assertNull(adOnScreen("Banner"));
        assertEquals(1, SPUtils.getInt("banner_close_count", 0));

        show(0);
        assertTrue(logged("Banner show3.close Interval to short"));
        assertNull(adOnScreen("Banner"));
        // Moving the stored last show time 31 seconds into the past is expected to clear the close
        // interval gate.
        SPUtils.put("BANNER_SHOW_TIME", System.currentTimeMillis() - 31_000L);
        show(0);
        idle(1000);
        assertNotNull(adOnScreen("Banner"));

        hide(0);
        SPUtils.put("banner_close_count", 10);
        show(0);
        idle(1000);
        assertTrue(logged("Banner show3.close over close count."));
        assertNull(adOnScreen("Banner"));
    }
}
