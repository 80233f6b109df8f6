/*
 * onCreate points the WebView at one page from the app's assets and builds an adaptive AdView
 * inside a container that starts hidden. Only after that does it start Mobile Ads initialization.
 * The completion callback then requests an interstitial and loads the banner, so bannerAd is
 * always created and configured before loadBannerAd runs. The banner listener ties the container's
 * visibility to each load result, and the interstitial callbacks keep the loaded ad in a field,
 * clearing it on failure. onDestroy releases the banner view.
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

/**
 * Shows one bundled HTML page in a WebView, with a banner below it and an interstitial that is
 * shown as soon as it loads. The layout comes from getLayoutId.
 */
public class page_17_107 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView bannerAd;

    /* Admob */
    InterstitialAd interstitialAd;

    /* get adaptive banner */
    private AdSize getAdSize() {
        // Adaptive banners take a width in dp, so the screen width in pixels is divided by the
        // screen density.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // The int cast truncates: 1080 px at density 2.75 gives 392.72, so the banner is requested
        // 392 dp wide.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /* Interstitial Ad */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(final AdRequest adRequest) {
        // The load is asynchronous; one of the two callbacks below reports the result later.
        InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("TAG", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The parameter shadows the field, so the outer instance is named; a bare
                        // assignment would only set the parameter to itself.
                        page_17_107.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            // The ad is shown right away on load, so it appears once loading
                            // finishes and the page is in front, rather than at a chosen moment.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // The callback overrides none of its methods, so show, dismiss and failure
                        // events cause no action in this class.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    /* Load Banner Ads */
    private void loadBannerAd() {

        // Called only from the initialization callback, which onCreate registers after bannerAd is
        // created, sized and given its unit id.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

    }

    @Override
    public int getLayoutId() {
        // onCreate dereferences the views with ids webview and id_FrameLayout without null checks,
        // so this layout must contain both.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_17_107.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Load banner ad
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no empty strip shows; only the listener's onAdLoaded makes it
        // visible.
        bannerContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        // The unit id and the size below must be set before loadAd, which happens later from the
        // initialization callback.
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));

        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Load the Banner Ad and Interstitial Ad
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Both ad loads wait until SDK initialization finishes; the interstitial
                        // request is started before the banner load.
                        requestInterstitialAd();
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the AdView's creation.
        if (bannerAd != null) {
            // Releases the banner's resources before the base activity's own teardown.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
