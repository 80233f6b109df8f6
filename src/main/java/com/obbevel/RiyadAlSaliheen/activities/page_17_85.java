/*
 * Shows one bundled HTML page in a WebView and surrounds it with AdMob ads. onCreate loads the
 * _17_85.html asset with JavaScript and DOM storage enabled, builds an adaptive banner inside a
 * container that stays hidden until a banner arrives, then starts Mobile Ads initialization. The
 * interstitial and the banner are requested only when initialization completes, and both requests
 * run asynchronously. A loaded interstitial is shown at once, and the banner view is destroyed in
 * onDestroy.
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

public class page_17_85 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Returns the anchored adaptive size for the screen width in dp. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {

        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // screen width in dp
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Set by the load callback and reset to null when a load fails.
     */
    InterstitialAd interstitialAd;

    private void loadInterstitial() {
        AdRequest InterstitialAdRequest = new AdRequest.Builder().build();
        requestInterstitial(InterstitialAdRequest);
    }

    private void requestInterstitial(AdRequest adRequest) {
        // The load is asynchronous, so the result arrives later through one of the two callbacks.
        // The interstitial_id string resource supplies the ad unit.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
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
                            // The ad is shown as soon as it loads rather than kept for a later
                            // moment.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        } interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    /**
     * Needs adView to be already created and sized by onCreate. Its listener decides whether the
     * container becomes visible.
     */
    private void loadBanner() {
        AdRequest BannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(BannerAdRequest);
    }



    @Override
    public int getLayoutId() {
        // This layout must hold both the webview and id_FrameLayout views that onCreate looks up.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        // this will load the url of the app assets
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_17_85.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        adContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner loads, so no empty space is reserved for it.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size and unit id must be set before loadAd, and the width is fixed at creation time.
        adView.setAdSize(getAdSize());

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // The banner listener is attached above before any request starts, so no load result is
        // missed.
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
        if (adView != null) {
            // Frees the banner. The null check covers an onCreate that stopped before creating it.
            adView.destroy();
        }
        super.onDestroy();
    }
}
