/*
 * Fragment that shows one activity's check-in details from a string array in its arguments and
 * registers the user for it. onCreate copies the array into temp; onCreateView inflates the
 * layout, binds views in init and lets showQRCodeInfo fill the static ids, expected code and the
 * sharing and GPS flags. Tapping the join button checks the typed code, then either posts at once
 * with empty coordinates or gets a location through GoogleApiClient while a countdown polls the
 * static latitude and longitude. sendRequest posts with Volley, shows the server message and may
 * open a delayed Facebook share dialog. Statics (dialog, timer, thread, coordinates, views) are
 * shared with the static callbacks and cleared in onDestroyView.
 */
package tw.gov.evneZo.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * Serves as its own GoogleApiClient callback and location listener, so the same instance passed to
 * the client builder and requestLocationUpdates must be passed to removeLocationUpdates.
 */
public class QRCode_Page extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = "QRCode_Page";
    /**
     * Loading dialog built lazily by showLoadingDialog and reused; onDestroyView sets it to null
     * so the next view builds a new one on the current activity.
     */
    private static Dialog pdialog;
    private Activity activity;
    private int width, height;
    private LinearLayout qrcode_enter_container;
    /**
     * Static so the static sendRequest response handler can reach the success panel and its text
     * through showSuccessPic.
     */
    private static LinearLayout successPicLl;
    private ImageView qrcode_enter_pic;
    private TextView gpsTv;
    private Button joinActive;
    private EditText qrcode_enter_code_editText;
    private static TextView successText;
    public static TextView qrcodeTv, qrcode_tittle, qrcode_content, qrcode_date, qrcode_enter_text;
    public static ScrollView qrcodeScrollView;

    private View rootView;
    /**
     * Error code passed with every error report and timeout check made by sendRequest.
     */
    private static final int api_code16 = 16;

    Location mLastLocation;
    /**
     * Set by showQRCodeInfo from array indices 0, 1, 4 and 3; static so the static sendRequest and
     * the timer callbacks read the same values.
     */
    public static String verifyCode = "", round_id = "", activity_id = "", activity_position = "";
    /**
     * Activity info array from the arguments; it is shown only when it has exactly 8 entries.
     */
    private String[] temp = null;
    private String checkInWay = "";

    /**
     * isNeedGps starts true and is overwritten from index 7; isNeedFbSharing comes from index 6.
     */
    public static boolean isNeedGps = true, isNeedFbSharing;
    /**
     * An empty string means no fix yet; the countdown ticks test both for emptiness before
     * sending.
     */
    private static String latitude = "", longitude = "";
    static String data;
    private static SleepThread sleepThread;

    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    private static LocationManager mLocationManager;
    /**
     * Set by checkCoordinate; sendRequest cancels it so that a send from onTick stops later ticks
     * and onFinish.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Ensures the countdown sends at most one request per checkCoordinate run.
     */
    private boolean isSend = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so temp is ready when init calls showQRCodeInfo.
        saveQrcodeJson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        MainActivity.setViewStatus(1);
        rootView = inflater.inflate(R.layout.fragment_qrcode_page,
                container, false);
        // The root is made taller than Setting.FRAGMENT_HEIGHT by 150 px.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Setting.FRAGMENT_HEIGHT + 150));
        // init binds the views and reads the screen width that setPosition then uses, so this
        // order is needed.
        init();
        setPosition();
        setBG();

        return rootView;
    }

    /**
     * Downloads the background image through the shared Volley queue; maxWidth and maxHeight of 0
     * decode at full size, and RGB_565 uses two bytes per pixel with no alpha. On failure only a
     * log line is written and the layout keeps its own background.
     */
    private void setBG() {

        JsonDataItem mJsonDataItem = JsonDataItem.getInstance();
        String fragmentBackgroundUrl = mJsonDataItem.getFragmentBackgroundUrl();
        ImageRequest request = new ImageRequest(
                fragmentBackgroundUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        try {
                            // Any exception while building or setting the drawable is printed and
                            // ignored.
                            BitmapDrawable ob = new BitmapDrawable(Setting.activity.getResources(), bitmap);
                            rootView.setBackground(ob);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Log.i(TAG, "bitmap 下載圖片錯誤: " + volleyError.toString());
            }
        });
        MainActivity.queue.add(request);
    }

    private void init() {
        if (Setting.activity == null) {
            activity = Setting.activity;
        } else {
            activity = Setting.activity;
        }

        // Sets the page title and makes the shared info button open the third entry of the
        // info_urls array, resolved through the events path, in an external viewer.
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_activityList_text));

        MainActivity.infoImg.setVisibility(View.VISIBLE);
        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(ServerUtils.getInstance().
                        genEventsPathURL(Setting.activity.getResources().
                                getStringArray(R.array.info_urls)[2])));
                Setting.activity.startActivity(i);
            }
        });

        width = MainActivity.width;
        height = MainActivity.height;
        joinActive = (Button) rootView.findViewById(R.id.joinActive);
        joinActive.setOnClickListener(this);

        qrcode_date = (TextView) rootView.findViewById(R.id.qrcode_date);
        qrcode_tittle = (TextView) rootView.findViewById(R.id.qrcode_tittle);
        qrcode_content = (TextView) rootView.findViewById(R.id.qrcode_content);

        qrcode_enter_container = (LinearLayout) rootView.findViewById(R.id.qrcode_enter_container);
        qrcode_enter_text = (TextView) rootView.findViewById(R.id.qrcode_enter_text);
        qrcode_enter_pic = (ImageView) rootView.findViewById(R.id.qrcode_enter_pic);
        qrcode_enter_code_editText = (EditText) rootView.findViewById(R.id.qrcode_enter_code_editText);


        successPicLl = (LinearLayout) rootView.findViewById(R.id.successPicLl);
        // The success panel is 1.2 times the screen width high; for width 1000 that is 1200 px
        // with 25 px side margins.
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width + (width / 5));
        ll_params.setMargins(width / 40, 20, width / 40, 15);
        successPicLl.setLayoutParams(ll_params);
        successPicLl.setVisibility(View.GONE);

        successText = (TextView) rootView.findViewById(R.id.successText);
        successText.setGravity(Gravity.CENTER);
        MainActivity.fixTextSize(successText, 20);

        qrcodeScrollView = (ScrollView) rootView.findViewById(R.id.qrcodeScrollView);

        // Called last because it needs the scroll view, entry block and text views bound above.
        showQRCodeInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the join button is handled; the keyboard is hidden only when the typed code
        // matches.
        switch (v.getId()) {
            case R.id.joinActive:

                if (checkVerifyCode(verifyCode)) {
                    Log.i(TAG, "VerifyCode OK");
                    if (isNeedGps) {
                        startJoinActivity();
                    } else {
                        showLoadingDialog();
                        // Without GPS the request goes out at once with empty latitude and
                        // longitude.
                        sendRequest("", "", activity_id, round_id);
                    }

                    Member_Login.hideKeyboard(v);
                }
                break;
        }
    }

    /**
     * Static so the countdown callbacks can call it. A Status of the string "true" is success, and
     * the Error field is then shown as the success message. The share link is ShareUrl when
     * present, else the share page URL with "&activityid=" appended. A JSON parse failure is
     * stored as an error report with the raw response, and the loading dialog is dismissed in
     * every case.
     */
    private static void sendRequest(final String lat, final String lon, final String activity_id, final String round_id) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.activity_register)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (new JSONObject(response).getString("Status").equals("true")) {//報名成功
                                showSuccessPic(new JSONObject(response).getString("Error"));
                                if (!new JSONObject(response).isNull("ShareUrl")) {
                                    shareWithFb(new JSONObject(response).getString("ShareUrl"));
                                } else {
                                    shareWithFb(ServerUtils.getInstance().genActivityPathURL(Setting.activity.getString(R.string.member_activity_share_url)) + "&activityid=" + activity_id);
                                }

                            } else {
                                String error = new JSONObject(response).getString("Error");
                                DialogUtils.showNoActionAlert(Setting.activity, error);
                            }

                        } catch (JSONException e) {
                            ServiceFactory.getDbService()
                                    .insertErrorReport(api_code16, TAG, "sendRequest",
                                            1, e.toString(), -1, response);
                        } finally {
                            dismissLoadingDialog();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoadingDialog();
                        // -1 marks a failure that has no HTTP response, such as a timeout.
                        int statusCode = (error.networkResponse == null) ? (-1) : error.networkResponse.statusCode;
                        MainActivity.checkTimeout(error, api_code16, TAG, "sendRequest", 0, error.toString(), statusCode, "");
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>(1);
                // The session cookie from Setting.tempCookie goes with each attempt.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // lat and lon are empty strings when GPS is skipped or no fix arrived in time.
                Map<String, String> params = new HashMap<>();
                String identifier = MainActivity.getReturnId();
                params.put("identifier", identifier);
                params.put("activity_id", activity_id);
                params.put("roundserno", round_id);
                params.put("lat", lat);
                params.put("lon", lon);

                data = params.toString();
                return params;
            }
        };
        // Allows one retry; with backoff 1 the retry waits up to twice ServerUtils.timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(stringRequest);//初始化完成後放入伫列

    }

    /**
     * Starts the ZXing scanner from Setting.activity, in a locked orientation, with no beep,
     * camera 0, all barcode formats and the scanned image kept; the scan result is delivered to
     * that activity, not to this fragment.
     */
    public static void goQRcode() {
        IntentIntegrator integrator = new IntentIntegrator(Setting.activity);
        integrator.setOrientationLocked(true);
        integrator.setBeepEnabled(false);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("");
        integrator.setCameraId(0);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }


    /**
     * Sizes scale with screen width; for width 1080 the icon is 72 px wide, the input 135 px high
     * and the button 180 px high.
     */
    private void setPosition() {

        MainActivity.fixTextSize(qrcode_date, 20);
        MainActivity.fixTextSize(qrcode_tittle, 20);
        MainActivity.fixTextSize(qrcode_content, 20);

        MainActivity.fixTextSize(qrcode_enter_text, 20);
        MainActivity.fixEditTextSize(qrcode_enter_code_editText, 20);

        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(width / 15, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        qrcode_enter_pic.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        qrcode_enter_text.setLayoutParams(params);
        qrcode_enter_text.setText(Setting.activity.getString(R.string.activity_enterCode_text));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 8);
        qrcode_enter_code_editText.setLayoutParams(params);
        clickHideKeyBoard(qrcode_enter_code_editText);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 6);
        params.setMargins(0, 60, 0, 60);
        joinActive.setLayoutParams(params);
    }


    /**
     * Reuses the existing dialog if there is one, so repeated calls show a single dialog.
     */
    public static void showLoadingDialog() {
        if (pdialog == null) {
            pdialog = DialogUtils.createProgressDialog(
                    Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pdialog.show();
        } else {
            pdialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog, so it is harmless when nothing is loading.
     */
    private static void dismissLoadingDialog() {
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }
    }

    /**
     * Hides the keyboard when the code field loses focus.
     */
    private void clickHideKeyBoard(EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Member_Login.hideKeyboard(v);
                }
            }
        });
    }

    /**
     * Its OK button also dismisses the loading dialog, which closes a spinner left open on failure
     * paths. Text sizes are set after show() because the message and button views exist only once
     * the dialog is shown.
     */
    private void alertDialog(String title, String msg) {
        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setTitle(title);
        ad.setMessage(msg);
        ad.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismissLoadingDialog();
            }
        });

        AlertDialog alertDialog = ad.create();
        alertDialog.show();
        android.view.WindowManager.LayoutParams param = alertDialog.getWindow().getAttributes();

        TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        Button btn1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn1, 20);
    }

    /**
     * Compares case-insensitively, so "AbC" typed matches "abc". With an empty expected code the
     * entry block is hidden and an empty field matches it; a mismatch shows an alert and returns
     * false.
     */
    private Boolean checkVerifyCode(String verifyCode) {

        Boolean result = false;
        String enterCode = qrcode_enter_code_editText.getText().toString().toLowerCase();

        if (verifyCode.toLowerCase().equals(enterCode)) {
            result = true;
        } else {
            alertDialog("", "認證碼不符");
        }
        return result;
    }

    /**
     * Swaps the details scroll view for the success panel; if the panel is already shown only its
     * text changes.
     */
    private static void showSuccessPic(String data) {
        if (successPicLl.isShown()) {
            successText.setText(data);
        } else {
            successPicLl.setVisibility(View.VISIBLE);
            qrcodeScrollView.setVisibility(View.GONE);
            successText.setText(data);
        }
    }

    /**
     * Maps array positions to fields: 0 activity id, 1 round id, 2 title, 3 location, 4
     * verification code, 5 date, 6 sharing flag, 7 GPS flag.
     */
    private void showQRCodeInfo() {
        if (temp != null && temp.length == 8) {
            qrcodeScrollView.setVisibility(View.VISIBLE);
            for (int i = 0; i < temp.length; i++) {
                switch (i) {
                    case 0:
                        activity_id = temp[i];
                        break;

                    case 1:
                        round_id = temp[i];
                        break;

                    case 2:
                        qrcode_tittle.setText(temp[i]);
                        break;
                    case 3:
                        activity_position = temp[i];
                        if (!activity_position.isEmpty() || activity_position == null) {
                            // The location line is written only when the value is not empty.
                            qrcode_content.setText("活動地點： " + temp[i] + "\n\n");
                        }
                        break;
                    case 4:
                        verifyCode = temp[i];//認證碼
                        hideEnterCodeBlock(verifyCode);
                        break;
                    case 5:
                        qrcode_date.setText(temp[i]);//日期+時間
                        break;
                    case 6:
                        // Only the exact string "Y" turns the flag on; "y" or "" turn it off.
                        if (temp[i].equals("Y")) {
                            isNeedFbSharing = true;
                        } else {
                            isNeedFbSharing = false;
                        }
                        break;

                    case 7:

                        if (temp[i].equals("Y")) {
                            isNeedGps = true;
                        } else {
                            isNeedGps = false;
                        }
                        break;
                }
            }
        } else {
            // A missing or wrongly sized array hides the details; the static ids, code and flags
            // keep whatever values they held.
            qrcodeScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * A missing bundle or key throws inside the try and is only logged, leaving temp null; an
     * empty array is ignored too.
     */
    private void saveQrcodeJson() {
        Bundle bundle = getArguments();
        try {
            Log.d(TAG, "saveQrcodeJson");
            String[] keys = bundle.getStringArray("activityInfo");
            if (keys != null && keys.length > 0) {
                temp = bundle.getStringArray("activityInfo");
            }

        } catch (Exception e) {
            Log.i(TAG, "傳遞資料錯誤: " + e.toString());
        }
    }


    /**
     * With no verification code the entry field and its container are hidden.
     */
    private void hideEnterCodeBlock(String verifyCode) {
        if (verifyCode.isEmpty()) {
            qrcode_enter_container.setVisibility(View.GONE);
            qrcode_enter_code_editText.setVisibility(View.GONE);
        }
    }


    //*********************判斷是否需要GPS********************************//

    private void startJoinActivity() {
        // Needs fine location permission and GPS on. Without permission it only requests it with
        // code 777 and sends nothing; with GPS off it asks the user to open location settings.
        Log.i(TAG, "startJoinActivity");
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(Setting.Context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //沒有位置權限
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 777);
        } else {
            //有位置權限
            Log.i(TAG, "有位置權限");
            if (MainActivity.isOpenGps(mLocationManager)) {
                initGoogleApiClient();
                // The client is started before the countdown so its last known location can fill
                // the coordinates for an early tick.
                checkCoordinate();
            } else {
                openLocationAlert("", "無開啟GPS服務，若要進行活動，請開啟定位。");
            }
        }
    }


    /**
     * Clears the old coordinates, then runs a 15 s countdown ticking every second. The first tick
     * that sees both coordinates sends them once; for example a fix at 4 s is sent at the next
     * tick, about 5 s. If none arrives, onFinish sends empty coordinates.
     */
    public void checkCoordinate() {
        isSend = false;
        latitude = "";
        longitude = "";

        countDownTimer = new CountDownTimer(1000 * 15, 1000) {

            public void onTick(long millisUntilFinished) {
                if (!latitude.isEmpty() && !longitude.isEmpty() && !isSend) {
                    isSend = true;
                    sendRequest(latitude, longitude, activity_id, round_id);
                }

            }

            @Override
            public void onFinish() {
                if (!isSend) {
                    isSend = true;
                    sendRequest("", "", activity_id, round_id);
                } else {
                    // Reached when a request already went out; this dismisses the loading dialog
                    // in case it is still showing.
                    dismissLoadingDialog();
                }
            }
        }.start();


    }

    /**
     * Returns true only when fine location permission is granted and GPS is on.
     */
    private boolean checkPermission() {

        if (ActivityCompat.checkSelfPermission(Setting.Context, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            if (MainActivity.isOpenGps(mLocationManager)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The dialog cannot be cancelled; OK opens the system location settings with request code 777,
     * while refusing just closes it without sending any request.
     */
    public static void openLocationAlert(String title, String massage) {
        AlertDialog.Builder ad = new AlertDialog.Builder(Setting.activity);
        ad.setTitle(title);
        ad.setMessage(massage);
        ad.setCancelable(false);
        ad.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Setting.activity.startActivityForResult(settingsIntent, 777);

            }
        });
        ad.setNegativeButton("拒絕", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = ad.create();
        alertDialog.show();
        android.view.WindowManager.LayoutParams param = alertDialog.getWindow().getAttributes();

        TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(message, 20);
        Button btn1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn1, 20);
        Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(btn2, 20);
    }

    private static void shareWithFb(String url) {
        if (isNeedFbSharing) {
            // A thread runs only once, so a new one is made unless the current one has never been
            // started.
            if (sleepThread == null || sleepThread.getState() != Thread.State.NEW) {
                sleepThread = new SleepThread(url);
            }
            sleepThread.start();
        }
    }

    /**
     * Waits 5 s, then opens the Facebook share dialog for the link on Setting.activity. An
     * interrupt during the wait throws, is printed, and no dialog opens; onDestroyView relies on
     * this to cancel it.
     */
    private static class SleepThread extends Thread {

        private String shareLink;

        public SleepThread(String url) {
            shareLink = url;
        }

        public void run() {
            try {
                sleep(5000);
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(shareLink))
                        .build();

                ShareDialog mShareDialog = new ShareDialog(Setting.activity);
                mShareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates, the countdown, the loading dialog and any pending share, so
        // nothing later reaches a destroyed view.
        stopAllGpsActivity();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissLoadingDialog();
        pdialog = null;
        if (sleepThread != null && !sleepThread.isInterrupted()) {
            sleepThread.interrupt();
            sleepThread = null;
        }


    }

    /**
     * Updates are removed only while the client is connected; then the client is disconnected and
     * it, the last location and the request are cleared.
     */
    private void stopAllGpsActivity() {
        if (mGoogleApiClient != null) {
            Log.d(TAG, "停止Gps");
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
            mLastLocation = null;
            mLocationRequest = null;
        }
    }

    //*********************判斷是否需要GPS********************************//

    //All Gps mathod

    public void initGoogleApiClient() {
        // Shows the loading dialog and connects asynchronously. The location request is built
        // after connect() but before onConnected can run, because the connection callbacks come
        // later on the main thread. It asks for high accuracy every 9 s.
        showLoadingDialog();
        mGoogleApiClient = new GoogleApiClient.Builder(Setting.Context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();

        mGoogleApiClient.connect();

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(9000);
        mLocationRequest.setFastestInterval(9000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "onConnected");
        checkPermission();
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null) {
            latitude = String.valueOf(mLastLocation.getLatitude());
            longitude = String.valueOf(mLastLocation.getLongitude());
            Log.d(TAG, "onConnected 1: " + latitude + " , " + longitude);
        } else {
            Log.d(TAG, "onConnected 2: " + latitude + " , " + longitude);
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended");
        // Reconnects at once after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Tries Google Play services' resolution with request code 1000, then shows an alert whose
        // OK dismisses the loading dialog; the countdown still running sends empty coordinates
        // after 15 s.
        Log.i(TAG, "onConnectionFailed:" + connectionResult.getErrorCode());

        try {
            connectionResult.startResolutionForResult(Setting.activity, 1000);

        } catch (IntentSender.SendIntentException e) {
            // Log the error
            e.printStackTrace();
        }
        alertDialog("", "GPS連接失敗，請檢查GPS設定");
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each non-null fix overwrites the static coordinates that the countdown polls.
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            Log.i(TAG, "Update,Latitude:" + latitude);
            Log.i(TAG, "Update,Longitude:" + longitude);
        }
    }
    //All Gps mathod end
}
