/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The stand-in's ad: a plain coloured box with a word on it. A load reports ready on the main
 * thread; a tap on the box closes the ad.
 */
public abstract class PlaceholderAd {
    protected static final String TAG = "VivoAdStub";

    /** What every ad type reports besides its load. */
    public interface Listener {
        void onAdShow();

        void onAdClose();
    }

    protected final Activity activity;
    protected TextView view;
    private final AdParams params;
    private final Listener listener;
    private final String word;
    private final int colour;
    private Dialog dialog;
    private boolean destroyed;

    protected PlaceholderAd(Activity activity, AdParams params, Listener listener, String word, int colour) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.word = word;
        this.colour = colour;
    }

    public void loadAd() {
        Log.d(TAG, "load " + word + ",id=" + params.getPositionId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            view = new TextView(activity);
            view.setText(word);
            view.setTextSize(24);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(colour);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> tap());
            ready();
        });
    }

    /** Reports the ad shown once the app has put its view on screen. */
    protected void showWhenAttached() {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                Log.d(TAG, "show " + word);
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the box over the whole activity; back closes it too. */
    protected void showFullScreen() {
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> {
            Log.d(TAG, "back on " + word);
            close();
        });
        dialog.show();
        Log.d(TAG, "show " + word);
        listener.onAdShow();
    }

    protected void tap() {
        Log.d(TAG, "tap on " + word);
        close();
    }

    protected void close() {
        remove();
        listener.onAdClose();
    }

    public void destroy() {
        destroyed = true;
        remove();
    }

    private void remove() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected abstract void ready();
}
