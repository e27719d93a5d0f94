/*
 * Covers native, interstitial and reward video ads through show cases 3 to 10 and the test-01
 * button. Native cases 3 to 5 place the ad at the bottom, at the top and in a 200 by 320 dp box.
 * Case 7 centres it at half the content width. Each ad dialog must close when its label is tapped.
 * A watched reward video rewards and is followed by an interstitial, while a back press rewards
 * nothing.
 */
package com.gallavik.hcrzzrr;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.gallavik.XlabHelper;
import com.gallavik.utils.SizeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NativeInterstitialRewardTest extends AppTestBase {

    @Test
    public void nativeShowsAtBottomTopAndInABoxThenHides() {
        start("vivo");
        show(3);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, placeOf("Native").gravity);
        show(4);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, placeOf("Native").gravity);
        show(5);
        assertEquals(SizeUtils.dp2px(200), placeOf("Native").width);
        assertEquals(SizeUtils.dp2px(320), placeOf("Native").height);
        hide(1);
        assertNull(adOnScreen("Native"));
    }

    @Test
    public void interstitialFromSpinnerAndTest01ClosesOnTap() {
        start("vivo");
        show(6);
        tapAd("AD");
        assertNull(openDialog());
        click(R.id.btn_test_01);
        tapAd("AD");
        assertNull(openDialog());
    }

    @Test
    public void halfInterstitialTakesHalfTheScreen() {
        start("vivo");
        show(7);
        View content = activity.findViewById(android.R.id.content);
        assertEquals(Gravity.CENTER, placeOf("Native").gravity);
        // Half width uses integer division, so a content width of 1080 gives 540 and one of 1081
        // also gives 540.
        assertEquals(content.getWidth() / 2, placeOf("Native").width);
    }

    @Test
    public void rewardVideoRewardsAWatchAndNotABackThenInterstitialFollows() {
        start("vivo");
        show(9);
        tapAd("Reward");
        assertTrue(logged("show reward video ad result=true"));
        // Twenty seconds of idle time after the reward let the following interstitial, labelled
        // AD, open its dialog.
        idle(20_000);
        assertNotNull(find(openDialog().getWindow().getDecorView(), "AD"));
        tapAd("AD");

        show(10);
        // Backing out of the reward dialog instead of tapping it must report false and leave no
        // dialog open.
        openDialog().onBackPressed();
        idle(100);
        assertTrue(logged("show reward video ad result=false"));
        assertNull(openDialog());
    }

    @Test
    public void fullScreenImageShowsToastAndRewardsThePendingRequest() {
        start("vivo");
        boolean[] reward = {false};
        // The reward request is made before case 8. The full-screen image case has no ad and only
        // shows a toast, yet it still answers the pending request with true.
        XlabHelper.showRewardVideoAd(b -> reward[0] = b, 1);
        show(8);
        assertEquals("暂时没有 全屏图片广告", ShadowToast.getTextOfLatestToast());
        assertTrue(reward[0]);
    }

    /**
     * Needs a dialog already open. It taps the view found by word inside that dialog and fails
     * unless the dialog has closed 100 ms later.
     */
    private void tapAd(String word) {
        Dialog dialog = openDialog();
        assertNotNull(word + " is open", dialog);
        find(dialog.getWindow().getDecorView(), word).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }
}
