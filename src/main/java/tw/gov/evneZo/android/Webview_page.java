/*
 * Hosts one WebView that loads the page held in the shared WEBURL setting, as a GET or a
 * form-encoded POST chosen by the ISWEBAUTOLOGIN mode. A WebViewClient shows a loading dialog on
 * every page start, arms a 15 s timeout and a shorter dismiss timer, raises alerts on main-frame
 * errors, and intercepts custom-scheme links for dialing, screenshots, QR scanning and GPS. When
 * certain pages finish, they stay hidden and their text comes back through the HTMLOUT JavaScript
 * bridge, is parsed as JSON and handed to MainActivity for login. Location fixes are written into
 * shared Setting fields, and the fragment tagged "fragmentWeb" is opened in mode "9", so most
 * state is shared through static fields with other screens.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;
import org.jsoup.Jsoup;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

import static tw.gov.evneZo.android.Setting.FRAGMENT_HEIGHT;
import static tw.gov.evneZo.android.Setting.ISWEBAUTOLOGIN;
import static tw.gov.evneZo.android.Setting.Twqrp;
import static tw.gov.evneZo.android.Setting.WEBISGOVSERVICE;
import static tw.gov.evneZo.android.Setting.WEBURL;
import static tw.gov.evneZo.android.Setting.activity;
import static tw.gov.evneZo.android.Setting.latitude;
import static tw.gov.evneZo.android.Setting.longitude;
import static tw.gov.evneZo.android.Setting.qrcodeType;
import static tw.gov.evneZo.android.Setting.realName;
import static tw.gov.evneZo.android.Setting.scanqrcode_content;

public class Webview_page extends Fragment {

    private static final String TAG = "Webview_page";
    /**
     * Static and reassigned by init on every onCreateView, so it refers to the WebView of the most
     * recently created view of this class.
     */
    public static WebView wv;
    private ProgressDialog pDialog;
    private CountDownTimer countDownTimer;
    private CountDownTimer loadingPageTimer;
    private String wvUrl;
    private LinearLayout webViewContainer;
    /**
     * Cleared by a main-frame load error, an HTTP error or an SSL error. While false,
     * onPageFinished skips checkIfHtmlContenHasJsonData, so the page stays INVISIBLE from
     * onPageStarted. Only the httpErrorAlert confirm button sets it back to true.
     */
    private boolean canShowWeb = true;
    /**
     * Written on the UI thread before the bridge script is injected, then read and cleared in
     * showHTML, which the WebView calls on its own thread; volatile makes the write visible across
     * the two threads.
     */
    private volatile boolean awaitingPageContent = false;
    /**
     * Last error or status code from a main-frame load. httpErrorAlert formats it into its
     * message.
     */
    private int httpStatusCode = 0;
    /**
     * Passed unchanged to Member_Page.openFragment wherever a scanner or web page is opened from
     * here.
     */
    private Fragment fragment, QRCode_fragment;
    private View rootView;
    public LocationManager mLocationManager;
    public MyLocationListener locationListener;
    /**
     * Request code for the location permission request in getGpsPermission.
     * onRequestPermissionsResult acts on 1011 alone, so results for this code, 222 and 666 only
     * reach super and the log.
     */
    private final int ACCESS_FINE_LOCATION = 333;
    private boolean canGetGps = true;
    /**
     * Allows one send per GPS request: openGps's caller resets it, and the first fix in time sets
     * it.
     */
    private boolean isSendGPS = false;
    /**
     * Seconds since the epoch at the start of updates. onLocationChanged subtracts it from the fix
     * time to apply its 30 s window.
     */
    private int startGPSTime;
    /**
     * URL prefixes that turn off the WebView cache for this page.
     */
    private ArrayList<String> no_cache_list;
    /**
     * Read together with getIconClickUrl and IsOtherview by index in loadWebView mode "10", so all
     * three lists must line up entry for entry.
     */
    private ArrayList<String> getGeserviceGaCode;
    private ArrayList<String> getIconClickUrl;
    private ArrayList<String> IsOtherview;

    int[] checkHttpCodes = {200, 301, 302};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.webview_page, container, false);
        // The height comes from the shared FRAGMENT_HEIGHT setting, not from the container, so the
        // page keeps a fixed height under a RelativeLayout parent.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FRAGMENT_HEIGHT));
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        // init must run before loadWebView, because loadWebView reads wv and wvUrl, which init
        // sets.
        init();
        loadWebView();
        return rootView;
    }

    /**
     * Takes a snapshot of WEBURL into wvUrl. Later changes to WEBURL do not affect this page
     * unless loadWebView replaces wvUrl itself, as modes "8" and "9" do.
     */
    private void init() {
        webViewContainer = rootView.findViewById(R.id.webViewContainer);
        wv = rootView.findViewById(R.id.wvUrl);
        getGeserviceGaCode = JsonDataItem.getInstance().getGserviceGaCode();
        getIconClickUrl = JsonDataItem.getInstance().getIconClickUrl();
        IsOtherview = JsonDataItem.getInstance().getIsOtherView();
        wvUrl = WEBURL;
        // Runs after wvUrl is set, because the no-cache prefix check in setUpWebViewDefaults reads
        // it.
        setUpWebViewDefaults(wv);
    }

    /**
     * Configures JavaScript, the HTMLOUT bridge, geolocation, DOM storage and zoom, chooses the
     * cache mode from the start URL, and installs the clients that drive loading, errors and the
     * custom links.
     */
    private void setUpWebViewDefaults(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The name "HTMLOUT" must match window.HTMLOUT in the script injected by
        // checkIfHtmlContenHasJsonData, or showHTML is never reached.
        webView.addJavascriptInterface(new MyJavaScriptInterface(activity), "HTMLOUT");
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        // Geolocation data is stored under the app's private files directory.
        settings.setGeolocationDatabasePath(activity.getFilesDir().getPath());
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Remote debugging is on only when the app's manifest marks it debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ this blocks any http resource on an https page. Below 21 the WebView
            // default applies.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // The goodluck QR URL resource is appended to the list from ServerUtils, so that page
        // never uses the cache.
        no_cache_list = ServerUtils.getInstance().getWebview_cache_except_list();
        no_cache_list.add(activity.getString(R.string.goodluck_qrcode_url));
        if (wvUrl != null && !wvUrl.isEmpty()) {
            for (int i = 0; i < no_cache_list.size(); i++) {
                if (wvUrl.startsWith(no_cache_list.get(i))) {
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    break;
                }
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            // Runs on every navigation, including redirects. Clearing awaitingPageContent makes
            // showHTML drop a late reply from the page before. The view stays hidden until
            // checkIfHtmlContenHasJsonData shows it.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted: " + url);
                awaitingPageContent = false;
                wv.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
                showLoadingPage();
                // Starts a timer only when none is running, so a redirect chain shares the first
                // 15 s deadline until onPageFinished cancels it.
                startCheckTimeout(15000L);
                // Restarts the dismiss timer, so the dialog closes 2 or 5 s after the latest page
                // start even if the page is still loading.
                dismissLoadingTimeOut();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23+ the request-based overload below reports the same errors, and its
                // super call can route main-frame errors here too, so this return keeps one error
                // from raising two alerts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return;
                httpStatusCode = errorCode;
                Log.i(TAG, "onReceivedHttpError: " + httpStatusCode);
                if (httpStatusCode > 0 && !Arrays.asList(checkHttpCodes).contains(httpStatusCode)) {
                    httpErrorAlert();
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        httpStatusCode = error.getErrorCode();
                        Log.i(TAG, "onReceivedHttpError: " + httpStatusCode);
                        if (httpStatusCode > 0 && !Arrays.asList(checkHttpCodes).contains(httpStatusCode)) {
                            httpErrorAlert();
                        }
                        // A failure on the custom-scheme scan link leaves canShowWeb set, because
                        // that link is handled by shouldOverrideUrlLoading and not loaded as a
                        // page.
                        if (!request.getUrl().toString().contains("newtaipei://scanqrcode/goodluck")) {
                            canShowWeb = false;
                        }
                    }
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        httpStatusCode = errorResponse.getStatusCode();
                        Log.i(TAG, "onReceivedHttpError: " + httpStatusCode);
                        if (httpStatusCode > 0 && !Arrays.asList(checkHttpCodes).contains(httpStatusCode)) {
                            httpErrorAlert();
                        }
                        if (request.isForMainFrame()) {
                            if (!request.getUrl().toString().contains("newtaipei://scanqrcode/goodluck")) {
                                canShowWeb = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished: " + url + ", canShowWeb : " + canShowWeb);
                endCheckTimeout();
                if (canShowWeb)
                    checkIfHtmlContenHasJsonData(url);
                if (activity != null) {
                    // Runs after every finished page, even one that failed; updateUserData filters
                    // by the toolbar title.
                    updateUserData();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Log.i(TAG, "222222222: " + error.toString());
                canShowWeb = false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "sh222222222: " + url);
                if (url.startsWith("tel")) {
                    // Asks for confirmation first; the dial intent is built only in callAlert's
                    // positive button.
                    callAlert("撥出電話", url);
                    return true;
                } else if (url.contains("newtaipei://screenshot")) {
                    // On API 33+ the photo permission alone decides. Below it, both storage
                    // permissions must be held. After a request with code 222, the screenshot is
                    // taken only on a later tap, since onRequestPermissionsResult has no branch
                    // for 222.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int permissionPhotos = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
                        int permissionStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionPhotos != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    android.Manifest.permission.READ_MEDIA_IMAGES,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 222);
                        } else {
                            screenShot();
                        }
                    } else {
                        int permissionRead = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                        int permissionStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if ((permissionRead != PackageManager.PERMISSION_GRANTED)
                                || (permissionStorage != PackageManager.PERMISSION_GRANTED)) {
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 222);
                        } else {
                            screenShot();
                        }
                    }
                    return true;
                } else if (url.contains("newtaipei://?type=2")) {
                    Log.d(TAG, "url : " + url);
                    // The message is everything after "msg=", including any later parameters. For
                    // "...?type=2&msg=A%20B", name is "A%20B" and the dialog shows "A B".
                    int indexMsg = url.indexOf("msg=");
                    if (indexMsg != -1) {
                        String name = url.substring(indexMsg + 4);
                        String msg;
                        try {
                            AlertDialog.Builder statusDialog = new AlertDialog.Builder(activity);
                            msg = URLDecoder.decode(name, "UTF-8");
                            statusDialog.setMessage(msg);
                            statusDialog.setCancelable(false);
                            statusDialog.setPositiveButton(activity.getString(R.string.error_confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog can't be cancelled, so this button is the only
                                    // way out, and it always returns to the home screen.
                                    MainActivity.cleanFragmentManager();
                                    MainActivity.goBackHome();
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = statusDialog.create();
                            alertDialog.show();
                            alertDialog.getWindow().getAttributes();
                            TextView message = alertDialog.findViewById(android.R.id.message);
                            MainActivity.fixTextSize(message, 20);
                            MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), 20);
                        } catch (UnsupportedEncodingException e) {
                        }
                    }
                } else if (url.contains("unitapp/realname/scan_code.jsp")) {
                    // Selects scan type 2 before the scanner opens; the goodluck scan link below
                    // uses type 3.
                    qrcodeType = 2;
                    MainActivity.needShowToolBarIcon = false;
                    MainActivity.cleanFragmentManager();
                    Member_Page.openFragment(QRCode_fragment, R.id.frame_container, "ZxingScannerF");
                } else if (url.contains("newtaipei://scanqrcode/goodluck")) {
                    int permissionCAMERA = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    int permissionExternal = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Only the camera permission decides. On a grant, onRequestPermissionsResult
                    // with code 1011 opens the scanner without a second tap.
                    if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{
                                android.Manifest.permission.CAMERA
                        }, 1011);
                    } else {
                        qrcodeType = 3;
                        MainActivity.needShowToolBarIcon = false;
                        Member_Page.openFragment(QRCode_fragment, R.id.frame_container, "ZxingScannerF");
                    }
                    return true;
                } else if (url.contains("newtaipei://getGPS/goodluck")) {
                    // Resets the send guard, so the first fix after this request can open the
                    // result page.
                    canGetGps = true;
                    isSendGPS = false;
                    Log.i(TAG, "openGPS:");
                    openGps();

                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Grants geolocation to every origin without retaining the grant, so the WebView asks
            // again next time. Origins containing "map" also start the runtime location permission
            // request.
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                Log.i(TAG, "onGeolocationPermissionsShowPrompt");
                if (origin.contains("map")) {
                    Log.i(TAG, "map 問權限");
                    askForPermission();
                } else {
                    Log.i(TAG, "XX");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "requestCode: " + requestCode);
        if (requestCode == 1011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                qrcodeType = 3;
                MainActivity.needShowToolBarIcon = false;
                Member_Page.openFragment(QRCode_fragment, R.id.frame_container, "ZxingScannerF");
            } else {
                DialogUtils.showPermissionAlert(activity, "請開啟相機權限才能正常使用功能");
            }
        }
    }

    /**
     * Requests fine location with code 666 only when it is not already held. The result is not
     * handled here, so the page must ask again.
     */
    private void askForPermission() {
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 666);
        }
    }

    /**
     * Builds the dialog once and reuses it, so repeated page starts show the same dialog and do
     * not stack several.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(activity, activity.getString(R.string.loading_msg));
            pDialog.show();
        } else
            pDialog.show();
    }

    private void dismissLoadingPage() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Bridge object exposed to page JavaScript as HTMLOUT; only methods annotated with
     * JavascriptInterface are callable from the page.
     */
    class MyJavaScriptInterface {

        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showHTML(String html) {
            if (!awaitingPageContent) {
                return;
            }
            awaitingPageContent = false;
            try {
                // The injected script wraps the page's innerText in html tags, so the body text is
                // the page text. For a page whose text is {"identifier":"A","password":"B"},
                // account becomes "A" and oldPw "B".
                String htmlData = Jsoup.parse(html).select("body").first().text();
                if (!htmlData.equals("")) {
                    // Both keys are tested in the raw html before the JSON is parsed. A page
                    // without them is ignored, and the hidden WebView stays hidden.
                    if (html.contains("identifier") && html.contains("password")) {
                        JSONObject jsonObject = new JSONObject(htmlData);
                        String account = jsonObject.getString("identifier");
                        String oldPw = jsonObject.getString("password");
                        Setting.UserAccount = account;
                        Setting.UserOldpw = oldPw;
                        // The stored login type is passed for both login-type arguments.
                        MainActivity.webVolleyLogin(JsonDataItem.getInstance().getUserLoginType(),
                                JsonDataItem.getInstance().getUserLoginType(), account, oldPw);
                        MainActivity.cleanFragmentManager();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "error: " + e.toString());
                e.printStackTrace();
            }
        }

    }

    /**
     * Creates a timer only when none exists. onFinish does not clear the field, so after one
     * timeout no new timeout starts until endCheckTimeout runs in onPageFinished.
     */
    private void startCheckTimeout(long delayMillis) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(delayMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Log.i(TAG, "time out");
                    // The alert is shown before the dialog is dismissed, so the user sees the
                    // loading dialog close under it.
                    timeoutAlert();
                    Log.i(TAG, "time out dismiss");
                    dismissLoadingPage();
                }
            }.start();
        }
    }

    /**
     * Cancels and nulls the timer, so the next page start can create a new one with a fresh
     * deadline.
     */
    private void endCheckTimeout() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Picks 2000 ms when the toolbar title equals any item name from JsonDataItem, and 5000 ms
     * otherwise. The delay is fixed when the timer is first created; later calls restart that same
     * timer from now, with its first delay.
     */
    private void dismissLoadingTimeOut() {
        String title_toolbar_text = MainActivity.tool_bar_logo_text.getText().toString();
        ArrayList<String> getItemName = JsonDataItem.getInstance().getItemName();
        long delayTime = 5000;
        for (int i = 0; i < getItemName.size(); i++) {
            if (getItemName.get(i).equals(title_toolbar_text)) {
                delayTime = 2000;
            }
        }
        if (loadingPageTimer == null) {
            loadingPageTimer = new CountDownTimer(delayTime, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Log.i(TAG, "dismissLoadingTimeOut dismissLoadingPage");
                    dismissLoadingPage();
                }
            }.start();
        } else {
            loadingPageTimer.start();
        }
    }

    /**
     * For three toolbar titles (change member data, set card number, hospital process), the user
     * profile is fetched again with the current token and ID after each finished page, so changes
     * made on those web pages reach the app's copy.
     */
    private void updateUserData() {
         String title_toolbar_text = MainActivity.tool_bar_logo_text.getText().toString();
        if (title_toolbar_text.equals(activity.getString(R.string.nav_change_member_data)) ||
                title_toolbar_text.equals(activity.getString(R.string.nav_set_card_number)) ||
                title_toolbar_text.equals(activity.getString(R.string.member_page_hospital_process_text))) {
            Log.d(TAG, "updateUserData : " + title_toolbar_text);
            String status = MainActivity.getLoginToken();
            String UID = MainActivity.getReturnId();
            Normal_Login_page.getUserInfo(UID, status);
        }
    }

    /**
     * Builds the request for the current ISWEBAUTOLOGIN mode. A mode without its own case posts
     * status and identifier as in case "1". Values are URL-encoded as UTF-8, so "a b" is sent as
     * "a+b". post_data stays "" when encoding fails or the user is not logged in.
     */
    private void loadWebView() {
        String status = MainActivity.getLoginToken();
        String UID = MainActivity.getReturnId();
        String post_STATUS = MainActivity.getLoginToken();
        String post_data = "";
        switch (ISWEBAUTOLOGIN) {
            case "0":
                // Sends a POST with no body to wvUrl.
                wv.postUrl(wvUrl, null);
                break;
            case "1":
                // Credentials are posted only when both token and ID are non-null and non-empty;
                // otherwise an empty body is posted.
                if (status != null && UID != null && !status.isEmpty() && !UID.isEmpty()) {
                    try {
                        post_data = "status=" + URLEncoder.encode(status, "UTF-8") + "&identifier=" + URLEncoder.encode(UID, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "2":
                String is_member = "1";
                // is_member is "0" only when both ID and token are empty; one empty value still
                // posts "1".
                if (UID.isEmpty() && status.isEmpty()) {
                    is_member = "0";
                }
                try {
                    post_data = "is_member=" + URLEncoder.encode(is_member, "UTF-8") + "&uid=" + URLEncoder.encode(UID, "UTF-8") + "&status=" + URLEncoder.encode(post_STATUS, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "3":
                // The one mode that loads wvUrl with a GET.
                wv.loadUrl(wvUrl);
                break;
            case "5":
                String userAddressLocality = JsonDataItem.getInstance().getUserAddressLocality();
                String userAddressRegion = JsonDataItem.getInstance().getUserAddressRegion();
                String userMailLocality = JsonDataItem.getInstance().getUserMailLocality();
                String userMailRegion = JsonDataItem.getInstance().getUserMailRegion();
                // The address and mail region and locality fields are sent only for a logged-in
                // user.
                if (status != null && UID != null && !status.isEmpty() && !UID.isEmpty()) {
                    try {
                        post_data = "region=" + URLEncoder.encode(userAddressRegion, "UTF-8")
                                + "&locality=" + URLEncoder.encode(userAddressLocality, "UTF-8")
                                + "&mregion=" + URLEncoder.encode(userMailRegion, "UTF-8")
                                + "&mlocality=" + URLEncoder.encode(userMailLocality, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "6":
                String is_member6 = "1";
                if (UID.isEmpty() && status.isEmpty()) {
                    is_member6 = "0";
                }
                try {
                    // twqrp is appended without URL encoding.
                    post_data = "is_member=" + URLEncoder.encode(is_member6, "UTF-8") + "&uid=" + URLEncoder.encode(UID, "UTF-8") + "&status=" + URLEncoder.encode(post_STATUS, "UTF-8") + "&twqrp=" + Twqrp;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "7":
                String is_member7 = "1";
                if (UID.isEmpty() && status.isEmpty()) {
                    is_member7 = "0";
                }
                try {
                    // scan_code is appended without URL encoding.
                    post_data = "identifier=" + URLEncoder.encode(UID, "UTF-8") + "&scan_code=" + realName;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.d("TAG", "post dat : " + post_data);
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "8":
                String is_member8 = "1";
                if (UID.isEmpty() && status.isEmpty()) {
                    is_member8 = "0";
                }
                try {
                    // statuscode is "1" with no user ID, "99" with a user ID but no scanned
                    // content, and "0" otherwise. The target URL is then replaced by the
                    // production or test resource, depending on ServerUtils.getIsSecure.
                    String checkStatusCode = "0";
                    if (UID.equals("")) {
                        checkStatusCode = "1";
                    } else {
                        if (scanqrcode_content.equals("")) {
                            checkStatusCode = "99";
                        }
                    }

                    post_data = "statuscode=" + checkStatusCode + "&identifier=" + URLEncoder.encode(UID, "UTF-8") + "&scanqrcode=" + URLEncoder.encode(scanqrcode_content, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.d("TAG", "post dat : " + post_data);
                if (ServerUtils.getInstance().getIsSecure()) {
                    wvUrl = activity.getString(R.string.goodluck_qrcode_url);
                } else {
                    wvUrl = activity.getString(R.string.goodluck_qrcode_url_test);
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "9":
                String is_member9 = "1";
                if (UID.isEmpty() && status.isEmpty()) {
                    is_member9 = "0";
                }
                try {
                    // Same code rules as mode "8", with a missing longitude or latitude giving
                    // "99". Coordinates are appended without URL encoding.
                    String checkStatusCode = "0";
                    if (UID.equals("")) {
                        checkStatusCode = "1";
                    } else {
                        if (longitude.equals("") || latitude.equals("")) {
                            checkStatusCode = "99";
                        }
                    }

                    post_data = "statuscode=" + checkStatusCode + "&identifier=" + URLEncoder.encode(UID, "UTF-8") + "&getGPS_lng=" + longitude + "&getGPS_lat=" + latitude;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.d("TAG", "post dat : " + post_data);
                if (ServerUtils.getInstance().getIsSecure()) {
                    // WEBURL is "loading" when startReceivingLocationUpdates opened this page, so
                    // the loading page is shown while the fix is awaited; onLocationChanged later
                    // opens this mode again with the QR URL.
                    if (WEBURL.equals("loading")) {
                        wvUrl = activity.getString(R.string.goodluck_loading_url);
                    } else {
                        wvUrl = activity.getString(R.string.goodluck_gps_url);
                    }
                } else {
                    if (WEBURL.equals("loading")) {
                        wvUrl = activity.getString(R.string.goodluck_loading_url_test);
                    } else {
                        wvUrl = activity.getString(R.string.goodluck_gps_url_test);
                    }
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
            case "10":
                try {
                    post_data = "status=" + URLEncoder.encode(MainActivity.getLoginToken(), "UTF-8") + "&identifier=" + URLEncoder.encode(MainActivity.getReturnId(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Every entry whose code is "luckypr" acts: "y" opens the URL with the posted
                // fields as a query string in an external app and pops this fragment, and "n"
                // posts into this WebView. With no match, nothing is loaded.
                for (int i = 0; i < getGeserviceGaCode.size(); i++) {
                    if ("luckypr".equals(getGeserviceGaCode.get(i)) && "y".equals(IsOtherview.get(i))) {
                        Log.i(TAG, "!!!!!!!");
                        Log.i(TAG, getGeserviceGaCode.get(i));
                        Log.i(TAG, getIconClickUrl.get(i));
                        Log.i(TAG, "webview POST URL:: " + ServerUtils.getInstance().genEventsPathURL("app/json/getposttoken.jsp"));
                        Log.i(TAG, "webview POST  Data:: " + post_data.getBytes());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIconClickUrl.get(i) + "?" + post_data)));
                        getFragmentManager().popBackStack();
                        MainActivity.toolbar_return.setVisibility(View.INVISIBLE);
                    } else if ("luckypr".equals(getGeserviceGaCode.get(i)) && "n".equals(IsOtherview.get(i))) {
                        wv.postUrl(getIconClickUrl.get(i), post_data.getBytes());
                    }
                }
                break;
            // The case label is the full-width digit, so it matches only that exact string; an
            // ASCII "4" goes to default.
            case "４": {
                if (status != null && UID != null && !status.isEmpty() && !UID.isEmpty()){
                    try {
                    post_data = "identifier=" + URLEncoder.encode(UID, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                            }
                }
                wv.postUrl(wvUrl, post_data.getBytes());
            }
                break;
            default:
                // The same body as case "1", but status and UID are not tested for null before
                // isEmpty.
                if (!status.isEmpty() && !UID.isEmpty()) {
                    try {
                        post_data = "status=" + URLEncoder.encode(status, "UTF-8") + "&identifier=" + URLEncoder.encode(UID, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                wv.postUrl(wvUrl, post_data.getBytes());
                break;
        }
    }

    /**
     * The positive button starts ACTION_DIAL with the tel: URL, which opens the dialer with the
     * number filled in and does not place the call.
     */
    private void callAlert(String titleStr, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(titleStr);
        builder.setMessage(url);
        builder.setPositiveButton(activity.getString(R.string.nav_1999_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        builder.setNegativeButton(activity.getString(R.string.nav_1999_cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().getAttributes();
        TextView message = alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), 20);
    }

    /**
     * Uses the same format string as httpErrorAlert, with a fixed code of 70 and the current time.
     * Its confirm button leaves the page through onBackPressed.
     */
    private void timeoutAlert() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String alertStr = String.format(activity.getString(R.string.httpcode_error3), 70, sdf.format(new Date()));
        AlertDialog.Builder statusDialog = new AlertDialog.Builder(activity);
        statusDialog.setTitle("");
        statusDialog.setMessage(alertStr);
        statusDialog.setCancelable(false);
        statusDialog.setPositiveButton("確定", (dialog, which) -> {
            dialog.dismiss();
            activity.onBackPressed();
        });
        AlertDialog alertDialog = statusDialog.create();
        alertDialog.show();
        alertDialog.getWindow().getAttributes();
        TextView message = alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), 20);
    }

    /**
     * The confirm button sets canShowWeb back to true. It reloads through loadWebView when the
     * WebView has history, and otherwise leaves the page.
     */
    private void httpErrorAlert() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String alertStr = String.format(activity.getString(R.string.httpcode_error3), httpStatusCode, sdf.format(new Date()));
        AlertDialog.Builder statusDialog = new AlertDialog.Builder(activity);
        statusDialog.setMessage(alertStr);
        statusDialog.setCancelable(false);
        statusDialog.setPositiveButton("確定", (dialog, which) -> {
            dialog.dismiss();
            canShowWeb = true;
            if (wv.canGoBack()) {
                loadWebView();
            } else {
                activity.onBackPressed();
            }
        });
        AlertDialog alertDialog = statusDialog.create();
        alertDialog.show();
        alertDialog.getWindow().getAttributes();
        TextView message = alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), 20);
    }

    /**
     * Captures the whole window from the decor view's drawing cache, then cuts off the status bar.
     * With a display height of 2000 px and frame.top of 60, the bitmap starts at y = 60 and is
     * 1940 px tall.
     */
    public void screenShot() {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        // The file name is Screenshot_ plus getCurrentTime and .png in the public
        // Pictures/Screenshots directory; an existing file with that name is overwritten.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Screenshots");
        File screenshots = new File(file, "Screenshot_" + getCurrentTime() + ".png");
        try {
            if (!screenshots.exists()) {
                Log.i(TAG, "create");
                screenshots.createNewFile();
            } else {
                Log.i(TAG, "exists");
            }
            try (FileOutputStream fos = new FileOutputStream(screenshots)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            // The confirmation and the media scan run on the UI thread after the PNG is written,
            // so the image appears in the gallery only once the file is complete.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showNoActionAlert(activity, "已成功儲存至相簿");
                    new MediaScanner(activity).scanFile(screenshots);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local time stamp with each part after the year zero-padded to two digits and joined
     * by hyphens. For example, hour 9, minute 7 and second 3 end in "-09-07-03".
     */
    public String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        String yearTime = String.valueOf(calendar.get(Calendar.YEAR));
        String monthTime = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (calendar.get(Calendar.MONTH) + 1 < 10) {
            monthTime = String.valueOf("0" + (calendar.get(Calendar.MONTH) + 1));
        }
        String dayTime = String.valueOf(calendar.get(Calendar.DATE));
        if (calendar.get(Calendar.DATE) < 10) {
            dayTime = String.valueOf("0" + calendar.get(Calendar.DATE));
        }
        String hourTime = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hourTime = String.valueOf("0" + calendar.get(Calendar.HOUR_OF_DAY));
        }

        String minTime = String.valueOf(calendar.get(Calendar.MINUTE));
        if (calendar.get(Calendar.MINUTE) < 10) {
            minTime = String.valueOf("0" + calendar.get(Calendar.MINUTE));
        }
        String secTime = String.valueOf(calendar.get(Calendar.SECOND));
        if (calendar.get(Calendar.SECOND) < 10) {
            secTime = String.valueOf("0" + calendar.get(Calendar.SECOND));
        }
        return yearTime + "-" + monthTime + "-" + dayTime + "-" + hourTime + "-" + minTime + "-" + secTime;
    }

    private void checkIfHtmlContenHasJsonData(String url) {
        // Pages whose URL contains eduOpenId or officialdata stay hidden. Their text is sent to
        // showHTML and the stored login type is set; any other URL becomes visible.
        if (url.contains("eduOpenId")) {
            wv.setVisibility(View.INVISIBLE);
            // Set before the script is injected, so showHTML accepts the one reply that this
            // injection produces.
            awaitingPageContent = true;
            wv.loadUrl("javascript:window.HTMLOUT.showHTML('<html>'+document.getElementsByTagName('html')[0].innerText+'</html>');");
            JsonDataItem.getInstance().setUserLoginType("eduOpenId");
        } else if (url.contains("officialdata")) {
            wv.setVisibility(View.INVISIBLE);
            awaitingPageContent = true;
            wv.loadUrl("javascript:window.HTMLOUT.showHTML('<html>'+document.getElementsByTagName('html')[0].innerText+'</html>');");
            JsonDataItem.getInstance().setUserLoginType("official");
        } else {
            wv.setVisibility(View.VISIBLE);
        }
        // Runs in every branch, so the dialog closes even while a login page stays hidden.
        dismissLoadingPage();
    }

    /**
     * getGpsPermission may show the settings alert or request permission first. Updates start only
     * when a GPS or network provider is enabled, and on API 23+ only when fine location is already
     * granted.
     */
    private void openGps() {
        if (!getGpsPermission()) {
            canGetGps = false;
        }
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new MyLocationListener();
        int permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.i(TAG, "6.0以上並已經開啟GPS");
                startReceivingLocationUpdates();
            }
        } else {
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.i(TAG, "6.0以下並已經開啟GPS");
                startReceivingLocationUpdates();
            }
        }
    }

    /**
     * Returns true only when a GPS or network provider is on and fine location is held, or the
     * device is below API 23. With no provider on, it shows the settings alert; with no
     * permission, it requests it with code 333.
     */
    private Boolean getGpsPermission() {
        Boolean result = false;
        MainActivity.mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (MainActivity.mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || MainActivity.mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            openLocationAlert("您目前定位功能關閉", "是否要開啟定位功能?");
        }
        return result;
    }

    /**
     * Confirm opens the system location settings and, in the same step, opens the fragment tagged
     * "fragmentWeb" in mode "9" with the scan QR page, which receives statuscode "99" when no
     * coordinates are stored. Reject only closes the dialog.
     */
    public void openLocationAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                canGetGps = false;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                dialog.dismiss();
                MainActivity.cleanFragmentManager();
                MainActivity.needShowToolBarIcon = false;
                ISWEBAUTOLOGIN = "9";
                WEBURL = ServerUtils.getInstance().genPaymentPathURL(activity.getString(R.string.scan_qrcode_url));
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
            }
        });
        builder.setNegativeButton("拒絕", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                canGetGps = false;
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().getAttributes();
        TextView message = alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), 20);
        MainActivity.fixButtonTextSize(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), 20);
    }

    /**
     * Requests network-provider updates at most once a second with no distance limit, then opens
     * the loading page in mode "9" at once; the listener later opens the result page when a fix
     * arrives.
     */
    private void startReceivingLocationUpdates() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }
        if (mLocationManager != null) {
            startGPSTime = (int) System.currentTimeMillis() / 1000;
            if (locationListener == null) {
                locationListener = new MyLocationListener();
            }
            try {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            } catch (SecurityException se) {
                Log.i(TAG, "fail to request location update, ignore", se);
                dismissLoadingPage();
            } catch (IllegalArgumentException iae) {
                Log.d(TAG, "provider does not exist " + iae.getMessage());
                dismissLoadingPage();
            }
            MainActivity.cleanFragmentManager();
            MainActivity.needShowToolBarIcon = false;
            ISWEBAUTOLOGIN = "9";
            WEBURL = "loading";
            Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
        }
    }

    /**
     * Clears the shared WEBISGOVSERVICE flag, closes the dialog and stops the 15 s timeout, so no
     * timeout alert appears after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
        WEBISGOVSERVICE = false;
        dismissLoadingPage();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Receives network location fixes requested in startReceivingLocationUpdates and writes them
     * into the shared longitude and latitude settings used by loadWebView mode "9".
     */
    public class MyLocationListener implements LocationListener {

        private String TAG = "MyLocationListener";

        public void onLocationChanged(Location location) {
            // Coordinates are stored as decimal strings, for example "121.5", and are posted later
            // without encoding.
            longitude = String.valueOf(location.getLongitude());
            Log.i(TAG, "經度: " + longitude);
            latitude = String.valueOf(location.getLatitude());
            Log.i(TAG, "緯度: " + latitude);
            int newGPSTime = (int) System.currentTimeMillis() / 1000;
            // Only the first fix within 30 s of the start opens the result page; a later fix still
            // updates the stored coordinates.
            if (!isSendGPS && (newGPSTime - startGPSTime) <= 30) {
                isSendGPS = true;
                MainActivity.cleanFragmentManager();
                MainActivity.needShowToolBarIcon = false;
                ISWEBAUTOLOGIN = "9";
                // Opens mode "9" with the payment-path QR URL, so the page posts the fresh
                // coordinates with statuscode "0" for a logged-in user.
                WEBURL = ServerUtils.getInstance().genPaymentPathURL(activity.getString(R.string.goodluck_qrcode_url));
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
            }
            // The first fix is either sent or past the 30 s window, so later fixes have no use:
            // stop the updates here, as this page is already replaced by the loading page.
            mLocationManager.removeUpdates(this);
        }

        public void onProviderDisabled(String provider) {
            Log.i(TAG, "onProviderDisabled");
        }

        public void onProviderEnabled(String provider) {
            Log.i(TAG, "onProviderEnabled");
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.i(TAG, "onStatusChanged");
        }
    }
}
