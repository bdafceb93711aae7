/*
 * Drives a list of push messages whose fields sit in eight parallel lists that share one index,
 * and sends the server calls that open, mark read, pin or delete a message. getView builds each
 * row; a tap copies that row's fields into static Setting fields and calls getContent, which sends
 * UPDATE_READ_STATUS to MyHandler after a good reply. MyHandler checks the network and then runs
 * the matching request, reading its ids from logId or Setting.PUSH_MSG_ID, so those must be set
 * before the message is sent. The top and delete replies rewrite the shared lists in place and
 * then call notifyDataSetChanged. When no messages remain, one placeholder row titled "查無資料"
 * stands in for the list.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.network.NetworkConnet;

public class Push_Msg_Adapter_Index extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Element i of each of the eight lists describes the same message, so every list must be added
     * to, removed from and cleared together or rows will pair the wrong title, date and flags.
     */
    private ArrayList<String> PushLogId;
    private ArrayList<String> PushMessageId;
    private ArrayList<String> PushMessageType;
    private ArrayList<String> PushMessageTypeColor;
    private ArrayList<String> PushMessageTitle;
    private ArrayList<String> PushMessageDate;
    private ArrayList<Boolean> PushMessageRead;
    /**
     * Row height in pixels, fixed at construction as one twelfth of MainActivity.width; for
     * example, a width of 1080 gives 90.
     */
    private int hight;
    private ArrayList<Boolean> PushMessageIsTop;
    /**
     * Overwritten by each getView call, so these fields always refer to the most recently inflated
     * row rather than any particular position.
     */
    private ImageView btnRead, btnTop, btnDelete, imgBottomLine, imgPin;
    private TextView listViewTitle, listViewDate, listViewPic;
    private LinearLayout swipe_layout;
    private Fragment fragment;
    private Dialog pDialog;
    private int POSITION;
    /**
     * Log id of the last tapped row; MyHandler reads it when UPDATE_READ_STATUS arrives.
     */
    private String logId;
    private final String TAG = "Push_Msg_Adapter";
    /**
     * Request codes written into error reports: 9 for getContent, 10 for updateMsgIsRead, 11 for
     * updateTopState and 12 for deleteMsg.
     */
    private final int api_code9 = 9;
    private final int api_code10 = 10;
    private final int api_code11 = 11;
    private final int api_code12 = 12;
    /**
     * Values of Message.what that MyHandler switches on to choose which request to send.
     */
    private final int UPDATE_READ_STATUS = 1;
    private final int UPDATE_TOP_STATUS = 2;
    private final int UPDATE_DELETE_STATUS = 3;

    private MyHandler handler;


    /**
     * The lists are stored by reference, not copied, so updateTopState and removeMsgArrayList
     * change the caller's lists as well.
     */
    public Push_Msg_Adapter_Index(Context context, ArrayList<String> PushLogId, ArrayList<String> PushMessageId, ArrayList<String> PushMessageType, ArrayList<String> PushMessageTypeColor, ArrayList<String> PushMessageTitle, ArrayList<String> PushMessageDate, ArrayList<Boolean> PushMessageRead, ArrayList<Boolean> PushMessageIsTop) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.PushLogId = PushLogId;
        this.PushMessageId = PushMessageId;
        this.PushMessageType = PushMessageType;
        this.PushMessageTypeColor = PushMessageTypeColor;
        this.PushMessageTitle = PushMessageTitle;
        this.PushMessageDate = PushMessageDate;
        this.PushMessageRead = PushMessageRead;
        this.PushMessageIsTop = PushMessageIsTop;
        hight = MainActivity.width / 12;
        // Built without a Looper argument, so the handler is bound to the Looper of the thread
        // that constructs the adapter.
        handler = new MyHandler();

    }


    @Override
    public int getCount() {
        //列表數目
        return PushMessageId.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call and v is not reused, so nothing from an earlier
        // row carries over.
        final View itemView = mInflater.inflate(R.layout.push_msg_item3, null);

        //設定 View 整體尺寸及素材大小
        LinearLayout personListLayout = (LinearLayout) itemView.findViewById(R.id.push_msg_item_container);
        personListLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight));
        //計算尺寸
        int h_18 = (int) ((hight / 2) / context.getResources().getDisplayMetrics().scaledDensity);
        int h_22 = (int) ((hight / 2.5) / context.getResources().getDisplayMetrics().scaledDensity);

        listViewTitle = (TextView) itemView.findViewById(R.id.push_msg_listView_title);
        listViewTitle.setTextSize(h_18);

        listViewDate = (TextView) itemView.findViewById(R.id.push_msg_listView_date);
        listViewDate.setTextSize(h_22);

        String title = PushMessageTitle.get(position);
        // A title longer than 20 characters keeps its first 17 and gains "...", so the result is
        // exactly 20; for example, a 25-character title is shown as 17 characters plus the
        // ellipsis.
        if (title.length() > 20) {
            title = title.substring(0, 17) + "...";
        }
        //設定 title
        listViewTitle.setText(title);

        String date = PushMessageDate.get(position);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
        DateFormat df = DateFormat.getDateInstance();
        try {
            // Turns the server's yyyy-MM-dd text into yyyy.MM.dd. On a parse failure, such as the
            // placeholder row's empty date, the raw string is shown unchanged.
            date = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //設定 date
        listViewDate.setText(date);
        listViewDate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        //監聽 onClick Location
        personListLayout.setOnClickListener(new View.OnClickListener() {
            // Skips only a row whose title is "查無資料" and whose date is empty, which is the
            // placeholder; a row goes through if either field differs.
            public void onClick(View v) {
                //get temp Data
                if (!PushMessageTitle.get(position).equals("查無資料") || !PushMessageDate.get(position).equals("")) {
                    //set current click POSITION
                    Setting.PUSH_MSG_POSITION = position;
                    Setting.PUSH_MSG_DATE = PushMessageDate.get(position);
                    Setting.PUSH_MSG_TITLE = PushMessageTitle.get(position);
                    Setting.PUSH_LOG_ID = PushLogId.get(position);
                    Setting.PUSH_MSG_ID = PushMessageId.get(position);
                    logId = PushLogId.get(position);
                    //call getContent
                    getContent(Setting.PUSH_MSG_ID, position);
                }
            }
        });

        return itemView;
    }

    /**
     * Styles the current listViewTitle and btnRead by read state: a read row gets grey 17-size
     * text and the read button is hidden; an unread row gets bold black 18-size text and the
     * button is shown. When the first title is the placeholder or empty, nothing is changed.
     */
    private void setTittleTextStyle(int position) {
        //checkRead Date
        if (!PushMessageTitle.get(0).equals("查無資料")
                && (!PushMessageTitle.get(0).equals(""))) {
            // An empty read list counts as unread, because the size check stops the get call
            // before it can throw.
            if ((PushMessageRead.size() > 0)
                    && (PushMessageRead.get(position))) {
                listViewTitle.setTextColor(Color.GRAY);
                MainActivity.fixTextSize(listViewTitle, 17);
                btnRead.setVisibility(View.GONE);
            } else {
                listViewTitle.setTextColor(Color.BLACK);
                listViewTitle.setTypeface(null, Typeface.BOLD);
                MainActivity.fixTextSize(listViewTitle, 18);
                btnRead.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns " n " when type is empty or contains only spaces, and otherwise returns type
     * unchanged with its spaces kept; for example, "  " becomes " n " and " A " stays " A ".
     */
    private String reBuildType(String type) {
        String stripped = type.replaceAll(" ", "");
        if (stripped.equals("") || stripped.isEmpty()) {
            type = " n ";
        }
        return type;
    }

    /**
     * Same rule for colour strings: an empty or all-space value becomes "#000000", and anything
     * else is returned as given.
     */
    private String cleanArraySpace(String str) {
        String stripped = str.replaceAll(" ", "");
        if (stripped.equals("") || stripped.isEmpty()) {
            str = "#000000";
        }
        return str;
    }

    /**
     * Each request goes out only while a connection is present; when offline, a network dialog is
     * shown instead and the message is dropped, not queued.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
                NetworkConnet.myDialog(Setting.activity, 8000);
            } else {
                switch (msg.what) {
                    case UPDATE_READ_STATUS:
                        //call updateMsgIsRead()
                        updateMsgIsRead(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), logId);
                        break;
                    case UPDATE_TOP_STATUS:
                        updateTopState(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), Setting.PUSH_MSG_ID);
                        break;
                    case UPDATE_DELETE_STATUS:
                        // call deleteMsg()
                        deleteMsg(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), Setting.PUSH_MSG_ID);
                        break;
                }
            }
        }
    }

    /**
     * Only a parsed reply marks the row read and opens the detail fragment. An unparsable reply
     * is stored as an error report and only closes the dialog.
     */
    private void getContent(final String msg_id, final int position) {
        //dialog on
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_detail_url)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Setting.PUSH_MSG_CONTENT = jsonObject.optString("PushMessageContent");
                    Setting.PUSH_MSG_URL = jsonObject.optString("PushMessageUrl");
                    //call updateMsgIsRead
                    handler.sendEmptyMessage(UPDATE_READ_STATUS);
                    // Marks the row read in the list held by JsonDataItem at the tapped position;
                    // an index outside that list throws an exception that is not a JSONException,
                    // so the catch below does not handle it.
                    JsonDataItem.getInstance().getPushMessageIsRead().set(position, true);

                    Member_Page.openFragment(fragment, R.id.frame_container, "PushMsgDetail");
                } catch (JSONException e) {
                    // Error report arguments, in order: request code, tag, method, kind (1 for a
                    // parse failure, 0 for a network error, 2 for a bad status), message, HTTP
                    // status (-1 when unknown) and the raw response.
                    ServiceFactory.getDbService().insertErrorReport(api_code9, TAG, "getContent", 1, e.toString(), -1, response);
                } finally {
                    //dialog off
                    dismissDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //dialog off
                dismissDialog();
                // The HTTP status is taken from networkResponse when there is one and is -1
                // otherwise, for example on a timeout before any reply.
                MainActivity.checkTimeout(error, api_code9, TAG, "getContent", 0, error.toString()
                        , error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                // Every request here sends the session cookie taken from Setting.tempCookie when
                // Volley builds it.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("msg_id", msg_id);
                return params;
            }
        };
        //Volley Timeout Setting
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared MainActivity queue; the retry policy above sets the timeout from
        // ServerUtils.timeout and keeps Volley's default retry count and backoff.
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Runs without the progress dialog. Success means the Status field is exactly "true", which
     * triggers a refresh of the unread count; any other value is logged as error kind 2.
     */
    private void updateMsgIsRead(final String gcm_id, final String identifier, final String log_id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_allMsg_url)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when Status is missing, so that case is stored as a parse
                    // error of kind 1, not kind 2.
                    String status = jsonObject.getString("Status");
                    if (!status.isEmpty() && status.equals("true")) {
                        //call getNoReadCount
                        MainActivity.getNoReadCount(MainActivity.getReturnId());
                    } else {
                        ServiceFactory.getDbService().insertErrorReport(api_code10, TAG, "updateMsgIsRead", 2, "response is empty || status is false", -1, response);
                    }
                } catch (JSONException e) {
                    ServiceFactory.getDbService().insertErrorReport(api_code10, TAG, "updateMsgIsRead", 1, e.toString(), -1, response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MainActivity.checkTimeout(error, api_code10, TAG, "updateMsgIsRead", 0, error.toString()
                        , error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("log_id", log_id);
                return params;
            }
        };
        //Volley Timeout Setting
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * The reply carries the whole PushLogs list, so the eight lists are cleared and rebuilt from
     * it rather than one pin flag being changed; if the reply cannot be parsed, the lists are left
     * untouched.
     */
    private void updateTopState(final String gcm_id, final String identifier, final String msg_id) {
        //dialog on
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_top_url)), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.i(TAG, "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String allData = jsonObject.getString("PushLogs");
                    JSONArray jsonArray = new JSONArray(allData);
                    //clear all ArrayList
                    PushLogId.clear();
                    PushMessageId.clear();
                    PushMessageType.clear();
                    PushMessageTypeColor.clear();
                    PushMessageTitle.clear();
                    PushMessageDate.clear();
                    PushMessageRead.clear();
                    PushMessageIsTop.clear();

                    // An empty array becomes a single placeholder row: empty ids, white colour,
                    // title "查無資料", marked read and not pinned, so getCount returns 1 and taps on
                    // it are ignored.
                    if (jsonArray.length() == 0) {
                        PushLogId.add("");
                        PushMessageId.add("");
                        PushMessageType.add("");
                        PushMessageTypeColor.add("#FFFFFF");
                        PushMessageTitle.add("查無資料");
                        PushMessageDate.add("");
                        PushMessageRead.add(true);
                        PushMessageIsTop.add(false);
                    } else {
                        JSONArray array = new JSONArray((new JSONObject(response)).optString("PushLogs"));
                        JSONObject obj = array.optJSONObject(0);
                        String logId = obj.optString("PushMessageId");
                        String title = obj.optString("PushMessageTitle");
                        // If the first entry lacks a message id or title, optString returns "" and
                        // the whole list is replaced by the placeholder, even if later entries are
                        // complete.
                        if (logId.equals("") || title.equals("")) {
                            PushLogId.add("");
                            PushMessageId.add("");
                            PushMessageType.add("");
                            PushMessageTypeColor.add("#FFFFFF");
                            PushMessageTitle.add("查無資料");
                            PushMessageDate.add("");
                            PushMessageRead.add(true);
                            PushMessageIsTop.add(false);
                        } else {
                            for (int index = 0; index < jsonArray.length(); index++) {
                                //check isNull
                                checkData(jsonArray.getJSONObject(index), PushLogId, "PushLogId");
                                String tempMsgId = (new JSONArray((new JSONObject(response)).optString("PushLogs"))).getJSONObject(index)
                                        .optString("PushMessageId");
                                String tempType = (new JSONArray((new JSONObject(response)).optString("PushLogs"))).getJSONObject(index)
                                        .optString("PushMessageType");
                                String tempTypeColor = (new JSONArray((new JSONObject(response)).optString("PushLogs"))).getJSONObject(index)
                                        .optString("PushMessageTypeColor");
                                String tempTitle = (new JSONArray((new JSONObject(response)).optString("PushLogs"))).getJSONObject(index)
                                        .optString("PushMessageTitle");
                                String tempDate = (new JSONArray((new JSONObject(response)).optString("PushLogs"))).getJSONObject(index)
                                        .optString("PushMessageDate");
                                PushMessageId.add(tempMsgId);
                                PushMessageType.add(tempType);
                                PushMessageTypeColor.add(tempTypeColor);
                                PushMessageTitle.add(tempTitle);
                                PushMessageDate.add(tempDate);
                                //check Read is isNull
                                checkReadDate(jsonArray.getJSONObject(index), PushMessageRead, "Read");
                                checkTopState(jsonArray.getJSONObject(index), PushMessageIsTop, "showTop");
                            }
                            //set JsonDataItem Data
                            JsonDataItem.getInstance().setPushMessageLogId(PushLogId);
                            JsonDataItem.getInstance().setPushMessageId(PushMessageId);
                            JsonDataItem.getInstance().setPushMessageType(PushMessageType);
                            JsonDataItem.getInstance().setPushMessageDate(PushMessageDate);
                            JsonDataItem.getInstance().setPushMessageTitle(PushMessageTitle);
                            JsonDataItem.getInstance().setPushMessageColor(PushMessageTypeColor);
                            JsonDataItem.getInstance().setPushMessageIsRead(PushMessageRead);
                            JsonDataItem.getInstance().setPushMessageIsTop(PushMessageIsTop);
                        }
                    }
                    //call getNoReadCount()
                    MainActivity.getNoReadCount(MainActivity.getReturnId());
                    //update time of adapter changed
                    notifyDataSetChanged();

                } catch (JSONException e) {
                    ServiceFactory.getDbService().insertErrorReport(api_code11, TAG, "updateTopState", 1, e.toString(), -1, response);
                } finally {
                    //dialog off
                    dismissDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //dialog off
                dismissDialog();
                MainActivity.checkTimeout(error, api_code11, TAG, "updateTopState", 0, error.toString()
                        , error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("msg_id", msg_id);
                return params;
            }
        };
        //Volley Timeout Setting
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Success means Status is exactly "true"; the row removed is the one at
     * Setting.PUSH_MSG_POSITION, set by the last tap, so that field must still point at the same
     * message when the reply arrives.
     */
    private void deleteMsg(final String gcm_id, final String identifier, final String msg_id) {
        //dialog on
        showDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_delete_url)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("Status");
                    if (!status.isEmpty() && status.equals("true")) {
                        removeMsgArrayList(Setting.PUSH_MSG_POSITION);
                        MainActivity.getNoReadCount(MainActivity.getReturnId());
                        notifyDataSetChanged();
                    } else {
                        // Any other status shows the alert "刪除失敗", logs error kind 2 and leaves
                        // the lists unchanged.
                        DialogUtils.showNoActionAlert(Setting.activity, "刪除失敗");
                        ServiceFactory.getDbService().insertErrorReport(api_code12, TAG, "deleteMsg", 2, "response is empty || status is false", -1, response);
                    }

                } catch (JSONException e) {
                    ServiceFactory.getDbService().insertErrorReport(api_code12, TAG, "deleteMsg", 1, e.toString(), -1, response);
                } finally {
                    //dialog off
                    dismissDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //dialog off
                dismissDialog();
                MainActivity.checkTimeout(error, api_code12, TAG, "deleteMsg", 0, error.toString()
                        , error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("msg_id", msg_id);
                return params;
            }
        };
        //Volley Timeout Setting
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Creates one progress dialog on first use and reuses it afterwards, so overlapping requests
     * share it and the first one to finish hides it for all of them.
     */
    private void showDialog() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity,
                    Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the success, error
     * and finally paths can all call it.
     */
    private void dismissDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Removes the same index from all eight lists to keep them aligned. The int argument selects
     * remove(int), so the Boolean lists also drop by position. An index outside the lists throws
     * IndexOutOfBoundsException.
     */
    private void removeMsgArrayList(int position) {
        PushLogId.remove(position);
        PushMessageId.remove(position);
        PushMessageType.remove(position);
        PushMessageTypeColor.remove(position);
        PushMessageTitle.remove(position);
        PushMessageDate.remove(position);
        PushMessageRead.remove(position);
        PushMessageIsTop.remove(position);
        // Deleting the last message leaves empty lists, so the placeholder row is added back,
        // matching what updateTopState does for an empty reply.
        if (PushLogId.size() == 0) {
            PushLogId.add("");
            PushMessageId.add("");
            PushMessageType.add("");
            PushMessageTypeColor.add("#FFFFFF");
            PushMessageTitle.add("查無資料");
            PushMessageDate.add("");
            PushMessageRead.add(true);
            PushMessageIsTop.add(false);
            notifyDataSetChanged();
        }
    }

    /**
     * isNull is true both for a missing key and for JSON null, and either case adds "0". Otherwise
     * getString turns the value into text, so a number 42 is stored as "42".
     */
    private void checkData(JSONObject nClass, ArrayList<String> Obj, String tagData) throws JSONException {
        if (nClass.isNull(tagData)) {
            Obj.add("0");
        } else {
            Obj.add(nClass.getString(tagData));
        }
    }

    /**
     * Only the exact text "false" counts as unread; a missing or null value and anything else,
     * such as "0" or "no", is stored as read.
     */
    private void checkReadDate(JSONObject nClass, ArrayList<Boolean> obj, String tagData) throws JSONException {
        if (nClass.isNull(tagData)) {
            obj.add(true);
            Log.d(TAG, "add Read true");
        } else {
            if (nClass.getString(tagData).equals("false")) {
                obj.add(false);
            } else {
                obj.add(true);
            }
        }
    }

    /**
     * A missing or null value is stored as not pinned. When the key is present, only the exact
     * text "false" means not pinned, so a value such as "0" is stored as pinned.
     */
    private void checkTopState(JSONObject nClass, ArrayList<Boolean> obj, String tagData) throws JSONException {
        if (nClass.isNull(tagData)) {
            obj.add(false);
            Log.d(TAG, "add Top true");
        } else {
            if (nClass.optString(tagData).equals("false")) {
                obj.add(false);
            } else {
                obj.add(true);
            }
        }
    }


}
