/*
 * Shows one HTML page from the app's assets, here _17_78.html, in a WebView with JavaScript and
 * DOM storage enabled, along with an adaptive banner and an interstitial ad. The banner sits in a
 * container that stays hidden until a banner loads. Both ad requests start only after MobileAds
 * initialization completes. The interstitial is shown as soon as it loads, and the banner view is
 * destroyed in onDestroy.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class page_17_78 extends AbstractDrawerActivity
{
	/**
	 * Holds the latest loaded interstitial, or null after a failed load; only the load callbacks
	 * write it.
	 */
	InterstitialAd interstitialAd;
	private AdView adView;
	private WebView webView;
	private FrameLayout bannerContainer;

	private AdSize getAdSize () {
		// Screen width in dp, used as the ad width.
		float widthPixels = getResources().getDisplayMetrics().widthPixels;
		float density = getResources().getDisplayMetrics().density;

		// Pixels divided by density gives dp, and the cast truncates: 1080 px at density 2.75
		// gives 392.7, so the banner is 392 dp wide.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * The returned layout must contain the webview and id_FrameLayout views that onCreate looks
	 * up.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.page;
	}

	private void requestInterstitial () {
		AdRequest adRequest = new AdRequest.Builder().build();
		loadInterstitial(adRequest);
	}

	/**
	 * The load is asynchronous: this method returns at once, and the result arrives later in one
	 * of the two callbacks below.
	 */
	private void loadInterstitial (AdRequest adRequest) {
		InterstitialAd.load(
				this,
				getResources().getString(R.string.interstitial_id),
				adRequest,
				new InterstitialAdLoadCallback() {
					// Clearing the field on failure means no earlier ad stays referenced.
					@Override
					public void onAdFailedToLoad (LoadAdError loadAdError) {
						Log.e("TAG", loadAdError.getMessage());
						interstitialAd = null;
					}

					// The ad is handed straight to showInterstitial, so it appears as soon as
					// loading finishes rather than at a later trigger.
					@Override
					public void onAdLoaded (InterstitialAd ad) {
						interstitialAd = ad;
						Log.e("TAG", "onAdLoaded");
						if (interstitialAd != null) {
							showInterstitial(interstitialAd);
						} else {
							Log.d("TAG", "The interstitial ad wasn't ready yet.");
						}
						interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
					}
				});
	}

	private void loadBanner () {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		webView=findViewById(R.id.webview);
		webView.setWebViewClient(new PageWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadUrl("file:///android_asset/_17_78.html");

		WebSettings size=webView.getSettings();
		size.setJavaScriptEnabled(true);
		size.setDomStorageEnabled(true);

		// init banner
		bannerContainer = findViewById(R.id.id_FrameLayout);
		// Hidden at start so no empty strip shows; the listener below makes it visible only after
		// a banner has loaded and hides it again on failure.
		bannerContainer.setVisibility(View.GONE);

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner_id));

		// Set the adaptive ad size on the ad view.
		adView.setAdSize(getAdSize());
		bannerContainer.addView(adView);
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
			} // action in case banner is loaded
		});

		// init ads
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			// Both loads wait for this callback, so no ad request is sent before the SDK finishes
			// initializing.
			@Override
			public void onInitializationComplete (InitializationStatus initializationStatus) {
				// action after init ADs
				requestInterstitial();
				loadBanner();
			}
		});

		ActivityHelper.setup(this, null);
	}

	@Override
	protected void onDestroy() {
		// The null check covers destruction before onCreate created the banner; destroy runs
		// before super.onDestroy so the ad view is released first.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
