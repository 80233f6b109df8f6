/*
 * Shows one locally packaged HTML page in a WebView and places ads around it. onCreate loads the
 * asset, turns on JavaScript and DOM storage, builds an adaptive banner inside a hidden container,
 * and then starts Mobile Ads initialization. The initialization callback sends the interstitial
 * request first and then the banner request. The banner listener toggles the container's
 * visibility, so the frame appears only after a banner arrives. A loaded interstitial is stored in
 * a field and shown at once, and onDestroy releases the banner view.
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

public class page_17_39 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Written only by the load callbacks: it holds the new ad on success and is set to null on
     * failure.
     */
    InterstitialAd interstitialAd;
    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize(){
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();

        float widthpixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int widthDp = (int) (widthpixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,widthDp);
    }

    private void requestInterstitial() {
        this.loadInterstitial(new AdRequest.Builder().build());
    }

    /**
     * Loads under the unit id taken from string resources. The outcome arrives later on the
     * callback, which either clears the field or stores the ad and shows it.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest,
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
                            // Displayed as soon as it loads, so when it appears depends only on
                            // how fast the load finishes.
                            showInterstitial(interstitialAd);

                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");

                        }

                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });


                    }
                });
    }
    /**
     * Relies on adView being assigned; onCreate creates it before registering the callback that
     * calls this method.
     */
    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);

        // Set before loadUrl so the client also handles this first load.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Asset URLs resolve to files packaged in the app's assets folder, here _17_39.html.
        webView.loadUrl("file:///android_asset/_17_39.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so no empty frame shows before a banner loads.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The width is taken once here, from the orientation current at creation.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");

                // Gone the bannerview
                bannerContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");

                // Visible the bannerview
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Both ad requests wait for SDK initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                requestInterstitial();
                loadBannerAd();

            }

        });

        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Frees the banner before the base activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
