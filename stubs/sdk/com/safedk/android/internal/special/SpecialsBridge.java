package com.safedk.android.internal.special;

import com.google.android.gms.ads.InterstitialAd;

/** Stand-in for SafeDK's bridge: it shows the ad it is given. */
public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd ad) {
        ad.show();
    }
}
