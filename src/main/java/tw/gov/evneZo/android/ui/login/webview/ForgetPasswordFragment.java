/*
 * Shows the member server's forgotten-password page inside an in-app WebView. onCreateView
 * inflates the shared web view layout, sets the toolbar and calls initLayout. initLayout formats
 * the page URL from a string resource and the member server address, configures the WebView and
 * starts loading.
 */
package tw.gov.evneZo.android.ui.login.webview;

import android.annotation.SuppressLint;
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
import tw.gov.evneZo.android.util.LogUtil;

/**
 * 忘記密碼
 */
public class ForgetPasswordFragment extends BaseFragment {


    // Layout Widget
    private WebView m_mvWebView;

    // Widget Object
    private WebSettings webSettings;
    private WebViewClient webViewClient;

    // data Object
    private String strWebUrl = "";

    //region overriding neighbors


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment restored from saved state gets no view, because null is returned, so the page
        // loads only on a fresh creation.
        if (savedInstanceState != null)
            return null;

        View v = inflater.inflate(R.layout.fragment_web_view, container, false);

        setToolbarFuncInfo(8, "");

        initLayout(v);

        return v;
    }

    /**
     * initLayout needs the freshly inflated view, because the WebView is looked up by id inside
     * it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initLayout(View v) {

        // 網址下載
        strWebUrl = String.format(getString(R.string.login_normal_url_forgot_password), getString(R.string.member_server_url));

        //region 頁面初始化

        m_mvWebView = (WebView) v.findViewById(R.id.wvWeb);

        //可執行js
        webSettings = m_mvWebView.getSettings();
        // LOAD_NO_CACHE forces each load to go to the network instead of using the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The default handling cancels the request on an SSL error, so the page is not
                // shown over a failing TLS connection.
                super.onReceivedSslError(view, handler, error);
            }

            // 避免使用轉導開新的瀏覽器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so this WebView follows links and redirects itself
                // instead of passing them to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        // The client is attached before loadUrl so that the very first navigation uses it.
        m_mvWebView.setWebViewClient(webViewClient);

        //讀取網頁
        m_mvWebView.loadUrl(strWebUrl);
        //endregion

    }

    //endregion
}
