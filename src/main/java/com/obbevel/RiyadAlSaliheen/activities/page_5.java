/*
 * Menu screen for section 5: taps on thirteen menu views each open their own sub-page activity,
 * and creation sets up push notifications, a web view and an adaptive banner ad. The banner sits
 * in a frame that is hidden at start and is shown or hidden again by the ad listener after each
 * load attempt. The banner is requested only once Mobile Ads reports initialization complete, so
 * the AdView must be fully configured before initialize is called. On destroy the AdView is
 * released before the base class runs its teardown.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.content.Intent;
import android.net.Uri;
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

public class page_5 extends AbstractDrawerActivity {

    /**
     * Found in the layout; onCreate sets the PageWebViewClient and enables JavaScript and DOM
     * storage.
     */
    private WebView webView;
    /**
     * Banner container; gone until a banner loads and hidden again after any failed load.
     */
    private FrameLayout frameLayout;
    /**
     * Created in code rather than inflated; null until onCreate builds it, which is why onDestroy
     * checks it.
     */
    private AdView adView;

    @Override
    public int getLayoutId() {
        return R.layout.page5;
    }


    /**
     * Selects the target by the tapped view's id: ids id_5_1 through id_5_13 each start the
     * matching page_5_N activity, and an id outside that set matches no case, so the tap is
     * ignored. Adding a sub-page means adding both a case here and the view id.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_5_1:
                intent = new Intent(getApplicationContext(), page_5_1.class);
                startActivity(intent);
                break;
            case R.id.id_5_2:
                intent = new Intent(getApplicationContext(), page_5_2.class);
                startActivity(intent);
                break;
            case R.id.id_5_3:
                intent = new Intent(getApplicationContext(), page_5_3.class);
                startActivity(intent);
                break;
            case R.id.id_5_4:
                intent = new Intent(getApplicationContext(), page_5_4.class);
                startActivity(intent);
                break;
            case R.id.id_5_5:
                intent = new Intent(getApplicationContext(), page_5_5.class);
                startActivity(intent);
                break;
            case R.id.id_5_6:
                intent = new Intent(getApplicationContext(), page_5_6.class);
                startActivity(intent);
                break;
            case R.id.id_5_7:
                intent = new Intent(getApplicationContext(), page_5_7.class);
                startActivity(intent);
                break;
            case R.id.id_5_8:
                intent = new Intent(getApplicationContext(), page_5_8.class);
                startActivity(intent);
                break;
            case R.id.id_5_9:
                intent = new Intent(getApplicationContext(), page_5_9.class);
                startActivity(intent);
                break;
            case R.id.id_5_10:
                intent = new Intent(getApplicationContext(), page_5_10.class);
                startActivity(intent);
                break;
            case R.id.id_5_11:
                intent = new Intent(getApplicationContext(), page_5_11.class);
                startActivity(intent);
                break;
            case R.id.id_5_12:
                intent = new Intent(getApplicationContext(), page_5_12.class);
                startActivity(intent);
                break;
            case R.id.id_5_13:
                intent = new Intent(getApplicationContext(), page_5_13.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Builder settings take effect only when init() runs; the device is unsubscribed from
        // pushes when the user turns notifications off.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Optional utility methods to customize the display of received notifications
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();


        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.loadUrl("");

        WebSettings webSettings = webView.getSettings();
        //allow js
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);


        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        frameLayout = findViewById(R.id.id_FrameLayout);
        // Hidden before any ad request so the layout reserves no space for an absent banner.
        frameLayout.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The size must be set before loadAd; buildAdSize derives it from the screen width.
        adView.setAdSize(buildAdSize());
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous; the single banner request is made from its completion
        // callback.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                        loadBannerAd();
                    }
                });

        ActivityHelper.setup(this, null);

    }

    /**
     * Returns an anchored adaptive size for the current orientation using the full screen width in
     * dp. Example: 1080 px at density 2.75 is 392.7 dp, which the cast truncates to 392.
     */
    private AdSize buildAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Convert the width from pixels to dp
        int adWidth = (int) (displayMetrics.widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sends a default request; the listener set in onCreate reacts to the outcome by toggling the
     * frame.
     */
    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate ended before creating it; it is destroyed while the
        // activity is still intact.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
