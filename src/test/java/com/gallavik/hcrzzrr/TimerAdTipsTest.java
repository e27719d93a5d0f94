package com.gallavik.hcrzzrr;

import com.gallavik.backstage.backstageControlMean;

import org.junit.Test;

public class TimerAdTipsTest extends AppTestBase {

    @Test
    public void timerShowsInterstitialThenBannerEachSecond() throws Exception {
        start("vivo");
        backstageControlMean.ControlMean("timer_ad_tips",
                "{\"timer0\":{\"num\":0,\"time\":1,\"ad1\":\"Inter\",\"ad2\":\"banner\",\"scope\":\"all\"}}", 0);
        idle(1_100);
        waitUntil(() -> logged("InterstitialAdHelper.onAdShow"), 5);
        waitUntil(() -> adOnScreen("Banner") != null, 6);
    }
}
