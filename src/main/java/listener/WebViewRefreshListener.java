package listener;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenix.pm.Utils.WebViewActivity;

/** Pull to refresh on the chart page: loads the page again and stops the spinner. */
public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WebView webView;
    private final String url;
    private final WebViewActivity activity;

    public WebViewRefreshListener(WebView webView, String url, WebViewActivity activity) {
        this.webView = webView;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        webView.loadUrl(String.valueOf(url));
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
