package com.applovin.sdk;

/** Stand-in for AppLovin's SDK configuration: the app reads nothing from it. */
public class AppLovinSdkConfiguration {
}
