/*
 * Shows the bundled page _19_1.html from the app's assets in a WebView, together with an adaptive
 * banner and a full-screen interstitial ad. Both ads are requested only after MobileAds.initialize
 * reports completion. At that point loadInterstitial builds a default request and
 * loadInterstitialAd fetches the ad, handing it to showInterstitial as soon as it loads.
 * loadBannerAd then fills the banner, whose frame the ad listener shows on success and hides on
 * failure. The interstitialAd field holds the loaded ad, or null after a failed load, and
 * onDestroy releases the banner.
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

/**
 * page activity
 */

public class page_19_1 extends AbstractDrawerActivity {


    /**
     * Null until an interstitial loads; the load callbacks set it to the loaded ad or reset it to
     * null when loading fails.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private WebView webView;
    /**
     * Built in code inside onCreate rather than taken from the layout, so it is null before then;
     * onDestroy guards against that.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;


    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    /**
     * The width is converted from pixels to density-independent pixels and truncated to an int:
     * 720 px at density 2.0 gives 360, while 1080 px at 2.75 gives 392.7, passed on as 392.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default AdRequest with no extra options and passes it to loadInterstitialAd.
     */
    private void loadInterstitial() {
        loadInterstitialAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * The load is asynchronous: this method returns at once, and one of the two callbacks below
     * reports the result later on the SDK's schedule.
     */
    private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        // Load the InterstitialAd with the AdRequest.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                // Use an anonymous InterstitialAdLoadCallback implementation.
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    // Handle the error.
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());

                        // Clearing the field on failure ensures it never keeps an ad after a load
                        // that did not succeed.
                        interstitialAd = null;
                    }

                    // Shows the ad as soon as it is loaded
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                        // The ad is stored in the field first because the check and the callback
                        // setup below read the field rather than the parameter.
                        interstitialAd = ad;

                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            showInterstitial(interstitialAd);

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });

                    }
                });
    }

    /**
     * Runs from the initialization callback right after the interstitial request starts, using the
     * adView that onCreate already sized and placed in its frame.
     */
    private void loadBannerAd() {

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * The lint suppression covers the JavaScript settings enabled on the WebView below.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_19_1.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage gives page scripts localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE); // Hide the banner before ad is loaded
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd, which happens only later, inside the initialization
        // callback.
        adView.setAdSize(createAdSize());

        // The banner goes into a frame that is still hidden, so it takes up no space until
        // onAdLoaded makes the frame visible.
        adContainer.addView(adView);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                adContainer.setVisibility(View.GONE); // Hide the banner after ad fails to load
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                adContainer.setVisibility(View.VISIBLE); // Show the banner after ad loads successfully
            }

        });
        // Both ad requests wait for SDK initialization, while onCreate returns without waiting, so
        // the page can display before either ad arrives.
        com.google.android.gms.ads.MobileAds.initialize(this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {

                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        // load interstitial and banner
                        loadInterstitial();
                        loadBannerAd();
                    }

                });


        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy to release its resources; the null check
        // covers an onCreate that ended before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
