/*
 * Lets the user send the locally stored error log, plus a free-text note, to the server, or clear
 * that log without sending. Tapping the send button checks storage permission, then getData packs
 * every stored ErrorReport row into jsonArray and jsonObject, and sendErrorData posts the same
 * fields as form parameters through Volley. On success the stored reports are deleted. On any
 * failure a new ErrorReport row is written and sendGMAILAlert offers to save the encrypted payload
 * to a file and open a mail composer. getData must run before sendErrorData and sendGMAILAlert,
 * because both read the fields it fills.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.AESTools;
import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.FileUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.common.ToolUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.greendao.model.ErrorReport;

public class ErrorReportF  extends Fragment  implements View.OnClickListener {
    private String TAG = "ErrorReportF";
    private TextView textView, textView2;
    private Button button1, button2;
    private EditText editText;
    private View rootView;
    private Fragment fragment;
    private JSONArray jsonArray;
    private JSONObject jsonObject;
    /**
     * Snapshot of all stored report rows, reloaded on each getData call.
     */
    List<ErrorReport> errorList;
    /**
     * Passed as the first argument of every insertErrorReport call in this class, so failures
     * logged from this screen share one code.
     */
    private final int api_code21 = 21;
    private RelativeLayout goback;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_error_report, container, false);
        initView();
        // One progress dialog per created view; sendErrorData shows it, and each response path
        // hides it.
        progressDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
        MainActivity.showPageTitle(Setting.activity.getString(R.string.send_report));

        return rootView;
    }

    private void initView() {
        textView = rootView.findViewById(R.id.textview);
        textView2 = rootView.findViewById(R.id.textview2);
        editText = rootView.findViewById(R.id.edittext1);
        button1 = rootView.findViewById(R.id.button1);
        button2 = rootView.findViewById(R.id.button2);

        MainActivity.fixEditTextSize(editText, 18);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);

        MainActivity.fixTextSize(textView, 16);
        MainActivity.fixTextSize(textView2, 16);

        goback = rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();
            }
        });
    }

    private void setBackground() {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    /**
     * Rebuilds the payload from scratch on every call, so reports deleted after a successful send
     * are not repeated. With zero stored rows, "msg" is an empty array. jsonObject feeds only the
     * encrypted file written in sendGMAILAlert; the POST body is rebuilt separately in getParams.
     * Any exception from the database or from JSONObject.put propagates to onClick, which then
     * skips sending.
     */
    public void getData() throws Exception {
        jsonArray = new JSONArray();
        jsonObject = new JSONObject();

        errorList = ServiceFactory.getDbService().getErrorReportDao().loadAll();

        for (int i = 0; i < errorList.size(); i++) {
            // Each row becomes {"id", "msg", "time"}, in the order the DAO returned the rows.
            JSONObject obj = new JSONObject();
            obj.put("id", errorList.get(i).getId());
            obj.put("msg", errorList.get(i).getMsg());
            obj.put("time", errorList.get(i).getTime());

            jsonArray.put(obj);
        }

        jsonObject.put("identifier", MainActivity.getReturnId() );
        jsonObject.put("gcm_id", DB_Data.getInstance().get_GCM_token() );
        jsonObject.put("content", editText.getText().toString() );
        jsonObject.put("msg", jsonArray );
        jsonObject.put("os", "Android");
        jsonObject.put("os_version", Build.VERSION.RELEASE );
        jsonObject.put("manufacturer", Build.MANUFACTURER );
        jsonObject.put("model", Build.MODEL );
        // This timestamp is taken when the payload is built; getParams reads its own clock value
        // when Volley builds the body, so the two can differ.
        jsonObject.put("time",  System.currentTimeMillis());

    }

    private void sendErrorData() {
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.sendErrorReport)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d(TAG, s);
                        // An empty body counts as a failure, the same as a network error: it is
                        // logged and the mail fallback is offered.
                        if(!s.equals(""))
                        {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only the exact string "false" counts as failure. A reply with no
                                // "result" key gives "" from optString and takes the success
                                // branch. For example, {"result":"false","error_msg":"x"} logs "x"
                                // with the raw reply and shows the alert.
                                if(jsonObject.optString("result").equals("false")) {
                                    ServiceFactory.getDbService().insertErrorReport(api_code21, TAG, "sendErrorData", 2, jsonObject.optString("error_msg"), -1, s);
                                    sendGMAILAlert(Setting.activity, Setting.activity.getString(R.string.send_faile));
                                }else{ //success
                                    Member_Login.hideKeyboard(button1);
                                    // Clearing only after the server accepts the report keeps the
                                    // entries available for a later retry or for the mail
                                    // fallback.
                                    ServiceFactory.getDbService().getErrorReportDao().deleteAll();
                                    DialogUtils.showBackAlert(Setting.activity, Setting.activity.getString(R.string.send_success));
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is logged with the parser message
                                // and the raw text.
                                ServiceFactory.getDbService().insertErrorReport(api_code21, TAG, "sendErrorData", 1, e.toString(), -1, s);
                                sendGMAILAlert(Setting.activity, Setting.activity.getString(R.string.send_faile));
                            }
                        }
                        else
                        {
                            ServiceFactory.getDbService().insertErrorReport(api_code21, TAG, "sendErrorData", 2, "response is empty", -1, s);
                            sendGMAILAlert(Setting.activity, Setting.activity.getString(R.string.send_faile));
                        }
                        // Runs after every branch of the body check, including the caught JSON
                        // error.
                        progressDialog.hide();
                    }//end onResponse
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The status is -1 when Volley got no HTTP response at all, such as a timeout or
                // no connection; otherwise the server's status code is logged.
                ServiceFactory.getDbService().insertErrorReport(api_code21, TAG, "sendErrorData", 0, volleyError.toString(), volleyError.networkResponse == null ? -1 : volleyError.networkResponse.statusCode, "");
                sendGMAILAlert(Setting.activity, Setting.activity.getString(R.string.server_send_faile));
                progressDialog.hide();
            }//end error
        }){
            @Override
            public Map<String,String> getHeaders(){
                // Sends the session value held in Setting.tempCookie as the NTPCSID cookie.
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params= new HashMap<>();
                params.put("identifier", MainActivity.getReturnId());
                params.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                params.put("content", editText.getText().toString());
                // The report array goes as one JSON string field; it is non-null only because
                // getData ran first in onClick.
                params.put("msg", jsonArray.toString());
                params.put("os", "Android");
                params.put("os_version", Build.VERSION.RELEASE);
                params.put("manufacturer", Build.MANUFACTURER);
                params.put("model", Build.MODEL);
                params.put("time", String.valueOf(System.currentTimeMillis()));
                return params;
            }//end param
        };
        // A timeout of ServerUtils.timeout ms, one retry and a backoff multiplier of 1 give at
        // most two attempts, each with the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1) );
        MainActivity.queue.add(request);
    }//end method
    
    /**
     * Shows a non-cancelable failure dialog. Confirm saves the encrypted payload, opens a mail
     * composer with the user's note as the body, and resets the fragment stack to a settings page.
     * Cancel only closes the dialog.
     */
    private void sendGMAILAlert(final Activity activity, String alert) {
        String Btn1 = activity.getString(R.string.error_confirm);
        String Btn2 = activity.getString(R.string.change_data_member_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(alert);
        builder.setCancelable(false);
        builder.setPositiveButton(Btn1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Encryption or file errors are swallowed, so the mail composer still opens even
                // if the file was not written.
                try{
                    String jsonData = AESTools.encrypt(jsonObject.toString());
                    FileUtils.writeToFile(jsonData);
                }catch (Exception ignored){}

                String subject = Setting.activity.getString(R.string.error_subject);
                String body = editText.getText().toString();
                ToolUtils.sendGmail(Setting.activity, subject, body, 1);

                MainActivity.cleanFragmentManager();

                // The page choice depends on whether the user is logged in: SettingGroup2F when
                // both the return id and the login token are empty, SettingGroupF otherwise.
                if(MainActivity.getReturnId().equals("") && MainActivity.getLoginToken().equals("") &&
                            MainActivity.getReturnId().isEmpty() && MainActivity.getLoginToken().isEmpty())
                    Member_Page.openFragment(fragment, R.id.frame_container, "SettingGroup2F");
                else
                    Member_Page.openFragment(fragment, R.id.frame_container, "SettingGroupF");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(Btn2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().getAttributes();
        // The message view and buttons exist only after show(), which is why the text sizes are
        // fixed after it.
        TextView dialog_alert = dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(dialog_alert, 20);
        Button bt1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button bt2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(bt1, 20);
        MainActivity.fixButtonTextSize(bt2, 20);
    }

    /**
     * WRITE_EXTERNAL_STORAGE is requested only on API 28 (P) and lower; newer releases always get
     * true. When a request is made it returns false, so the click ends there and the user must tap
     * send again after granting.
     */
    private boolean checkPermission() {
        if ((ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3929);
            return false;
        }
        return true;
    } // end checkPermission

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two buttons; any other view is ignored.
        if( v.equals(button1) ) {
            if (checkPermission()) {
                try {
                    getData();
                    sendErrorData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if( v.equals(button2) ) {
            //本機
            Member_Login.hideKeyboard(button1);
            // Clears the stored reports locally, without contacting the server.
            ServiceFactory.getDbService().getErrorReportDao().deleteAll();
            DialogUtils.showBackAlert(Setting.activity, "清除成功");
        }
    }
}
