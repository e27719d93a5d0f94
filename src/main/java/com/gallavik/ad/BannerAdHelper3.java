/*
 * Keeps one banner ad and one shared FrameLayout container, and decides when the banner may be
 * attached to the current activity and shown. loadAd replaces the banner with a new BannerAd and
 * tracks progress through the mAdLoading and isLoaded flags. showAd applies launch-time and close
 * gates from preferences and AdConstants, attaches the container, loads and polls while nothing is
 * ready, then shows. A successful show clears isLoaded and schedules timedRefreshAd, which calls
 * showAd again with isRefresh set; a user close calls hideAd, which destroys the banner and starts
 * the next load. All state is static, so the class serves one banner per process.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.Config;
import com.gallavik.Xlab;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;
import com.gallavik.utils.ScreenUtils;
import com.gallavik.utils.SizeUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdHelper3 {

    private static final String TAG = "BannerAdHelper3";
    /**
     * True from the moment a load starts until its listener reports success, error or timeout; it
     * keeps loads from overlapping.
     */
    private static final AtomicBoolean mAdLoading = new AtomicBoolean();
    private static BannerAd mAd;

    /**
     * Created once with the application context and moved between activities by showAd.
     */
    private static final ViewGroup mContainer = new FrameLayout(Xlab.getContext());
    private static final ViewGroup mContainerTop = new FrameLayout(Xlab.getContext());

    /**
     * Set by a successful load and cleared once the banner reports it was shown, so a banner that
     * has been shown counts as not loaded and the next showAd reloads.
     */
    private static final AtomicBoolean isLoaded = new AtomicBoolean();
    /**
     * Seconds since the epoch of the last showAd call made with isRefresh false; timedRefreshAd
     * measures its interval from this value.
     */
    private static int bannerShowTime;
    private static int mGravity;
    /**
     * Counts show retries while no banner is ready: the first 10 wait 300 ms and the next 10 wait
     * 1000 ms. After that showAd goes on to show, and the count is reset to 0 whenever it gets
     * that far.
     */
    private static int maxLoadNum = 0;
    private static int lastGravity = 0;
    /**
     * The first call that passes every check returns just before showing; only later calls show
     * the banner.
     */
    private static boolean isFirst = true;

    /**
     * Needs a current activity, and does nothing when a banner is already loaded or a load is in
     * flight. The old banner is destroyed before the new one loads into mContainer.
     */
    public static void loadAd() {
        try {
            if (isAdLoaded()) {
                LogUtils.d("Banner load.Is loaded,not load again");
                return;
            }
            Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();

            if (currentActivity == null) {
                LogUtils.d("Banner load.currentActivity is null");
                return;
            }
            // getAndSet claims the loading slot atomically, so two callers cannot both pass; only
            // the listener callbacks release it.
            if (mAdLoading.getAndSet(true)) {
                LogUtils.d("Banner load.Is loading,not load again");
                return;
            }

            if (mAd != null) {
                mAd.destroy();
                mAd = null;
            }
            LogUtils.d("Banner load." + Config.AD_ID_BANNER);
            mAd = new BannerAd();
            mAd.loadAd(currentActivity, mContainer, Config.AD_ID_BANNER, new AdLoadListener() {
                @Override
                public void onLoaded() {
                    LogUtils.d("Banner load.success");
                    mAdLoading.set(false);
                    isLoaded.set(true);
                }

                @Override
                public void onError(String e) {
                    LogUtils.e("Banner load.error.e=" + e);
                    mAdLoading.set(false);
                }

                @Override
                public void onTimeout() {
                    LogUtils.e("Banner load.timeout");
                    mAdLoading.set(false);
                }
            });
        } catch (Exception e) {
            LogUtils.e("Banner load ad error，e=" + e);
        }
    }

    /**
     * All three must hold: a banner exists, the banner itself reports loaded, and this class has
     * not yet seen it shown.
     */
    public static boolean isAdLoaded() {
        return mAd != null && mAd.isLoaded() && isLoaded.get();
    }

    public static void showAd(int gravity) {
        showAd(gravity, false);
    }

    /**
     * The checks run in this order: the global canShowAd gate, the launch interval, the close
     * count, the close interval, the current activity and the game-activity check. Each failed
     * check returns without a callback. A call with isRefresh false records the time and gravity
     * that later refreshes reuse.
     */
    public static void showAd(int gravity, boolean isRefresh) {
        try {
            if (!AdUtils.canShowAd("BannerAdHelper3", "BannerAd")) {
                return;
            }

            if (!isRefresh) {
                LogUtils.d("Banner show3. Game use show banner");
                bannerShowTime = (int) (System.currentTimeMillis() / 1000);
                mGravity = gravity;
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Example: with a 60 s interval and a launch time stored 30 s ago, 30000 < 60000, so
            // the banner waits; a missing app_launch value reads as 0, which lets the check pass.
            long firstLaunchTime = SPUtils.getLong("app_launch", 0L);
            long interval = AdConstants.getBannerShowAfterLaunchInterval() * 1000L;
            if (currentTimeMillis - firstLaunchTime < interval) {
                LogUtils.d("Banner show3." + "After launch app " + interval + "s can show banner ad.");
                return;
            }

            int bannerCloseTimes = AdConstants.getBannerDoNotShowAfterCloseCount();
            // The count goes up on each user close, and once it reaches the configured limit the
            // banner stays hidden for as long as the stored count remains.
            int count = SPUtils.getInt("banner_close_count", 0);
            if (count >= bannerCloseTimes) {
                LogUtils.d("Banner show3.close over close count.");
                return;
            }
            // Holds the time of the last user close, written by onClose, not the time of the last
            // show.
            long lastUseTime = SPUtils.getLong("BANNER_SHOW_TIME", 0L);
            long closeIntervalTime = AdConstants.getBannerShowAfterCloseInterval() * 1000L;
            if (currentTimeMillis - lastUseTime < closeIntervalTime) {
                LogUtils.d("Banner show3.close Interval to short.Interval = " + closeIntervalTime);
                return;
            }

            Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
            if (currentActivity == null) {
                LogUtils.d("Banner3 show.currentActivity is null.");
                return;
            }


            String appId = Config.AD_APP_ID;
            LogUtils.d(appId + "YOUR_MEDIA_ID_1,YOUR_MEDIA_ID_2");
            // Listed app ids may show the banner outside the game activity
            if (!"YOUR_MEDIA_ID_1,YOUR_MEDIA_ID_2".contains(appId)) {
                if (!currentActivity.getClass().getName().equals(AppUtils.getUnityActivityName())) {
                    LogUtils.d("Banner show3.currentActivity is not game activity.");
                    return;
                }
            }

            // The banner is 320 dp wide and as tall as its content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(320), ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            int screenOrientation = AppUtils.getUnityActivityScreenOrientation();
            // In sensor landscape with a start-aligned gravity, the margin puts the banner's right
            // edge at the screen's horizontal center. Example: on a 2000 px wide screen where 320
            // dp is 960 px, the margin is 1000 - 960 = 40 px.
            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    && (gravity & Gravity.START) == Gravity.START) {
                lp.leftMargin = ScreenUtils.getAppScreenWidth(Xlab.getContext()) / 2 - SizeUtils.dp2px(320);
            }

            // The container is attached once. It is re-attached only when the gravity or the
            // activity changes, so new margins for the same gravity are not applied.
            if (mContainer.getParent() == null) {
                lastGravity = gravity;
                currentActivity.addContentView(mContainer, lp);
            } else if (lastGravity != gravity
                    || mContainer.getParent() != currentActivity.findViewById(android.R.id.content)) {
                lastGravity = gravity;
                LogUtils.d("Banner show3 ad,clean Container parent child");
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                currentActivity.addContentView(mContainer, lp);
            }
            // While no banner is ready, a load is started and showAd reschedules itself: 10 tries
            // at 300 ms, then 10 at 1000 ms, about 13 s in all, before it goes on to show. The
            // retries call showAd(gravity) with isRefresh false, so each one resets
            // bannerShowTime.
            if (!isAdLoaded()) {
                LogUtils.d("Banner show3.Is unload,goto load");
                loadAd();

                // Retry quickly at first, then more slowly
                if (maxLoadNum < 10) {
                    maxLoadNum++;
                    ThreadUtils.runOnUiThreadDelayed(() -> showAd(gravity), 300);
                    return;
                } else if (10 <= maxLoadNum && maxLoadNum < 20) {
                    maxLoadNum++;
                    ThreadUtils.runOnUiThreadDelayed(() -> showAd(gravity), 1000);
                    return;
                }
            }
            maxLoadNum = 0;

            if (isFirst){
                isFirst = false;
                return;
            }
            LogUtils.d("Banner show3 ad,gravity is " + gravity);
            // onShown clears isLoaded so the next showAd reloads, and starts the refresh timer.
            // onClose hides the banner, then stores the close time and raises the close count that
            // the gates above read.
            mAd.showAd(currentActivity, mContainer, new AdShowListener() {
                @Override
                public void onShown() {
                    LogUtils.d("Banner show3. success");
                    isLoaded.set(false);
                    timedRefreshAd();
                }

                @Override
                public void onClose() {
                    LogUtils.d("Banner show3. close");
                    hideAd();
                    long time = System.currentTimeMillis();
                    SPUtils.put("BANNER_SHOW_TIME", time);
                    int closedCount = SPUtils.getInt("banner_close_count", 0) + 1;
                    SPUtils.put("banner_close_count", closedCount);
                }

                @Override
                public void onRewarded() {
                    LogUtils.d("Banner show3. rewarded");
                }

                @Override
                public void onError(String s) {
                    LogUtils.e("Banner show3. error,e="+s);
                }
            });
        } catch (Exception e) {
            LogUtils.e("show banner ad error,e=" + e);
        }
    }

    /**
     * Changes only the layout params the container already has, so nothing happens until showAd
     * has attached it; top is given in dp.
     */
    public static void moveBanner(int gravity, int top) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
        if (lp != null) {
            lp.gravity = gravity;
            lp.topMargin = SizeUtils.dp2px(top);
            mContainer.setLayoutParams(lp);
        }
    }

    /**
     * Empties the container and destroys the banner, then starts loading the next one so that a
     * later showAd can find it ready. The load starts even when there was no banner.
     */
    public static void hideAd() {
        if (mAd != null) {
            mContainer.removeAllViews();
            mAd.destroy();
            mAd = null;
        }

        loadAd();
    }

    /**
     * Reads the interval in seconds from preferences: -1 turns refreshing off and 0 means 10 s.
     * The delayed check uses a strict comparison in whole seconds: with bannerShowTime 100 and
     * interval 10, a check at 110 sees a difference of 10 and skips, while one at 111 refreshes. A
     * skipped check schedules nothing further. A refresh does not update bannerShowTime.
     */
    private static void timedRefreshAd() {
        int bannerInterval = SPUtils.getInt("banner_interval", 0);
        if (bannerInterval == -1) {
            LogUtils.d("Banner show3. banner interval is -1");
            return;
        }
        if (bannerInterval == 0) {
            bannerInterval = 10;
            LogUtils.d("Banner show3. banner interval is ignore," + bannerInterval);
        }

        int finalBannerInterval = bannerInterval;
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("Banner show3. Refresh");
                if ((int) (System.currentTimeMillis() / 1000) - bannerShowTime > finalBannerInterval) {
                    LogUtils.d("Banner show3. Refresh banner.");
                    showAd(mGravity, true);
                }
            }
        }, bannerInterval * 1000L);
    }
}
