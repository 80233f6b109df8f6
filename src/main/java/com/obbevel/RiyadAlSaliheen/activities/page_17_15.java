/*
 * Shows one bundled HTML page, _17_15.html from the app assets, in a WebView with JavaScript and
 * DOM storage turned on, and places an adaptive banner and an interstitial ad around it. onCreate
 * sets things up in order: the WebView loads first, then the banner container is hidden, an AdView
 * sized to the screen width is added to it, and a listener switches the container's visibility
 * according to the load result. Both ad requests wait for the MobileAds initialization callback,
 * which calls requestInterstitial and then loadBanner. The interstitial is passed to
 * showInterstitial as soon as it loads, and onDestroy releases the banner view.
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

public class page_17_15 extends AbstractDrawerActivity{
	private WebView webView;


    private FrameLayout adContainer;

    private AdView adView;


    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. For example, 1080 px at density 2.75 gives 392.7, which
     * the int cast truncates to 392 dp.
     */
    private  AdSize computeAdSize() {
        // Determine the screen width in dp to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get the ad size for that width to set on the ad view.
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

 /**
  * Package-private, and written only from the load callbacks: it holds the loaded ad, or is
  * cleared to null when a load fails.
  */
 InterstitialAd interstitialAd;

    private void requestInterstitial() {
    	AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }


    /**
     * Uses the unit id from R.string.interstitial_id. The result arrives later through the
     * callback rather than as a return value.
     */
    private void loadInterstitial(AdRequest adRequest) {
        // Requesting an interstitial ad for this activity.
        InterstitialAd.load(this, getResources()
                .getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded( InterstitialAd ad) {
                interstitialAd = ad;
                Log.e("TAG", "onAdLoaded");
                if ( interstitialAd != null) {
                    showInterstitial(interstitialAd);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                interstitialAd
                        .setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { });
            }
        });
    }

    private void loadBanner() {
    	AdRequest adRequest =
                new AdRequest.Builder().build();

        // Load the banner ad.
        adView.loadAd(adRequest);
    }



    @Override
    @SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = this.findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/_17_15.html");
		
		 WebSettings webSettings = webView.getSettings();
	        webSettings.setJavaScriptEnabled(true);
	        webSettings.setDomStorageEnabled(true);
	        
	        
	        adContainer = findViewById(R.id.id_FrameLayout);

	        // Stays hidden until the banner listener reports a load, so no empty strip shows while
	        // the banner is loading or after it fails.
	        adContainer.setVisibility(View.GONE);

	        adView = new AdView(this);
	        adView.setAdUnitId(getString(R.string.admob_banner_id));
	        adView.setAdSize(computeAdSize());

	        adContainer.addView(adView);
	        adView.setAdListener(new AdListener() {
	            @Override
	            public void onAdFailedToLoad(LoadAdError adError) {
	                Log.d("Banner", "Loading banner is failed");

	                adContainer.setVisibility(View.GONE);
	            }

	            @Override
	            public void onAdLoaded() {
	                Log.d("Banner", "Banner is loaded");

	                adContainer.setVisibility(View.VISIBLE);
	            }
	        });

			
	       
	      MobileAds.initialize(this, new OnInitializationCompleteListener() {
	            @Override
	            public void onInitializationComplete(InitializationStatus initializationStatus) {
	                requestInterstitial();
	                loadBanner();
	            }
	        });


        ActivityHelper.setup(this, null);
    }

	@Override
	protected void onDestroy() {
		// adView is assigned in onCreate before any ad work, so this check matters only if
		// onCreate did not get that far. Destroying it before super.onDestroy frees the banner
		// while the activity is still alive.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
