/*
 * Routes remote control commands by key. show_text_but decodes an integer into a delayed text
 * button, and timer_ad_tips parses a JSON set of timer settings and starts each one through
 * TimerAdTips. Both handlers post their work to the UI thread after a delay.
 */
package com.gallavik.backstage;

import com.gallavik.XlabHelper;
import com.gallavik.ad.TimerAdTips;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class backstageControlMean {

    private static final String TAG = "backstageControlMean.";

    /**
     * Unknown keys are ignored. The code is read only by show_text_but, and data only by
     * timer_ad_tips.
     */
    public static void ControlMean(String backstageControlStr, String data, int code) {
        switch (backstageControlStr) {
            case "show_text_but":

                exeShowTextBut(code);

                break;
            case "timer_ad_tips":

                exeTimerAdTips(data);

                break;
        }
    }

    // 显示文字按钮
    private static boolean showTextButFlag = true;
    private static void exeShowTextBut(int code) {
        // 只执行一次
        if (!showTextButFlag) {
            return;
        }
        // The flag is cleared before the code is checked, so the first call uses up the one chance
        // even when its code is below 100 and nothing is shown.
        showTextButFlag = false;
        if (code < 100) {
            return;
        }

        // 千位以上为延迟秒数，百位为位置，十位为类型，个位为颜色
        int mean = code;
        // For code 12345: delay = 12, leaving 345; gravity = 3, leaving 45; type = 4; colour = 5.
        // The button therefore shows after 12 seconds.
        int delay = mean / 1000;
        mean -= delay * 1000;
        int gravity = mean / 100;
        mean -= gravity * 100;
        int type = mean / 10;
        mean -= type * 10;
        int colour = mean;

        ThreadUtils.runOnUiThreadDelayed(() -> {
            LogUtils.d(TAG + "ShowTextBut delay is " + delay
                    + ",gravity is " + gravity + ",type is " + type + ",colour is " + colour);
            XlabHelper.showTextBut(gravity, type + "", colour + "");
        }, delay * 1000);
    }

    // 定时播放广告弹窗
    public static void exeTimerAdTips(String json) {
        ThreadUtils.runOnUiThreadDelayed(() -> {
            try {
                JSONObject timers = new JSONObject(json);
                for (int i = 0, count = timers.length(); i < count; i++) {
                    // Keys are read in order as timer0, timer1 and so on, and the first missing or
                    // non-object index stops the loop. So {timer0, timer2} starts only timer0,
                    // even though the loop bound is the total key count.
                    if (isJSONObject(timers, "timer" + i)) {
                        JSONObject timer = timers.getJSONObject("timer" + i);
                        // Missing fields come back as "" from getJSONString, and a num or time
                        // that is not a number ends the loop as bad json does.
                        int num = Integer.parseInt(getJSONString(timer, "num"));
                        int time = Integer.parseInt(getJSONString(timer, "time"));
                        String ad1 = getJSONString(timer, "ad1");
                        String ad2 = getJSONString(timer, "ad2");
                        String scope = getJSONString(timer, "scope");
                        TimerAdTips.start(num, time, ad1, ad2, scope);
                    } else {
                        break;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                LogUtils.d("TimerAdTips.timer_ad_tips error,is need json.e=" + e);
            }
        }, 100);
    }

    /**
     * Returns true only when the key exists and holds a JSON object, since org.json throws for a
     * missing key or for any other value type.
     */
    private static boolean isJSONObject(JSONObject json, String tag) {
        try {
            json.getJSONObject(tag);
            return true;
        } catch (Exception e) {
            LogUtils.d(TAG + "timer_ad_tips " + tag + " error.e=" + e);
            return false;
        }
    }

    private static String getJSONString(JSONObject json, String tag) {
        try {
            // Android's org.json getString coerces a numeric value to its text, so "num": 3 and
            // "num": "3" both parse.
            return json.getString(tag);
        } catch (Exception e) {
            LogUtils.d(TAG + "timer_ad_tips error,is need json.e=" + e);
            return "";
        }
    }

}
