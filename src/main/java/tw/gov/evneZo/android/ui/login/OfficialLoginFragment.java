/*
 * Shows the web page at sUrl and tries the body text of every page that finishes loading as JSON
 * holding an identifier and a password. Once both are found, it hides the WebView and posts them
 * to api/login. onDataRecovery handles the reply as the normal login does. On success it saves the
 * token, the MEMBER login type and the encrypted identifier, starts follow-up requests,
 * reinitialises the data managers and offers a way home. On failure it shows the message and pops
 * this fragment. The toolbar back action walks the WebView history before leaving.
 */
package tw.gov.evneZo.android.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.json.JSONTokener;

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
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class OfficialLoginFragment extends BaseFragment {

    private WebView m_wvWeb;
    private WebViewClient webViewClient;
    private WebSettings webSettings;
    /**
     * Set only by the one-argument constructor and loaded once in initLayout; the no-argument
     * constructor leaves it unset.
     */
    private String sUrl;

    public OfficialLoginFragment() {
    }

    public OfficialLoginFragment(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public void onProcToolbarReturn(int nFlag) {
        // Steps back through page history first and shows the WebView again, since it is hidden
        // once credentials are read. With no history left, the fragment is popped.
        if (m_wvWeb.canGoBack()) {
            m_wvWeb.goBack();
            m_wvWeb.setVisibility(View.VISIBLE);
        } else {
            popFragment();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No view is returned on recreation, so no page is loaded then.
        if (savedInstanceState != null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    protected boolean onDataRecovery(ResponseData respData) {
        // A reply rejected by BaseFragment only closes the progress dialog and reports failure.
        if (!super.onDataRecovery(respData)) {
            closeProgressDlg();
            return false;
        }
        try {
            if (respData.getUrl().compareToIgnoreCase("api/login") == 0) {
                NormalLoginInfo normalLoginInfo = new NormalLoginInfo(respData.getRespBody());
                if (normalLoginInfo.getBoolean("success")) {
                    String identifier = normalLoginInfo.getValue("identifier");
                    String token = normalLoginInfo.getValue("token");
                    // If either value is blank, nothing is saved and no dialog appears.
                    if (StringUtil.isNotBlank(identifier) && StringUtil.isNotBlank(token)) {
                        String enIdentifier = AESUtils.encrypt(getContext(), identifier);
                        SharedPreferences preferences = CommonDataManager.getUserLoginInfo();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token", token).apply();
                        // Null removes thirdId, so the stored login reads as a MEMBER login with
                        // no third-party id.
                        editor.putString("thirdId", null).apply();
                        editor.putString("loginType", LoginType.MEMBER.getValue()).apply();
                        editor.putString("returnId", enIdentifier).apply();
                        editor.commit();

                        doNoReadCountAPI();
                        doLoginRecordAPI();
                        // 登入成功後重新下載會員相關Data
                        NTPCActivity ntpcActivity = (NTPCActivity) getActivity();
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
                    // Unlike the normal login, a rejected login leaves this fragment once the
                    // message dialog's button is pressed.
                    AlertDialogUtil.showAlertDialog(getContext(), normalLoginInfo.getValue("message"),
                            (dialog, which) -> popFragment());
                }
                // Runs for every api/login outcome, including the blank identifier or token case.
                closeProgressDlg();
            }
        } catch (Exception e) {
            // Parse or runtime errors close the progress dialog and report failure.
            e.printStackTrace();
            closeProgressDlg();
            return false;
        }
        return true;
    }


    private void initLayout(View view) {
        m_wvWeb = (WebView) view.findViewById(R.id.wvWeb);
        webSettings = m_wvWeb.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network rather than from the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default keeps navigation inside this WebView, so every page
                // reaches onPageFinished below.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 頁面內容為含帳號密碼的JSON，取出後以一般登入送出
                m_wvWeb.evaluateJavascript("javascript:document.body.innerText", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            // evaluateJavascript returns its result JSON-encoded, so the body text
                            // arrives as a quoted, escaped string literal. nextValue unwraps it,
                            // e.g. "{\"identifier\":\"a\"}" becomes {"identifier":"a"}. A
                            // non-string result is parsed as it was received.
                            Object decoded = new JSONTokener(value).nextValue();
                            String correctedJson = decoded instanceof String ? (String) decoded : value;
                            JSONObject jsonObject = new JSONObject(correctedJson);
                            // getString throws when either key is missing, so a login is posted
                            // only when both are present.
                            String identifier = jsonObject.getString("identifier");
                            String password = jsonObject.getString("password");
                            // The WebView is hidden before posting, and the toolbar back action
                            // makes it visible again.
                            m_wvWeb.setVisibility(View.GONE);
                            doNormalLoginAPI(identifier, password);
                        } catch (Exception ignored){

                        }
                    }
                });
            }
        };

        m_wvWeb.setWebViewClient(webViewClient);
        // The client is attached before loading so that the first page also reaches
        // onPageFinished.
        m_wvWeb.loadUrl(sUrl);
    }

    /**
     * Posts the values as read from the page, without the hashing NormalLoginFragment applies. It
     * shows the progress dialog that onDataRecovery closes.
     */
    private void doNormalLoginAPI(String account, String pwd) {
        showProgressDlg(getString(R.string.requesting_data));
        postData(UrlUtil.newRequestObj(
                getString(R.string.openid_server_url),
                "api/login",
                "63",
                LoginAPI.params(account, "member", pwd),
                false));
    }
}
