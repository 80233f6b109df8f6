/*
 * Shows one HTML page bundled in the app's assets inside a WebView and places ads around it.
 * onCreate loads the page, builds an adaptive banner inside a container that starts hidden, then
 * starts the Mobile Ads SDK. The interstitial and the banner are requested only when that start
 * completes. The banner listener switches the container between hidden and visible. The
 * interstitial callback stores the loaded ad in a field and shows it at once, and onDestroy
 * releases the banner before the base class tears down.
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

public class page_17_6 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView bannerAd;
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent units and asks the SDK for an
     * anchored adaptive banner size at that width for the current orientation. For example, 1080
     * pixels at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private com.google.android.gms.ads.AdSize adaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;

        float adWidth = adWidthPixels / displayMetrics.density;

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_" + 17 + "_" + 6 + ".html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so the container takes no layout space while the banner request is pending
        // or after it fails.
        adContainer.setVisibility(View.GONE);

        bannerAd = new com.google.android.gms.ads.AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.setAdSize(adaptiveAdSize());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both ad requests wait for this completion callback, and bannerAd is already created and
        // sized by then, which loadBannerAd relies on.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    private void requestInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError e) {
                        Log.e("TAG", e.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        // The interstitial is shown as soon as it loads, with no user action in
                        // between; the else branch is reached only if the SDK passes a null ad.
                        if (interstitialAd != null) {
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // The anonymous callback overrides none of the full-screen events, so each
                        // of them gets the library's default empty handling.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                }
        );
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that arrives before onCreate has assigned bannerAd.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
