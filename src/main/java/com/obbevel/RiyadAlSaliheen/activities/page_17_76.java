/*
 * Shows the asset page _17_76.html in a WebView with JavaScript and DOM storage enabled, and
 * surrounds it with an interstitial and a banner from AdMob. onCreate sets up the WebView and a
 * banner AdView inside a frame that stays hidden until an ad is ready. It then starts MobileAds
 * initialization, whose completion callback alone requests both ads. A loaded interstitial goes
 * straight to showInterstitial. The banner listener drives the frame's visibility, and onDestroy
 * destroys the banner.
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

import androidx.annotation.NonNull;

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

public class page_17_76 extends AbstractDrawerActivity
{
    private WebView        webView;

    /**
     * The interstitial from the latest successful load. It is null before that, and it is reset to
     * null whenever a load fails.
     */
    InterstitialAd interstitialAd;
    private AdView bannerView;
    private FrameLayout adContainer;
    private AdSize getAdSize()
    {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates. For example, 1080 px at density 2.75 gives 392.72, so the adaptive
        // banner is sized for 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an ad.
        loadInterstitialAd(adRequest);
    }
    /**
     * The request runs asynchronously with the resource-defined unit id, and its result comes back
     * only through the callback supplied here.
     */
    private void loadInterstitialAd(AdRequest adRequest){
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // The ad is shown as soon as it is available, so one full-screen ad
                            // appears for each successful load started in onCreate.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // An empty callback, so nothing reacts when the ad is closed or fails to
                        // show, and no new ad is requested.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        // A failed load clears the field, so it never holds an older ad.
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Needs bannerView to be non-null. The only caller is the initialization callback, which is
     * registered after the banner exists.
     */
    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerView.loadAd(adRequest);
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        // Setting the client before loadUrl ensures the first load of the asset passes through it.
        webView.setWebViewClient(new PageWebViewClient());

        // it will enable javascript for your webview
        webView.getSettings().setJavaScriptEnabled(true);

        // it will load the html file in assets folder
        webView.loadUrl("file:///android_asset/_17_76.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        adContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden so no empty band shows before a banner arrives. onAdLoaded in the listener
        // below makes the frame visible.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Both loads are held back until initialization completes. The AdView, its size and its
        // listener are set up beforehand, so they are ready when loadBanner runs.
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
    protected void onDestroy()
    {
        // The banner is destroyed before the base teardown. The null check covers a bannerView
        // that was never created.
        if (bannerView != null)
        {
            bannerView.destroy();
        }
        super.onDestroy();
    }
}
