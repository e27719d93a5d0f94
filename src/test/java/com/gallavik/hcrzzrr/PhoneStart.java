/*
 * Boots the app in one Robolectric test and then serves commands against it until input ends. main
 * runs that test through JUnitCore. phone sets the maker and the device id, builds the launcher
 * activity, and then loops: read a line, run it, advance time with waitFor and print the state
 * with report. The activity field is shared by all of these methods. openDialog and the
 * two-argument find are static, so other code in the package can call them too.
 */
package com.gallavik.hcrzzrr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, as a phone runs it: Xlab, then the manifest's launcher
 * activity, on a vivo device (-Dmanufacturer=NAME for another). It prints the app's log, then
 * takes a person's taps as commands, from -Dcommands="a;b;..." or else from stdin:
 * click NAME (id name or text, on the screen or in the open dialog), select SPINNER N, back,
 * wait SECONDS, shot NAME (a PNG under target/shots), quit.
 * Run by `mvn test-compile exec:java`; not a test (surefire's includes skip this name).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

    /**
     * Runs this class's single test through JUnitCore and prints each failure's stack trace. The
     * exit code is 0 when the test passed and 1 otherwise. Robolectric logging is sent to stdout
     * so the app's log lines appear among the reports.
     */
    public static void main(String[] args) {
        System.setProperty("robolectric.logging", "stdout");
        Result result = new JUnitCore().run(PhoneStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The launcher activity built by phone; run, report and find all read it.
     */
    private Activity activity;

    @Test
    public void phone() throws Exception {
        // The manufacturer is set before the activity is built so the app's startup sees it;
        // without -Dmanufacturer it is vivo.
        ShadowBuild.setManufacturer(System.getProperty("manufacturer", "vivo"));
        Context app = RuntimeEnvironment.getApplication();
        // The emulated device's own id, as a phone has one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        // The launcher class is looked up from the manifest instead of being named here. setup()
        // then takes the built activity through create, start and resume with that intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // A tenth of a second lets startup work posted to the main looper run before the first
        // report.
        waitFor(0.1);
        report();
        String commands = System.getProperty("commands");
        // With -Dcommands set, the split items are queued and stdin is never read. Once the queue
        // is empty, poll returns null and the run ends as if quit were typed.
        Deque<String> queue = new ArrayDeque<>(commands == null ? Arrays.asList() : Arrays.asList(commands.split(";")));
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            String line = commands != null ? queue.poll() : stdin.readLine();
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            String[] words = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            // An error in one command, such as a missing argument or a view of the wrong type, is
            // printed and the loop goes on to the next line.
            try {
                run(words);
            } catch (Throwable t) {
                System.out.println("error: " + t);
            }
            waitFor(0.1);
            report();
        }
    }

    private void run(String[] words) throws Exception {
        switch (words[0]) {
            case "click":
                // The words after click are joined with single spaces, so a label that contains
                // spaces can still be matched.
                View view = find(String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
                if (view == null) {
                    System.out.println("no such view");
                } else {
                    // A tap on a label reaches the clickable view that holds it.
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                break;
            case "select":
                ((Spinner) find(words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "back":
                // An open dialog receives the back press before the activity does.
                if (openDialog() != null) {
                    openDialog().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "wait":
                waitFor(Double.parseDouble(words[1]));
                break;
            case "shot":
                // The shot is of the open dialog's window if there is one, else the activity's,
                // drawn at its current size. A window with zero width or height makes
                // Bitmap.createBitmap throw.
                View root = openDialog() != null ? openDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // mkdirs creates target/shots the first time a shot is saved.
                File file = new File("target/shots/" + words[1] + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + file);
                break;
            default:
                System.out.println("commands: click NAME, select SPINNER N, back, wait SECONDS, shot NAME, quit");
        }
    }

    /** Runs the main looper and the timers for that many seconds. */
    private static void waitFor(double seconds) throws InterruptedException {
        // Each 50 ms step advances the looper clock and also sleeps 50 ms of real time, so work on
        // other threads gets real time too. For example, 2.5 seconds gives 50 steps and 0.1 gives
        // 2. The final idle runs whatever is due at that moment.
        for (long step = 0; step < seconds * 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Printed after startup and after every command. It gives the latest toast, the open dialog's
     * class with all its texts, and whether the activity is finishing.
     */
    private void report() {
        Dialog dialog = openDialog();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " | dialog: "
                + (dialog == null ? "none" : dialog.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView()))
                + (activity.isFinishing() ? " | activity finishing" : ""));
    }

    /** The last dialog still open, or null. */
    static Dialog openDialog() {
        // The variable is overwritten while walking the shown list, so the last entry that is
        // still showing wins and dismissed dialogs are skipped.
        Dialog open = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                open = dialog;
            }
        }
        return open;
    }

    /**
     * The open dialog is searched first because it sits above the activity; the activity window is
     * searched only when the dialog has no match.
     */
    private View find(String name) {
        Dialog dialog = openDialog();
        View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), name);
        return found != null ? found : find(activity.getWindow().getDecorView(), name);
    }

    /** The view under view whose id name or text is name, or null. */
    static View find(View view, String name) {
        // A view with a positive id matches by its resource entry name, and a TextView matches by
        // its exact text. Buttons are TextViews, so a button's label matches too.
        if (view.getId() > 0 && name.equals(entryName(view))
                || view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so of two matching siblings the one drawn
            // on top is returned.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An id with no resource entry throws Resources.NotFoundException, which is a
     * RuntimeException, so ids made at run time fall through to the text test.
     */
    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Collects the text of every TextView in tree order, each in brackets. A TextView's own
     * children are not walked, and views that are neither text nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
