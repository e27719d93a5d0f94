/*
 * Show outcome callbacks: shown, closed, reward earned, or failed with a message.
 */
package com.gallavik.ad;

public interface AdShowListener {
    void onShown();

    void onClose();

    void onRewarded();

    void onError(String e);
}
