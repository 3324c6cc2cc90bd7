/*
 * Checks SplashScreen under Robolectric. Each test points AppConfig.configUrl at a local HTTP
 * server before the activity starts, so the settings fetch reads local files. The ad SDK classes
 * on the test classpath fail every load unless a test sets their static fill flag, and their calls
 * are counted through the Log lines they write. Time moves only when a test idles the main looper,
 * which is how the OK button and MAX retry delays are measured.
 */
package com.valtavo.best.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.inmobi.ads.InMobiInterstitial;
import com.oneoneoneone.vpn.cloudflare.R;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;
import com.valtavo.best.AppConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /** The keys the settings parser reads, in the order it reads them. */
    private static final String[] KEYS = {"status", "link", "appid", "admobappid", "interid", "nativeid", "banneradmob",
            "pengaturan_banner", "pengaturan_inters", "startappid", "fan_inter", "fan_banner_native", "reward_id_unity",
            "palace_id_unity", "mopub_banner", "mopub_inter", "inmobi_banner", "inmobi_inter", "max_inters",
            "hpk_admob1", "hpk_admob2", "hpk_admob3", "hpk_admob4", "hpk_admob5"};

    private HttpServer server;

    /** Points the settings URL at the stand-in server, serving the sample settings in stubs/www. */
    @Before
    public void serveSampleSettings() throws Exception {
        // A relative path, resolved against the working directory, so the tests must run from the
        // directory that holds stubs.
        serve(Paths.get("stubs/www"), "json/vpn/ads.json");
    }

    @After
    public void stopServerAndEmptyAds() {
        server.stop(0);
        // These static flags outlive the test, so a test that sets fill would otherwise make later
        // tests' loads succeed.
        MaxInterstitialAd.fill = false;
        InterstitialAd.fill = false;
        InMobiInterstitial.fill = false;
        UnityAds.fill = false;
    }

    private void serve(Path root, String path) throws Exception {
        if (server != null) server.stop(0);
        server = settings.SettingsServer.start(root.toAbsolutePath());
        // Built from the host and port the server actually bound, so any free port works. The path
        // is relative to the served root.
        AppConfig.configUrl = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + path;
    }

    /** Serves a reply whose "Iklan" array holds the given elements. */
    private void reply(JSONObject... elements) throws Exception {
        Path root = Files.createTempDirectory("settings");
        Files.writeString(root.resolve("ads.json"), new JSONObject().put("Iklan", new JSONArray(elements)).toString());
        serve(root, "ads.json");
    }

    /** An element with every key; strings read key + n, the two longs n * 1000 + 1 and + 2. */
    private static JSONObject element(int n) throws Exception {
        JSONObject element = new JSONObject();
        for (String key : KEYS) element.put(key, key + n);
        // E.g. n = 2 gives "status2", "hpk_admob52", the number 2001 and the string "2002", so
        // both a JSON number and a numeric string are checked as longs.
        return element.put("inmobi_banner", n * 1000L + 1).put("inmobi_inter", String.valueOf(n * 1000L + 2));
    }

    /** Opens the splash screen and idles the main looper until the settings dialog has closed. */
    private void openAndFetch() throws InterruptedException {
        // setup runs the lifecycle up to resume, which starts the fetch and shows the progress
        // dialog read on the next line.
        Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The request takes real time that idling alone doesn't give. Each pass sleeps 25 ms and
        // then runs what the main looper has queued; 400 passes cap the wait near 10 s.
        for (int i = 0; i < 400 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    private static int logs(String tag, String prefix) {
        // E.g. ("MAX", "load") counts every "load <unit id>" line the MAX class logs, and no
        // "show" lines.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward, running each task that falls due on the way,
        // including tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The README's start: opens the manifest's launcher activity and prints its screen. */
    @Test
    public void launcherOpensSplashScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof SplashScreen);
        // Prints the tree for a reader of the test output. Only the two checks below can fail.
        print(activity.findViewById(android.R.id.content), "");
        assertEquals(View.GONE, activity.findViewById(R.id.okButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadText).getVisibility());
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void remoteSettingsTakeTheLastElement() throws Exception {
        // Every expectation below is element(2)'s, so the last element wins.
        reply(element(1), element(2));
        openAndFetch();
        assertEquals("status2", AppConfig.adStatus);
        assertEquals("pengaturan_inters2", AppConfig.interstitialNetwork);
        assertEquals("fan_inter2", AppConfig.facebookInterstitialPlacementId);
        assertEquals("hpk_admob52", AppConfig.adMobKeyword5);
        assertEquals(2001, AppConfig.inMobiBannerPlacementId);
        assertEquals(2002, AppConfig.inMobiInterstitialPlacementId);
    }

    @Test
    public void remoteSettingsStopAtABadValueAndIgnoreAFailedRequest() throws Exception {
        // Values no reply sets, so the checks below show which fields the reply changed.
        AppConfig.inMobiBannerPlacementId = 7;
        AppConfig.maxInterstitialUnitId = "kept";
        // "soon" can't be read as a long. In KEYS, inmobi_banner comes after mopub_inter and
        // before max_inters.
        reply(element(3).put("inmobi_banner", "soon"));
        openAndFetch();
        // Reading stopped at the bad value: the key before it took element 3's value, while it and
        // the keys after it kept 7 and "kept".
        assertEquals("mopub_inter3", AppConfig.moPubInterstitialUnitId);
        assertEquals(7, AppConfig.inMobiBannerPlacementId);
        assertEquals("kept", AppConfig.maxInterstitialUnitId);

        // The test name treats this request as failing, and the values from the earlier reply must
        // survive it.
        serve(Paths.get("stubs/www"), "json/vpn/missing.json");
        openAndFetch();
        assertEquals("mopub_inter3", AppConfig.moPubInterstitialUnitId);
        assertEquals(7, AppConfig.inMobiBannerPlacementId);
    }

    @Test
    public void offlineFetchesNothingAndSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash must show no fetch dialog, only the toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Please connect to internet to use our services", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadsEveryNetworkAndRetriesMaxWithBackoff() {
        // Set before the activity starts, because its first AdMob request carries them. The log
        // line ends with them in this order.
        AppConfig.adMobKeyword1 = "k1";
        AppConfig.adMobKeyword2 = "k2";
        AppConfig.adMobKeyword3 = "k3";
        AppConfig.adMobKeyword4 = "k4";
        AppConfig.adMobKeyword5 = "k5";
        // start and created bracket setup, during which the first MAX load fails, so its retry
        // time can only be bounded by both.
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(SplashScreen.class).setup();
        long created = SystemClock.uptimeMillis();
        assertEquals(1, logs("AdMob", "load"));
        assertTrue(ShadowLog.getLogsForTag("AdMob").get(0).msg.endsWith("[k1, k2, k3, k4, k5]"));
        assertEquals(2, logs("FAN", "load"));
        assertEquals(1, logs("MoPub", "load"));
        assertEquals(1, logs("InMobi", "load"));

        // The first load fails while the activity is set up: the retry comes 2 s after that.
        assertEquals(1, logs("MAX", "load"));
        while (logs("MAX", "load") == 1 && SystemClock.uptimeMillis() < created + 3000) idleFor(1);
        // Where the 1 ms steps above stopped: the moment of the second MAX load, sought for at
        // most 3 s after setup.
        long retried = SystemClock.uptimeMillis();
        // The first retry lands 2000 ms after a failure that happened inside setup, so it falls
        // between start + 2000 and created + 2000.
        assertTrue(retried >= start + 2000 && retried <= created + 2000);
        // The retry fails at once too, and the next load is due exactly 4000 ms later. 3999 ms
        // shows none and one more ms shows it, so the delay doubled from 2 s to 4 s.
        idleFor(3999);
        assertEquals(2, logs("MAX", "load"));
        idleFor(1);
        assertEquals(3, logs("MAX", "load"));
    }

    @Test
    public void okButtonShowsTwoSecondsAfterAFailedLoadAndAtOnceWhenLoaded() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View ok = splash.findViewById(R.id.okButton);
        assertEquals(View.GONE, ok.getVisibility());
        // Runs the loads' queued failures at the current time, which starts the 2 s wait.
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(1900);
        assertEquals(View.GONE, ok.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals(View.GONE, splash.findViewById(com.mopub.mobileads.base.R.id.progress).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.loadText).getVisibility());

        // With Audience Network filling, the OK button appears with no delay.
        InterstitialAd.fill = true;
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.okButton).getVisibility());
    }

    @Test
    public void okTapBouncesOpensMainActivityAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleFor(2000);
        View ok = splash.findViewById(R.id.okButton);
        ok.performClick();
        // The tap starts a bounce animation whose curve is the interpolator tested at the end of
        // this class.
        assertTrue(ok.getAnimation().getInterpolator() instanceof DampedCosineInterpolator);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Finishing means Back from MainActivity doesn't return to the splash.
        assertTrue(splash.isFinishing());

        SplashScreen.safeStartActivity(splash, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void showInterstitialAdFollowsInterstitialNetwork() {
        InterstitialAd.fill = true;
        InMobiInterstitial.fill = true;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the fill callbacks, so the Audience Network and InMobi ads count as loaded.
        shadowOf(Looper.getMainLooper()).idle();

        AppConfig.interstitialNetwork = "2";
        // Network "2" is Audience Network: the first call shows the loaded ad.
        splash.showInterstitialAd();
        assertEquals(1, logs("FAN", "show"));
        int fanLoads = logs("FAN", "load");
        // The show cleared the loaded flag, so this call loads again instead of showing.
        splash.showInterstitialAd();
        assertEquals(1, logs("FAN", "show"));
        assertEquals(fanLoads + 1, logs("FAN", "load"));

        AppConfig.interstitialNetwork = "3";
        splash.showInterstitialAd();
        assertEquals(0, logs("Unity", "show"));
        assertEquals(1, logs("InMobi", "show"));

        AppConfig.interstitialNetwork = "5";
        // Network "5" is MoPub, whose ad never filled here: no show, only a second load after the
        // one at start.
        splash.showInterstitialAd();
        assertEquals(0, logs("MoPub", "show"));
        assertEquals(2, logs("MoPub", "load"));

        ShadowLog.clear();
        // No branch matches this value, so no ad class may log anything.
        AppConfig.interstitialNetwork = "7";
        splash.showInterstitialAd();
        for (String network : new String[] {"MAX", "AdMob", "FAN", "MoPub", "InMobi", "Unity"}) {
            assertTrue(network, ShadowLog.getLogsForTag(network).isEmpty());
        }
    }

    @Test
    public void bounceCurveStartsAtZeroAndSettlesNearOne() {
        // Only the curve's ends are checked: 0 at the start, and within 0.01 of 1 at the end.
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01f);
    }
}
