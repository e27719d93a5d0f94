/*
 * Configures a timer whose first ad is x_game_2_b and whose second is Inter. The test expects the
 * timer to open the Tips02 dialog without loading an interstitial. Its OK button must close the
 * dialog and then show the interstitial within two seconds.
 */
package com.gallavik.hcrzzrr;

import com.gallavik.backstage.backstageControlMean;
import com.gallavik.ui.game.Tips02;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class TimerAdTipsUiTest extends AppTestBase {

    @Test
    public void gameUiTimerOpensTips02WhoseOkShowsTheSecondAd() throws Exception {
        start("vivo");
        backstageControlMean.ControlMean("timer_ad_tips",
                "{\"timer0\":{\"num\":0,\"time\":1,\"ad1\":\"x_game_2_b\",\"ad2\":\"Inter\",\"scope\":\"all\"}}", 0);
        idle(1_100);
        waitUntil(() -> openDialog() instanceof Tips02, 5);
        assertFalse(logged("InterstitialAdHelper.load"));
        Tips02 tips = (Tips02) openDialog();
        tips.findViewById(com.gallavik.R.id.but_ok).performClick();
        assertFalse(tips.isShowing());
        waitUntil(() -> logged("InterstitialAdHelper.onAdShow"), 2);
    }
}
