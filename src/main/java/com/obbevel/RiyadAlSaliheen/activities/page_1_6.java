/*
 * Displays the bundled article _1_6.html in a WebView inside a drawer activity, with an adaptive
 * banner and an interstitial ad. onCreate configures the WebView and prepares the banner view
 * hidden. It defers both ad requests until the Mobile Ads SDK's initialization callback fires.
 * Banner callbacks decide whether the container is visible, and the interstitial callback keeps
 * the loaded ad in a field and passes it on at once. The banner view is destroyed in onDestroy.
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

public class page_1_6 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Host frame for the banner. It is GONE from onCreate until a banner actually loads, and it
     * goes GONE again if a load fails.
     */
    private FrameLayout bannerContainer;
    /**
     * Built in code, so its cleanup falls to onDestroy. It is null only if onCreate did not reach
     * its creation.
     */
    private AdView bannerAd;

    /**
     * Holds the most recent interstitial. A successful load sets it and a failed load clears it to
     * null.
     */
    InterstitialAd interstitialAd;


    /**
     * The adaptive banner API wants a width in dp, so the pixel width is divided by the screen
     * density. For example, 1440 px at density 3.5 gives about 411.4, which truncates to 411 dp.
     * The returned size also fixes the banner height for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // إعداد Interstitial
    private void requestInterstitial() {


        // Plain request without extra options. It is only reached through the SDK initialization
        // callback, so loading waits for the SDK.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);

    }  private void loadInterstitial(AdRequest adRequest){
        // Loads asynchronously with the unit id from interstitial_id, and the outcome arrives in
        // one of the callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // No retry follows a failure, so this page goes without an interstitial.
                interstitialAd = null;
            }



            @Override
            public void onAdLoaded(InterstitialAd intAd) {
                // The field is set first, so it points at the ad that is about to be shown.
                interstitialAd = intAd;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    // Show the ad.
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // An empty callback, so showing or dismissing the ad causes no further action
                // here.
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    // إعداد Banner
    private void loadBanner() {

        // Requires bannerAd to exist with its size set. onCreate does both before registering the
        // callback that calls this method.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
    }



    @Override
    public int getLayoutId() {
        // Same layout as the other article pages. It must provide the webview and id_FrameLayout
        // ids.
        return R.layout.page;
    }



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);






        //---------------- web View ----------------
        // تحديد العنصر الذي سيحمل المقال داخل هذه الصفحة
        webView = findViewById(R.id.webview);
        // إرغام الأندرويد على عدم لفتح الرابط في متصفح جوجل داخل الجهاز , بل فتحه في متصفح داخل التطبيق فقط
        webView.setWebViewClient(new PageWebViewClient());
        // تنشيط خاصية جافا سكربت
        webView.getSettings().setJavaScriptEnabled(true);
        // تحميل الرابط الذي سيحتوي على المقال
        webView.loadUrl("file:///android_asset/_1_6.html");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Gives the page's scripts access to localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);





        // ----------- Banners & Interstitial --------------
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until a banner loads, so an empty frame never takes space.
        bannerContainer.setVisibility(View.GONE);

        // Create a new ad view.
        bannerAd = new AdView(this);

        // Banner Unit ID
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));

        // Must happen before loadAd, since a banner cannot load without a size.
        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);
        // On failure the container is hidden, and on success it is shown. After onCreate, nothing
        // else here changes its visibility.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });



        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this,
                new OnInitializationCompleteListener()
                {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus)
                    {
                        // Both ads are requested only after initialization, with the interstitial
                        // first, and each loads independently.
                        requestInterstitial();
                        loadBanner();
                    }
                });



        ActivityHelper.setup(this, null);
    }


    @Override
    protected void onDestroy() {
        // Frees the banner's resources when the activity ends. The null check covers an onCreate
        // that stopped before the view was made.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
