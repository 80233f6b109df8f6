/*
 * Displays one local HTML page in a WebView within the drawer activity, with an adaptive banner
 * below it and an interstitial shown the moment it finishes loading. onCreate sets up the WebView,
 * creates the AdView inside a container that starts hidden, and then initializes the Mobile Ads
 * SDK. That initialization callback is the only place requestInterstitial and loadBanner are
 * called, so neither ad is requested before the SDK is ready. Banner visibility follows the
 * listener's load and failure events, and onDestroy frees the AdView before the superclass
 * finishes.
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

public class page_6_8 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Null until onCreate creates it in code and adds it to the banner container.
     */
    private AdView adView;
    /**
     * Written by the interstitial load callbacks: the loaded ad on success, null after a failure.
     */
    InterstitialAd interstitialAd;

    /**
     * Pixels are divided by density because the adaptive API expects dp. For example, 1440 px at
     * density 3.5 gives 411.4, which the int cast makes 411, and the SDK sizes a banner for that
     * width and the current orientation.
     */
    private AdSize adaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * Creates a plain request and starts the load asynchronously; results come back only through
     * the callbacks in loadInterstitialAd.
     */
    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The unit id comes from the interstitial_id string resource that each content page shown
        // here also uses.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // This is to reset the interstitial if its failed to load.
                interstitialAd = null;
            }

            // A loaded ad is kept in the field and passed at once to showInterstitial, so it
            // appears right after loading ends.
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd2) {
                interstitialAd = interstitialAd2;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });

            }

        });

    }

    /**
     * Reached only through the SDK completion callback, by which point adView has the unit id and
     * adaptive size that loadAd needs.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * The layout returned here must contain the webview and id_FrameLayout views that onCreate
     * looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing here calls setContentView, so the lookups that follow depend on the layout being
        // set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        String url = "file:///android_asset/_6_8.html";
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // Gives the page's scripts access to localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Starts hidden so an unloaded or failed banner leaves no blank space.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);

        // Shows the container only after a successful load and hides it again when a load fails.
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

        // Ad requests wait for this completion callback so they run only after the SDK is
        // initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //Load interstitial and banner
                requestInterstitial();
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate having stopped before adView was created; the banner is
        // destroyed before super.onDestroy to release its resources.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
