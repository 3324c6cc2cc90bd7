package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Unity Ads, an ad service that can't run here. Init answers "no fill" to its listener
 * on the main looper and no placement is ready, unless a test sets fill.
 */
public class UnityAds {
    public static boolean fill;

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { NO_FILL }

    /** No ad ever plays here, so an added listener gets no events. */
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void initialize(Context context, String gameId, IUnityAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) listener.onUnityAdsReady(gameId);
            else listener.onUnityAdsError(UnityAdsError.NO_FILL, "No fill");
        });
    }

    /**
     * Ignores placementId, unlike Unity Ads, which reports readiness for each placement
     * separately.
     */
    public static boolean isReady(String placementId) {
        return fill;
    }

    public static void show(Activity activity) {
        Log.i("Unity", "show");
    }
}
