/*
 * Shows one content page from the app's bundled HTML assets in a web view, together with a bottom
 * banner and an interstitial ad. onCreate loads the asset file with JavaScript and DOM storage
 * enabled, builds an adaptive banner sized to the screen width and initialises the Mobile Ads SDK.
 * When the SDK reports ready, its callback requests the interstitial first and then the banner. A
 * loaded interstitial is passed straight to showInterstitial. The banner listener switches its
 * container between hidden and shown, and onDestroy releases the banner view.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class page_14_1 extends AbstractDrawerActivity
{
    private WebView mWebView;
    /**
     * Created in onCreate and read again by loadBannerAd and onDestroy, so it must be assigned
     * before the SDK init callback can fire.
     */
    private AdView adView;
    /**
     * Wraps the banner view; it starts GONE and only the banner listener makes it VISIBLE.
     */
    private FrameLayout adContainer;

    @Override
    public int getLayoutId()
    {
        return R.layout.page;
    }

    /**
     * Holds the latest loaded interstitial, or null before any load and after a failed one; only
     * the load callbacks write it.
     */
    InterstitialAd interstitialAd;
    /**
     * Builds a default request and hands it on; it runs once per onCreate, from the SDK init
     * callback.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // Loads an interstitial for the ad unit id held in resources. The result arrives later
        // through one of the callbacks below, not as a return value.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.e("TAG", loadAdError.getMessage());
                // Clearing the field ensures no ad from an earlier load is kept after a failure.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored and then shown at once, so it appears as soon as loading
                // finishes rather than waiting for a user action.
                interstitialAd = ad;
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

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView = findViewById(R.id.webview);
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/_14_1.html");
        WebSettings mywebSettings = mWebView.getSettings();
        mywebSettings.setJavaScriptEnabled(true);
        mywebSettings.setDomStorageEnabled(true);

        // init the banner ad
        adContainer = findViewById(R.id.id_FrameLayout);
        // The container is hidden until a banner actually loads, so no empty strip takes up room.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        // Set the ad size and ad unit ID for the AdView.
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size comes from buildAdSize and is set before the view is attached and before any
        // load request.
        adView.setAdSize(buildAdSize());
        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);
        // Show the ad container only once a banner has loaded
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdErrorValue) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                // A failure hides the container again, even if an earlier banner had made it
                // visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The interstitial is requested before the banner, and neither request is sent
                // until the SDK has finished initialising.
                requestInterstitialAd();

                // Load an ad into the AdMob banner view.(Banner Ad)
                loadBannerAd();
            }
        });

        // Called last in onCreate, after every view above has been looked up and wired.
        ActivityHelper.setup(this, null);
    }

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. For example, 1080 px at density 2.625 gives 411.43, which
     * the int cast truncates to 411 dp.
     */
    private AdSize buildAdSize() {
        // Use the full screen width, in dp, as the ad width.
        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options and loads it into the banner; the outcome
     * reaches the AdListener set in onCreate.
     */
    private void loadBannerAd() {
        // Request a banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the banner ad
        adView.loadAd(adRequest);
    }

    /**
     * Destroys the banner before the superclass teardown. The null check covers an onCreate that
     * stopped before adView was assigned.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
