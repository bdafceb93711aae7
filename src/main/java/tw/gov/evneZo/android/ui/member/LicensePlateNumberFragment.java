/*
 * Shows the member server's licence plate settings page for private cars inside an in-app WebView.
 * initLayout reads returnId and token from the stored login info and formats them into the page
 * URL, together with the member server address and the app's OpenID client id. It then enables
 * JavaScript, disables caching, attaches a WebViewClient and loads the page. onCreateView does all
 * of this only when there is no saved state.
 */
package tw.gov.evneZo.android.ui.member;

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

import tw.gov.evneZo.android.AppDefine;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.LogUtil;

/**
 * 自用汽車 車牌設定
 */
public class LicensePlateNumberFragment extends BaseFragment {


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
        // With saved state, null is returned and no view is built, so the URL is built and loaded
        // only on a fresh creation.
        if (savedInstanceState != null)
            return null;

        View v = inflater.inflate(R.layout.fragment_web_view, container, false);

        setToolbarFuncInfo(8, "");

        initLayout(v);

        return v;
    }

    /**
     * initLayout needs the inflated view, because the WebView is looked up by id inside it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initLayout(View v) {

        // 網址下載
        String strId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        // Missing login values become empty strings, and the page is still requested with them.
        String strToken = CommonDataManager.getUserLoginInfo().getString("token", "");
        // The format string takes four values in order: the server address, the user id, the token
        // and AppDefine.OPENID_CLIENT_ID.
        strWebUrl = String.format(getString(R.string.license_plate_number_web_url), getString(R.string.member_server_url) , strId, strToken, AppDefine.OPENID_CLIENT_ID);

        //region 頁面初始化

        m_mvWebView = (WebView) v.findViewById(R.id.wvWeb);

        //可執行js
        webSettings = m_mvWebView.getSettings();
        // LOAD_NO_CACHE means each load goes to the network and never uses a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // the url carries the login token, so it is not logged
                LogUtil.verbose("onPageStarted");

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The default handling cancels the request on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            // 避免使用轉導開新的瀏覽器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so links and redirects load inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        // The client is attached before loadUrl so that the first navigation is handled by it.
        m_mvWebView.setWebViewClient(webViewClient);

        //讀取網頁
        m_mvWebView.loadUrl(strWebUrl);
        //endregion

    }

    //endregion
}
