/*
 * Shows the bundled HTML page _17_13.html in a WebView with JavaScript and DOM storage on, and
 * adds a banner and an interstitial ad. onCreate sets up the web view and creates an adaptive
 * banner inside a container that starts hidden. A listener then shows or hides that container
 * depending on whether the banner loads. Ad requests wait for Mobile Ads SDK initialization, whose
 * callback requests the interstitial first and then the banner. A loaded interstitial is stored in
 * a field and shown at once, and onDestroy destroys the banner view.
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

public class page_17_13 extends AbstractDrawerActivity {
    private WebView webView;

    private FrameLayout frameLayout;
    private AdView adView;

    /**
     * Only this class's load callbacks assign it: it holds the last loaded interstitial, or null
     * after a failed load.
     */
    InterstitialAd interstitialAd;

    private AdSize createAdSize() {
        // The ad width is the screen width in dp.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Dividing pixels by density gives dp, and the cast truncates: a 1080 px screen at density
        // 2.625 gives 411.43, so the banner asks for 411 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for this width in the current orientation; it is
        // computed once, when onCreate calls this.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial() {
        // Overload that supplies a plain request built with no options set.
        loadInterstitial(new AdRequest.Builder().build());
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The load is asynchronous and its result arrives only through one of the two callbacks
        // below, so nothing after this call can count on an ad being present.
        InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", loadAdError.getMessage());
                        // Clears any earlier ad, so a failed load leaves no stale reference
                        // behind.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Qualified with the outer class because the parameter of the same name
                        // shadows the field.
                        page_17_13.this.interstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");

                        if (page_17_13.this.interstitialAd != null) {
                            // The ad is shown as soon as it loads rather than kept for a later
                            // trigger.
                            showInterstitial(page_17_13.this.interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        // The attached callback overrides no methods, so no full-screen event is
                        // handled here.
                        page_17_13.this.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }
                });
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Called only from the initialization callback, after onCreate has already given adView
        // its unit id, size and listener.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // The returned layout must contain the webview and id_FrameLayout views that onCreate
        // looks up.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webview);
        // The client is set before loadUrl, so it is in place for the first page load.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The android_asset path points into the app's assets folder; this path alone decides
        // which page this activity shows.
        webView.loadUrl("file:///android_asset/_17_13.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        frameLayout = findViewById(R.id.id_FrameLayout);
        // The container stays hidden until the listener reports a successful load, so no empty
        // space shows while the banner loads or after it fails.
        frameLayout.setVisibility(View.GONE); // Hide banner

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before the first loadAd call.
        adView.setAdSize(createAdSize());
        frameLayout.addView(adView); // banner

        // The listener is attached before any load starts, so neither outcome is missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError maybeAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container on failure, even if an earlier load had shown it.
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Google Mobile Ads SDK, then load the ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus maybeInitializationStatus) {
                // Both loads wait until SDK initialization completes.
                loadInterstitial();
                loadBanner();
            }
        });

        // Runs last, after the web view and the ad views are set up.
        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is assigned only in onCreate, so the check skips destroy if that assignment never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
