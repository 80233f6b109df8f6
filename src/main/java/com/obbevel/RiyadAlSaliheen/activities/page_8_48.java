/*
 * Shows a single HTML page from the assets folder in a WebView, with AdMob banner and interstitial
 * ads. onCreate prepares the WebView and a hidden banner frame, then starts SDK initialization.
 * That initialization's completion triggers the interstitial load, which shows the ad once ready,
 * and then the banner load. The banner listener shows the frame on success and hides it on
 * failure, and onDestroy destroys the banner.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;

public class page_8_48 extends AbstractDrawerActivity {
	private WebView webView;
	private FrameLayout adContainer;
	private com.google.android.gms.ads.AdView bannerAdView;
	/**
	 * Shared with the anonymous load callback, which assigns it on success and sets it to null on
	 * failure.
	 */
	com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

	/* Program to Show  Admod Banner */

	private com.google.android.gms.ads.AdSize getAdSize() {
		// Determine the screen width in dp to use for the ad width.
		int adWidthPixels = getResources().getDisplayMetrics().widthPixels;

		// The cast truncates; 1080 px at density 3.0 gives exactly 360 dp.
		int adaptiveWidth = (int)(adWidthPixels / getResources().getDisplayMetrics().density);

		// The SDK computes the banner height from this width for the current orientation.
		return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adaptiveWidth);
	}


	/* End of Program to Show  Admod Banner */

	//Start Interstitial
	private void loadInterstitial()
	{
		loadInterstitialAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	private void loadInterstitialAd(com.google.android.gms.ads.AdRequest adRequest)
	{
		// Non-blocking; the outcome arrives later through one of the callbacks below.
		com.google.android.gms.ads.interstitial.InterstitialAd.load(
			this,
			getResources().getString(R.string.interstitial_id),
			adRequest,
			new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback()
			{
				@Override
				public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
					Log.e("TAG", loadAdError.getMessage());
					// Nulling the field means no earlier ad is held after a failed load.
					interstitialAd = null;
				}


				@Override
				public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
					interstitialAd = ad;
					Log.e("TAG", "onAdLoaded");
					if (interstitialAd != null) {
						// Shown immediately on load through the inherited showInterstitial.
						showInterstitial(interstitialAd);
					} else {
						Log.d("TAG", "The interstitial ad wasn't ready yet.");
					}
					// The empty callback leaves full-screen events unhandled.
					interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });

				}
			});
	}

	// EndInterstitial

	private void loadBannerAd() {

		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		// Runs only from the initialization callback, after onCreate has set up the banner view.
		bannerAdView.loadAd(adRequest);
	}
	@Override
	public int getLayoutId() {
		// The same layout resource serves the sibling page activities.
		return R.layout.page;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.webView = findViewById(R.id.webview);
		this.webView.setWebViewClient(new PageWebViewClient());

		this.webView.getSettings().setJavaScriptEnabled(true);
		// The android_asset URL points into the app's packaged assets.
		this.webView.loadUrl("file:///android_asset/_8_48.html");
		(this.webView.getSettings()).setJavaScriptEnabled(true);
		(this.webView.getSettings()).setDomStorageEnabled(true);

		this.adContainer = findViewById(R.id.id_FrameLayout);
		// Invisible until the first successful banner load.
		adContainer.setVisibility(View.GONE);
		this.bannerAdView = new com.google.android.gms.ads.AdView(this);
		// The unit id and size are set before loading, as the SDK requires.
		this.bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
		this.bannerAdView.setAdSize(getAdSize());
		this.adContainer.addView(this.bannerAdView);
		bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {


			@Override
			public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
				Log.d("Banner", "Loading banner is failed");
				// Hides the frame so that a failed banner leaves no blank area.
				adContainer.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				Log.d("Banner", "Banner is loaded");
				adContainer.setVisibility(View.VISIBLE);
			}
		});
		// The ad requests wait for initialization to complete, and the interstitial is requested
		// before the banner.
		com.google.android.gms.ads.MobileAds.initialize(page_8_48.this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
				loadInterstitial();
				loadBannerAd();
			}
		});


		ActivityHelper.setup(this, null);
	}



	@Override
	protected void onDestroy() {
		// Protects against a partly finished onCreate; the banner is destroyed before
		// super.onDestroy.
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
		super.onDestroy();
	}
}
