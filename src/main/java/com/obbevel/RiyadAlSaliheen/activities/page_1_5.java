/*
 * Shows one article, the bundled asset _1_5.html, in a WebView inside a drawer activity, along
 * with an adaptive banner and an interstitial ad. onCreate sets up the WebView first and then
 * builds the banner view hidden. Only when the Mobile Ads SDK reports that initialization is
 * complete does it request the interstitial and the banner. The banner listener switches the
 * container's visibility, and the interstitial callback stores the ad in a field and hands it on
 * as soon as it arrives. onDestroy releases the banner view created here.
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

public class page_1_5 extends AbstractDrawerActivity {

    private WebView webView;
    /**
     * Frame from the layout that hosts bannerAd. It starts GONE and is shown only after a banner
     * loads, so no blank strip takes up space before a load or after a failed one.
     */
    private FrameLayout bannerContainer;
    /**
     * Created in code rather than inflated, so onDestroy has to destroy it. It stays null if
     * onCreate stops before creating it.
     */
    private AdView bannerAd;

    /**
     * Latest interstitial, written by the load callbacks: set to the ad on success and cleared to
     * null on failure, so no earlier ad is kept.
     */
    InterstitialAd interstitialAd;


    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner API takes. For
     * example, 1080 px at density 2.75 gives 392.7, and the int cast truncates that to 392 dp. The
     * SDK then picks a banner height for that width in the current orientation.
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


        // Builds a request with no extra options. It is called only from the SDK initialization
        // callback, so loading never starts before the SDK is ready.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);

    }  private void loadInterstitial(AdRequest adRequest){
        // The ad unit id comes from the string resource interstitial_id. The load runs
        // asynchronously and reports back through one of the two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                // Nothing retries after a failure, so this page shows no interstitial for the rest
                // of its life.
                interstitialAd = null;
            }



            @Override
            public void onAdLoaded(InterstitialAd intAd) {
                // Stored before being handed on, so the field refers to the ad that is being
                // displayed.
                interstitialAd = intAd;
                Log.e("TAG", "onAdLoaded");
                if (interstitialAd != null) {
                    // Show the ad.
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // This callback overrides no methods, so full-screen events such as dismissal
                // trigger nothing here.
                interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    // إعداد Banner
    private void loadBanner() {

        // Depends on bannerAd already being created and sized in onCreate. This holds because
        // onCreate registers the initialization callback that calls this method only after that
        // setup.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
    }



    @Override
    public int getLayoutId() {
        // Layout shared with the other article pages. It must contain the webview and
        // id_FrameLayout ids that onCreate looks up.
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
        webView.loadUrl("file:///android_asset/_1_5.html");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the article's scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);





        // ----------- Banners & Interstitial --------------
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Stays hidden until the banner listener reports a loaded ad.
        bannerContainer.setVisibility(View.GONE);

        // Create a new ad view.
        bannerAd = new AdView(this);

        // Banner Unit ID
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));

        // The ad size must be set before loadAd, which is why it is fixed here in onCreate and not
        // in loadBanner.
        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);
        // A failure hides the container again and a success reveals it. After onCreate, these are
        // the only places its visibility changes.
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
                        // The interstitial is requested before the banner, but the two loads
                        // proceed independently of each other.
                        requestInterstitial();
                        loadBanner();
                    }
                });



        ActivityHelper.setup(this, null);
    }


    @Override
    protected void onDestroy() {
        // destroy releases the ad view's resources when the activity ends. The null check covers
        // an onCreate that failed before creating the view.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
