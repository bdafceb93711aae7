/*
 * Shows the member server's page for editing the user's profile inside an in-app WebView,
 * identifying the user through the URL. initLayout reads returnId and token from the stored login
 * info and formats them, with the member server address, into the page URL. It then turns
 * JavaScript on and caching off, attaches a WebViewClient and loads the page. onCreateView builds
 * all of this only when there is no saved state.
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

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.LogUtil;

/**
 * 修改會員資料
 */
public class ChangeUserInfoFragment extends BaseFragment {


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
        // A restored fragment gets no view, because null is returned, so the login values are read
        // and the page is loaded only on a fresh creation.
        if (savedInstanceState != null)
            return null;

        View v = inflater.inflate(R.layout.fragment_web_view, container, false);

        setToolbarFuncInfo(8, "");

        initLayout(v);

        return v;
    }

    /**
     * initLayout must run after inflation, because the WebView is found by id inside the given
     * view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initLayout(View v) {

        // 網址下載
        String strId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        // A missing id or token becomes an empty string, and the page still loads with that empty
        // value in the URL.
        String strToken = CommonDataManager.getUserLoginInfo().getString("token", "");
        // The format string receives three values in order: the server address, the user id and
        // the token.
        strWebUrl = String.format(getString(R.string.change_userinfo_web_url), getString(R.string.member_server_url) , strId, strToken);

        //region 頁面初始化

        m_mvWebView = (WebView) v.findViewById(R.id.wvWeb);

        //可執行js
        webSettings = m_mvWebView.getSettings();
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the WebView
        // cache.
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
                // The default handling cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            // 避免使用轉導開新的瀏覽器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so navigation stays inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        // The client is set before loadUrl so that the first load already goes through it.
        m_mvWebView.setWebViewClient(webViewClient);

        //讀取網頁
        m_mvWebView.loadUrl(strWebUrl);
        //endregion

    }

    //endregion
}
