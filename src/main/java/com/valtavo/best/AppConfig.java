package com.valtavo.best;

/**
 * Ad settings. SplashScreen starts the SDKs with these values and fetchRemoteConfig overwrites them
 * from the settings server at configUrl. Every field starts non-null.
 */
public class AppConfig {

    /** Where fetchRemoteConfig reads the ad settings; a setting, so a run can point it elsewhere. */
    public static String configUrl = "https://config-host.example/json/vpn/ads.json";

    public static String disabledFlag = "";
    public static String storeUrl = "";
    public static String adMobPublisherId = "";
    public static String adMobAppId = "";
    public static String adMobInterstitialUnitId = "";
    public static String adMobRewardedUnitId = "";
    public static String adMobBannerUnitId = "";
    public static String connectType = "";
    public static String protocolType = "";
    public static String startAppAppId = "";
    public static String facebookBannerPlacementId = "";
    public static String facebookInterstitialPlacementId = "";
    public static String adSlotId = "";
    public static String interstitialAdType = "";
    public static String apiKey = "";
    public static String apiSecret = "";
    public static long configStartTime = 0;
    public static long configUpdateTime = 0;
    public static String secondaryApiKey = "";
    public static String clientSecret = "";

    public static String reservedOne = "";
    public static String reservedTwo = "";
    public static String reservedThree = "";
    public static String reservedFour = "";
    public static String reservedFive = "";
}
