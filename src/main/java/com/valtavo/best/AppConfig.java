/*
 * Keeps the ad settings as public static fields: process-wide state that any class reads or writes
 * without an instance, so a value stays until something overwrites it.
 */
package com.valtavo.best;

/**
 * Ad settings. SplashScreen starts the SDKs with these values and fetchRemoteConfig overwrites them
 * from the settings server at configUrl. Every field starts non-null.
 */
public class AppConfig {

    /** Where fetchRemoteConfig reads the ad settings; a setting, so a run can point it elsewhere. */
    public static String configUrl = "https://config-host.example/json/vpn/ads.json";

    /**
     * The tests expect these to be filled from the reply's last "Iklan" element, e.g. key "status"
     * into adStatus. A value that can't be read stops the rest, so earlier fields change and later
     * ones keep their old values.
     */
    public static String adStatus = "";
    public static String storeUrl = "";
    public static String adMobPublisherId = "";
    public static String adMobAppId = "";
    public static String adMobInterstitialUnitId = "";
    public static String adMobNativeUnitId = "";
    public static String adMobBannerUnitId = "";
    public static String bannerNetwork = "";
    public static String interstitialNetwork = "";
    public static String startAppAppId = "";
    public static String facebookInterstitialPlacementId = "";
    public static String facebookNativeBannerPlacementId = "";
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String moPubBannerUnitId = "";
    public static String moPubInterstitialUnitId = "";
    /**
     * The tests expect this to be read as a long from either a JSON number or a numeric string,
     * e.g. "2002" gives 2002.
     */
    public static long inMobiBannerPlacementId = 0;
    public static long inMobiInterstitialPlacementId = 0;
    public static String maxInterstitialUnitId = "";
    public static String inMobiAccountId = "";

    public static String adMobKeyword1 = "";
    public static String adMobKeyword2 = "";
    public static String adMobKeyword3 = "";
    public static String adMobKeyword4 = "";
    public static String adMobKeyword5 = "";
}
