/*
 * Loads the bundled page _18_3.html into a WebView with JavaScript and DOM storage enabled, with
 * an adaptive banner and an interstitial. onCreate prepares the WebView, creates the banner AdView
 * inside a hidden container, and starts Mobile Ads initialization. When initialization completes,
 * the callback requests the interstitial through loadInterstitial and then loads the banner. The
 * banner listener shows the container on success and hides it on failure, and onDestroy destroys
 * the AdView.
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

public class page_18_3 extends AbstractDrawerActivity
{
    private WebView webView;
    /**
     * Remains GONE until the banner's onAdLoaded sets it VISIBLE, so no blank area is shown while
     * the ad is missing.
     */
    private FrameLayout bannerContainer;
    private com.google.android.gms.ads.AdView adView;
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    /**
     * The adaptive banner takes its width in dp, computed as pixels over density: 1080 px at
     * density 2.5 gives 432 dp, with any fraction dropped by the cast.
     */
    private com.google.android.gms.ads.AdSize createAdSize()
    {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // banner size for the screen width in dp
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(widthPixels/density));
    }

    private void requestInterstitial()
    {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest)
    {
        // The load runs asynchronously with the unit id from string resources; its outcome comes
        // back through onAdFailedToLoad or onAdLoaded.
        com.google.android.gms.ads.interstitial.InterstitialAd
                .load(
                        this,
                        getResources().getString(R.string.interstitial_id),
                        adRequest,
                        new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                            @Override
                            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                                Log.e("TAG", loadAdError.getMessage());
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                // The delivered ad is kept and handed at once to the inherited
                                // showInterstitial, so showing is attempted as soon as it has
                                // loaded.
                                mInterstitialAd = interstitialAd;
                                Log.e("TAG", "onAdLoaded");
                                if (mInterstitialAd != null)
                                {
                                    showInterstitial(mInterstitialAd);
                                }
                                else
                                {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }
                                mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                            }
                        });
    }

    /**
     * Called only from the SDK init callback, when onCreate has already set adView's unit id,
     * size, container and listener.
     */
    private void loadBannerAd()
    {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);

        //Initialize WebView Client
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_18_3.html");

        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        bannerContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        // The Mobile Ads SDK needs the unit id and the size set before loadAd, which here runs
        // only after initialization.
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        //compute AdSize
        adView.setAdSize(createAdSize());
        //Add the adView to the banner container
        bannerContainer.addView(adView);

        //Attach Callback
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load after an earlier success also collapses the container.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // Fires after SDK initialization: the interstitial request precedes the banner load,
            // but both finish asynchronously in no fixed order.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // AdMob SDK initialization done.
                requestInterstitial();

                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy()
    {
        // Null only when onCreate stopped before the banner was created; destroying it here
        // releases the banner ahead of the base class's teardown.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
