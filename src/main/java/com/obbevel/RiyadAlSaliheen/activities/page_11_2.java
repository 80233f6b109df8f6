/*
 * Displays the bundled page _11_2.html in a web view, with an adaptive banner and a full-screen
 * interstitial. When Mobile Ads initialization completes, the activity requests the interstitial
 * first and then the banner. The interstitial callback saves the loaded ad in interstitialAd and
 * shows it at once through showInterstitial, or sets the field to null when loading fails. The
 * banner container is hidden until a banner loads. There is no OneSignal or analytics setup here,
 * and onDestroy releases the banner AdView.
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

public class page_11_2 extends AbstractDrawerActivity {
    private WebView webView;
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * Package-private; set to the ad delivered by the load callback and reset to null on a load
     * error.
     */
    InterstitialAd interstitialAd;
    /**
     * Uses the shared page layout, which must contain the webview and id_FrameLayout views looked
     * up in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    /**
     * Width in dp is the pixel width divided by density, with the fraction dropped: 750 px at
     * density 2.0 gives 375 dp. That width sizes an anchored adaptive banner for the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Ad width in dp is the full screen width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a default request and starts one interstitial load; it is called only from the
     * initialization callback.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);

    }

    /**
     * Loading is asynchronous with the unit id from R.string.interstitial_id; the result arrives
     * in onAdLoaded or onAdFailedToLoad.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(
                this,
                this.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logs why loading failed and clears any previous ad, so the field does
                        // not hold a stale one.
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        // The new ad replaces the field's value and is shown immediately after
                        // loading.
                        interstitialAd = interAd;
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


    private void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    /**
     * Suppresses lint's warning about calling setJavaScriptEnabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings wbSettings = webView.getSettings();
        wbSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_11_2.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so the banner slot takes no space until an ad loads.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before initialization starts the load, so both outcomes are handled.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus success) {
                // The interstitial is requested before the banner, and neither request starts
                // before the SDK is ready.
                requestInterstitial();
                loadBannerAd();
            }
        });


        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy runs; the null check covers an onCreate that
        // ended before adView was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
