/*
 * Keeps a weak reference to the last activity that resumed, updated in onActivityResumed once Xlab
 * registers the tracker; every other callback is empty. getCurrentActivity returns null before any
 * resume or once the activity is collected. Until then it still returns a paused or destroyed
 * activity, so callers check for null.
 */
package com.gallavik.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Remembers the last resumed activity, on which the ad helpers show their views.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
