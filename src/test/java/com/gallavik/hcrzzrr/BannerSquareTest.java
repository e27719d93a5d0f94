package com.gallavik.hcrzzrr;

import android.view.Gravity;

import com.gallavik.utils.SizeUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BannerSquareTest extends AppTestBase {

    @Test
    public void bannerShowsAtBottomTopAndMovedThenHides() {
        start("vivo");
        show(0);
        assertNull("the first show only arms the banner", adOnScreen("Banner"));
        show(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, placeOf("Banner").gravity);
        assertFalse(logged("Banner show3. Refresh"));
        idle(10_000);
        assertTrue("a shown banner arms its timed refresh", logged("Banner show3. Refresh"));
        show(1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, placeOf("Banner").gravity);
        show(2);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, placeOf("Banner").gravity);
        assertEquals(SizeUtils.dp2px(100), placeOf("Banner").topMargin);
        hide(0);
        assertNull(adOnScreen("Banner"));
    }

    @Test
    public void squareAdShowsAndHides() {
        start("vivo");
        show(11);
        assertNotNull(adOnScreen("Icon"));
        hide(2);
        assertNull(adOnScreen("Icon"));
    }
}
