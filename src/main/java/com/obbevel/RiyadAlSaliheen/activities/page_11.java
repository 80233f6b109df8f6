/*
 * Shows a menu screen with a web view and an adaptive banner ad, where each of seven tappable
 * views opens the matching page_11_N activity. onCreate starts OneSignal and configures the web
 * view. It then prepares a hidden banner container and an AdView with a listener, and finally
 * initializes the Mobile Ads SDK, whose completion callback loads the banner. The listener shows
 * the container on success and hides it on failure. onDestroy releases the AdView before the
 * activity is torn down.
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

public class page_11 extends AbstractDrawerActivity {
    private WebView webView;
    /**
     * Null until onCreate creates it; loadBannerAd and onDestroy read it afterwards.
     */
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * Supplies this screen's layout, which must contain the webview and id_FrameLayout views found
     * in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page11;
    }

    /**
     * Each case builds an Intent for one sub-page, such as id_11_3 for page_11_3, and the single
     * startActivity after the switch launches it.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_11_1: intent = new Intent(getApplicationContext(), page_11_1.class); break;
            case R.id.id_11_2: intent = new Intent(getApplicationContext(), page_11_2.class); break;
            case R.id.id_11_3: intent = new Intent(getApplicationContext(), page_11_3.class); break;
            case R.id.id_11_4: intent = new Intent(getApplicationContext(), page_11_4.class); break;
            case R.id.id_11_5: intent = new Intent(getApplicationContext(), page_11_5.class); break;
            case R.id.id_11_6: intent = new Intent(getApplicationContext(), page_11_6.class); break;
            case R.id.id_11_7: intent = new Intent(getApplicationContext(), page_11_7.class); break;
            // Unlisted ids return early, so no activity starts, and intent is definitely assigned
            // on the path that reaches startActivity.
            default: return;
        }
        startActivity(intent);
    }

    /**
     * Divides the pixel width by density and truncates to whole dp: 1080 px at density 3.0 gives
     * exactly 360 dp. That width is passed to the anchored adaptive banner for the current
     * orientation.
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
     * Runs only from the initialization callback, after adView has its size, unit id and listener.
     */
    private void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures OneSignal each time this activity is created: in-focus notifications are
        // shown as system notifications, and the device is unsubscribed when notifications are
        // turned off.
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
        // Starts hidden so the layout reserves no banner space until an ad is loaded.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The SDK needs the ad size and unit id before loadAd, so both are set here, ahead of
        // initialization.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Set before MobileAds.initialize, so the load that initialization triggers always reports
        // here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container, leaving no empty ad area.
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner load waits for SDK initialization to complete.
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before super.onDestroy; the null check covers an onCreate that ended
        // before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
