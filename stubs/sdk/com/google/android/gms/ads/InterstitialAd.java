package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial, an ad service that can't run here. A load logs its request and
 * ends on the main looper unfilled, unless a test sets fill.
 */
public class InterstitialAd {
    public static boolean fill;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "load " + adUnitId + " " + request.keywords);
        new Handler(Looper.getMainLooper()).post(() -> loaded = fill);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs a show even with no ad loaded, while AdMob shows only loaded ads.
     */
    public void show() {
        Log.i("AdMob", "show");
        loaded = false;
    }
}
