/*
 * Shows one bundled HTML page in a WebView with a banner ad and an interstitial ad. onCreate loads
 * the page, then creates a screen-width banner in a hidden container. It begins Mobile Ads
 * initialization, and only the completion callback requests the ads. The banner listener shows or
 * hides the container by load result, and a loaded interstitial is passed to showInterstitial at
 * once. The banner follows the activity lifecycle: paused in onPause, resumed in onResume and
 * destroyed in onDestroy.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class page_8_3 extends AbstractDrawerActivity {

    private com.google.android.gms.ads.AdView bannerAd;
    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Package-private; set by the load callbacks and null after a failed load.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Screen width in dp, truncated: 1080 px at density 2.625 gives 411.4, so 411 dp goes to the
     * library, which picks the height for the current orientation.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // Ad size for the full screen width, in dp.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }


    private void requestInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);

    }

    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
        // Asynchronous; the callback below reports the ad or the error later.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        // A failed load leaves no earlier ad in the field.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            // Displayed as soon as it loads.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // No overrides, so each full-screen event falls back to the default
                        // method.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override protected void onPause() {
        // The guard covers an onCreate that ended before the banner existed; the banner is paused
        // before the superclass pause runs.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        // Resumed after the superclass resume, the reverse of the order in onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override protected void onDestroy() {
        // Freed before the superclass tears the activity down; null only if onCreate never created
        // it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads this activity's page from the bundled assets.
        webView.loadUrl("file:///android_asset/_8_3.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner actually loads.
        adContainer.setVisibility(View.GONE);

        bannerAd = new com.google.android.gms.ads.AdView(this);
        bannerAd.setAdUnitId( getString(R.string.admob_banner_id));
        bannerAd.setAdSize(computeAdSize());

        adContainer.addView(bannerAd);

        // Registered before any request, so the first result sets visibility.
        bannerAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

        });

        // Initialization is asynchronous; the ad requests go out only from its completion
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBannerAd();
            }

        });

        ActivityHelper.setup(this, null);
    }
}
