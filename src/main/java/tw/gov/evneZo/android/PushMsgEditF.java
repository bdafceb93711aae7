/*
 * Shows the push-message list in an edit mode where rows can be checked and then marked read,
 * pinned or deleted in bulk on the server. On creation the list either comes from the cached
 * JsonDataItem singleton or is reloaded. To reload, a background thread posts CHECK_NEW and then
 * ALL_MSG to a main-thread Handler, which starts an OkHttp check call and a Volley list request.
 * The list response fills eight parallel lists, one entry per record, which feed
 * PushMsgEditAdapter and are written back to the cache. The adapter reports checkbox changes
 * through onChecked into checkedMsgIdList, which the three bulk requests send as msg_id, reopening
 * the list fragment on success.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * Acts as the adapter's CheckedCallback, so each row checkbox change arrives in onChecked and is
 * mirrored into checkedMsgIdList.
 */
public class PushMsgEditF extends Fragment implements PushMsgEditAdapter.CheckedCallback {

    private final String TAG = "PushMsgEditF";
    /**
     * Error code passed to insertErrorReport and checkTimeout by every request in this class, so
     * all failures here are reported under the same code.
     */
    private final int api_code8 = 8;

    /**
     * Message codes for PushMsgHandler; only ALL_MSG and CHECK_NEW have a case there, so other
     * codes sent to it do nothing.
     */
    private static final int ALL_MSG = 0;
    private static final int SEARCH_MSG = 1;
    private static final int GET_MSG_TYPE = 3;
    private static final int CHECK_NEW = 4;

    private View rootView;
    private ListView pushMsgListView;
    private CheckBox cbCheckAll;
    private ImageView ivInfo, ivRead, ivTop, ivDel;  // 資訊, 已讀, 置頂, 刪除

    /**
     * Parallel lists: index r in each list describes the same record, so every branch that fills
     * them must add exactly one entry to each list per row.
     */
    private ArrayList<String> pushLogIdList, pushMessageIdList, pushMessageTypeList, pushMessageDateList, pushMessageColorList, pushMessageTitleList;
    private ArrayList<Boolean> pushMessageIsReadList, pushMessageIsTopList;
    /**
     * Message ids the user has ticked; it is handed to the adapter and read by the bulk actions
     * when their POST parameters are built.
     */
    private ArrayList<String> checkedMsgIdList = new ArrayList<>();

    private Dialog pDialog;
    private PushMsgHandler pushMsgHandler;
    private PushMsgThread pushMsgThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.push_msg_page_edit, container, false);
        // The height comes from Setting.FRAGMENT_HEIGHT rather than the container, while the width
        // matches the parent.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));

        // Must run before either branch, because both branches use pushMsgListView and the reload
        // branch fills the empty lists created there.
        initElements();

        // When a reload is needed the adapter is set later, inside the getAllPushMsg response;
        // otherwise the cached lists are shown at once.
        if (Setting.NeedReloadList) {
            Log.d(TAG, "JsonDataItem type1");
            // Created here on the UI thread with the no-argument constructor, so the handler runs
            // its messages on the main looper even though PushMsgThread posts them.
            pushMsgHandler = new PushMsgHandler();
            pushMsgThread = new PushMsgThread();
            pushMsgThread.start();
        } else {
            Log.d(TAG, "JsonDataItem type2");
            // The cached lists replace the empty ones created in initElements, so later changes go
            // through whatever lists the singleton returns.
            pushLogIdList = JsonDataItem.getInstance().getPushMessageLogId();
            pushMessageIdList = JsonDataItem.getInstance().getPushMessageId();
            pushMessageTypeList = JsonDataItem.getInstance().getPushMessageType();
            pushMessageDateList = JsonDataItem.getInstance().getPushMessageDate();
            pushMessageColorList = JsonDataItem.getInstance().getPushMessageColor();
            pushMessageTitleList = JsonDataItem.getInstance().getPushMessageTitle();
            pushMessageIsReadList = JsonDataItem.getInstance().getPushMessageIsRead();
            pushMessageIsTopList = JsonDataItem.getInstance().getPushMessageIsTop();
            // "查無資料" is the placeholder title used when there are no records; an empty TextView
            // footer is added only when real rows exist.
            if (!pushMessageTitleList.contains("查無資料")) {
                pushMsgListView.addFooterView(new TextView(Setting.activity));
            }
            // The log-id and date lists are not passed to the adapter; it gets ids, types, colors,
            // titles, read and top flags, the shared checked list and this fragment as callback.
            pushMsgListView.setAdapter(new PushMsgEditAdapter(Setting.activity, pushMessageIdList, pushMessageTypeList, pushMessageColorList, pushMessageTitleList, pushMessageIsReadList, pushMessageIsTopList, checkedMsgIdList, this));

        }

        return rootView;
    }

    private void initElements() {

        // Makes the activity's shared back button visible while this page is shown.
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);

        pushMsgListView = rootView.findViewById(R.id.pushMsgListView);

        ivInfo = rootView.findViewById(R.id.ivInfo);
        ivInfo.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Builds the info URL from the first entry of the info_urls array through
            // genEventsPathURL and opens it with ACTION_VIEW, so another app handles it.
            intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[0])));
            Setting.activity.startActivity(intent);
        });

        cbCheckAll = rootView.findViewById(R.id.cbCheckAll);
        cbCheckAll.setOnCheckedChangeListener((compoundButton, b) -> {
            // Ticking the header box checks every row, unticking clears the selection; see
            // checkAll.
            checkAll(b);
        });

        ivRead = rootView.findViewById(R.id.ivRead);
        ivRead.setOnClickListener(view -> {
            // Each bulk button only sends a request when at least one message is checked,
            // otherwise it shows the push_msg_no_checked alert and does nothing else.
            if (checkedMsgIdList != null && checkedMsgIdList.size() > 0) {
                pushMsgMultipleRead();
            } else {
                DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.push_msg_no_checked));
            }
        });

        ivTop = rootView.findViewById(R.id.ivTop);
        ivTop.setOnClickListener(view -> {
            if (checkedMsgIdList != null && checkedMsgIdList.size() > 0) {
                pushMsgMultipleTop();
            } else {
                DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.push_msg_no_checked));
            }
        });

        ivDel = rootView.findViewById(R.id.ivDel);
        ivDel.setOnClickListener(view -> {
            if (checkedMsgIdList != null && checkedMsgIdList.size() > 0) {
                pushMsgMultipleDel();
            } else {
                DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.push_msg_no_checked));
            }
        });

        // Fresh empty lists, so getAllPushMsg can clear and fill them even on the reload path
        // where no cached lists were loaded.
        pushLogIdList = new ArrayList<>();
        pushMessageIdList = new ArrayList<>();
        pushMessageTypeList = new ArrayList<>();
        pushMessageDateList = new ArrayList<>();
        pushMessageTitleList = new ArrayList<>();
        pushMessageColorList = new ArrayList<>();
        pushMessageIsReadList = new ArrayList<>();
        pushMessageIsTopList = new ArrayList<>();

    }

    /**
     * Creates the progress dialog once on first use and reuses it afterwards; every branch ends up
     * calling show().
     */
    private void showDialog() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else if (!pDialog.isShowing()) {
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    private void dismissDialog() {
        // The null check is needed because the dialog exists only after the first showDialog call.
        if (pDialog != null) {
            if (pDialog.isShowing()) pDialog.dismiss();
        }
    }

    /**
     * Turns the thread's message codes into the two network calls, run on the main thread because
     * the handler was created there.
     */
    private class PushMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ALL_MSG:
                    // The last four arguments are empty filters; getAllPushMsg posts only gcm_id
                    // and identifier anyway.
                    PushMsgEditF.this.getAllPushMsg(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(),"","","","");
                    break;
                case CHECK_NEW:
                    PushMsgEditF.this.checkNew(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId());
                    break;
            }
        }
    }

    private class PushMsgThread extends Thread {
        @Override
        public void run() {
            // Messages are queued in this order, so checkNew is started before the list request;
            // both calls are asynchronous, so their responses can arrive in any order.
            PushMsgEditF.this.pushMsgHandler.sendEmptyMessage(CHECK_NEW);
            PushMsgEditF.this.pushMsgHandler.sendEmptyMessage(ALL_MSG);
        }
    }

    /**
     * Adds the field as a string, or "0" when the key is missing or JSON null, so the target list
     * still gets one entry per record.
     */
    private void checkData(JSONObject object, ArrayList<String> stringList, String jsonDataName) throws JSONException {
        if (object.isNull(jsonDataName)) {
            stringList.add("0");
        } else {
            stringList.add(object.getString(jsonDataName));
        }
    }

    //是否已讀
    private void checkReadDate(JSONObject object, ArrayList<Boolean> booleanList, String jsonDataName) throws JSONException {
        // A missing or null Read value counts as read; only the exact string "false" (which a JSON
        // boolean false also yields) counts as unread, any other value counts as read.
        if (object.isNull(jsonDataName)) {
            booleanList.add(true);
            Log.d(TAG, "add Read true");
        } else {
            if (object.getString(jsonDataName).equals("false")) {
                booleanList.add(false);
            } else {
                booleanList.add(true);
            }
        }
    }

    //是否置頂
    private void checkTopState(JSONObject object, ArrayList<Boolean> booleanList, String jsonDataName) throws JSONException {
        // A missing or null showTop value means not pinned; otherwise only the string "false"
        // means not pinned and any other value, such as "true" or "1", means pinned.
        if (object.isNull(jsonDataName)) {
            booleanList.add(false);
            Log.d(TAG, "add Top true");
        } else {
            if (object.optString(jsonDataName).equals("false")) {
                booleanList.add(false);
            } else {
                booleanList.add(true);
            }
        }
    }

    @Override
    public void onChecked(String msgId, Boolean isChecked) {
        // Adds the id on every check without testing for duplicates; remove on uncheck drops only
        // the first matching entry.
        if (isChecked) {
            checkedMsgIdList.add(msgId);
        } else {
            checkedMsgIdList.remove(msgId);
        }
    }

    private void pushMsgMultipleRead() {
        // The dialog stays up until the response or error listener dismisses it.
        showDialog();

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.pushlogs_multiple_read)), response -> {

            try {
                // Volley delivers the body as a string on the main thread; a body that is not JSON
                // goes to the catch block and is stored as an error report with the raw response.
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.optString("status");
                String status_msg = responseObject.optString("status_msg");
                // The server's status_msg is shown whatever the status, so failures are reported
                // to the user by the same alert.
                DialogUtils.showNoActionAlert(Setting.activity, status_msg);

                if ("success".equals(status)) {
                    //重新整理畫面
                    MainActivity.cleanFragmentManager();
                    // Clearing the fragment stack and reopening the list fragment reloads the list
                    // so the new read state is shown.
                    Member_Page.openFragment(null, R.id.frame_container, "Push_Msg_fragment");
                }
            } catch (JSONException e) {
                ServiceFactory.getDbService().insertErrorReport(api_code8, TAG, "pushMsgMultiple", 1, e.toString(), -1, response);
            } finally {
                dismissDialog();
            }

        }, error -> {
            dismissDialog();
            // The HTTP status code is passed when the server answered, otherwise -1 for errors
            // with no network response such as timeouts.
            MainActivity.checkTimeout(error, api_code8, TAG, "pushMsgMultiple", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
        }){
            //用來傳遞 cookie
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map< String, String >  params = new HashMap<>();
                // Sends the session id saved in Setting.tempCookie as the NTPCSID cookie with
                // every request.
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            //POST 要傳遞的參數
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> par = new HashMap<>();

                par.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                par.put("identifier", MainActivity.getReturnId());
                // Joins the ids with bare commas, e.g. ids "12" and "34" give "12,34".
                par.put("msg_id", String.join(",", checkedMsgIdList));

                return par;
            }

        };

        // One retry with a backoff multiplier of 1, so the retry waits the same
        // ServerUtils.timeout as the first try.
        strReq.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(strReq);
    }

    /**
     * Same flow as pushMsgMultipleRead, but calls the pushlogs_multiple_top endpoint to pin the
     * checked messages.
     */
    private void pushMsgMultipleTop() {
        showDialog();

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.pushlogs_multiple_top)), response -> {

            try {
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.optString("status");
                String status_msg = responseObject.optString("status_msg");
                DialogUtils.showNoActionAlert(Setting.activity, status_msg);

                if ("success".equals(status)) {
                    //重新整理畫面
                    MainActivity.cleanFragmentManager();
                    // On success the list fragment is reopened so the new pin states are loaded.
                    Member_Page.openFragment(null, R.id.frame_container, "Push_Msg_fragment");
                }
            } catch (JSONException e) {
                ServiceFactory.getDbService().insertErrorReport(api_code8, TAG, "pushMsgMultiple", 1, e.toString(), -1, response);
            } finally {
                dismissDialog();
            }

        }, error -> {
            dismissDialog();
            MainActivity.checkTimeout(error, api_code8, TAG, "pushMsgMultiple", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
        }){
            //用來傳遞 cookie
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map< String, String >  params = new HashMap<>();
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            //POST 要傳遞的參數
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> par = new HashMap<>();

                par.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                par.put("identifier", MainActivity.getReturnId());
                // Strips the brackets from the list's toString, so ids "12" and "34" become "12,
                // 34", with a space after each comma unlike the read request.
                par.put("msg_id", checkedMsgIdList.toString().replace("[","").replace("]",""));

                return par;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(strReq);
    }

    /**
     * Same flow as pushMsgMultipleTop, but calls the pushlogs_multiple_delete endpoint to remove
     * the checked messages.
     */
    private void pushMsgMultipleDel() {
        showDialog();

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.pushlogs_multiple_delete)), response -> {

            try {
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.optString("status");
                String status_msg = responseObject.optString("status_msg");
                DialogUtils.showNoActionAlert(Setting.activity, status_msg);

                if ("success".equals(status)) {
                    //重新整理畫面
                    MainActivity.cleanFragmentManager();
                    // On success the list fragment is reopened so the deleted rows disappear.
                    Member_Page.openFragment(null, R.id.frame_container, "Push_Msg_fragment");
                }
            } catch (JSONException e) {
                ServiceFactory.getDbService().insertErrorReport(api_code8, TAG, "pushMsgMultiple", 1, e.toString(), -1, response);
            } finally {
                dismissDialog();
            }

        }, error -> {
            dismissDialog();
            MainActivity.checkTimeout(error, api_code8, TAG, "pushMsgMultiple", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
        }){
            //用來傳遞 cookie
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map< String, String >  params = new HashMap<>();
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            //POST 要傳遞的參數
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> par = new HashMap<>();

                par.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                par.put("identifier", MainActivity.getReturnId());
                // Uses the same bracket-stripping as the pin request, giving ids separated by
                // comma and space.
                par.put("msg_id", checkedMsgIdList.toString().replace("[","").replace("]",""));

                return par;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(strReq);
    }

    //取得推播消息列表
    private void getAllPushMsg(String gcm_id, String identifier,String tag, String pushMessageType, String identifyExpirationDate, String remindStatus) {
        // Fetches the list, refills the parallel lists and sets a new adapter; it is run from
        // PushMsgHandler for ALL_MSG.
        showDialog();

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_list_url)), response -> {

            try {
                JSONObject responseObject = new JSONObject(response);

                String PushLog = responseObject.optString("PushLogs");
                // optString gives "" when PushLogs is missing, and parsing "" as an array throws,
                // so such a response is logged and the lists are left unchanged.
                JSONArray data = new JSONArray(PushLog);

                // The lists are cleared only after PushLogs parsed, so a bad response never leaves
                // them half filled.
                pushLogIdList.clear();
                pushMessageIdList.clear();
                pushMessageTypeList.clear();
                pushMessageColorList.clear();
                pushMessageTitleList.clear();
                pushMessageDateList.clear();
                pushMessageIsReadList.clear();
                pushMessageIsTopList.clear();

                //查無資料時
                if (data.length() == 0) {
                    // With an empty array one placeholder row is added: white color, read and not
                    // pinned, with the "查無資料" title the footer check looks for.
                    pushLogIdList.add("");
                    pushMessageIdList.add("");
                    pushMessageTypeList.add("");
                    pushMessageColorList.add("#FFFFFF");
                    pushMessageTitleList.add("查無資料");
                    pushMessageDateList.add("");
                    pushMessageIsReadList.add(true);
                    pushMessageIsTopList.add(false);
                } else {
                    //取回第一筆推播資料 判斷是否符合規則
                    JSONArray firstPushMsgData = new JSONArray(new JSONObject(response).optString("PushLogs"));
                    String firstPushMsgId = firstPushMsgData.optJSONObject(0).optString("PushMessageId");
                    String firstPushMsgTitle = firstPushMsgData.optJSONObject(0).optString("PushMessageTitle");
                    // Only the first record is checked: if its id or title is empty, the whole
                    // response is treated as no data and the placeholder row is shown.
                    if (!firstPushMsgId.equals("") && !firstPushMsgTitle.equals("")) {
                        //推播消息註冊到list
                        for (int r = 0; r < data.length(); r++) {
                            // optString returns "" for missing fields, so every list still gets
                            // one entry for record r.
                            checkData(data.getJSONObject(r), pushLogIdList, "PushLogId");

                            // Each value is read from record r of a freshly parsed PushLogs array,
                            // which holds the same records as data.
                            String pushMessageId = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(r).optString("PushMessageId");
                            String pushMessageTypeValue = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(r).optString("PushMessageType");
                            String pushMessageTypeColor = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(r).optString("PushMessageTypeColor");
                            String pushMessageTitle = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(r).optString("PushMessageTitle");
                            String pushMessageDate = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(r).optString("PushMessageDate");

                            pushMessageIdList.add(pushMessageId);
                            pushMessageTypeList.add(pushMessageTypeValue);
                            pushMessageColorList.add(pushMessageTypeColor);
                            pushMessageTitleList.add(pushMessageTitle);
                            pushMessageDateList.add(pushMessageDate);
                            checkReadDate(data.optJSONObject(r), pushMessageIsReadList, "Read");
                            checkTopState(data.optJSONObject(r), pushMessageIsTopList, "showTop");
                        }

                        // Only a real list is written to the cache, so onCreateView's cached path
                        // never receives the placeholder row from this request.
                        JsonDataItem.getInstance().setPushMessageLogId(pushLogIdList);
                        JsonDataItem.getInstance().setPushMessageId(pushMessageIdList);
                        JsonDataItem.getInstance().setPushMessageType(pushMessageTypeList);
                        JsonDataItem.getInstance().setPushMessageDate(pushMessageDateList);
                        JsonDataItem.getInstance().setPushMessageTitle(pushMessageTitleList);
                        JsonDataItem.getInstance().setPushMessageColor(pushMessageColorList);
                        JsonDataItem.getInstance().setPushMessageIsRead(pushMessageIsReadList);
                        JsonDataItem.getInstance().setPushMessageIsTop(pushMessageIsTopList);
                    } else {
                        // Same placeholder row as for an empty array, used when the first record
                        // lacks an id or title.
                        pushLogIdList.add("");
                        pushMessageIdList.add("");
                        pushMessageTypeList.add("");
                        pushMessageColorList.add("#FFFFFF");
                        pushMessageTitleList.add("查無資料");
                        pushMessageDateList.add("");
                        pushMessageIsReadList.add(true);
                        pushMessageIsTopList.add(false);
                    }
                }

                // Same footer rule as in onCreateView: an empty footer only under real rows.
                if (!pushMessageTitleList.contains("查無資料")) {
                    pushMsgListView.addFooterView(new TextView(Setting.activity));
                }
                // A new adapter is built each time, sharing checkedMsgIdList, so checks made
                // before a reload stay in the selection.
                pushMsgListView.setAdapter(new PushMsgEditAdapter(Setting.activity, pushMessageIdList, pushMessageTypeList, pushMessageColorList, pushMessageTitleList, pushMessageIsReadList, pushMessageIsTopList, checkedMsgIdList, this));
            } catch (JSONException e) {
                // JSON errors are stored with the raw response under code api_code8 and the method
                // name for later inspection.
                ServiceFactory.getDbService().insertErrorReport(api_code8, TAG, "getAllPushMsg", 1, e.toString(), -1, response);
            } finally {
                dismissDialog();
            }

        }, error -> {
            dismissDialog();
            MainActivity.checkTimeout(error, api_code8, TAG, "getAllPushMsg", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
        }){
            //用來傳遞 cookie
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map< String, String >  params = new HashMap<>();
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            //POST 要傳遞的參數
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> par = new HashMap<>();

                // Only gcm_id and identifier are posted; the tag, type, expiration and remind
                // parameters of this method are not sent.
                par.put("gcm_id", gcm_id);
                par.put("identifier", identifier);

                return par;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(strReq);
    }

    /**
     * Posts gcm_id and identifier as a form to the push_msg_check_new_url endpoint with OkHttp
     * instead of Volley, using its own client with a 20-second read timeout.
     */
    private void checkNew(String gcm_id, String identifier){
        RequestBody formBody = new FormBody.Builder()
                .add("gcm_id", gcm_id)
                .add("identifier", identifier)
                .build();

        OkHttpClient okHttp = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        //建立 Request 物件
        Request request = new Request.Builder()
                .url(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_check_new_url)))
                .post(formBody)
                .build();

        // enqueue runs the call on OkHttp's own threads, so these callbacks are not on the main
        // thread and must not touch views.
        okHttp.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("Fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body with string() consumes it, so it can be read only once per
                // response.
                System.out.println(response.body().string());
            }
        });
    }

    /**
     * Does nothing until the list has an adapter, i.e. before the first list response or cache
     * load.
     */
    private void checkAll(boolean check) {
        if (pushMsgListView != null && pushMsgListView.getAdapter() != null) {
            int count = pushMsgListView.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                // getChildAt returns only rows whose views are currently attached; for other
                // positions it gives null and those rows are skipped here.
                View view = pushMsgListView.getChildAt(i);
                if (view != null) {
                    CheckBox cbCheckMsg = view.findViewById(R.id.cbCheckMsg);
                    if (cbCheckMsg != null) cbCheckMsg.setChecked(check);
                }
            }
            // The selection list is updated from pushMessageIdList, so rows not on screen are
            // still selected; contains keeps each id from being added twice.
            if (check) {
                for (String msgId : pushMessageIdList) {
                    if (!checkedMsgIdList.contains(msgId)) checkedMsgIdList.add(msgId);
                }
            } else {
                // Unchecking the header clears every selected id, including ones checked one by
                // one.
                checkedMsgIdList.clear();
            }
        }
    }
}
