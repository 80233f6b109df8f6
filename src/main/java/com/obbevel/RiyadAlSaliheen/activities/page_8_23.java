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

/**
 * Shows the bundled page _8_23.html in a WebView, with a banner container that stays hidden until
 * a banner arrives.
 */
public class page_8_23 extends AbstractDrawerActivity {

  private WebView webView;


  private FrameLayout bannerContainer;
  private com.google.android.gms.ads.i adView;
  com.google.android.gms.ads.e0.a_2 interstitialAd;

  /**
   * Converts the display width from pixels to dp, for example 1080 px at density 3.0 gives 360.
   * The int cast truncates, so 1080 / 2.625 gives 411.
   */
  private com.google.android.gms.ads.g computeAdSize() {
    // Ad width in dp, taken from the full display width.

    int adWidth = (int)(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

    return com.google.android.gms.ads.g.a(this, adWidth);
  }

  private void requestInterstitial() {

    //Request for Interstitial Ad
    com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().d();
    loadInterstitial(adRequest);
  }

  private void loadInterstitial(com.google.android.gms.ads.f adRequest) {
    // Load an ad.
    com.google.android.gms.ads.e0.a_2.a(this, getResources().getString(R.string.interstitial_id), adRequest, new com.google.android.gms.ads.e0.b_2() {
      @Override
      public void a(com.google.android.gms.ads.n loadAdError) {
        Log.e("TAG", loadAdError.c());
        // Clears the field on failure so no earlier ad stays referenced.
        page_8_23.this.interstitialAd = null;
      }

      @Override
      public void b(com.google.android.gms.ads.e0.a_2 interAd) {
        // The field is set before the code below, which reads it through the field rather than the
        // parameter.
        page_8_23.this.interstitialAd = interAd;
        Log.e("TAG", "onAdLoaded");
        if (interstitialAd != null) {
          interstitialAd.c(page_8_23.this);
        } else {
          Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        interstitialAd.b(new Page8_23AdCallback( this));
      }
    });
  }

  private void loadBanner(){

    com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().d();
    adView.b(adRequest);
  }

  @Override
  public int getLayoutId() {
    return R.layout.page;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Views are looked up only after super.onCreate returns, and the layout comes from
    // getLayoutId.
    super.onCreate(savedInstanceState);

    webView = (WebView) findViewById(R.id.webview);

    webView.setWebViewClient(new PageWebViewClient());

    webView.getSettings().setJavaScriptEnabled(true);

    // The asset name is built from this page's suffix. The sibling page classes differ only in
    // this suffix and their callback class.
    webView.loadUrl("file:///android_asset/" + "_8_23" + ".html");
    WebSettings webSettings=webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    bannerContainer = (FrameLayout) findViewById(R.id.id_FrameLayout);
    // Starts hidden so no empty space shows before a banner loads.
    bannerContainer.setVisibility(View.GONE);

    // Create an ad.
    adView = new com.google.android.gms.ads.i(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    adView.setAdSize(computeAdSize());
    bannerContainer.addView(adView);

    // Set the adListener.
    adView.setAdListener(new com.google.android.gms.ads.c_2() {
      @Override
      public void G(com.google.android.gms.ads.n loadAdError) {
        Log.d("Banner","Loading banner is failed");
        // Hides the container again after a failure.
        bannerContainer.setVisibility(View.GONE);
      }
      @Override
      public void N() {
        Log.d("Banner","Banner is loaded");
        // Shown only once a banner has loaded.
        bannerContainer.setVisibility(View.VISIBLE);
      }
    });

    //Initialize the Mobile Ads SDK.
    com.google.android.gms.ads.p.a(this, new com.google.android.gms.ads.d0.c_2() {
      @Override
      public void a(com.google.android.gms.ads.d0.b_2 initializationStatus) {
        // Both requests are sent only from this completion callback, so nothing is requested
        // before initialization finishes.
        requestInterstitial();
        loadBanner();
      }
    });

    // Runs last, with a null second argument.
    ActivityHelper.init(this, null);
  }
}
