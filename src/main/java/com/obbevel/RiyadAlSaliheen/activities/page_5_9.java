/*
 * Shows the bundled page _5_9.html in a WebView inside an activity built on
 * AbstractDrawerActivity, with two ads alongside it. onCreate sets up the WebView and builds an
 * adaptive banner inside a hidden container. It then starts the Mobile Ads SDK, and the
 * interstitial request and banner load both wait for the SDK's completion callback. The banner
 * listener shows or hides the container, a loaded interstitial is stored in a field and passed to
 * showInterstitial, and onDestroy releases the banner.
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

public class page_5_9 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Holds the interstitial from the most recent successful load, or null after a failed one.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Created in onCreate, placed inside adContainer, and destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;

    // Banner size for the screen width in dp
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // The width in dp is the pixel width divided by density, rounded down by the int cast. For
        // example, 1080 px at density 2.75 gives 392.7, so 392 is passed.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Starts the asynchronous interstitial load with a default request that adds no extras.
     */
    private void requestInterstitial() {
        loadInterstitialAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        // The ad unit id comes from string resources, and the result arrives later through this
        // callback rather than as a return value.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                Log.e("TAG", error.getMessage());
                // Clears any earlier ad, so the field never keeps an ad after a failed load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    // Passed on as soon as loading finishes, with no user action in between.
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // This callback overrides no methods, so full-screen events get the library's
                // empty default handling.
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    /**
     * Needs adView to exist already, so it is only reached from the initialization callback that
     * onCreate registers after building the banner.
     */
    private void loadBanner() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // The views that onCreate looks up, webview and id_FrameLayout, must be in this layout, or
        // findViewById returns null and the next call on it throws.
        return R.layout.page;
    }
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before the view lookups below, which need the content view in place.
        super.onCreate(savedInstanceState);
        this.webView = findViewById(R.id.webview);
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("file:///android_asset/_5_9.html");
        WebSettings settings =  this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the page's scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        this.adContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until a banner actually loads, so no empty strip shows while waiting or
        // after a failure.
        this.adContainer.setVisibility(View.GONE);
        this.adView = new com.google.android.gms.ads.AdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Set before the banner is added and loaded, so the first request already uses the
        // adaptive size.
        this.adView.setAdSize(buildAdSize());
        this.adContainer.addView(this.adView);
        // Attached before any load starts, so the first result always reaches this listener.
        this.adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                page_5_9.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                page_5_9.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Both ad loads wait for SDK initialization, which completes asynchronously after this
        // call returns.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // The interstitial request is issued before the banner load, but both are
                // asynchronous, so either may finish first.
                page_5_9.this.requestInterstitial();
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is null here only if onCreate stopped before creating it.
        if (adView != null) {
            // Destroyed before super.onDestroy, so the banner frees its resources while the
            // activity still exists.
            adView.destroy();
        }
        super.onDestroy();
    }
}
