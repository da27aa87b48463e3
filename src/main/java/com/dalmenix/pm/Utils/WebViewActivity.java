/*
 * Loads the address passed in the launching intent's "chart_url" extra into a WebView with
 * JavaScript, DOM storage and pinch zoom enabled. It then hands that WebView, the same extra and
 * this activity to a WebViewRefreshListener, which runs on a swipe-to-refresh gesture.
 */
package com.dalmenix.pm.Utils;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.R;

import androidx.appcompat.app.AppCompatActivity;

import listener.WebViewRefreshListener;

public final class WebViewActivity extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // The spinner starts hidden because the first load is started directly below, not through
        // the refresh listener.
        swipeRefreshLayout.setRefreshing(false);

        final String aboutLink = getIntent().getStringExtra("chart_url");

        WebView myWebView = findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // Zoom out so the content fits the screen width
        webSettings.setUseWideViewPort(true); // Load the page in a wide viewport
        webSettings.setBuiltInZoomControls(true); // Enable zoom controls
        webSettings.setDisplayZoomControls(false); // Hide zoom controls
        webSettings.setSupportZoom(true); // Enable zoom support
        webSettings.setDefaultTextEncodingName("utf-8");

        // String.valueOf turns a missing extra into the text "null", so loadUrl never receives
        // null.
        myWebView.loadUrl(String.valueOf(aboutLink));

        // The listener gets the raw extra, which may be null, not the converted string loaded
        // above.
        swipeRefreshLayout.setOnRefreshListener(new WebViewRefreshListener(myWebView, aboutLink, this));
    }
}
