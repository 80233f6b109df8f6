/*
 * Menu screen for section 4: taps on four menu views open the matching sub-page activities, and
 * creation sets up push notifications, a web view and an adaptive banner ad. The banner lives in a
 * frame that stays hidden until the ad listener reports a successful load. The banner request is
 * sent only from the Mobile Ads initialization callback, so the AdView is built, sized and given
 * its listener before initialize is called. onDestroy releases the AdView before the base class
 * tears down.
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

/**
 * Menu screen for section 4. It shows a banner ad and opens the four sub-pages; the layout comes
 * from getLayoutId, which the base activity is expected to use.
 */
public class page_4 extends AbstractDrawerActivity {

    /**
     * Found in the layout; onCreate gives it the PageWebViewClient and turns on JavaScript and DOM
     * storage.
     */
    private WebView webView;
    /**
     * Banner container whose visibility follows the latest banner result: gone after a failure,
     * visible after a load.
     */
    private FrameLayout frameLayout;
    /**
     * Built in code, not inflated; it stays null until onCreate reaches its construction, which is
     * why onDestroy checks it.
     */
    private AdView adView;

    @Override
    public int getLayoutId() { return R.layout.page4; }


    /**
     * Dispatches on the tapped view's id: each of the four known ids starts its own sub-page, and
     * any other id matches no case, so nothing happens.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_4_1:
                intent = new Intent(getApplicationContext(), page_4_1.class);
                startActivity(intent);
                break;
            case R.id.id_4_2:
                intent = new Intent(getApplicationContext(), page_4_2.class);
                startActivity(intent);
                break;
            case R.id.id_4_3:
                intent = new Intent(getApplicationContext(), page_4_3.class);
                startActivity(intent);
                break;
            case R.id.id_4_4:
                intent = new Intent(getApplicationContext(), page_4_4.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Options are set on the builder first and take effect when init() runs; notifications
        // arriving while the app is open are shown as system notifications.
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
        // Hidden up front so no empty strip shows before a banner arrives.
        frameLayout.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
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

        // Initialization completes asynchronously; the banner is requested only in its callback,
        // and the listener above then shows or hides the frame.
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
     * Width is the full screen width converted to dp. Example: 1080 px at density 2.75 gives
     * 392.7, which the int cast truncates to 392 before the adaptive height is chosen for the
     * current orientation.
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

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the AdView was built.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
