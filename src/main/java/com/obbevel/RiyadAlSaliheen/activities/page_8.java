/*
 * Serves a menu screen whose onClick maps each of 52 view ids to its own detail activity and
 * starts it, ignoring any other id. onCreate works in a fixed order: the superclass setup,
 * OneSignal push initialisation, WebView settings, then the banner. bannerContainer starts hidden,
 * adView is built and attached, and only after the Mobile Ads SDK reports that it is initialised
 * does loadBanner request an ad. The AdListener then shows or hides bannerContainer according to
 * the result, and onDestroy releases adView. bannerSize derives the banner width from the screen
 * so the ad fits the display.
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

public class page_8 extends AbstractDrawerActivity {

    private WebView webView;

    /**
     * Kept as a field because the AdListener callbacks run after onCreate returns and still need
     * to change its visibility.
     */
    private FrameLayout bannerContainer;
    /**
     * Created in code in onCreate rather than inflated, so it is null until then; loadBanner and
     * onDestroy both rely on this reference.
     */
    private AdView adView;
    /**
     * Converts the screen width from pixels to density-independent pixels, the unit the
     * adaptive-size API takes; e.g. 1080 px at density 2.75 gives 392.7, so the banner is 392 dp
     * wide and the SDK picks a height for that width in the current orientation.
     */
    private AdSize bannerSize() {
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The int cast truncates rather than rounds, so the requested width never exceeds the
        // screen width in dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {

        // Builds a request with no extra options; loading is asynchronous and the outcome arrives
        // through the AdListener set in onCreate, not as a return value, so adView must already
        // have its unit id and size.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public int getLayoutId() {
        // Names the menu layout resource, which must provide the webview and id_FrameLayout views
        // that onCreate looks up.
        return R.layout.page8;
    }

    /**
     * Takes the tapped view and uses its id to pick the target class, e.g. a view with id_8_10
     * starts page_8_10. The cases are in string order (8_1, 8_10 … 8_19, 8_2, …) rather than
     * numeric order, so check the whole list before adding or removing an entry. Each intent uses
     * the application context and carries no extras, so the started activity knows which page to
     * show only from its own class.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.id_8_1:
                intent = new Intent(getApplicationContext(), page_8_1.class);
                break;
            case R.id.id_8_10:
                intent = new Intent(getApplicationContext(), page_8_10.class);
                break;
            case R.id.id_8_11:
                intent = new Intent(getApplicationContext(), page_8_11.class);
                break;
            case R.id.id_8_12:
                intent = new Intent(getApplicationContext(), page_8_12.class);
                break;
            case R.id.id_8_13:
                intent = new Intent(getApplicationContext(), page_8_13.class);
                break;
            case R.id.id_8_14:
                intent = new Intent(getApplicationContext(), page_8_14.class);
                break;
            case R.id.id_8_15:
                intent = new Intent(getApplicationContext(), page_8_15.class);
                break;
            case R.id.id_8_16:
                intent = new Intent(getApplicationContext(), page_8_16.class);
                break;
            case R.id.id_8_17:
                intent = new Intent(getApplicationContext(), page_8_17.class);
                break;
            case R.id.id_8_18:
                intent = new Intent(getApplicationContext(), page_8_18.class);
                break;
            case R.id.id_8_19:
                intent = new Intent(getApplicationContext(), page_8_19.class);
                break;
            case R.id.id_8_2:
                intent = new Intent(getApplicationContext(), page_8_2.class);
                break;
            case R.id.id_8_20:
                intent = new Intent(getApplicationContext(), page_8_20.class);
                break;
            case R.id.id_8_21:
                intent = new Intent(getApplicationContext(), page_8_21.class);
                break;
            case R.id.id_8_22:
                intent = new Intent(getApplicationContext(), page_8_22.class);
                break;
            case R.id.id_8_23:
                intent = new Intent(getApplicationContext(), page_8_23.class);
                break;
            case R.id.id_8_24:
                intent = new Intent(getApplicationContext(), page_8_24.class);
                break;
            case R.id.id_8_25:
                intent = new Intent(getApplicationContext(), page_8_25.class);
                break;
            case R.id.id_8_26:
                intent = new Intent(getApplicationContext(), page_8_26.class);
                break;
            case R.id.id_8_27:
                intent = new Intent(getApplicationContext(), page_8_27.class);
                break;
            case R.id.id_8_28:
                intent = new Intent(getApplicationContext(), page_8_28.class);
                break;
            case R.id.id_8_29:
                intent = new Intent(getApplicationContext(), page_8_29.class);
                break;
            case R.id.id_8_3:
                intent = new Intent(getApplicationContext(), page_8_3.class);
                break;
            case R.id.id_8_30:
                intent = new Intent(getApplicationContext(), page_8_30.class);
                break;
            case R.id.id_8_31:
                intent = new Intent(getApplicationContext(), page_8_31.class);
                break;
            case R.id.id_8_32:
                intent = new Intent(getApplicationContext(), page_8_32.class);
                break;
            case R.id.id_8_33:
                intent = new Intent(getApplicationContext(), page_8_33.class);
                break;
            case R.id.id_8_34:
                intent = new Intent(getApplicationContext(), page_8_34.class);
                break;
            case R.id.id_8_35:
                intent = new Intent(getApplicationContext(), page_8_35.class);
                break;
            case R.id.id_8_36:
                intent = new Intent(getApplicationContext(), page_8_36.class);
                break;
            case R.id.id_8_37:
                intent = new Intent(getApplicationContext(), page_8_37.class);
                break;
            case R.id.id_8_38:
                intent = new Intent(getApplicationContext(), page_8_38.class);
                break;
            case R.id.id_8_39:
                intent = new Intent(getApplicationContext(), page_8_39.class);
                break;
            case R.id.id_8_4:
                intent = new Intent(getApplicationContext(), page_8_4.class);
                break;
            case R.id.id_8_40:
                intent = new Intent(getApplicationContext(), page_8_40.class);
                break;
            case R.id.id_8_41:
                intent = new Intent(getApplicationContext(), page_8_41.class);
                break;
            case R.id.id_8_42:
                intent = new Intent(getApplicationContext(), page_8_42.class);
                break;
            case R.id.id_8_43:
                intent = new Intent(getApplicationContext(), page_8_43.class);
                break;
            case R.id.id_8_44:
                intent = new Intent(getApplicationContext(), page_8_44.class);
                break;
            case R.id.id_8_45:
                intent = new Intent(getApplicationContext(), page_8_45.class);
                break;
            case R.id.id_8_46:
                intent = new Intent(getApplicationContext(), page_8_46.class);
                break;
            case R.id.id_8_47:
                intent = new Intent(getApplicationContext(), page_8_47.class);
                break;
            case R.id.id_8_48:
                intent = new Intent(getApplicationContext(), page_8_48.class);
                break;
            case R.id.id_8_49:
                intent = new Intent(getApplicationContext(), page_8_49.class);
                break;
            case R.id.id_8_5:
                intent = new Intent(getApplicationContext(), page_8_5.class);
                break;
            case R.id.id_8_50:
                intent = new Intent(getApplicationContext(), page_8_50.class);
                break;
            case R.id.id_8_51:
                intent = new Intent(getApplicationContext(), page_8_51.class);
                break;
            case R.id.id_8_52:
                intent = new Intent(getApplicationContext(), page_8_52.class);
                break;
            case R.id.id_8_6:
                intent = new Intent(getApplicationContext(), page_8_6.class);
                break;
            case R.id.id_8_7:
                intent = new Intent(getApplicationContext(), page_8_7.class);
                break;
            case R.id.id_8_8:
                intent = new Intent(getApplicationContext(), page_8_8.class);
                break;
            case R.id.id_8_9:
                intent = new Intent(getApplicationContext(), page_8_9.class);
                break;
            // Any id without a case ends here; returning leaves intent unassigned and skips
            // startActivity, so nothing is launched.
            default:
                return;
        }
        // Reached only through a case's break, so intent always holds one of the 52 targets here.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call, and it comes before the view lookups below, which
        // need the activity's content in place.
        super.onCreate(savedInstanceState);

        // Initialises OneSignal with this activity as context; the options set on the builder take
        // effect only when init() is called at the end of the chain.
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as normal system
        // notifications rather than in-app alerts.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // If the user turns notifications off for the app, OneSignal unsubscribes the device
        // instead of keeping it subscribed.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        // The layout returned by getLayoutId must contain this id, or the calls below fail on
        // null.
        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("");
        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are both switched on so that scripted pages and pages using
        // localStorage work inside the WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Intent i=this.getIntent();
        String strAction = i.getAction();
        Uri u=i.getData();

        // The container stays hidden until an ad actually loads, so a slow or failed request
        // leaves no empty gap in the layout.
        bannerContainer = findViewById(R.id.id_FrameLayout);
        bannerContainer.setVisibility(View.GONE); // hide layout by default
        // The banner view gets its unit id and size before it is attached and before any loadAd
        // call, because the SDK needs both set before a request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id)); //set banner key
        adView.setAdSize(bannerSize()); //set banner size
        bannerContainer.addView(adView); // add banner to layout
        // Visibility follows the latest load result: a failure hides the container again and a
        // success reveals it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        }); //add ad loading listener

        // initialize returns at once and onCreate carries on; the banner is requested only from
        // the completion callback, so no request is sent before the SDK is ready.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // load ad here
                        loadBanner();
                    }
                });//end of Admob SDK

        // Called last, after the views and ads are set up, with this activity and a null second
        // argument.
        ActivityHelper.setup(this, null);

    } //end of OnCreate

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate did not get as far as creating it; otherwise it is
        // destroyed so the banner stops its work before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        // Superclass teardown runs only after the banner has been released.
        super.onDestroy();
    }
} //end of Java file
