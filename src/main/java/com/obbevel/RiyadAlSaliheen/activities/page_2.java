/*
 * Menu page of the second section. onClick maps clicked view ids to seventeen sub-page activities.
 * onCreate also starts OneSignal push notifications, configures the WebView, gets the Firebase
 * Analytics instance, and builds an adaptive banner that stays hidden until it loads. The banner
 * request waits for the Mobile Ads SDK initialization callback, and onDestroy releases the banner
 * view. Unlike the article pages, this page loads no interstitial ad.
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

public class page_2 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * Frame that hosts the banner. It is GONE from onCreate until a banner loads, and it returns
     * to GONE if a load fails.
     */
    private FrameLayout bannerContainer;
    /**
     * Built in code, so onDestroy has to destroy it. It stays null if onCreate never reached its
     * creation.
     */
    private AdView bannerAd;

    /**
     * Converts the pixel width into the dp width the adaptive banner API takes. For example, 1080
     * px at density 2.75 is 392.7, which the int cast truncates to 392 dp. The SDK then sets the
     * height for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // إعداد Banner
    private void loadBanner() {

        // Requires bannerAd to be created and sized already. onCreate does both before registering
        // the initialization callback, which is the only caller.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
    }







    @Override
    public int getLayoutId() {
        // Uses the page2 layout rather than the article layout. It must contain the webview and
        // id_FrameLayout views, plus the id_2_1 to id_2_17 views that onClick checks.
        return R.layout.page2;
    }


    /**
     * Chooses the target activity from the clicked view's id. For example, a view with id id_2_5
     * opens page_2_5 and one with id_2_17 opens page_2_17. Being public and taking a single View,
     * it has the signature a layout onClick attribute can bind to.
     */
    public void onClick (View view) {
        Intent homeIntent;
        switch (view.getId()) {
            case R.id.id_2_1: {
                homeIntent = new Intent(getApplicationContext(), page_2_1.class);
                break;
            }
            case R.id.id_2_2: {
                homeIntent = new Intent(getApplicationContext(), page_2_2.class);
                break;
            }
            case R.id.id_2_3: {
                homeIntent = new Intent(getApplicationContext(), page_2_3.class);
                break;
            }
            case R.id.id_2_4: {
                homeIntent = new Intent(getApplicationContext(), page_2_4.class);
                break;
            }  case R.id.id_2_5: {
            homeIntent = new Intent(getApplicationContext(), page_2_5.class);
            break;
        }
            case R.id.id_2_6: {
                homeIntent = new Intent(getApplicationContext(), page_2_6.class);
                break;
            }
            case R.id.id_2_7: {
                homeIntent = new Intent(getApplicationContext(), page_2_7.class);
                break;
            } case R.id.id_2_8: {
            homeIntent = new Intent(getApplicationContext(), page_2_8.class);
            break;
        }
            case R.id.id_2_9: {
                homeIntent = new Intent(getApplicationContext(), page_2_9.class);
                break;
            }
            case R.id.id_2_10: {
                homeIntent = new Intent(getApplicationContext(), page_2_10.class);
                break;
            } case R.id.id_2_11: {
            homeIntent = new Intent(getApplicationContext(), page_2_11.class);
            break;
        }
            case R.id.id_2_12: {
                homeIntent = new Intent(getApplicationContext(), page_2_12.class);
                break;
            }
            case R.id.id_2_13: {
                homeIntent = new Intent(getApplicationContext(), page_2_13.class);
                break;
            } case R.id.id_2_14: {
            homeIntent = new Intent(getApplicationContext(), page_2_14.class);
            break;
        }
            case R.id.id_2_15: {
                homeIntent = new Intent(getApplicationContext(), page_2_15.class);
                break;
            }
            case R.id.id_2_16: {
                homeIntent = new Intent(getApplicationContext(), page_2_16.class);
                break;
            }
            case R.id.id_2_17: {
                homeIntent = new Intent(getApplicationContext(), page_2_17.class);
                break;
            }
            default:
                // Unmatched ids return here, so no activity starts. This return also ensures
                // homeIntent is always assigned before it is used below.
                return;
        }
        // Launched from this activity, so the chosen page opens in this activity's task.
        startActivity(homeIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --------------- OneSignal ---------------
        // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Shows a push that arrives while the app is in the foreground as a system notification
        // rather than an in-app alert.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Unsubscribes the device from pushes when the user turns off notifications for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // The options above are set on the builder first, then init starts OneSignal with them.
        builder.init();



        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());

        webView.loadUrl("");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //With this you should be able to execute javascript code.

        // Enabling DOM storage API on webpage.
        settings.setDomStorageEnabled(true);



        // --------------- Firebase ---------------
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Intent thisIntent = getIntent();
        String action = thisIntent.getAction();
        Uri thisUri = thisIntent.getData();

        // --------- Banners ---------
        bannerContainer = findViewById(R.id.id_FrameLayout);
        // Hidden until the banner listener reports a loaded ad.
        bannerContainer.setVisibility(View.GONE);
        // Create a new ad view.
        bannerAd = new AdView(this);

        // Banner Unit ID
        bannerAd.setAdUnitId(getString(R.string.admob_banner_id));


        // The size has to be set before loadAd, so it is fixed here rather than in loadBanner.
        bannerAd.setAdSize(getAdSize());
        bannerContainer.addView(bannerAd);
        // After onCreate, only these callbacks change the container: a failure hides it and a load
        // shows it.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");

                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");

                bannerContainer.setVisibility(View.VISIBLE);
            }
        });




        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this,
                new OnInitializationCompleteListener()
                {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Only the banner is requested once the SDK is ready, since this page has
                        // no interstitial.
                        loadBanner();
                    }

                });






        ActivityHelper.setup(this, null);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources when the activity ends. The null check covers an
        // onCreate that stopped before the view was created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
