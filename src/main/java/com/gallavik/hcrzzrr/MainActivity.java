/*
 * Test screen that wires buttons to XlabHelper and PromoSDK calls. A show button and a hide button
 * act on the ad type chosen in the spinners, and other buttons trigger login, payment, analytics
 * events, a thrown exception, copying the Android ID and two dialog tests. Both spinners write the
 * same ShowType field, so whichever spinner changed last decides what both buttons use. The hide
 * list gives each position its own meaning.
 */
package com.gallavik.hcrzzrr;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.gallavik.Callback;
import com.gallavik.XlabHelper;
import com.gallavik.promo.PromoSDK;
import com.gallavik.ui.game.Tips02;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SoundUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.Arrays;

public class MainActivity extends Activity {

    private static final String TAG = "xlab";

    /**
     * Spinner position. Values 0 to 11 are valid for showAd and 0 to 2 for hideAd; any other value
     * only logs an error.
     */
    private int ShowType = 0;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mActivity = this;

        Spinner spinnerShow = findViewById(R.id.spinner_show);
        spinnerShow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "showAd type:" + position);
                // Only records the position; nothing is shown until the show button is pressed.
                ShowType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.btn_show).setOnClickListener(view -> showAd());

        Spinner spinnerHide = findViewById(R.id.spinner_hide);
        spinnerHide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "hideAd type:" + position);
                // Writes the same field as the show spinner. After picking hide position 2
                // (square), the show button plays show position 2, the advanced banner.
                ShowType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.btn_hide).setOnClickListener(view -> hideAd());

        findViewById(R.id.btn_login).setOnClickListener(view -> login());
        findViewById(R.id.btn_pay).setOnClickListener(view -> pay());
        findViewById(R.id.btn_exit).setOnClickListener(view -> exit());
        findViewById(R.id.btn_event_register).setOnClickListener(view -> eventRegister());
        findViewById(R.id.btn_event_purchase).setOnClickListener(view -> eventPurchase());
        findViewById(R.id.btn_event_custom).setOnClickListener(view -> eventCustom());
        findViewById(R.id.btn_crash).setOnClickListener(view -> crash());
        findViewById(R.id.btn_get_and_copy_android).setOnClickListener(view -> getAndCopyAndroidId());
        findViewById(R.id.btn_test_01).setOnClickListener(view -> test01());
        findViewById(R.id.btn_test_02).setOnClickListener(view -> test02());
        // 框架
        ((TextView) findViewById(R.id.tv_framework)).setText(Arrays.toString(Build.SUPPORTED_ABIS));
        // 相关弹窗
        getWindow().getDecorView().post(() -> {
            XlabHelper.showAuthenticationDialog();
            XlabHelper.showAntiAddictionTips();     // 健康提示
        });
    }

    private void showAd() {
        switch (ShowType) {
            case 0:
                // banner广告
                XlabHelper.showBannerAd(3, 0, 1);
                break;
            case 1:
                // 顶部横幅
                XlabHelper.showBannerAd(3, 0, 2);
                break;
            case 2:
                // 高级横幅
                XlabHelper.showBannerAd(3, 0,2, 1, -1, 0 ,100);
                break;
            case 3:
                // 原生广告
                XlabHelper.showNativeAd(2, 0, 1);
                break;
            case 4:
                // 顶部原生
                XlabHelper.showNativeAd(2, 0, 2);
                break;
            case 5:
                // 高级原生
                XlabHelper.showNativeAd(2, 0, 2, 0, 0, 200, 320);
                break;
            case 6:
                // 插屏广告
                XlabHelper.showInterstitialAd();
                break;
            case 7:
                // 半插屏广告
                XlabHelper.showHalfInsertScreen();
                break;
            case 8:
                // 全屏图片广告
                Toast.makeText(mActivity, "暂时没有 全屏图片广告", Toast.LENGTH_LONG).show();
                // The toast says no full-screen image ad is available, so this position only shows
                // that notice and calls the reward interstitial callback directly.
                XlabHelper.rewardInterstitialCallBack();
                break;
            case 9:
                // 激励视频广告
                XlabHelper.showRewardVideoAd(new XlabHelper.Action() {
                    @Override
                    public void onReward(boolean b) {
                        Log.e(TAG, "show reward video ad result=" + b);
                    }
                }, 1);
                // The interstitial is posted 20 seconds after the request whatever the reward
                // result, because it is not tied to onReward.
                ThreadUtils.runOnUiThreadDelayed(() -> XlabHelper.showInterstitialAd(), 20000);
                break;
            case 10:
                // 激励视频广告2
                XlabHelper.showRewardVideoAd(new XlabHelper.Action() {
                    @Override
                    public void onReward(boolean b) {
                        Log.e(TAG, "show reward video ad result=" + b);
                    }
                }, 2);
                break;
            case 11:
                // 方块广告
                XlabHelper.showSquareAd(2, 0, 2,
                        -10, 200, 80, 80);
                break;
            default:
                Log.e(TAG, "showAd type error");
                break;
        }
    }

    private void hideAd() {
        // Here position 0 hides banners, 1 native ads and 2 square ads, which does not follow the
        // show list's order.
        switch (ShowType) {
            case 0:
                XlabHelper.hideBannerAd();
                break;
            case 1:
                XlabHelper.hideNativeAd();
                break;
            case 2:
                XlabHelper.hideSquareAd();
                break;
            default:
                Log.e(TAG, "hideAd type error");
                break;

        }
    }

    private void login() {
        // The login callback is empty, so finishing login has no effect on this screen.
        PromoSDK.login(mActivity, new Callback() {
            @Override
            public void callback() {

            }
        });
    }

    private void pay() {
        // The payment result is only logged.
        XlabHelper.showPay("测试物品", "1", "1", new XlabHelper.Action() {
            @Override
            public void onReward(boolean b) {
                Log.d(TAG, "pay result=" + b);
            }
        });
    }

    private void exit() {
        XlabHelper.appExit();
    }

    private void eventRegister() {
        XlabHelper.onEventRegister();
    }

    private void eventPurchase() {
        XlabHelper.onEventPurchase();
    }

    private void eventCustom() {
        XlabHelper.onEventCustom("OPEN_GAME", "USER", "TOM");
    }

    private void crash() {
        // Thrown from the click listener and caught nowhere here, so it reaches the thread's
        // uncaught-exception handler.
        throw new IllegalArgumentException("hello");
    }

    private void getAndCopyAndroidId() {
        // android id 获取与拷贝
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d("androidId: " + android_id);
        Toast.makeText(mActivity, "Android id已复制：" + android_id, Toast.LENGTH_LONG).show();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(getPackageName(), android_id));
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("onBackPressed");
        // super is not called, so Back never finishes the activity itself; appExit handles it
        // instead.
        XlabHelper.appExit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        // Asset music is stopped whenever the screen leaves view, not only on exit.
        SoundUtils.stopAssetMusics();
    }

    private void test01() {
        Log.d(TAG, "click test01");
        XlabHelper.showInterstitialAd(false, "", "", true, "1", "1");
    }

    private void test02() {
        Log.d(TAG, "click test02");
        Tips02 myDialog = new Tips02(mActivity);
        myDialog.setTitle("0");
        myDialog.setMessage("1");
        // The yes listener dismisses the dialog it belongs to, so the confirm button closes it.
        myDialog.setYesOnclickListener("确定", new Tips02.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

}
