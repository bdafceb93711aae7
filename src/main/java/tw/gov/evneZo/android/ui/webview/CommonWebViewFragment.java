/*
 * Shows a web page inside a fragment, loaded either with a GET or with a POST of a body the caller
 * supplies. The two newInstance factories store the request type, title, URL and optional body in
 * the fragment arguments, and onCreateView reads them back. initLayout then configures the WebView
 * and calls loadRequest. The toolbar back action steps through the WebView history before leaving
 * the fragment.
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

import java.nio.charset.StandardCharsets;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class CommonWebViewFragment extends BaseFragment {

    /**
     * Argument keys and request-type markers shared by the factories and onCreateView; loadRequest
     * compares against the same markers.
     */
    private static String BUNDLE_KEY_REQUEST_TYPE = "BUNDLE_KEY_REQUEST_TYPE";
    private static String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    private static String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    private static String BUNDLE_KEY_POST_BODY = "BUNDLE_KEY_POST_BODY";

    private static String REQUEST_GET_TYPE = "GET";
    private static String REQUEST_POST_TYPE = "POST";

    private WebView m_mvWebView;
    private WebSettings webSettings;
    private WebViewClient webViewClient;

    /**
     * The empty defaults stay in place when there are no arguments; an empty request type matches
     * neither branch in loadRequest, so nothing is loaded.
     */
    private String strRequestType = "";
    private String strWebUrl = "";
    private String strTitle = "";
    private String strPostBody = "";



    /**
     * GET variant; no body key is stored, so strPostBody reads back as an empty string.
     */
    public static CommonWebViewFragment newInstance(String strTitle, String strUrl) {

        Bundle _args =  new Bundle();
        _args.putString(BUNDLE_KEY_REQUEST_TYPE, REQUEST_GET_TYPE);
        _args.putString(BUNDLE_KEY_TITLE, strTitle);
        _args.putString(BUNDLE_KEY_URL, strUrl);

        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(_args);
        return fragment;
    }


    /**
     * POST variant; loadRequest sends the body verbatim as UTF-8 bytes, so any form encoding is
     * the caller's job.
     */
    public static CommonWebViewFragment newInstance(String strTitle, String strUrl, String strBody){

        Bundle _args =  new Bundle();
        _args.putString(BUNDLE_KEY_REQUEST_TYPE, REQUEST_POST_TYPE);
        _args.putString(BUNDLE_KEY_TITLE, strTitle);
        _args.putString(BUNDLE_KEY_URL, strUrl);
        _args.putString(BUNDLE_KEY_POST_BODY, strBody);

        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(_args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) return null;

        Bundle args = getArguments();
        if (args != null) {
            strRequestType = args.getString(BUNDLE_KEY_REQUEST_TYPE, "");
            strTitle = args.getString(BUNDLE_KEY_TITLE, "");
            strWebUrl = args.getString(BUNDLE_KEY_URL, "");
            strPostBody = args.getString(BUNDLE_KEY_POST_BODY, "");
        }

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);

        // A blank title hides the toolbar rather than showing an empty one.
        if (StringUtil.isNotBlank(strTitle)){
            setToolbarFuncInfo(0, strTitle);
        }else {
            setToolbarFuncInfo(View.GONE, "");
        }

        initLayout(view);

        return view;
    }

    @Override
    public void onProcToolbarReturn(int iNaviType) {
        // Back steps through the WebView history first, and only when none remains does the base
        // class handle it.
        if (m_mvWebView != null && m_mvWebView.canGoBack()){
            m_mvWebView.goBack();
        }else {
            super.onProcToolbarReturn(iNaviType);
        }
    }

    private void initLayout(View view) {

        m_mvWebView = view.findViewById(R.id.wvWeb);

        webSettings = m_mvWebView.getSettings();
        // With caching turned off, every load fetches content from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        // The client only logs page starts and otherwise keeps WebViewClient's default behavior,
        // so links open inside this WebView.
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
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        m_mvWebView.setWebViewClient(webViewClient);

        // Loading starts here, so onCreateView must read the arguments into the fields before
        // initLayout runs.
        loadRequest();
    }


    private void loadRequest() {
        if (strRequestType.equals(REQUEST_GET_TYPE)) {
            m_mvWebView.loadUrl(strWebUrl);
        } else if (strRequestType.equals(REQUEST_POST_TYPE)) {
            m_mvWebView.postUrl(strWebUrl, strPostBody.getBytes(StandardCharsets.UTF_8));
        }
    }
}
