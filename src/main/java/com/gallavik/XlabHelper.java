/*
 * Static entry points that the game calls for ads, sign-in, pay, analytics and small UI. Each one
 * forwards to a helper that works on the activity ActivityLifecycleTracker last saw resumed. The
 * banner, native, square and interstitial calls turn the game's position code into a gravity
 * through getGravity, and only log the arguments the helpers don't use. The reward video keeps one
 * pending Action in a static field. reward hands that action a result and clears it, so a request
 * is answered at most once, by whichever of verify, close, refusal or rewardInterstitialCallBack
 * comes first.
 */
package com.gallavik;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallavik.ad.BannerAdHelper3;
import com.gallavik.ad.FeedAdHelper3;
import com.gallavik.ad.HalfInterstitialAdHelper;
import com.gallavik.ad.InterstitialAdHelper;
import com.gallavik.ad.NativeAdHelper;
import com.gallavik.ad.AdUtils;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.promo.PromoSDK;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;
import com.stub.analytics.Analytics;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The calls that the game makes for ads, sign-in, pay and events.
 */
public class XlabHelper {

    private static final String TAG = "XlabHelper.";

    /**
     * Set by the game while a game scene is running.
     */
    public static final AtomicBoolean inGameScene = new AtomicBoolean();

    /**
     * Only the latest request is kept: a second showRewardVideoAd before the first is answered
     * replaces the earlier action.
     */
    private static Action rewardAction;
    /**
     * Static so that the listener's onAdReady can reach the ad; each request replaces it.
     */
    private static UnifiedVivoRewardVideoAd rewardVideoAd;

    /**
     * Boolean result hook shared by the reward video, the reward interstitial callback and pay.
     */
    public interface Action {
        void onReward(boolean b);
    }

    /**
     * The remote config stores "shielded_area"; 0, its default, means not shielded.
     */
    public static boolean notInShieldedArea() {
        return SPUtils.getInt("shielded_area", 0) == 0;
    }

    /**
     * position 2 is the top of the screen, any other the bottom, centred.
     */
    public static int getGravity(int position) {
        // For example, position 2 gives TOP | CENTER_HORIZONTAL, while 0 or 1 gives BOTTOM |
        // CENTER_HORIZONTAL.
        return (position == 2 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
    }

    public static void showBannerAd(int a, int b, int position) {
        LogUtils.d(TAG + "showBannerAd,a=" + a + ",b=" + b + ",position=" + position);
        // a and b are only logged; the banner helper takes just the gravity.
        BannerAdHelper3.showAd(getGravity(position));
    }

    /**
     * top is in dp; x, y and width are logged only.
     */
    public static void showBannerAd(int a, int b, int position, int x, int y, int width, int top) {
        LogUtils.d(TAG + "showBannerAd,x=" + x + ",y=" + y + ",width=" + width + ",top=" + top);
        showBannerAd(a, b, position);
        // Runs after showBannerAd, so the banner is asked to show before it is moved; top is
        // handed on in dp.
        BannerAdHelper3.moveBanner(getGravity(position), top);
    }

    public static void hideBannerAd() {
        BannerAdHelper3.hideAd();
    }

    public static void showNativeAd(int a, int b, int position) {
        // NativeAdHelper uses only position for placement, full width at top or bottom; a and b
        // are only logged there.
        NativeAdHelper.showAd(a, b, position, NativeAdHelper.TYPE_GAME);
    }

    /**
     * x, y, width and height are in dp.
     */
    public static void showNativeAd(int a, int b, int position, int x, int y, int width, int height) {
        LogUtils.d(TAG + "showNativeAd,a=" + a + ",b=" + b + ",position=" + position);
        // Places the ad as an absolute dp box; a, b and position are only logged here.
        NativeAdHelper.showAd(x, y, width, height, NativeAdHelper.TYPE_GAME);
    }

    public static void hideNativeAd() {
        NativeAdHelper.hideAd();
    }

    public static void showInterstitialAd() {
        // The false flag is only logged by the helper.
        InterstitialAdHelper.showAd(false, InterstitialAdHelper.TYPE_GAME);
    }

    public static void showInterstitialAd(boolean b, String s1, String s2, boolean b2, String s3, String s4) {
        LogUtils.d(TAG + "showInterstitialAd,s1=" + s1 + ",s2=" + s2 + ",b2=" + b2 + ",s3=" + s3 + ",s4=" + s4);
        // The strings and b2 are only logged; b is handed on and is also only logged there.
        InterstitialAdHelper.showAd(b, InterstitialAdHelper.TYPE_GAME);
    }

    public static void showHalfInsertScreen() {
        // The type constant is InterstitialAdHelper's, equal in value (0) to
        // NativeAdHelper.TYPE_GAME.
        HalfInterstitialAdHelper.showAd(false, InterstitialAdHelper.TYPE_GAME);
    }

    /**
     * The action gets true once the video has been watched, false when it is closed before that
     * or cannot be shown.
     */
    public static void showRewardVideoAd(Action action, int type) {
        LogUtils.d(TAG + "showRewardVideoAd,type=" + type);
        // Stored before the checks, so that reward(false) below reaches this action when no ad can
        // show.
        rewardAction = action;
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        // Answers false at once when ads are off for this phone or no activity is resumed.
        if (!AdUtils.canShowAd("XlabHelper", "RewardVideoAd") || activity == null) {
            reward(false);
            return;
        }
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, new AdParams.Builder(Config.AD_ID_REWARD_VIDEO).build(),
                new UnifiedVivoRewardVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        LogUtils.d(TAG + "reward video onAdReady");
                        // Shows as soon as the video is loaded, on the activity captured when the
                        // request was made.
                        rewardVideoAd.showAd(activity);
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d(TAG + "reward video onAdShow");
                    }

                    @Override
                    public void onRewardVerify() {
                        LogUtils.d(TAG + "reward video onRewardVerify");
                        // Answers true; the onAdClose that follows finds no pending action, since
                        // reward has cleared it.
                        reward(true);
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d(TAG + "reward video onAdClose");
                        // Gives false only when no verify came first, for example when a video is
                        // closed early.
                        reward(false);
                    }
                });
        rewardVideoAd.loadAd();
    }

    /**
     * Hands the reward to the pending reward request, if any.
     */
    public static void rewardInterstitialCallBack() {
        // Does nothing when no reward request is pending.
        reward(true);
    }

    private static void reward(boolean result) {
        // The field is read and cleared before the callback runs, so a callback that starts a new
        // request keeps its new action.
        Action action = rewardAction;
        rewardAction = null;
        if (action != null) {
            action.onReward(result);
        }
    }

    public static void showSquareAd(int a, int b, int position, int x, int y, int width, int height) {
        LogUtils.d(TAG + "showSquareAd,a=" + a + ",b=" + b + ",width=" + width + ",height=" + height);
        // FeedAdHelper3 only logs gravity, x, y and position; width, height, a and b are logged
        // only here.
        FeedAdHelper3.showAd(getGravity(position), x, y, position, "", false);
    }

    public static void hideSquareAd() {
        FeedAdHelper3.hideAd();
    }

    /**
     * The action gets the billing result.
     */
    public static void showPay(String name, String price, String count, Action action) {
        PromoSDK.pay(ActivityLifecycleTracker.getCurrentActivity(), name, price, count, action);
    }

    public static void appExit() {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (activity != null) {
            // finishAndRemoveTask ends the activity and also removes its task from the recent
            // tasks list.
            activity.finishAndRemoveTask();
        }
    }

    public static void onEventRegister() {
        // The event is sent with an empty, immutable parameter map.
        Analytics.onEvent("register", Collections.emptyMap());
    }

    public static void onEventPurchase() {
        Analytics.onEvent("purchase", Collections.emptyMap());
    }

    public static void onEventCustom(String event, String key, String value) {
        // Sends exactly one key-value pair, in an immutable map.
        Analytics.onEvent(event, Collections.singletonMap(key, value));
    }

    public static void showAuthenticationDialog() {
        // On success this only logs; the game gets no result back.
        PromoSDK.login(ActivityLifecycleTracker.getCurrentActivity(), () -> LogUtils.d(TAG + "authentication done"));
    }

    public static void showAntiAddictionTips() {
        // Uses the application context, so the toast needs no activity.
        Toast.makeText(Xlab.getContext(), R.string.anti_addiction_tips, Toast.LENGTH_LONG).show();
    }

    /**
     * A text button on the current activity: position as for ads, label and text colour from the
     * resources by their codes, 0 to 9. A tap shows an interstitial.
     */
    public static void showTextBut(int position, String type, String colour) {
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (activity == null) {
            LogUtils.d(TAG + "showTextBut.currentActivity is null");
            return;
        }
        TextView but = new TextView(activity);
        // type is parsed as a decimal index into the labels array, so "3" picks the fourth label.
        // A non-number throws NumberFormatException, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        but.setText(activity.getResources().getStringArray(R.array.text_but_labels)[Integer.parseInt(type)]);
        // colour indexes the colours array in the same way, and its entry must be a string that
        // Color.parseColor accepts, such as "#RRGGBB".
        but.setTextColor(Color.parseColor(activity.getResources().getStringArray(R.array.text_but_colours)[Integer.parseInt(colour)]));
        // ARGB black with alpha 0xCC, about 80% opaque.
        but.setBackgroundColor(0xCC000000);
        // The text size is in sp; the padding below is in raw pixels.
        but.setTextSize(20);
        but.setPadding(24, 12, 24, 12);
        but.setOnClickListener(v -> InterstitialAdHelper.showAd(false, InterstitialAdHelper.TYPE_GAME));
        // Laid over the activity's content; each call adds another button, and nothing here
        // removes one.
        activity.addContentView(but, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, getGravity(position)));
    }
}
