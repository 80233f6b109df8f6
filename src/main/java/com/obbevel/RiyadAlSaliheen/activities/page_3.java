/*
 * Serves as a section menu: a drawer activity whose click handler opens one of nine subsection
 * pages, with a WebView and an anchored adaptive banner on the same screen. onCreate first starts
 * OneSignal push notifications, then sets up the WebView and obtains the Firebase Analytics
 * instance. It then hides and builds the banner and initializes Mobile Ads, whose completion
 * callback loads the banner. No interstitial is requested on this screen. onDestroy releases the
 * banner before the base class tears down.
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
import com.google.firebase.analytics.FirebaseAnalytics;

public class page_3 extends AbstractDrawerActivity {
    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Created in code, not inflated, so onCreate must size it and add it to bannerContainer before
     * loadBanner runs.
     */
    private com.google.android.gms.ads.AdView bannerAdView;

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts pixels to dp and truncates: for example, 1080 px at density 2.75 gives 392.7,
        // which becomes a 392 dp width for the anchored size.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * bannerAdView must already be created and sized; this holds because the method runs only from
     * the initialization callback, which is registered after that setup.
     */
    private void loadBanner() {
        // Create an ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);
    }




    /**
     * Takes a View so it can act as a click handler for the menu items. Each recognised id starts
     * a new activity, and an id that matches no case does nothing.
     */
    public void onClick(View view){

        Intent intent;

        // Dispatches on the clicked view's id: for example, a view with id id_3_4 opens page_3_4,
        // and the same pattern holds from id_3_1 to id_3_9.
        switch (view.getId()){
            case R.id.id_3_1: {
                intent = new Intent(getApplicationContext(), page_3_1.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_2: {
                intent = new Intent(getApplicationContext(), page_3_2.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_3: {
                intent = new Intent(getApplicationContext(), page_3_3.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_4: {
                intent = new Intent(getApplicationContext(), page_3_4.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_5: {
                intent = new Intent(getApplicationContext(), page_3_5.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_6: {
                intent = new Intent(getApplicationContext(), page_3_6.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_7: {
                intent = new Intent(getApplicationContext(), page_3_7.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_8: {
                intent = new Intent(getApplicationContext(), page_3_8.class);
                startActivity(intent);
                break;
            }
            case R.id.id_3_9: {
                intent = new Intent(getApplicationContext(), page_3_9.class);
                startActivity(intent);
                break;
            }
        }
    }



    @Override
    public int getLayoutId() {
        // Layout id supplied to the base class; it must hold the webview and id_FrameLayout views,
        // because onCreate uses their lookups without null checks.
        return R.layout.page3;
    }
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Start OneSignal, showing notifications while the app is in focus
        com.onesignal.OneSignal.Builder builder = com.onesignal.OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications.
        builder.inFocusDisplaying(com.onesignal.OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes the device from pushes when notifications are disabled for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        // Enable Javascript and DOM storage
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);


        Intent receivedIntent = getIntent();
        receivedIntent.getAction();
        receivedIntent.getData();


        //Admob : start

        // Banner ad : start (hidden until an ad is loaded)
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden before any request, so a slow or failed load leaves no empty gap; only a
        // successful load shows it.
        bannerContainer.setVisibility(View.GONE);
        // Create an AdView and set the ad unit ID on it.
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd; it is computed once, from the width at creation
        // time.
        bannerAdView.setAdSize(getAdSize());
        bannerContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // This also hides the container if a later load fails after an earlier one had
                // shown it.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });


        // Initialize the Mobile Ads SDK, then load the banner.
        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    // Runs once SDK initialization has finished, so the banner request goes out
                    // only after the SDK is ready.
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                        loadBanner();
                    }
                });

        // Admob : end

        ActivityHelper.setup(this,null);
    }

    /**
     * Destroys the banner before the base class teardown, so it stops loading along with the
     * activity.
     */
    @Override protected void onDestroy()
    {
        if (bannerAdView != null)
        {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
