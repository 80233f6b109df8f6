/*
 * Serves as the chapter 7 menu: onClick maps each entry's view id to the matching page_7_N
 * activity and starts it, while the screen also hosts a WebView, an adaptive banner ad and
 * push-notification setup. onCreate configures OneSignal first, then sets up the WebView,
 * analytics, and an AdView inside a container that stays hidden until a banner loads. After
 * MobileAds.initialize completes, its callback loads the banner; unlike the content pages, this
 * screen requests no interstitial. The banner listener controls the container's visibility, and
 * onDestroy releases the AdView before the base class tears down.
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

public class page_7 extends AbstractDrawerActivity {

    private WebView webView;
    private FrameLayout bannerContainer;
    /**
     * Created in code in onCreate, so it remains null until that point.
     */
    private AdView adView;

    /**
     * Converts the pixel width to dp for the adaptive API. For example, 1080 px at density 3.0
     * gives 360 dp, and the SDK chooses a banner height for that width in the current orientation.
     */
    private AdSize adaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * Runs only from the SDK completion callback, after adView has the unit id and size that
     * loadAd requires.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Unlike the content pages, this screen uses page7, which must hold the id_7_1 to id_7_14
     * entries as well as the webview and id_FrameLayout views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page7;
    }


    /**
     * Takes the clicked view and opens the chapter page that matches its id.
     */
    public void onClick(View view) {
        Intent i = null;

        // Each id_7_N maps to page_7_N; for example, a click on id_7_3 builds an intent for
        // page_7_3. The intent uses the application context and sets no flags.
        switch (view.getId()) {
            case R.id.id_7_1:
                i = new Intent(getApplicationContext(), page_7_1.class);
                break;
            case R.id.id_7_2:
                i = new Intent(getApplicationContext(), page_7_2.class);
                break;
            case R.id.id_7_3:
                i = new Intent(getApplicationContext(), page_7_3.class);
                break;
            case R.id.id_7_4:
                i = new Intent(getApplicationContext(), page_7_4.class);
                break;
            case R.id.id_7_5:
                i = new Intent(getApplicationContext(), page_7_5.class);
                break;
            case R.id.id_7_6:
                i = new Intent(getApplicationContext(), page_7_6.class);
                break;
            case R.id.id_7_7:
                i = new Intent(getApplicationContext(), page_7_7.class);
                break;
            case R.id.id_7_8:
                i = new Intent(getApplicationContext(), page_7_8.class);
                break;
            case R.id.id_7_9:
                i = new Intent(getApplicationContext(), page_7_9.class);
                break;
            case R.id.id_7_10:
                i = new Intent(getApplicationContext(), page_7_10.class);
                break;
            case R.id.id_7_11:
                i = new Intent(getApplicationContext(), page_7_11.class);
                break;
            case R.id.id_7_12:
                i = new Intent(getApplicationContext(), page_7_12.class);
                break;

            case R.id.id_7_13:
                i = new Intent(getApplicationContext(), page_7_13.class);
                break;
            case R.id.id_7_14:
                i = new Intent(getApplicationContext(), page_7_14.class);
                break;
        }
        // Any id outside the fourteen cases leaves i null, and the click does nothing.
        if (i != null)
            startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Push notifications are set up before any view work, each time this activity is created.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // A notification that arrives while the app is in the foreground is still shown as a
        // system notification rather than suppressed.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes this device from push when the user turns notifications off for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new PageWebViewClient());
        String url = "";
        webView.loadUrl(url);

        // Turns on JavaScript and DOM storage (localStorage and sessionStorage) for content shown
        // in this WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //Firebase analytics setup
        FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner loads, so a slow or failed load leaves no empty strip.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);

        // Shows the container when a banner loads and hides it when loading fails.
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
        // Only the banner is loaded here, and only once the SDK has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //Load banner
                loadBanner();
            }
        });


        ActivityHelper.setup(this, null);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the AdView creation; destroying it before
        // super.onDestroy releases the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
