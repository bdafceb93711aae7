/*
 * Builds and submits a citizen petition form. onCreateView inflates the layout, wires the fields
 * and fills in account data when the user is logged in, and onResume reapplies the place and area
 * values held in the shared Setting class. Pressing send runs uploadPetition, which validates the
 * fields and, for logged-out users, checks the captcha with the server through checkVarify.
 * secondUpload then decides whether the photos need shrinking and hands the file streams to
 * HttpFileUpload. Photos enter view_list from the album or the camera through activity-result
 * launchers, and an optional GPS lookup fills the place through Geocoder. Form state lives in
 * static Setting fields, which onDestroy clears, and the static isClick flag blocks a second
 * submission.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.adapter.AreaAdapter;
import tw.gov.evneZo.android.adapter.PetitionPhotoAdapter;
import tw.gov.evneZo.android.cardtype.cardtype_adapter;
import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.customview.NewGridView;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * The fragment implements the click, focus and location callback interfaces itself. That is why
 * `this` is the listener handed to the form views, to GoogleApiClient and to FusedLocationApi. The
 * lifetime of those registrations is tied to this object until stopAllGpsActivity removes the
 * location ones.
 */
public class PetitionF extends Fragment implements
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnFocusChangeListener {
    private final static String TAG = "PetitionF ";
    private final int api_code21 = 21;//送出陳情案用的 api_code
    private View rootView;//陳情書的 rootView
    /**
     * Static so that the static setImage can load the captcha into it. It holds whichever view
     * init found last, so it always points at the most recently created form.
     */
    private static ImageView petition_code_pic;//驗證碼圖片
    private static TextView place_TextView;
    private TextView area_TextView, type_status_TextView, petition_describe_TextView, area_column, photo_tv, code_text;
    private TextView type_status_column, petition_describe_column, viewRemind, editRemind;
    private TextView place_column;
    private LinearLayout biglayer;
    /**
     * Relative captcha image path returned by getVerifyImage.jsp. setImage also copies it into
     * Setting.codeImgUrl, and that copy is what later loads and refreshes read.
     */
    static String VerifyImageURL = "";//VerifyImageURL web傳回的網址
    private EditText petition_code_column;
    private PetitionThread petitionThread;
    private PetitionHandler petitionHandler;
    private RelativeLayout goback; //回退鈕
    public static View view;
    private View coverFooter;
    private ImageView iconInfo, takePic, albumPic, sendPetition;
    private Fragment PetitionPlaceF, PetitionSituationF, PetitionContentF;
    private Activity activity;
    private ContentResolver contentResolver;
    private DisplayMetrics mPhone;
    private RelativeLayout container1;
    private TextView idInfo;
    private int width;
    /**
     * Set by setUri to a timestamped .jpg path at the external storage root. orgUri points at the
     * same file.
     */
    private String filePath = "";

    /**
     * 以下def try gps
     */
    //定位用的三個物件
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;
    //經度緯度
    private String latitude, longitude;
    //dialog
    private Dialog pDialog;
    /**
     * Set true by every failed check in uploadPetition and by getGpsAddress when GPS is off. Only
     * the OK button in alertDialog sets it back to false.
     */
    private boolean isShownAlert = false;//是否有跳提示窗
    /**
     * Static guard against double submission. uploadPetition proceeds only while it is false and
     * sets it to true. Each failure path sets it back to false so the user can press send again: a
     * rejected captcha, a network or parse error, an upload exception, or cancelling the size
     * prompt.
     */
    public static boolean isClick;//是否已按送出案件按鈕，多按防呆
    /**
     * Set true by getGpsAddress. It is never reset anywhere in this class.
     */
    public static boolean isGPSType;//是否使用GPS定位
    private LocationManager mLocationManager;

    //與user info欄位相關
    private RelativeLayout infoBigColumnContainer, infoColumnContainer;
    private TextView userName_column, userGender_column, userEmail_column, userSub_column, userHomeTel_column, userGender_TextView;
    private EditText userName_EditText, userEmail_EditText, userSub_EditText, userHomeTel_EditText;


    /**
     * Created in onCreateView with the petition endpoint and api_code21. Both the no-photo branch
     * of secondUpload and finalUploadData send through it.
     */
    private HttpFileUpload hfu;//要做上傳檔案用的物件
    /**
     * Total bytes behind the streams in filelist, passed to uploadPetition. Most photo paths reset
     * it to 0 before summing. The Yes branch of checkReSizeAlert adds to the 0 that secondUpload
     * set just before showing that dialog.
     */
    long  mTotalSize;

    private NewGridView mGridView;//展開g02
    private PetitionPhotoAdapter adapter;//展開g02
    private String replacePlace;
    private String replacePetition;
    private ArrayList<String> genderTypeArray;//使用者性別選項 arrayList
    private cardtype_adapter genderType_adapter;//使用者性別選項 Adapter
    /**
     * Each upload path replaces this with a new list before adding streams, so streams from an
     * earlier attempt are not reused.
     */
    private ArrayList<FileInputStream> filelist = new ArrayList<>();//點選要上傳的檔案流
    /**
     * Numeric suffix for the cache file names in reSizeFile, so each resized copy gets its own
     * file. addFileList increments it too, so the numbers can skip values.
     */
    private int cacheFileCount = 0;//Cache file 計數器

    //驗證碼相關
    String verifyCode = "";

    /**
     * Set by setUserLoginInfo when the account carries enough data. uploadPetition then takes
     * email and phone from the account instead of from the masked text shown in the fields.
     */
    private boolean isUserHaveInfo = false;//是否有登入且個人資料有存在

    /**
     * Loads the captcha picture. When Setting.codeImgUrl is empty it POSTs getVerifyImage.jsp,
     * stores the returned VerifyToken in Setting.verifyToken and the image path in
     * Setting.codeImgUrl, then fetches the image into petition_code_pic at 80x30. Otherwise it
     * only reloads the cached path. Clearing Setting.codeImgUrl first, as onClick and a rejected
     * checkVarify do, forces a new token and a new image.
     */
    public static void setImage() {
        if (Setting.codeImgUrl.equals("")){

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    ServerUtils.getInstance().genEventsPathURL("app/petition/getVerifyImage.jsp"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, response);
                            // If the response does not parse, this stays empty and is still
                            // written to Setting.verifyToken below. A malformed reply therefore
                            // wipes any earlier token.
                            String verifyToken = "";
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                verifyToken = jsonObject.optString("VerifyToken");
                                VerifyImageURL = jsonObject.optString("VerifyImageURL");
                                Setting.codeImgUrl = VerifyImageURL;
                                Member_Login.VolleyOtherImageRequest(ServerUtils.getInstance().genEventsPathURL(VerifyImageURL), petition_code_pic, null, 80, 30, "downLoadImg"); //抓驗證碼
                            } catch (Exception ex) {
                                Log.d(TAG, "1111" + ex.toString());
                            }

                            Setting.verifyToken = verifyToken;
                            Log.d(TAG, "verifyToken1 received");
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Uses -1 when Volley received no HTTP response at all, such as on a timeout
                    // or with no connection. Otherwise it uses the server's status code.
                    int errorCode;
                    if (error.networkResponse == null) {
                        errorCode = -1;
                    } else {
                        errorCode = error.networkResponse.statusCode;
                    }
                    // The failure is only written to the local error report table with code 333.
                    // No dialog is shown, and the captcha picture is left as it was.
                    ServiceFactory.getDbService().insertErrorReport(333,
                            TAG, "sendAppEventLog",
                            0, error.toString(),
                            errorCode, "");

                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>(1);
                    params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                    return params;
                }
            };

            // Timeout comes from ServerUtils.timeout, with one retry. With a backoff multiplier of
            // 1.0, Volley doubles the timeout for that retry, so a 10 s timeout becomes 20 s on
            // the second try.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
            // Requests go on the queue shared through MainActivity. Volley delivers the listener
            // callbacks on the main thread, which is why the callbacks above can update views
            // directly.
            MainActivity.queue.add(stringRequest);

        }else {
            //已下載圖片了
            Member_Login.VolleyOtherImageRequest(ServerUtils.getInstance().genEventsPathURL(Setting.codeImgUrl), petition_code_pic, null, 80, 30, "downLoadImg"); //抓驗證碼
        }



    }

    /**
     * Empty public constructor, which the fragment framework needs to re-create the fragment.
     */
    public PetitionF() {
    }

    /**
     * Backing list of PetitionPhotoAdapter. Each entry maps "path" (a URI string), "date" and
     * "time". addFileList never lets it grow beyond 10 entries.
     */
    private ArrayList<HashMap<String, String>> view_list = new ArrayList<>();//展開g02

    /**
     * Shows the shared progress dialog on message 3, creating it once and reusing it afterwards,
     * and dismisses it on message 4. Other message codes fall through the switch without effect.
     */
    private class PetitionHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 3:
                    if (pDialog == null) {
                        pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.send_loading_msg));
                        pDialog.show();
                    } else {
                        pDialog.show();
                    }
                    break;

                case 4:
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    break;

            }
        }
    }

    /**
     * run() posts message 1 to petitionHandler. onCreateView invokes run() directly, so the post
     * happens on the UI thread.
     */
    private class PetitionThread extends Thread {
        public void run() {
            petitionHandler.sendEmptyMessage(1);
        }

    }

    /**
     * The order of calls matters. init finds the views and sets activity, which setPosition uses
     * for resources. setUserColumn builds the gender and area lists that the dialogs,
     * setPetitionData and getAddress read. setPosition lays out the form and, through
     * setUserColumnPosition, fills in the account data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_petition, container, false);
        // The upload helper is bound to the petition endpoint from resources plus api_code21
        // before any field is shown.
        hfu = new HttpFileUpload(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.petition_url)), api_code21);
        init();
        setUserColumn();
        setPosition();
        petitionHandler = new PetitionF.PetitionHandler();
        petitionThread = new PetitionF.PetitionThread();
        petitionThread.run();
        return rootView;
    }

    /**
     * Looks up every form view and attaches this fragment as their click listener. It restores the
     * type and content text left in Setting, reads the screen metrics into mPhone, builds the
     * photo grid and starts loading the captcha.
     */
    private void init() {

        if (Setting.activity == null) {
            activity = Setting.activity;
        } else {
            activity = Setting.activity;
        }
        // Cached for the MediaStore inserts and bitmap reads done by the camera, resize and upload
        // code.
        contentResolver = getContext().getContentResolver();

        width = MainActivity.width;
        place_column     = (TextView) rootView.findViewById(R.id.place_column);
        place_TextView   = (TextView) rootView.findViewById(R.id.place_TextView);
        photo_tv         = (TextView) rootView.findViewById(R.id.photo_tv);
        area_column      = (TextView) rootView.findViewById(R.id.area_column);
        area_TextView    = (TextView) rootView.findViewById(R.id.area_TextView);
        type_status_column       = (TextView) rootView.findViewById(R.id.type_status_column);
        type_status_TextView     = (TextView) rootView.findViewById(R.id.type_status_TextView);
        petition_describe_column = (TextView) rootView.findViewById(R.id.petition_describe_column);
        petition_describe_TextView = (TextView) rootView.findViewById(R.id.petition_describe_TextView);
        view = (View) rootView.findViewById(R.id.blank);
        biglayer = (LinearLayout) rootView.findViewById(R.id.img1);
        petition_code_pic    = (ImageView) rootView.findViewById(R.id.petition_code_pic);
        petition_code_column = (EditText) rootView.findViewById(R.id.petition_code_column);
        code_text    = (TextView) rootView.findViewById(R.id.code_text);
        takePic      = (ImageView) rootView.findViewById(R.id.takePic);
        albumPic     = (ImageView) rootView.findViewById(R.id.albumPic);
        sendPetition = (ImageView) rootView.findViewById(R.id.sendPetition);
        infoBigColumnContainer = (RelativeLayout) rootView.findViewById(R.id.infoBigColumnContainer);
        infoColumnContainer    = (RelativeLayout) rootView.findViewById(R.id.infoColumnContainer);
        userName_column      = (TextView) rootView.findViewById(R.id.userName_column);
        userName_EditText    = (EditText) rootView.findViewById(R.id.userName_EditText);
        userGender_column    = (TextView) rootView.findViewById(R.id.userGender_column);
        userGender_TextView  = (TextView) rootView.findViewById(R.id.userGender_TextView);
        userEmail_column     = (TextView) rootView.findViewById(R.id.userEmail_column);
        userEmail_EditText   = (EditText) rootView.findViewById(R.id.userEmail_EditText);
        userSub_column       = (TextView) rootView.findViewById(R.id.userSub_column);
        userSub_EditText     = (EditText) rootView.findViewById(R.id.userSub_EditText);
        userHomeTel_column = (TextView) rootView.findViewById(R.id.userHomeTel_column);
        editRemind         = (TextView) rootView.findViewById(R.id.editRemind);
        viewRemind         = (TextView) rootView.findViewById(R.id.viewRemind);
        idInfo             = (TextView) rootView.findViewById(R.id.idinfo);
        userHomeTel_EditText = (EditText) rootView.findViewById(R.id.userHomeTel_EditText);
        mPhone = new DisplayMetrics();
        place_TextView.setOnClickListener(this);
        type_status_TextView.setOnClickListener(this);
        petition_describe_TextView.setOnClickListener(this);
        userGender_TextView.setOnClickListener(this);
        area_TextView.setOnClickListener(this);
        petition_code_pic.setOnClickListener(this);
        // PETITION_TYPE is null-checked here, but PETITION_CONTENT_Pascal is compared directly.
        // Setting must therefore already hold a non-null string for the content.
        if (Setting.PETITION_TYPE != null && !Setting.PETITION_TYPE.equals("")) {
            type_status_TextView.setText(Setting.PETITION_TYPE);
        }
        if (!Setting.PETITION_CONTENT_Pascal.equals("")) {
            petition_describe_TextView.setText(Setting.PETITION_CONTENT_Pascal);
        }
        Setting.activity.getWindowManager().getDefaultDisplay().getMetrics(mPhone);
        setGridView();
        // Needs petition_code_pic, found above, so the captcha image has a view to load into.
        setImage();

        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        // The back button simply forwards to the activity's back handling, which decides where the
        // user lands.
        goback.setOnClickListener(view -> Setting.activity.onBackPressed());
        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);


        // Opens the second entry of the info_urls array, resolved against the events server, in
        // whatever app handles ACTION_VIEW for that link.
        iconInfo.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[1])));
            Setting.activity.startActivity(intent);
        });
    }

    /**
     * Resets the three temporary photo bitmaps and the date and time labels back to the
     * placeholder text. It also clears the petition content. It is called from onDestroy.
     */
    private void cleanTemp() {
        Setting.bitmap1_TEMP = null;
        Setting.bitmap2_TEMP = null;
        Setting.bitmap3_TEMP = null;

        Setting.picDate1_TEMP = "請輸入日期";
        Setting.picDate2_TEMP = "請輸入日期";
        Setting.picDate3_TEMP = "請輸入日期";
        Setting.picTime1_TEMP = "";
        Setting.picTime2_TEMP = "";
        Setting.picTime3_TEMP = "";

        Setting.PETITION_CONTENT_Pascal = "";
    }

    /**
     * Because the form data lives in static Setting fields, it is cleared here so the next
     * petition starts empty. GPS updates are stopped as well, so location callbacks stop arriving
     * at this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Setting.PETITION_DESCRIBE = "";
        Setting.PETITION_TYPE = "";
        Setting.PETITION_CONTENT_Pascal = "";
        Setting.PETITION_PLACE = "";

        Setting.userName = "";
        Setting.userEmail = "";
        Setting.userGender = "";
        Setting.userHomeTel = "";
        Setting.userArea = "";

        Setting.verifyCode = "";
        Setting.verifyToken = "";
        cleanTemp();
        stopAllGpsActivity();
    }

    /**
     * Non-cancelable maintenance message. Pressing OK also sends message 4, so any progress dialog
     * shown through petitionHandler is dismissed along with it.
     */
    public void errorDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        adb.setTitle("很抱歉，系統維護中，請稍後再試");
        adb.setCancelable(false);
        adb.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                petitionHandler.sendEmptyMessage(4);
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
        ad.getWindow().getAttributes();
        TextView mTextView = (TextView) ad.findViewById(android.R.id.message);
        // Every dialog in this class applies MainActivity's size-20 text helpers to its message
        // and buttons after show(), since the views exist only once the dialog is shown.
        MainActivity.fixTextSize(mTextView, 20);
        MainActivity.fixButtonTextSize(ad.getButton(AlertDialog.BUTTON_POSITIVE),20);
    }

    /**
     * Shows the collected validation or GPS message with a single OK button. The message is set
     * only when non-empty. OK resets isShownAlert, so the next send starts with a fresh check.
     */
    private void alertDialog(String msgTitle, String msgContent) {
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        if (!msgContent.equals("")) {
            adb.setMessage(msgContent);
        }
        adb.setCancelable(false);
        adb.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                isShownAlert = false;
                dialog.dismiss();
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
        ad.getWindow().getAttributes();
        TextView mTextView = (TextView) ad.findViewById(android.R.id.message);
        MainActivity.fixTextSize(mTextView, 20);
        MainActivity.fixButtonTextSize(ad.getButton(AlertDialog.BUTTON_POSITIVE),20);
    }

    /**
     * Asks Member_Login.VolleyOtherImageRequest to fetch the configured background image and apply
     * it to rootView, sized to the screen width and height, in "setBg" mode.
     */
    private void setBackground() {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(),
                null,
                rootView,
                width,
                MainActivity.height,
                "setBg");
    }

    /**
     * 上傳陳情書內容
     */
    private void uploadPetition() {
        // Every form field is first copied into the shared Setting fields, trimmed, so the upload
        // code and other screens read the same values.
        Setting.userName = userName_EditText.getText().toString().trim();
        Setting.userGender = userGender_TextView.getText().toString().trim();
        Setting.userArea = area_TextView.getText().toString().trim();
        Setting.PETITION_CONTENT_Pascal = petition_describe_TextView.getText().toString().trim();
        Setting.PETITION_PLACE = place_TextView.getText().toString().trim();
        Setting.PETITION_TYPE = type_status_TextView.getText().toString().trim();
        Setting.PETITION_SUB = userSub_EditText.getText().toString().trim();
        Setting.verifyCode = petition_code_column.getText().toString().trim();
        //已登入且個人資料齊全時，使用帳號中的信箱及電話
        if (isUserHaveInfo) {
            // For a logged-in user with full data, the email and phone fields show masked text, so
            // the real values come from the account. A mobile number is preferred over a home
            // phone.
            Setting.userEmail = JsonDataItem.getInstance().getUserEmail();
            if (!JsonDataItem.getInstance().getUserPhoneNumber().isEmpty()) {
                Setting.userHomeTel = JsonDataItem.getInstance().getUserPhoneNumber();
            } else if (!JsonDataItem.getInstance().getUserHomeTel().isEmpty()) {
                Setting.userHomeTel = JsonDataItem.getInstance().getUserHomeTel();
            }
        } else {
            // Otherwise a disabled field also means it shows masked account data, so the account
            // value is used. An enabled field is read exactly as the user typed it.
            Setting.userEmail = userEmail_EditText.isEnabled() ? userEmail_EditText.getText().toString() : JsonDataItem.getInstance().getUserEmail();
            Setting.userHomeTel = userHomeTel_EditText.isEnabled() ? userHomeTel_EditText.getText().toString()
                    : (!JsonDataItem.getInstance().getUserPhoneNumber().isEmpty() ? JsonDataItem.getInstance().getUserPhoneNumber() : JsonDataItem.getInstance().getUserHomeTel());
        }
        Log.i(TAG, " Setting.userName: " + Setting.userName);
        Log.i(TAG, " Setting.userGender: " + Setting.userGender);
        Log.i(TAG, " Setting.userEmail: " + Setting.userEmail);
        Log.i(TAG, " Setting.userHomeTel: " + Setting.userHomeTel);
        Log.i(TAG, " Setting.userArea: " + Setting.userArea);
        Log.i(TAG, " Setting.PETITION_CONTENT_Pascal: " + Setting.PETITION_CONTENT_Pascal);
        Log.i(TAG, " Setting.PETITION_PLACE: " + Setting.PETITION_PLACE);
        Log.i(TAG, " Setting.PETITION_TYPE: " + Setting.PETITION_TYPE);
        Log.i(TAG, " Setting.PETITION_SUB: " + Setting.PETITION_SUB);
        Log.i(TAG, "token set: " + !Setting.verifyToken.isEmpty());
        Log.i(TAG, "code : " + Setting.verifyCode);

        // Each failed check appends one line to errorMsg, so all the problems appear together in
        // one dialog.
        String errorMsg = "";
        if (Setting.userName.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "姓名不可為空。\n";
        }
        if (Setting.userGender.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "性別不可為空。\n";
        }
        if (Setting.userEmail.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "信箱不可為空。\n";
        } else if (!isValidEmailStringFormat(Setting.userEmail)) {
            isShownAlert = true;
            errorMsg = errorMsg + "信箱格式不正確。\n";
        }
        // The phone must be exactly 10 characters and start with 09. For example, 0912345678
        // passes, while 912345678 (9 characters) and 0212345678 fail. A home number taken from the
        // account goes through the same test.
        if (Setting.userHomeTel.isEmpty() || !Setting.userHomeTel.startsWith("09") || Setting.userHomeTel.length() != 10) {
            isShownAlert = true;
            errorMsg = errorMsg + "行動電話格式錯誤。\n";
        }
        Setting.PETITION_SUB.length();
        if (Setting.PETITION_PLACE.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "發生地點不可為空。\n";
        }
        if (Setting.userArea.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "發生地區不可為空。\n";
        }
        if (Setting.PETITION_TYPE.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "陳情分類不可為空。\n";
        }
        if (Setting.PETITION_CONTENT_Pascal.isEmpty()) {
            isShownAlert = true;
            errorMsg = errorMsg + "陳情內容不可為空。\n";
        }
        //未登入時需輸入驗證碼
        if (MainActivity.getReturnId() == null || MainActivity.getReturnId().equals("")) {
            // Only logged-out users, with no return id, must type the captcha. Logged-in users
            // skip both this check and checkVarify.
            verifyCode = petition_code_column.getText().toString();
            if (verifyCode.isEmpty()) {
                isShownAlert = true;
                errorMsg = errorMsg + "請輸入驗證碼。\n";
            }
        }
        Log.d(TAG, errorMsg);
        // isShownAlert, not the text in errorMsg, decides whether sending stops here with the
        // dialog.
        if (isShownAlert) {
            alertDialog("您有欄位未填寫", errorMsg);
        } else {
            Log.i(TAG, "OK 可以開始上傳");
            // isClick blocks a second tap while the captcha check or the upload is still running.
            // Logged-in users go straight to secondUpload.
            if (!isClick) {
                isClick = true;
                if (MainActivity.getReturnId() != null && !MainActivity.getReturnId().equals("")) {
                    secondUpload();
                } else {
                    checkVarify(verifyCode);
                }
            } else {
                Log.d(TAG, "重複按了");
            }
        }
    }

    /**
     * 檢查驗證碼，正確後才上傳陳情書
     */
    private boolean checkVarify(String verifyCode) {
        // POSTs the token from setImage and the typed code to checkVerifyImage.jsp. On status
        // "success" it continues with secondUpload. Otherwise it clears the cached image path,
        // loads a fresh captcha (and so a new token) and shows the server's result text. The
        // method always returns false, and the real outcome arrives only in the callbacks.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL("app/petition/checkVerifyImage.jsp"),
                response -> {
                    Log.d(TAG, response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.optString("status");
                        String result = jsonObject.optString("result");
                        if (status.equals("success")) {
                            secondUpload();
                        } else {
                            // Re-enables sending so the user can retry with the newly loaded code.
                            isClick = false;
                            Setting.codeImgUrl = "";
                            setImage();
                            DialogUtils.showNoActionAlert(Setting.activity, result);
                        }
                    } catch (Exception ex) {
                        // A reply that is not valid JSON also re-enables sending, but nothing is
                        // shown to the user.
                        isClick = false;
                        Log.d(TAG, "1111" + ex.toString());
                    }
                },
                error -> {
                    // On a network error, sending is re-enabled and the error goes to the local
                    // report table, using -1 when there was no HTTP response.
                    isClick = false;
                    ServiceFactory.getDbService().insertErrorReport(333,
                        TAG, "sendAppEventLog",
                        0, error.toString(),
                        error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                // The form body carries Setting.verifyToken, which only a successful setImage
                // fills. An empty token is sent as is.
                Map<String, String> params = new HashMap<>();
                params.put("verifyToken", Setting.verifyToken);
                params.put("verifyCode", verifyCode);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
        MainActivity.queue.add(stringRequest);
        return false;
    }

    /**
     * 功能：拍陳情書照片
     */
    public void openCamera() {
        // Runs only when PermissionUtil.saveFilePermission allows it. It inserts an empty
        // MediaStore image row and passes that row's URI and both launchers to
        // PermissionUtil.checkCameraPermission. If permission has to be asked first, the grant
        // callback inserts its own new row.
        if (PermissionUtil.saveFilePermission(getActivity())) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
            values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
            cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            PermissionUtil.checkCameraPermission(getActivity(), takeCameraResultLauncher, cameraPicUri, takePictureResultLauncher);
        }
    }

    private void setUri() {
        filePath = Environment.getExternalStorageDirectory().getPath() + "/Captured" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            orgUri = FileProvider.getUriForFile(Setting.activity, Setting.activity.getString(R.string.file_provider_id), new File(filePath));
        } else {
            orgUri = Uri.fromFile(new File(filePath));
        }
    }

    /**
     * 功能：開啟相簿
     */
    public void openAlbum() {
        // The permission check is left to PermissionUtil. The picked images come back through
        // selectResultLauncher.
        PermissionUtil.checkAlbumPermission(selectResultLauncher, true);
    }

    private void setButton(ImageView iv) {
        iv.setOnClickListener(this);
    }

    /**
     * 設定UI位置與畫面
     */
    private void setPosition() {
        // The user block is laid out first because container1 is placed BELOW idInfo, and idInfo
        // is positioned by setUserColumnPosition.
        setUserColumnPosition();

        //解決接近底部導覽列被遮住問題
        coverFooter = rootView.findViewById(R.id.coverFooter);
        RelativeLayout.LayoutParams lpCoverFooter = (RelativeLayout.LayoutParams) coverFooter.getLayoutParams();
        lpCoverFooter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The top margin is a tenth of the screen width, for example 108 px on a 1080 px screen.
        lpCoverFooter.setMargins(0, MainActivity.width / 10, 0, 0);
        coverFooter.setLayoutParams(lpCoverFooter);
        coverFooter.setAlpha(1);

        container1 = (RelativeLayout) rootView.findViewById(R.id.container1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // All rows use sizes derived from the width. On a 1080 px screen, the side margins are 54
        // (width/20), the row height is 108 (width/10), the field width is 1026 (width - width/20)
        // and the small gaps are 13 (width/80).
        lp.setMargins(width / 20, 0, width / 20, 0);
        lp.addRule(RelativeLayout.BELOW, idInfo.getId());
        container1.setLayoutParams(lp);

        RelativeLayout.LayoutParams typeLineLayoutParams = new RelativeLayout.LayoutParams(width / 20, width / 15);
        typeLineLayoutParams.setMargins(0, 0, width / 40, 0);
        typeLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout.LayoutParams place_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        place_columnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        place_column.setLayoutParams(place_columnLayoutParams);
        place_column.setTextColor(Color.BLACK);
        place_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams place_TextViewParams = new RelativeLayout.LayoutParams(width / 3, width / 10);
        place_TextViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        place_TextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams placeFrameLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        placeFrameLayoutParams.addRule(RelativeLayout.BELOW, container1.getId());
        placeFrameLayoutParams.setMargins(width / 20, 0, width / 20, width / 80);

        place_TextView.setLayoutParams(placeFrameLayoutParams);
        place_TextView.setGravity(Gravity.CENTER_VERTICAL);
        place_TextView.setTextColor(activity.getResources().getColor(R.color.petition_column_text_color));
        place_TextView.setPadding(20, 0, 0, 0);
        place_TextView.setEllipsize(TextUtils.TruncateAt.END);
        place_TextView.setSingleLine(true);
        place_TextView.setMaxEms(10);

        RelativeLayout.LayoutParams typeLineLayoutParams3 = new RelativeLayout.LayoutParams(width / 20, width / 15);
        typeLineLayoutParams3.addRule(RelativeLayout.BELOW, place_TextView.getId());
        typeLineLayoutParams3.setMargins(width / 20, 0, width / 40, 0);

        RelativeLayout.LayoutParams area_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        area_columnLayoutParams.setMargins(width / 20, 0, width / 20, width / 80);
        area_columnLayoutParams.addRule(RelativeLayout.BELOW, place_TextView.getId());
        area_column.setLayoutParams(area_columnLayoutParams);
        area_column.setTextColor(Color.BLACK);
        area_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams area_TextViewLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        area_TextViewLayoutParams.addRule(RelativeLayout.BELOW, area_column.getId());
        area_TextViewLayoutParams.setMargins(width / 20, width / 80, width / 20, width / 80);

        area_TextView.setLayoutParams(area_TextViewLayoutParams);
        area_TextView.setPadding(20, 0, 0, 0);
        area_TextView.setGravity(Gravity.CENTER_VERTICAL);
        area_TextView.setTextColor(activity.getResources().getColor(R.color.petition_column_text_color));

        // A pType of 2 shows area_inside, and any other value shows area_outside. areaDialog
        // writes both, so after a pick either branch shows the same area.
        if (Setting.pType == 2) {
            area_TextView.setText(Setting.area_inside);
        } else {
            area_TextView.setText(Setting.area_outside);
        }

        RelativeLayout.LayoutParams typeLineLayoutParams1 = new RelativeLayout.LayoutParams(width / 20, width / 15);
        typeLineLayoutParams1.addRule(RelativeLayout.BELOW, area_TextView.getId());
        typeLineLayoutParams1.setMargins(width / 20, 0, width / 40, 0);

        RelativeLayout.LayoutParams typeColumnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        typeColumnLayoutParams.addRule(RelativeLayout.BELOW, area_TextView.getId());
        typeColumnLayoutParams.setMargins(width / 20, 0, width / 20, width / 80);
        type_status_column.setLayoutParams(typeColumnLayoutParams);
        type_status_column.setTextColor(Color.BLACK);
        type_status_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams typeFrameLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        typeFrameLayoutParams.addRule(RelativeLayout.BELOW, type_status_column.getId());
        typeFrameLayoutParams.setMargins(width / 20, width / 80, width / 20, width / 80);
        type_status_TextView.setLayoutParams(typeFrameLayoutParams);
        type_status_TextView.setPadding(10, 0, 0, 0);
        type_status_TextView.setGravity(Gravity.CENTER_VERTICAL);
        type_status_TextView.setTextColor(activity.getResources().getColor(R.color.petition_column_text_color));
        type_status_TextView.setEllipsize(TextUtils.TruncateAt.END);
        type_status_TextView.setSingleLine(true);
        type_status_TextView.setMaxEms(10);

        RelativeLayout.LayoutParams typeLineLayoutParams2 = new RelativeLayout.LayoutParams(width / 20, width / 15);
        typeLineLayoutParams2.addRule(RelativeLayout.BELOW, type_status_TextView.getId());
        typeLineLayoutParams2.setMargins(width / 20, 0, width / 40, 0);


        RelativeLayout.LayoutParams petition_describe_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        petition_describe_columnLayoutParams.addRule(RelativeLayout.BELOW, type_status_TextView.getId());
        petition_describe_columnLayoutParams.setMargins(width / 20, 0, width / 20, width / 80);
        petition_describe_column.setLayoutParams(petition_describe_columnLayoutParams);
        petition_describe_column.setTextColor(Color.BLACK);
        petition_describe_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams petition_descrieb_TextViewLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        petition_descrieb_TextViewLayoutParams.addRule(RelativeLayout.BELOW, petition_describe_column.getId());
        petition_descrieb_TextViewLayoutParams.setMargins(width / 20, width / 80, width / 20, width / 80);

        petition_describe_TextView.setLayoutParams(petition_descrieb_TextViewLayoutParams);
        petition_describe_TextView.setGravity(Gravity.CENTER_VERTICAL);
        petition_describe_TextView.setPadding(10, 0, 0, 0);

        petition_describe_TextView.setTextColor(activity.getResources().getColor(R.color.petition_column_text_color));


        petition_describe_TextView.setEllipsize(TextUtils.TruncateAt.END);
        petition_describe_TextView.setSingleLine(true);
        petition_describe_TextView.setMaxEms(10);

        RelativeLayout.LayoutParams photo_tvParams = (RelativeLayout.LayoutParams) photo_tv.getLayoutParams();
        photo_tvParams.setMargins(width / 20, 0, width / 20, width / 40);
        photo_tvParams.addRule(RelativeLayout.BELOW, petition_describe_TextView.getId());
        photo_tv.setLayoutParams(photo_tvParams);
        photo_tv.setTextColor(Color.BLACK);
        photo_tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // The captcha picture, its input and their container are hidden for logged-in users. This
        // matches uploadPetition, which asks for the code only when the return id is empty.
        if (!MainActivity.getReturnId().equals("") && MainActivity.getReturnId() != null) {
            petition_code_pic.setVisibility(View.GONE);
            petition_code_column.setVisibility(View.GONE);
            biglayer.setVisibility(View.GONE);
        } else {
            petition_code_pic.setVisibility(View.VISIBLE);
            petition_code_column.setVisibility(View.VISIBLE);
            biglayer.setVisibility(View.VISIBLE);

        }
        setButton(takePic);
        setButton(albumPic);
        setButton(sendPetition);



        MainActivity.fixTextSize(petition_describe_TextView, 18);
        MainActivity.fixTextSize(photo_tv, 18);
        MainActivity.fixTextSize(petition_describe_column, 18);
        MainActivity.fixTextSize(place_column, 18);
        MainActivity.fixTextSize(place_TextView, 18);
        MainActivity.fixTextSize(area_column, 18);
        MainActivity.fixTextSize(area_TextView, 18);
        MainActivity.fixTextSize(type_status_column, 18);
        MainActivity.fixTextSize(type_status_TextView, 18);
        MainActivity.fixTextSize(code_text, 18);
    }

    /**
     * 提示開啟GPS定位服務
     */
    public static void openGpsAlertDialog() {
        // Static, so it needs only Setting.activity. OK opens the system location settings with
        // request code 888, the same code getGpsAddress uses for its permission request. Cancel
        // just closes the dialog.
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        adb.setTitle("");
        adb.setMessage("無開啟GPS服務，若要使用GPS定位，請開啟定位。");
        adb.setCancelable(false);
        adb.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent gpsintent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Setting.activity.startActivityForResult(gpsintent, 888);
            }
        });
        adb.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog error_dia = adb.create();
        error_dia.show();
        error_dia.getWindow().getAttributes();
        TextView textView = (TextView) error_dia.findViewById(android.R.id.message);
        MainActivity.fixTextSize(textView,20);
        MainActivity.fixButtonTextSize(error_dia.getButton(AlertDialog.BUTTON_POSITIVE),20);
        MainActivity.fixButtonTextSize(error_dia.getButton(AlertDialog.BUTTON_NEGATIVE),20);
    }


    /**
     * 設定使用者性別及區域選項
     */
    private void setUserColumn() {
        // Builds the three gender choices, whose text goes straight into the gender field and
        // Setting.userGender. It also builds the New Taipei area list from resources.
        // setPetitionData and getAddress match against this list, so it must exist before onResume
        // runs.
        genderTypeArray = new ArrayList<>();
        genderTypeArray.add("男");
        genderTypeArray.add("女");
        genderTypeArray.add("不填寫");
        genderType_adapter = new cardtype_adapter(Setting.activity, genderTypeArray);
        newtaipei_area = Arrays.asList(Setting.activity.getResources().getStringArray(R.array.newtaipei_area));
        areaAdapter = new AreaAdapter(Setting.activity, newtaipei_area);
    }

    private List<String> newtaipei_area;

    /**
     * Lays out the user block so that name, gender, phone and email stack one BELOW another,
     * followed by the subject field, the idInfo note and the reminder text. It finishes by filling
     * in the account data through setUserLoginInfo.
     */
    private void setUserColumnPosition() {


        //user info

        RelativeLayout.LayoutParams infoBigColumnContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoBigColumnContainerLayoutParams.setMargins(width / 20, width / 30, width / 20, 0);

        infoBigColumnContainer.setLayoutParams(infoBigColumnContainerLayoutParams);

        RelativeLayout.LayoutParams infoColumnContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoColumnContainer.setLayoutParams(infoColumnContainerLayoutParams);

        RelativeLayout.LayoutParams userName_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userName_columnLayoutParams.setMargins(width / 30, width / 40, width / 30, width / 80);
        userName_column.setLayoutParams(userName_columnLayoutParams);
        userName_column.setTextColor(Color.BLACK);
        MainActivity.fixTextSize(userName_column,18);
        userName_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams userName_EditTextLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        userName_EditTextLayoutParams.addRule(RelativeLayout.BELOW, userName_column.getId());
        userName_EditTextLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userName_EditText.setLayoutParams(userName_EditTextLayoutParams);
        userName_EditText.setGravity(Gravity.CENTER_VERTICAL);
        userName_EditText.setTextColor(activity.getResources().getColor(R.color.black));
        userName_EditText.setPadding(20, 0, 0, 0);
        MainActivity.fixEditTextSize(userName_EditText,18);

        hideKeyboard(userName_EditText);


        RelativeLayout.LayoutParams userGenderLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userGenderLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userGenderLayoutParams.addRule(RelativeLayout.BELOW, userName_EditText.getId());
        userGender_column.setLayoutParams(userGenderLayoutParams);
        MainActivity.fixTextSize(userGender_column,18);
        userGender_column.setTextColor(Color.BLACK);
        userGender_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        RelativeLayout.LayoutParams genderFrameLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        genderFrameLayoutParams.addRule(RelativeLayout.BELOW, userGender_column.getId());
        genderFrameLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userGender_TextView.setLayoutParams(genderFrameLayoutParams);
        userGender_TextView.setPadding(10, 0, 0, 0);
        userGender_TextView.setGravity(Gravity.CENTER_VERTICAL);
        userGender_TextView.setTextColor(activity.getResources().getColor(R.color.black));
        MainActivity.fixTextSize(userGender_TextView, 18);


        RelativeLayout.LayoutParams userHomeTel_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userHomeTel_columnLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userHomeTel_columnLayoutParams.addRule(RelativeLayout.BELOW, userGender_TextView.getId());
        userHomeTel_column.setLayoutParams(userHomeTel_columnLayoutParams);
        userHomeTel_column.setTextColor(Color.BLACK);
        userHomeTel_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        MainActivity.fixTextSize(userHomeTel_column,18);

        RelativeLayout.LayoutParams userHomeTel_EditTextLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        userHomeTel_EditTextLayoutParams.addRule(RelativeLayout.BELOW, userHomeTel_column.getId());
        userHomeTel_EditTextLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userHomeTel_EditText.setLayoutParams(userHomeTel_EditTextLayoutParams);
        userHomeTel_EditText.setPadding(10, 0, 0, 0);
        userHomeTel_EditText.setGravity(Gravity.CENTER_VERTICAL);
        userHomeTel_EditText.setTextColor(activity.getResources().getColor(R.color.text_purple));
        MainActivity.fixEditTextSize(userHomeTel_EditText,18);

        hideKeyboard(userHomeTel_EditText);

        RelativeLayout.LayoutParams userEmail_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userEmail_columnLayoutParams.setMargins(width / 30, 0, width / 30, width / 80);
        userEmail_columnLayoutParams.addRule(RelativeLayout.BELOW, userHomeTel_EditText.getId());
        userEmail_column.setLayoutParams(userEmail_columnLayoutParams);
        userEmail_column.setTextColor(Color.BLACK);
        userEmail_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        MainActivity.fixTextSize(userEmail_column,18);

        RelativeLayout.LayoutParams userEmail_EditTextLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        userEmail_EditTextLayoutParams.addRule(RelativeLayout.BELOW, userEmail_column.getId());
        userEmail_EditTextLayoutParams.setMargins(width / 30, 0, width / 30, width / 40);
        userEmail_EditText.setLayoutParams(userEmail_EditTextLayoutParams);
        userEmail_EditText.setPadding(10, 0, 0, 0);
        userEmail_EditText.setGravity(Gravity.CENTER_VERTICAL);
        userEmail_EditText.setBackground(activity.getResources().getDrawable(R.drawable.text_background));
        userEmail_EditText.setTextColor(activity.getResources().getColor(R.color.text_purple));
        MainActivity.fixEditTextSize(userEmail_EditText,18);

        hideKeyboard(userEmail_EditText);

        RelativeLayout.LayoutParams userSub_columnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userSub_columnLayoutParams.setMargins(width / 20, width / 80, width / 20, width / 80);
        userSub_column.setLayoutParams(userSub_columnLayoutParams);
        userSub_column.setTextColor(Color.BLACK);
        userSub_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        MainActivity.fixTextSize(userSub_column,18);

        RelativeLayout.LayoutParams userSub_EditTextLayoutParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 10);
        userSub_EditTextLayoutParams.addRule(RelativeLayout.BELOW, userSub_column.getId());
        userSub_EditTextLayoutParams.setMargins(width / 20, width / 80, width / 20, width / 80);
        userSub_EditText.setLayoutParams(userSub_EditTextLayoutParams);
        userSub_EditText.setPadding(10, 0, 0, 0);
        userSub_EditText.setGravity(Gravity.CENTER_VERTICAL);
        userSub_EditText.setTextColor(activity.getResources().getColor(R.color.petition_column_text_color));
        userSub_EditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The fragment is set as listener here, but hideKeyboard below replaces it, since a view
        // holds only one focus-change listener.
        userSub_EditText.setOnFocusChangeListener(this);
        MainActivity.fixEditTextSize(userSub_EditText,18);

        hideKeyboard(userSub_EditText);

        // With this cap the subject field never holds more than 10 characters, whatever the input
        // method sends.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10); //限定輸入的文字最大長度
        userSub_EditText.setFilters(filterArray);

        userSub_EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 10) {

                    onFocusChange(userSub_EditText, false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RelativeLayout.LayoutParams idInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        idInfoLayoutParams.addRule(RelativeLayout.BELOW, userSub_EditText.getId());
        idInfoLayoutParams.setMargins(width/15, width/80, width/15, width/80);

        idInfo.setLayoutParams(idInfoLayoutParams);
        idInfo.setGravity(Gravity.CENTER_VERTICAL);
        idInfo.setTextColor(Color.RED);
        MainActivity.fixTextSize(idInfo,16);
        userGender_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);



        RelativeLayout.LayoutParams lp;
        // The logged-out state means both the return id and the login token are empty. In that
        // case the edit reminder sits below the email field. Otherwise the view-only reminder
        // takes that place, and the other reminder is hidden.
        if(MainActivity.getReturnId().equals("") && MainActivity.getLoginToken().equals("") && MainActivity.getReturnId().isEmpty() && MainActivity.getLoginToken().isEmpty()){
            viewRemind.setVisibility(View.GONE);

            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, userEmail_EditText.getId());
            lp.setMargins(width / 30, 0, width / 30, width / 40);
            editRemind.setLayoutParams(lp);
            editRemind.setGravity(Gravity.CENTER_VERTICAL);
            editRemind.setTextColor(Color.RED);
            MainActivity.fixTextSize(editRemind,16);
            userGender_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }else{
            editRemind.setVisibility(View.GONE);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, userEmail_EditText.getId());
            lp.setMargins(width / 30, 0, width / 30, width / 40);
            viewRemind.setLayoutParams(lp);
            viewRemind.setGravity(Gravity.CENTER_VERTICAL);
            viewRemind.setTextColor(Color.RED);
            MainActivity.fixTextSize(viewRemind,16);
          userGender_column.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        //檢查登入資訊
        setUserLoginInfo();


    }


    /**
     * 將使用者資訊塞入輸入格中
     */
    private void setUserLoginInfo() {
        // A gender already stored in Setting takes precedence over the account. With a login token
        // present, the name and gender are filled from JsonDataItem.
        Log.i(TAG, "setUserLoginInfo");
        if (!Setting.userGender.isEmpty()) {
            userGender_TextView.setText(Setting.userGender);
        }
        if (!MainActivity.getLoginToken().isEmpty()) {
            userName_EditText.setText(JsonDataItem.getInstance().getUserName());
            if (Setting.userGender.isEmpty()) {
                // Account gender "male" maps to 男 and "female" to 女. Anything else, including an
                // empty value, maps to 不填寫.
                if (JsonDataItem.getInstance().getUserGender().equals("male")) {
                    userGender_TextView.setText("男");
                } else if (JsonDataItem.getInstance().getUserGender().equals("female")) {
                    userGender_TextView.setText("女");
                } else {
                    userGender_TextView.setText("不填寫");
                }
            } else {
                userGender_TextView.setText(Setting.userGender);
            }
            // A mobile number is preferred over a home phone. The shown number keeps the first
            // four characters and stars the rest, so 0912345678 becomes 0912******. The field is
            // then disabled so that uploadPetition uses the account value.
            if (!JsonDataItem.getInstance().getUserPhoneNumber().equals("")) {
                String account = JsonDataItem.getInstance().getUserPhoneNumber();
                String accountAfterMash = "";
                for (int i = 0; i < account.length(); i++) {
                    if (i > 3) {
                        accountAfterMash = accountAfterMash + "*";
                    } else {
                        accountAfterMash = accountAfterMash + account.substring(i, i + 1);
                    }
                }
                userHomeTel_EditText.setText(accountAfterMash);
                userHomeTel_EditText.setBackground(activity.getResources().getDrawable(R.drawable.petition_userinfo_bg_edittext2));
                userHomeTel_EditText.setEnabled(false);
            } else if (!JsonDataItem.getInstance().getUserHomeTel().equals("")) {
                String account = JsonDataItem.getInstance().getUserHomeTel();
                String accountAfterMash = "";
                for (int i = 0; i < account.length(); i++) {
                    if (i > 3) {
                        accountAfterMash = accountAfterMash + "*";
                    } else {
                        accountAfterMash = accountAfterMash + account.substring(i, i + 1);
                    }
                }
                userHomeTel_EditText.setText(accountAfterMash);
                userHomeTel_EditText.setBackground(activity.getResources().getDrawable(R.drawable.petition_userinfo_bg_edittext2));
                userHomeTel_EditText.setEnabled(false);
            }
            if (!JsonDataItem.getInstance().getUserEmail().equals("")) {
                String originAccount[] = JsonDataItem.getInstance().getUserEmail().split("@");
                String partAccountAfterMash = "";
                if (originAccount[0].length() <= 3) {
                    String accountAfterMash = "";
                    for (int i = 0; i < originAccount[0].length(); i++) {
                        if (i >= 1) {
                            accountAfterMash = accountAfterMash + "*";
                        } else {
                            accountAfterMash = accountAfterMash + originAccount[0].substring(i, i + 1);
                        }
                    }
                    Log.i(TAG, "帳號低於三位email:" + accountAfterMash + "@" + originAccount[1]);
                    userEmail_EditText.setText(accountAfterMash + "@" + originAccount[1]);
                } else {
                    String accountAfterMash = "";
                    for (int i = 0; i < originAccount[0].length(); i++) {
                        if (i >= 3) {
                            accountAfterMash = accountAfterMash + "*";
                        } else {
                            accountAfterMash = accountAfterMash + originAccount[0].substring(i, i + 1);
                        }
                    }
                    partAccountAfterMash = accountAfterMash + "@" + originAccount[1];
                    userEmail_EditText.setText(partAccountAfterMash);
                }
                userEmail_EditText.setBackground(activity.getResources().getDrawable(R.drawable.petition_userinfo_bg_edittext2));
                userEmail_EditText.setEnabled(false);
            } else {
                // Without an account email, the field stays editable so the user can type one, and
                // uploadPetition reads that typed value.
                userEmail_EditText.setEnabled(true);
            }
            // Full info means email plus mobile, or home phone plus email, name and gender. Only
            // then does uploadPetition take email and phone entirely from the account.
            if ((!JsonDataItem.getInstance().getUserEmail().isEmpty() && !JsonDataItem.getInstance().getUserPhoneNumber().isEmpty())||
                    (!JsonDataItem.getInstance().getUserHomeTel().isEmpty() && !JsonDataItem.getInstance().getUserEmail().isEmpty()
                            && !JsonDataItem.getInstance().getUserName().isEmpty()  && !JsonDataItem.getInstance().getUserGender().isEmpty()) ){
                isUserHaveInfo = true;
            }
        }
    }

    /**
     * Required by View.OnFocusChangeListener. The body is empty, so calling it has no effect.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * 將陳情內容塞入陳情書上
     */
    private void setPetitionData() {

        // The place is copied only when Setting holds non-empty text, so an empty value never
        // overwrites a place already shown.
        if ((Setting.PETITION_PLACE != null) && (!Setting.PETITION_PLACE.isEmpty()) && (place_TextView != null)) {
            place_TextView.setText(Setting.PETITION_PLACE);
        }

        // The area is applied only if Setting.userArea exactly matches one of the resource areas.
        // Other text never reaches the field this way.
        for (int i = 0; i < newtaipei_area.size(); i++) {
            String area = newtaipei_area.get(i);
            if (Setting.userArea.equals(area)) {
                Log.i(TAG, "equals");
                area_TextView.setText(Setting.userArea);
            }
        }
    }

    private AreaAdapter areaAdapter;

    private void genderDialog() {
        // A custom list dialog in the translucent style. Choosing a row writes the text to both
        // the field and Setting.userGender. setUserLoginInfo reads Setting.userGender first, so
        // the choice survives a re-layout.
        final android.app.AlertDialog ad = new android.app.AlertDialog.Builder(Setting.activity, R.style.translucent).create();
        final View view = LayoutInflater.from(Setting.activity).inflate(R.layout.classification_layout, null);
        TextView title = (TextView) view.findViewById(R.id.classTitle);
        title.setText("請選擇性別");
        title.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        MainActivity.fixTextSize(title, 24);
        ListView listView = (ListView) view.findViewById(R.id.classList);
        ImageView iv = (ImageView) view.findViewById(R.id.cancle);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                userGender_TextView.setText(genderTypeArray.get(position));
                Setting.userGender = genderTypeArray.get(position);
                ad.dismiss();
            }
        });
        listView.setAdapter(genderType_adapter);
        ad.setView(view);
        ad.show();
    }

    private void areaDialog() {
        // Writes the picked area to both area_outside and area_inside, so setPosition shows it
        // whatever Setting.pType is.
        final android.app.AlertDialog ad = new android.app.AlertDialog.Builder(Setting.activity, R.style.translucent).create();
        final View view = LayoutInflater.from(Setting.activity).inflate(R.layout.classification_layout, null);
        TextView title = (TextView) view.findViewById(R.id.classTitle);
        title.setText("請選擇區域");
        title.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        MainActivity.fixTextSize(title, 24);
        ListView listView = (ListView) view.findViewById(R.id.classList);
        ImageView iv = (ImageView) view.findViewById(R.id.cancle);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Setting.area_outside = newtaipei_area.get(position);
                area_TextView.setText(Setting.area_outside);
                Setting.area_inside = Setting.area_outside;
                ad.dismiss();
            }
        });
        listView.setAdapter(areaAdapter);
        ad.setView(view);
        ad.show();
    }

    private boolean isValidEmailStringFormat(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 失去焦點時收起鍵盤
     */
    private void hideKeyboard(EditText editText) {
        // Replaces any earlier focus listener on the field. When the field loses focus,
        // Member_Login.hideKeyboard closes the soft keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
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
     * 將照片縮至長邊不超過1500後存入 cache，回傳檔案路徑
     */
    private String reSizeFile(String path, int position) {
        // Writes a JPEG copy of the photo at quality 100 into the cache and returns its path, or
        // "" on an IOException. It reads the size of the thumbnail in grid cell "position", so
        // that index must match the grid's child order, and the cell must currently be laid out,
        // as GridView keeps children only for visible cells.
        try {
            // The counter suffix gives each copy its own file in the app's cache directory.
            File file = new File(Setting.activity.getCacheDir(), "resizePhoto" + cacheFileCount);
            file.createNewFile();
            cacheFileCount++;
            ImageView mImageView = (ImageView) ((RelativeLayout) ((LinearLayout) mGridView.getChildAt(position)).getChildAt(0)).getChildAt(0);
            float viewWidth = mImageView.getDrawable().getIntrinsicWidth();
            float viewHeight = mImageView.getDrawable().getIntrinsicHeight();
            Log.i(TAG, "width:" + viewWidth);
            Log.i(TAG, "height:" + viewHeight);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(path));
            float bitmapHeight = bitmap.getHeight();
            float bitmapWidth = bitmap.getWidth();
            //縮圖與原圖方向不一致時，先將原圖旋轉
            if ((viewWidth > viewHeight && bitmapWidth < bitmapHeight) || (viewWidth < viewHeight && bitmapWidth > bitmapHeight)) {
                // If the thumbnail is landscape and the decoded bitmap is portrait, or the
                // reverse, the bitmap is turned 90 degrees to match what the grid shows.
                bitmap = rotaingImageView(90, bitmap);
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();
            }
            // The long side is capped at 1500 and the aspect ratio kept. For example, 3000x2000
            // becomes 1500x1000, and 1000x4000 becomes 375x1500, with newHeight keeping its 1500
            // default. 1200x800 stays as is, and so does a square 2000x2000, because neither side
            // is strictly longer.
            float newHeight = 1500f;
            float newWidth;
            if (bitmapWidth > bitmapHeight && bitmapWidth >= 1500f) {
                Log.i(TAG, "bitmapWidth 大於");
                newHeight = bitmapHeight / bitmapWidth * 1500f;
                newWidth = 1500f;
            } else if (bitmapHeight > bitmapWidth && bitmapHeight >= 1500f) {
                Log.i(TAG, "bitmapHeight 大於");
                newWidth = bitmapWidth / bitmapHeight * 1500f;
            } else {
                newHeight = bitmapHeight;
                newWidth = bitmapWidth;
            }
            Log.i(TAG, "bitmapHeight: " + bitmapHeight);
            Log.i(TAG, "bitmapWidth: " + bitmapWidth);
            Log.i(TAG, "newHeight: " + newHeight);
            Log.i(TAG, "newWidth: " + newWidth);
            new Matrix().postScale(newWidth, newHeight);
            Bitmap mScaleBitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
            mScaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Log.i(TAG, "mScaleBitmap.getWidth: " + mScaleBitmap.getWidth());
            Log.i(TAG, "mScaleBitmap.getHeight: " + mScaleBitmap.getHeight());
            byte[] bitmapData = outputStream.toByteArray();
            // The compressed bytes go from memory to the cache file in a single write.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
            Log.i(TAG, "file_size: " + Integer.parseInt(String.valueOf(file.length() / 1024L)));
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns a new, filtered bitmap rotated by "angle" degrees. For 90 the width and height swap,
     * which is why reSizeFile re-reads them afterwards.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Runs after validation, and after the captcha check for logged-out users. Newlines in the
     * content and the place become <br/>. Without a photo list it uploads with size 0. Otherwise
     * it decodes every photo to see whether any long side reaches 1500, then either asks about
     * compressing or re-encodes everything through reSizeFile and uploads at once.
     */
    public void secondUpload() {
        try {
            //設定Petition內容
            replacePetition = Setting.PETITION_CONTENT_Pascal.replaceAll("\n", "<br/>");
            replacePlace = Setting.PETITION_PLACE.replaceAll("\n", "<br/>");

            // This branch is taken only when either list is null. An empty but non-null photolist
            // goes through the loops below and uploads zero streams.
            if (filelist == null || Setting.photolist == null) {    //沒有附加檔案
                hfu.uploadPetition(0, filelist, MainActivity.getReturnId(), replacePlace, Setting.PETITION_TYPE,
                        replacePetition, Setting.verifyToken, verifyCode);
            } else {
                mTotalSize = 0;
                boolean needResize = false;
                for (int x = 0; x < Setting.photolist.size(); x++) {
                    String path = Setting.photolist.get(x).get("path");
                    if (path.isEmpty()) {
                        continue;
                    }
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(path));

                    int bitMapWidth = bitmap.getWidth();
                    int bitMapHeight = bitmap.getHeight();

                    // Same test as in reSizeFile: 1600x900 flags the set for resizing, 1400x1000
                    // does not.
                    if ((bitMapWidth > bitMapHeight && bitMapWidth >= 1500) || (bitMapHeight > bitMapWidth && bitMapHeight >= 1500)) {
                        needResize = true;
                    }
                }
                if (needResize) { //需要壓縮
                    Log.d(TAG, "需要壓縮");
                    // Returns immediately. The dialog's buttons carry the upload on from there.
                    checkReSizeAlert();


                } else { //無需壓縮
                    Log.d(TAG, "檔案寬高皆沒有超過1500，不需要壓縮");
                    filelist = new ArrayList<>();
                    for (int x = 0; x < Setting.photolist.size(); x++) {
                        String path = Setting.photolist.get(x).get("path");
                        if (path.isEmpty()) {
                            continue;
                        }
                        // Even below the limit, each photo is re-encoded into a cache JPEG, so the
                        // server receives the cache copy rather than the original.
                        path = reSizeFile(path, x);

                        File file = new File(path);
                        long l = file.length();

                        FileInputStream replaceT1_tmp = new FileInputStream(path);
                        filelist.add(replaceT1_tmp);
                        mTotalSize += l;
                    }
                    finalUploadData(mTotalSize, filelist);
                }
            }
        } catch (Exception ex) {
            // Any failure ends here, including a "" path from reSizeFile that makes
            // FileInputStream throw. Sending is re-enabled, and errorDialog is shown on the UI
            // thread.
            ex.printStackTrace();
            Log.e(TAG, "upLoadError: " + ex.toString());
            isClick = false;
            Setting.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    errorDialog();
                }
            });
        }
    }

    /**
     * Routes taps by view id. Place, content and type open their own fragments in frame_container
     * by tag. Tapping the captcha clears the cached path, so setImage fetches a new token and
     * image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userGender_TextView://user info類別
                genderDialog();
                break;
            case R.id.place_TextView:
                Member_Page.openFragment(null, R.id.frame_container, "PetitionPlaceF");
                break;
            case R.id.takePic:
                openCamera();
                break;
            case R.id.albumPic:
                openAlbum();

                break;
            case R.id.petition_describe_TextView:
                Member_Page.openFragment(null, R.id.frame_container, "PetitionContentF");
                break;
            case R.id.type_status_TextView:
                Member_Page.openFragment(null, R.id.frame_container, "PetitionSituationF");
                break;
            case R.id.sendPetition:
                uploadPetition();

                break;
            case R.id.area_TextView:
                areaDialog();
                break;
            case R.id.petition_code_pic:
                Setting.codeImgUrl = "";
                setImage();
                break;


        }
    }

    /**
     * Asks whether to compress. Yes re-encodes every photo through reSizeFile and uploads. No
     * opens the originals through file descriptors and sums their sizes. Above 20 MB it asks
     * again; otherwise it warns about the upload time and then sends the originals.
     */
    private void checkReSizeAlert() {
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        adb.setTitle("為提供更便捷的網路傳輸，請確認是否壓縮圖片上傳。");
        adb.setCancelable(false);
        adb.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int id) {
                try {

                    filelist = new ArrayList<>();
                    for (int x = 0; x < Setting.photolist.size(); x++) {
                        String path = Setting.photolist.get(x).get("path");
                        if (path.isEmpty()) {
                            continue;
                        }
                        path = reSizeFile(path, x);
                        File file = new File(path);

                        long l = file.length();
                        FileInputStream replaceT1_tmp = new FileInputStream(path);
                        filelist.add(replaceT1_tmp);
                        // Adds to the total that secondUpload reset to 0 just before showing this
                        // dialog.
                        mTotalSize += l;
                    }
                    finalUploadData(mTotalSize, filelist);
                } catch (java.io.FileNotFoundException e) {
                    isClick = false;
                    errorDialog();
                }

            }
        });
        adb.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int id) {
                try {
                    filelist = new ArrayList<>();
                    Log.d(TAG, Setting.photolist.toString());
                    mTotalSize = 0;
                    for (int x = 0; x < Setting.photolist.size(); x++) {
                        String path = Setting.photolist.get(x).get("path");
                        Log.d(TAG, "pppp : " + x + "," + path);
                        if (path.isEmpty()) {
                            continue;
                        }

                        // Opened read-only from the content URI. getStatSize gives the byte count
                        // without reading the file, and AutoCloseInputStream closes the descriptor
                        // when the stream is closed.
                        ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(Uri.parse(path), "r");

                        mTotalSize += pfd.getStatSize();

                        FileInputStream replaceT1_tmp = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
                        filelist.add(replaceT1_tmp);
                    }
                    // For example, three 8 MB originals (25165824 bytes) exceed the limit and lead
                    // to the second prompt. Two of them (16777216 bytes) go to the wait notice
                    // instead.
                    if (mTotalSize > (int) (20 * 1024 * 1024)) { // file_size 單位是byte -> 20MB = 20971520(bytes)
                        Log.d(TAG, "type1111");
                        showNeedResizeAlertAgain();
                    } else {
                        Log.d(TAG, "type2222");
                        showRemindFileTooBigAlert();
                    }
                } catch (java.io.FileNotFoundException fe) {

                    Log.d(TAG, "eee: " + fe.toString());
                    isClick = false;
                    errorDialog();

                }
            }
        });

        AlertDialog ad = adb.create();
        ad.show();
        ad.getWindow().getAttributes();
        TextView mTextView = (TextView) ad.findViewById(android.R.id.message);
        MainActivity.fixTextSize(mTextView, 20);
        MainActivity.fixButtonTextSize(ad.getButton(ad.BUTTON_POSITIVE),20);
        MainActivity.fixButtonTextSize(ad.getButton(ad.BUTTON_NEGATIVE),20);
    }

    /**
     * An information prompt only. OK uploads the streams and the size already collected by the No
     * branch of checkReSizeAlert.
     */
    private void showRemindFileTooBigAlert() {
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        adb.setTitle("檔案上傳時間長短將取決於您使用之網路速度，請您耐心等候。");
        adb.setCancelable(false);
        adb.setPositiveButton("確定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int id) {
                finalUploadData(mTotalSize, filelist);
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
        ad.getWindow().getAttributes();
        TextView mTextView = (TextView) ad.findViewById(android.R.id.message);
        MainActivity.fixTextSize(mTextView, 20);
        MainActivity.fixButtonTextSize(ad.getButton(ad.BUTTON_POSITIVE),20);
    }

    /**
     * A second chance to compress. OK builds a new list of resized copies, recounts their size and
     * uploads. Cancel only re-enables the send button.
     */
    private void showNeedResizeAlertAgain() {
        AlertDialog.Builder adb = new AlertDialog.Builder(Setting.activity);
        adb.setTitle("總檔案大小超過20M，請考量是否壓縮再上傳。");
        adb.setCancelable(false);
        adb.setPositiveButton("確定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int id) {
                try {
                    filelist = new ArrayList<>();
                    mTotalSize = 0;
                    for (int x = 0; x < Setting.photolist.size(); x++) {
                        String path = Setting.photolist.get(x).get("path");
                        if (path.isEmpty()) {
                            continue;
                        }
                        path = reSizeFile(path, x);
                        File file = new File(path);
                        mTotalSize += file.length();

                        FileInputStream replaceT1_tmp = new FileInputStream(path);
                        filelist.add(replaceT1_tmp);
                    }

                    finalUploadData(mTotalSize, filelist);
                } catch (java.io.FileNotFoundException e) {
                    isClick = false;
                    errorDialog();
                }
            }
        });
        adb.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int id) {
                isClick = false;
            }
        });

        AlertDialog ad = adb.create();
        ad.show();
        ad.getWindow().getAttributes();
        TextView mTextView = (TextView) ad.findViewById(android.R.id.message);
        MainActivity.fixTextSize(mTextView, 20);
        MainActivity.fixButtonTextSize(ad.getButton(ad.BUTTON_POSITIVE),20);
        MainActivity.fixButtonTextSize(ad.getButton(ad.BUTTON_NEGATIVE),20);
    }

    /**
     * The last step shared by every photo path. replacePlace and replacePetition must already have
     * been set by secondUpload.
     */
    private void finalUploadData(long file_size, ArrayList<FileInputStream> photolist) {
        Log.d(TAG, "verifyCode : " + verifyCode);
        hfu.uploadPetition(file_size, photolist, MainActivity.getReturnId(), replacePlace, Setting.PETITION_TYPE,
                replacePetition, Setting.verifyToken, verifyCode);
    }

    /**
     * Calls setPetitionData on every resume, so whatever Setting holds for place and area when the
     * fragment returns to the front is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        setPetitionData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Set by setUri together with filePath.
     */
    private Uri orgUri;

    /**
     * Turns a picked image URI into a file path. Media documents are looked up in MediaStore by
     * the numeric part of the document id, and download documents through the public downloads
     * URI. Other content URIs are queried directly and file URIs are returned as their path.
     * Anything else gives null.
     */
    private String handleImagePath(Intent data) {
        Uri uri = data.getData();
        //作用：如果uri的document對象是與檔案/資料儲存相關的話就將docID存到變數中
        if (DocumentsContract.isDocumentUri(Setting.activity, uri)) {
            Log.i(TAG, "DocumentsContract.isDocumentUri");
            //取得docID的值
            String id = DocumentsContract.getDocumentId(uri);
            Log.i(TAG, "docId: " + id);  //getDocumentId: image:5798
            //假如輸入的document型態如果是"media.documents"的話
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Log.i(TAG, "media.documents");
                // The document id has the form type:number, so for example image:42 gives the
                // selection _id=42.
                String selection = MediaStore.Images.Media._ID + "=" + id.split(":")[1];
                return getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                //取得downloads後面接續的id路徑
                Log.i(TAG, "downloads.documents");
                // Download ids are parsed as a long, so an id that is not purely numeric throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse
                        ("content://downloads/public_downloads"), Long.valueOf(id));
                return getImagePath(contentUri, null);
            }
        }
        //如果输入的document对象不是"media.documents" 也不是"download.documents"的話
        //先測試看看可不可以找到content的scheme
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            Log.i(TAG, "content");
            return getImagePath(uri, null);
        }
        //假如可以找到file的scheme
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            Log.i(TAG, "file");
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows. The cursor is closed in either case.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //透過最原始(最底層)的android檔案機制，拿到真實圖片的路徑
        //selection:用來成為擷取Database中資料的條件語句
        Cursor cursor = Setting.activity.getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                //利用Media.DATA(真實的圖片檔案路徑)來當作索引值
                //若真實圖片存在的話，將會取得圖片所存放在裝置中的實際路徑
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //判斷是否有定位權限
    private boolean checkPermission() {
        // Returns true only when fine location is granted, getGpsAddress has created
        // mLocationManager, and MainActivity.isOpenGps reports GPS as on.
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else if (mLocationManager == null || !MainActivity.isOpenGps(mLocationManager)) {
            return false;
        }
        return true;
    }

    /**
     * 取得GPS定位地址
     */
    private void getGpsAddress() {
        // Starts the GPS place lookup. Without permission it asks with request code 888 and stops
        // there. With GPS off it shows openGpsAlertDialog. Otherwise it connects the location
        // client, whose callbacks fill in the place.
        isGPSType = true;
        // Create persistent LocationManager reference
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        //未取得定位權限則請求權限
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 888);
        } else { // 確認取得定位權限
            Log.i(TAG, "有位置危險權限");
            //確認開啟定位服務
            if (!MainActivity.isOpenGps(mLocationManager)) {
                isShownAlert = true;
                openGpsAlertDialog();
            } else {
                initGoogleApiClient();
            }
        }
    }

    /**
     * Builds the Play services client with this fragment as both connection and failure callback,
     * then starts connecting.
     */
    public void initGoogleApiClient() {
        // first we need to initialize GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(Setting.Context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // and initially connect to google api
        mGoogleApiClient.connect();

        // then we prepare the LocationRequest (the LocationRequest will used to define how often and accurate will be your location update
        mLocationRequest = new LocationRequest();
        // Asks for updates every 9 seconds at high accuracy. connect() above is asynchronous and
        // its callback is posted to the main thread, so the request is ready before onConnected
        // reads it.
        mLocationRequest.setInterval(9000);
        mLocationRequest.setFastestInterval(9000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Shows a locating hint and logs the last known fix if there is one; that fix can be null. It
     * then subscribes this fragment for updates. The place itself is filled only from
     * onLocationChanged.
     */
    @Override
    public void onConnected(Bundle bundle) {
        place_TextView.setHint("自動定位中...");
        checkPermission();
        // Get last known recent location.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        // Note that this can be NULL if last location isn't already known.
        if (mLastLocation != null) {
            // Print current location if not null
            latitude = String.valueOf(mLastLocation.getLatitude());
            longitude = String.valueOf(mLastLocation.getLongitude());
            Log.d(TAG, "onConnected 1: " + latitude + " , " + longitude);
        } else {
            Log.d(TAG, "onConnected 沒有最後位置數據");
        }
        // begin location updates
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Does nothing if the client was never built. Otherwise it unsubscribes, disconnects and
     * clears the client, the last fix and the request, so a later getGpsAddress starts fresh.
     */
    private void stopAllGpsActivity() {
        if (mGoogleApiClient != null) {
            Log.d(TAG, "停止Gps");
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
            mLastLocation = null;
            mLocationRequest = null;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Tries the Play services resolution with request code 1000 on Setting.activity, then also
     * shows the GPS failure alert.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "onConnectionFailed:" + result.getErrorCode());
        try {
            result.startResolutionForResult(Setting.activity, 1000);
        } catch (IntentSender.SendIntentException sie) {
            sie.printStackTrace();
        }
        alertDialog("", "GPS連接失敗，請檢查GPS設定");
    }

    /**
     * Each fix is reverse-geocoded. Updates keep coming until getAddress returns non-empty text,
     * which is then shown as the place and stops GPS.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Print Latitude and Longitude Text View
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            Log.i(TAG, "Update,Latitude:" + latitude);
            Log.i(TAG, "Update,Longitude:" + longitude);
            Setting.PETITION_PLACE = getAddress(latitude, longitude);
            if(!Setting.PETITION_PLACE .equals("")) {
                place_TextView.setText(Setting.PETITION_PLACE);
                stopAllGpsActivity();
            }
        }
    }


    /**
     * 地址轉換 經緯度轉address
     */
    private String getAddress(String latitude, String longitude) {
        // Reverse-geocodes a single result in Traditional Chinese. If its locality matches a New
        // Taipei area, Setting.userArea and the area field are set as well. Any exception, such as
        // an empty result list or a geocoder failure, is caught, and the earlier text is returned,
        // normally empty, so onLocationChanged keeps listening.
        String myAddress = "";
        try {

            Double longitude_double = Double.parseDouble(longitude);
            Double latitude_double = Double.parseDouble(latitude);
            Geocoder geocoder = new Geocoder(activity, Locale.TRADITIONAL_CHINESE);
            //這邊判斷城市位置
            List<Address> address = geocoder.getFromLocation(latitude_double, longitude_double, 1);


            boolean isPresent = geocoder.isPresent();
            if (isPresent) {
                ;
            } else {
                myAddress = "Sorry! Geocoder service not Present.";
            }
            String locality = address.get(0).getLocality();
            Log.i(TAG, "locality: " + locality);

            for (int i = 0; i < newtaipei_area.size(); i++) {
                String area = newtaipei_area.get(i);
                if (locality.equals(area)) {
                    Log.i(TAG, "equals");
                    Setting.userArea = locality;
                    area_TextView.setText(Setting.userArea);
                }
            }


            //要抓取詳細地址，編輯下方 .substring(5)數值 (5: 縣/市), 把不要的詳細地址去除
            myAddress = address.get(0).getAddressLine(0).substring(5);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return myAddress;
    }

    /**
     * 設定照片 gridView (展開g02)
     */
    private void setGridView() {
        // Binds view_list to the photo grid through PetitionPhotoAdapter, with 3 passed as the
        // third argument. addFileList changes view_list and notifies this adapter.
        mGridView = (NewGridView) rootView.findViewById(R.id.gridview_photo);
        adapter = new PetitionPhotoAdapter(Setting.Context, view_list, 3);
        mGridView.setAdapter(adapter);
    }

    /**
     * 新增畫面上顯示的清單 (展開g02)
     *
     * @param uri 檔案路徑
     */
    private void addFileList(Uri uri) {

        // Decodes the image only to confirm it can be read. The entry stores the URI string, a
        // placeholder date and time 0. With 10 entries already present, the last one is
        // overwritten, so the list never passes 10. A decode IOException is rethrown as
        // RuntimeException.
        Bitmap data_tmp = null;
        try {
            data_tmp = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            if (data_tmp != null) {
                cacheFileCount += 1; //增加 cache file 數量 (增加一個檔案)
                //已滿10張時取代最後一張
                if (view_list.size() == 10) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("path", uri.toString());
                    item.put("date", "請輸入日期");
                    item.put("time", "0");
                    view_list.set(9, item);
                    adapter.notifyDataSetChanged();
                } else {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("path", uri.toString());
                    item.put("date", "請輸入日期");
                    item.put("time", "0");
                    view_list.add(item);
                    adapter.notifyDataSetChanged();

                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
    /**
     * ActivityResultLauncher 註冊 - From Album
     * 注意：onActivityResult(int requestCode, int resultCode, Intent data)使用方式會遭捨棄
     */
    private ActivityResultLauncher<Intent> selectResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {

                // Registered as a field so it exists before the fragment starts, as
                // registerForActivityResult requires. Multi-select results arrive in ClipData and
                // single picks in getData. More than 10 picked items are all rejected with a
                // message; up to 10 are each added, and addFileList overwrites the tenth slot once
                // full.
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent intent = result.getData();
                    if (intent != null) {

                        if (intent.getClipData() != null) {
                            ClipData data = intent.getClipData();
                            if (data.getItemCount() > 10) {
                                DialogUtils.showNoActionAlert(Setting.activity, getString(R.string.mayor_mail_petition_max_file_count));
                            } else {
                                for (int i = 0; i < data.getItemCount(); i++) {
                                    ClipData.Item item = data.getItemAt(i);
                                    if (item != null) {
                                        addFileList(item.getUri());
                                    }
                                }
                            }
                        } else if (intent.getData() != null) {
                            addFileList(intent.getData());
                        }
                    }
                }
            });

    /**
     * The MediaStore URI the camera writes into. It is shared by openCamera, the permission
     * callback and the capture result.
     */
    private Uri cameraPicUri;

    /**
     * Permission callback. When permission is granted, it inserts a fresh MediaStore row, stores
     * its URI in cameraPicUri and launches the camera with that URI as EXTRA_OUTPUT. A refusal
     * does nothing.
     */
    private ActivityResultLauncher<String> takeCameraResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isGranted) {
            if (isGranted) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPicUri);
                takePictureResultLauncher.launch(mIntent);
            }
        }
    });

    /**
     * From the output of camera
     */
    private ActivityResultLauncher<Intent> takePictureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // On RESULT_OK it adds the captured image and clears cameraPicUri, so a repeated result
        // cannot add the same photo twice.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && cameraPicUri != null) {
                addFileList(cameraPicUri);
                cameraPicUri = null;
            }
        }
    });


}
