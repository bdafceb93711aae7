package tw.gov.evneZo.android.manager;

import java.util.concurrent.atomic.AtomicReference;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.UserInfoAPI;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.LoginAddressInfo;
import tw.gov.evneZo.android.datatype.resp.LoginCardList;
import tw.gov.evneZo.android.datatype.resp.LoginCertificateList;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.LoginMailingAddressInfo;
import tw.gov.evneZo.android.util.AsyncHttpUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

/**
 * Singleton holding the logged-in user's profile parts, filled from api/userInfo.
 */
public class UserDataManager {
    private static UserDataManager s_instance = null;
    public static UserDataManager getInstance()
    {
        if(s_instance == null) s_instance = new UserDataManager();
        return s_instance;
    }

    /**
     * Always discards any existing instance, so each call drops the cached profile and starts a
     * new fetch.
     */
    public static void Init(NTPCActivity activity)
    {
        if(s_instance != null)
        {
            UnInit();
        }
        UserDataManager.getInstance().init(activity);
    }

    public static void UnInit()
    {
        if(s_instance == null) return;

        UserDataManager.getInstance().uninit();
        s_instance = null;
    }

    private boolean m_bDataReady = false;
    private boolean m_bInitDone = false;

    private NTPCActivity m_activity = null;

    private LoginInfo m_loginInfo;                                      // 使用者資訊
    private LoginCardList m_loginCardList;                              // 使用者卡片
    private LoginCertificateList m_loginCertificateList;                // 使用者憑證
    private LoginAddressInfo m_loginAddressInfo;                        // 使用者地址
    private LoginMailingAddressInfo m_loginMailingAddressInfo;          // 使用者通訊地址

    private void init(NTPCActivity activity)
    {
        m_activity = activity;
        // m_bDataReady turns true when initUserData() returns, even when nobody is logged in or
        // the request failed.
        new Thread(()-> {
            initUserData();
            m_bDataReady = true;
        }).start();
    }

    private void uninit()
    {

    }

    /**
     * A null LoginInfo leaves the previous values. Otherwise all five fields are replaced together
     * under the lock.
     */
    private void loadData(LoginInfo loginInfo)
    {
        if (loginInfo == null) return;

        synchronized (this)
        {
            getInstance().m_loginInfo = loginInfo;
            getInstance().m_loginCardList = loginInfo.getUserCardList();
            getInstance().m_loginCertificateList = loginInfo.getCertificatesList();
            getInstance().m_loginAddressInfo = loginInfo.getAddressInfo();
            getInstance().m_loginMailingAddressInfo = loginInfo.getMailAddressInfo();
        }
    }

    /**
     * 清除使用者資訊 - 登出時
     */
    public static void clearUserData() {
        UserDataManager instance = getInstance();
        synchronized (instance)
        {
            instance.m_loginInfo = null;
            instance.m_loginCardList = null;
            instance.m_loginCertificateList = null;
            instance.m_loginAddressInfo = null;
            instance.m_loginMailingAddressInfo = null;
        }
    }

    // 初始化使用者資訊，待使用者登入後初始化
    private void initUserData()
    {
        // returnId is decrypted by the login-info wrapper. The request is sent only when both
        // values are non-blank.
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = CommonDataManager.getUserLoginInfo().getString("token", "");

        if(StringUtil.isNotBlank(returnId)&&StringUtil.isNotBlank(token)) {
            getUserInfoData(returnId,token);
        }
    }

    /** OpenID呼叫 api/userInfo */
    private void getUserInfoData(final String identifier, final String token) {
        final AtomicReference<ResponseData> apiResponse = new AtomicReference<>();
        AsyncHttpUtil.postData(
                m_activity,
                UrlUtil.newRequestObj(
                        m_activity.getString(R.string.openid_server_url),
                        "api/userInfo",
                        UserInfoAPI.params(identifier,token),
                        false),
                responseData -> {
                    // A failed response is stored as null, so only a successful one reaches
                    // loadData().
                    if (responseData.isSuccess()) {
                        apiResponse.set(responseData);
                    }
                    else{
                        apiResponse.set(null);
                    }
                }
        );

        // The profile is loaded and the activity notified only if a successful response is present
        // when read here.
        ResponseData responseData = apiResponse.get();
        if(responseData!= null && responseData.isSuccess()){
            loadData(new LoginInfo(responseData.getRespBody()));

            m_activity.notifyUserDataChanged();
        }
    }

    /**
     * Null before a successful fetch and after clearUserData().
     */
    public static LoginInfo getUserInfo() {
        return getInstance().m_loginInfo;
    }
    public static LoginCardList getUserCardList() {
        return getInstance().m_loginCardList;
    }
    public static LoginCertificateList getUserCertificateList() {return getInstance().m_loginCertificateList;}
    public static LoginAddressInfo getUserAddressInfo() {return getInstance().m_loginAddressInfo;}
    public static LoginMailingAddressInfo getUserMailingAddressInfo() {return getInstance().m_loginMailingAddressInfo;}
}
