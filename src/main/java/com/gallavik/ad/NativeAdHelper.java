/*
 * Shows one vivo native express ad at a time over the resumed activity. Each show adds a new
 * FrameLayout with the caller's layout params through addContentView and loads the ad into it. The
 * ad and its container stay in static fields until hideAd, or the ad's own close, removes both.
 * The public overloads only build layout params, either full width at top or bottom or an absolute
 * dp box, and hand them to the package-level showAd, which HalfInterstitialAdHelper also calls.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.Config;
import com.gallavik.XlabHelper;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SizeUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

/**
 * vivo's native ad, in one container on the current activity.
 */
public class NativeAdHelper {

    private static final String TAG = "NativeAdHelper.";
    public static final int TYPE_GAME = 0;
    public static final int TYPE_TIMER = 1;

    /**
     * The current ad and its container; both are null when nothing is shown.
     */
    private static UnifiedVivoNativeExpressAd mAd;
    private static FrameLayout mContainer;

    /**
     * position 2 is the top of the screen, any other the bottom.
     */
    public static void showAd(int a, int b, int position, int type) {
        LogUtils.d(TAG + "show,a=" + a + ",b=" + b + ",position=" + position);
        // The WRAP_CONTENT height is negative, so onAdReady gives the ad a fixed 100 dp.
        showAd(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, XlabHelper.getGravity(position)), type);
    }

    /**
     * At x, y with width and height, all in dp from the top left.
     */
    public static void showAd(int x, int y, int width, int height, int type) {
        // Example: at density 2, x 10, y 20, width 160 and height 90 give margins of 20 and 40 px
        // and a 320 by 180 px box.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(width),
                SizeUtils.dp2px(height), Gravity.TOP | Gravity.START);
        lp.leftMargin = SizeUtils.dp2px(x);
        lp.topMargin = SizeUtils.dp2px(y);
        showAd(lp, type);
    }

    static void showAd(FrameLayout.LayoutParams lp, int type) {
        if (!AdUtils.canShowAd("NativeAdHelper", "NativeAd")) {
            return;
        }
        Activity activity = ActivityLifecycleTracker.getCurrentActivity();
        if (activity == null) {
            LogUtils.d(TAG + "currentActivity is null");
            return;
        }
        LogUtils.d(TAG + "load,type=" + type);
        // Removes any earlier ad and container first, so repeated shows never stack.
        hideAd();
        FrameLayout container = new FrameLayout(activity);
        mContainer = container;
        activity.addContentView(container, lp);
        mAd = new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(Config.AD_ID_NATIVE).build(),
                new UnifiedVivoNativeExpressAdListener() {
                    @Override
                    public void onAdReady(View adView) {
                        LogUtils.d(TAG + "onAdReady");
                        // A negative lp.height (MATCH_PARENT -1 or WRAP_CONTENT -2) gets a fixed
                        // 100 dp; otherwise the ad takes the container's pixel height.
                        container.addView(adView, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, lp.height < 0 ? SizeUtils.dp2px(100) : lp.height));
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d(TAG + "onAdShow");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d(TAG + "onAdClose");
                        // A close from the ad tears down the ad and the container, as the game's
                        // hideAd does.
                        hideAd();
                    }
                });
        mAd.loadAd();
    }

    public static void hideAd() {
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
        // The parent check lets hideAd run when the container is already detached or was never
        // added.
        if (mContainer != null && mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        mContainer = null;
    }
}
