/*
 * Shows the bundled asset page _5_3.html in a WebView and adds two Mobile Ads SDK ads: an adaptive
 * banner in the layout's FrameLayout and an interstitial shown as soon as it loads. onCreate wires
 * up the views, then calls MobileAds.initialize, and only its completion callback starts
 * loadInterstitial and loadBanner. The banner container stays GONE until the banner listener
 * reports a load. The adView field links onCreate, loadBanner and onDestroy, and onDestroy
 * releases it.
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

/**
 * Activity that shows one bundled HTML page in a WebView, with a banner at the bottom container
 * and an interstitial shown on load. The layout comes from getLayoutId.
 */
public class page_5_3 extends AbstractDrawerActivity {
    private WebView webView ;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Last interstitial from the load callback, or null after a failed load.
     */
    InterstitialAd interstitialAd;
    // Banner size for the screen width in dp
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density, truncated by the cast: 1080 pixels at density
        // 2.75 gives 392.7, so 392.
        int density = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, density);
    }
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Default request with no extra options, passed to the overload.
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        String idAD = getResources().getString(R.string.interstitial_id);
        // Asynchronous: the result arrives in one of the two callbacks below.
        InterstitialAd.load(this, idAD, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // The ad is shown the moment it loads, over the page.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                    });
    }
    private void loadBanner() {
        AdRequest adRequest =  new AdRequest.Builder().build();
        // Runs only from the initialization callback, after adView was created and sized in
        // onCreate.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the webview and id_FrameLayout views that onCreate looks up.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the layout from getLayoutId is in place before any
        // findViewById call.
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        PageWebViewClient webViewClient = new PageWebViewClient();
        // Installed before loadUrl so the first load already goes through PageWebViewClient.
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String file = "file:///android_asset/_5_3.html";
        webView.loadUrl(file);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden up front so the empty slot takes no space until a banner loads.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The SDK needs the size set before loadAd; it is taken from the current screen width.
        adView.setAdSize(createAdSize());

        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Ad requests wait for SDK initialization; the interstitial load is started before the
        // banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate stopped before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
