/*
 * Signs a user in with a Google account and then with the app's own login server. Tapping the
 * Google button starts the Google sign-in screen through an activity-result launcher. On
 * RESULT_OK, the account id is posted to api/login with type googleplus and an empty password.
 * onDataRecovery handles the reply like the other login pages. On success it saves the token,
 * login type and encrypted identifier, starts follow-up requests, reinitialises the data managers
 * and offers a way home. On failure it shows the message and stays on this page.
 */
package tw.gov.evneZo.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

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
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

// 社交登入 頁
public class SocialLoginFragment extends BaseFragment {
    private ImageView m_ivGoogle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With saved state present, no view is returned and the Google button is never wired.
        if (savedInstanceState != null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_sociallogin, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_social_login));
        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private void initLayout(View view) {
        m_ivGoogle = view.findViewById(R.id.ivGoogle);
        // A lambda is used here, so clicks never reach this fragment's own onClick.
        m_ivGoogle.setOnClickListener(v -> doGoogleLogin());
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
                        // Null removes thirdId from the login preferences.
                        editor.putString("thirdId", null).apply();
                        // The login is stored as MEMBER even though the account came from Google
                        // sign-in.
                        editor.putString("loginType", LoginType.MEMBER.getValue()).apply();
                        editor.putString("returnId", enIdentifier).apply();
                        editor.commit();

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
                    // The user stays on this page after a rejection and can try Google sign-in
                    // again.
                    AlertDialogUtil.showAlertDialog(getContext(), normalLoginInfo.getValue("message"));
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

    private void doGoogleLogin() {
        // DEFAULT_SIGN_IN plus requestEmail. Only the account id is used afterwards.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // A new client is built on each tap from the current context.
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getContext(), googleSignInOptions);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The outcome comes back to the launcher's callback, not to this method.
        googleActivityResultLauncher.launch(signInIntent);
    }

    private void doGoogleCallBack(String acctId) {
        // The progress dialog opens only once an account id exists, so a cancelled or failed
        // sign-in never shows it.
        showProgressDlg(getString(R.string.requesting_data));
        // The Google account id is sent as the login id with type googleplus and an empty
        // password.
        postData(UrlUtil.newRequestObj(
                getString(R.string.openid_server_url),
                "api/login",
                "63",
                LoginAPI.params(acctId, "googleplus", ""),
                false));
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which this field
     * initialiser ensures. The callback runs each time the sign-in screen returns.
     */
    private ActivityResultLauncher<Intent> googleActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, e.g. RESULT_CANCELED when the user backs out, is only
                // logged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // getResult throws ApiException when sign-in failed. That case is logged
                        // with the result code and message, and the user sees no dialog.
                        GoogleSignInAccount googleAccount = task.getResult(ApiException.class);
                        doGoogleCallBack(googleAccount.getId());
                    } catch (ApiException e) {
                        LogUtil.error( "resultCode: " + result.getResultCode());
                        LogUtil.error( "message: " + e.getMessage());
                    }
                } else {
                    LogUtil.error( "resultCode: " + result.getResultCode());
                }
            });


}
