/*
 * Shows a web page inside a WebView as a fragment, building its address from two string resources
 * and the logged-in user's stored returnId. onCreateView inflates the shared web view layout and
 * hands it to initLayout. initLayout configures the WebView, attaches a client that logs page
 * starts and otherwise keeps default behaviour, then loads the composed URL with a plain GET.
 */
package tw.gov.evneZo.android.ui.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.LogUtil;

public class HospitalWebViewFragment extends BaseFragment {

    private WebView m_mvWebView;
    private WebSettings webSettings;
    private WebViewClient webViewClient;
    private String strWebUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is recreated from saved state, no view is built, so the WebView setup
        // and its load happen only on a fresh creation.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        setToolbarFuncInfo(8, "");

        initLayout(view);

        return view;
    }

    private void initLayout(View view) {
        m_mvWebView = view.findViewById(R.id.wvWeb);
        webSettings = m_mvWebView.getSettings();
        // The cache is bypassed so each load comes from the network, and JavaScript is enabled so
        // the page's scripts can run.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        // The format string takes the server URL first and returnId second. If the login info has
        // no returnId, an empty string is substituted and the URL is still built.
        strWebUrl = String.format(getString(R.string.home_webview_hospital), getString(R.string.events_server_url), returnId);
        // The client is attached before loadUrl so the first page start is already logged.
        m_mvWebView.setWebViewClient(webViewClient);
        m_mvWebView.loadUrl(strWebUrl);
    }
}
