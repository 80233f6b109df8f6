/*
 * Shows the bundled page _4_2.html in a web view with JavaScript and DOM storage on, alongside a
 * banner and an interstitial ad. The banner's frame starts hidden and follows each load result.
 * Once Mobile Ads finishes initializing, the interstitial is requested first and then the banner,
 * both completing asynchronously. When the interstitial arrives it is saved in the interstitialAd
 * field and passed straight to the inherited showInterstitial. A failed load resets the field to
 * null.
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

public class page_4_2 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the AdView; visible only after a successful banner load.
     */
    private FrameLayout frameLayout;
    private AdView adView;
    /**
     * Latest loaded interstitial, or null after a failed load or before any load finishes.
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
        webView.loadUrl("file:///android_asset/_4_2.html");

        WebSettings webSettings = webView.getSettings();
        //allow js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Starts gone so the layout reserves no space until a banner loads.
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

        // Ad loads are issued only after initialization reports completion; the banner view is
        // fully configured before this point.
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
        // Converts pixels to dp and truncates. For example, 720 px at density 2.0 gives exactly
        // 360 dp.
        int adWidth = (int) (displayMetrics.widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a plain request and passes it to loadInterstitial, which does the actual work.
     */
    private void requestInterstitial() {

        // Interstitials requets.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad for Interstitials
        loadInterstitial(adRequest);

    }

    private void loadInterstitial(AdRequest adRequest) {

        // Asynchronous; nothing is returned, and the outcome is delivered to the callback using
        // the interstitial_id resource.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        // Refers to the outer field, since this method has no parameter by that
                        // name.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The parameter shares the field's name, so the field is reached through
                        // page_4_2.this.
                        page_4_2.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // show interstitial i.e. Popup Ad
                        if (page_4_2.this.interstitialAd != null) {
                            showInterstitial(page_4_2.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // Applies to the parameter, the same instance as the field; the empty
                        // subclass relies on FullScreenContentCallback's default methods, which do
                        // nothing. It is attached after showInterstitial has run.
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
        // The null check guards against an onCreate that ended before the AdView existed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
