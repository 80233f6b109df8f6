/*
 * Displays the bundled asset page _8_43.html in a JavaScript-enabled WebView and shows ads
 * alongside it. onCreate wires up the WebView, then builds a banner AdView inside a container that
 * stays hidden until the banner listener reports a load. All ad loading waits for
 * MobileAds.initialize to complete. Its callback requests an interstitial, which is shown as soon
 * as it arrives, and then loads the banner. onDestroy releases the banner.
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

public class page_8_43 extends AbstractDrawerActivity
{
    /**
     * Holds the interstitial from the latest load callback: the loaded ad on success, null after a
     * failure.
     */
    InterstitialAd interstitialAd;
    // Banner Admob
    private FrameLayout bannerContainer;
    private AdView bannerAd;
    private WebView webView;

    @Override
    public int getLayoutId()
    {
        // The page layout must contain the webview and id_FrameLayout views that onCreate looks up
        // by id.
        return R.layout.page;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //Point your webview
        webView = findViewById(R.id.webview);
        //Allow Javascript
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //Load your HTML file from local assets
        webView.loadUrl("file:///android_asset/_8_43.html");
        // getSettings returns the same settings object used above. DOM storage lets the page's
        // scripts use localStorage and sessionStorage.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Banner Admob
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // hide banner for now
        bannerContainer.setVisibility(View.GONE);
        // banner setup
        bannerAd = new AdView(this);
        // The unit id and ad size have to be set before loadAd runs in loadBanner.
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                Log.d("Banner", "Loading banner is failed");
                // Hiding the container again on failure leaves no empty strip where the banner
                // would sit.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner is loaded");
                // The container becomes visible only once a banner has actually loaded.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
                // The interstitial is requested before the banner, but both loads are
                // asynchronous, so either may complete first.
                requestInterstitial();
                loadBanner();
            }
        });
        ActivityHelper.setup(this, null);

    }

    // Start Of Admob
    private AdSize getAdSize()
    {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = page_8_43.this.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // This is the width in density-independent pixels, truncated by the cast. For example,
        // 1080 px at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void requestInterstitial()
    {
        AdRequest initialRequest = new AdRequest.Builder().build();
        loadInterstitial(initialRequest);
    }

    private void loadInterstitial(AdRequest adRequest)
    {
        // Returns at once. The outcome arrives later through one of the two callbacks below.
        InterstitialAd.load(
                page_8_43.this,
                page_8_43.this.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        String error = adError.getMessage();
                        Log.e("TAG", error);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad)
                    {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");

                        if (interstitialAd != null) {
                            // The ad is shown as soon as it loads, so each visit to this page that
                            // gets a fill displays an interstitial.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // An empty anonymous callback, so no full-screen events such as dismissal
                        // are handled.
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    /**
     * Called only from the initialization callback, after onCreate has set the banner's unit id
     * and size.
     */
    private void loadBanner()
    {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);
    }
    // End Of Admob


    @Override
    protected void onDestroy()
    {
        if (bannerAd != null)
        {
            // Releases the banner view before the base class finishes destroying the activity.
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
