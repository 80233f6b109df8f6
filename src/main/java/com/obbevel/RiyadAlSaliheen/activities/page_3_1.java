/*
 * Shows one bundled HTML page from the app's assets in a WebView inside the drawer activity base,
 * with an anchored adaptive banner under it and an interstitial that appears as soon as it loads.
 * onCreate sets things up in order: first the WebView, then the banner view hidden inside its
 * container, then Mobile Ads initialization. The initialization callback requests the interstitial
 * and then starts the banner load. The banner listener switches the container's visibility, so no
 * space is reserved until an ad arrives. onDestroy releases the banner before the base class tears
 * down.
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

public class page_3_1 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout bannerContainer;
    /**
     * Created in code, not inflated, so onCreate must size it and add it to bannerContainer before
     * any load is started.
     */
    private AdView bannerAdView;
    /**
     * Holds the loaded interstitial, or null after a failed load; it is set only from the load
     * callback.
     */
    InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts pixels to dp and truncates: for example, 1080 px at density 2.75 gives 392.7,
        // which becomes a 392 dp width for the anchored size.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Builds a default request with no extra targeting; it is called only from the SDK
     * initialization callback.
     */
    private void requestInterstitial() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // Loads asynchronously with the ad unit id from string resources; the result arrives in
        // one of the two callbacks below, not as a return value.
        InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The ad is stored and passed straight to showInterstitial, so it appears
                        // over the page as soon as loading finishes.
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // The callback overrides none of its methods, so full-screen show and
                        // dismiss events cause no action here.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());
                        // Leaves the field null after a failure so it never refers to an ad that
                        // did not load.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * bannerAdView must already be created and sized; this holds because the method runs only from
     * the initialization callback, which is registered after that setup.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);
    }






    /**
     * Layout id supplied to the base class; it must hold the webview and id_FrameLayout views,
     * because onCreate uses their lookups without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }
    /**
     * Suppresses the lint warning raised for enabling JavaScript in a WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = this.findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_3_1.html");

        // Enable Javascript and DOM storage
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        //
        // Admob : start
        //

        // Banner ad : start (hidden until an ad is loaded)
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden before any request, so a slow or failed load leaves no empty gap; only a
        // successful load shows it.
        bannerContainer.setVisibility(View.GONE);
        // Create an AdView and set the ad unit ID on it.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd; it is computed once, from the width at creation
        // time.
        bannerAdView.setAdSize(getAdSize());
        bannerContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // This also hides the container if a later load fails after an earlier one had
                // shown it.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });






        // Initialize the Mobile Ads SDK, then load the interstitial and the banner.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    // Runs once SDK initialization has finished, so both requests go out only
                    // after the SDK is ready; the interstitial is requested first.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                         requestInterstitial();
                         loadBanner();
                    }
                });

        //
        // Admob : end
        //

        ActivityHelper.setup(this, null);
    }


    /**
     * Destroys the banner before the base class teardown, so it stops loading along with the
     * activity.
     */
    @Override protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
