/*
 * Shows a screen with a web view and an adaptive banner ad, where one tappable view opens
 * page_10_1. onCreate follows the same order as page_1: OneSignal setup, web view settings and a
 * hidden banner container. Next comes an AdView with its unit id, size and listener, and last the
 * Mobile Ads initialization, whose callback loads the banner. The container becomes visible only
 * after a successful load, and onDestroy releases the AdView.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.content.Intent;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_10 extends AbstractDrawerActivity {
    private WebView webView;
    /**
     * Assigned in onCreate before any load can run; loadBannerAd and onDestroy both depend on it.
     */
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * Supplies this screen's layout, which must provide the webview and id_FrameLayout views used
     * in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page10;
    }

    /**
     * Only id_10_1 is handled, and it launches page_10_1 inside its case. With no default branch,
     * a tap from any other view falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_10_1: startActivity(new Intent(getApplicationContext(), page_10_1.class)); break;
        }
    }
    /**
     * Pixel width divided by density gives the width in dp, truncated: 720 px at density 2.0
     * becomes 360 dp. That width picks an anchored adaptive banner for the current orientation.
     */
    private AdSize getAdSize() {
        // Ad width in dp is the full screen width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Called only from the initialization callback, after adView exists and has its listener.
     */
    private void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on each creation of this activity: in-focus notifications are displayed as system
        // notifications, and the device is unsubscribed when notifications are disabled.
        final OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept hidden until onAdLoaded, so the layout shows no empty ad slot.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd; the SDK rejects a load without a size and unit id.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Registered before initialization starts the load, so both outcomes reach this listener.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Loading only after initialization completes keeps the banner request behind SDK
                // setup.
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the base class tears the activity down; the null
        // check covers an onCreate that stopped early.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
