/*
 * Lets the user change their password through a form and a server call. newInstance stores an
 * optional account identifier in the arguments, and onCreateView reads it back, inflates the form
 * and wires the submit image to doSubmit. doSubmit runs doCheckColumn, picks the account, hashes
 * the old password and posts the request through the base fragment's postData. The reply comes
 * back through onDataRecovery, which shows the result and goes to the home screen after a success.
 */
package tw.gov.evneZo.android.ui.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONObject;

import java.util.Map;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.ChangePasswordAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.ChangePasswordInfo;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.EncodeUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

/**
 * 變更密碼
 */
public class ChangePwdFragment extends BaseFragment {

    //region Variable

    // static bundle key;


    private final static String BUNDLE_KEY_IDENTIFIER = "BUNDLE_KEY_IDENTIFIER";


    // bundle value;
    private String m_strIdentifier;

    // Layout Widget
    private EditText m_etOldPwd;
    private EditText m_etNewPwd;
    private EditText m_etNewPwdConfirm;
    private CheckBox m_cbCheck;
    private ImageView m_ivSubmit;

    //endregion


    //region Bundle attribute

    public static ChangePwdFragment newInstance(String strIdentifier) {
        // The identifier travels in the arguments bundle, so onCreateView can read it back when it
        // builds the view.
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_IDENTIFIER, strIdentifier);

        ChangePwdFragment fragment = new ChangePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion


    //region overriding neighbors

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null)
            return null;

        // The do/while(false) lets a missing arguments bundle break out early. In that case
        // m_strIdentifier stays null, and doSubmit treats null the same as a blank identifier.
        do {
            // read argument
            Bundle args = getArguments();
            if (args == null)
                break;

            // An absent key gives an empty string, which doSubmit also treats as no identifier.
            m_strIdentifier = args.getString(BUNDLE_KEY_IDENTIFIER, "");

        }
        while (false);

        View v = inflater.inflate(R.layout.fragment_changepwd, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_change_pwd));

        initLayout(v);

        return v;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initLayout(View v) {
        // region 取得Object
        m_etOldPwd = (EditText) v.findViewById(R.id.etOldPwd);
        m_etNewPwd = (EditText) v.findViewById(R.id.etNewPwd);
        m_etNewPwdConfirm = (EditText) v.findViewById(R.id.etNewPwdConfirm);
        m_cbCheck = (CheckBox) v.findViewById(R.id.cbCheck);

        m_ivSubmit = (ImageView) v.findViewById(R.id.ivSubmit);

        //endregion

        // region 事件
        m_ivSubmit.setOnClickListener(view -> doSubmit());

        // endregion
    }

    //endregion


    //region control event

    private void doSubmit() {
        do {
            // If any field check fails, doCheckColumn has already shown an alert, and nothing is
            // sent.
            if (!doCheckColumn())
                break;

            // API申請條件
            String strAccount = "";
            // An identifier passed to newInstance takes priority. Otherwise the logged-in user's
            // returnId is used, or an empty string if none is stored. Example: newInstance("A123")
            // sends A123, while newInstance("") sends the stored returnId.
            if (m_strIdentifier != null && StringUtil.isNotBlank(m_strIdentifier))
                strAccount = m_strIdentifier;
            else
                strAccount = CommonDataManager.getUserLoginInfo().getString("returnId", "");

            String strOldPwdMD5 = "";
            String strOldPwd = m_etOldPwd.getText().toString();
            String strNewPwd = m_etNewPwd.getText().toString();

            // Only the old password is MD5-hashed and upper-cased; the new password is put in the
            // params exactly as typed.
            strOldPwdMD5 = EncodeUtil.getMD5(strOldPwd).toUpperCase();

            // The reply to this request is matched in onDataRecovery by the same
            // "api/changePassword" path, so the two strings must stay equal.
            Map<String, Object> paramsMap = ChangePasswordAPI.params(strAccount, strOldPwdMD5, strNewPwd);

            // API申請資料
            postData(UrlUtil.newRequestObj(getString(R.string.openid_server_url)
                    , "api/changePassword"
                    , "64"
                    , paramsMap
                    , true));

        }
        while (false);

    }
    //endregion

    //region private method


    private boolean doCheckColumn() {
        // The checks run in a fixed order, and the first one that fails shows a single alert and
        // breaks. Example: with the box unchecked and a 5-character old password, only the
        // agreement error is shown.
        boolean isOK = true;

        String strOldPwd = m_etOldPwd.getText().toString();
        String strNewPwd = m_etNewPwd.getText().toString();
        String strNewPwdConfirm = m_etNewPwdConfirm.getText().toString();
        do {

            if(m_cbCheck.isChecked() == false)
            {
                // 同意事項
                isOK = false;
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.change_pwd_error), getString(R.string.change_pwd_error_not_check));
                break;
            }

            // Both passwords need at least 8 characters. A 7-character entry fails here with the
            // length message, and so does a blank one.
            if(StringUtil.isBlank(strOldPwd) || strOldPwd.length() < 8) {
                // 原密碼不能空白
                isOK = false;
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.change_pwd_error), getString(R.string.change_pwd_error_length));
                break;
            }

            if(StringUtil.isBlank(strNewPwd) || strNewPwd.length() < 8) {
                // 新密碼不能空白
                isOK = false;
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.change_pwd_error), getString(R.string.change_pwd_error_length));
                break;
            }

            // The comparison is exact and case-sensitive, so a trailing space in one field counts
            // as a mismatch.
            if(strNewPwd.equals(strNewPwdConfirm) == false) {
                // 密碼不同
                isOK = false;
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.change_pwd_error), getString(R.string.change_pwd_error_not_same));
                break;
            }

        }
        while (false);

        return isOK;
    }


    @Override
    protected boolean onDataRecovery(ResponseData inResponseData) {
        // When the base class rejects the response, nothing below runs and false is returned.
        if (!super.onDataRecovery(inResponseData))
            return false;

        boolean bIsDataOK = true;

        try {

            do {
                // Only responses for api/changePassword are handled here. Any other URL falls
                // through and still returns true.
                if (inResponseData.getUrl().compareToIgnoreCase("api/changePassword") == 0) {
                    JSONObject respBody = inResponseData.getRespBody();
                    // A null body shows no dialog and still counts as handled.
                    if(respBody != null) {
                        ChangePasswordInfo psChangePasswordInfo = new ChangePasswordInfo(respBody);

                        boolean bSuccess = psChangePasswordInfo.getBoolean("success");
                        if(bSuccess) {
                            // Navigation to HomeFragment happens only when the user dismisses the
                            // success dialog.
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.change_pwd_success), (dialogInterface, i) -> {
                                // Go to Home
                                replaceFragment(HomeFragment.class.getName());
                            });
                        }else {
                            // On failure, the server's message field is shown unchanged.
                            String strMessage = psChangePasswordInfo.getValue("message");
                            AlertDialogUtil.showAlertDialog(getContext(), strMessage);
                        }
                    }
                }
            }
            while (false);
        } catch (Exception e) {
            // Any exception while reading the reply is printed, and false is returned to the
            // caller.
            bIsDataOK = false;
            e.printStackTrace();
        }

        return bIsDataOK;
    }
    //endregion
}
