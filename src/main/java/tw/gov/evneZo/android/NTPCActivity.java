/*
 * Hosts the app's single fragment stack and sets up shared state before any screen shows. In
 * onCreate it records the screen metrics, builds the white mask view, opens the database and
 * initialises the data managers, in that order. Navigation goes through FragmentHelper. The back
 * key either lets the top fragment decide whether to pop or, with one fragment left, needs a
 * second press within three seconds to finish. A static reference to the live instance and a
 * static mask view are shared with other code, and onDestroy clears each only while it still
 * belongs to that instance.
 */
package tw.gov.evneZo.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.base.FragmentHelper;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DBSetting;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.description.DescriptionActivity;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.util.DeviceUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.common.PermissionUtil;

public class NTPCActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    // NTPC Activity
    public static NTPCActivity activity;

    // Fragment Helper
    private FragmentHelper m_fragmentHelper = null;

    // Exit App Record
    private long m_lExitAppClickTime = 0;

    // Exit App CLick Interval
    private final static long EXIT_APP_CLICK_INTERVAL = 3000;

    // Permission Request Code
    private static final int REQ_CODE_PERMISSION = 2000;

    // 蓋版Layout
    private static FrameLayout m_maskView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set early so that openPushMsgDialog, which builds on this static reference, sees this
        // instance as soon as it exists.
        activity = this;
        setupWindow();
        setContentView(R.layout.activity_home);

        // 初始化螢幕資料
        initDeviceData();

        // 初始化蓋版
        initMaskView();

        // 設置App Database
        setDB();

        // 初始化DataManager
        CommonDataManager.Init(this);
        UserDataManager.Init(this);
        AllJsonDataManager.Init(this);

        // 從先前狀態還原時，結束並重新啟動 Activity
        if (savedInstanceState != null) {
            // A non-null bundle means the system recreated this activity, so it finishes itself
            // and starts a new instance that carries the saved extras. CLEAR_TASK together with
            // NEW_TASK makes the new instance start in a fresh task. The fragment helper is only
            // created on the other path.
            LogUtil.verbose("onCreate " + this.getClass().getSimpleName() + ", restore from prev state, kill and restart");
            exitApp();
            Intent intent = new Intent(NTPCActivity.this, NTPCActivity.class);
            intent.putExtras(savedInstanceState);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // 初始化 Fragment Helper
            initFragmentHelper();
            SharedPreferences shareP = CommonDataManager.getIsFirst();
            SharedPreferences.Editor editor = shareP.edit();
            // The flag defaults to true when absent, so a fresh install takes the first-run branch
            // once.
            boolean isFirst = shareP.getBoolean("isfirst", true);


            if (isFirst) {
                PermissionUtil.hasGPSPermission(this);
                editor.putBoolean("isfirst", false);
                editor.putBoolean("isFirstGps",false);
                // commit writes synchronously, so both flags are stored before the description
                // screen opens.
                editor.commit();

                //App控制部分，判斷是否是第一次登入 第一次登入跳轉說明頁面
                Intent iThankYou = new Intent();
                iThankYou.setClass(NTPCActivity.this, DescriptionActivity.class);
                startActivity(iThankYou);
                // HomeFragment is still added under the description activity, so it is already in
                // place when that activity closes.
                addFragment(HomeFragment.class.getName());


            } else {
                // 其他直接進入 Home Fragment
                addFragment(HomeFragment.class.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, because a restarted instance may already have
        // replaced it.
        if (activity == this) activity = null;
        // The mask is dropped only when this instance built it, so a mask made by a newer instance
        // survives.
        if (m_maskView != null && m_maskView.getContext() == this) {
            removeMask();
            m_maskView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //取得App版本
        BaseFragment f = getTopFragment();
        if (f != null)
            f.doVersionAdrAPI();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        LogUtil.verbose("onBackPressed");
        // super is not called, so the back key never finishes the activity directly;
        // popFragmentWithCondition decides everything.
        popFragmentWithCondition();
    }

    /**
     * 判斷蓋版狀態
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus puts the white mask over the whole window, and regaining focus
        // detaches it.
        if (!hasFocus) {
            addMask();
        } else {
            removeMask();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces fontScale to 1 so the system font size setting does not scale text, then passes
        // the resources through ServerUtils.withSettingServerUrl before returning them.
        if (res != null && res.getConfiguration().fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, getResources().getDisplayMetrics());
        }
        return ServerUtils.withSettingServerUrl(res);
    }

    /**
     * 取得最上方Fragment
     *
     * @return
     */
    public BaseFragment getTopFragment() {
        return this.m_fragmentHelper.getTopFragment();
    }

    public void addFragment(String fragmentClassPath) {
        // -1 is the default inAnimation handed on to FragmentHelper.
        addFragment(fragmentClassPath, -1);
    }

    public void addFragment(String fragmentClassPath, int inAnimation) {
        this.m_fragmentHelper.addFragment(fragmentClassPath, inAnimation);
    }

    public void addFragment(BaseFragment fragment) {
        addFragment(fragment, -1);
    }

    public void addFragment(BaseFragment fragment, int inAnimation) {
        this.m_fragmentHelper.addFragment(fragment, inAnimation);
    }

    public void replaceFragment(String fragmentClassPath) {
        this.m_fragmentHelper.replaceFragment(fragmentClassPath);
    }

    public void replaceFragment(BaseFragment fragment) {
        this.m_fragmentHelper.replaceFragment(fragment);
    }

    public void popFragment() {
        this.m_fragmentHelper.popFragment();
    }

    public void popFragmentUpTo(String fragmentClassPath) {
        this.m_fragmentHelper.popFragmentUpTo(fragmentClassPath);
    }

    /**
     * host activity 的跳轉回上頁控制
     *
     */
    public void popFragmentWithCondition() {
        // With a single fragment left, back goes to the double-press exit. Otherwise the pop
        // happens only when the top fragment's onProceedWithBackKey returns true, so a fragment
        // can handle back itself.
        if (this.m_fragmentHelper.getFragmentCount() == 1) {
            exitAppVoid();
            return;
        }
        BaseFragment f = this.m_fragmentHelper.getTopFragment();
        if (f != null && f.onProceedWithBackKey()) {
            this.m_fragmentHelper.popFragment();
        }

    }

    /**
     * 點擊返回鍵時
     */
    public void exitAppVoid() {

        long lCurrentTimeStamps = System.currentTimeMillis();

        // 點選兩次，準備離開應用程式
        if (lCurrentTimeStamps - this.m_lExitAppClickTime <= EXIT_APP_CLICK_INTERVAL) {
            exitApp();
        } else {
            this.m_lExitAppClickTime = System.currentTimeMillis();
            Toast.makeText(this, getString(R.string.common_exit_app_confirm), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * App結束
     */
    public void exitApp() {
        finish();
    }

    private void setupWindow() {
        // statusBar透明
        Window window = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // need to clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View decorView = window.getDecorView();
        // Asks for dark status bar icons and lays the content out behind the status bar, with
        // insets kept stable.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        decorView.setSystemUiVisibility(uiOptions);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * 紀錄手機螢幕資料
     */
    private void initDeviceData() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel height, width and density of the default display are stored in DeviceUtil for
        // other code to read.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DeviceUtil.setDeviceHeight(metrics.heightPixels);
        DeviceUtil.setDeviceWidth(metrics.widthPixels);
        DeviceUtil.setDensityDpi(metrics.densityDpi);
        LogUtil.verbose("螢幕長:" + DeviceUtil.getDeviceHeight() + "螢幕寬:" + DeviceUtil.getDeviceWidth());
    }


    private void setDB() {
        // Runs before the data managers are initialised in onCreate.
        DBSetting.openDB(this);
    }


    private void initFragmentHelper() {
        // Wraps the support fragment manager. Every add, replace and pop call in this class goes
        // through this helper.
        m_fragmentHelper = new FragmentHelper(getSupportFragmentManager());
    }

    /**
     * Static method that builds on the static activity, so an NTPCActivity must have been created
     * and not yet destroyed. It returns the dialog without showing it. Because the dialog is not
     * cancelable, only the OK button closes it.
     */
    public static AlertDialog openPushMsgDialog(String title, String context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(context);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }



    /**
     * 通報任何有需要主資料(alljson)的 Fragment, 資料有所更新
     */
    public void notifyAllJsonDataChanged() {
        // Sends an implicit broadcast. Receivers must register for exactly this action string.
        sendBroadcast(new Intent("BROADCAST_INTENT_ALLJSON"));
    }

    /**
     * 通報使用者資料有所更新
     */
    public void notifyUserDataChanged() {
        sendBroadcast(new Intent("BROADCAST_INTENT_USERINFO"));
    }

    /**
     * 通報 Firebase Msg token 有所更新
     */
    public void notifyFirebaseTokenChanged() {
        sendBroadcast(new Intent("BROADCAST_INTENT_FIREBASETOKEN"));
    }

    /**
     * 觸發外部連結
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, and the top fragment
        // then handles it.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        BaseFragment fragment = getTopFragment();
        fragment.handleIntent(intent);
    }

    /**
     * 蓋版
     */
    private void initMaskView() {
        // The mask is static; it is built with the instance that runs this and rebuilt when a
        // later instance runs it.
        if (m_maskView != null && m_maskView.getContext() == this) return;

        // A white, clickable view that fills its parent, so while attached it hides the content
        // and takes the touches meant for the views beneath it.
        m_maskView = new FrameLayout(this);
        m_maskView.setBackgroundColor(getColor(R.color.white));
        m_maskView.setClickable(true);
        m_maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addMask() {
        if (m_maskView != null) {

            // Clear previous mask view
            ViewGroup parentView = (ViewGroup) NTPCActivity.m_maskView.getParent();
            // The mask is detached first because a view can have only one parent, and addView
            // throws IllegalStateException for a view that is still attached elsewhere.
            if (parentView != null) {
                parentView.removeView(NTPCActivity.m_maskView);
            }

            // Add new mask view using current activity
            ((ViewGroup) getWindow().getDecorView()).addView(m_maskView);
        }
    }

    public void removeMask() {
        if (m_maskView != null) {
            // Does nothing when the mask was never attached.
            ViewGroup parentView = (ViewGroup) NTPCActivity.m_maskView.getParent();
            if (parentView != null) {
                parentView.removeView(NTPCActivity.m_maskView);
            }
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
