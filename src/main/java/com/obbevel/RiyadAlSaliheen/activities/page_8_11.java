/*
 * Presents one bundled HTML page in a WebView, with a banner that appears only after it loads and
 * an interstitial shown the moment it is ready. onCreate sets the WebView options, builds and
 * attaches the banner hidden, then initialises the Mobile Ads SDK. Once the SDK is ready, its
 * callback asks for the interstitial and then the banner. Both requests finish asynchronously and
 * report back through their callbacks, which update interstitialAd and the banner container.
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

public class page_8_11 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the pixel width to dp because the adaptive-banner call expects dp; e.g. 1080 px at
     * density 3.0 is exactly 360 dp.
     */
    private AdSize bannerSize() {
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // add admob INTERSTITIAL SDK
    InterstitialAd interstitialAd;

    /**
     * Wraps a new option-free AdRequest and forwards it; the caller gets no result, because
     * loading reports back later.
     */
    private void requestInterstitial(){
        AdRequest adIntRequest= new AdRequest.Builder().build();
        loadInterstitial(adIntRequest);
    }


    /**
     * Starts an asynchronous interstitial load for the unit id stored in string resources; success
     * and failure each update interstitialAd below.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(
                this,getResources().getString(R.string.interstitial_id)
                , adRequest
                , new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG",loadAdError.getMessage());
                        // Without a qualifier this name resolves to the activity's field, so a
                        // failed load clears any earlier ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter hides the field of the same name, hence the explicit
                        // page_8_11.this when storing it.
                        page_8_11.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // A freshly stored ad is displayed immediately rather than kept for later.
                        if (page_8_11.this.interstitialAd != null) {
                            showInterstitial(page_8_11.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // The anonymous FullScreenContentCallback overrides no methods, so
                        // full-screen events have no effect here.
                        page_8_11.this.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                }
        );
    }

    /// end INTERSTITIAL SDK
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // Shared with the other page classes; the layout must contain the webview and
        // id_FrameLayout views looked up below.
        return R.layout.page;
    }
    /**
     * Suppresses lint's warning about turning on JavaScript in a WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/_8_11.html");

        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so no blank space shows before a banner loads.
        bannerContainer.setVisibility(View.GONE); // hide layout by default
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id)); //set banner key
        adView.setAdSize(bannerSize()); //set banner size
        bannerContainer.addView(adView); // add banner to layout
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        }); //add ad loading listener
        // Ads are requested only after the SDK finishes initialising; the interstitial request is
        // sent first and the banner second.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // load ad here
                        requestInterstitial();
                        loadBanner();
                    }
                });//end of Admob SDK
        // Called after everything else in onCreate, passing this activity and null.
        ActivityHelper.setup(this, null);
        } //end of OnCreate

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that ended before adView existed; otherwise it frees the
        // banner ahead of superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
} //end of Java file
