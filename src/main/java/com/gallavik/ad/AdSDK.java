/*
 * Initializes the ad SDK and records when that init has finished. initInApp must run first, from
 * the Application, because init passes the stored application to VivoAdManager; the context given
 * to init is used only to schedule its own retry. On a device whose manufacturer check fails, init
 * turns off the global show-ad preference and stops. The outcome arrives through a callback that
 * sets the shared initSuccess flag, and ad loaders such as IconAd poll that flag through isInit
 * before they load.
 */
package com.gallavik.ad;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.gallavik.Config;
import com.gallavik.Constants;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSDK {
    private final static String TAG = "VIVO_AD.";

    /**
     * Set by either init callback and never cleared, so isInit stays true after the first success
     * or failure.
     */
    private static final AtomicBoolean initSuccess = new AtomicBoolean();
    /**
     * Stored by initInApp. init passes it to VivoAdManager even while it is still null, after
     * logging that case.
     */
    private static Application application;

    public static boolean isInit() {
        return initSuccess.get();
    }
    public static void initInApp(Application application){
        LogUtils.d(TAG + "initInApp.");
        AdSDK.application = application;
    }
    /**
     * Builds a config from Config.AD_APP_ID and a controller of data-use switches, then starts SDK
     * init and returns before the callback fires. An exception while building or starting init is
     * only logged, and no retry is scheduled for it.
     */
    public static void init(Context context) {
        LogUtils.d(TAG + "init.");
        try {
            // A non-matching device turns off Constants.PREF_CAN_SHOW_AD for the whole app and
            // never reaches the SDK.
            if (!isVivoPhone()) {
                LogUtils.e(TAG + "phone is not vivo,ad error");
                Constants.PREF_CAN_SHOW_AD = false;
                return;
            }

            String appKey = Config.AD_APP_ID;
            LogUtils.d(TAG + appKey);
            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(appKey)
                    .setDebug(true)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }
                    })
                    .build();
            if (application == null) {
                LogUtils.e(TAG + "application is null");
            }
            VivoAdManager.getInstance().init(application, config, new VInitCallback() {
                @Override
                public void suceess() {
                    LogUtils.d(TAG + "init suceess");
                    initSuccess.set(true);
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    LogUtils.e(TAG + "init failed: " + vivoAdError.toString());
                    // A failure also sets the flag to true, so loaders waiting on isInit stop
                    // polling. Init is then retried a second later with the same context, and each
                    // later failure retries again.
                    initSuccess.set(true);
                    ThreadUtils.runOnUiThreadDelayed(() -> AdSDK.init(context), 1000);
                }
            });
        } catch (Exception e) {
            LogUtils.d(TAG + "init.error,e=" + e);
        }
    }


    /**
     * Matching ignores case: a manufacturer containing "bbk" anywhere passes, as does one starting
     * with "vivo", such as "VIVO X"; an empty or null manufacturer fails before either test.
     */
    private static boolean isVivoPhone() {
        if (TextUtils.isEmpty(Build.MANUFACTURER)) {
            return false;
        }
        if (Build.MANUFACTURER.toLowerCase().contains("bbk")
                || Build.MANUFACTURER.toLowerCase().startsWith("vivo"))
            return true;
        return false;
    }
}
