package com.obbevel.RiyadAlSaliheen.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps each link that a page follows inside that page's WebView.
 */
public class PageWebViewClient extends WebViewClient {

    /**
     * Loads the link here and returns true, so no other app opens it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
