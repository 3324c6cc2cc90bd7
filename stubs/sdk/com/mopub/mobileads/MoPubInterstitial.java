package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for MoPub's interstitial, an ad service that can't run here. A load ends on the main
 * looper unfilled, unless a test sets fill.
 */
public class MoPubInterstitial {
    public static boolean fill;
    private final String adUnitId;
    private boolean loaded;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        Log.i("MoPub", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loaded = fill);
    }

    public boolean isReady() {
        return loaded;
    }

    /**
     * Logs a show even when not ready, while MoPub shows only a ready ad.
     */
    public void show() {
        Log.i("MoPub", "show");
        loaded = false;
    }
}
