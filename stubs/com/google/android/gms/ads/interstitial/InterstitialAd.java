/* Stand-in for Google's mobile ads SDK, which no registry here serves: no ad server, a blank ad. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Hands the callback a loaded blank ad at once. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Always succeeds and synchronously here, while the SDK loads later and may fail.
        callback.onAdLoaded(new InterstitialAd());
    }

    private Activity shownIn;

    /** A blank ad: nothing to draw; it keeps the activity that it was shown over. */
    public void show(Activity activity) {
        shownIn = activity;
    }

    public Activity getShownIn() {
        return shownIn;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }
}
