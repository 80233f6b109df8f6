/*
 * Shows the bundled page _4_1.html in a web view with JavaScript and DOM storage on, and runs two
 * ads. A banner sits in a frame that stays hidden until it loads. An interstitial is requested
 * alongside it. Both requests start in the Mobile Ads initialization callback, interstitial first,
 * and each then finishes on its own. A loaded interstitial is stored in the interstitialAd field
 * and handed at once to showInterstitial, which this class gets from its base-class chain. A
 * failed load clears that field.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class page_4_1 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Banner container; gone until a banner loads and hidden again whenever a load fails.
     */
    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Package-private; holds the most recently loaded interstitial and is reset to null when a
     * load fails.
     */
    InterstitialAd interstitialAd;

    @Override
    public int getLayoutId() { return R.layout.page; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_4_1.html");

        WebSettings webSettings = webView.getSettings();
        //allow js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Hidden first so no blank area is reserved while the banner is pending.
        frameLayout.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(buildAdSize());
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait for this callback; adView is already sized and has its listener by
        // the time it fires.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                        requestInterstitial();
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);

    }

    private AdSize buildAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Example: 1440 px wide at density 3.5 is 411.4 dp, truncated to 411 and passed as the
        // adaptive banner width.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options and hands it to loadInterstitial.
     */
    private void requestInterstitial() {

        // Interstitials requets.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad for Interstitials
        loadInterstitial(adRequest);

    }

    private void loadInterstitial(AdRequest adRequest) {

        // Results arrive only through the callback below, keyed by the ad unit id from string
        // resources.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // No parameter here has this name, so it refers to the activity's field.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, so the qualified this is
                        // needed to store it on the activity.
                        page_4_1.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // show interstitial i.e. Popup Ad
                        if (page_4_1.this.interstitialAd != null) {
                            showInterstitial(page_4_1.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Uses the parameter, the same object just stored; the callback overrides
                        // nothing, so every event gets FullScreenContentCallback's empty defaults.
                        // It is attached after showInterstitial has been called.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate ended before creating it; destroying it precedes
        // super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
