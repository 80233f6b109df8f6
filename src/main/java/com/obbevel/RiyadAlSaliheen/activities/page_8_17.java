/*
 * Shows one bundled HTML page, _8_17.html, in a WebView, with a banner and an interstitial ad from
 * the Mobile Ads SDK. onCreate sets up the WebView, builds a banner AdView sized to the screen
 * width, and keeps its container hidden until a banner arrives. Both ad requests start only from
 * the SDK's initialization callback, so the banner view and its listener must already exist by
 * then. The interstitial is shown as soon as it loads, and onDestroy releases the banner view.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class page_8_17 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    private com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Holds the latest interstitial delivered by the load callback, and is reset to null when a
     * load fails.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Returns an anchored adaptive banner size for the current orientation, as wide as the whole
     * screen.
     */
    private AdSize getBannerAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts pixels to density-independent units: 1200 px at density 2.625 gives 457.14,
        // which the cast truncates to 457.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options; it is only reached from the initialization
     * callback in onCreate.
     */
    private void loadInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        // The ad unit id comes from a string resource, and the result arrives later through
        // exactly one of the two callbacks below.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // Clearing the field means no ad from an earlier attempt stays referenced after a
                // failure.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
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
     * Depends on bannerAdView having been assigned in onCreate; the SDK callback that calls this
     * is registered only after that assignment.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // Every page activity here returns the same layout; only the asset URL in onCreate tells
        // them apart.
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        // Enable Java Script
        webView.getSettings().setJavaScriptEnabled(true);

        //load the local file from the assets folder
        webView.loadUrl("file:///android_asset/_8_17.html");

        // Enable Java Script
        WebSettings webviewSettings = webView.getSettings();
        // DOM storage lets scripts in the page use localStorage and sessionStorage.
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setDomStorageEnabled(true);

        //Banner ad
        // Get the ad view.
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no empty strip shows before a banner loads; the listener below
        // toggles it.
        bannerContainer.setVisibility(View.GONE);

        // Create a banner ad. The ad size determines how large the ad container appears.
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        // The unit id and size must both be set before the banner's loadAd call in loadBannerAd.
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAdView.setAdSize(getBannerAdSize());

        // Add the banner to our container.
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            // Called when an ad is done loading.
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            // Called when an ad request failed.
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        // Load the interstitial and banner ads.
                        loadInterstitial();
                        // The interstitial is requested before the banner, but both load
                        // asynchronously, so either may finish first.
                        loadBannerAd();
                    }
                });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            // The null check covers a destroy that happens before onCreate assigned the banner
            // view.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
