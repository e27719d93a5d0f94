/*
 * Runs server-configured ad timers. start claims one slot per timer number, waits, then hands
 * runTimer a repeating task whose success callback checks the game-scene scope and shows ads. show
 * either plays ad1 and then ad2 a second later, or, when ad1 contains "game", opens a game UI
 * dialog whose click plays ad2. showAd maps ad names to helper calls, and a name it does not
 * recognise shows nothing.
 */
package com.gallavik.ad;

import com.gallavik.Config;
import com.gallavik.XlabHelper;
import com.gallavik.ui.game.TipsMean;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class TimerAdTips {

    private static final String TAG = "TimerAdTips.";
    // 10个定时器
    private static final boolean[] running = new boolean[10];

    public static void start(int num, int time, String ad1, String ad2, String scope) {
        if (time <= 0) {
            LogUtils.d(TAG + "time is " + time + " time");
            return;
        }
        if (num >= 9) {
            LogUtils.d(TAG + "num need < 9, num is " + num);
            return;
        }
        if (running[num]) {
            LogUtils.d(TAG + num + " is running");
            return;
        }
        // The slot is claimed before the timer is posted, so a repeated start with the same num is
        // dropped even while the first one is still waiting.
        running[num] = true;
        if (!XlabHelper.notInShieldedArea()) {
            Config.getId("AS_PROMO_CHANNEL");
        }
        LogUtils.d(TAG + "run,num=" + num + ",time=" + time + ",ad1=" + ad1 + ",ad2=" + ad2 + ",scope=" + scope);
        // The first run is posted after time seconds, and runTimer then passes time again as both
        // the scheduler's delay and its period. With time = 30, nothing is even scheduled until 30
        // s have passed.
        ThreadUtils.runOnUiThreadDelayed(() -> runTimer(ad1, ad2, time, scope), time * 1000L);
    }

    private static void runTimer(String ad1, String ad2, int time, String scope) {
        ThreadUtils.executeBySingleAtFixRate(
                new ThreadUtils.Task<Void>() {
                    @Override
                    public Void doInBackground() {
                        return null;
                    }
                    @Override
                    public void onSuccess(Void result) {
                        LogUtils.d(TAG + "start success");
                        if (!isCanShow(scope)) {
                            return;
                        }
                        show(ad1, ad2);
                    }
                    @Override
                    public void onCancel() {
                        LogUtils.d(TAG + "cancel");
                    }
                    @Override
                    public void onFail(Throwable t) {
                        LogUtils.e(TAG + "fail,e=" + t);
                    }
                }, time, time, TimeUnit.SECONDS);
    }

    /**
     * scope "inGame" allows showing only while inGameScene is true, and "outGame" only while it is
     * false. Any other string always allows it, and the comparison is case-sensitive.
     */
    private static boolean isCanShow(String scope) {
        boolean isGaming = XlabHelper.inGameScene.get();
        if (scope.equals("inGame") && !isGaming) {
            return false;
        }
        if (scope.equals("outGame") && isGaming) {
            return false;
        }
        return true;
    }

    private static void show(String ad1, String ad2) {
        // 含 "game" 的配置弹出游戏UI，其余直接播放广告
        if (ad1.contains("game")) {
            showUi(ad1, ad2);
        } else {
            // Without the dialog, ad1 plays now and ad2 one second later. An ad2 that is not in
            // showAd's list shows nothing.
            showAd(ad1);
            ThreadUtils.runOnUiThreadDelayed(() -> showAd(ad2), 1000);
        }
    }

    private static void showAd(String ad) {
        int type = -1;
        // Matching is case-sensitive, and an unknown name leaves type at -1, which no case
        // handles.
        switch (ad) {
            case "banner": type = 0; break;
            case "topBanner": type = 1; break;
            case "Inter": type = 2; break;
            case "halfInter": type = 3; break;
            case "Native": type = 4; break;
            case "FeedNative": type = 5; break;
        }
        switch (type) {
            case 0:
                ThreadUtils.runOnUiThreadDelayed(() -> BannerAdHelper3.showAd(3), 10);
                break;
            case 1:
                ThreadUtils.runOnUiThreadDelayed(() -> BannerAdHelper3.showAd(1), 10);
                break;
            case 2:
                ThreadUtils.runOnUiThreadDelayed(() ->
                        InterstitialAdHelper.showAd(false, InterstitialAdHelper.TYPE_TIMER), 10);
                break;
            case 3:
                ThreadUtils.runOnUiThreadDelayed(() ->
                        HalfInterstitialAdHelper.showAd(false, InterstitialAdHelper.TYPE_TIMER), 10);
                break;
            case 4:
                // Native and feed ads are called directly on the calling thread, unlike the other
                // four, which are reposted to the UI thread after 10 ms.
                NativeAdHelper.showAd(2, 0, 0, NativeAdHelper.TYPE_TIMER);
                break;
            case 5:
                FeedAdHelper5.showAd(2, 0, 0, FeedAdHelper.TYPE_TIMER);
                break;
        }
    }

    private static void showUi(String ad1, String ad2) {
        // ad1 must split on "_" into at least four parts: for "a_game_X_Y", ui is "X" and uiType
        // is "Y". With fewer parts the index throws.
        String ui = ad1.split("_")[2];
        String uiType = ad1.split("_")[3];
        LogUtils.d(TAG + "ui=" + ui + ",uiType=" + uiType);
        TipsMean.showGameUiDialog(ui, uiType, new TipsMean.ShowGameUiDialogListener() {
            @Override
            public void onClick() {
                showAd(ad2);
            }
        });

    }

}
