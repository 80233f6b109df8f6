/*
 * Shows the bundled page _4_4.html in a JavaScript-enabled web view with DOM storage, together
 * with a banner and an interstitial ad. The banner's frame starts hidden, and the ad listener
 * shows it on a load and hides it on a failure. When Mobile Ads finishes initializing, the
 * interstitial request goes out first and the banner request second. A loaded interstitial is
 * saved to interstitialAd and shown at once through the inherited showInterstitial. A failed load
 * clears the field.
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

public class page_4_4 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the banner; hidden until a load succeeds and hidden again on any later failure.
     */
    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Most recent loaded interstitial; null before any load completes or after a failed one.
     */
    InterstitialAd interstitialAd;

    @Override
    public int getLayoutId() { return R.layout.page; }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_4_4.html");

        WebSettings webSettings = webView.getSettings();
        //allow js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Gone at start, so the screen shows no empty banner strip while a load is pending.
        frameLayout.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(buildAdSize());
        frameLayout.addView(adView);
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

        // Nothing is requested until initialization completes; by then the AdView has its size and
        // listener.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                        requestInterstitial();
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);

    }

    private AdSize buildAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Screen width in dp, truncated. For example, 1200 px at density 2.625 gives 457.1, so 457
        // dp is requested.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a default request and delegates the load to loadInterstitial.
     */
    private void requestInterstitial() {

        // Interstitials requets.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad for Interstitials
        loadInterstitial(adRequest);

    }

    private void loadInterstitial(AdRequest adRequest) {

        // Asynchronous: results come back only through this callback, keyed by the interstitial_id
        // string resource.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Without a same-named parameter in this method, the name resolves to the
                        // activity's field.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, so the qualified this stores
                        // the ad on the activity.
                        page_4_4.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // show interstitial i.e. Popup Ad
                        if (page_4_4.this.interstitialAd != null) {
                            showInterstitial(page_4_4.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Targets the parameter, the same object as the field; the anonymous
                        // subclass overrides nothing, so every event gets the empty defaults. It
                        // is attached after showInterstitial has been called.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The check covers an onCreate that stopped before the AdView was built; the ad is
        // released before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
