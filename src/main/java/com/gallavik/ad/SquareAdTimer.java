/*
 * Schedules repeated feed ad shows through FeedAdHelper3.showAd. start picks the interval,
 * preferring a positive feed_refresh_square preference over its argument, and after that interval
 * plus 133 ms calls runTimer. runTimer sets up a fixed-rate task that decides on each run, from
 * square_show_distance and whether the game scene is active, whether to show. running is only ever
 * set to true, so only the first start that passes its checks creates a timer.
 */
package com.gallavik.ad;

import com.gallavik.XlabHelper;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SquareAdTimer {

    private static final String TAG = "SquareAdTimer.";

    private static final AtomicBoolean running = new AtomicBoolean();
    private static final AtomicBoolean startFlag = new AtomicBoolean();

    public static void start(int intervalSecond, int gravity, String location) {

        // 5555ms 后若 startFlag 被置位，则重新启动一次
        int initialIntervalSecond = intervalSecond;
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (startFlag.get()) {
                startFlag.set(false);
                start(initialIntervalSecond, gravity, location);
            }
        }, 5555);

        // A preference of -1 disables the timer entirely; 0 or an absent value keeps the argument.
        if (SPUtils.getInt("feed_refresh_square",0) == -1) {
            LogUtils.d(TAG+"is -1");
            return;
        }

        int square = SPUtils.getInt("feed_refresh_square",0);
        if (square > 0) {
            LogUtils.d(TAG+"use youmeng intervalSecond " + square);
            intervalSecond = square;
        }

        // Intervals of 5 s or less are rejected: a preference of 3 stops here, and so does an
        // argument of 5 when the preference is 0.
        if (intervalSecond <= 5) {
            LogUtils.d(TAG+"not start.intervalSecond=" + intervalSecond);
            return;
        }

        if (running.getAndSet(true)) {
            LogUtils.d(TAG+"is running");
            return;
        }
        LogUtils.d(TAG+"run intervalSecond=" + intervalSecond);

        int finalIntervalSecond = intervalSecond;
        ThreadUtils.runOnUiThreadDelayed(() -> runTimer(finalIntervalSecond, gravity, location), intervalSecond * 1000L + 133L);
    }

    /**
     * All the work happens in onSuccess; doInBackground only returns null.
     */
    private static void runTimer(int intervalSecond, int gravity, String location) {
        ThreadUtils.Task<Void> task = new ThreadUtils.Task<Void>() {
            @Override
            public void onSuccess(Void data) {
                LogUtils.d(TAG+"start success.");
                boolean isInGameScene = XlabHelper.inGameScene.get();
                // square_show_distance picks the scope: 0 or 1 shows on every run, 2 only in the
                // game scene, 3 only outside it, and any other value never shows.
                int showScope = SPUtils.getInt("square_show_distance", 0);
                LogUtils.d(TAG+"isInGameScene=" + isInGameScene + ",show scope=" + showScope);
                if (showScope == 0) {
                    showScope = 1;
                }

                if (showScope == 1) {
                    show(gravity, location);
                } else if (showScope == 2) {
                    if (isInGameScene) {
                        show(gravity, location);
                    }
                } else if (showScope == 3) {
                    if (!isInGameScene) {
                        show(gravity, location);
                    }
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d(TAG+"cancel");
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.e(TAG+"fail,e=" + t);
            }

            @Override
            public Void doInBackground() throws Throwable {
                return null;
            }
        };
        ThreadUtils.executeBySingleAtFixRate(task, intervalSecond, intervalSecond, TimeUnit.SECONDS);
    }

    private static void show(int gravity, String location) {
        FeedAdHelper3.showAd(gravity, 0, 0, 2, location, false);
    }
}
