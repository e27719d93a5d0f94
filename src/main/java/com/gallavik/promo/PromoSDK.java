package com.gallavik.promo;

import android.app.Activity;

import com.gallavik.Callback;
import com.gallavik.XlabHelper;
import com.gallavik.utils.LogUtils;
import com.stub.channel.ChannelSDK;

/**
 * The channel's sign-in and pay.
 */
public class PromoSDK {

    private static final String TAG = "PromoSDK.";

    /**
     * Signs in with the channel, whose sign-in includes its real-name check, then calls back.
     */
    public static void login(Activity activity, Callback callback) {
        LogUtils.d(TAG + "login");
        ChannelSDK.login(activity, (openId, realNameVerified) -> {
            LogUtils.d(TAG + "login success,openId=" + openId + ",realNameVerified=" + realNameVerified);
            callback.callback();
        });
    }

    /**
     * The action gets true when the channel reports the item paid.
     */
    public static void pay(Activity activity, String name, String price, String count, XlabHelper.Action action) {
        LogUtils.d(TAG + "pay,name=" + name + ",price=" + price + ",count=" + count);
        ChannelSDK.pay(activity, name, price, count, paid -> {
            LogUtils.d(TAG + "pay result,paid=" + paid);
            action.onReward(paid);
        });
    }
}
