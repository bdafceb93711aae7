/*
 * Shows a parking-fee web page inside a fragment, with two buttons above it. The WebView first
 * loads Setting.WEBURL. One button opens a PayParkingFeeF fragment in frame_container. The other
 * switches the WebView between a member page and Setting.WEBURL, and changes its own background
 * image to match; the member page URL carries the identifier and login token from MainActivity.
 * Each page start shows a shared progress dialog and restarts a Timer, and the dialog closes when
 * the page finishes or when the timer fires 5 seconds later.
 */
package tw.gov.evneZo.android;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class PayParkingFeeWebView extends Fragment
{
    private View rootView;
    private final String TAG = "PayParkingFeeF";
    /**
     * Created on the first tap of goToPayParkingFee and reused after that, so each later
     * transaction puts the same instance back into frame_container.
     */
    private Fragment PayParkingFeeF;
    private int width, height;
    private TextView goToPayParkingFee, goLicensePlate;
    private ProgressDialog pDialog;
    private WebView checkParkingFeeWebView;
    private String wvUrl = "";
    /**
     * True while the WebView shows Setting.WEBURL, so the next tap on goLicensePlate loads the
     * member page; false while the member page is shown, so the next tap goes back.
     */
    private boolean check = true;

    private Timer timer;
    /**
     * Read by the timer task, which dismisses the dialog only while this is true; nothing in this
     * class sets it to false.
     */
    private boolean isWebTimeout = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_pay_parking_fee_web_view, container, false);
        // init must run before setPosition because setPosition sizes and wires the views that init
        // finds; setBackground needs only rootView.
        init();
        setBackground();
        setPosition();
        return rootView;
    }

    private void init()
    {
        //設定標題
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_parking_fee_text));

        goLicensePlate = (TextView)rootView.findViewById(R.id.goLicensePlate);
        goToPayParkingFee = (TextView)rootView.findViewById(R.id.goToPayParkingFee);
        checkParkingFeeWebView = (WebView)rootView.findViewById(R.id.checkParkingFeeWebView);

        wvUrl = Setting.WEBURL;
        // The settings and the WebViewClient are installed before the first loadUrl, so that first
        // load already gets the loading dialog and the timeout.
        setUpWebViewDefaults(checkParkingFeeWebView);
        checkParkingFeeWebView.loadUrl(wvUrl);
    }

    private void setPosition()
    {
        // Every size below comes from the screen width. With width 1080, each button is 1080/20*6
        // = 324 px wide and 108 px tall, with a 54 px top margin and a 540 px margin on the side
        // facing the other button. The WebView below them is a 1080 px square.
        this.width = MainActivity.width;
        this.height = MainActivity.height;
        //開單查詢
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width/20*6,width/10);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(width/2,width/20,width/20,0);
        goToPayParkingFee.setLayoutParams(params);
        goToPayParkingFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PayParkingFeeF == null) {
                    PayParkingFeeF = new PayParkingFeeF();
                }
                // replace swaps out whatever fills frame_container, and addToBackStack lets Back
                // return to this page.
                MainActivity.fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, PayParkingFeeF, "PayParkingFeeF")
                        .addToBackStack("PayParkingFeeF").commit();
            }
        });
        Drawable payParkingFeeBG = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.price01, 100, 100));
        goToPayParkingFee.setBackgroundDrawable(payParkingFeeBG);

        //駕籍查詢
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width/20*6,width/10);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.setMargins(width/20,width/20,width/2,0);
        goLicensePlate.setLayoutParams(params2);
        goLicensePlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check)
                {
                    String gotoUrl = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.parking_fee_go_license_template));
                    // Adds the member identifier and login token to the member page URL as the
                    // identifier and token query parameters.
                    String urll = gotoUrl + "?identifier=" + MainActivity.getReturnId() + "&token=" + MainActivity.getLoginToken();
                    checkParkingFeeWebView.loadUrl(urll);
                    check = false;
                    //設定按鈕背景圖
                    Drawable btBg = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.price03, 100, 100));
                    goLicensePlate.setBackgroundDrawable(btBg);

                }
                else
                {
                    checkParkingFeeWebView.loadUrl(Setting.WEBURL);
                    check = true;
                    //設定按鈕背景圖
                    Drawable btBg = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.price02, 100, 100));
                    goLicensePlate.setBackgroundDrawable(btBg);
                }
            }
        });

        // The starting image is price02, which matches check starting as true and Setting.WEBURL
        // being the first page loaded.
        Drawable licensePlateBG = new BitmapDrawable(Setting.activity.getResources(), MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.price02, 100, 100));
        goLicensePlate.setBackgroundDrawable(licensePlateBG);


        //----------------------------------------webview----------------------------------------------
        RelativeLayout.LayoutParams checkParkingFeeWebViewLayP = new RelativeLayout.LayoutParams(width, width);
        // Placed below goToPayParkingFee by view id, so that button must carry an id from the
        // layout for the rule to work.
        checkParkingFeeWebViewLayP.addRule(RelativeLayout.BELOW,goToPayParkingFee.getId());
        checkParkingFeeWebViewLayP.setMargins(width/20, width/30, width/20, width / 20);
        checkParkingFeeWebView.setLayoutParams(checkParkingFeeWebViewLayP);
        //----------------------------------------webview----------------------------------------------
    }

    /**
     * 設定背景圖
     */
    private void setBackground()
    {
        // 取得背景圖，呼叫jsonDataItem取得URL，呼叫Member_Login的VolleyOtherImageRequest
        String picUrl = JsonDataItem.getInstance().getFragmentBackgroundUrl();
        // Passes rootView and the "setBg" tag to Member_Login's image request, which loads the
        // picture at picUrl for rootView at the size of MainActivity's screen.
        Member_Login.VolleyOtherImageRequest(picUrl, null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    private void showLoadingPage()
    {
        // Creates the dialog only once and shows the same instance again on later page starts, so
        // repeated loads never stack up dialogs.
        if(pDialog == null)
        {
            // 呼叫讀取中dialog
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        }
        else
            pDialog.show();
    }

    private void dismissLoadingPage()
    {
        // 將dialog關閉
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    private void setUpWebViewDefaults(WebView webView)
    {
        WebSettings webSettings = webView.getSettings();
        //定位
        webView.getSettings().setGeolocationEnabled(true);
        //自動開啟視窗
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Enable Javascript
       // 啟用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 使用寬畫面
        webSettings.setUseWideViewPort(true);
        // 縮放至套用螢幕寬度
        webSettings.setLoadWithOverviewMode(true);
        //設定是否使用內建縮放機制
        webSettings.setBuiltInZoomControls(true);
        // 隱藏原生的縮放控制元件
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            webSettings.setDisplayZoomControls(false);
        // Use remote web debugging on supported devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        // Each page start shows the loading dialog and restarts the timeout, and each page finish
        // hides the dialog, so redirects and link taps all get the same handling.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                Log.i(TAG, "onPageFinished: " + url);
                dismissLoadingPage();
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Log.i("PayParkingFeeF", "shouldOverrideUrlLoading: "+url);
                // Loads every link in this same WebView and returns true, so no link is handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                Log.i(TAG, "onPageStarted: " + url);
                showLoadingPage();
                // Restarts the 5000 ms timeout on each start, so a redirect chain keeps the dialog
                // up until 5 seconds after its last page start.
                startTimeout(5000);
                super.onPageStarted(view, url, favicon);
            }
        });

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // mixed content mode
        if (Build.VERSION.SDK_INT >= 21)
	    {
            // On API 21 and later, compatibility mode lets an HTTPS page load some HTTP
            // subresources, such as images, which the stricter default blocks.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	    }
        else
	    {
            Log.i(TAG, "沒進來  ");
	    }

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);

        //------------------------------------------
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setDatabasePath(Setting.activity.getDir("databases", 0).getPath());
        webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
    }

    // --------------------------webview timeout-----------------------------------
    /**
     * 設定webview timeout-1
     * @param ms 延遲毫秒數
     */
    private void startTimeout(long ms)
    {
        // A cancelled java.util.Timer cannot schedule again, so the old timer is cancelled and a
        // new one is made on every call.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        TimerTask tt = new TimerTask()
        {
            @Override
            public void run()
            {
                if(isWebTimeout)
                    stopTimeout();

            }
        };

        // The first run comes after ms, with a 1000 ms repeat after that. The first run calls
        // stopTimeout, which cancels the timer, so with 5000 the task runs once, 5 seconds after
        // the last page start.
        timer.schedule(tt, ms, 1000);
    }
    private void stopTimeout()
    {
        dismissLoadingPage();

        // Cancelling the timer ends its thread, and purge drops the cancelled task from its queue.
        timer.cancel();
        timer.purge();
    }

    @Override
    public void onDestroyView()
    {
        // Stops a pending timeout once the view is gone, so it does not fire against a destroyed
        // page.
        if (timer != null)
            timer.cancel();
        super.onDestroyView();
    }
}
