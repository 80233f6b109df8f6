/*
 * Puts one packaged HTML page into a WebView on the drawer screen that the base activity builds,
 * and adds a banner ad and an interstitial ad. onCreate sets up the page and a hidden banner
 * frame, then starts the ads SDK. The completion callback requests the interstitial and then the
 * banner. Ad callbacks toggle the frame and fill the interstitialAd field, and the interstitial is
 * shown once it has loaded. onDestroy releases the banner view.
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

public class page_3_6 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Returns the page layout resource to the base activity; onCreate expects that layout to
     * contain the webview and id_FrameLayout ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes first so that the content view exists when the views are looked up below.
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Reads _3_6.html from the app's assets through the android_asset URL.
        webView.loadUrl("file:///android_asset/_3_6.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner loads, and hidden again whenever a load fails.
        frameLayout.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        adView.setAdSize(computeAdSize());
        frameLayout.addView(adView);

        // Both handlers only change visibility and log; neither one retries a request.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });

        // Loads start only after the SDK signals it is ready, which happens after onCreate
        // returns. The interstitial is asked for first, but completion order is not fixed.
        MobileAds.initialize(page_3_6.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        requestInterstitial();
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);
    }
    /**
     * Set only inside loadInterstitial's callbacks: the ad on success, null on failure.
     */
    InterstitialAd interstitialAd;

    private AdSize computeAdSize() {
        // Adaptive banner width in dp, taken from the screen width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Example: 1200 px at density 2.625 gives 457.14, which is truncated to a 457 dp width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(page_3_6.this, adWidth);
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * Asynchronous: the ad arrives only through the callback, never as a return value.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(
                page_3_6.this,
                getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        // The interstitial is shown as soon as it has loaded.
                        if (interstitialAd != null) {
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // No methods are overridden, so full-screen events reach no handler in
                        // this class.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    /**
     * Each call sends a new request; the listener chooses visibility based on the result.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * The banner is destroyed before super.onDestroy so that its resources are freed during
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
