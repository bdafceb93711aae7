/*
 * Presents a login chooser with five icons. Normal and social login push their own fragments.
 * School and official login push an OfficialLoginFragment, pointed at a URL formatted from the
 * member server address. Biometric login authenticates through BiometricUtil and then posts an
 * api/login request. onDataRecovery handles that response: it stores the token and encrypted
 * identifier, starts the unread-count and login-record calls, initialises the user data managers,
 * and shows a success dialog that replaces the screen with HomeFragment.
 */
package tw.gov.evneZo.android.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.LoginAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.LoginType;
import tw.gov.evneZo.android.datatype.resp.NormalLoginInfo;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.util.AESUtils;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.BiometricUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

/**
 * 登入
 */
public class LoginFragment extends BaseFragment
{
    //**********************************************************************************************
    //  View
    //**********************************************************************************************
    //一般登入
    private ImageView m_ivNormalLogin;
    //社群登入
    private ImageView m_ivSocialLogin;
    //學校登入
    private ImageView m_ivSchoolLogin;
    //公務人員登入
    private ImageView m_ivOfficialLogin;
    //生物辨識登入
    private ImageView m_ivBiometricLogin;

    //**********************************************************************************************
    //  Implements
    //**********************************************************************************************

    /**
     * 建構
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A restored instance returns no view at all, so the chooser is built only on a fresh
        // creation.
        if(savedInstanceState != null)
        {
            return null;
        }

        View view = layoutInflater.inflate(R.layout.fragment_login, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_login));

        initLayout(view);

        return view;
    }

    /**
     * onResume呼叫
     */
    @Override
    public void onActive()
    {
        super.onActive();
    }

    /**
     * 點擊事件
     */
    @Override
    public void onClick(View v)
    {
        // Ids not handled here fall through to the base class's onClick.
        switch(v.getId())
        {
            case R.id.ivNormalLogin:
                addFragment(NormalLoginFragment.class.getName());
                break;

            case R.id.ivSocialLogin:
                addFragment(SocialLoginFragment.class.getName());
                break;

            case R.id.ivSchoolLogin:
                // School and official login differ only in the format resource they fill with the
                // member server URL.
                String sSchoolLoginUrl = String.format(getString(R.string.school_login_url), getString(R.string.member_server_url));
                addFragment(new OfficialLoginFragment(sSchoolLoginUrl));
                break;

            case R.id.ivOfficialLogin:
                String sOfficialLoginUrl = String.format(getString(R.string.official_login_url), getString(R.string.member_server_url));
                addFragment(new OfficialLoginFragment(sOfficialLoginUrl));
                break;

            case R.id.ivBiometricLogin:
                doClickBiometricLogin();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * API資料回應
     */
    @Override
    protected boolean onDataRecovery(ResponseData objResponseData)
    {
        // The base class filters responses first; when it rejects one, the progress dialog is
        // closed and false is returned.
        if(!super.onDataRecovery(objResponseData))
        {
            closeProgressDlg();
            return false;
        }

        try
        {
            //API 一般登入
            if(objResponseData.getUrl().compareToIgnoreCase("api/login") == 0)
            {
                NormalLoginInfo objNormalLogin = new NormalLoginInfo(objResponseData.getRespBody());

                //一般登入
                if(objNormalLogin.getBoolean("success"))
                {
                    String sIdentifier = objNormalLogin.getValue("identifier");
                    String sToken = objNormalLogin.getValue("token");

                    if(StringUtil.isNotBlank(sIdentifier) && StringUtil.isNotBlank(sToken))
                    {
                        // The identifier is AES-encrypted with the context before it is stored as
                        // returnId, and HomeWebFragment later reads that stored form and posts it
                        // as its identifier.
                        sIdentifier = AESUtils.encrypt(getContext(), sIdentifier);
                        // Storing a null thirdId removes that key, and loginType is set to the
                        // MEMBER value, so a member session replaces earlier login data.
                        SharedPreferences.Editor objEditor = CommonDataManager.getUserLoginInfo().edit();
                        objEditor.putString("token", sToken).apply();
                        objEditor.putString("thirdId", null).apply();
                        objEditor.putString("loginType", LoginType.MEMBER.getValue()).apply();
                        objEditor.putString("returnId", sIdentifier).apply();
                        objEditor.commit();

                        //取得未讀訊息筆數
                        doNoReadCountAPI();

                        //登入紀錄
                        doLoginRecordAPI();

                        // The user data managers are initialised only while the fragment is
                        // attached. A host that is not an NTPCActivity fails the cast, which the
                        // catch below turns into a false return.
                        NTPCActivity objActivity = (NTPCActivity) getActivity();
                        //初始化使用者個人資訊管理器
                        if(objActivity != null)
                        {
                            UserDataManager.Init(objActivity);
                            AllJsonDataManager.Init(objActivity);
                        }

                        closeProgressDlg();
                        // The dialog's button is what moves to HomeFragment, replacing this
                        // fragment.
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.login_normal_login_success), (dialogInterface, i) -> replaceFragment(HomeFragment.class.getName()));
                    }
                }
                else
                {
                    //顯示失敗訊息
                    AlertDialogUtil.showAlertDialog(getContext(), objNormalLogin.getValue("message"));
                }

                closeProgressDlg();
            }
        }
        catch(Exception e)
        {
            // Any exception, such as a body that cannot be parsed or a failed encryption, closes
            // the progress dialog and reports the response as not handled.
            e.printStackTrace();
            closeProgressDlg();
            return false;
        }

        return true;
    }

    //**********************************************************************************************
    //  Other
    //**********************************************************************************************

    /**
     * 初始化畫面
     */
    private void initLayout(View view)
    {
        // Each icon sends clicks to onClick, which selects the login path by view id.
        m_ivNormalLogin = view.findViewById(R.id.ivNormalLogin);
        m_ivNormalLogin.setOnClickListener(this);

        m_ivSocialLogin = view.findViewById(R.id.ivSocialLogin);
        m_ivSocialLogin.setOnClickListener(this);

        m_ivSchoolLogin = view.findViewById(R.id.ivSchoolLogin);
        m_ivSchoolLogin.setOnClickListener(this);

        m_ivOfficialLogin = view.findViewById(R.id.ivOfficialLogin);
        m_ivOfficialLogin.setOnClickListener(this);

        m_ivBiometricLogin = view.findViewById(R.id.ivBiometricLogin);
        m_ivBiometricLogin.setOnClickListener(this);
    }

    /**
     * 初始化辨識回呼方法
     */
    private BiometricUtil.BiometricCallBack initBiometricCallback()
    {
        // A non-blank message from the authenticator is shown to the user instead of logging in.
        // An identifier without a message starts the login request. A failed authentication does
        // nothing.
        return new BiometricUtil.BiometricCallBack()
        {
            @Override
            public void onAuthenticationSucceed(String sIdentifier, String sMessage)
            {
                if(StringUtil.isNotBlank(sMessage))
                {
                    AlertDialogUtil.showAlertDialog(getActivity(), sMessage);
                    return;
                }

                doBiometricLogin(sIdentifier);
            }

            @Override
            public void onAuthenticationFail(int errorCode)
            {
            }
        };
    }

    /**
     * 使用生物辨識登入
     */
    private void doClickBiometricLogin()
    {
        // A new BiometricUtil is created on each click, and the callback is built fresh for it.
        BiometricUtil objUtil = new BiometricUtil(getActivity(), true);
        objUtil.authenticate(initBiometricCallback());
    }

    /**
     * 使用身分識別碼進行登入
     */
    private void doBiometricLogin(String sIdentifier)
    {
        // The progress dialog opened here is closed by onDataRecovery on every path that handles
        // the reply.
        showProgressDlg(getString(R.string.requesting_data));

        //API 一般登入
        String sLoginServer = getString(R.string.openid_server_url);
        String sLoginApiUrl = "api/login";

        // The request goes to the OpenID server under "api/login", the same url onDataRecovery
        // matches. A biometric login therefore takes the normal-login response path, sending the
        // identifier with the "biometric" marker and an empty third parameter.
        postData(UrlUtil.newRequestObj(sLoginServer, sLoginApiUrl, "63", LoginAPI.params(sIdentifier, "biometric", ""), false));
    }
}
