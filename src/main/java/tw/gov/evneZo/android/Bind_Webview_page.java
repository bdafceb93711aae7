/*
 * Hosts a full-size WebView in a fragment, POSTs the login token and identifier to a configured
 * URL, and covers page loads with a progress dialog. The WebViewClient callbacks drive shared
 * fields: onPageStarted hides the view, shows the dialog and arms a 30-second timeout plus a
 * shorter dismiss timer. The error callbacks clear canShowWeb and record error_code.
 * onPageFinished then shows the page, reads JSON from social-login callback pages, or raises an
 * error alert. isWebTimeout is set true at each start and false at each finish, so the 30-second
 * timer alerts only when no finish arrived.
 */
package tw.gov.evneZo.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class Bind_Webview_page extends Fragment {

    private static final String TAG = "Bind_Webview_page";

    private View rootView;
    /**
     * Static, so other classes reach the view through the class; each init() replaces it with a
     * new instance, so it always refers to the most recently created fragment's view.
     */
    public static WebView wv;

    /**
     * Set true by onPageStarted and false by onPageFinished; the 30-second timer reads it to
     * decide whether to show the timeout alert.
     */
    private boolean isWebTimeout = true;
    /**
     * Cleared by a main-frame load error, main-frame HTTP error or SSL error, and set back to true
     * only when the user confirms the error alert.
     */
    private boolean canShowWeb = true;
    private ProgressDialog pDialog;
    /**
     * Created once on the first page start and restarted for each later load.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced by a new timer on every page start, after the previous one is cancelled.
     */
    private CountDownTimer loadingPageTimer;

    public final static String USER_AGENT = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19";

    private String wvUrl;
    /**
     * Holds either a WebView error code or an HTTP status; httpErrorAlert shows it only when it is
     * at least 100.
     */
    private int error_code = 0;
    /**
     * URL prefixes for which caching is turned off.
     */
    private ArrayList<String> no_cache_list;

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.webview_page, container, false);
        // The height comes from Setting.FRAGMENT_HEIGHT rather than from the parent, so the
        // fragment keeps a fixed height.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));

        // init() must run first because it creates wv and sets wvUrl, which loadWebView posts to.
        init();
        loadWebView();

        return rootView;
    }

    private LinearLayout webViewContainer;
    @SuppressLint("JavascriptInterface")
    private void init() {

        webViewContainer = (LinearLayout) rootView.findViewById(R.id.webViewContainer);

        // The WebView is built in code with the activity as context and added to the layout's
        // container, not declared in the layout.
        wv = new WebView(Setting.activity);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wv.setLayoutParams(params2);

        webViewContainer.addView(wv);

        // Hides the main activity's info image while this page is shown.
        MainActivity.infoImg.setVisibility(View.GONE);

        // Must be set before setUpWebViewDefaults, which compares this URL against the no-cache
        // prefixes.
        wvUrl = Setting.WEBURL;

        setUpWebViewDefaults(wv);
    }


    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setUserAgentString(USER_AGENT);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);

        settings.setGeolocationEnabled(true);
        // Geolocation permissions are stored under the app's private files directory.
        settings.setGeolocationDatabasePath(Setting.activity.getFilesDir().getPath());

        settings.setLoadWithOverviewMode(true);

        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);
        // Enable remote debugging via chrome://inspect in debuggable builds
        WebView.setWebContentsDebuggingEnabled(
                (Setting.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may then not load HTTP subresources; this setting exists only from
            // Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        no_cache_list = ServerUtils.getInstance().getWebview_cache_except_list();

        // If the URL starts with any listed prefix, the cache is bypassed and the first match ends
        // the loop. A null or empty URL, or an empty list, leaves the default cache mode.
        if (wvUrl != null && !wvUrl.isEmpty()) {
            for (int i = 0; i < no_cache_list.size(); i++) {
                if (wvUrl.startsWith(no_cache_list.get(i))) {
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    break;
                }
            }
        }

        webView.setWebViewClient(new WebViewClient() {

            @SuppressLint("LongLogTag")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted: " + url);
                // The page stays hidden until onPageFinished decides what to show, so error pages
                // and raw JSON never appear briefly.
                wv.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
                showLoadingPage();
                // The flag is reset before the timers start. The 30-second timer alerts if no
                // finish arrives. dismissLoadingTimeOut closes the dialog after 2 or 5 seconds
                // even if the page is still loading.
                isWebTimeout = true;
                startTimeout(30000);
                dismissLoadingTimeOut();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // only handled below API 23; newer versions use the request-based overload
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                canShowWeb = false;
                error_code = errorCode;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only failures of the main document count; failing images or scripts do not block
                // the page.
                if (request.isForMainFrame()) {
                    canShowWeb = false;
                    error_code = error.getErrorCode();
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // For example, a 404 on the main document stores 404, which the alert shows as "
                // (404)".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        request.isForMainFrame()) {
                    canShowWeb = false;
                    error_code = errorResponse.getStatusCode();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished: " + url);
                // Picks between showing the page or callback JSON, and the error alert, based on
                // what the error callbacks recorded during this load.
                if (canShowWeb) {
                    checkIfHtmlContenHasJsonData(url);
                } else {
                    httpErrorAlert();
                }
                // Refreshes the stored user info after pages that edit it.
                if (Setting.activity != null) {
                    updateUserData();
                }
                // Cleared after handling, so when the 30-second timer later finishes it only
                // dismisses the dialog.
                isWebTimeout = false;
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the load; clearing canShowWeb makes onPageFinished
                // show the error alert.
                super.onReceivedSslError(view, handler, error);
                canShowWeb = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns the default (false), so the WebView loads every navigation itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void showLoadingPage() {
        // The dialog is created lazily once and reused for each later load.
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    private void dismissLoadingPage() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    private void startTimeout(long time) {
        // The timer is built once with the first duration. Later calls cancel and restart the same
        // instance, so their time argument is not used.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The dialog is dismissed in either case; the alert appears only if no page
                    // finished in time.
                    if (isWebTimeout) {
                        Log.i(TAG, "time out");
                        timeoutAlert();
                    }
                    Log.i(TAG, "time out dismiss");
                    dismissLoadingPage();
                }
            }.start();
        } else {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void dismissLoadingTimeOut() {
        String toolBarContent = MainActivity.tool_bar_logo_text.getText().toString();
        ArrayList<String> nav_list = JsonDataItem.getInstance().getItemName();

        // Defaults to 5000 ms, or 2000 ms when the toolbar title equals any navigation item name.
        // A title found in that list therefore closes the dialog after 2 seconds.
        long time = 5000;
        for (int i = 0; i < nav_list.size(); i++) {
            if (nav_list.get(i).equals(toolBarContent)) {
                time = 2000;
            }
        }

        // Cancelling the previous timer keeps only one pending dismissal when pages start in quick
        // succession.
        if (loadingPageTimer != null) {
            loadingPageTimer.cancel();
        }
        {
            loadingPageTimer = new CountDownTimer(time, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Log.i(TAG, "dismissLoadingTimeOut dismissLoadingPage");
                    dismissLoadingPage();
                }
            }.start();
        }
    }

    private void updateUserData() {
        String toolBarContent = MainActivity.tool_bar_logo_text.getText().toString();
        // Only the member-data, card-number and hospital-process pages trigger a refresh of user
        // info with the current token and return id.
        if (toolBarContent.equals(Setting.activity.getString(R.string.nav_change_member_data)) ||
                toolBarContent.equals(Setting.activity.getString(R.string.nav_set_card_number)) ||
                toolBarContent.equals(Setting.activity.getString(R.string.member_page_hospital_process_text))) {

            Log.d(TAG, "updateUserData : " + toolBarContent);
            String token = MainActivity.getLoginToken();
            String returnID = MainActivity.getReturnId();

            Normal_Login_page.getUserInfo(returnID, token);
        }
    }

    private void loadWebView() {
        String token = MainActivity.getLoginToken();
        String identify = MainActivity.getReturnId();

        String postData = "";

        try {
            // The three fields are URL-encoded; t is the current time in milliseconds. If either
            // credential is empty, an empty body is posted.
            if(!token.isEmpty()&&! identify.isEmpty()){
                postData = "token=" + URLEncoder.encode(token, "UTF-8") +
                        "&identifier="+ URLEncoder.encode(identify, "UTF-8") +
                        "&t=" + URLEncoder.encode(String.valueOf(System.currentTimeMillis()), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not reached in practice; postData then stays
            // empty.
            e.printStackTrace();
        }
        // The POST body is plain ASCII after URL-encoding, so the default charset does not change
        // it.
        wv.postUrl(wvUrl, postData.getBytes());
    }

    private void timeoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage(Setting.activity.getString(R.string.other_error));
        // Not cancelable, so the user can only close it with the button, which also navigates
        // back.
        builder.setCancelable(false);

        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Setting.activity.onBackPressed();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        Window window = alert.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        // The message and button text are set to size 20 through the main activity helpers.
        MainActivity.fixTextSize(messageText, 20);
        Button btn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }

    private void httpErrorAlert() {

        // WebView error codes are negative and the initial value is 0, so only HTTP statuses show.
        // For example, -2 gives "" and 500 gives " (500)".
        String errorMsg = error_code < 100 ? "" : " (" + error_code + ")";
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.httpcode_error) + errorMsg);
        builder.setCancelable(false);

        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Reset before retrying so the next load can be shown. With history, the original
                // URL is POSTed again; otherwise the user is sent back.
                canShowWeb = true;
                if (wv.canGoBack()) {
                    loadWebView();
                } else {
                    Setting.activity.onBackPressed();
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        Window window = alert.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageText, 20);
        Button btn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }


    @SuppressLint("LongLogTag")
    private void checkIfHtmlContenHasJsonData(String url) {
        // social login callbacks return JSON; hide the page and read it through evaluateJavascript
        if (url.contains("apphook/googleplus_callback") || url.contains("apphook/facebook_callback")) {
            wv.setVisibility(View.INVISIBLE);
            // evaluateJavascript returns the text as a JSON string literal with quotes and
            // escapes.
            wv.evaluateJavascript("document.getElementsByTagName('html')[0].innerText", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // A "null" string is returned when the script result is JavaScript null.
                    if (value == null || value.equals("null")) {
                        return;
                    }
                    try {
                        // Wrapping the literal in brackets lets JSONArray unescape it; for
                        // example, the returned literal "a\nb" becomes a, a newline, then b.
                        String text = new JSONArray("[" + value + "]").getString(0);
                        // Wrapped in html tags so showHTML can parse it and take the body text.
                        new MyJavaScriptInterface(Setting.activity).showHTML("<html>" + text + "</html>");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            wv.setVisibility(View.VISIBLE);
        }
        // The dialog is dismissed on both branches once the page is handled.
        dismissLoadingPage();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
        // Clears this flag when the view goes away. Cancelling the 30-second timer stops the
        // timeout alert from appearing after the view is gone.
        Setting.WEBISGOVSERVICE = false;
        dismissLoadingPage();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Parses page HTML for a JSON body and shows its message in a dialog.
     */
    class MyJavaScriptInterface {
        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {

            Log.d(TAG, "showHTML");

            try {
                Document doc = Jsoup.parse(html);
                Element content = doc.select("body").first();
                // Jsoup's text() gives the body's text content; an empty body leaves nothing to
                // show.
                String jsonString = content.text();
                if (!jsonString.equals("")) {
                    // The message field is shown through a back-navigating alert and the keyboard
                    // is hidden. Parse failures, including non-JSON text, are caught and only
                    // printed.
                    JSONObject response = new JSONObject(jsonString);
                    boolean error = response.optBoolean("error");
                    String message = response.optString("message");
                    DialogUtils.showBackAlert(Setting.activity, message);

                    Member_Login.hideKeyboard(wv);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
