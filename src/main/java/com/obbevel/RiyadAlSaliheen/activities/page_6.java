/*
 * Serves as a menu screen whose views each open one of twenty-two detail activities, with a
 * WebView and an adaptive banner ad. onCreate sets up push notifications, configures the WebView,
 * and builds a banner inside a container that starts hidden. It requests the banner only after the
 * Mobile Ads SDK reports that initialization is done, and the banner listener then shows or hides
 * the container. onClick maps a clicked view id to its activity class and starts it. The adView
 * field is shared by onCreate, the load callback and onDestroy, which releases it.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.content.Intent;
import android.net.Uri;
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

public class page_6 extends AbstractDrawerActivity  {



    /**
     * Created in onCreate and loaded later from the SDK initialization callback, so it is null
     * only before onCreate has reached that point.
     */
    private AdView adView;
    private WebView webView;
    /**
     * Holds the banner, and stays GONE until the listener reports a loaded ad, so no blank strip
     * is reserved while nothing is shown.
     */
    private FrameLayout adContainer;
    @Override
    public int getLayoutId()
    {
        return R.layout.page6;
    }

    // Determine the screen width to use for the ad width.
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts physical pixels to density-independent pixels. For example, a 1080-pixel-wide
        // screen at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void onClick(View v)
    {
        // Stays null only on the default branch, and that branch returns before startActivity, so
        // startActivity never receives null.
        Intent intent = null;
        // Each id_6_N view opens page_6_N for N from 1 to 22. Any other view id falls to default
        // and the click does nothing.
        switch (v.getId()) {

            case R.id.id_6_1:
                // Each intent is built from the application context, but startActivity below is
                // called on this activity.
                intent = new Intent(getApplicationContext(), page_6_1.class);
                break;

            case R.id.id_6_2:
                intent = new Intent(getApplicationContext(), page_6_2.class);
                break;

            case R.id.id_6_3:
                intent = new Intent(getApplicationContext(), page_6_3.class);
                break;

            case R.id.id_6_4:
                intent = new Intent(getApplicationContext(), page_6_4.class);
                break;

            case R.id.id_6_5:
                intent = new Intent(getApplicationContext(), page_6_5.class);
                break;

            case R.id.id_6_6:
                intent = new Intent(getApplicationContext(), page_6_6.class);
                break;

            case R.id.id_6_7:
                intent = new Intent(getApplicationContext(), page_6_7.class);
                break;

            case R.id.id_6_8:
                intent = new Intent(getApplicationContext(), page_6_8.class);
                break;

            case R.id.id_6_9:
                intent = new Intent(getApplicationContext(), page_6_9.class);
                break;

            case R.id.id_6_10:
                intent = new Intent(getApplicationContext(), page_6_10.class);
                break;

            case R.id.id_6_11:
                intent = new Intent(getApplicationContext(), page_6_11.class);
                break;

            case R.id.id_6_12:
                intent = new Intent(getApplicationContext(), page_6_12.class);
                break;

            case R.id.id_6_13:
                intent = new Intent(getApplicationContext(), page_6_13.class);
                break;

            case R.id.id_6_14:
                intent = new Intent(getApplicationContext(), page_6_14.class);
                break;

            case R.id.id_6_15:
                intent = new Intent(getApplicationContext(), page_6_15.class);
                break;

            case R.id.id_6_16:
                intent = new Intent(getApplicationContext(), page_6_16.class);
                break;

            case R.id.id_6_17:
                intent = new Intent(getApplicationContext(), page_6_17.class);
                break;

            case R.id.id_6_18:
                intent = new Intent(getApplicationContext(), page_6_18.class);
                break;

            case R.id.id_6_19:
                intent = new Intent(getApplicationContext(), page_6_19.class);
                break;

            case R.id.id_6_20:
                intent = new Intent(getApplicationContext(), page_6_20.class);
                break;

            case R.id.id_6_21:
                intent = new Intent(getApplicationContext(), page_6_21.class);
                break;

            case R.id.id_6_22:
                intent = new Intent(getApplicationContext(), page_6_22.class);
                break;

            default:
                return;
        }

        startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws at runtime if an activity's onCreate override does not call
        // super.onCreate.
        super.onCreate(savedInstanceState);

        // Starts OneSignal each time this activity is created. Notifications that arrive while the
        // app is in the foreground are shown as system notifications rather than dialogs, and the
        // device is unsubscribed when the user turns notifications off.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();


        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.loadUrl("");

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        Intent intent = getIntent();

        String action = intent.getAction();
        Uri data = intent.getData();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Hidden from the start, and shown again only by onAdLoaded below.
        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE);


            // The banner is built in code so that its width can follow the current screen. The ad
            // size and unit id are both set here, before loadBannerAd calls loadAd, because the
            // SDK needs both before a load.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adView.setAdSize(createAdSize());
            adContainer.addView(adView);


        // The listener is attached before any load is requested, so neither a success nor a
        // failure can be missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });


        // The banner request waits for SDK initialization. The status argument is not inspected,
        // so the banner is requested whatever the adapter states are.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this,null);

    }

    /**
     * Sends a default request with no targeting into the adView that onCreate built and sized. It
     * must not run before that setup, because adView would still be null.
     */
    private void loadBannerAd() {
// Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
// Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached the point of creating the
        // banner. The banner is released before the base class tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
