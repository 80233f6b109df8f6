/*
 * Shows the bundled page _17_23.html in a WebView, together with an adaptive banner and an
 * interstitial. onCreate sets up the WebView, builds the banner inside a frame that starts hidden,
 * and then initializes the Mobile Ads SDK. The SDK's completion callback sends both ad requests.
 * Load results drive the screen: the banner frame shows after a successful load and hides on
 * failure, and a loaded interstitial goes straight to showInterstitial.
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

/**
 * Shows one bundled HTML page in a WebView, with a banner and an interstitial ad. It takes its
 * layout from getLayoutId.
 */
public class page_17_23 extends AbstractDrawerActivity {

    /**
     * Set by the interstitial load callbacks. It holds the last loaded ad and is reset to null
     * when a load fails, so it stays null until one succeeds.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    //Banner Ad
    private com.google.android.gms.ads.AdSize createBannerSize() {
        // Adaptive banner sizes are requested in dp, so the pixel width is divided by density. For
        // example, 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int widthInDp = (int) (widthPixels / density);
        return (com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthInDp));
    }

    //interstitial
    private void requestInterstitial()
    {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    //interstitial
    private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The parameter shadows the field, so the class-qualified this is what
                        // stores the ad on the activity. Without it, the assignment would only
                        // rewrite the parameter.
                        page_17_23.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // The callback overrides no methods, so show, dismiss and show-failure
                        // events fall through to the empty defaults.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        });
                    }
                });
    }

    //Banner Ad
    private com.google.android.gms.ads.AdView bannerAdView;

    //Banner Ad
    private FrameLayout bannerContainer;

    //Banner Ad
    private void loadBannerAd()
    {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }


    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any lookup. The findViewById calls below need R.layout.page, from
        // getLayoutId, to contain R.id.webview and R.id.id_FrameLayout, or the calls that follow
        // fail on null.
        super.onCreate(savedInstanceState);

        webView =  findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true); // enable Javascript
        webView.loadUrl("file:///android_asset/_17_23.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        //Banner Ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // GONE takes no layout space, so no empty banner slot is reserved until a banner actually
        // loads.
        bannerContainer.setVisibility(View.GONE); // Initially GONE

        //Banner Ad
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAdView.setAdSize(createBannerSize());
        bannerContainer.addView(bannerAdView);

        //Banner Ad
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {

                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE); // Hide if ad fails
            }

            @Override
            public void onAdLoaded() {
                // Ad loaded successfully, handle banner ad loading here
                Log.d("Banner", "Banner is loaded");
                // Runs on each successful load, so a frame hidden by an earlier failure is shown
                // again.
                bannerContainer.setVisibility(View.VISIBLE); // Show if ad loads successfully
            }
        });

        // Both ad requests wait for this completion callback, so neither is sent before the SDK is
        // initialized. The banner listener is already attached by then.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Request Interstitial Ad
                requestInterstitial();

                //Banner Ad
                loadBannerAd();

            }
        });

        com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // bannerAdView is assigned only in onCreate, so the check covers teardown of an activity
        // whose onCreate stopped before that point.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
