/* Stand-in for Google's mobile ads SDK, which no registry here serves: no ad server, a blank ad. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
