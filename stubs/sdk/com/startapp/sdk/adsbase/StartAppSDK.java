package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for Start.io's SDK start: there is no ad server to reach, so it does nothing. */
public class StartAppSDK {
    /**
     * Empty body, unlike Start.io's SDK, whose init starts its ad services for appId.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
