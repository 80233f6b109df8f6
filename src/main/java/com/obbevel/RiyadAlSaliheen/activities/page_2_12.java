/*
 * Displays one bundled HTML page in a WebView on a screen built on AbstractDrawerActivity, with an
 * adaptive banner below it and an interstitial that is shown once it loads. onCreate loads the
 * page, creates the banner inside a hidden container and starts Mobile Ads SDK initialization. The
 * interstitial and banner are requested only from the initialization-complete callback. The banner
 * listener shows or hides the container, the interstitial callbacks keep the loaded ad in a shared
 * field, and onDestroy releases the banner.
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

public class page_2_12 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout adContainer;
    /**
     * Built in code rather than inflated, so its unit id and size are set here before it goes into
     * adContainer.
     */
    private AdView bannerAdView;
    /**
     * The last interstitial that loaded, or null after a failure; only the load callbacks assign
     * it.
     */
    InterstitialAd interstitialAd;
    /**
     * onCreate looks up the views webview and id_FrameLayout, so this layout must define both.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads _2_12.html from the app's assets folder; JavaScript was enabled just before, so
        // the page's scripts run on this first load.
        webView.loadUrl("file:///android_asset/_2_12.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // enable JavaScript, if needed
        webSettings.setDomStorageEnabled(true); // enable DOM storage, if needed
        adContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner loads, so no blank area is shown while waiting or after a
        // failure.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size must both be set before the view is attached and before loadBanner
        // requests an ad.
        bannerAdView.setAdSize(buildAdSize());
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // Hiding here collapses the slot even when an earlier load had shown it.
                adContainer.setVisibility(View.GONE);
            }

            // banner loaded: show its container
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Ad requests wait for SDK initialization; bannerAdView is assigned above, so loadBanner
        // can use it inside this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);

    }

    // banner size for the screen width in dp
    private AdSize buildAdSize() {
        // Example: a screen 1080 px wide at density 2.75 gives 392.727 dp, truncated to 392 by the
        // cast, and the SDK then sets a banner height for that width.
        float density = getResources().getDisplayMetrics().density;
        float adWidthNeeded = getResources().getDisplayMetrics().widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidthNeeded);
    }

    /**
     * Creates a default request with no extra options and passes it on to loadInterstitial.
     */
    private void requestInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        loadInterstitial(request);
    }

    private void loadInterstitial(AdRequest request) {
        // The load runs asynchronously; one of the callbacks below sets interstitialAd after this
        // call has returned.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // Clearing the field leaves no earlier ad behind after a failed load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Storing the ad and passing it straight to showInterstitial means showing happens
                // as soon as loading ends.
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The callback overrides nothing, so full-screen events such as dismissal trigger
                // no action here.
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    /**
     * Reached only from the initialization callback; the banner's listener then decides whether
     * adContainer becomes visible.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Skips destroy if bannerAdView was never assigned; when it exists, it is released before
        // the superclass teardown.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
