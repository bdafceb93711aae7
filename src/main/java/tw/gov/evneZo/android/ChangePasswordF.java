/*
 * Builds a change-password form in code, checks the input on the device and posts it to the
 * server. onCreateView inflates the layout, init sizes it and wires the back button, and
 * addPassword fills a scroll view with three password cells, an agreement checkbox and a send
 * button. The checkbox and the send button both carry id 0: the checked listener stores the box
 * state in isUserCheckOK, and the click listener runs checkPassword and then sendPassword. The
 * server reply decides between a plain dialog and a success dialog that clears the fragment
 * manager and resets the toolbar.
 */
package tw.gov.evneZo.android;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class ChangePasswordF extends Fragment implements View.OnClickListener, View.OnFocusChangeListener ,CompoundButton.OnCheckedChangeListener{
    /**
     * TAG and api_code64 identify this screen and its call in the error reports sent through
     * insertErrorReport and checkTimeout.
     */
    private final String TAG = ChangePasswordF.class.getSimpleName();
    private final int api_code64 = 64;
    private View rootView;
    /**
     * Copied from MainActivity in init. Margins and button sizes below are fractions of width, so
     * they depend on init having run first.
     */
    private int width, height;
    private RelativeLayout goback;
    private Fragment Member_page_fragment;
    private EditText oldPwEditText, newPwEditText, chPwEditText;
    private LinearLayout changePwContainer;
    /**
     * Mirrors the agreement checkbox, and checkPassword refuses to submit while it is false.
     */
    private boolean isUserCheckOK = false;
    private CheckBox checkedBox;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // init must come first, because addLayout adds into changePwContainer and sizes views from
        // width, and init sets both.
        init();
        addLayout();
        return rootView;
    }

    private void init() {
        MainActivity.showPageTitle(Setting.activity.getString(R.string.change_password_title));
        width = MainActivity.width;
        height = MainActivity.height;
        changePwContainer = (LinearLayout) rootView.findViewById(R.id.changePwContainer);
        // Makes the root full width and Setting.FRAGMENT_HEIGHT tall, replacing the inflated size.
        LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT);
        rootView.setLayoutParams(rootLayout);
        LinearLayout.LayoutParams changePwContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        changePwContainer.setLayoutParams(changePwContainerParams);
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();

            }
        });

    }

    private void addLayout() {
        changePwContainer.addView(addPassword());

    }

    private LinearLayout addTitle() {
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        textParams.weight = 1;
        LinearLayout top = new LinearLayout(Setting.activity);
        top.setBackgroundColor(Setting.activity.getResources().getColor(
                R.color.agreementTitleColor_bg));
        top.setLayoutParams(textParams);
        top.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams left_params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        left_params.weight = 1;
        LinearLayout left_text = new LinearLayout(Setting.activity);
        left_text.setLayoutParams(left_params);

        LinearLayout.LayoutParams center_params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        center_params.weight = 1;
        TextView title = new TextView(Setting.activity);
        title.setLayoutParams(center_params);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        title.setText(Setting.activity.getString(R.string.change_password_title));
        title.setTextColor(Color.WHITE);
        MainActivity.fixTextSize(title, 20);


        LinearLayout.LayoutParams right_params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        right_params.weight = 1;
        LinearLayout right_text = new LinearLayout(Setting.activity);
        right_text.setLayoutParams(right_params);

        top.addView(left_text);
        top.addView(title);
        top.addView(right_text);
        return top;
    }

    private ScrollView addPassword() {
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                ScrollView.LayoutParams.MATCH_PARENT, 0);
        // With width 1080, the side and top margins are 1080 / 50 = 21 px and the bottom margin is
        // 1080 / 20 = 54 px. A height of 0 with weight 12 lets changePwContainer share out the
        // height by weight.
        recyclerParams.setMargins(width / 50, width / 50, width / 50, width / 20);
        recyclerParams.weight = 12;
        ScrollView pwScrollview = new ScrollView(Setting.activity);
        pwScrollview.setLayoutParams(recyclerParams);

        LinearLayout scrollContainer = new LinearLayout(Setting.activity);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);

        scrollContainer.setLayoutParams(scrollParams);
        scrollContainer.setOrientation(LinearLayout.VERTICAL);
        scrollContainer.setBackgroundColor(Color.WHITE);
        scrollContainer.setClickable(true);
        scrollContainer.setFocusableInTouchMode(true);
        // The list order sets each cell's index, and addEditTextCell maps index 0, 1 and 2 to the
        // old, new and confirm fields. Reordering these labels would put a label on the wrong
        // field.
        ArrayList<String> arr = new ArrayList<>();
        arr.add(Setting.activity.getString(R.string.change_password_old_password));
        arr.add(Setting.activity.getString(R.string.change_password_new_password));
        arr.add(Setting.activity.getString(R.string.change_password_check_password));
        for (int i = 0; i < arr.size(); i++) {
            scrollContainer.addView(addEditTextCell(arr.get(i), i));

        }
        LinearLayout checkBoxlayout = new LinearLayout(Setting.activity);
        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkBoxParams.setMargins(width / 40, width / 40, width / 40, width / 20);
        checkBoxlayout.setOrientation(LinearLayout.HORIZONTAL);
        checkBoxlayout.setLayoutParams(checkBoxParams);

        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkedBox = new CheckBox(Setting.activity);
        checkedBox.setText(Setting.activity.getString(R.string.memberApplyAgreeColumn3));
        checkedBox.setLayoutParams(checkParams);
        // onCheckedChanged tests for id 0. The send button has the same id, and the two views are
        // told apart only because each is registered with a different listener.
        checkedBox.setId(0);
        checkedBox.setOnCheckedChangeListener(this);
        MainActivity.fixCheckTextSize(checkedBox,16);


        checkBoxlayout.addView(checkedBox);

        scrollContainer.addView(checkBoxlayout);

        // With width 1080, the button is 540 + 154 = 694 px wide and 154 px tall, and gravity
        // centers it in the column.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(width / 2 + width / 7, width / 7);
        buttonParams.setMargins(width / 50, width / 20, width / 50, width / 10);
        buttonParams.gravity = Gravity.CENTER;
        Button sendButton = new Button(Setting.activity);
        sendButton.setBackground(Setting.activity.getResources().getDrawable(R.drawable.button_background));
        sendButton.setText(Setting.activity.getString(R.string.userChangePwSend));
        sendButton.setTextColor(Color.WHITE);
        sendButton.setLayoutParams(buttonParams);
        sendButton.setOnClickListener(this);
        // onClick treats id 0 as the send action.
        sendButton.setId(0);
        MainActivity.fixButtonTextSize(sendButton, 16);
        scrollContainer.addView(sendButton);




        pwScrollview.addView(scrollContainer);
        return pwScrollview;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.getId()==0){
            isUserCheckOK = isChecked;
        }
    }


    /**
     * Builds one labelled cell and also stores the field for index i in oldPwEditText,
     * newPwEditText or chPwEditText, which checkPassword and onClick read later. An index outside
     * 0 to 2 returns a cell with no children.
     */
    private LinearLayout addEditTextCell(String text, int i) {
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(width / 50, width / 50, width / 50, width / 50);
        textParams.weight = 1;
        LinearLayout top = new LinearLayout(Setting.activity);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setLayoutParams(textParams);


        TextView cellText = new TextView(Setting.activity);
        cellText.setText(text);
        cellText.setPadding(0, 0, 0, 30);
        MainActivity.fixTextSize(cellText, 16);
        cellText.setTypeface(null, Typeface.BOLD);
        cellText.setTextColor(Color.BLACK);

        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        switch (i) {
            case 0:
                oldPwEditText = new EditText(Setting.activity);
                oldPwEditText.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                oldPwEditText.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                oldPwEditText.setLayoutParams(editTextParams);
                oldPwEditText.setOnFocusChangeListener(this);
                oldPwEditText.setFocusable(true);
                // The password variation masks the typed characters.
                oldPwEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                oldPwEditText.setFocusableInTouchMode(true);
                oldPwEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                oldPwEditText.setPadding(width / 50, width / 50, 0, width / 50);

                MainActivity.fixEditTextSize(oldPwEditText, 16);
                top.addView(cellText);
                top.addView(oldPwEditText);
                break;
            case 1:

                // Only the new-password cell adds a red hint line between its label and its field.
                TextView infoText = new TextView(Setting.activity);
                infoText.setText(text);

                MainActivity.fixTextSize(infoText, 16);
                infoText.setTextColor(Color.RED);
                infoText.setPadding(0, 0, 0, 30);
                infoText.setText(Setting.activity.getString(R.string.memberApplyUserSetPasswordInfo));
                newPwEditText = new EditText(Setting.activity);
                newPwEditText.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                newPwEditText.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                newPwEditText.setLayoutParams(editTextParams);
                newPwEditText.setOnFocusChangeListener(this);
                newPwEditText.setFocusable(true);
                newPwEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPwEditText.setFocusableInTouchMode(true);
                newPwEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                newPwEditText.setPadding(width / 50, width / 50, 0, width / 50);

                MainActivity.fixEditTextSize(newPwEditText, 16);

                MainActivity.fixTextSize(infoText, 16);
                top.addView(cellText);
                top.addView(infoText);
                top.addView(newPwEditText);
                break;
            case 2:
                chPwEditText = new EditText(Setting.activity);
                chPwEditText.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                chPwEditText.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                chPwEditText.setLayoutParams(editTextParams);
                chPwEditText.setOnFocusChangeListener(this);
                chPwEditText.setFocusable(true);
                chPwEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                chPwEditText.setFocusableInTouchMode(true);
                chPwEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                chPwEditText.setPadding(width / 50, width / 50, 0, width / 50);
                MainActivity.fixEditTextSize(chPwEditText, 16);
                top.addView(cellText);
                top.addView(chPwEditText);
                break;
        }


        return top;
    }

    /**
     * Sends the change request through the shared Volley queue. pid is the account identifier, and
     * oPwd and pPwd are the old and new passwords as typed.
     */
    private void sendPassword(final String pid,final String oPwd, final String pPwd) {
        StringRequest changePw = new StringRequest(
                Request.Method.POST,
                ServerUtils.getInstance().genOpenIdPathURL(Setting.activity.getString(R.string.userChangePwUrl)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString gives an empty string when the key is missing, so only the
                            // exact string "true" counts as success. Any other reply shows the
                            // server's message field, which may itself be empty.
                            String success = object.optString("success");
                            if (success.equals("true")) {
                                successAlertDialog("", Setting.activity.getString(R.string.userChangePwSuccess));
                            } else {
                                String errMsg = new JSONObject(response)
                                        .optString("message");
                                alertDialog("", errMsg);
                            }
                        } catch (JSONException e) {
                            // error type 1: JSON parse failure
                            ServiceFactory.getDbService().insertErrorReport(api_code64, TAG, "sendPassword", 1, e.toString(), -1, response);
                            // The report already holds the raw response, and the user gets only a
                            // generic try-again-later message.
                            alertDialog("", "無法確認密碼是否變更成功，請稍後再試");
                        }


                    }
                }, new Response.ErrorListener() {
            // Volley failures go to MainActivity.checkTimeout with the HTTP status code, or -1
            // when there was no network response at all.
            @Override
            public void onErrorResponse(VolleyError error) {
                // error type 0: Volley error
                MainActivity.checkTimeout(error, api_code64, TAG, "sendPassword", 0, error.toString(), (error.networkResponse == null) ? -1 : error.networkResponse.statusCode,"");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>(1);
                // The session is carried as the NTPCSID cookie, taken from Setting.tempCookie.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("clientId", "YOUR_CLIENT_ID");
                params.put("identifier", pid);
                // The old password is sent as the uppercased result of Normal_Login_page.md5,
                // while ppwd carries the new password unchanged.
                params.put("opwd", Normal_Login_page.md5(oPwd).toUpperCase());
                params.put("ppwd", pPwd);
                return params;
            }
        };
        // One retry with a backoff multiplier of 1.0, so the retry uses the same
        // ServerUtils.timeout.
        changePw.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
        MainActivity.queue.add(changePw);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, each with its own dialog,
     * so the user sees one problem at a time: an empty field, then any field under 8 characters,
     * then a new/confirm mismatch, then an unchecked agreement. Example: an old and a new password
     * of 8 characters with a 7-character confirm fail at the length step, before the mismatch is
     * checked.
     */
    private boolean checkPassword() {
        if ((oldPwEditText.getText().toString().isEmpty())||
                (newPwEditText.getText().toString().isEmpty())||
                (chPwEditText.getText().toString().isEmpty())){
            alertDialog("密碼長度錯誤","密碼長度必須在8碼以上");
            return false;
        }
        if ((oldPwEditText.getText().length()<8)||
                (newPwEditText.getText().length()<8)||
                (chPwEditText.getText().length()<8)){
            alertDialog("密碼長度錯誤","密碼長度必須在8碼以上");
            return false;
        }
        // checkNewpwSame shows its own dialog on a mismatch, so nothing more is shown here.
        if (!checkNewpwSame(newPwEditText.getText().toString(), chPwEditText.getText().toString())){
            return false;
        }
        
        if(!isUserCheckOK){
            alertDialog("請確認資料正確","");
            return false;
        }

        return true;
    }

    private void setBackGround() {
        String link = JsonDataItem.getInstance().getFragmentBackgroundUrl();
        Member_Login.VolleyOtherImageRequest(link, null, rootView, width, height, "setBg");
    }

    /**
     * Not cancelable, so the dialog closes only through its button, which just dismisses it.
     */
    private void alertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same as alertDialog, but confirming also clears the fragment manager and puts the toolbar
     * back in its logo state: return button hidden, logo image shown, logo text hidden and info
     * image removed.
     */
    private void successAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainActivity.cleanFragmentManager();
                MainActivity.toolbar_return.setVisibility(View.INVISIBLE);
                MainActivity.tool_bar_logo_img.setVisibility(View.VISIBLE);
                MainActivity.tool_bar_logo_text.setVisibility(View.INVISIBLE);
                MainActivity.infoImg.setVisibility(View.GONE);
            }
        });
        builder.show();
    }

    private boolean checkPwContainEng(String pw) {
        Pattern p = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,}$");
        Matcher m = p.matcher(pw);
        return m.matches();
    }

    /**
     * Exact, case-sensitive comparison. On a mismatch the dialog is shown before false is
     * returned.
     */
    private boolean checkNewpwSame(String pw, String chPw) {
        boolean isOk = false;
        if (pw.equals(chPw)) {
            isOk = true;
        } else {
            alertDialog("密碼錯誤", Setting.activity.getString(R.string.change_password_not_same));
        }
        return isOk;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the soft keyboard whenever one of the password fields loses focus.
        if (!hasFocus) {
            Member_Login.hideKeyboard(v);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the send button is registered for clicks here, and its id is 0.
        switch (v.getId()) {
            case 0:
                if (checkPassword()) {
                    // MainActivity.getReturnId supplies the account identifier. The field text is
                    // read again here, after checkPassword has passed.
                    sendPassword(MainActivity.getReturnId(), oldPwEditText.getText().toString(), newPwEditText.getText().toString());
                }
                break;
            default:
        }

    }

}
