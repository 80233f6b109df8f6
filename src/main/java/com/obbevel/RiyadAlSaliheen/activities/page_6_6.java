/*
 * Shows one page of the app, bundled as HTML, in a WebView and places Google Mobile Ads around it.
 * onCreate loads the page from the assets folder. It then puts an adaptive AdView inside a
 * FrameLayout that starts hidden, and attaches a listener that shows or hides that container. Ad
 * requests wait for SDK initialization: the interstitial is requested first, then the banner. A
 * loaded interstitial is stored in a field and passed straight to showInterstitial, and onDestroy
 * destroys the AdView before the superclass.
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

public class page_6_6 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent units and requests an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 px at density
     * 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize adaptiveBannerSize() {
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // Clears the field on failure so it never keeps an interstitial from an earlier
                // successful load.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The qualified this is required because the callback parameter shadows the field
                // of the same name.
                page_6_6.this.interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {

                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The callback overrides no methods, so every full-screen event gets the default
                // empty handling.
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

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
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/" + "_6_6" + ".html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Define FrameLayout so Banner Ad will be able to show
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hide the banner until we've got the ad
        bannerContainer.setVisibility(View.GONE);

        // Create a new ad container and add it to the view hierarchy
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(adaptiveBannerSize());
        // The AdView is added while its container is still GONE, so it takes no space until a
        // banner loads.
        bannerContainer.addView(adView);

        //Set ad listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Make the bottom banner visible
                Log.d("Banner", "Banner is loaded");
                // Visibility is switched on the container rather than on the AdView, because only
                // the container was hidden.
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hide the bottom banner if error
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // To start loading the ad we have to wait until the Mobile Ads SDK is
        // done initializing
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate ended before the AdView was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
