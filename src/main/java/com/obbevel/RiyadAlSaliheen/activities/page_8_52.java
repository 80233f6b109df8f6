/*
 * Shows the bundled asset page _8_52.html in a WebView inside the shared drawer layout, with an
 * adaptive banner and a full-screen interstitial ad. onCreate first sets up the WebView. It then
 * builds the banner's AdView inside a hidden frame and starts the Mobile Ads SDK. Only after the
 * SDK finishes starting are the interstitial and then the banner requested. The banner listener
 * shows or hides the frame depending on the load result, and the interstitial is shown as soon as
 * it arrives. onDestroy releases the AdView.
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

public class page_8_52 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Holds the interstitial from the latest successful load. A failed load resets it to null.
     */
    InterstitialAd interstitialAd;

    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the pixel width to the dp width that the adaptive size needs. For example, 720
        // px at density 2.0 gives 360 dp, and the cast drops any fraction.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request and passes it on. It is called only once the SDK has finished
     * starting.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }


    private void loadInterstitial(AdRequest adRequest) {
        // The load happens in the background, and its result comes back through one of the two
        // callbacks below. The unit ID is read from string resources.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // Drops any previously stored ad, so a failed attempt leaves nothing to show.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The qualified name is needed because the callback parameter hides the field of
                // the same name.
                page_8_52.this.interstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded");
                if (page_8_52.this.interstitialAd != null) {
                    // Shows the interstitial immediately on load, so it covers the page each time
                    // the page opens and a load succeeds.
                    showInterstitial(page_8_52.this.interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The empty anonymous subclass reacts to none of the full-screen events, such as
                // dismissal or a failure to show.
                page_8_52.this.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // The result is reported to the AdListener from onCreate, which toggles the frame's
        // visibility.
        adView.loadAd(adRequest);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_8_52.html");

        // Enables JavaScript and DOM storage (localStorage) for the asset page.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // banner
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start, so no empty space appears if the banner never loads.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before any load is started, so the first success or failure is always
        // delivered.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The interstitial is requested before the banner. Both depend on initialization
                // having finished.
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is set partway through onCreate, so it may still be null here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
