package com.gallavik.hcrzzrr;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does (Xlab, then MainActivity) and taps through it. Each test class
 * runs in a JVM of its own (surefire's reuseForks=false), since the app keeps state in statics.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {

    protected MainActivity activity;

    protected MainActivity start(String manufacturer) {
        ShadowBuild.setManufacturer(manufacturer);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /** Picks a case of the show (or hide) spinner and clicks its button, at a person's pace. */
    protected void show(int showCase) {
        pick(R.id.spinner_show, showCase, R.id.btn_show);
    }

    protected void hide(int hideCase) {
        pick(R.id.spinner_hide, hideCase, R.id.btn_hide);
    }

    private void pick(int spinner, int position, int button) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle(0);
        activity.findViewById(button).performClick();
        idle(500);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** Runs what the main looper has queued for the next ms milliseconds. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits, in real time, for the background timers until condition holds. */
    protected static void waitUntil(BooleanSupplier condition, long seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle(20);
        }
    }

    protected static boolean logged(String text) {
        return logCount(text) > 0;
    }

    protected static long logCount(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    /** The ad placeholder with this word on the activity, or null. */
    protected View adOnScreen(String word) {
        return find(activity.getWindow().getDecorView(), word);
    }

    /** Where the ad placeholder with this word is placed: its container's layout params. */
    protected FrameLayout.LayoutParams placeOf(String word) {
        View ad = adOnScreen(word);
        assertNotNull(word + " is on screen", ad);
        return (FrameLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams();
    }

    protected static Dialog openDialog() {
        return PhoneStart.openDialog();
    }

    protected static View find(View view, String text) {
        return PhoneStart.find(view, text);
    }
}
