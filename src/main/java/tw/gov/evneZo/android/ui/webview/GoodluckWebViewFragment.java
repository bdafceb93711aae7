/*
 * Hosts a web page opened with a POST of the saved login token and returnId, and answers two
 * custom links that the page navigates to. A getGPS link is intercepted, and the current
 * coordinates are posted with a status code to the GPS endpoint. A scanqrcode link opens
 * GoodluckScannerFragment, and the scanned text is posted to the QR endpoint. Coordinates come
 * from a permission launcher started in onActive, which reads the fused last location and then
 * registers locationListener. The listener is removed in onDestroyView and whenever GPS data is
 * posted.
 */
package tw.gov.evneZo.android.ui.webview;

import android.Manifest;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.scanner.GoodluckScannerFragment;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class GoodluckWebViewFragment extends BaseFragment {


    private WebView m_mvWebView;

    private WebSettings webSettings;
    private WebViewClient webViewClient;

    private String strWebUrl = "";

    /**
     * Login values loaded by initParam and sent by initPost and the link handlers; initLayout also
     * reads identifier into this field on its own.
     */
    private String token = "";
    private String identifier = "";
    /**
     * Zero means no fix has arrived yet; when both are exactly 0.0, the GPS link reports
     * statuscode 99.
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    public void onProcToolbarReturn(int iNaviType) {
        // Back steps through the web history and shows the WebView again; with no history left, it
        // pops the fragment.
        if (m_mvWebView.canGoBack()) {
            m_mvWebView.goBack();
            m_mvWebView.setVisibility(View.VISIBLE);
        } else {
            popFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) return null;

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);

        setToolbarFuncInfo(View.GONE,"");

        // initParam must run first, because initLayout builds the initial POST body from token and
        // identifier.
        initParam();
        initLayout(view);

        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
        LogUtil.info("getGPS");
        // Each activation starts the permission check again, and the launcher callback then reads
        // a position and registers the listener.
        startGPSListener();
    }
    /**
     * Keeps the coordinates current while registered; provider and status callbacks are ignored.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {

        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {

        }
    };

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private ActivityResultLauncher<String[]> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {

                Boolean fineLocationGranted = isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION);
                Boolean coarseLocationGranted = isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                // Continues if either fine or coarse location was granted; a missing map entry
                // counts as not granted.
                if (!Boolean.TRUE.equals(fineLocationGranted) && !Boolean.TRUE.equals(coarseLocationGranted)) {
                    return;
                }
                if (PermissionUtil.hasGPSPermission(getActivity())) {
                    FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                    // The last known location gives a quick first fix, but it can be null, in
                    // which case only the listener can supply coordinates.
                    fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                        if (location != null) {
                            longitude = location.getLongitude();
                            latitude = location.getLatitude();
                            LogUtil.info("Longitude: " + longitude + ", Latitude: " + latitude);
                        } else {
                            LogUtil.info("無法獲取位置，請求新的位置更新");
                        }
                    }).addOnFailureListener(e -> LogUtil.info("位置獲取失敗"));
                }
                // The listener is started whether or not the last-location lookup ran.
                PermissionUtil.startLocationManager(getActivity(), locationListener);
            });


    @Override
    public void onDestroyView() {
        // Unregisters the listener so it does not outlive the view.
        PermissionUtil.terminateLocationManager(getActivity(), locationListener);
        super.onDestroyView();
    }

    private void initLayout(View view) {

        identifier = CommonDataManager.getUserLoginInfo().getString("returnId","");
        // This local shadows the token field and is read again from the login info; the
        // goodluck_web_url format is filled with the events server, this token and the identifier.
        String token = CommonDataManager.getUserLoginInfo().getString("token","");

        strWebUrl = String.format(getString(R.string.goodluck_web_url),getString(R.string.events_server_url),token,identifier);

        m_mvWebView = view.findViewById(R.id.wvWeb);

        webSettings = m_mvWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                // Intercepts the page's custom links by substring match and returns true, so the
                // WebView does not try to load them itself.
                if(request.getUrl() != null){
                    String url = request.getUrl().toString();
                    if(url.contains("newtaipei://getGPS/goodluck")){
                        // Status 0 is normal, 1 means no identifier is stored and 99 means no
                        // coordinates yet: an identifier with coordinates 0.0,0.0 sends
                        // statuscode=99 with getGPS_lng=0.0&getGPS_lat=0.0.
                        String statuscode = "0";
                        if(StringUtil.isBlank(identifier)){
                            statuscode = "1" ;
                        }else if(0.0 == longitude && 0.0 == latitude){
                            statuscode = "99";
                        }
                        String status = "statuscode=" + statuscode;
                        // Only the identifier is URL-encoded; the coordinates are appended as
                        // plain double text.
                        try {
                            status += "&identifier=" + URLEncoder.encode(identifier, "UTF-8");
                            status += "&getGPS_lng=" + longitude;
                            status += "&getGPS_lat=" + latitude;
                            postGPSData(status);

                        } catch (Exception e) {
                            LogUtil.info(e.getMessage());
                        }

                        return true;
                    }else if(url.contains("newtaipei://scanqrcode/goodluck")){
                        LogUtil.info("scanqrcode");
                        scanQRCode();
                        return true;
                    }

                }

                // Any other link loads normally in this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        // The first page is a POST with the token in the status field plus the identifier; if
        // encoding fails, an empty body is sent.
        String strData = initPost();
        m_mvWebView.setWebViewClient(webViewClient);
        m_mvWebView.postUrl(strWebUrl, strData.getBytes(StandardCharsets.UTF_8));

    }

    private void initParam(){
        SharedPreferences shp_info = CommonDataManager.getUserLoginInfo();
        this.token = shp_info.getString("token", "");
        this.identifier = shp_info.getString("returnId","");

    }

    private String initPost(){
        try {
            String data = "status=" + URLEncoder.encode(token, "UTF-8");
            data += "&identifier=" + URLEncoder.encode(identifier, "UTF-8");
            return data;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    private void startGPSListener(){
        // Hands the launcher to PermissionUtil; the launcher's callback does the location reading
        // and listener registration.
        PermissionUtil.checkGPSPermission(getActivity(), locationPermissionLauncher);
    }
    private void postGPSData(String body){
        // Stops location updates once the coordinates are sent, then navigates the WebView to the
        // POST response from the GPS URL; the next onActive starts tracking again.
        PermissionUtil.terminateLocationManager(getActivity(), locationListener);
        strWebUrl = String.format(getString(R.string.goodluck_gps_url),getString(R.string.goodluck_server_url));
        m_mvWebView.postUrl(strWebUrl, body.getBytes(StandardCharsets.UTF_8));
    }

    private void scanQRCode(){
        addFragment(GoodluckScannerFragment.newInstance(new GoodluckScannerFragment.ResultCallBack() {
            @Override
            public void qrcodeCaptured(String qrcode) {
                // The scan result comes back through this callback and is posted to the QR
                // endpoint.
                qrcodeCallback(qrcode);
            }
        }));
    }

    private void qrcodeCallback(String rawStr) {
        String statuscode = "0";
        // A blank result sets statuscode 1; below, String.valueOf turns a null result into the
        // text null before it is encoded.
        if(StringUtil.isBlank(rawStr)){
            statuscode = "1" ;
        }
        String status = "statuscode=" + statuscode;
        String param = "";
        try {
            status += "&identifier=" + URLEncoder.encode(identifier, "UTF-8");
            // scanned content is encoded so it cannot add or override form fields
            param += "&scanqrcode=" + URLEncoder.encode(String.valueOf(rawStr), "UTF-8");

            postScanQRCode(status + param);

        } catch (Exception e) {
            LogUtil.info(e.getMessage());
        }
    }

    private void postScanQRCode(String body){
        // Like postGPSData, this navigates the WebView to the POST response, but it leaves
        // location updates running.
        strWebUrl = String.format(getString(R.string.goodluck_qrcode_url),getString(R.string.goodluck_server_url));
        m_mvWebView.postUrl(strWebUrl, body.getBytes(StandardCharsets.UTF_8));
    }

}
