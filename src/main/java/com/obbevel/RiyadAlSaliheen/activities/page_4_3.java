/*
 * Shows the bundled page _4_3.html in a web view with JavaScript and DOM storage enabled, plus a
 * banner and an interstitial ad. The banner frame is hidden at first and shown or hidden by the ad
 * listener as loads succeed or fail. Both ad requests start when Mobile Ads initialization
 * completes, interstitial before banner. A loaded interstitial goes into the interstitialAd field
 * and is immediately passed to showInterstitial from the base-class chain. A failed load sets the
 * field back to null.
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

public class page_4_3 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Banner container; its visibility is driven solely by the banner listener after onCreate
     * hides it.
     */
    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Package-private slot for the last loaded interstitial; null until a load succeeds and after
     * any failure.
     */
    InterstitialAd interstitialAd;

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
        webView.loadUrl("file:///android_asset/_4_3.html");

        WebSettings webSettings = webView.getSettings();
        //allow js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Kept gone until the banner listener confirms a load, so no blank space appears.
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

        // Requests are deferred to this callback; the AdView already has its size and listener
        // when it runs.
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
        // Example: 1080 px at density 3.0 is exactly 360 dp; fractional results are truncated by
        // the int cast.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Wraps a default AdRequest and forwards it to loadInterstitial.
     */
    private void requestInterstitial() {

        // Interstitials requets.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad for Interstitials
        loadInterstitial(adRequest);

    }

    private void loadInterstitial(AdRequest adRequest) {

        // The load result is delivered only to the callback, using the ad unit id read from string
        // resources.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Unqualified here, this names the activity's field, since the method's
                        // only parameter is the error.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter hides the field of the same name, so page_4_3.this is
                        // required to store it.
                        page_4_3.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // show interstitial i.e. Popup Ad
                        if (page_4_3.this.interstitialAd != null) {
                            showInterstitial(page_4_3.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Called on the parameter, which is the same object as the field; no
                        // methods are overridden, so all full-screen events fall to the empty
                        // defaults. It runs after showInterstitial.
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
        // adView is null only if onCreate failed before building it; it is destroyed before the
        // base class cleans up.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
