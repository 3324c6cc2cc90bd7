/*
 * Runs the splash screen. onCreate starts the AppLovin, InMobi, Audience Network, MoPub, Unity and
 * StartApp SDKs, and asks for remote ad settings when the device is online. It also builds and
 * loads one interstitial per network into fields. Remote settings land in static AppConfig fields,
 * which the ad objects, the keyword requests and showInterstitialAd all read. Each object built in
 * onCreate takes whatever AppConfig holds when it is created. The Audience Network listener
 * reveals the OK button, and the button's click handler calls showInterstitialAd, which picks one
 * of the preloaded fields to display.
 */
package com.valtavo.best.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubInterstitial;
import com.oneoneoneone.vpn.cloudflare.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.valtavo.best.AppConfig;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity: starts the ad SDKs, preloads an interstitial from each network, and shows an OK
 * button once the Audience Network interstitial loads or fails. Tapping OK opens MainActivity and
 * shows one interstitial, chosen by AppConfig.interstitialNetwork.
 */
public class SplashScreen  extends AppCompatActivity {
    /**
     * Built and loaded in onCreate, then destroyed there and replaced by a second instance that
     * carries the listener controlling the OK button.
     */
    private InterstitialAd facebookInterstitial;
    /**
     * Loaded in onCreate with the five AppConfig keywords, and reloaded with the same keywords
     * after each show in branch 1.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Shown by branches 3 and 4 of showInterstitialAd without a readiness check; its listener only
     * logs load failures.
     */
    private InMobiInterstitial inMobiInterstitial;
    /**
     * Loaded in onCreate, and loaded again each time branch 5 of showInterstitialAd runs, whether
     * or not it was shown.
     */
    private MoPubInterstitial moPubInterstitial;
    /**
     * Its listener reloads after a load failure, a display failure and a dismissal, so it normally
     * has a load pending or an ad ready.
     */
    private MaxInterstitialAd maxInterstitial;

    /**
     * Counts consecutive MAX load failures and is reset to 0 on each successful load; it sets the
     * backoff delay.
     */
    private int retryCount;

    protected static final String TAG = SplashScreen.class.getSimpleName();
    /**
     * Reads AppConfig.moPubBannerUnitId when the activity object is constructed, before
     * fetchRemoteConfig can change it.
     */
    final SdkConfiguration.Builder moPubConfigBuilder = new SdkConfiguration.Builder(AppConfig.moPubBannerUnitId);


    /**
     * True only when an active network exists and reports both connected and available; with no
     * active network getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

    /**
     * Returns a listener that ignores MoPub's init completion, so moPubInterstitial.load() in
     * onCreate does not wait for it.
     */
    private SdkInitializationListener createMoPubInitListener() {
        return new SdkInitializationListener() {

            @Override
            public void onInitializationFinished() {

            }
        };
    }

    /**
     * Fetches JSON from AppConfig.configUrl with Volley and copies each entry's keys into static
     * AppConfig fields, showing a progress dialog until a response or error arrives. The call
     * returns at once. Volley delivers the result on the main thread, so it cannot run until
     * onCreate has returned.
     */
    private void fetchRemoteConfig() {

        final ProgressDialog progress = new ProgressDialog(SplashScreen.this);

        progress.setMessage("Loading...");
        progress.show();
        StringRequest request = new StringRequest(Request.Method.GET, AppConfig.configUrl,
                response -> {
                    progress.dismiss();
                    try {
                        // Expects an object whose "Iklan" array holds config entries; a missing
                        // array or a non-JSON body throws and leaves AppConfig unchanged.
                        JSONArray configArray = new JSONObject(response).getJSONArray("Iklan");
                        // Every entry overwrites the same fields, so with several entries the last
                        // one wins; an empty array changes nothing.
                        for (int i = 0; i < configArray.length(); i++) {
                            JSONObject configObject = configArray.getJSONObject(i);
                            // Each get call throws JSONException when its key is absent, which
                            // ends the loop. Fields already assigned from that entry keep their
                            // new values, and the rest keep their old ones.
                            AppConfig.adStatus = configObject.getString("status");
                            AppConfig.storeUrl = configObject.getString("link");
                            AppConfig.adMobPublisherId = configObject.getString("appid");
                            AppConfig.adMobAppId = configObject.getString("admobappid");
                            AppConfig.adMobInterstitialUnitId = configObject.getString("interid");
                            AppConfig.adMobNativeUnitId = configObject.getString("nativeid");

                            AppConfig.adMobBannerUnitId = configObject.getString("banneradmob");
                            AppConfig.bannerNetwork = configObject.getString("pengaturan_banner");
                            AppConfig.interstitialNetwork = configObject.getString("pengaturan_inters");

                            AppConfig.startAppAppId = configObject.getString("startappid");


                            AppConfig.facebookInterstitialPlacementId = configObject.getString("fan_inter");
                            AppConfig.facebookNativeBannerPlacementId  = configObject.getString("fan_banner_native");

                            AppConfig.unityGameId = configObject.getString("reward_id_unity");
                            AppConfig.unityPlacementId= configObject.getString("palace_id_unity");
                            AppConfig.moPubBannerUnitId= configObject.getString("mopub_banner");
                            AppConfig.moPubInterstitialUnitId= configObject.getString("mopub_inter");
                            // getLong accepts a number or a numeric string; the two InMobi
                            // placement ids are stored as longs, unlike the other ids.
                            AppConfig.inMobiBannerPlacementId= configObject.getLong("inmobi_banner");
                            AppConfig.inMobiInterstitialPlacementId= configObject.getLong("inmobi_inter");

                            AppConfig.maxInterstitialUnitId= configObject.getString("max_inters");

                            AppConfig.adMobKeyword1  = configObject.getString("hpk_admob1");
                            AppConfig.adMobKeyword2  = configObject.getString("hpk_admob2");
                            AppConfig.adMobKeyword3  = configObject.getString("hpk_admob3");
                            AppConfig.adMobKeyword4  = configObject.getString("hpk_admob4");
                            AppConfig.adMobKeyword5  = configObject.getString("hpk_admob5");


                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed; the dialog was already dismissed before
                        // parsing began.
                        e.printStackTrace();
                    }
                },
                error -> {
                    // Request errors change nothing but close the dialog
                    progress.dismiss();
                });

        // Creates a new request queue on every call; the queue is started and runs this single
        // request.
        Volley.newRequestQueue(this).add(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before initializeSdk; the empty init callback means nothing below waits for AppLovin
        // to finish starting.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );



        // Consent flags passed to InMobiSdk.init; if put fails, the stack trace is printed and the
        // object is passed as it stands.
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);

        } catch (JSONException e) {
           e.printStackTrace();
        }

        // InMobi SDK Initialization
        InMobiSdk.init(SplashScreen.this, AppConfig.inMobiAccountId , consentObject, new com.inmobi.sdk.SdkInitializationListener() {
            @Override
            public void onInitializationComplete(@Nullable Error error) {
                if (null != error) {
                    Log.i(TAG,"InMobi Init failed -" + error.getMessage());
                }else
                {
                    Log.i(TAG,"InMobi Init Successful");
                }
            }
        });

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // The log level is applied to the builder made at construction, before build() creates the
        // configuration.
        moPubConfigBuilder.withLogLevel(MoPubLog.LogLevel.INFO);

        MoPub.initializeSdk(this, moPubConfigBuilder.build(), createMoPubInitListener());

        // The same listener instance is registered with addListener and also passed to initialize.
        UnityAdsLogListener unityAdsListener = new UnityAdsLogListener();

        UnityAds.addListener(unityAdsListener);

        // Initialize the Unity SDK
        UnityAds.initialize(this, AppConfig.unityGameId, unityAdsListener);

        // Only a connected device fetches remote settings. Offline, AppConfig keeps its prior
        // values and a toast is shown near the end of onCreate.
        if(this.isNetworkConnected()) {

            fetchRemoteConfig();
        }
        final ImageView okButtonView;
        final ProgressBar progressBar;
        final TextView loadTextView;

        // The layout must be set before the findViewById calls further down.
        setContentView(R.layout.splash);

        // Set MAx
        maxInterstitial = new MaxInterstitialAd(AppConfig.maxInterstitialUnitId , this );
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                Log.i(TAG,"MAX Interst Loaded");
                retryCount = 0;

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final int errorCode) {
                Log.i(TAG,"MAX Load Failer = " + errorCode);
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay
                retryCount++;
                // The delay is 2^min(6, retryCount) seconds: the first failure waits 2 s, the
                // second 4 s, and the sixth and later failures 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryCount ) ) );

                // new Handler() is tied to the looper of the thread running this callback, and it
                // posts the fresh loadAd there after the delay.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        maxInterstitial.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
                // A display failure triggers an immediate reload with no backoff and no change to
                // retryCount.
                Log.i(TAG,"MAX Display Failed = " + errorCode);
                // Interstitial ad failed to display
                maxInterstitial.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Reloading on dismissal readies the next MAX ad for branch 6 of
                // showInterstitialAd.
                maxInterstitial.loadAd();
            }
        });
        maxInterstitial.loadAd();

        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AppConfig.adMobInterstitialUnitId);

        // Built from the AppConfig keyword values as they stand now; branch 1 of
        // showInterstitialAd rebuilds the same five-keyword request for its reload.
        AdRequest adRequest = new AdRequest.Builder().addKeyword(AppConfig.adMobKeyword1)
                .addKeyword(AppConfig.adMobKeyword2)
                .addKeyword(AppConfig.adMobKeyword3)
                .addKeyword(AppConfig.adMobKeyword4)
                .addKeyword(AppConfig.adMobKeyword5)
                .build();
        adMobInterstitial.loadAd(adRequest);

        // Instantiate an InterstitialAd object.
        this.facebookInterstitial = new InterstitialAd(this, AppConfig.facebookInterstitialPlacementId);

        // Load a new interstitial ad.
        this.facebookInterstitial.loadAd();

        // Instantiate an InterstitialAd object
        moPubInterstitial = new MoPubInterstitial(this, AppConfig.moPubInterstitialUnitId);

        moPubInterstitial.load();

        // InMobi Interstitial
        inMobiInterstitial = new InMobiInterstitial(this, AppConfig.inMobiInterstitialPlacementId, new InterstitialAdEventListener() {
            @Override
            public void onUserLeftApplication(InMobiInterstitial interstitial) {
                super.onUserLeftApplication(interstitial);
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> map) {
                super.onRewardsUnlocked(interstitial, map);
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial interstitial) {
                super.onAdWillDisplay(interstitial);
            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
                super.onAdLoadSucceeded(interstitial);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                super.onAdLoadFailed(interstitial, status);
                // This is the only InMobi callback that does more than call super; it logs the
                // failure status.
                Log.i(TAG,"InMobi Load Failed" + status.getMessage());
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial interstitial) {
                super.onAdDisplayFailed(interstitial);
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitial) {
                super.onAdDismissed(interstitial);
            }

            @Override
            public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> map) {
                super.onAdClicked(interstitial, map);
            }
        });

       inMobiInterstitial.load();


        okButtonView = findViewById(R.id.okButton);
        // Looked up with an id from the MoPub library's resource class rather than the app's R.
        progressBar = findViewById(com.mopub.mobileads.base.R.id.progress);
        loadTextView = findViewById(R.id.loadText);

        Log.i(TAG, "PENGATURAN " +AppConfig.interstitialNetwork );

        // Discards the instance loaded earlier and builds another for the same placement. This
        // second instance is the one given the listener, so the OK button depends on its load.
        this.facebookInterstitial.destroy();
        this.facebookInterstitial = new InterstitialAd(this, AppConfig.facebookInterstitialPlacementId);
        Log.i(TAG, "FAN Inter" + AppConfig.facebookInterstitialPlacementId);

        // onAdLoaded shows the OK button at once, and onError shows it after a two-second timer;
        // the other callbacks only log.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");



            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                // Counts 2000 ms in 1000 ms ticks. Ticks do nothing, and onFinish swaps the
                // progress bar and loading text for the OK button.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        progressBar.setVisibility(View.GONE);
                        loadTextView.setVisibility(View.GONE);
                        okButtonView.setVisibility(View.VISIBLE);


                    }
                }.start();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                progressBar.setVisibility(View.GONE);
                loadTextView.setVisibility(View.GONE);
                okButtonView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config built for this load call.
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());


        // Hidden here after the listener is set up; onAdLoaded or onError makes the button visible
        // again.
        okButtonView.setVisibility(View.GONE);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        okButtonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With damping 0.2 and frequency 20, v=0.1 gives 1 - e^-0.5·cos 2 ≈ 1 +
                // 0.607·0.416 ≈ 1.25, an overshoot. v=1 gives about 1 - 0.0067·0.408 ≈ 0.997.
                animation.setInterpolator(new DampedCosineInterpolator(0.2, 20));
                okButtonView.startAnimation(animation);

                // MainActivity is started and this activity is finished before showInterstitialAd
                // runs.
                safeStartActivity(SplashScreen.this, new Intent(getBaseContext(), MainActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                Log.d(TAG, "Interstitial ad = " + AppConfig.facebookInterstitialPlacementId);
                showInterstitialAd();

            }
        });


        // Connectivity is checked again here, separately from the check that gated
        // fetchRemoteConfig.
        if(!this.isNetworkConnected()) {
            Toast.makeText(SplashScreen.this, "Please connect to internet to use our services", Toast.LENGTH_LONG).show();
        }


        // Start An App Initialize
        StartAppSDK.init(this, AppConfig.startAppAppId, true);

    }

    /**
     * Chooses the network from AppConfig.interstitialNetwork, "1" to "6". Any other value shows nothing.
     * Some branches fall back to a second network, and some only reload.
     */
    public void showInterstitialAd() {

        Log.i(TAG,"pengaturan inters " + AppConfig.interstitialNetwork);

        // Branch 1 shows AdMob if it has loaded and then reloads it. Otherwise it shows Unity if
        // the placement is ready, and else shows nothing.
        if(AppConfig.interstitialNetwork.equals("1"))
        {
            // Showing AdMob Interstitial Ad
            if (adMobInterstitial.isLoaded()) {
                // Shown through SpecialsBridge instead of a direct show(); the reload right after
                // it prepares the next AdMob ad.
                SpecialsBridge.interstitialAdShow(adMobInterstitial);
                Log.i(TAG,"admob show");
                AdRequest adRequest = new AdRequest.Builder().addKeyword(AppConfig.adMobKeyword1)
                        .addKeyword(AppConfig.adMobKeyword2)
                        .addKeyword(AppConfig.adMobKeyword3)
                        .addKeyword(AppConfig.adMobKeyword4)
                        .addKeyword(AppConfig.adMobKeyword5)
                        .build();

                adMobInterstitial.loadAd(adRequest);
            }
            else if(UnityAds.isReady(AppConfig.unityPlacementId)) {

                Log.i("UIACT","UNITY Load");

                UnityAds.show(this);

            }
        }else if(AppConfig.interstitialNetwork.equals("2"))
        {

            // Showing FAN Interstitial Ad
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                Log.d(TAG,"FAN  Show");
            }else
            {
                // Nothing is shown in this case; the load only prepares the replacement instance
                // for a later call.
                facebookInterstitial.loadAd();
                Log.d(TAG,"FAN  Load");
            }

        }
        else if(AppConfig.interstitialNetwork.equals("3"))
        {

            // Showing Unity Interstitial
            if (UnityAds.isReady(AppConfig.unityPlacementId)) {

                Log.d(TAG,"UNITY show");

                UnityAds.show(this);
            }else
            {
                // When Unity is not ready, branch 3 calls InMobi's show() without a readiness
                // check, as branch 4 does.
                inMobiInterstitial.show();
                Log.d(TAG,"InMobi show");
            }
        }
        else if(AppConfig.interstitialNetwork.equals("4"))
        {

            Log.i(TAG,"InMobi Show");

            inMobiInterstitial.show();

        }
        else if(AppConfig.interstitialNetwork.equals("5"))
        {

            // Showing MoPub Interstitial Ad
            if (moPubInterstitial.isReady()) {
                moPubInterstitial.show();
            }
            // load() runs whether or not show() ran in this branch.
            moPubInterstitial.load();
        }else if(AppConfig.interstitialNetwork.equals("6"))
        {
            // Branch 6 shows nothing if MAX is not ready and does not reload here; the MAX
            // listener's onAdHidden reloads after dismissal. Any value other than "1" to "6"
            // matches no branch.
            if(maxInterstitial.isReady()) {
                // Showing MAX Interstitial Ad
                maxInterstitial.showAd();
            }
        }
    }

    /**
     * Logs the call, then starts the intent on the given activity; a null intent returns without
     * starting anything.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;  activity.startActivity(intent);
    }

    /**
     * Static, so it holds no reference to the activity. It logs readiness and errors and ignores
     * start and finish.
     */
    private static class UnityAdsLogListener implements IUnityAdsListener {


        @Override
        public void onUnityAdsReady(String s) {
            Log.i(TAG,"unity ready ");
        }

        @Override
        public void onUnityAdsStart(String s) {


        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.i("UNITY","UNITY error = " + unityAdsError + " " + s);
        }

    }

}
