/*
 * Fills the activity with one WebView that loads the privacy page bundled in the app's assets; the
 * default back handling finishes the activity.
 */
package com.cocos.game.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The privacy policy, from the page shipped in the app's assets; back closes it.
 */
public class webViewActivity extends Activity {
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PRIVACY_URL);
    }
}
