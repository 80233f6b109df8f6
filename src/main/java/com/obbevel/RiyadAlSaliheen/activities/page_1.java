/*
 * Shows a menu screen with a web view and an adaptive banner ad, where each of sixteen tappable
 * views opens its own sub-page activity. onCreate starts OneSignal, configures the web view and
 * hides the banner container. It then builds the AdView with its unit id and size and attaches a
 * listener, and only after that initializes the Mobile Ads SDK, whose completion callback makes
 * the banner request through loadBannerAd. In this class the listener is the only code that makes
 * the container visible, so the banner area appears only after an ad arrives. onDestroy releases
 * the AdView.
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

public class page_1 extends AbstractDrawerActivity {
    private WebView webView;
    /**
     * Created in onCreate and read by loadBannerAd and onDestroy; it stays null until onCreate
     * assigns it.
     */
    private AdView adView;
    /**
     * Holds the AdView; its visibility, not the AdView's, decides whether the banner area takes
     * space.
     */
    private FrameLayout bannerContainer;
    /**
     * Overrides the base class hook with this screen's layout, which must contain the webview and
     * id_FrameLayout views that onCreate looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page1;
    }

    /**
     * Maps the tapped view's id to the matching sub-page, so id_1_5 opens page_1_5; each case only
     * builds the Intent, and the one startActivity call after the switch launches it.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_1_1: intent = new Intent(getApplicationContext(), page_1_1.class); break;
            case R.id.id_1_2: intent = new Intent(getApplicationContext(), page_1_2.class); break;
            case R.id.id_1_3: intent = new Intent(getApplicationContext(), page_1_3.class); break;
            case R.id.id_1_4: intent = new Intent(getApplicationContext(), page_1_4.class); break;
            case R.id.id_1_5: intent = new Intent(getApplicationContext(), page_1_5.class); break;
            case R.id.id_1_6: intent = new Intent(getApplicationContext(), page_1_6.class); break;
            case R.id.id_1_7: intent = new Intent(getApplicationContext(), page_1_7.class); break;
            case R.id.id_1_8: intent = new Intent(getApplicationContext(), page_1_8.class); break;
            case R.id.id_1_9: intent = new Intent(getApplicationContext(), page_1_9.class); break;
            case R.id.id_1_10: intent = new Intent(getApplicationContext(), page_1_10.class); break;
            case R.id.id_1_11: intent = new Intent(getApplicationContext(), page_1_11.class); break;
            case R.id.id_1_12: intent = new Intent(getApplicationContext(), page_1_12.class); break;
            case R.id.id_1_13: intent = new Intent(getApplicationContext(), page_1_13.class); break;
            case R.id.id_1_14: intent = new Intent(getApplicationContext(), page_1_14.class); break;
            case R.id.id_1_15: intent = new Intent(getApplicationContext(), page_1_15.class); break;
            case R.id.id_1_16: intent = new Intent(getApplicationContext(), page_1_16.class); break;
            // Any other id returns without navigating; this also ensures intent is assigned before
            // startActivity, as Java's definite-assignment rule requires.
            default: return;
        }
        startActivity(intent);
    }
    /**
     * Converts the screen width from pixels to dp by dividing by density and truncating: 1080 px
     * at density 2.75 gives 392.7, cast to 392. It then asks the SDK for an anchored adaptive
     * banner of that width in the current orientation.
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
     * Sends one default request; it runs only from the initialization callback, after onCreate has
     * created adView and attached its listener.
     */
    private void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation of this activity: notifications arriving while the app is in
        // front are shown as system notifications, the device is unsubscribed when the user turns
        // notifications off, and init() applies these settings.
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
        // Hidden from the start so no blank strip shows before a banner has loaded.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The unit id and size are set before any load request, because the SDK needs both before
        // loadAd.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before MobileAds.initialize, so no load result can arrive without a listener.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container again, so a failure never leaves an empty
                // banner area.
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner request waits for SDK initialization to finish instead of being sent
                // straight from onCreate.
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate ended before creating it; it is destroyed before
        // super.onDestroy, while the activity is still intact.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
