/*
 * Shows a menu page whose three items each open a sub-page activity, with an adaptive banner below
 * a WebView. onCreate first configures OneSignal notifications, then sets up the WebView and gets
 * the Firebase Analytics instance. It then reads the launching intent's action and data, builds
 * the banner with its container hidden, and starts Mobile Ads initialization, whose callback loads
 * the banner. The banner listener toggles the container by load result, and onDestroy releases the
 * AdView.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class page_18 extends AbstractDrawerActivity
{
    private WebView webView;
    private FrameLayout bannerContainer;
    private com.google.android.gms.ads.AdView adView;


    /**
     * Screen width in pixels over density gives dp for the adaptive banner: 1080 px at density 3.0
     * gives 360 dp; fractions are dropped by the int cast.
     */
    private com.google.android.gms.ads.AdSize createAdSize() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // banner size for the screen width in dp
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(widthPixels/density));
    }

    private void loadBannerAd()
    {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page18;
    }

    /**
     * Has the public void (View) shape that an android:onClick handler needs; each of the three
     * item ids maps to its own sub-page activity.
     */
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_18_1:
                intent = new Intent(getApplicationContext(), page_18_1.class);
                break;
            case R.id.id_18_2:
                intent = new Intent(getApplicationContext(), page_18_2.class);
                break;
            case R.id.id_18_3:
                intent = new Intent(getApplicationContext(), page_18_3.class);
                break;
            // Any other view id returns early, so startActivity is reached only once an Intent has
            // been built.
            default:
                return;
        }

        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs on every create of this page: notifications that arrive while the app is in front
        // show as system notifications, and the device unsubscribes when the user turns
        // notifications off.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);

        //Initialize WebView Client
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");

        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics =FirebaseAnalytics.getInstance(this);

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner's onAdLoaded makes it VISIBLE, so no empty slot shows while
        // loading or after a failure.
        bannerContainer.setVisibility(View.GONE);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        //compute AdSize
        adView.setAdSize(createAdSize());
        //Add the adView to the banner container
        bannerContainer.addView(adView);

        //Attach Callback
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK.
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // Only the banner is loaded once the SDK is ready; this page makes no interstitial
            // request.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // AdMob SDK initialization done.
                loadBannerAd();
            }
        });

        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy()
    {
        // Guards against onCreate having stopped before the banner existed; the AdView is released
        // before the base class finishes teardown.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
}
