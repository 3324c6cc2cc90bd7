package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Audience Network's interstitial, an ad service that can't run here. A load answers
 * "No fill" through the ad's listener on the main looper, unless a test sets fill.
 */
public class InterstitialAd implements Ad {
    public static boolean fill;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    /** The load config and its builder in one: it only carries the listener. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        Log.i("FAN", "load " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A destroyed ad calls no listener back. */
    public void destroy() {
        Log.i("FAN", "destroy " + placementId);
        listener = null;
    }

    /**
     * Displays nothing and fires no displayed or dismissed callback, unlike Audience Network's
     * show.
     */
    public void show() {
        Log.i("FAN", "show");
        loaded = false;
    }
}
