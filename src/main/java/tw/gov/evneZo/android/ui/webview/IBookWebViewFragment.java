/*
 * Opens a page in a WebView by POSTing the logged-in user's returnId as a form field to an address
 * built from string resources. initLayout builds the URL and configures the WebView. It installs a
 * WebViewClient that shows a progress dialog on each intercepted navigation and closes it when a
 * page finishes. It also installs a WebChromeClient that answers geolocation prompts. Two paths
 * send the user back to HomeFragment through an OK dialog: a main-frame load error with a code
 * below 100, and a navigation to a URL containing backIndex, which also hides the WebView.
 */
package tw.gov.evneZo.android.ui.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class IBookWebViewFragment extends BaseFragment {

    private WebView m_mvWebView;
    private WebSettings webSettings;
    private WebViewClient webViewClient;
    private String strWebUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated fragment returns no view, so the POST below is sent only on a fresh
        // creation.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        setToolbarFuncInfo(8, "");

        initLayout(view);

        return view;
    }

    private void initLayout(View view) {
        // Only the server URL goes into the format string here; the user id travels in the POST
        // body instead.
        strWebUrl = String.format(getString(R.string.ibook_web_url), getString(R.string.events_server_url));

        m_mvWebView = view.findViewById(R.id.wvWeb);
        webSettings = m_mvWebView.getSettings();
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
                // Pairs with showProgressDlg in shouldOverrideUrlLoading: each navigation the
                // client intercepts opens the dialog, and the next finished page closes it.
                closeProgressDlg();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the top-level document are handled, so a failed image or script
                // does not send the user home. The check for a code below 100 admits the
                // WebViewClient ERROR_ constants, which are negative.
                if (request.isForMainFrame() && error.getErrorCode() < 100) {
                    AlertDialogUtil.showAlertDialog(
                            IBookWebViewFragment.this.getContext(),
                            IBookWebViewFragment.this.getString(R.string.webview_httpcode_error),
                            (dialogInterface, i) -> IBookWebViewFragment.this.replaceFragment(HomeFragment.class.getName()),
                            IBookWebViewFragment.this.getString(R.string.dialog_ok));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                showProgressDlg(getString(R.string.requesting_data));
                // A URL containing backIndex hides the WebView and shows an alert whose OK returns
                // to HomeFragment. The navigation itself still goes through super, which returns
                // false, so the WebView goes on loading it.
                if (request.getUrl() != null && request.getUrl().toString().contains("backIndex")) {
                    m_mvWebView.setVisibility(View.GONE);
                    AlertDialogUtil.showAlertDialog(
                            IBookWebViewFragment.this.getContext(),
                            IBookWebViewFragment.this.getString(R.string.ibook_expired),
                            (dialogInterface, i) -> IBookWebViewFragment.this.replaceFragment(HomeFragment.class.getName()),
                            IBookWebViewFragment.this.getString(R.string.dialog_ok));
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        m_mvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // Grants each geolocation request for the origin without retaining it (allow true, retain
        // false). For origins containing "map", it also runs the GPS permission check against the
        // hosting activity.
        m_mvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
                    callback) {
                callback.invoke(origin, true, false);
                if (StringUtil.isNotBlank(origin) && origin.contains("map")) {
                    PermissionUtil.hasGPSPermission(getActivity());
                }
            }
        });
        try {
            // The body is a single URL-encoded identifier field. String.valueOf of the charset
            // gives its name for the name-based encode overload, which declares the checked
            // exception caught below.
            String postData = "identifier" + "=" +
                    URLEncoder.encode(CommonDataManager.getUserLoginInfo().getString("returnId", ""),
                            String.valueOf(StandardCharsets.UTF_8));
            // The client is attached just before postUrl so the initial load already goes through
            // its callbacks.
            m_mvWebView.setWebViewClient(webViewClient);
            m_mvWebView.postUrl(strWebUrl, postData.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
