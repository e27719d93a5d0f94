/*
 * Drives banner and square icon ads through the activity's show and hide cases and checks where
 * each one lands. Show case 0 needs two calls before a banner appears. Cases 1 and 2 move it to
 * the top, case 2 with a 100 dp top margin. Case 11 shows the icon, and hide cases 0 and 2 remove
 * the banner and the icon. Further tests check that an armed banner follows the game to a new
 * activity and that a second icon show replaces the first.
 */
package com.gallavik.hcrzzrr;

import android.view.Gravity;
import android.view.View;

import com.gallavik.ad.AdShowListener;
import com.gallavik.ad.IconAd;
import com.gallavik.utils.SizeUtils;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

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
        // The refresh log was absent right after the show and is expected only once ten seconds of
        // idle time have passed.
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

    @Test
    public void bannerFollowsTheGameToANewActivity() {
        start("vivo");
        show(0);
        show(0);
        assertNotNull(adOnScreen("Banner"));
        // On the second activity a single case 0 show is enough, unlike the two the first activity
        // needed.
        start("vivo");
        show(0);
        assertNotNull("the banner is on the new activity", adOnScreen("Banner"));
    }

    @Test
    public void iconShownAgainReplacesTheOldOneAndTellsTheListener() {
        start("vivo");
        IconAd icon = new IconAd();
        // The test only checks that an icon view appears, so every argument after the activity and
        // the id is null.
        icon.loadAndShowAd(activity, "icon", null, null, null);
        idle(100);
        View first = adOnScreen("Icon");
        assertNotNull(first);
        AtomicBoolean shown = new AtomicBoolean();
        icon.showAd(activity, null, new AdShowListener() {
            public void onShown() {
                shown.set(true);
            }

            public void onClose() {
            }

            public void onRewarded() {
            }

            public void onError(String e) {
            }
        });
        idle(100);
        assertTrue("a show that waited for its load reports onShown", shown.get());
        // A view taken out of the layout has no parent, so a null parent shows that the first icon
        // was removed.
        assertNull("the old icon is released", first.getParent());
        assertNotNull(adOnScreen("Icon"));
    }
}
