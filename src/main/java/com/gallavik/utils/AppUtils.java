/*
 * Looks up the package's launcher activity through its launch intent, and reports that activity's
 * class name and its declared screen orientation. With no launch intent, the name is empty and the
 * orientation is SCREEN_ORIENTATION_UNSPECIFIED, which is also returned when the activity info
 * can't be found.
 */
package com.gallavik.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.gallavik.Xlab;

/**
 * The game's activity is the launcher activity of this package.
 */
public class AppUtils {

    private static ComponentName launcher() {
        Context context = Xlab.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }

    public static String getUnityActivityName() {
        ComponentName component = launcher();
        return component == null ? "" : component.getClassName();
    }

    public static int getUnityActivityScreenOrientation() {
        try {
            ComponentName component = launcher();
            if (component != null) {
                // Flags 0 are enough, because screenOrientation is part of the basic ActivityInfo.
                return Xlab.getContext().getPackageManager().getActivityInfo(component, 0).screenOrientation;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils.getUnityActivityScreenOrientation error,e=" + e);
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
