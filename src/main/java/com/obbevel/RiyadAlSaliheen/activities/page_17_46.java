/*
 * Displays one bundled HTML page in a WebView inside a drawer-based activity and surrounds it with
 * ads from the Google Mobile Ads SDK. onCreate loads the page asset, builds a banner sized to the
 * screen width, keeps its container hidden, and starts SDK initialization. Both ad requests are
 * sent only from the initialization callback. The banner listener then shows or hides the
 * container from the load result, while the interstitial callback stores the loaded ad in a field
 * and passes it straight to showInterstitial. onDestroy releases the banner view.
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

public class page_17_46 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Holds the banner and stays GONE until the banner listener reports a successful load.
     */
    private FrameLayout bannerContainer;
    /**
     * Created in code in onCreate rather than taken from the layout, so it is null before then;
     * onDestroy checks for that.
     */
    private AdView adView;


    /**
     * Set by the load callback to the received ad, or back to null when a load fails.
     */
    InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent units, the unit the adaptive
     * size call takes; for example 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        float adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options; its only caller is the initialization
     * callback.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }


    private void loadInterstitialAd(AdRequest adRequest) {
        // The ad unit id comes from a string resource, and the result arrives later through the
        // callback object below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load only logs and clears the field; nothing retries, so no
                        // interstitial appears on this visit.
                        Log.e("TAG", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("TAG", "onAdLoaded");
                        if (interstitialAd != null) {
                            // The ad is shown as soon as it arrives, not held back for a later
                            // user action.
                            showInterstitial(interstitialAd);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }

                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
                    }

                });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Needs adView from onCreate; the initialization callback that calls this is registered
        // only after adView is assigned.
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // onCreate looks up R.id.webview and R.id.id_FrameLayout after super.onCreate, so this
        // layout must contain both ids.
        return R.layout.page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the page file
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        // The asset file name is what ties this activity to its page.
        webView.loadUrl("file:///android_asset/_17_46.html");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use web storage.
        webSettings.setDomStorageEnabled(true);

        // Attribute initialization for AdBanner
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden from the start so no empty strip shows before a banner has loaded.
        bannerContainer.setVisibility(View.GONE);    // hide banner

        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.admob_banner_id)); // Set ad_Unit_Id
        // Unit id and size are set here, before loadBannerAd sends any request.
        adView.setAdSize(getAdSize()); // Set ad_Size
        bannerContainer.addView(adView);    // add banner to the layout

        // The container's visibility follows the most recent load result.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);    // hide banner if loading fails
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);    // show banner if loading is completed
            }

        });


        // Ad requests wait for SDK initialization; the listener runs asynchronously.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // loading both ads when initialization is finished
                loadInterstitial();
                // The banner request goes out after the interstitial one, and the two loads
                // proceed independently.
                loadBannerAd();

            }

        });



        ActivityHelper.setup(this, null);

    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Frees the banner's resources before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }
}
