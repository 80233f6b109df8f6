/*
 * Displays the bundled _6_12.html page in a WebView, together with an adaptive banner and a
 * full-screen interstitial ad. onCreate loads the page and places a banner in a container that
 * starts hidden. Once the Mobile Ads SDK finishes initializing, it requests the interstitial and
 * then the banner. The interstitial goes to showInterstitial directly from its load callback, and
 * the banner listener shows or hides the container.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

public class page_6_12 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the most recently loaded interstitial. It is null before the first load completes and
     * again after a failed load.
     */
    InterstitialAd interstitialAd;

    private AdView adView;
    private FrameLayout adContainer;

    @Override
    public int getLayoutId()
    {
        // Uses the same layout as the other single-page activities in this group.
        return R.layout.page;
    }


    // Determine the screen width to use for the ad width.
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // For example, in landscape a 2400-pixel-wide screen at density 2.625 gives 914.29, which
        // the int cast truncates to 914 dp.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Load an interstitial ad.

    private void loadInterstitial()
    {
        // Builds a default request with no targeting and passes it on to requestInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitial(adRequest);
    }
    private void requestInterstitial(AdRequest adRequest) {
        // The load is asynchronous. This call returns at once, and exactly one of the two
        // callbacks runs later, using the ad unit id read from string resources.
        InterstitialAd.load(
                this,
                this.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Clearing the field on failure ensures no ad from an earlier load is
                        // kept.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        // The ad is stored in the field before it is shown, so later code can
                        // reach it.
                        interstitialAd = interstitialAd1;
                        Log.e("TAG", "onAdLoaded");
                        // Show the interstitial as soon as it has loaded.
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
     * Sends a default request into the adView that onCreate built and sized. It must not run
     * before that setup, because adView would still be null.
     */
    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_6_12.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        // The container stays hidden until the banner listener reports a successful load.
        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE);


            // The size and unit id are set before any loadAd call, because the SDK needs both.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adView.setAdSize(createAdSize());
            adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });


        // Both requests wait for SDK initialization, and the interstitial is requested first.
        // Neither call blocks the other.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                loadInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this,null);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never created the banner. The banner is
        // released before super.onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
