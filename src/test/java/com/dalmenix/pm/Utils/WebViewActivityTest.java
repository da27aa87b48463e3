/*
 * Starts the web view screen with a chart_url extra and checks the WebView loads that address. It
 * then calls the swipe-refresh listener and checks that the same address loads again and the
 * refreshing state ends. ShadowWebView's last loaded URL is the record of what the page opened.
 */
package com.dalmenix.pm.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * This test uses the Robolectric runner directly rather than AppTest, so no fake server or sign-in
 * is involved.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void chartPageLoadsItsUrlAndRefreshReloadsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("chart_url", "http://127.0.0.1/chart/1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("http://127.0.0.1/chart/1", shadow.getLastLoadedUrl());

        // Loading a blank page first means the later check can only pass if the refresh really
        // loaded the chart address again.
        webView.loadUrl("about:blank");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Refreshing is set to true by hand, so a false result afterwards shows the listener
        // turned it off.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals("http://127.0.0.1/chart/1", shadow.getLastLoadedUrl());
        assertFalse(refresh.isRefreshing());
    }
}
