/*
 * Base class for the app's screens that sits on the request layer and ties each fragment to the
 * shared toolbar, app-wide broadcasts and common dialogs. onCreate registers three receivers for
 * app-private broadcasts and looks up the activity's toolbar. onResume reapplies this fragment's
 * stored toolbar state, and onDestroyView unregisters the receivers. Every toolbar tap goes to
 * procToolbarFunc, which maps a numeric code to navigation through NTPCActivity. Request results
 * come back through doDataRecovery and are moved to the UI thread, where onDataRecovery turns
 * error kinds into dialogs and runs the version check when the version response arrives.
 */
package tw.gov.evneZo.android.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicReference;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.LoginRecordAPI;
import tw.gov.evneZo.android.api.NoReadCountAPI;
import tw.gov.evneZo.android.api.SetAPPTokenAPI;
import tw.gov.evneZo.android.api.VersionAdrAPI;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.MyPhotoList;
import tw.gov.evneZo.android.datatype.resp.NoReadCountInfo;
import tw.gov.evneZo.android.datatype.resp.VersionAdrInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.member.ChangeUserInfoFragment;
import tw.gov.evneZo.android.ui.member.MyPhotoFragment;
import tw.gov.evneZo.android.ui.message.MessageHomeFragment;
import tw.gov.evneZo.android.ui.setting.SettingFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.AsyncHttpUtil;
import tw.gov.evneZo.android.util.DeviceUtil;
import tw.gov.evneZo.android.util.GAUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

/**
 * The Base Fragment.
 */
public class BaseFragment extends RequestFragment implements View.OnClickListener, Toolbar.ToolbarCallback {
    /**
     * Actions the three receivers listen for; registration in onCreate filters on exactly these
     * strings, so senders must use the same values.
     */
    public static final String BROADCAST_INTENT_ALLJSON = "BROADCAST_INTENT_ALLJSON";
    public static final String BROADCAST_INTENT_USERINFO = "BROADCAST_INTENT_USERINFO";
    public static final String BROADCAST_INTENT_FIREBASETOKEN = "BROADCAST_INTENT_FIREBASETOKEN";

    /**
     * Message codes for m_handler; MSG_SHOW_KEYBOARD is posted by onActive after the slide-in
     * interval, and both are purged in onHiddenChanged when the fragment is hidden.
     */
    public static final int MSG_DELAY_ACTION = 1;
    public static final int MSG_SHOW_KEYBOARD = 2;

    /**
     * Remembered function-info state, kept so setToolbarCommonAttr can reapply it on each onResume
     * after another fragment has changed the shared toolbar.
     */
    private int i_toolbarVisibility = View.GONE;
    private String s_toolbarTitle = "";
    private int i_toolbarIconVisibility = View.GONE;
    /**
     * Target of the function-info icon; set only by the three-argument setToolbarFuncInfo and read
     * by onToolbarFuncInfoIcon.
     */
    private String s_uri;

    /**
     * Set by onActive and never cleared in this class, so onResume calls onActive at most once per
     * instance.
     */
    private boolean m_bActive = false;
    private Toolbar m_toolbar = null;
    /**
     * Stays null when the activity has no view with that id, and every toolbar helper checks for
     * that before use.
     */
    private boolean m_bShowKeyboardOnStartup = false;

    /**
     * Held so a second timeout or session dialog is not stacked on one already showing.
     */
    private AlertDialog m_dlgConnTimeout = null;
    private AlertDialog m_dlgSessionExpired = null;


    /**
     * Runs delayed work on the main thread only while the fragment is visible and attached.
     */
    protected Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what) {

                case MSG_DELAY_ACTION:
                    // When this check fails there is no break, so control falls into the next
                    // case, whose identical check also fails and nothing runs.
                    if(!isHidden() && isFragmentAttached()) {
                        onDoDelayAction();
                        break;
                    }

                case MSG_SHOW_KEYBOARD:
                    if(!isHidden() && isFragmentAttached()) {
                        onShowKeyboard();
                    }
            }
        }
    };

    /**
     * Dismisses the dialog and pops this fragment off the activity's stack, for dialogs whose
     * button should leave the screen.
     */
    protected DialogInterface.OnClickListener finishClick = (dialog, which) -> {

        dialog.dismiss();
        popFragment();
    };

    protected DialogInterface.OnClickListener toHomeClick = (dialog, id) -> dialog.dismiss();

    protected  DialogInterface.OnClickListener defaultClick = (dialog, id) -> dialog.dismiss();

    protected  DialogInterface.OnClickListener logoutClick = (dialog, buttonId) -> dialog.dismiss();

    /**
     * A new timeout dialog is allowed once this one stops showing, because isConnTimeoutDlgShowing
     * tests isShowing and not only null.
     */
    protected DialogInterface.OnClickListener connTimeoutClick = (dialog, id) -> {

        dialog.dismiss();
        closeConnTimeoutDlg();
    };

    /**
     * Besides closing the dialog, hides the soft keyboard from the view a subclass returns in
     * getKeyboardAttachedView, if any.
     */
    protected DialogInterface.OnClickListener sessionExpiredClick = (dialog, id) -> {

        dialog.dismiss();
        closeSesstionExpiredDlg();
        View v = getKeyboardAttachedView();
        if(v != null) {
            hideKeyboard(v);
        }
    };

    /**
     * Broadcast handlers act only while the fragment is not hidden, so a fragment sitting under
     * another one ignores them.
     */
    private BroadcastReceiver allJSONBroadcastReceiver  = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(!isHidden()) {
                onAllJsonDataChanged();
            }
        }
    };

    private BroadcastReceiver userBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A non-blank name means the user data was refreshed. Otherwise a "success" value of
            // "false" means the login is no longer valid, so stored login and user data are
            // cleared and the expired message is shown. Any other value does nothing.
            if(!isHidden()) {
                LoginInfo info = UserDataManager.getUserInfo();
                String s_name = info.getValue("name");
                if (StringUtil.isNotBlank(s_name)) {
                    onUserDataChanged();
                }
                else {
                    String s_success = info.getValue("success");
                    if ("false".equals(s_success)) {
                        CommonDataManager.clearUserLoginInfo();
                        UserDataManager.clearUserData();
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.common_user_expired));
                    }
                }
            }
        }
    };

    private BroadcastReceiver firebaseTokenBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Extra checks because onFirebaseTokenChanged calls getString and starts a request,
            // which need an attached fragment with a context.
            if (!isHidden() && isAdded() && getActivity() != null && getContext() != null) {
                onFirebaseTokenChanged();
            }
        }
    };


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LogUtil.verbose("onCreate " + BaseFragment.this.getClass().getSimpleName());

        // One filter per action, so each receiver only gets its own broadcast.
        IntentFilter intf = new IntentFilter(BROADCAST_INTENT_ALLJSON);
        IntentFilter iufUserInfo = new IntentFilter(BROADCAST_INTENT_USERINFO);
        IntentFilter ifbToken = new IntentFilter(BROADCAST_INTENT_FIREBASETOKEN);

        // From API 26 registration goes through BaseFragmentApiCompat with RECEIVER_NOT_EXPORTED;
        // older releases use the flagless overload. Both paths need getActivity() to be non-null
        // at this point.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseFragmentApiCompat.registerReceiverWithFlags(getActivity(), this.allJSONBroadcastReceiver, intf, Context.RECEIVER_NOT_EXPORTED);
            BaseFragmentApiCompat.registerReceiverWithFlags(getActivity(), this.userBroadcastReceiver, iufUserInfo, Context.RECEIVER_NOT_EXPORTED);
            BaseFragmentApiCompat.registerReceiverWithFlags(getActivity(), this.firebaseTokenBroadcastReceiver, ifbToken, Context.RECEIVER_NOT_EXPORTED);
        }
        else {
            // Receivers are registered on the activity, not the fragment, so they stay live until
            // onDestroyView unregisters them.
            getActivity().registerReceiver(this.allJSONBroadcastReceiver, intf);
            getActivity().registerReceiver(this.userBroadcastReceiver, iufUserInfo);
            getActivity().registerReceiver(this.firebaseTokenBroadcastReceiver, ifbToken);
        }

        // Looked up in the activity's layout, so all fragments of that activity share one toolbar
        // instance.
        m_toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Runs for every fragment as it is created, resumed or shown. The window flag is therefore
        // set by whichever fragment was created, resumed or shown last.
        this.setScreenShotPrevent();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The toolbar is shared, so the previous fragment may have changed it; this fragment's
        // stored state is pushed back on every resume.
        this.setToolbarCommonAttr();
        this.setScreenShotPrevent();

        if(!m_bActive) onActive();
    }

    /**
     * Runs once, on first resume. If setShowKeyboardOnStartup asked for it, the keyboard is shown
     * after the slide-in interval from resources, in milliseconds, so the view has settled first.
     * Being public, calling it again reposts the keyboard message.
     */
    public void onActive() {

        m_bActive = true;
        LogUtil.verbose("onActive " + BaseFragment.this.getClass().getSimpleName());

        if(m_bShowKeyboardOnStartup) {
            m_handler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, getResources().getInteger(R.integer.view_slide_in_interval));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        LogUtil.verbose("onHiddenChanged, isHidden = " + hidden + ", " + getClass().getSimpleName());
        // Pending delayed work is dropped on hide so it cannot fire while another fragment is on
        // top.
        if(hidden) {
            m_handler.removeMessages(MSG_DELAY_ACTION);
            m_handler.removeMessages(MSG_SHOW_KEYBOARD);
        }
        else {
            // The window flag is shared by all fragments, so it is reapplied whenever this one
            // becomes visible again.
            this.setScreenShotPrevent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        System.gc();
        // Undoes the three registrations from onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so each must have been
        // registered exactly once.
        getActivity().unregisterReceiver(allJSONBroadcastReceiver);
        getActivity().unregisterReceiver(userBroadcastReceiver);
        getActivity().unregisterReceiver(firebaseTokenBroadcastReceiver);

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void initToolbar() {

        m_toolbar.setCallback(this);
        m_toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Pushes the stored function-info fields to the toolbar and picks the left button: -1 when
     * HomeFragment is on top, 2 otherwise, where 2 is the code procToolbarFunc treats as back.
     */
    public void setToolbarCommonAttr() {

        if(m_toolbar != null) {

            this.initToolbar();
            m_toolbar.setToolbarFuncInfoVisibility(i_toolbarVisibility);
            m_toolbar.setToolbarFuncTitleText(s_toolbarTitle);
            m_toolbar.setToolbarFuncInfoIconVisibility(i_toolbarIconVisibility);
            m_toolbar.setToolbarMemberImg();

            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                if(activity.getTopFragment() instanceof HomeFragment) {
                    // Only the home screen refreshes the unread badge here.
                    setNoReadIcon();
                    setToolbarLeftFunc(-1);
                }
                else {
                    setToolbarLeftFunc(2);
                }
            }
        }
    }

    /**
     * Set visibility of the toolbar function info.
     * @param i_visibility 0-VISIBLE/4-INVISIBLE/8-GONE
     */
    protected void setToolbarFuncInfoVisibility(int i_visibility) {
        if(m_toolbar != null) {
            m_toolbar.setToolbarFuncInfoVisibility(i_visibility);
        }
    }

    /**
     * Set No-Read icon.
     */
    protected void setNoReadIcon() {

        if(m_toolbar != null) m_toolbar.setNoReadIcon();
    }

    /**
     * The photo list is stored in AllJsonDataManager before the member image is redrawn; when
     * there is no toolbar the list is not stored at all.
     */
    protected void setToolbarMemberImg(MyPhotoList li_myPhotoList) {
        if(m_toolbar != null) {
            AllJsonDataManager.setMyPhotoList(li_myPhotoList);
            m_toolbar.setToolbarMemberImg();
        }
    }

    /**
     * @param i_visibility (FlagVariable) View.VISIBLE / View.INVISIBLE / View.GONE
     * @param s_title string value.
     */
    protected void setToolbarFuncInfo(int i_visibility, String s_title) {
        // Two-argument form hides the info icon and leaves s_uri as it was.
        if(m_toolbar != null) setToolbarFuncInfo(i_visibility, s_title, View.GONE);
    }

    /**
     * @param i_visibility (FlagVariable) View.VISIBLE / View.INVISIBLE / View.GONE
     * @param s_title string value.
     * @param s_uri string value.
     */
    protected void setToolbarFuncInfo(int i_visibility, String s_title, String s_uri) {
        if(m_toolbar != null) {
            // Shows the info icon and remembers the link it opens; nothing is stored when there is
            // no toolbar.
            setToolbarFuncInfo(i_visibility, s_title, View.VISIBLE);
            this.s_uri = s_uri;
        }
    }

    /**
     * Updates both the remembered fields and the live toolbar, so the state survives to the next
     * setToolbarCommonAttr call.
     */
    private void setToolbarFuncInfo(int i_visibility, String s_title, int i_iconVisibility) {

        if(m_toolbar != null) {
            i_toolbarVisibility = i_visibility;
            s_toolbarTitle = s_title;
            i_toolbarIconVisibility = i_iconVisibility;
            m_toolbar.setToolbarFuncInfoVisibility(i_toolbarVisibility);
            m_toolbar.setToolbarFuncTitleText(s_toolbarTitle);
            m_toolbar.setToolbarFuncInfoIconVisibility(i_toolbarIconVisibility);
        }
    }

    /**
     * Takes a View visibility constant; doNoReadCountAPI passes VISIBLE or INVISIBLE.
     */
    protected void setToolbarNoRead(int i_nonoread) {
        if(m_toolbar != null) {
            m_toolbar.setToolbarNoReadVisibility(i_nonoread);
        }
    }

    protected void setToolbarLeftFunc(int i_func) {

        if(m_toolbar != null) {
            m_toolbar.setToolbarLeftFunc(i_func);
        }
    }

    protected void setRightFunc1(int i_func) {

        if(m_toolbar != null) {
            m_toolbar.setRightFunc1(i_func);
        }
    }

    protected void setRightFunc2(int i_func) {

        if(m_toolbar != null) {
            m_toolbar.setRightFunc2(i_func);
        }
    }

    protected void setRightFunc3(int i_func) {

        if(m_toolbar != null) {
            m_toolbar.setRightFunc3(i_func);
        }
    }

    protected void resetToolbar() {

        if(m_toolbar != null) {
            m_toolbar.resetToolbar();
        }
    }

    /**
     * Must be set before the first onResume, because onActive reads it only on that one call.
     */
    protected void setShowKeyboardOnStartup(boolean b_showKeyboardOnStartup) {

        this.m_bShowKeyboardOnStartup = b_showKeyboardOnStartup;
    }

    /**
     * Delegates to the request layer's closeProgressDlg.
     */
    public void forceCloseAllProgressDlg() {

        super.closeProgressDlg();
    }

    public boolean isActive() {
        return m_bActive;
    }

    /**
     * Navigation helpers forward to the hosting NTPCActivity, which owns the fragment stack; each
     * does nothing while getActivity() is null.
     */
    protected void addFragment(String s_class) {

        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) activity.addFragment(s_class);
    }

    protected void addFragment(BaseFragment fragment) {

        NTPCActivity activity = (NTPCActivity) getActivity();
        if (activity != null) {
            activity.addFragment(fragment);
        }
    }

    /**
     * @param s_class Fragment class
     * @param i_pushInfo bundle option, 0 or defined in Fragment Class.
     */
    protected void addFragment(String s_class, int i_pushInfo) {

        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) {
            activity.addFragment(s_class, i_pushInfo);
        }
    }

    protected void addFragment(BaseFragment fragment, int baseItemOption) {

        NTPCActivity activity = (NTPCActivity) getActivity();
        if (activity != null) {
            activity.addFragment(fragment, baseItemOption);
        }
    }

    protected void replaceFragment(String tag) {

        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) {
            activity.replaceFragment(tag);
        }
    }

    protected void replaceFragment(BaseFragment fragment) {
        NTPCActivity activity = (NTPCActivity) getActivity();
        if (activity != null) {
            activity.replaceFragment(fragment);
        }
    }

    protected void popFragment() {

        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) activity.popFragment();
    }

    protected void popFragmentUpTo(String s_tag) {

        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) {
            activity.popFragmentUpTo(s_tag);
        }
    }

    public void handleIntent(Intent intent) {}

    /**
     * Broadcasts.
     */

    protected void onAllJsonDataChanged() {}

    protected void onUserDataChanged() { }

    /**
     * Default reaction to a new messaging token is to register it with the server; an override
     * that skips super skips that registration.
     */
    protected void onFirebaseTokenChanged() {

        doSetAPPTokenAPI();
    }


    /**
     * On delay work.
     */

    protected void onShowKeyboard() {

        // Does nothing unless a subclass returns a view from getKeyboardAttachedView.
        View v = this.getKeyboardAttachedView();
        if(v != null) showKeyboard(v);
    }

    /**
     * (TOOL)Check if activity status is finishing.
     * @return boolean
     */
    protected boolean isActivityFinishing() {

        // Requires the fragment to be attached to an NTPCActivity.
        NTPCActivity ntpcAt = (NTPCActivity)getActivity();
        return ntpcAt.isFinishing();
    }

    /**
     * On delay work.
     */

    protected void onDoDelayAction() { }



    /**
     * Toolbar actions.
     */

    @Override
    public void onClick(View view) { }

    /**
     * Every toolbar callback lands here, so the code decides the action, not the button: 1 home, 2
     * back, 3 photos or login, 4 messages, 5 settings; any other code only reaches the hook.
     */
    private void procToolbarFunc(int i_func) {

        // The subclass hook runs first for every code, before any built-in navigation.
        this.onProcToolbarFunc(i_func);

        // Going home resets the left button and clears the function info before the stack is
        // replaced with HomeFragment.
        if(i_func == 1) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                GAUtil.sendTracker(this.getContext(), "toolBar", "Home");
                this.setToolbarLeftFunc(-1);
                this.setToolbarFuncInfo(View.GONE, "");
                this.replaceFragment(HomeFragment.class.getName());
            }
        }
        else if(i_func == 2) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                // The activity decides whether the pop actually happens.
                activity.popFragmentWithCondition();
            }
        }
        else if(i_func == 3) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {

                // Logged-in members get their photos; everyone else is sent to the login screen.
                if(isMemberLogin()) {
                    this.addFragment(MyPhotoFragment.class.getName());
                }
                else {
                    this.addFragment(LoginFragment.class.getName());
                }
            }
        }
        else if(i_func == 4) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                GAUtil.sendTracker(this.getContext(), "MemberCenter", "MyMessage");
                this.addFragment(MessageHomeFragment.class.getName());
            }
        }
        else if(i_func == 5) {
            NTPCActivity activity = (NTPCActivity)getActivity();
            if(activity != null) {
                this.addFragment(SettingFragment.class.getName());
            }
        }
    }

    /**
     * Override to observe toolbar codes; it cannot stop the built-in navigation that follows in
     * procToolbarFunc.
     */
    protected void onProcToolbarFunc(int i_func) {

    }

    @Override
    public void onProcToolbarLogo(int i_func) {

        this.procToolbarFunc(i_func);
    }

    @Override
    public void onProcToolbarReturn(int i_func) {

        this.procToolbarFunc(i_func);
    }

    @Override
    public void onProcToolbarMemberImage(int i_func) {

        this.procToolbarFunc(i_func);
    }

    @Override
    public void onProcToolbarBell(int i_func) {

        this.procToolbarFunc(i_func);
    }

    @Override
    public void onProcToolbarSetting(int i_func) {

        this.procToolbarFunc(i_func);
    }

    /**
     * Relies on s_uri having been set by the three-argument setToolbarFuncInfo; startActivity
     * throws ActivityNotFoundException when no app handles the link.
     */
    @Override
    public void onToolbarFuncInfoIcon() {

        Uri u = Uri.parse(this.s_uri);
        Intent i = new Intent(Intent.ACTION_VIEW, u);
        startActivity(i);
    }


    /**
     * Logged in only when both stored returnId and token are non-blank; missing keys default to ""
     * and count as logged out.
     */
    protected boolean isMemberLogin() {

        String s_id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String s_token = CommonDataManager.getUserLoginInfo().getString("token", "");

        return (StringUtil.isNotBlank(s_id) && StringUtil.isNotBlank(s_token));
    }

    /**
     * (TOOL) Before back keys.
     * @return true to proceed with the back key.
     */
    public boolean onProceedWithBackKey() {

        // Subclasses return false to consume the back key themselves.
        return true;
    }

    /**
     * Dialog utils.
     */

    private boolean isConnTimeoutDlgShowing() {

        return (this.m_dlgConnTimeout != null && this.m_dlgConnTimeout.isShowing());
    }

    protected void showConnTimeoutDlg() {

        this.showConnTimeoutDlg(getString(R.string.requesting_err_msg_conn_timeout));
    }

    protected void showConnTimeoutDlg(String s_msg) {

        // Only one timeout dialog at a time; a call while it is showing is ignored.
        if(!isConnTimeoutDlgShowing()) {

            m_dlgConnTimeout = AlertDialogUtil.showAlertDialog(getActivity(), s_msg, this.connTimeoutClick);
            m_dlgConnTimeout.show();
        }
    }

    private void closeConnTimeoutDlg() {

        // The field is cleared only when the dialog was still showing.
        if(m_dlgConnTimeout != null && m_dlgConnTimeout.isShowing()) {

            m_dlgConnTimeout.dismiss();
            m_dlgConnTimeout = null;
        }
    }

    private boolean isSessionExpiredDlgShowing() {

        return (m_dlgSessionExpired != null && m_dlgSessionExpired.isShowing());
    }

    /**
     * onDataRecovery also routes JSON and server errors through here, so those share this
     * one-at-a-time guard with session expiry.
     */
    protected void showSessionExpiredDlg(String s_msg) {

        if(!isSessionExpiredDlgShowing()) {

            m_dlgSessionExpired = AlertDialogUtil.showAlertDialog(getActivity(), s_msg, sessionExpiredClick);
            m_dlgSessionExpired.show();
        }
    }

    private void closeSesstionExpiredDlg() {

        if(m_dlgSessionExpired != null && m_dlgSessionExpired.isShowing()) {

            m_dlgSessionExpired.dismiss();
            m_dlgSessionExpired = null;
        }
    }


    @Override
    protected void showLoadingProgressBar() {
        // Request loading state is shown in the shared toolbar; with no toolbar nothing is shown.
        if(m_toolbar != null) m_toolbar.showProgressbar();
    }

    @Override
    protected void closeLoadingProgressBar() {
        if(m_toolbar != null) m_toolbar.closeProgressbar();
    }

    @Override
    protected void doDataRecovery(ResponseData iRespData) {

        // Results are moved onto the main thread before any UI work; if the fragment is already
        // detached, the result is dropped.
        NTPCActivity activity = (NTPCActivity)getActivity();
        if(activity != null) {

            Runnable run = () -> {

                try {
                    // Visible fragments handle the result now, hidden ones pass it on with false.
                    // Exceptions are printed and swallowed so a bad response cannot crash the UI
                    // thread.
                    if (!isHidden()) onDataRecovery(iRespData);
                    else onDataRecoveryOnPaused(iRespData, false);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            };
            activity.runOnUiThread(run);
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData respData) {

        // The request layer decides first; its false stops handling here.
        if(!super.onDataRecovery(respData)) {
            return false;
        }

        try {

            // Timeout only sets the message and still returns true, so subclasses go on to handle
            // it; no dialog is shown here.
            if(respData.isConnTimeout()) {
                respData.setErrMsg(getString(R.string.requesting_err_msg_conn_timeout));
            }
            else if(respData.isSessionExpired()) {
                String s_msg = getString(R.string.common_user_expired);
                respData.setErrMsg(s_msg);
                showSessionExpiredDlg(s_msg);
                return false;
            }
            else if(respData.isJsonError()) {
                // JSON and server errors build the generic server message plus the formatted API
                // code, e.g. code "A01" appends the api-code text filled with "A01". A local error
                // report is written only when a code exists.
                String s_msg = "";
                s_msg = getString(R.string.requesting_err_msg_server);
                if(StringUtil.isNotBlank(respData.getApiCode())) {
                    s_msg += String.format(getString(R.string.requesting_err_msg_server_apicode), respData.getApiCode());
                    // JSON errors record the raw response body; the server branch below records an
                    // empty string instead.
                    ServiceFactory.getDbService().insertErrorReport(respData.getApiCode(), this.getClass().getName(), respData.getUrl(),
                            DBErrorType.JSONPARSE, respData.getException(), -1, respData.getStrRespData());
                }

                respData.setErrMsg(s_msg);
                // Shown through the session-expired dialog, so it is suppressed while that dialog
                // is already open.
                showSessionExpiredDlg(s_msg);
                return false;
            }
            else if(respData.isServerError()) {
                String s_msg = "";

                s_msg = getString(R.string.requesting_err_msg_server);
                if(StringUtil.isNotBlank(respData.getApiCode())) {
                    s_msg += String.format(getString(R.string.requesting_err_msg_server_apicode), respData.getApiCode());
                    ServiceFactory.getDbService().insertErrorReport(respData.getApiCode(), this.getClass().getName(), respData.getUrl(),
                            DBErrorType.SERVER, respData.getException(), -1, "");
                }

                respData.setErrMsg(s_msg);
                showSessionExpiredDlg(s_msg);
                return false;
            }
            else if(respData.isSuccess()) {

                // compareToIgnoreCase returning 0 means the URL equals the version endpoint
                // ignoring case; only then, with a body present, does the version check run.
                if(respData.getUrl().compareToIgnoreCase("app/json/version_adr.jsp") == 0 && respData.getRespBody() != null) {
                    VersionAdrInfo versionAdrInfo = new VersionAdrInfo(respData.getRespBody());
                    doCompareVersion(versionAdrInfo);
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Successes for other URLs, timeouts and any exception caught above all return true.
        return true;
    }

    /**
     * Keyboard control.
     */

    protected void showKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Override to name the view that owns the soft keyboard; null leaves the keyboard alone.
     */
    protected View getKeyboardAttachedView() {

        //Override: return View.
        return null;
    }

    /**
     * Check version API.
     */
    public void doVersionAdrAPI() {
        // The result comes back through doDataRecovery, where onDataRecovery recognises this URL
        // and runs doCompareVersion.
        postData(
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                        "app/json/version_adr.jsp", "1",
                        VersionAdrAPI.params(), false));
    }

    /**
     * No-Read count API.
     */
    protected void doNoReadCountAPI() {

        // The callback stores the response in aref, which is read right after postData returns.
        // The badge updates only if the callback has already run by then; otherwise r is null and
        // the toolbar is left unchanged.
        final AtomicReference<ResponseData> aref = new AtomicReference<>();

        AsyncHttpUtil.postData(getActivity(),
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                "app/json/noreadcount.jsp", "2",
                NoReadCountAPI.params(DBDataManager.getInstance().getGCMToken()), true), response -> aref.set(response));
        ResponseData r = aref.get();
        if(r != null) {
            if(r.isSuccess()) {

                NoReadCountInfo info = new NoReadCountInfo(r.getRespBody());
                int i_value = info.getInt(NoReadCountInfo.JO_KEY_NO_READ_COUNT);
                // Any positive count shows the badge; zero or a negative count hides it but keeps
                // its space.
                if(i_value > 0) {
                    this.setToolbarNoRead(View.VISIBLE);
                }
                else {
                    this.setToolbarNoRead(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Reg APP Token to cloud server, prepare to FCM
     */
    public void doSetAPPTokenAPI() {

        // With no logged-in user the default "" is sent as the id, together with the stored token.
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");

        postData(
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                        "app/json/setapptoken.jsp", "4",
                        SetAPPTokenAPI.params(id, DBDataManager.getInstance().getGCMToken()), false));
    }

    protected void doLoginRecordAPI() {

        // Uses the overload without a request code string; its result also arrives through
        // doDataRecovery.
        postData(
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                        "app/json/loginRecord.jsp", LoginRecordAPI.params(DBDataManager.getInstance().getGCMToken()), false));
    }


    /**
     * ~ Alert dialogs ~
     */

    private void doCompareVersion(VersionAdrInfo versionAdrInfo) {

        //App version
        int sdkInt = Build.VERSION.SDK_INT;
        // Min and Version are app versions parsed by DeviceUtil, while OS_Min and OS_Version are
        // API levels compared with SDK_INT. Blank or non-numeric OS values make Integer.parseInt
        // throw before any dialog appears, and onDataRecovery's catch absorbs it.
        int ApiLevelMin = DeviceUtil.parseVersionNumber(versionAdrInfo.getValue("Min"));
        String ApiLevelMinDescription = versionAdrInfo.getValue("Min_Description");
        int ApiLevelVersion = DeviceUtil.parseVersionNumber(versionAdrInfo.getValue("Version"));
        String ApiLevelVersionDescription = versionAdrInfo.getValue("Version_Description");
        //Android OS
        int osMin = Integer.parseInt(versionAdrInfo.getValue("OS_Min"));
        final String osMinDescription = versionAdrInfo.getValue("OS_Min_Description");
        int osVersion = Integer.parseInt(versionAdrInfo.getValue("OS_Version"));
        String osVersionDescription = versionAdrInfo.getValue("OS_Version_Description");

        //App version
        int currentApiLevel = DeviceUtil.getCurrentVersion(getContext());

        // App and OS checks run independently, so up to two dialogs can appear. Example: current
        // 10, Min 12 gives the forced dialog, where both buttons exit; current 12, Min 10, Version
        // 13 gives the optional one, whose close does nothing. Update opens the store and exits
        // either way.
        if (currentApiLevel < ApiLevelMin) {
            //  强制版本更新 exit app
            AlertDialogUtil.showAlertDialog(getContext(), ApiLevelMinDescription,
                    (dialog, which) -> {
                        goGooglePlay();
                        exitApp();
                    }, getString(R.string.version_update),
                    (dialog, which) -> exitApp()
                    , getString(R.string.dialog_close));
        }
        else if (currentApiLevel < ApiLevelVersion) {
            //  建议版本更新 no exit app
            AlertDialogUtil.showAlertDialog(getContext(), ApiLevelVersionDescription,
                    (dialog, which) -> {
                        goGooglePlay();
                        exitApp();
                    }, getString(R.string.version_update),

                    (dialog, which) -> {
                       // No something to do.
                    }, getString(R.string.dialog_close));
        }


        //Android OS
        if (sdkInt < osMin) {
            // 强制OS更新 exit app
            AlertDialogUtil.showAlertDialog(getContext(), osMinDescription,
                    (dialog, which) -> exitApp(), getString(R.string.dialog_close));
        }
        else if (sdkInt < osVersion) {
            // 建议OS更新 no exit app
            AlertDialogUtil.showAlertDialog(getContext(), osVersionDescription,
                    (dialog, which) -> {
                        // No something to do.
                    }, getString(R.string.dialog_close));
        }
    }

    /**
     * Requires the fragment to be attached to an NTPCActivity.
     */
    protected void exitApp() {

        NTPCActivity activity = (NTPCActivity) getActivity();
        activity.exitApp();

    }

    /**
     * Open the app's store page.
     *
     */
    private void goGooglePlay() {

        // Tries the store app's market scheme first; if no app handles it, the same details page
        // is opened in a browser.
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Set flag FLAG_SECURE.
     */
    private void setScreenShotPrevent() {

        // Exact class-name match: only ChangeUserInfoFragment itself gets FLAG_SECURE, not its
        // subclasses, and every other fragment clears it when created, resumed or shown.
        if(getClass().getName().equals(ChangeUserInfoFragment.class.getName())) {
            setLayoutSecureFlag();
        }
        else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
    private void setLayoutSecureFlag() {

        // Same mask and value sets FLAG_SECURE only, leaving other window flags as they were.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }


}
