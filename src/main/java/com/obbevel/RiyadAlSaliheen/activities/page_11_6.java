/*
 * Puts the asset _11_6.html into the WebView inside the drawer frame, routes followed links back
 * into the same view through PageWebViewClient, and then wires the drawer list through
 * ActivityHelper.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;

public class page_11_6 extends AbstractDrawerActivity {
    @Override
    public int getLayoutId() {
        return R.layout.page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Found only because super.onCreate has already inflated R.layout.page into the content
        // frame.
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl("file:///android_asset/_11_6.html");
        ActivityHelper.setup(this, null);
    }
}
