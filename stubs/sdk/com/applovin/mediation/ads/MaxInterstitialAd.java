package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's interstitial, an ad service that can't run here. A load answers "no
 * fill" (204) on the main looper, unless a test sets fill.
 */
public class MaxInterstitialAd implements MaxAd {
    public static boolean fill;
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean loaded;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MAX", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (fill) listener.onAdLoaded(this);
            else listener.onAdLoadFailed(adUnitId, 204);
        });
    }

    public boolean isReady() {
        return loaded;
    }

    /**
     * Displays nothing and calls no listener, unlike MAX, whose show reports display and hide to
     * the listener.
     */
    public void showAd() {
        Log.i("MAX", "show");
        loaded = false;
    }
}
