/*
 * Shows the activity list web page in a WebView and turns a few special pages into native actions.
 * The page is loaded with a POST that carries MainActivity.getReturnId() as "identifier". Each
 * page start hides the web view, shows a progress dialog and starts a 30-second timer. Error
 * callbacks clear canShowWeb and record error_code, and onPageFinished then shows either an error
 * dialog or the page. On the gocheckin.jsp or joincalendar.jsp pages, injected JavaScript sends
 * the page text to MyJavaScriptInterface.showHTML through the "HTMLOUT" bridge, which parses it as
 * JSON and opens a QR fragment or a calendar insert. Loading an exchange.jsp resource starts
 * location updates.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;

public class ActivityListF extends Fragment implements View.OnClickListener {
    private final String TAG = "ActivityListF";
    private View rootView;
    /**
     * Copied from MainActivity in init; setPosition sizes the title banner from width.
     */
    private int width = 0, height = 0;
    private LinearLayout activity_title;
    private TextView activity_title_title_textView;
    /**
     * Request code passed to requestPermissions in getGpsPermission, so the permission result can
     * be matched to this request.
     */
    private final int ACCESS_FINE_LOCATION = 333;
    /**
     * Static, so it holds the web view of whichever instance last ran init.
     */
    public static WebView wv;
    /**
     * Set to true when the timer starts and to false in onPageFinished; the timer's onFinish shows
     * the timeout dialog only while it is still true.
     */
    private boolean isWebTimeout = true;
    /**
     * At most one timer runs: startTimeout cancels the previous one, and onDestroyView cancels the
     * current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Cleared by the SSL callback and by any main-frame error callback; onPageFinished reads it.
     * Only confirming the HTTP error dialog sets it back to true.
     */
    private boolean canShowWeb = true;
    /**
     * Holds the last recorded code, either a negative WebViewClient error constant or an HTTP
     * status; httpErrorAlert shows it only when it is 100 or more.
     */
    private int error_code = 0;
    private Fragment QRCode_fragment;
    /**
     * Created on the first showLoadingPage call and reused for every later page load.
     */
    private ProgressDialog pDialog;
    /**
     * URL prefixes from ServerUtils; a match turns off the cache for the web view.
     */
    private ArrayList<String> no_cache_list;
    public MyLocationListener locationListener;
    public LocationManager mLocationManager;
    /**
     * Base URL for the POST, the cache check and isSiteUrl's host and scheme comparison.
     */
    private String wvUrl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_activity_list_web_view, container, false);
        MainActivity.setViewStatus(1);
        // Must run first: it finds wv and the title views that setPosition and
        // setUpWebViewDefaults use.
        init();            // 初始化
        setPosition();
        // Assigned before setUpWebViewDefaults, because the no-cache check there reads wvUrl.
        wvUrl = Setting.WEBURL;
        setUpWebViewDefaults(wv);
        // Runs after the WebViewClient is set, so the first load also goes through the loading and
        // error handling.
        loadUrl();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps onFinish from dismissing dialogs or opening the timeout alert after the view is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that startReceivingLocationUpdates may have registered with both
        // providers.
        if (mLocationManager != null && locationListener != null) {
            mLocationManager.removeUpdates(locationListener);
        }
    }

    private void loadUrl(){
        // Expects a non-null value. When it is empty, the POST body is empty and no identifier is
        // sent.
        String liffId = MainActivity.getReturnId();
        String postData = "";
        if(!liffId.isEmpty()){
            try {
                // URLEncoder escapes reserved characters and turns a space into "+": an id of "a
                // b" is sent as "identifier=a+b".
                postData = "identifier=" + URLEncoder.encode(liffId , "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // After URL encoding only ASCII characters remain, so the default charset of getBytes does
        // not change the bytes.
        wv.postUrl(wvUrl, postData.getBytes());
    }

    @SuppressLint({"JavascriptInterface", "addJavascriptInterface"})
    @SuppressWarnings("deprecation")
    private void setUpWebViewDefaults(WebView wv) {
        // Configures settings and clients for the given web view; wvUrl must already be set for
        // the cache check.
        WebSettings settings = wv.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // Lets page scripts call window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets page scripts hand their content back through HTMLOUT
        wv.addJavascriptInterface(new MyJavaScriptInterface(Setting.activity), "HTMLOUT");
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);

        // Skip the cache for URLs on the no-cache list
        no_cache_list = ServerUtils.getInstance().getWebview_cache_except_list();
        if(wvUrl != null && !wvUrl.isEmpty()){
            for(int i=0; i<no_cache_list.size(); i++){
                if(wvUrl.startsWith(no_cache_list.get(i))){
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    break;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain HTTP subresources, such as
            // images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDisplayZoomControls(false);
        // Debugging over the developer tools is on only when the app is built debuggable; the call
        // is static, so it covers every web view in the process.
        WebView.setWebContentsDebuggingEnabled((Setting.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: " + url);
                // Keeps the page hidden until onPageFinished decides to show it, so raw JSON pages
                // and error pages are not displayed.
                wv.setVisibility(View.INVISIBLE);
                showLoadingPage();
                // 30000 ms is 30 seconds; every page start, redirects included, restarts the
                // timer.
                startTimeout(30000);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "onPageFinished: " + url);
                super.onPageFinished(view, url);
                // Marks the load as done before the timer fires, so the timer only dismisses the
                // dialog and shows no timeout alert.
                isWebTimeout = false;
                if(canShowWeb){
                    checkIfHtmlContenHasJsonData(url);
                }else {
                    httpErrorAlert();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Below 6.0 only; newer versions use the overload below
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                    canShowWeb = false;
                    error_code = errorCode;
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {//API Level 23
                super.onReceivedError(view, request, error);
                // Errors on images, scripts and other subresources are ignored, so they do not
                // block showing the page.
                boolean forMainFrame = request.isForMainFrame();// Check if this error corresponds to the main frame
                if (forMainFrame) {
                    canShowWeb = false;
                    error_code = error.getErrorCode();
                }
            }


            @SuppressLint("NewApi")
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {// API Level 21 (Lollipop) or greater
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An HTTP status such as 500 is stored and later shown as " (500)" in the
                    // error dialog.
                    int statusCode = errorResponse.getStatusCode();
                    boolean forMainFrame = request.isForMainFrame();// Check if this error corresponds to the main frame
                    if (forMainFrame) {
                        canShowWeb = false;
                        error_code = statusCode;
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the request; clearing canShowWeb makes
                // onPageFinished show the HTTP error dialog instead of the page.
                super.onReceivedSslError(view, handler, error);
                canShowWeb = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL on its own. Same-site
                // pages are loaded here, and others, such as a "tel:" link with no host, go to
                // whatever app handles ACTION_VIEW.
                if (isSiteUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        Setting.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.i(TAG, "no activity for url: " + url);
                    }
                }
                return true;
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs for every resource whose URL contains "exchange.jsp". Repeated calls reuse
                // the same listener, and LocationManager replaces the earlier request for that
                // listener instead of adding a second one.
                if (url.contains("exchange.jsp")){
                    Log.i(TAG,"OK");
                    openGps();
                }
                super.onLoadResource(view, url);
            }
        });
    }

    // Pages of the activity site stay in the web view; other links open outside it
    private boolean isSiteUrl(String url) {
        // Returns false when either URL is null, so those links go to the external-app path.
        if (url == null || wvUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(wvUrl);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    // Set up the views and location services
    private void init()
    {
        // Sets the shared page title and shows MainActivity's info button for this page.
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_activityList_text));
        MainActivity.infoImg.setVisibility(View.VISIBLE);
        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the third entry of info_urls, after ServerUtils.genEventsPathURL has
                // turned it into a URL, in an outside app.
                Uri uri = Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[2]));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Setting.activity.startActivity(intent);
            }
        });


        width = MainActivity.width;
        height = MainActivity.height;


        // Title banner
        activity_title = (LinearLayout) rootView.findViewById(R.id.activity_list_title);
        activity_title_title_textView = (TextView) rootView.findViewById(R.id.activity_list_title_textView);

        // The activity list is a web page that uses GPS, so it is shown in a web view
        wv = (WebView) rootView.findViewById(R.id.activity_list_webView);
        // Created here so onDestroy can remove the listener; startReceivingLocationUpdates creates
        // them again if they are null.
        mLocationManager = (LocationManager) Setting.activity.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new MyLocationListener();
    }

    // Layout sizes
    private void setPosition()
    {
        // The root view is given a fixed height of Setting.FRAGMENT_HEIGHT.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT);
        rootView.setLayoutParams(parms);

        // Title banner layout
        parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 8);
        activity_title.setLayoutParams(parms);

        MainActivity.fixTextSize(activity_title_title_textView, 18);

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, Setting.activity.getResources().getDisplayMetrics());
        int screenHeight = MainActivity.height;
        int tabWidth = MainActivity.width / 6;
        Math.round(px);

        parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view fills the rest of the root layout.
        wv.setLayoutParams(parms);
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
    }

    /**
     * Returns true only when at least one location provider is on and fine location is granted, or
     * the OS is below 6.0. With both providers off, it opens the settings dialog and returns
     * false. With the permission missing, it sends a request and returns false; the answer arrives
     * later, under request code ACCESS_FINE_LOCATION.
     */
    private Boolean getGpsPermission() {
        Boolean isOK = false;
        // Writes MainActivity's own location manager, not this fragment's mLocationManager.
        MainActivity.mLocationManager = (LocationManager) Setting.activity.getSystemService(Context.LOCATION_SERVICE);
        // Ask the user to turn on location first if every provider is off
        if (!MainActivity.mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !MainActivity.mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            openLocationAlert("\u60a8\u76ee\u524d\u5b9a\u4f4d\u529f\u80fd\u95dc\u9589", "\u662f\u5426\u8981\u958b\u555f\u5b9a\u4f4d\u529f\u80fd?");
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);

                } else {
                    isOK = true ;
                }
            } else {
                isOK = true;
            }
        }
        return isOK;
    }



    // Start location updates from the network and GPS providers
    private void startReceivingLocationUpdates() {
        // Creates the manager and listener again if they were never set, so this method can be
        // called on its own.
        if(mLocationManager == null){
            mLocationManager = (LocationManager) Setting.activity.getSystemService(Context.LOCATION_SERVICE);
        }
        if (mLocationManager != null) {
            if(locationListener == null){
                locationListener = new MyLocationListener();
            }
            try {
                // Asks for updates at least 1000 ms apart with no minimum distance. Each provider
                // is requested in its own try, so a missing permission or a missing provider on
                // one does not stop the other; each failure also closes the progress dialog.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            } catch (SecurityException e) {
                Log.i(TAG, "fail to request location update, ignore", e);
                dismissLoadingPage();
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "provider does not exist " + e.getMessage());
                dismissLoadingPage();
            }

            try {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
            } catch (SecurityException e) {
                Log.i(TAG, "fail to request location update, ignore", e);
                dismissLoadingPage();
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "provider does not exist " + e.getMessage());
                dismissLoadingPage();
            }
        }
    }

    // Logs location updates
    public class MyLocationListener implements LocationListener {
        /**
         * Shadows the fragment's TAG, so this listener's logs appear under their own tag.
         */
        private String TAG = "MyLocationListener";
        @Override
        public void onLocationChanged(Location location) {
            // The coordinates are only logged; nothing passes them to the page.
            String str_lon = String.valueOf(location.getLongitude());
            Log.i(TAG, "\u7d93\u5ea6: " + str_lon);
            String str_lat = String.valueOf(location.getLatitude());
            Log.i(TAG, "\u7def\u5ea6: " + str_lat);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.i(TAG, "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.i(TAG, "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.i(TAG, "onStatusChanged");
        }
    }

    // Asks whether to open the location settings
    public void openLocationAlert(String title, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setMessage(info);
        builder.setCancelable(false);
        builder.setPositiveButton("\u78ba\u5b9a", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("\u62d2\u7d55", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        // The message view and the buttons exist only after show(), so the text sizes are set
        // after it.
        TextView mText = (TextView) alert.findViewById(android.R.id.message);
        MainActivity.fixTextSize(mText, 20);

        MainActivity.fixButtonTextSize((alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE)), 20);
        MainActivity.fixButtonTextSize((alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)), 20);
    }

    /**
     * Registered under the name "HTMLOUT". Its methods run on a WebView background thread, so web
     * view calls and dialogs are posted to the UI thread.
     */
    class MyJavaScriptInterface {
        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showHTML(String html) {
            try {
                Log.i(TAG, "\u7db2\u9801\u7684html: " + html);
                // The injected script wraps the page text in html tags; Jsoup parses it back, and
                // the body text must be one JSON object, such as {"qrcode":""}.
                Document jsoup = Jsoup.parse(html);

                Elements body = jsoup.select("body");
                String bodyStr = body.first().text();

                JSONObject object = new JSONObject(bodyStr);
                // The qrcode key is checked first; isNull is true when the key is missing or holds
                // JSON null.
                if(!object.isNull("qrcode")){
                    String qrcode = object.getString("qrcode");
                    Log.i(TAG, "qrcode: " + qrcode);
                    // An empty code means no data was given: qrcodeType is set to 2 and the
                    // fragment is opened under the "ZxingScannerF" tag.
                    if(qrcode.isEmpty()){
                        Setting.qrcodeType = 2;
                        MainActivity.cleanFragmentManager();
                        Member_Page.openFragment(QRCode_fragment, R.id.frame_container, "ZxingScannerF");
                    }else {

                        // The caret must be escaped because split takes a regex, where ^ is an
                        // anchor. "A^B^C^D^E^F^G^H" gives eight parts, but String.split drops
                        // trailing empty strings, so "A^B^^^^^^" gives only two.
                        final String[] qr_data = qrcode.split("\\^");

                        Log.i(TAG, "\u6d3b\u52d5ID: " + qr_data[0]);
                        Log.i(TAG, "\u95dc\u5361ID: " + qr_data[1]);
                        Log.i(TAG, "\u6d3b\u52d5\u540d\u7a31: " + qr_data[2]);
                        Log.i(TAG, "\u6d3b\u52d5\u5730\u5740: " + qr_data[3]);
                        Log.i(TAG, "\u901a\u95dc\u5bc6\u78bc: " + qr_data[4]);
                        Log.i(TAG, "\u6d3b\u52d5\u65e5\u671f: " + qr_data[5]);
                        Log.i(TAG, "FB\u5206\u4eab: " + qr_data[6]);
                        Log.i(TAG, "isNeedGps: " + qr_data[7]);
                        // saveQRCodeData opens the QR fragment only when the split produced
                        // exactly eight fields.
                        saveQRCodeData(qr_data);
                    }
                }else if(!object.isNull("joindate") && !object.isNull("subject")){
                    String joindate = object.getString("joindate");
                    String subject = object.getString("subject");
                    newEvansToCalendar(subject, subject, joindate);

                    // Returns from the JSON page to the previous one; it is posted because web
                    // view methods must run on the UI thread.
                    wv.post(new Runnable() {
                        @Override
                        public void run() {
                            if(wv.canGoBack()){
                                wv.goBack();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Setting.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backAlert("QRCODE \u6383\u63cf\u932f\u8aa4");
                    }
                });
                Log.e(TAG, "web QRCode \u683c\u5f0f\u932f\u8aa4 error: " + e.toString());
            }finally {
                // Runs on success and on failure, so the loading dialog always closes once the
                // page text has been handled.
                Setting.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingPage();
                    }
                });
            }
        }
    }


    /**
     * Takes the eight caret-separated fields and passes them to Member_Page along with
     * QRCode_fragment; any other count is only logged.
     */
    private void saveQRCodeData(String[] qr_data) {
        if(qr_data.length == 8){
            Member_Page.openQrcodeFragment(QRCode_fragment, R.id.frame_container, "QRCode_fragment", qr_data);
        }else{
            Log.i(TAG, "saveQRCodeData \u683c\u5f0f\u932f\u8aa4");
        }

    }

    /**
     * Returns true only when both camera and storage are granted; otherwise it requests both under
     * code 49374 and returns false, and the result arrives later.
     */
    private boolean getQrcodePermission(){
        Log.i(TAG,"getQrcodePermission");
        int cameraPermissionCheck = ActivityCompat.checkSelfPermission(Setting.activity, Manifest.permission.CAMERA);
        int writeStoragePermissionCheck = ActivityCompat.checkSelfPermission(Setting.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(cameraPermissionCheck == PermissionChecker.PERMISSION_GRANTED && writeStoragePermissionCheck == PermissionChecker.PERMISSION_GRANTED){
            return true;
        }
        ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 49374);
        return false;
    }

    private void openGps(){
        // Holds the fine-location check despite its name. This method never requests the
        // permission itself.
        int cameraPermissionCheck = ActivityCompat.checkSelfPermission(Setting.activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // On 6.0 and above with the permission granted, updates start only if a provider is on.
        // Any other case falls to the second branch, where a missing permission makes
        // requestLocationUpdates throw a SecurityException, which is caught and logged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraPermissionCheck == PermissionChecker.PERMISSION_GRANTED){
            if(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                //開啟gps即可
                Log.i(TAG,"6.0\u4ee5\u4e0a\u4e26\u5df2\u7d93\u958b\u555fGPS");
                startReceivingLocationUpdates();
            }
        }else if(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            //開啟gps即可
            Log.i(TAG,"6.0\u4ee5\u4e0b\u4e26\u5df2\u7d93\u958b\u555fGPS");
            startReceivingLocationUpdates();
        }
    }

    /**
     * Shows a message with one confirm button, which goes back one page in the web view. The
     * dialog is cancelable, and cancelling it leaves the page where it is.
     */
    private void backAlert(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(title);
        builder.setPositiveButton("\u78ba\u5b9a", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Go back to the previous page
                if (wv.canGoBack()) {
                    wv.goBack();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        TextView msg = (TextView) alert.findViewById(android.R.id.message);
        MainActivity.fixTextSize(msg, 20);
        Button btn1 = (alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        MainActivity.fixButtonTextSize(btn1, 20);
    }
    /**
     * Reuses one dialog, so repeated page starts show the same dialog instead of stacking new
     * ones.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    /**
     * Expects pDialog to have been created by an earlier showLoadingPage call; it may run several
     * times per load, from the timer, onPageFinished and showHTML.
     */
    private void dismissLoadingPage() {
        if (pDialog.isShowing()) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Cancels any running timer first so only one can fire, then marks the load as pending. If the
     * page finishes at 5 s, the timer fires at 30 s, dismisses the dialog and shows no alert; if
     * the page is still loading at 30 s, the timeout alert appears.
     */
    private void startTimeout(long timeout) {
        Log.i(TAG, "startTimeout");
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isWebTimeout = true;
        // Always true here, because the block above has just cleared the field.
        if(countDownTimer == null){
            countDownTimer = new CountDownTimer(timeout, 1000) {
                // The tick interval of 1000 ms has no effect because onTick is empty.
                public void onTick(long millisUntilFinished) {
                    // not used
                }
                public void onFinish() {
                    // stop the loading icon here
                    dismissLoadingPage();
                    if(isWebTimeout) {
                        Log.i(TAG, "time out");
                        timeoutAlert();
                    }
                }
            }.start();
        }

    }
    /**
     * Not cancelable; confirming calls the activity's onBackPressed to leave this page.
     */
    private void timeoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage(Setting.activity.getString(R.string.other_error));
        builder.setCancelable(false);
        builder.setPositiveButton("\u78ba\u5b9a", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Setting.activity.onBackPressed();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
    }
    /**
     * A code below 100 adds no suffix, so WebView error constants such as -2 show only the
     * message, while 404 shows " (404)". error_code keeps its value until the next error.
     */
    private void httpErrorAlert() {
        String error_code_str = "";
        if(error_code < 100){
            error_code_str = "";
        }else{
            error_code_str = " (" + error_code + ")";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.httpcode_error) + error_code_str);
        builder.setCancelable(false);
        builder.setPositiveButton("\u78ba\u5b9a", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Resetting the flag here lets the next page load be shown; without it, every
                // later load would end in this dialog.
                canShowWeb = true;
                Setting.activity.onBackPressed();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        WindowManager.LayoutParams params = alert.getWindow().getAttributes();
    }

    /**
     * Decides from the finished URL whether the page holds JSON for showHTML or should be shown to
     * the user.
     */
    private void checkIfHtmlContenHasJsonData(String url) {
        boolean isJsonExchange = (url.contains("gocheckin.jsp") || url.contains("joincalendar.jsp"));
        if(isJsonExchange){
            // Hand the page text to showHTML for parsing
            wv.setVisibility(View.GONE);
            // The text is concatenated in JavaScript rather than placed in the string literal, so
            // quotes in the page text do not break the call. The web view stays GONE until a later
            // non-JSON page finishes.
            wv.loadUrl("javascript:window.HTMLOUT.showHTML('<html>'+document.getElementsByTagName('html')[0].innerText+'</html>');");
        }else {
            wv.setVisibility(View.VISIBLE);
        }
        // Closes the dialog right away for both kinds of page; showHTML closes it again once it is
        // done.
        dismissLoadingPage();
    }


    /**
     * Opens the calendar app to insert an event on the given date at the current time.
     *
     * @param title   event title
     * @param desc    event description
     * @param date    date as year-month-day
     */
    private void newEvansToCalendar(String title, String desc, String date){
        // Takes the current local hour and minute and applies them to the given date.
        Time tm = new Time();
        tm.setToNow();
        int hour = tm.hour;
        int min = tm.minute;
        Log.i(TAG, "hour: "+ hour);
        Log.i(TAG, "minute: "+ min);
        // The date must have at least three dash-separated numeric parts. Too few parts or
        // non-numbers throw here, and showHTML's catch handles it.
        String[] splitDate = date.split("-");
        int year = Integer.parseInt(splitDate[0]);
        // Calendar months start at zero, so a month part of "5" becomes 4, which Calendar reads as
        // May.
        int month = (Integer.parseInt(splitDate[1]) - 1);
        int day = Integer.parseInt(splitDate[2]);


        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setType("vnd.android.cursor.item/event")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime(year, month, day, hour, min))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime(year, month, day, hour, min))
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, desc)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);

        // Goes to whatever app handles calendar inserts; with none, ActivityNotFoundException
        // reaches showHTML's catch.
        startActivity(intent);
    }

    /**
     * The five-argument set leaves seconds and milliseconds at the values getInstance read from
     * the current time.
     */
    private long startTime(int year, int month, int day, int hour, int min){
        Calendar beginTime = Calendar.getInstance();
        beginTime.set(year, month, day, hour, min);
        long startMillis = beginTime.getTimeInMillis();
        return startMillis;
    }

    /**
     * Takes the same arguments as startTime and builds the instant the same way, so both extras
     * hold the same time.
     */
    private long endTime(int year, int month, int day, int hour, int min){
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month, day, hour, min);
        long endMillis = endTime.getTimeInMillis();
        return endMillis;
    }

}
