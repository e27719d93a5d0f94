/*
 * Stand-in for the vivo channel SDK's sign-in and pay (stubs/): not the real SDK. Sign-in always
 * succeeds, with the real-name check passed. Pay answers unpaid; only a test's own call to
 * setPaid may change that. See README.
 */
package com.stub.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ChannelSDK {
    private static final String TAG = "ChannelStub";
    private static boolean paid;

    public interface LoginCallback {
        void onSignedIn(String openId, boolean realNameVerified);
    }

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    public static void login(Activity activity, LoginCallback callback) {
        Log.d(TAG, "login on " + activity.getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSignedIn("player-" + activity.getPackageName(), true));
    }

    public static void pay(Activity activity, String productName, String price, String count, PayCallback callback) {
        Log.d(TAG, "pay " + productName + " x" + count + " for " + price + ",paid=" + paid);
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(paid));
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        ChannelSDK.paid = paid;
    }
}
