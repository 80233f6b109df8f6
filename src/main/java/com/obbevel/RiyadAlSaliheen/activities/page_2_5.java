/*
 * Shows the bundled HTML page _2_5.html in a WebView with JavaScript and DOM storage on, and adds
 * an adaptive banner and an interstitial ad. onCreate loads the page, hides the banner container,
 * creates an AdView sized from the screen width, and attaches a listener that shows the container
 * when a banner loads and hides it on failure. It then starts Mobile Ads initialization. The
 * completion callback requests the interstitial and then loads the banner. The interstitial is
 * stored and shown immediately on load, and onDestroy releases the AdView.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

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

public class page_2_5 extends AbstractDrawerActivity {

    /**
     * This layout must hold R.id.webview and R.id.id_FrameLayout, because onCreate calls methods
     * on both directly.
     */
    @Override
    public int getLayoutId() { return R.layout.page; }

    /* определение переменных интерстешла и баннера */
    private WebView webView;
    /**
     * GONE until the banner listener reports a load, so the banner area takes no layout space
     * before then.
     */
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Null before the load callback fires and after a failed load. Otherwise it holds the ad
     * passed to onAdLoaded.
     */
    InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // рассчитываем размер адаптивного баннера на основе ширины экрана
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        // Divides pixels by density to get density-independent width. For example, 1080 px at
        // density 2.625 is 411.43, cut to 411.
        int adWidth = (int) (adWidthPixels / density);
        // The library chooses the height for this width and the current orientation. The size is
        // applied before loadAd runs.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // определение функции и настроек для  Web View
        webView = findViewById(R.id.webview);
        // Installed before loadUrl so the first page load is routed through this client.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        String url = "file:///android_asset/_2_5.html";
        webView.loadUrl(url);

        // Включаем Javascript в Web View, указываем, что его код можно сохранять в хранилище
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

       // определяем переменную для баннера, не показываем его, так как он ещё не загрузился
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner arrives, so no empty strip appears while loading or after a
        // failure.
        bannerContainer.setVisibility(View.GONE);

        // Создаем адаптивный баннер
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before initialization, so it is ready when loadBanner starts the first load.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Handles every failure the AdView reports, so a banner that showed earlier is
                // hidden again.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

        }); // AdListener

        // Ad requests wait for SDK initialization, which completes asynchronously after onCreate
        // has returned.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus)
            {
                requestInterstitial();
                // The banner load starts after the interstitial request, but either can finish
                // first.
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);

    }// onCreate()

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }// requestInterstitial()

    // Запрос на загрузку интерстишла
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd u_interstitialAd) {
                        interstitialAd = u_interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        // The ad is shown immediately after loading, with no user action required.
                        if (interstitialAd != null)
                            showInterstitial(interstitialAd);
                        else
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");

                        // This callback subclass overrides nothing, so every full-screen event
                        // gets the base class's default handling.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }// onAdLoaded
                }); // .load
    }// loadInterstitial()

    /**
     * Called only from the init callback, when onCreate has already set adView and its listener.
     */
    private void loadBanner() {
        //Создаем запрос на объявления для Banner
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }// loadBanner()

    @Override
    protected void onDestroy() {
        // adView stays null only if onCreate stopped before creating it. The AdView is destroyed
        // before the base class's teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
