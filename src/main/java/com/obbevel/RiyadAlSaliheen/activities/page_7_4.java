/*
 * Displays the bundled HTML page _7_4.html in a WebView within the shared drawer layout, alongside
 * a banner ad and an interstitial ad. onCreate loads the page and builds an adaptive banner in a
 * container that begins hidden. It then starts Mobile Ads initialization, and only the completion
 * callback requests the interstitial and the banner. The banner listener toggles the container's
 * visibility by load result. The interstitial callback keeps the loaded ad and shows it
 * immediately, and onDestroy releases the banner.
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

public class page_7_4 extends AbstractDrawerActivity {

     private WebView webView;
    /**
     * Written by the load callbacks: the loaded ad on success, null on failure.
     */
    InterstitialAd interstitialAd;

     /**
      * Hidden until the banner listener reports a successful load.
      */
     private FrameLayout adContainer;
     private AdView bannerAd;


    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    private AdSize getAdSize() {

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density yields dp; e.g. 1440 px at density 3.5 gives 411.43, cast
        // down to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,
            getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure only logs the SDK message; with no retry, this activity instance
                    // shows no interstitial.
                    Log.e("TAG", loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // The ad is shown as soon as it arrives, so it can cover the page shortly
                    // after it opens.
                    interstitialAd = ad;
                    Log.e("TAG", "onAdLoaded");
                    if (interstitialAd != null) {
                        showInterstitial(interstitialAd);
                    }else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }

                  // This callback overrides no methods, so full-screen events such as dismissal
                  // have no effect here.
                  interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });

                }
            });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Reached only via the initialization callback, after onCreate has created bannerAd.
        bannerAd.loadAd(adRequest);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_7_4.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        adContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so the layout reserves no room before a banner loads.
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(page_7_4.this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        // Size and unit id are set before loadAd, as the ads SDK requires.
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

        });

        // Both ad loads are deferred until SDK initialization completes.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                        loadInterstitial();
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);

    }


    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // The null guard prevents a NullPointerException if onCreate never created the banner.
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
