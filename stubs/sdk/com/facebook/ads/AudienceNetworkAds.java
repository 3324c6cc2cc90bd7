package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's SDK start: there is no ad server to reach, so it does nothing. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
