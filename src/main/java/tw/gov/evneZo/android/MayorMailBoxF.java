/*
 * Shows a web page in a WebView and watches its loading. onCreateView wires the views, sizes them,
 * fills in the member name, then posts a device token and, for logged-in users, an identifier to
 * the page URL. The WebViewClient hides the page and starts a 30-second timer at each page start.
 * Main-frame errors clear canShowWeb, so onPageFinished shows an error alert instead of the page,
 * and both the timeout and the error alert go back when dismissed. An info dialog keeps a "got it"
 * checkbox in the activity's preferences, and the petition button opens an agreement fragment.
 * initElements must run before setPosition, loadMayorBoxUrl and any preference access, because
 * they use the views and userGotInfo it sets.
 */
package tw.gov.evneZo.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class MayorMailBoxF extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final String TAG = "MayorMailBoxF";
    private View rootView;
    private int width, height;
    private LinearLayout mayor_mail_box_petition_title;
    /**
     * Static, so it refers to the WebView of the most recently created instance, or null once
     * that instance's view is destroyed.
     */
    public static WebView mayor_mail_box_webView;
    private Button mayor_mail_box_petition_button;
    private Button mayor_mail_box_petition_i;
    private TextView mayor_mail_box_petition_title_textView;
    private CountDownTimer countDownTimer;
    /**
     * Set true each time the timer starts and false when a page finishes; the timer shows the
     * timeout alert only while it is still true.
     */
    private boolean isWebTimeout = true;
    private ProgressDialog pDialog;
    private Fragment Petition_fragment;
    private TextView mayor_mail_box_petition_member;
    private String wvUrl;
    /**
     * The activity's private preferences, set in initElements and used by the static getter and
     * setter with the key "isUserGotIt".
     */
    private static SharedPreferences userGotInfo;
    /**
     * Used as the checkbox's view id, so onCheckedChanged can tell the checkbox from other
     * buttons; its value is 0.
     */
    private int INFO_CHECKED = 0;
    private RelativeLayout goback;

    private ImageView iconInfo;

    private int httpCode = 0;
    /**
     * Cleared by any main-frame, HTTP or SSL error and set back to true only by the OK button of
     * the HTTP error alert.
     */
    private boolean canShowWeb = true;
    /**
     * Holds either a WebViewClient ERROR_* constant, which is negative, or an HTTP status code,
     * depending on which callback set it.
     */
    private int error_code = 0;

    private ArrayList<String> no_cache_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mayor_mail_box, container, false);

        Setting.codeImgUrl = "";

        initElements(rootView);

        setPosition();

        setUserName();

        loadMayorBoxUrl();

        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Setting.activity.onBackPressed();
            }
        });

        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoAlertDialog(Setting.activity.getString(R.string.mayor_mail_box_petition_alert_message));
            }
        });
        return rootView;
    }

    private void initElements(View view) {
        width = MainActivity.width;
        height = MainActivity.height;

        MainActivity.showPageTitle("市政信箱");

        mayor_mail_box_petition_title = (LinearLayout) view.findViewById(R.id.mayor_mail_box_petition_title);
        mayor_mail_box_petition_button = (Button) view.findViewById(R.id.mayor_mail_box_petition_button);

        mayor_mail_box_webView = (WebView) view.findViewById(R.id.mayor_mail_box_webView);
        mayor_mail_box_petition_title_textView = (TextView) view.findViewById(R.id.mayor_mail_box_petition_title_textView);
        mayor_mail_box_petition_title_textView.setOnClickListener(this);
        mayor_mail_box_petition_member = (TextView) view.findViewById(R.id.mayor_mail_box_petition_member);


        userGotInfo = Setting.activity.getPreferences(Context.MODE_PRIVATE);
        mayor_mail_box_petition_button.setOnClickListener(this);
    }

    private void setPosition() {
        //  mayor_mail_box_petition_title textSize
        MainActivity.fixTextSize(mayor_mail_box_petition_title_textView, 16);
        MainActivity.fixTextSize(mayor_mail_box_petition_member, 16);

        // WebView height is height - (width / 5 * 2) - width / 10 in integer math. For 1080 x 1920
        // that is 1920 - 432 - 108 = 1380 px.
        mayor_mail_box_webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height) - width / 5 * 2 - (width / 10)));

        LinearLayout.LayoutParams layoutParams_mayor_mail_box_petition_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 8);
        mayor_mail_box_petition_title.setLayoutParams(layoutParams_mayor_mail_box_petition_title);

        // For width 1080 the button is 360 - 108 = 252 px wide and 1080 / 13 = 83 px high, with a
        // 54 px right margin.
        LinearLayout.LayoutParams layoutParams_mayor_mail_box_petition_button = new LinearLayout.LayoutParams((width / 3) - (width / 10), width / 13);
        layoutParams_mayor_mail_box_petition_button.setMargins(0, 0, width / 20, 0);
        mayor_mail_box_petition_button.setLayoutParams(layoutParams_mayor_mail_box_petition_button);
        mayor_mail_box_webView.getSettings().setJavaScriptEnabled(true);
        mayor_mail_box_webView.setWebViewClient(new WebViewClient() {
            String TAG = "MayorMailBoxF";
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: " + url);
                // The page stays hidden from each start until onPageFinished decides whether to
                // show it or the error alert.
                view.setVisibility(View.INVISIBLE);
                // Every page start restarts the 30 s window.
                startTimeout(30000L);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Cleared before the check, so a timer that ends later only dismisses the progress
                // dialog.
                isWebTimeout = false;
                if (canShowWeb) {
                    view.setVisibility(View.VISIBLE);
                    dismissLoadingPage();
                } else {
                    httpErrorAlert();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Below API 23 only this overload is called. On 23 and above the request-based
                // overload reports the error, so this one returns without recording it.
                if (Build.VERSION.SDK_INT < 23) {
                    canShowWeb = false;
                    error_code = errorCode;
                } else {
                    return;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the page itself count; failed images, scripts or other
                // resources do not block display.
                if(request.isForMainFrame()) {
                    canShowWeb = false;
                    error_code = error.getErrorCode();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                    if (request.isForMainFrame()) {
                        canShowWeb = false;
                        // An HTTP status such as 404 is later shown in the alert as " (404)".
                        error_code = errorResponse.getStatusCode();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load, and the cleared flag makes onPageFinished
                // show the error alert.
                super.onReceivedSslError(view, handler, error);

                canShowWeb = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url){
                // Any URL containing "download.jsp" is handed to an outside app through
                // ACTION_VIEW. Returning true keeps the WebView from loading it; other URLs are
                // left to the default handling.
                if(url.contains("download.jsp")){
                    String TAG = "MayorMailBoxF";
                    Log.i(TAG, "開啟外部瀏覽器");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    private void infoAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        View alertDialogView = inflater.inflate(R.layout.mayor_mail_box_alert, null);
        builder.setMessage(message);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CheckBox cb = (CheckBox) alertDialogView.findViewById(R.id.alertCheckBox);
        cb.setText(Setting.activity.getString(R.string.mayor_mail_box_petition_got_it));
        // The listener is attached before setChecked, so a stored true fires onCheckedChanged and
        // writes the same value back.
        cb.setOnCheckedChangeListener(this);
        // Giving the checkbox the id INFO_CHECKED (0) is what lets onCheckedChanged recognise it.
        cb.setId(INFO_CHECKED);
        cb.setChecked(getUserGotInfo());
        LinearLayout.LayoutParams layoutParams_cb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 8);
        layoutParams_cb.setMargins(width / 20, 0, 0, 0);
        cb.setLayoutParams(layoutParams_cb);
        MainActivity.fixCheckTextSize(cb, 20);

        builder.setView(alertDialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        // The message view and positive button exist only after show(), so the text sizing below
        // must come after it.
        dialog.show();

        dialog.getWindow().getAttributes();

        TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageTextView, 20);

        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(okButton, 20);
    }

    /**
     * A dialog that can't be cancelled; its OK button closes it and goes back through the
     * activity's back handling.
     */
    private void timeoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage(Setting.activity.getString(R.string.other_error));
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Setting.activity.onBackPressed();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().getAttributes();

        TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageTextView, 20);

        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(okButton, 20);
    }

    private void httpErrorAlert() {
        String msg = "";
        // The suffix is added only for codes of 100 and up. A WebView error such as -2 gives the
        // plain message, while an HTTP 500 gives " (500)".
        if (error_code >= 100) msg = " (" + error_code + ")";
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.httpcode_error) + msg);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Restores the flag before leaving, because nothing else sets it back to true.
                canShowWeb = true;
                Setting.activity.onBackPressed();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().getAttributes();

        TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageTextView, 20);

        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(okButton, 20);
    }

    private void loadMayorBoxUrl() {
        showLoadingPage();

        // If the built URL starts with any prefix in the server's no-cache list, the WebView loads
        // without cache. Only the first match matters.
        wvUrl = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.mayor_mail_box_petition_listUrl));
        no_cache_list = ServerUtils.getInstance().getWebview_cache_except_list();
        for(int i = 0; i < no_cache_list.size(); i++){
            if(wvUrl.startsWith(no_cache_list.get(i))){
                mayor_mail_box_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            }
        }

        // An empty login token selects the token-only post; otherwise the post also includes the
        // identifier.
        if (MainActivity.getLoginToken().isEmpty()) {
            // (gcm_id)
            loadUrl(0);
        } else {
            // (identifier / gcm_id)
            loadUrl(1);
        }
    }

    /**
     * Builds a URL-encoded form body. In mode 0 the body is "gcm_id=..." when a device token
     * exists. In mode 1 it adds "&identifier=..." only when both the token and the return id are
     * non-empty. Otherwise the page is posted with an empty body, so a logged-in user with no
     * return id sends no token at all.
     */
    private void loadUrl(int postMethod) {
        String returnId = "";
        returnId = MainActivity.getReturnId();
        String gcm_token = "";
        gcm_token = DB_Data.getInstance().get_GCM_token();

        String postData = "";

        switch (postMethod) {
            case 0: // Post - gcm_token
                if (!gcm_token.isEmpty()) {
                    try {
                        postData = "gcm_id=" + URLEncoder.encode(gcm_token, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                mayor_mail_box_webView.postUrl(wvUrl, postData.getBytes());
                break;

            case 1: // Post - identifier / gcm_id
                if (!gcm_token.isEmpty() && !returnId.isEmpty()) {
                    try {
                        postData = "gcm_id=" + URLEncoder.encode(gcm_token, "UTF-8") + "&identifier=" + URLEncoder.encode(returnId, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                mayor_mail_box_webView.postUrl(wvUrl, postData.getBytes());
                break;

            default:
                mayor_mail_box_webView.postUrl(wvUrl, null);
                break;
        }
    }

    /**
     * Reuses a single progress dialog, creating it on first use.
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
     * Calls pDialog.isShowing() first, so it relies on showLoadingPage having created the dialog.
     * loadMayorBoxUrl does that before any page can start or finish.
     */
    private void dismissLoadingPage() {
        if (pDialog.isShowing()) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Cancels any running timer first, so only one countdown exists. A redirect chain restarts the
     * full 30 seconds at each new page start. The per-second ticks do nothing. When the time runs
     * out the progress dialog is always dismissed, and the alert is shown only if no page finished
     * in the meantime.
     */
    private void startTimeout(long timeout) {
        String TAG = "MayorMailBoxF";
        Log.i(TAG, "startTimeout");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isWebTimeout = true;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(timeout, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (isWebTimeout) {
                        Log.i(TAG, "time out");
                        timeoutAlert();
                    }
                    Log.i(TAG, "time out dismiss");
                    dismissLoadingPage();
                }
            }.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops it from showing an alert after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The static field is cleared only while it still holds this view's WebView, so a newer
        // instance's reference is left in place.
        if (rootView != null && mayor_mail_box_webView == rootView.findViewById(R.id.mayor_mail_box_webView)) {
            mayor_mail_box_webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Needs userGotInfo from initElements. apply() queues the write, and the later commit() on the
     * same editor writes it again synchronously.
     */
    public static void setUserGotInfo(boolean flag) {
        SharedPreferences.Editor editor = userGotInfo.edit();
        editor.putBoolean("isUserGotIt", flag).apply();
        //write to shared preference
        editor.commit();
    }

    public static boolean getUserGotInfo() {
        boolean isGotIt = false;
        // Returns false until the flag has been stored once.
        isGotIt = userGotInfo.getBoolean("isUserGotIt", false);
        return isGotIt;
    }

    // Shows the not-logged-in text unless both login token and return id exist
    private void setUserName() {
        if (MainActivity.getLoginToken().isEmpty() || MainActivity.getReturnId().isEmpty()) {
            mayor_mail_box_petition_member.setText(Setting.activity.getString(R.string.mayor_mail_box_petition_no_login));
        } else {
            // Shows the nickname when there is one and otherwise the account name.
            if (JsonDataItem.getInstance().getUserNickName().isEmpty()) {
                mayor_mail_box_petition_member.setText(JsonDataItem.getInstance().getUserAccount());
            } else {
                mayor_mail_box_petition_member.setText(JsonDataItem.getInstance().getUserNickName());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the info checkbox, whose id is 0, updates the stored flag.
        if (buttonView.getId() == INFO_CHECKED) {
            Log.i(TAG, "GOOD");
            setUserGotInfo(isChecked);
        } else {
            Log.i(TAG, "NOT GOOD");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the petition button is handled. A click on the title text, which also uses this
        // listener, does nothing. needShowAlert is set before the agreement fragment opens.
        if (view.getId() == R.id.mayor_mail_box_petition_button) {
            Setting.needShowAlert = true;
            Member_Page.openFragment(Petition_fragment, R.id.frame_container, "Agreement_MayorF");

        }
    }
}
