/*
 * Stops and releases each MediaPlayer in the static list, then clears the list so that no released
 * player is touched again.
 */
package com.gallavik.utils;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class SoundUtils {

    private static final List<MediaPlayer> assetPlayers = new ArrayList<>();

    public static void stopAssetMusics() {
        for (MediaPlayer player : assetPlayers) {
            player.stop();
            player.release();
        }
        assetPlayers.clear();
    }
}
