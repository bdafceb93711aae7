/*
 * Checks an SMS code for an account and then signs the member in. onCreateView reads the arguments
 * set by newInstance and binds the views through initLayout. Each time onActive runs, the account
 * text is filled and a countdown to the code's expiry starts when an expiry is known. The resend
 * and submit buttons post requests, and every reply returns to onDataRecovery, which picks a
 * branch by request path. A resend reply restarts the countdown, a successful verify leads to
 * doLogin, and a successful login stores the token and moves to the home screen.
 */
package tw.gov.evneZo.android.ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.LoginAPI;
import tw.gov.evneZo.android.api.ResendAPI;
import tw.gov.evneZo.android.api.VerifyMobile;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.LoginType;
import tw.gov.evneZo.android.datatype.resp.NormalLoginInfo;
import tw.gov.evneZo.android.datatype.resp.ResendInfo;
import tw.gov.evneZo.android.datatype.resp.VerifyMobileInfo;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.util.AESUtils;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.CalendarUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class SMSVerifyFragment extends BaseFragment {

    private static final String BUNDLE_KEY_IDENTIFIER = "BUNDLE_KEY_IDENTIFIER";
    private static final String BUNDLE_KEY_PWD = "BUNDLE_KEY_PWD";

    /**
     * Keys for the optional arguments; the two-argument newInstance leaves them unset, so
     * onCreateView reads them as empty strings and false.
     */
    private static final String BUNDLE_KEY_EXPIRES_AT = "BUNDLE_KEY_EXPIRES_AT";
    private static final String BUNDLE_KEY_VERIFY_CODE = "BUNDLE_KEY_VERIFY_CODE";
    private static final String BUNDLE_KEY_ADVANCED_CONFIRM = "BUNDLE_KEY_ADVANCED_CONFIRM";

    /**
     * Identifier shown on screen and sent with the verify, resend and login requests; a successful
     * resend overwrites it with the value from the server.
     */
    private String s_identifier;
    private String s_pwd;

    /**
     * Expiry time string parsed by renewCountDownTimer; when it is blank the remaining-time label
     * is hidden.
     */
    private String s_expiresAt;
    private String s_verifyCode;
    /**
     * When true, a successful verify shows one dialog and then logs in; when false, the user is
     * first offered the card-info page.
     */
    private boolean b_advancedConfirm;

    /**
     * Only one timer is kept; it is replaced on each renew and cancelled in onDestroy so its ticks
     * stop updating the views.
     */
    private CountDownTimer countDownTimer;

    /**
     * Used when an expiry is already known, so the countdown starts the first time the screen
     * becomes active.
     */
    public static SMSVerifyFragment newInstance(String _identifier, String _pwd, String _expiresAt, String _verifyCode, boolean _advancedConfirm) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_IDENTIFIER, _identifier);
        bundle.putString(BUNDLE_KEY_PWD, _pwd);
        bundle.putString(BUNDLE_KEY_EXPIRES_AT, _expiresAt);
        bundle.putString(BUNDLE_KEY_VERIFY_CODE, _verifyCode);
        bundle.putBoolean(BUNDLE_KEY_ADVANCED_CONFIRM, _advancedConfirm);
        SMSVerifyFragment fragment = new SMSVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no expiry, so the remaining-time label stays hidden until a successful resend supplies
     * one.
     */
    public static SMSVerifyFragment newInstance(String _identifier, String _pwd) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_IDENTIFIER, _identifier);
        bundle.putString(BUNDLE_KEY_PWD, _pwd);
        SMSVerifyFragment fragment = new SMSVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every field stays null; initData null-checks s_expiresAt before use.
        Bundle arguments = getArguments();
        if (arguments != null) {
            s_identifier = arguments.getString(BUNDLE_KEY_IDENTIFIER, "");
            s_pwd = arguments.getString(BUNDLE_KEY_PWD, "");

            s_expiresAt = arguments.getString(BUNDLE_KEY_EXPIRES_AT, "");
            s_verifyCode = arguments.getString(BUNDLE_KEY_VERIFY_CODE, "");
            b_advancedConfirm = arguments.getBoolean(BUNDLE_KEY_ADVANCED_CONFIRM, false);
        }
        View v = inflater.inflate(R.layout.fragment_sms_verify, container, false);
        setToolbarFuncInfo(0, getString(R.string.page_title_sms_verify));
        initLayout(v);
        return v;
    }

    @Override
    public void onActive() {
        super.onActive();
        // Runs on every activation, so the countdown is rebuilt from the current time each time
        // the fragment comes back.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private TextView m_tvAccount;
    private EditText m_etVerifyCode;
    private TextView m_tvRemainTime;
    private Button m_bResend;
    private Button m_bSubmit;

    private void initLayout(View _view) {
        m_tvAccount = _view.findViewById((R.id.tvAccount));
        m_etVerifyCode = _view.findViewById(R.id.etVerifyCode);
        m_tvRemainTime = _view.findViewById(R.id.tvRemainTime);
        m_bResend = _view.findViewById(R.id.bResend);
        // Both buttons go to this fragment's onClick, which switches on the view id.
        m_bResend.setOnClickListener(this);
        m_bSubmit = _view.findViewById(R.id.bSubmit);
        m_bSubmit.setOnClickListener(this);
    }

    private void initData() {
        m_tvAccount.setText(s_identifier);
        // With no expiry there is nothing to count down, so the label is hidden rather than left
        // empty.
        if (s_expiresAt != null && StringUtil.isNotBlank(s_expiresAt)) {
            renewCountDownTimer();
        } else {
            m_tvRemainTime.setVisibility(View.GONE);
        }
    }

    private void renewCountDownTimer() {
        Calendar current = CalendarUtil.newCalendar(16);
        Calendar expiresAt = CalendarUtil.stringToCalendar(s_expiresAt, 16);
        // Seconds from now until expiry set the timer length; for example, an expiry 125 seconds
        // away gives a 125000 ms timer that ticks once a second.
        int diffSecond = CalendarUtil.getSecondInBetween(current, expiresAt);

        // The earlier timer is cancelled first, so a resend does not leave two timers writing to
        // the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(diffSecond * 1000, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds: 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown in the minutes-and-seconds
                // format; under 60000 ms only the seconds format is used.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes);
                if (minutes < 1) {
                    m_tvRemainTime.setText(String.format(getString(R.string.sms_verify_remain_time_S), seconds));
                } else {
                    m_tvRemainTime.setText(String.format(getString(R.string.sms_verify_remain_time_MS), minutes, seconds));
                }

            }

            public void onFinish() {
                // Only the label changes at zero; the buttons are left as they are, so the user
                // can still ask for a resend.
                m_tvRemainTime.setText(getString(R.string.sms_verify_timeout));
            }
        }.start();
    }

    private void doVerifyMobile() {
        String userInput = m_etVerifyCode.getText().toString();
        // A blank entry is rejected locally with the failure dialog, and no request is sent.
        if (!StringUtil.isNotBlank(userInput)) {
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_fail));
            return;
        }

        // Sends the identifier and the typed code; onDataRecovery matches the reply by the
        // api/verifyMobile path.
        RequestData obj = UrlUtil.newRequestObj(getString(R.string.openid_server_url), "api/verifyMobile", "66", VerifyMobile.params(s_identifier, m_etVerifyCode.getText().toString()), true);
        postData(obj);
    }

    private void doResend() {
        // Asks the server for a new SMS; on success the reply brings a new identifier and expiry.
        RequestData obj = UrlUtil.newRequestObj(getString(R.string.openid_server_url), "api/resend", "65", ResendAPI.params(s_identifier), true);
        postData(obj);
    }

    private void doLogin() {
        // Only the login request shows a progress dialog; the login branch of onDataRecovery
        // closes it, as does the error path.
        showProgressDlg(getString(R.string.requesting_data));
        RequestData obj = UrlUtil.newRequestObj(getString(R.string.openid_server_url), "api/login", "63", LoginAPI.params(s_identifier, "member", s_pwd), false);
        postData(obj);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bResend:
                doResend();
                break;
            case R.id.bSubmit:
                doVerifyMobile();
                break;
            default:
                // Clicks on any other view go to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData _data) {
        // When the base class rejects the response, the progress dialog is closed and no branch
        // below runs.
        if (super.onDataRecovery(_data) == false) {
            closeProgressDlg();
            return false;
        }
        try {
            // Replies are told apart by request path, compared without regard to case.
            if (_data.getUrl().compareToIgnoreCase("api/resend") == 0) {
                JSONObject respBody = _data.getRespBody();
                if (respBody != null) {
                    ResendInfo info = new ResendInfo(respBody);
                    boolean success = info.getBoolean("success");
                    String message = info.getValue("message");
                    if (success) {
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_resend_success));
                        // The server values replace the fields, so the next verify and login use
                        // the returned identifier, and the label is shown again before the timer
                        // restarts from the new expiry.
                        s_identifier = info.getValue("identifier");
                        s_expiresAt = info.getValue("expiresAt");
                        s_verifyCode = info.getValue("verifyCode");
                        m_tvRemainTime.setVisibility(View.VISIBLE);
                        renewCountDownTimer();
                    }else{
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_resend_fail));
                    }

                }

            } else if (_data.getUrl().compareToIgnoreCase("api/verifyMobile") == 0) {
                JSONObject respBody = _data.getRespBody();
                if (respBody != null) {
                    VerifyMobileInfo info = new VerifyMobileInfo(respBody);
                    boolean success = info.getBoolean("success");
                    if (success) {
                        // Without advanced confirm the user can open the card-info page in a
                        // browser or just go on; both buttons end in doLogin.
                        if (!b_advancedConfirm) {
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_success), getString(R.string.sms_verify_success_ask)
                                    ,(DialogInterface dialog, int which) -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The page address is the description_card_info format string
                                // filled with the member server URL.
                                intent.setData(Uri.parse(String.format(getString(R.string.description_card_info), getString(R.string.member_server_url))));
                                startActivity(intent);
                                doLogin();
                            }, getString(R.string.sms_verify_success_ask_ok)
                                    ,(DialogInterface dialog, int which) -> {
                                doLogin();
                            }, getString(R.string.sms_verify_success_ask_cancel));
                        } else {
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_success)
                                    ,(DialogInterface dialog, int which) -> {
                                doLogin();
                            });
                        }
                    }else{
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.sms_verify_fail));
                    }
                }

            }else if(_data.getUrl().compareToIgnoreCase("api/login") == 0){
                boolean success;
                String message;
                String mobileVerified;
                String mobile;

                NormalLoginInfo loginInfo = new NormalLoginInfo(_data.getRespBody());
                success = loginInfo.getBoolean("success");
                if (success) {
                    String identifier = loginInfo.getValue("identifier");
                    String token = loginInfo.getValue("token");
                    // Login data is saved only when both identifier and token are non-blank;
                    // otherwise no dialog is shown and only the progress dialog is closed.
                    if (StringUtil.isNotBlank(identifier) && StringUtil.isNotBlank(token)) {
                        // The identifier is stored only in its AESUtils-encrypted form under
                        // returnId, the key that SocialBindingFragment reads back.
                        String returnId = AESUtils.encrypt(getContext(), identifier);
                        SharedPreferences.Editor editor = CommonDataManager.getUserLoginInfo().edit();

                        editor.putString("token", token).apply();
                        // thirdId is cleared and the login type is set to member, replacing values
                        // left by any earlier kind of login.
                        editor.putString("thirdId", null).apply();
                        editor.putString("loginType", LoginType.MEMBER.getValue()).apply();
                        editor.putString("returnId", returnId).apply();
                        editor.commit();

                        doNoReadCountAPI();
                        doLoginRecordAPI();

                        // A null activity skips the manager setup; the home screen still follows
                        // once the success dialog is confirmed.
                        NTPCActivity ntpcActivity = (NTPCActivity) getActivity();
                        if(ntpcActivity != null){
                            UserDataManager.Init(ntpcActivity);
                            AllJsonDataManager.Init(ntpcActivity);
                        }
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.login_normal_login_success)
                                ,(DialogInterface dialog, int which) -> {
                            replaceFragment(HomeFragment.class.getName());
                        });
                    }
                } else {
                    message = loginInfo.getValue("message");
                    mobileVerified = loginInfo.getValue("mobileVerified");
                    mobile = loginInfo.getValue("mobile");

                    // A message holding this literal text together with a non-blank mobileVerified
                    // picks one of two dialogs, depending on whether a mobile number came back. A
                    // message exactly equal to the next literal opens ChangePwdFragment, and any
                    // other message is shown as it is.
                    if (StringUtil.isNotBlank(mobileVerified) && StringUtil.contains(message, "停用")) {
                        if (StringUtil.isNotBlank(mobile)) {
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.login_normal_not_verified)
                                    ,(DialogInterface dialog, int which) -> {

                            });
                        } else {
                            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.login_normal_no_phone_number));
                        }
                    }
                    else if ("密碼為預設密碼".equals(message)) {
                        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.login_normal_user_change_pw_remind)
                                ,(DialogInterface dialog, int which) -> {
                            addFragment(ChangePwdFragment.class.getName());
                        });

                    }
                    else{
                        AlertDialogUtil.showAlertDialog(getContext(), message);
                    }
                }

                // Reached after both a successful and a failed login, so the progress dialog from
                // doLogin is closed either way.
                closeProgressDlg();
            }
            // Any reply that passes the base check counts as handled, including paths that match
            // no branch.
            return true;
        } catch (Exception e) {
            // Errors while parsing or showing dialogs are printed, the progress dialog is closed,
            // and false is returned.
            e.printStackTrace();
            closeProgressDlg();
        }
        return false;
    }
}
