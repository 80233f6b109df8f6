/* Stand-in for Google's mobile ads SDK, which no registry here serves: no ad server, a blank ad. */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad loaded. */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
