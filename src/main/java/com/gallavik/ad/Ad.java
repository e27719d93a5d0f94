/*
 * Common contract for an ad object: load with an id into a container and then show, or do both
 * with loadAndShowAd, reporting through AdLoadListener and AdShowListener. isLoaded says whether
 * showAd can succeed, and destroy frees the ad. The bind methods do nothing unless overridden.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

public interface Ad {
    void loadAd(Activity activity, ViewGroup container, String id, AdLoadListener adLoadListener);

    default void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {
    }

    default void bindShowListener(Activity activity, AdShowListener adShowListener) {
    }

    default void bindDislikeListener(Activity activity, AdShowListener adShowListener) {
    }

    void showAd(Activity activity, ViewGroup container, AdShowListener adShowListener);

    void showAd(Activity activity, ViewGroup container, String id, AdShowListener adShowListener);

    void loadAndShowAd(Activity activity, String id, ViewGroup container, AdLoadListener adLoadListener, AdShowListener adShowListener);

    boolean isLoaded();

    void destroy();
}
