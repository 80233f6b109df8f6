/*
 * Presents a bundled HTML page in a WebView on the drawer screen, with an adaptive banner
 * underneath and an interstitial that appears as soon as it loads. The WebView is set up first.
 * The banner is then created in code, given a width-based size and added to a container that
 * begins hidden. The banner and the interstitial are both requested only once the Mobile Ads SDK
 * reports that it has initialized. The banner's listener controls the container's visibility, and
 * the interstitial callback saves the ad in a field and shows it.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class page_1_16 extends AbstractDrawerActivity {


	// for webview
	private WebView webView;

	// for ads
	private FrameLayout bannerContainer;
	private AdView bannerAd;
	/**
	 * Written only by the load callbacks; it holds the loaded interstitial, or null after a
	 * failure.
	 */
	InterstitialAd interstitialAd;


	// for ads
	private AdSize computeAdSize() {
		// The screen width in pixels is divided by density because the banner width is given in
		// dp; 1080 px at density 3.0 yields 360.
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	private void requestInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		loadInterstitial(adRequest);
	}
	private void loadInterstitial(AdRequest adRequest) {
		// The ad unit id comes from string resources, and the loaded ad or the error arrives later
		// through this callback object.
		InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.e("TAG", loadAdError.getMessage());
				interstitialAd = null;
			}
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
				Log.e("TAG", "onAdLoaded");
				if (interstitialAd != null) {
					// The ad is shown as soon as it loads, so it covers the page each time this
					// activity is created and an ad is available.
					showInterstitial(interstitialAd);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
			}
		});
	}
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
	}


	// for drawer activity
	@Override
	public int getLayoutId() {
		// Every page activity here returns this same layout; the pages differ only in the asset
		// they load.
		return R.layout.page;
	}


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// for drawer
		super.onCreate(savedInstanceState);

		// for webview
		webView = findViewById(R.id.webview);
		webView.setWebViewClient(new PageWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/_1_16.html");
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);


		// for ads
		bannerContainer = findViewById(R.id.id_FrameLayout);
		// The container is hidden until the banner succeeds, so the page has no blank strip below
		// it.
		bannerContainer.setVisibility(View.GONE);

		// The view is created in code so its size can follow the current screen width, and both
		// the unit id and the size are set before loadAd is called.
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getString(R.string.admob_banner_id));
		AdSize adSize = computeAdSize();
		bannerAd.setAdSize(adSize);
		bannerContainer.addView(bannerAd);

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
		// Loading waits for SDK initialization, which completes asynchronously through this
		// callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				requestInterstitial();
				loadBanner();
			}
		});


		ActivityHelper.setup(this,null);
	}

	@Override
	protected void onDestroy() {
		// The ad view is released before the superclass teardown; the null check covers an
		// onCreate that never got as far as creating it.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}
}
