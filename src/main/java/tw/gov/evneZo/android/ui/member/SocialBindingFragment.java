/*
 * Links a Google account to the signed-in member. Tapping the Google icon starts the Google
 * sign-in activity through an activity-result launcher. A successful result goes to
 * doGoogleCallback, which posts the stored returnId, the Google account id and a SHA-256 token to
 * the events server. onDataRecovery receives the reply and shows the server's message in a dialog.
 */
package tw.gov.evneZo.android.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.GoogleBindAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.GoogleBindInfo;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.CalendarUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class SocialBindingFragment extends BaseFragment {

    public SocialBindingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When saved state is present no view is built; a view is made only on a fresh creation.
        if (savedInstanceState != null) return null;
        View v = inflater.inflate(R.layout.fragment_socialbinding, container, false);
        // The toolbar icon URL is the icon_url_social_binding format string filled with the member
        // server URL.
        String iconURL = String.format(getString(R.string.icon_url_social_binding), getString(R.string.member_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_socialbinding), iconURL);
        initLayout(v);
        return v;
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    private ImageView m_ivGoogle;
    private void initLayout(View _view) {
        m_ivGoogle = _view.findViewById(R.id.ivGoogle);
        m_ivGoogle.setOnClickListener((View v) -> {
            doGoogleSignin();
        });
    }

    /**
     * Registered in a field initialiser so that registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> googleActivityResultLauncher = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled or failed sign-in only logs the result code; the user sees nothing.
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // getResult rethrows a sign-in failure as ApiException, which is logged
                        // with its message.
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        doGoogleCallback(account);
                    } catch (ApiException e) {
                        LogUtil.error("resultCode: " + result.getResultCode());
                        LogUtil.error("message: " + e.getMessage());
                    }
                } else {
                    LogUtil.error("resultCode: " + result.getResultCode());
                }
            });

    private void doGoogleSignin() {
        // Asks for the email scope on top of the default sign-in options.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        Intent signInIntent = GoogleSignIn.getClient(getContext(), gso).getSignInIntent();
        googleActivityResultLauncher.launch(signInIntent);
    }

    private void doGoogleCallback(GoogleSignInAccount _account) {
        if (_account != null) {
            // The verify token is the SHA-256 of the current time string followed by returnId;
            // returnId is the encrypted identifier saved at login, or empty when none is stored.
            String nowDateTime = CalendarUtil.calendarToString(CalendarUtil.newCalendar(8), 8);
            String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            String userId = _account.getId();
            String displayName = _account.getDisplayName();
            String email = _account.getEmail();
            String verifyToken = StringUtil.sha256(nowDateTime + returnId);

            // Posted to the events server; onDataRecovery matches the reply by this same path.
            RequestData obj = UrlUtil.newRequestObj(getString(R.string.events_server_url),
                    "app/json/googleId.jsp",
                    GoogleBindAPI.params(returnId, userId, verifyToken),
                    true);
            postData(obj);
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData _data) {
        // Stops when the base class rejects the response.
        if (super.onDataRecovery(_data) == false) return false;
        try {
            if (_data.getUrl().compareToIgnoreCase("app/json/googleId.jsp") == 0) {
                JSONObject respBody = _data.getRespBody();
                if (respBody != null) {
                    GoogleBindInfo info = new GoogleBindInfo(respBody);
                    String message = info.getValue("message");
                    // The server's message is shown whether or not the binding worked, because no
                    // success flag is read.
                    AlertDialogUtil.showAlertDialog(getContext(), message);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
