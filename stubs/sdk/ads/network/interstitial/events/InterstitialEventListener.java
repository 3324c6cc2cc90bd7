package ads.network.interstitial.events;

import ads.network.interstitial.PlacementInterstitial;
import ads.network.interstitial.RequestStatus;

import java.util.Map;

/** Stand-in for InMobi's interstitial events: each does nothing unless overridden. */
public abstract class InterstitialEventListener {
    public void onUserLeftApplication(PlacementInterstitial interstitial) {
    }

    public void onRewardsUnlocked(PlacementInterstitial interstitial, Map<Object, Object> map) {
    }

    public void onAdWillDisplay(PlacementInterstitial interstitial) {
    }

    public void onAdLoadSucceeded(PlacementInterstitial interstitial) {
    }

    public void onAdLoadFailed(PlacementInterstitial interstitial, RequestStatus status) {
    }

    public void onAdDisplayFailed(PlacementInterstitial interstitial) {
    }

    public void onAdDismissed(PlacementInterstitial interstitial) {
    }

    public void onAdClicked(PlacementInterstitial interstitial, Map<Object, Object> map) {
    }
}
