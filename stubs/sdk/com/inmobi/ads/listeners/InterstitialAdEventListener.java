package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

/** Stand-in for InMobi's interstitial events: each does nothing unless overridden. */
public abstract class InterstitialAdEventListener {
    public void onUserLeftApplication(InMobiInterstitial interstitial) {
    }

    public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> map) {
    }

    public void onAdWillDisplay(InMobiInterstitial interstitial) {
    }

    public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
    }

    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
    }

    public void onAdDismissed(InMobiInterstitial interstitial) {
    }

    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> map) {
    }
}
