/*
 * Shows the member login menu and sends each tap to a normal-member page, a social-login page, or
 * a web page for official or school applications. Google and Facebook sign-ins both end in
 * normalLogin, which posts the provider type and the provider's account id to the server. On
 * success it stores the returned identifier and token through MainActivity, then starts fetching
 * user info, cards, unread counts and a login record. Static fields hold the Google client,
 * Facebook callback manager and progress dialog, so the static helpers work from other screens.
 * onCreateView must call init before setComponent, because setComponent attaches listeners to the
 * views init finds.
 */
package tw.gov.evneZo.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/** 會員中心:登入主頁
 *
 * 登入分為：1.一般會員 2.社群會員 3.官方 4. 學校
 * Normal_Login_page -> 一般會員頁面
 *
 * FB與Google為社群登入，取得資訊後即與 normalLogin()登入
 * setFacebookLogin() fb登入，成功後以accessToken的userId執行normalLogin()登入
 * */
public class Member_Login extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Assigned once, when the class is first initialized, so it refers to whatever client
     * MainActivity held at that moment. It is used both to build the sign-in intent and to sign
     * out when the server rejects an unbound Google id.
     */
    static GoogleApiClient mGoogleApiClient = MainActivity.mGoogleApiClient;

    private static ArrayList<String> MyPhoto = new ArrayList<>();
    private static String cardBundleTime;
    private static final String TAG = "Member_Login";
    /**
     * These codes tag error reports by flow: 61 marks normalLogin and its network errors, 93 the
     * Facebook callback, and 94 a failed Google sign-in result.
     */
    private static final int api_code61 = 61;
    private static final int api_code93 = 93;
    private static final int api_code94 = 94;
    /**
     * Request code for the Google sign-in intent; onActivityResult parses a result only when it
     * comes back with this value.
     */
    private static final int RC_SIGN_IN = 9001;
    private ImageView offical;
    private ImageView schoolLogin;
    private ImageView normal;
    private ImageView social;
    private ImageView twitter;
    private RelativeLayout goback;
    private AccessToken accessToken;

    private Fragment fragment;
    /**
     * Created lazily by showLoadingPage and then reused by every later login attempt.
     */
    public static Dialog pDialog;
    private LinearLayout loginGroup1, loginGroup2;
    public static LinkedHashMap<String, String> cardInfoList;
    public static RequestQueue queue;
    /**
     * Replaced with a new instance each time setFacebookLogin runs, which happens on every
     * onCreateView; the Facebook callback is registered against the newest instance.
     */
    public static CallbackManager callbackManager;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.member_login, container, false);
        // The width fills the parent, while the height comes from Setting.FRAGMENT_HEIGHT rather
        // than from the layout file.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Setting.FRAGMENT_HEIGHT);
        rootView.setLayoutParams(lp);
        init();
        setComponent();
        return rootView;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        Log.i(TAG, "member Login startActivityForResult");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "member Login onActivityResult");
        Log.i(TAG, "member Login  requestCode: " + requestCode);
        Log.i(TAG, "member Login  resultCode: " + resultCode);
        Log.i(TAG, "member Login  data: " + data);
        // Only Google sign-in results are parsed here; results with any other request code are
        // just logged after the super call.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "google 登入成功");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, Setting.activity.getString(R.string.google_login_login_pause));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG, "連線失敗");
        // The error dialog appears only when Play services reports a resolution; otherwise the
        // failure is only logged.
        if (result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), Setting.activity, 0).show();
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // On success the Google account id becomes the loginId under type "googleplus". On failure
        // the status string is recorded with code 94 and the user sees no message.
        if (result.isSuccess()) {
            // Google登入成功
            normalLogin("googleplus", result.getSignInAccount().getId());
        } else {
            ServiceFactory.getDbService().insertErrorReport(api_code94, TAG, "handleSignInResult",
                    2, result.getStatus().toString(), -1, "login fail");
        }
    }

    /**
     * Downloads an image and applies it according to name. "setBg" uses only v, so imgV may be
     * null there. Every other name writes into imgV. Passing 0 and 0 as the maximum size makes
     * Volley decode the image at full size, and RGB_565 stores 2 bytes per pixel.
     */
    public static void VolleyOtherImageRequest(String url, final ImageView imgV, final View v, final int width, final int height, final String name) {
        ImageRequest imgRequest = new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        try {
                            switch (name) {
                                case "setBg":
                                    BitmapDrawable background = new BitmapDrawable(Setting.activity.getResources(), response);
                                    v.setBackground(background);
                                    break;
                                case "downLoadImg":
                                    imgV.setImageBitmap(response);
                                    imgV.setScaleType(ImageView.ScaleType.FIT_XY);
                                    break;
                                case "downLoadLargeCardImg":
                                    // 縮放後旋轉90度
                                    Matrix mat = new Matrix();
                                    mat.postRotate(90);
                                    // Width and height are passed swapped, so the 90 degree
                                    // rotation yields the requested size. For example, width 1080
                                    // and height 600 first scale the bitmap to 600x1080, and
                                    // rotating it gives 1080x600.
                                    Bitmap btm = Bitmap.createScaledBitmap(response, height, width, true);
                                    Bitmap rotateBtm = Bitmap.createBitmap(btm, 0, 0, btm.getWidth(), btm.getHeight(), mat, true);
                                    imgV.setImageBitmap(rotateBtm);
                                    imgV.setScaleType(ImageView.ScaleType.FIT_XY);
                                    break;
                                case "viewPager":
                                    imgV.setImageBitmap(response);
                                    imgV.setScaleType(ImageView.ScaleType.FIT_XY);
                                    break;
                                default:
                                    imgV.setImageBitmap(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(Setting.Context, Setting.activity.getString(R.string.img_download_fail), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }, 0, 0,
                Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.e(TAG, "VolleyOtherImageRequest 下載圖片錯誤: " + error.toString() + "url: " + url + "name: " + name);
                    }
                });
        // Uses MainActivity's shared queue, and Volley delivers both listeners on the main thread.
        MainActivity.queue.add(imgRequest);
    }

    /* 自建帳號登入
     * loginType: facebook、googleplus
     * loginId: fb、google的id編號
     * */
    public static void normalLogin(final String loginType, final String loginId) {
        // The dialog is shown before the request is queued; the success, server-error and
        // exception paths each dismiss it.
        showLoadingPage();
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genOpenIdPathURL(Setting.activity.getString(R.string.normal_login_url)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Only a "success" value that reads as "true" counts as a login. A
                            // missing field gives an empty string from optString, which leads to
                            // the message branch.
                            if (new JSONObject(response).optString("success").equals("true")) {
                                JSONObject jObj = new JSONObject(response);
                                String identifier = jObj.optString("identifier");
                                String token = jObj.optString("token");
                                // The login info is saved first, so the member, card, notification
                                // and record calls below run after the new identifier and token
                                // are stored.
                                MainActivity.setUserLoginInfo(loginType, token, loginId, identifier);
                                //獲取會員資訊與卡片
                                Normal_Login_page.getUserInfo(identifier, token);
                                Normal_Login_page.getUserCards(identifier);
                                //登入方式
                                JsonDataItem.getInstance().setUserLoginType(loginType);
                                Setting.LoginFlag = 1;
                                //取得新通知數量
                                MainActivity.getNoReadCount(identifier);
                                String returnId = MainActivity.getReturnId();
                                MainActivity.getJsonData(returnId);
                                //記錄登入成功的用戶
                                Normal_Login_page.loginRecord(identifier, DB_Data.getInstance().get_GCM_token());
                                // Blocks the delivering thread, which is the main thread, for one
                                // second before the success alert. An interruption here lands in
                                // the catch and shows the failure dialog.
                                Thread.sleep(1000);
                                Normal_Login_page.loginSuccessAlert("", Setting.activity.getString(R.string.normal_login_login_success));
                            } else {
                                String msg = new JSONObject(response).optString("message");
                                // A Google id the server reports as not yet bound to a member
                                // account is signed out of the client, so the next sign-in starts
                                // from a signed-out state. The server's message is shown in either
                                // case.
                                if (msg.equals("此ID尚未綁定新北會員帳號") && loginType.equals("googleplus"))
                                    Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                            new ResultCallback<Status>() {
                                                @Override
                                                public void onResult(Status status) {
                                                }
                                            });

                                DialogUtils.showNoActionAlert(Setting.activity, msg);
                            }
                            dismissLoadingPage();
                        } catch (Exception e) {
                            dismissLoadingPage();
                            ServiceFactory.getDbService().insertErrorReport(api_code61, TAG, "normalLogin",
                                    2, e.toString(), -1, "Exception Error");
                            DialogUtils.showNoActionAlert(Setting.activity, "登入失敗");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                dismissLoadingPage();
                // Network errors are passed to MainActivity.checkTimeout, with the HTTP status
                // code, or -1 when there was no response at all.
                MainActivity.checkTimeout(e, api_code61, TAG, "normalLogin", 0, e.toString(),
                        e.networkResponse == null ? -1 : e.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> param = new HashMap<>(1);
                // The session cookie is rebuilt from Setting.tempCookie each time Volley asks for
                // headers, so it always carries the current value.
                String requestCookie = "NTPCSID=" + Setting.tempCookie;
                param.put("Cookie", requestCookie);
                return param;
            }

            @Override
            protected Map<String, String> getParams() {
                // Form fields sent with the POST: the client id, the provider type and the
                // provider's account id.
                Map<String, String> param = new HashMap<String, String>();
                param.put("clientId", "CLIENT_ID_PLACEHOLDER");
                param.put("type", loginType);
                param.put("account", loginId);
                return param;
            }
        };
        // Allows one retry. With a backoff multiplier of 1.0, Volley doubles the timeout for that
        // retry; for example, 10000 ms becomes 20000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
        MainActivity.queue.add(postRequest);
    }

    public static void hideKeyboard(View view) {
        // Uses the soft-input window token of the given view with no flags, so the view must be
        // attached to a window.
        InputMethodManager inputMethodManager = (InputMethodManager) Setting.Context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.GoogleLogin:
                Log.i(TAG, "Google onClick");
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult with RC_SIGN_IN.
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
                break;
            case R.id.NormalLogin:
                Log.i(TAG, "normal onClick");
                //跳到一般會員登入頁面
                Member_Page.openLoginPage(fragment, R.id.frame_container, "Normal_Login_fragment");
                break;
            case R.id.OfficialLogin:
                // The toolbar flag, the title and Setting.WEBURL are all set before the web
                // fragment is opened.
                MainActivity.needShowToolBarIcon = false;
                MainActivity.showPageTitle(Setting.activity.getString(R.string.official_login_page));
                Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.officialApplyUrl));
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                break;
            case R.id.SchoolLogin:
                MainActivity.needShowToolBarIcon = false;
                MainActivity.showPageTitle(Setting.activity.getString(R.string.openid_login_page));
                Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.schoolApplyUrl));
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                break;
            case R.id.SocialLogin:
                Log.i(TAG, "Social onClick");
                //跳到社群登入頁面
                Member_Page.openLoginPage(fragment, R.id.frame_container, "Social_Login_fragment");
                break;
            case R.id.login_bt_back:
                Setting.activity.onBackPressed();
                break;
        }
    }

    public static void logoutFbAndGoogle() {
        // 目前不執行任何登出動作
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "member_login 摧毀");
        // Clears the bitmaps held by the button images and the root background when the fragment
        // is destroyed.
        normal.setImageBitmap(null);
        offical.setImageBitmap(null);
        rootView.setBackground(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "member_login view摧毀");
    }

    public static void showLoadingPage() {
        // Built once, with the activity current at that time, and reused after that; each call
        // only shows it again.
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loging_msg));
        }
        pDialog.show();
    }
    public static void dismissLoadingPage() {
        // Dismisses only when the dialog is showing, so a second call after it is already closed
        // does nothing.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    private void init() {
        // Sets the page title and looks up the views that setComponent wires, so it must run
        // first.
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_login_page));
        //一般登入
        normal = (ImageView) rootView.findViewById(R.id.NormalLogin);
        //社群登入
        social = (ImageView) rootView.findViewById(R.id.SocialLogin);
        //官方登入
        offical = (ImageView) rootView.findViewById(R.id.OfficialLogin);
        //學校登入
        schoolLogin = (ImageView) rootView.findViewById(R.id.SchoolLogin);
        //回上頁
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
    }

    //設定組件
    private void setComponent() {
        //一般登入
        normal.setOnClickListener(this);
        //社群登入
        social.setOnClickListener(this);
        //官方登入
        offical.setOnClickListener(this);
        //學校登入
        schoolLogin.setOnClickListener(this);
        //回上頁
        goback.setOnClickListener(this);

        // Registers the Facebook callback again on each view creation, together with a fresh
        // CallbackManager.
        setFacebookLogin();
    }

    private void setBackGround() {
        // Loads the configured background URL straight into rootView at the screen size given by
        // MainActivity, using the "setBg" branch.
        VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null,
                rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    // fb login按鈕listener
    private void setFacebookLogin() {
        Log.d(TAG, "setFacebookLogin");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is kept in a field, and its user id is sent to normalLogin as the
                // account right away. The Graph "me" request for id, name and link is queued
                // afterwards and does not affect the login.
                accessToken = loginResult.getAccessToken();
                loginResult.getAccessToken().getToken();
                normalLogin("facebook", loginResult.getAccessToken().getUserId());
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,link");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "fb 取消登入");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.i(TAG, "fb 登入錯誤: " + exception.toString());
                // For authorization errors, an existing token is logged out first. Both cases are
                // recorded with code 93 and then retried with public_profile permission. Any other
                // error shows an alert that also reports itself with code 93.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        ServiceFactory.getDbService().insertErrorReport(api_code93, TAG, "setFacebookLogin",
                                2, exception.toString(), -1, "AccessToken.getCurrentAccessToken() != null");
                        //先登出，再重新登入
                        LoginManager.getInstance().logOut();
                    }  else {
                        ServiceFactory.getDbService().insertErrorReport(api_code93, TAG, "setFacebookLogin",
                                2, exception.toString(), -1, "AccessToken.getCurrentAccessToken() == null");
                    }

                    // LoginManager is a singleton, so the web-view-only behavior set here also
                    // applies to every later Facebook login in the app.
                    LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
                    LoginManager.getInstance().logInWithReadPermissions(Setting.activity, Arrays.asList(new String[]{"public_profile"}));
                }
                else
                    DialogUtils.sendErrorMsgAlert(Setting.activity,"登入失敗，請重新登入。", api_code93, TAG, "setFacebookLogin",
                            2, exception.toString(), -1, "");

            }
        });

    }

}
