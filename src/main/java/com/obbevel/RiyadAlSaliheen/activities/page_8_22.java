/*
 * Shows the bundled page _8_22.html from the app's assets in a WebView, with a banner ad below it
 * and an interstitial ad. onCreate loads the page, then builds the banner inside a container that
 * stays hidden until a banner arrives, and then starts the Mobile Ads SDK. The interstitial and
 * banner requests wait for the SDK's initialization callback, so they run after the views and the
 * AdView exist. The interstitial field is shared between the activity and the load callback, and
 * onDestroy releases the banner.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;

public class page_8_22 extends AbstractDrawerActivity {

  private WebView webView;


  private FrameLayout bannerContainer;
  private com.google.android.gms.ads.AdView adView;
  /**
   * Holds the most recently loaded interstitial, or null after a failed load. Only the load
   * callback writes it.
   */
  com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

  /**
   * Converts the screen's pixel width to dp by dividing by the float density, and the cast
   * truncates the result. For example, 1080 px at density 2.625 gives 411.4, which becomes 411 dp.
   * The SDK then picks a banner height for that width in the current orientation.
   */
  private com.google.android.gms.ads.AdSize computeAdSize() {
    // Ad width in dp, taken from the full display width.

    int adWidth = (int)(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

    return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  private void requestInterstitial() {

    //Request for Interstitial Ad
    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    loadInterstitial(adRequest);
  }

  /**
   * The load is asynchronous. Its result arrives in exactly one of the two callbacks below, and a
   * loaded ad is shown at once rather than kept for later.
   */
  private void loadInterstitial(com.google.android.gms.ads.AdRequest adRequest) {
    // Load an ad.
    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
      @Override
      public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        Log.e("TAG", loadAdError.getMessage());
        // Clearing the field means a failed load leaves no ad from an earlier request behind.
        page_8_22.this.interstitialAd = null;
      }

      @Override
      public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interAd) {
        page_8_22.this.interstitialAd = interAd;
        Log.e("TAG", "onAdLoaded");
        if (interstitialAd != null) {
          // showInterstitial is inherited from the superclass and receives the ad that was just
          // stored.
          showInterstitial(interstitialAd);
        } else {
          Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
      }
    });
  }

  private void loadBanner(){

    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    // adView is created in onCreate before the SDK is initialized, so it is already set when this
    // runs from the initialization callback.
    adView.loadAd(adRequest);
  }

  @Override
  public int getLayoutId() {
    return R.layout.page;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Runs before the view lookups below, which read views from the activity's layout.
    super.onCreate(savedInstanceState);

    webView = findViewById(R.id.webview);

    webView.setWebViewClient(new PageWebViewClient());

    webView.getSettings().setJavaScriptEnabled(true);

    // The asset name is built from this page's suffix. The sibling page classes differ only in
    // this suffix.
    webView.loadUrl("file:///android_asset/" + "_8_22" + ".html");
    WebSettings webSettings=webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // DOM storage lets the page's scripts use localStorage and sessionStorage.
    webSettings.setDomStorageEnabled(true);

    bannerContainer = findViewById(R.id.id_FrameLayout);
    // The container starts hidden, so no empty strip shows before a banner loads. The listener
    // below toggles its visibility.
    bannerContainer.setVisibility(View.GONE);

    // Create an ad.
    adView = new com.google.android.gms.ads.AdView(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    // The size has to be set before loadAd. That call happens later, in loadBanner from the SDK
    // callback.
    adView.setAdSize(computeAdSize());
    bannerContainer.addView(adView);

    // Set the adListener.
    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
      @Override
      public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        Log.d("Banner","Loading banner is failed");
        // Any failure hides the container, so it is visible only while a loaded banner is
        // available.
        bannerContainer.setVisibility(View.GONE);
      }
      @Override
      public void onAdLoaded() {
        Log.d("Banner","Banner is loaded");
        bannerContainer.setVisibility(View.VISIBLE);
      }
    });

    //Initialize the Mobile Ads SDK.
    com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
        // Both requests wait for this callback so that they run only after the SDK has
        // initialized. The interstitial is requested first, then the banner.
        requestInterstitial();
        loadBanner();
      }
    });

    ActivityHelper.setup(this, null);
  }

  @Override
  protected void onDestroy() {
    if (adView != null) {
      // Releases the banner before the activity is torn down. The null check covers an onCreate
      // that stopped before the AdView was created.
      adView.destroy();
    }
    super.onDestroy();
  }
}
