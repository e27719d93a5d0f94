/*
 * Sends the show_text_but control and checks the text button it produces: when it appears, its
 * label, colour and place, that it is shown only once, and that a tap on it opens an interstitial.
 */
package com.gallavik.hcrzzrr;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallavik.backstage.backstageControlMean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShowTextButTest extends AppTestBase {

    @Test
    public void codeGivesDelayPositionLabelAndColourOnceAndTapShowsInterstitial() {
        start("vivo");
        String label = activity.getResources().getStringArray(com.gallavik.R.array.text_but_labels)[3];
        String colour = activity.getResources().getStringArray(com.gallavik.R.array.text_but_colours)[4];
        // With code 1234 the button must still be hidden at 900 ms and present by 1100 ms, showing
        // label entry 3 in colour entry 4 at the top centre.
        backstageControlMean.ControlMean("show_text_but", "", 1234);
        idle(900);
        assertNull(adOnScreen(label));
        idle(200);
        View but = adOnScreen(label);
        assertNotNull(but);
        assertEquals(Color.parseColor(colour), ((TextView) but).getCurrentTextColor());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) but.getLayoutParams()).gravity);

        String otherLabel = activity.getResources().getStringArray(com.gallavik.R.array.text_but_labels)[5];
        // A second code would use label entry 5, but the button is shown only once, so no view
        // with that label appears even after two more seconds.
        backstageControlMean.ControlMean("show_text_but", "", 1567);
        idle(2_000);
        assertNull("shown once only", adOnScreen(otherLabel));

        // Tapping the first button must start an interstitial, which is seen through its show log.
        but.performClick();
        idle(100);
        assertTrue(logged("InterstitialAdHelper.onAdShow"));
    }
}
