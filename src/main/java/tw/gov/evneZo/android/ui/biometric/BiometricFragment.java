/*
 * Shows whether biometric login is enabled for the signed-in user and lets them turn it on or off.
 * On creation it loads a terms page into the embedded web view and posts a status check to the
 * server. Replies arrive through onDataRecovery, which dispatches on the request path to
 * toggleBiometricStatus or gotBiometricSettingResp. The status code decides which of the terms
 * page, agreement checkbox, activate button and stop button are visible, and sets isBioActiv,
 * which checkRequired reads. Each setting reply triggers a fresh status check, so the layout
 * follows the server.
 */
package tw.gov.evneZo.android.ui.biometric;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.BiometricCheckAPI;
import tw.gov.evneZo.android.api.BiometricSettingAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.component.NestedWebView;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.BiometricCheckInfo;
import tw.gov.evneZo.android.datatype.resp.BiometricSettingInfo;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.BiometricUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class BiometricFragment extends BaseFragment {

    private NestedWebView m_wvWeb;

    private RelativeLayout m_rlWebview;
    private CheckBox m_cbTermAgree;
    private ConstraintLayout m_clActivBtn;
    private ConstraintLayout m_clStopBtn;

    private WebSettings m_wsWebSettings;
    private WebViewClient m_wvcWebClient;

    /**
     * True unless the last status check returned code 4; while true, checkRequired skips the
     * terms-agreement requirement.
     */
    private boolean isBioActiv = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            //重複加載
            return null;
        }

        View rootView = inflater.inflate(R.layout.fragment_biometric, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_biometric_setting));
        // The views must be bound before checkBiometricStatus, because its reply changes their
        // visibility.
        initLayout(rootView);
        initWebView(rootView);
        checkBiometricStatus();

        return rootView;
    }

    @Override
    protected boolean onDataRecovery(ResponseData respData) {
        // The base class handles the response first; a false result there stops the dispatch.
        if (!super.onDataRecovery(respData)) {
            return false;
        }

        try {
            // Paths are compared case-insensitively; a response for any other path falls through
            // and still returns true.
            if (respData.getUrl().compareToIgnoreCase("app/json/biometric_check.jsp") == 0) {
                JSONObject joRespData = respData.getRespBody();
                if (joRespData != null) {
                    toggleBiometricStatus(new BiometricCheckInfo(joRespData));
                }
            } else if (respData.getUrl().compareToIgnoreCase("app/json/biometric_setting.jsp") == 0) {
                JSONObject joRespData = respData.getRespBody();
                if (joRespData != null) {
                    gotBiometricSettingResp(new BiometricSettingInfo(joRespData));
                }
            }

        } catch (Exception e) {
            // Any exception while parsing the body or updating the views is printed and reported
            // as false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void initLayout(View view) {
        m_rlWebview = (RelativeLayout) view.findViewById(R.id.rlWebview);
        m_wvWeb = (NestedWebView) view.findViewById(R.id.wvWeb);
        m_cbTermAgree = (CheckBox) view.findViewById(R.id.cbTermAgree);

        m_clActivBtn = (ConstraintLayout) view.findViewById(R.id.clActivBtn);
        m_clActivBtn.setOnClickListener((v) -> {
            doActivBiometric();
        });
        m_clStopBtn = (ConstraintLayout) view.findViewById(R.id.clStopBtn);
        m_clStopBtn.setOnClickListener((v) -> {
            doStopBiometric();
        });
    }

    private void initWebView(View view) {
        // The terms page address comes from a format string filled with the events server base
        // URL.
        String sRegAgreeHtmlUrl = String.format(getString(R.string.register_agree_web_url), getString(R.string.events_server_url));

        m_wvWeb = (NestedWebView) view.findViewById(R.id.wvWeb);
        m_wvWeb.setNestedScrollingEnabled(true);

        m_wsWebSettings = m_wvWeb.getSettings();
        // With caching off, the terms page is fetched fresh each time the fragment is created.
        m_wsWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_wsWebSettings.setJavaScriptEnabled(true);

        // Each override defers to WebViewClient's default behaviour; onPageStarted only adds a
        // verbose log line first.
        m_wvcWebClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        m_wvWeb.setWebViewClient(m_wvcWebClient);
        m_wvWeb.loadUrl(sRegAgreeHtmlUrl);
    }

    private void checkBiometricStatus() {
        // The user id is the login info's returnId entry, with an empty string as fallback, and it
        // is sent together with the stored biometric token.
        String sNID = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String sBioToken = CommonDataManager.getInstance().getBioToken();

        // The reply is handled by onDataRecovery, matched on this same path.
        this.postData(
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                        "app/json/biometric_check.jsp",
                        BiometricCheckAPI.params(sNID, sBioToken), true));
    }

    private void toggleBiometricStatus(BiometricCheckInfo jobStatusInfo) {
        // Each case sets all four views. Only code 4 marks biometrics inactive and offers the
        // terms page, checkbox and activate button. Code 3 and any unknown code show only the stop
        // button, and code 2 hides all four. Codes 2 and 3 also show the server's status message.
        switch (jobStatusInfo.getValue(BiometricCheckInfo.JO_KEY_STATUS_CODE)) {
            case "4":
                m_rlWebview.setVisibility(View.VISIBLE);
                m_cbTermAgree.setVisibility(View.VISIBLE);
                m_clActivBtn.setVisibility(View.VISIBLE);
                m_clStopBtn.setVisibility(View.GONE);

                isBioActiv = false;
                break;

            case "3":
                m_rlWebview.setVisibility(View.GONE);
                m_cbTermAgree.setVisibility(View.GONE);
                m_clActivBtn.setVisibility(View.GONE);
                m_clStopBtn.setVisibility(View.VISIBLE);

                isBioActiv = true;
                // 顯示提示訊息
                AlertDialogUtil.showAlertDialog(getContext(), jobStatusInfo.getValue(BiometricCheckInfo.JO_KEY_STATUS_MSG));
                break;

            case "2":
                m_rlWebview.setVisibility(View.GONE);
                m_cbTermAgree.setVisibility(View.GONE);
                m_clActivBtn.setVisibility(View.GONE);
                m_clStopBtn.setVisibility(View.GONE);

                isBioActiv = true;
                // 顯示提示訊息
                AlertDialogUtil.showAlertDialog(getContext(), jobStatusInfo.getValue(BiometricCheckInfo.JO_KEY_STATUS_MSG));
                break;

            default:
                m_rlWebview.setVisibility(View.GONE);
                m_cbTermAgree.setVisibility(View.GONE);
                m_clActivBtn.setVisibility(View.GONE);
                m_clStopBtn.setVisibility(View.VISIBLE);

                isBioActiv = true;
                break;
        }
    }

    private boolean checkRequired(){
        // Agreement is demanded only while biometrics are inactive, the only state in which the
        // checkbox is visible.
        if(!isBioActiv && !m_cbTermAgree.isChecked()){
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.biometric_read_term));
            return false;
        }
        return true;
    }

    private void doActivBiometric() {
        if(!checkRequired()){
            return;
        }
        String sNID = CommonDataManager.getInstance().getUserLoginInfo().getString("returnId", "");
        BiometricUtil biometricUtil = new BiometricUtil(getActivity(), true);
        biometricUtil.authenticate(new BiometricUtil.BiometricCallBack() {
            @Override
            public void onAuthenticationSucceed(String bioToken, String errMsg) {
                // A non-blank errMsg counts as failure even in this success callback, so the
                // message is shown and nothing is posted.
                if (StringUtil.isNotBlank(errMsg)) {
                    AlertDialogUtil.showAlertDialog(getActivity(), errMsg);
                } else {
                    // Posts action 1 with the token produced by authentication; the reply is
                    // routed to gotBiometricSettingResp.
                    postData(
                            UrlUtil.newRequestObj(getString(R.string.events_server_url),
                                    "app/json/biometric_setting.jsp",
                                    BiometricSettingAPI.params("1", sNID, bioToken), true));
                }
            }

            @Override
            public void onAuthenticationFail(int code) {
                // Only code 11 shows a message; any other failure code is ignored without
                // feedback.
                if (code == 11) {
                    AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.biometric_unset_bio));
                }
            }
        });
    }

    private void doStopBiometric() {
        String sNID = CommonDataManager.getInstance().getUserLoginInfo().getString("returnId", "");
        // Stopping sends action 0 with an empty token and needs neither authentication nor
        // agreement to the terms.
        postData(
                UrlUtil.newRequestObj(getString(R.string.events_server_url),
                        "app/json/biometric_setting.jsp",
                        BiometricSettingAPI.params("0", sNID, ""), true));
    }

    private void gotBiometricSettingResp(BiometricSettingInfo biometricSettingInfo) {
        String statusMsg = biometricSettingInfo.getValue(BiometricSettingInfo.JO_KEY_STATUS_MSG);
        if (StringUtil.isNotBlank(statusMsg)) {
            AlertDialogUtil.showAlertDialog(getActivity(), statusMsg);
        }
        // Re-checking the status after every setting reply, successful or not, is what refreshes
        // the buttons and isBioActiv.
        checkBiometricStatus();
    }
}
