/*
 * Lets a member sign in with an account and password typed into two fields, and sends the other
 * buttons to the register, recover-account, recover-password and re-enable pages. Tapping confirm
 * hashes the password and posts an api/login request. The reply comes back through onDataRecovery.
 * On success it stores the token, the login type and the encrypted identifier in the login
 * preferences, starts follow-up requests, reinitialises the user and JSON data managers, and shows
 * a dialog that leads home. On failure the server's message decides which dialog, and which
 * follow-on page, the user sees.
 */
package tw.gov.evneZo.android.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.LoginAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.LoginType;
import tw.gov.evneZo.android.datatype.resp.NoReadCountInfo;
import tw.gov.evneZo.android.datatype.resp.NormalLoginInfo;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.webview.EnableAccountFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetAccountFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetPasswordFragment;
import tw.gov.evneZo.android.ui.member.ChangePwdFragment;
import tw.gov.evneZo.android.ui.member.RegisterFragment;
import tw.gov.evneZo.android.util.AESUtils;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.EncodeUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class NormalLoginFragment extends BaseFragment {
    /**
     * Read when confirm is tapped. The account text is read again for ChangePwdFragment when the
     * reply says the password is the default one.
     */
    private EditText m_etAC;
    private EditText m_etPwd;

    /**
     * Its click listener also stops a second submit: it is cleared when a login is posted and set
     * back to this fragment when the reply is rejected, handled or throws.
     */
    private ImageView m_ivLoginConfirm;
    private ImageView m_ivReSend;
    private ImageView m_ivRegister;
    private ImageView m_ivForgotAccount;
    private ImageView m_ivForgotPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With saved state present no view is returned, so initLayout is skipped on recreation.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_login_normal, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_login));

        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initLayout(View view) {
        m_etAC = view.findViewById(R.id.etAC);
        m_etPwd = view.findViewById(R.id.etPwd);
        m_ivLoginConfirm = view.findViewById(R.id.ivLoginConfirm);
        // All five buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        m_ivLoginConfirm.setOnClickListener(this);

        m_ivReSend = view.findViewById(R.id.ivReSend);
        m_ivReSend.setOnClickListener(this);

        m_ivRegister = view.findViewById(R.id.ivRegister);
        m_ivRegister.setOnClickListener(this);

        m_ivForgotAccount = view.findViewById(R.id.ivForgotAccount);
        m_ivForgotAccount.setOnClickListener(this);


        m_ivForgotPassword = view.findViewById(R.id.ivForgotPassword);
        m_ivForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Four ids open another page through addFragment and confirm starts the request. Any other
        // id goes to BaseFragment's handler.
        switch (v.getId()) {
            case R.id.ivForgotAccount: {
                addFragment(ForgetAccountFragment.class.getName());
                break;
            }
            case R.id.ivForgotPassword: {
                addFragment(ForgetPasswordFragment.class.getName());
                break;
            }
            case R.id.ivLoginConfirm: {
                doNormalLoginAPI();
                break;
            }
            case R.id.ivReSend: {
                addFragment(EnableAccountFragment.class.getName());
                break;
            }
            case R.id.ivRegister: {
                addFragment(RegisterFragment.class.getName());
                break;
            }
            default:
                super.onClick(v);
        }
    }

    /**
     * 送出登入api
     */
    private void doNormalLoginAPI() {
        hideKeyboard(getView());
        // Clearing the listener blocks repeat taps while this request is pending.
        m_ivLoginConfirm.setOnClickListener(null);
        String id = m_etAC.getText().toString();
        // The request carries the upper-cased MD5 digest from EncodeUtil, not the text as typed.
        String pwd = EncodeUtil.getMD5(m_etPwd.getText().toString()).toUpperCase();
        showProgressDlg(getString(R.string.requesting_data));
        // The path string api/login is also what onDataRecovery matches replies against, so the
        // two must stay in step.
        postData(UrlUtil.newRequestObj(
                getString(R.string.openid_server_url),
                "api/login",
                "63",
                LoginAPI.params(id, "member", pwd),
                false));
    }

    @Override
    protected boolean onDataRecovery(ResponseData respData) {
        // When BaseFragment's own processing rejects the reply, the button and progress dialog are
        // restored and false is returned without parsing the body.
        if (!super.onDataRecovery(respData)) {
            m_ivLoginConfirm.setOnClickListener(this);
            closeProgressDlg();
            return false;
        }
        try {
            if (respData.getUrl().compareToIgnoreCase("api/login") == 0) {
                m_ivLoginConfirm.setOnClickListener(this);
                NormalLoginInfo normalLoginInfo = new NormalLoginInfo(respData.getRespBody());
                if (normalLoginInfo.getBoolean("success")) {
                    String identifier = normalLoginInfo.getValue("identifier");
                    String token = normalLoginInfo.getValue("token");
                    // Both values must be non-blank. Otherwise nothing is stored and no dialog
                    // appears; only the progress dialog is closed further down.
                    if (StringUtil.isNotBlank(identifier) && StringUtil.isNotBlank(token)) {
                        // Only the AES-encrypted form of the identifier is kept, under returnId.
                        String enIdentifier = AESUtils.encrypt(getContext(), identifier);
                        SharedPreferences preferences = CommonDataManager.getUserLoginInfo();
                        SharedPreferences.Editor editor = preferences.edit();
                        // Each put is applied at once and commit writes again at the end. Putting
                        // null for thirdId removes that key, so a third-party id from an earlier
                        // login does not remain.
                        editor.putString("token", token).apply();
                        editor.putString("thirdId", null).apply();
                        editor.putString("loginType", LoginType.MEMBER.getValue()).apply();
                        editor.putString("returnId", enIdentifier).apply();
                        editor.commit();

                        // These start after the new token and identifier are in the preferences.
                        doNoReadCountAPI();
                        doLoginRecordAPI();

                        // 登入成功後重新下載會員相關Data
                        NTPCActivity ntpcActivity = (NTPCActivity) getActivity();
                        // getActivity returns null once the fragment is detached, and then the
                        // managers are not reinitialised.
                        if (ntpcActivity != null) {
                            UserDataManager.Init(ntpcActivity);
                            AllJsonDataManager.Init(ntpcActivity);
                        }
                        closeProgressDlg();
                        // The home page replaces this one only when the dialog's button is
                        // pressed.
                        AlertDialogUtil.showAlertDialog(getContext(),
                                getString(R.string.login_normal_login_success),
                                (dialog, which) -> replaceFragment(HomeFragment.class.getName()));
                    }
                } else {
                    // The mobile value read next is not used in the checks that follow.
                    String message = normalLoginInfo.getValue("message");
                    String mobileVerified = normalLoginInfo.getValue("mobileVerified");
                    normalLoginInfo.getValue("mobile");
                    // Only the presence of mobileVerified is tested, not its value. Together with
                    // a message containing 停用, it sends the user to the re-enable page.
                    if (StringUtil.isNotBlank(mobileVerified) && StringUtil.contains(message, "停用")) {
                        AlertDialogUtil.showAlertDialog(getContext(),
                                getString(R.string.login_normal_not_verified),
                                (dialog, which) -> addFragment(EnableAccountFragment.class.getName()));
                    } else if ("密碼為預設密碼".equals(message)) {
                        // 密碼與系統預設密碼相同，提醒更換
                        AlertDialogUtil.showAlertDialog(getContext(),
                                getString(R.string.login_normal_user_change_pw_remind),
                                (dialog, which) -> addFragment(ChangePwdFragment.newInstance(m_etAC.getText().toString())));
                    } else {
                        // Any other failure shows the server message as it is, and the user stays
                        // on this page.
                        AlertDialogUtil.showAlertDialog(getContext(), message);
                    }
                }
                // Reached on every api/login outcome, including the blank identifier or token
                // case, which shows nothing else.
                closeProgressDlg();
            } else if (respData.getUrl().compareToIgnoreCase("app/json/noreadcount.jsp") == 0) {
                // An unread count above zero, e.g. 3, shows the toolbar marker. A count of 0 hides
                // it with INVISIBLE, which keeps its layout space.
                NoReadCountInfo noReadCountInfo = new NoReadCountInfo(respData.getRespBody());
                if (noReadCountInfo.getInt(NoReadCountInfo.JO_KEY_NO_READ_COUNT) > 0) {
                    setToolbarNoRead(View.VISIBLE);
                } else {
                    setToolbarNoRead(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Any parse or runtime error restores the button and progress dialog and reports
            // failure by returning false.
            e.printStackTrace();
            m_ivLoginConfirm.setOnClickListener(this);
            closeProgressDlg();
            return false;
        }
        return true;
    }
}
