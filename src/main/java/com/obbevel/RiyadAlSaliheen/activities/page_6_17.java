/*
 * Shows the bundled HTML page _6_17.html in a WebView with a banner and an interstitial ad.
 * onCreate wires the WebView, builds the banner in a hidden container and starts the Mobile Ads
 * SDK. Only when that start completes are the interstitial and the banner requested. A successful
 * banner load reveals the container, and a loaded interstitial goes straight to showInterstitial.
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
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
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

public class page_6_17 extends AbstractDrawerActivity {
    private WebView webView;
    /**
     * Set by the load callback: null until a load succeeds, and reset to null when one fails.
     */
    InterstitialAd interstitialAd;
    private FrameLayout bannerContainer;
    private AdView bannerView;
    /**
     * Converts the screen width from pixels to dp, truncating, for an anchored adaptive banner in
     * the current orientation; e.g. 1080 px at density 2.75 gives 392.7, cast to 392 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // Asynchronous: this returns at once, and one of the callbacks below runs later with the
        // result.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // Shown right away on load while this screen is in the foreground,
                            // even if the user is already reading the page; else once it resumes.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Attaches a full-screen callback that overrides none of its events.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // onCreate looks up R.id.webview and R.id.id_FrameLayout in this layout, so it must hold
        // both; otherwise findViewById returns null and the next call on it throws.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_6_17.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no blank strip shows; only the listener's onAdLoaded makes it
        // visible.
        bannerContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd, which runs later from the init callback.
        AdSize adSize = buildAdSize();
        bannerView.setAdSize(adSize);
        bannerContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });
        // Initialization finishes asynchronously; both ad requests wait in its callback so neither
        // is sent before the SDK is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();

                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // bannerView is assigned partway through onCreate, so the check covers an onCreate that
        // stopped earlier; destroying it releases the banner before the activity ends.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }
}
