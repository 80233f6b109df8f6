/* Stand-in for Google's mobile ads SDK, which no registry here serves: no ad server, a blank ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to start: the listener is called back at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called back synchronously here, while the SDK calls back once startup finishes.
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
