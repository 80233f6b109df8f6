/*
 * Shows a screen built from the page19 layout, with a WebView, navigation to two sub-screens and
 * an adaptive banner ad held in a frame that stays hidden until an ad arrives. onCreate sets up
 * push notifications, the WebView, analytics and the banner. It then waits for the Mobile Ads SDK
 * to finish initializing before loadBannerAd requests an ad. onClick maps the view ids id_19_1 and
 * id_19_2 to the page_19_1 and page_19_2 screens.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

/**
 * page activity
 */

public class page_19 extends AbstractDrawerActivity {



    private WebView webView;
    /**
     * Created in code rather than inflated, so it exists only once onCreate has run; onDestroy
     * checks it for null before destroying it.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;


    @Override
    public int getLayoutId() {
        return R.layout.page19;
    }

    /**
     * The anchored adaptive banner size takes a width in density-independent pixels, so the pixel
     * width is divided by the density and truncated: 1080 px at density 2.75 gives 392.7, passed
     * on as 392.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called only from the SDK initialization callback in onCreate, by which point adView has been
     * created, sized, added to its frame and given its listener.
     */
    private void loadBannerAd() {

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);

    }

    /**
     * Picks the target screen from the tapped view's id; any id other than id_19_1 and id_19_2
     * reaches the default branch and returns without starting an activity.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.id_19_1: {
                intent = new Intent(getApplicationContext(), page_19_1.class);
                break;
            }

            case R.id.id_19_2: {
                intent = new Intent(getApplicationContext(), page_19_2.class);
                break;
            }


            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user turns notifications off;
        // init() comes last so it applies both settings.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        // DOM storage lets page scripts use localStorage and sessionStorage alongside JavaScript.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

        adContainer = findViewById(R.id.id_FrameLayout);
        adContainer.setVisibility(View.GONE); // Hide the banner before ad is loaded
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The ad size has to be set before the first loadAd call, which happens only later, inside
        // the initialization callback.
        adView.setAdSize(createAdSize());

        // The banner is added to a frame that is still hidden, so it takes no space until
        // onAdLoaded makes the frame visible.
        adContainer.addView(adView);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                adContainer.setVisibility(View.GONE); // Hide the banner after ad fails to load
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                adContainer.setVisibility(View.VISIBLE); // Show the banner after ad loads successfully
            }

        });
        // The banner request waits for this callback, so onCreate returns without waiting and the
        // screen can display before any ad arrives.
        com.google.android.gms.ads.MobileAds.initialize(this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {

                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }

                });


        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Destroying the banner before super.onDestroy releases it while the activity is being
        // torn down; the null check covers an onCreate that ended before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
