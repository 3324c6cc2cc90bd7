package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/**
 * Stand-in for InMobi's interstitial, an ad service that can't run here. A load answers "No fill"
 * through its listener on the main looper, unless a test sets fill; show shows only a loaded ad.
 */
public class InMobiInterstitial {
    public static boolean fill;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        Log.i("InMobi", "load " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (fill) listener.onAdLoadSucceeded(this);
            else listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill"));
        });
    }

    /**
     * Displays nothing and fires none of the listener's display or dismiss events, unlike InMobi's
     * show.
     */
    public void show() {
        if (!loaded) return;
        Log.i("InMobi", "show");
        loaded = false;
    }
}
