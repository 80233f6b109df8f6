/*
 * Presents one packaged HTML page in a WebView, together with a banner ad and an interstitial ad.
 * onCreate prepares the WebView, adds a new banner to a container that starts hidden, and starts
 * the Mobile Ads SDK. Only the SDK's initialization callback requests the two ads. The banner
 * listener controls the container's visibility, the interstitial is stored and shown as soon as it
 * loads, and onDestroy destroys the banner.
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

public class page_17_55 extends AbstractDrawerActivity {
    private WebView webView;
    /**
     * Not visible until a banner loads, so no empty area appears when loading fails.
     */
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
     /**
      * Most recent interstitial: assigned on success and cleared on failure.
      */
     com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    // Banner size for the full screen width in dp
    private com.google.android.gms.ads.AdSize getAdSize() {
        // The cast truncates the dp width. For example, 1080 px at density 3.0 gives exactly 360
        // dp, which sets the width of the anchored adaptive banner for the current orientation.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Makes a default request and passes it on; only the initialization callback calls this
     * method.
     */
    private void requestInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        // The load is asynchronous and reports back to one of the callbacks below for the ad unit
        // in interstitial_id.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Setting the field to null discards any ad left over from an earlier
                        // load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The outer-class qualifier separates the field from the parameter of the
                        // same name.
                        page_17_55.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd == null) {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        } else {
                            // The ad is shown the moment it is ready, not on any user action.
                            showInterstitial(interstitialAd);
                        }
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // The listener registered in onCreate handles this result and sets the container's
        // visibility.
        adView.loadAd(adRequest);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the view lookups, which need the content view to exist.
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_17_55.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner actually loads.
        adContainer.setVisibility(View.GONE);

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // Unit id and size are set before loading, as the ads library requires.
        adView.setAdSize(getAdSize());

        adContainer.addView(adView);
        // A failure keeps the container GONE so it occupies no space; a successful load shows it.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ads are requested only after the SDK has initialized, from the listener below.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                requestInterstitialAd();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate having stopped before adView was assigned; the banner is freed
        // before the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
