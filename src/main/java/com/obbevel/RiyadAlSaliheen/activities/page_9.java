/*
 * Serves as a landing page that uses its own page9 layout and, unlike the page_8 screens, has a
 * banner but no interstitial. onCreate starts OneSignal push handling, configures the WebView, and
 * obtains a Firebase Analytics instance. It then builds the banner's AdView inside a hidden frame
 * and starts the Mobile Ads SDK, which loads the banner once it is ready. onClick opens page_9_1
 * when the view with id id_9_1 is clicked. onDestroy releases the AdView.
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

public class page_9 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public int getLayoutId() {
        return R.layout.page9;
    }

    /**
     * Public, returning void and taking a View, which is the signature Android's android:onClick
     * layout attribute expects. Views with any other id are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.id_9_1) {
            // Uses the application context to build the Intent, which names page_9_1 directly as
            // the target.
            startActivity(new Intent(getApplicationContext(), page_9_1.class));
        }
    }

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // The pixel width divided by the density gives the dp width for the adaptive banner. For
        // example, 1080 px at density 3.0 gives 360 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // The AdListener set in onCreate handles the outcome by showing or hiding the frame.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OneSignal initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        // A push that arrives while the app is in the foreground is shown as a system notification
        // rather than an in-app alert.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // The device is unsubscribed from pushes when the user turns notifications off for the
        // app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init must come last, so that the options set above apply.
        builder.init();

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        // Enables JavaScript and DOM storage (localStorage) in the WebView.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

        // banner
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Kept collapsed until a banner loads, so no empty space is shown.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);

        // Attached before the SDK callback can call loadBanner, so the first result is received.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Only the banner is loaded here. It waits until the SDK has finished starting.
                loadBanner();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // adView is assigned only partway through onCreate, so it may be null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
