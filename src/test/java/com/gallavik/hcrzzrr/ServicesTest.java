/*
 * Checks the activity's buttons that are not ads: sign-in, pay, exit and back, analytics events,
 * copying the device id, the crash button and the test-02 tips dialog. Each test starts the
 * activity on vivo. It then reads the log, the Analytics event list, the clipboard, the latest
 * toast or the open dialog to see the result.
 */
package com.gallavik.hcrzzrr;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;

import com.gallavik.ui.game.Tips02;
import com.stub.analytics.Analytics;
import com.stub.channel.ChannelSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ServicesTest extends AppTestBase {

    @Test
    public void loginSignsInWithTheChannel() {
        start("vivo");
        // Counting before and after the tap separates this sign-in from the one already logged at
        // start.
        long signIns = logCount("PromoSDK.login success");
        click(R.id.btn_login);
        assertEquals(signIns + 1, logCount("PromoSDK.login success"));
    }

    @Test
    public void payHandsOnTheBillingResult() {
        start("vivo");
        // ChannelSDK answers pay with its static paid flag, which starts false, and the app logs
        // that answer.
        click(R.id.btn_pay);
        assertTrue(logged("pay result=false"));
        ChannelSDK.setPaid(true);
        click(R.id.btn_pay);
        // The static flag is reset right after the click so it does not carry into other tests in
        // the same run.
        ChannelSDK.setPaid(false);
        assertTrue(logged("pay result=true"));
    }

    @Test
    public void exitAndBackFinishTheActivity() {
        start("vivo");
        click(R.id.btn_exit);
        assertTrue(activity.isFinishing());
        // A fresh MainActivity is built because the first one is already finishing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventButtonsReachAnalytics() {
        start("vivo");
        click(R.id.btn_event_register);
        click(R.id.btn_event_purchase);
        click(R.id.btn_event_custom);
        // Each event is recorded as its name followed by the map's toString, so an empty map
        // appears as {}.
        assertEquals(Arrays.asList("register{}", "purchase{}", "OPEN_GAME{USER=TOM}"), Analytics.getEvents());
    }

    @Test
    public void copyButtonCopiesTheSecureAndroidId() {
        start("vivo");
        // The id is written after start and before the tap, so the button must read it at click
        // time.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0d41a7e3c8");
        click(R.id.btn_get_and_copy_android);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5f2b9c0d41a7e3c8", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Android id已复制：5f2b9c0d41a7e3c8", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashThrows() {
        start("vivo");
        // The exception escapes performClick on the test thread, where assertThrows catches it.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> activity.findViewById(R.id.btn_crash).performClick());
        assertEquals("hello", e.getMessage());
    }

    @Test
    public void test02OpensTips02AndOkClosesIt() {
        start("vivo");
        click(R.id.btn_test_02);
        Dialog dialog = openDialog();
        assertTrue(dialog instanceof Tips02);
        // but_ok comes from the library's R class, not the app's.
        dialog.findViewById(com.gallavik.R.id.but_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
