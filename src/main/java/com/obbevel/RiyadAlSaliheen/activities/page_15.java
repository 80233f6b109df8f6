/*
 * Shows a drawer-based menu screen whose layout holds a web view and a banner slot, and opens one
 * of six sub-pages depending on which view is tapped. onCreate sets up push notifications,
 * configures the web view and builds an adaptive banner sized to the screen width. It then
 * initialises the Mobile Ads SDK, and loadBannerAd runs only once that initialisation has
 * finished. The banner listener switches its container between hidden and shown, and onDestroy
 * releases the banner view.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.content.Intent;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_15 extends AbstractDrawerActivity
{
    private WebView mWebView;
    /**
     * Created in onCreate and read again by loadBannerAd and onDestroy, so it must be assigned
     * before the SDK init callback can fire.
     */
    private AdView adView;
    /**
     * Wraps the banner view; it starts GONE and only the banner listener makes it VISIBLE.
     */
    private FrameLayout adContainer;
    @Override
    public int getLayoutId()
    {
        return R.layout.page15;
    }

    /**
     * Each of the six ids opens its matching page_15_n activity through a new Intent built from
     * the application context. Any other id reaches default and returns, so startActivity only
     * runs once num has been assigned.
     */
    public void onClick(View V) {
        Intent num;
        switch (V.getId()) {
            case R.id.id_15_1:
                num = new Intent(getApplicationContext(), page_15_1.class);
                break;
            case R.id.id_15_2:
                num = new Intent(getApplicationContext(), page_15_2.class);
                break;
            case R.id.id_15_3:
                num = new Intent(getApplicationContext(), page_15_3.class);
                break;
            case R.id.id_15_4:
                num = new Intent(getApplicationContext(), page_15_4.class);
                break;
            case R.id.id_15_5:
                num = new Intent(getApplicationContext(), page_15_5.class);
                break;
            case R.id.id_15_6:
                num = new Intent(getApplicationContext(), page_15_6.class);
                break;
            default:
                return;
        }
        startActivity(num);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notifications that arrive while the app is in front are shown as regular notifications.
        // The device is unsubscribed when the user turns notifications off, and init() applies
        // these builder settings.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        mWebView = findViewById(R.id.webview);
        mWebView.setWebViewClient(new PageWebViewClient());

        mWebView.loadUrl("");

        WebSettings mywebSettings = mWebView.getSettings();
        mywebSettings.setJavaScriptEnabled(true);
        mywebSettings.setDomStorageEnabled(true);
        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();


        adContainer = findViewById(R.id.id_FrameLayout);
        // The container is hidden until a banner actually loads, so no empty strip takes up room.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);

        // Set the ad size and ad unit ID for the AdView.
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size comes from buildAdSize and is set before the view is attached and before any
        // load request.
        adView.setAdSize(buildAdSize());

        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);

        // Show the ad container only once a banner has loaded
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdErrorValue) {
                Log.d("Banner", "Loading banner is failed");
                // A failure hides the container again, even if an earlier banner had made it
                // visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The banner request waits for this callback, so nothing is loaded before the SDK has
            // started; the callback uses the adView field assigned above.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Load an ad into the AdMob banner view.(Banner Ad)
                loadBannerAd();
            }
        });

        // Called last in onCreate, after every view above has been looked up and wired.
        ActivityHelper.setup(this, null);
    }


    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. For example, 1080 px at density 2.625 gives 411.43, which
     * the int cast truncates to 411 dp.
     */
    private AdSize buildAdSize() {

        // Use the full screen width, in dp, as the ad width.
        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options and loads it into the banner; the outcome
     * reaches the AdListener set in onCreate.
     */
    private void loadBannerAd() {
        // Request a banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the banner ad
        adView.loadAd(adRequest);
    }

    /**
     * Destroys the banner before the superclass teardown. The null check covers an onCreate that
     * stopped before adView was assigned.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
