package com.applovin.mediation;

/** Stand-in for an AppLovin MAX ad: the app reads nothing from it. */
public interface MaxAd {
}
