/*
 * Displays the bundled page _10_1.html in a web view, with an adaptive banner and a full-screen
 * interstitial ad. When the Mobile Ads SDK finishes initializing, the activity requests the
 * interstitial first and then the banner. The interstitial load callback stores the ad in
 * interstitialAd and shows it at once through showInterstitial, or clears the field on failure.
 * The banner stays hidden until it loads, as in the menu pages. There is no OneSignal or analytics
 * setup here, and onDestroy releases the banner AdView.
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

public class page_10_1 extends AbstractDrawerActivity {
    private WebView webView;
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * Package-private; the load callback sets it to the newly loaded ad and resets it to null when
     * a load fails.
     */
    InterstitialAd interstitialAd;
    /**
     * Uses the shared R.layout.page, which must contain the webview and id_FrameLayout views
     * looked up in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    /**
     * Width in dp is the pixel width over density, truncated; for example, 1440 px at density 3.5
     * gives 411.4, cast to 411.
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
     * Builds a fresh default request; the only caller is the initialization callback, so one
     * interstitial is requested per creation.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * Loads asynchronously with the unit id from R.string.interstitial_id; the outcome arrives
     * later in one of the two callbacks, not as a return value.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(
                this,
                this.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logs the SDK's error message and drops any earlier ad, so the field
                        // never holds a stale one after a failure.
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interAd) {
                        // The ad is shown as soon as it loads rather than held for a later moment.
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
     * Suppresses the lint warning about enabling JavaScript in a WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        WebSettings wbSettings = webView.getSettings();
        wbSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_10_1.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until onAdLoaded, so no empty strip shows while the banner loads or after it
        // fails.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size are both set before the banner is added and loaded, as the SDK
        // requires before loadAd.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before initialization triggers the load, so its callbacks cannot be missed.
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
                // Both requests start only after the SDK is ready, with the interstitial requested
                // ahead of the banner.
                requestInterstitial();
                loadBannerAd();
            }
        });


        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner AdView; adView is null only if onCreate ended before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
