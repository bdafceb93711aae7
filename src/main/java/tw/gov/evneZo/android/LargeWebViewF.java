/*
 * Shows a full-screen WebView that posts a URL-encoded identifier to Setting.WEBURL and tracks how
 * each page load goes. onCreateView inflates the layout and wires the toolbar info button, then
 * init and setUpWebViewDefaults configure the WebView before loadWebView sends the POST. The
 * WebViewClient callbacks share flags: the error callbacks clear canShowWeb and record error_code,
 * and onPageFinished then either reveals the page or raises httpErrorAlert. Each page start runs
 * two CountDownTimers: a 30-second timeout that alerts if no finish arrived, and a shorter one
 * that only dismisses the loading dialog. Pages whose URL contains "vcard" force full brightness,
 * which onDestroyView restores.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class LargeWebViewF extends Fragment {

    private final static String TAG = "LargeWebViewF";
    private View rootView;
    /**
     * Static, and reassigned in init each time the view is created, so it refers to the WebView of
     * the latest view.
     */
    public static WebView vcardWv;
    private String wvUrl;

    private ProgressDialog pDialog;
    private CircleProgressBar cProgressBar;
    private CountDownTimer countDownTimer, loadingPageTimer;
    /**
     * Set true at each page start and false in onPageFinished; the countDownTimer's onFinish reads
     * it to choose between timeoutAlert and a plain dialog dismissal.
     */
    private boolean isWebTimeout = true;

    private String method = "GET";
    /**
     * Window brightness captured before the first forced full brightness; isBrightnessSaved stops
     * later vcard pages from overwriting it with 1F.
     */
    private float userScreenBrightness = 0;
    private boolean isBrightnessSaved = false;
    /**
     * Set true on each page finish and false in onDestroyView; shouldOverrideUrlLoading only
     * handles "backIndex" URLs while it is true.
     */
    private boolean isViewShow = true;
    private int httpCode = 0;
    /**
     * Cleared by any main-frame, HTTP or SSL error and set back to true only by the httpErrorAlert
     * button, so one failure keeps the page hidden until the user confirms.
     */
    private boolean canShowWeb = true;
    private ArrayList<String> no_cache_list;
    /**
     * Holds either a WebViewClient error code or an HTTP status; httpErrorAlert shows it only when
     * it is 100 or more.
     */
    private int error_code = 0;

    public LargeWebViewF() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_large_web_view, container, false);

        MainActivity.infoImg.setVisibility(View.VISIBLE);
        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the eleventh-index entry of info_urls, expanded by genEventsPathURL, in
                // whatever app handles ACTION_VIEW rather than in this WebView.
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[11])));
                Setting.activity.startActivity(intent);
            }
        });

        // Must run before loadWebView, because it assigns vcardWv and wvUrl, which the POST uses.
        init();

        Log.i(TAG, "wvUrl: " + wvUrl);

        loadWebView();
        return rootView;
    }

    /**
     * Applies settings and installs both clients on the WebView passed in; the WebViewClient is
     * attached through vcardWv, which init passes in as webView, so both refer to one view.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);

        // Enable local storage
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabasePath(Setting.activity.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath("/data/data/" + Setting.activity.getPackageName() + "/databases/");


        // This plain client is replaced by the geolocation-aware one installed at the end of this
        // method.
        webView.setWebChromeClient(new WebChromeClient());
        settings.setDisplayZoomControls(false);

        //debug webview
        WebView.setWebContentsDebuggingEnabled((Setting.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        //set webview no cache
        no_cache_list = ServerUtils.getInstance().getWebview_cache_except_list();
        for (int i = 0; i < no_cache_list.size(); i++){
            if(wvUrl.startsWith(no_cache_list.get(i))){
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        vcardWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hidden until onPageFinished decides whether the page or an error dialog is
                // shown.
                vcardWv.setVisibility(View.INVISIBLE);

                showLoadingPage();
                isWebTimeout = true;
                // Only the first call creates a timer with this duration; later page starts cancel
                // and restart that same timer.
                startTimeout(30000L);
                dismissLoadingTimeOut();
                // Refreshes user info at each page start, but only when the toolbar title is the
                // member-data screen.
                updateUserData();
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "讀取完成:" + url);

                // isWebTimeout is cleared before the timers are finished by hand below, so the
                // countDownTimer's onFinish takes its dismiss-only branch instead of showing
                // timeoutAlert.
                isWebTimeout = false;
                isViewShow = true;
                if (url.contains("vcard")) {
                    adjustScreenBrightness();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                    if (loadingPageTimer != null) {
                        loadingPageTimer.cancel();
                        loadingPageTimer.onFinish();
                    }
                }

                //如果出現錯誤訊息無法顯示
                if(canShowWeb) {
                    vcardWv.setVisibility(View.VISIBLE);
                    dismissLoadingPage();
                }else{
                    httpErrorAlert();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "onReceivedError1 :　" + errorCode);
                Log.d(TAG, "onReceivedError1 :　" +  description);
                // On API 23 and above this older callback does nothing and the request-based
                // overload handles errors; below that, every error here marks the page failed,
                // because no main-frame check is available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                }else {
                    canShowWeb = false;
                    error_code = errorCode;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Log.d(TAG, "onReceivedError2 :　" + error.getErrorCode());

                Log.d(TAG, "onReceivedError2 :　" +  error.getDescription());

                //此处判断是否为主queue请求的错误，如果是才处理
                if (request.isForMainFrame()) {
                    // Only main-frame failures hide the page; a failing image or script leaves
                    // canShowWeb untouched.
                    canShowWeb = false;
                    error_code = error.getErrorCode();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error){
                super.onReceivedHttpError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    //此处判断是否为主queue请求的错误，如果是才处理
                    if (request.isForMainFrame()) {
                        // Stores the status, e.g. 404, which httpErrorAlert shows as " (404)".
                        canShowWeb = false;
                        error_code = error.getStatusCode();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The default WebViewClient cancels the load, and clearing canShowWeb makes
                // onPageFinished show httpErrorAlert with whatever error_code already holds.
                super.onReceivedSslError(view, handler, error);
                canShowWeb = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView viewa, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading");
                Log.i(TAG, "url: " + url);
                // Returning true for every URL means link navigations never load in the WebView;
                // only a "backIndex" URL, while the view is showing, hides the page, resets the
                // toolbar and shows the expiry alert.
                if(url.contains("backIndex") && isViewShow) {
                    viewa.setVisibility(View.INVISIBLE);

                    MainActivity.tool_bar_logo_text.setVisibility(View.INVISIBLE);
                    MainActivity.toolbar_return.setVisibility(View.INVISIBLE);
                    MainActivity.tool_bar_logo_img.setVisibility(View.VISIBLE);
                    MainActivity.infoImg.setVisibility(View.GONE);

                    vcardFailureAlert();
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grant geolocation to this origin without retaining the decision
                if (origin == null || !origin.startsWith("https://")) {
                    // Non-https origins, and a null origin, are denied without retaining the
                    // decision.
                    callback.invoke(origin, false, false);
                    return;
                }
                callback.invoke(origin, true, false);
                Log.i(TAG, "取得權限");
                // Origins containing "map" also trigger a runtime fine-location request, because
                // granting to the page does not give the app the OS permission.
                if(origin.contains("map")){
                    askForPermission();
                    Log.i(TAG, "OK 問權限");
                }else{
                    Log.i(TAG, "XX");
                }

            }

        });

    }

    /**
     * Non-cancelable alert whose button clears the fragment stack and puts the toolbar back in its
     * logo-only state.
     */
    private void vcardFailureAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage("此次行動借閱證時效已經失效\n請回到首頁重新驗證");
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();

                MainActivity.cleanFragmentManager();

                MainActivity.tool_bar_logo_text.setVisibility(View.INVISIBLE);
                MainActivity.toolbar_return.setVisibility(View.INVISIBLE);
                MainActivity.tool_bar_logo_img.setVisibility(View.VISIBLE);
                MainActivity.infoImg.setVisibility(View.GONE);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        TextView msg = dialog.findViewById(android.R.id.message);
        // Text sizes are fixed after show(), when the message and button views exist.
        MainActivity.fixTextSize(msg, 20);
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }

    private void askForPermission() {
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 666 comes back to Setting.activity's permission result callback;
            // nothing here waits for the answer.
            ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 666);
            return;
        }
    }

    private void init() {
        vcardWv = rootView.findViewById(R.id.largeWv);
        wvUrl = Setting.WEBURL;

        setUpWebViewDefaults(vcardWv);
        // Stores geolocation permission data under the app's private files directory.
        vcardWv.getSettings().setGeolocationDatabasePath(Setting.activity.getFilesDir().getPath());
    }

    /**
     * Shown when 30 seconds pass without onPageFinished; its button steps back in WebView history,
     * or leaves through the activity's back handling when there is none.
     */
    private void timeoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage(Setting.activity.getString(R.string.other_error));
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                if (vcardWv.canGoBack()) {
                    vcardWv.goBack();
                } else {
                    Setting.activity.onBackPressed();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        TextView msg = dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(msg, 20);
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }

    private void httpErrorAlert() {
        String errorMsg = "";
        // Codes under 100 get no suffix, e.g. -2 shows only the message, while 500 appends "
        // (500)"; WebViewClient ERROR_ constants are negative, so they never show a number.
        if(error_code < 100){
            errorMsg = "";
        }else{
            errorMsg = " (" + error_code +")";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.httpcode_error) + errorMsg);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                // Reset before navigating back, so the next page can be shown if it loads without
                // errors.
                canShowWeb = true;
                if (vcardWv.canGoBack()) {
                    vcardWv.goBack();
                } else {
                    Setting.activity.onBackPressed();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        TextView msg = dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(msg, 20);
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }

    /**
     * Creates the progress dialog once and reuses that instance for every later page start.
     */
    private void showLoadingPage() {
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

    private void adjustScreenBrightness() {
        WindowManager.LayoutParams layout = Setting.activity.getWindow().getAttributes();
        // Saves the window brightness, on the first call only, before forcing full brightness (1F), so
        // adjustScreenBrightnessBack can restore it.
        if (!isBrightnessSaved) {
            userScreenBrightness = layout.screenBrightness;
            isBrightnessSaved = true;
        }
        Log.i(TAG, "layout.screenBrightness: " + layout.screenBrightness);
        layout.screenBrightness = 1F;
        Setting.activity.getWindow().setAttributes(layout);
    }

    /**
     * Restores the saved brightness and clears isBrightnessSaved, so the next vcard page captures
     * it again.
     */
    private void adjustScreenBrightnessBack() {
        WindowManager.LayoutParams layout = Setting.activity.getWindow().getAttributes();
        layout.screenBrightness = userScreenBrightness;
        Setting.activity.getWindow().setAttributes(layout);
        isBrightnessSaved = false;
    }

    /**
     * Ticks every second only for logging; on finish it always dismisses the loading dialog and
     * adds timeoutAlert only when isWebTimeout is still true.
     */
    private void startTimeout(long millisInFuture) {
        if (countDownTimer == null) {

            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onFinish() {
                    if (isWebTimeout) {
                        Log.i(TAG, "time out");
                        dismissLoadingPage();
                        timeoutAlert();
                    } else {
                        Log.i(TAG, "time out 有進入 onFinishPage");
                        dismissLoadingPage();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i(TAG, "onTick: " + millisUntilFinished / 1000);
                }
            }.start();
        } else {
            Log.i(TAG, "countDownTimer not null ");
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Uses 5 seconds by default, or 2 seconds when the toolbar title equals any item name from
     * JsonDataItem; e.g. the title "Library" with "Library" in the list gives 2000 ms.
     */
    private void dismissLoadingTimeOut() {
        String title = MainActivity.tool_bar_logo_text.getText().toString();
        ArrayList<String> entries = JsonDataItem.getInstance().getItemName();

        long time = 5 * 1000L;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).equals(title)) {
                time = 2 * 1000L;
            }
        }

        // The duration is fixed when the timer is first created; later calls restart it with that
        // first duration even if the title now selects another.
        if (loadingPageTimer == null) {
            loadingPageTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onFinish() {
                    dismissLoadingPage();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i(TAG, "loadingPageTimer onTick: " + millisUntilFinished / 1000);
                }
            }.start();
        } else {
            Log.i(TAG, "loadingPageTimer not null ");
            loadingPageTimer.start();
        }
    }

    /**
     * Compares the toolbar title with the member-data string and, on a match, reloads user info
     * using the return id and login token.
     */
    private void updateUserData(){
        String title = MainActivity.tool_bar_logo_text.getText().toString();
        if(title.equals(Setting.activity.getString(R.string.nav_change_member_data))){
            String token = MainActivity.getLoginToken();
            String accessToken = MainActivity.getReturnId();
            Normal_Login_page.getUserInfo(accessToken, token);
        }
    }

    /**
     * Builds the body "identifier=" plus the URL-encoded return id; if encoding throws, the body
     * stays empty and the POST is still sent.
     */
    private void loadWebView(){
        String identifier = "";
        String postData = "";
        String postDataKey = "";
        try {
            identifier = URLEncoder.encode(MainActivity.getReturnId(), "UTF-8");
            postDataKey = "identifier=";
            postData = postDataKey + identifier;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        vcardWv.postUrl(wvUrl,postData.getBytes());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");

        Setting.WEBISGOVSERVICE = false;
        // Timers are cancelled and nulled so no callback fires after the view is gone and a new
        // view creates fresh timers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (loadingPageTimer != null) {
            loadingPageTimer.cancel();
            loadingPageTimer = null;
        }
        // Runs the member-data refresh once more when the view is torn down, then restores
        // brightness.
        updateUserData();
        adjustScreenBrightnessBack();
        // Makes later "backIndex" navigations skip the expiry alert once this view is destroyed.
        isViewShow = false;
    }
}
