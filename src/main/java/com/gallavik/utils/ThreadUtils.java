package com.gallavik.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static ScheduledExecutorService single;

    /**
     * Work that runs in the background; its result or failure is handed on on the UI thread.
     */
    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Runs task on the one background thread every period, first after initialDelay.
     */
    public static synchronized <T> void executeBySingleAtFixRate(Task<T> task, long initialDelay, long period, TimeUnit unit) {
        if (single == null) {
            single = Executors.newSingleThreadScheduledExecutor();
        }
        single.scheduleAtFixedRate(() -> {
            try {
                T result = task.doInBackground();
                runOnUiThreadDelayed(() -> task.onSuccess(result), 0);
            } catch (Throwable t) {
                runOnUiThreadDelayed(() -> task.onFail(t), 0);
            }
        }, initialDelay, period, unit);
    }
}
