/*
 * Drives a list of push messages held in eight parallel ArrayLists that share one row index, so
 * entry i of every list describes row i. getView inflates a row, formats its type badge, colour,
 * title and date, and attaches click listeners. Each listener first copies that row's fields into
 * Setting statics and logId, then either fetches the message detail or posts a code to MyHandler.
 * MyHandler checks connectivity and issues a Volley POST to mark the message read, pin it or
 * delete it, and those responses edit the same lists and redraw. A single row titled "查無資料" with
 * an empty date stands for an empty list, and the rebuild and removal paths put it back when
 * nothing is left.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.network.NetworkConnet;

public class Push_Msg_Adapter extends BaseAdapter {

    private final String TAG = "Push_Msg_Adapter";
    /**
     * Error-report codes, one per request: 9 for getContent, 10 for updateMsgIsRead, 11 for
     * updateTopState and 12 for deleteMsg.
     */
    private final int api_code9 = 9;
    private final int api_code10 = 10;
    private final int api_code11 = 11;
    private final int api_code12 = 12;
    /**
     * Message.what codes that MyHandler switches on; the messages carry no payload, so the request
     * inputs come from Setting and logId.
     */
    private final int UPDATE_READ_STATUS = 1;
    private final int UPDATE_TOP_STATUS = 2;
    private final int UPDATE_DELETE_STATUS = 3;
    /**
     * Fixed row height in pixels, set once in the constructor from MainActivity.width.
     */
    private int hight;
    private Fragment fragment;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The eight lists must keep equal length and the same order, because every method indexes them
     * with the same position and getCount reads only PushMessageId.
     */
    private ArrayList<String> PushLogId;
    private ArrayList<String> PushMessageId;
    private ArrayList<String> PushMessageType;
    private ArrayList<String> PushMessageTypeColor;
    private ArrayList<String> PushMessageTitle;
    private ArrayList<String> PushMessageDate;
    private ArrayList<Boolean> PushMessageRead;
    private ArrayList<Boolean> PushMessageIsTop;
    /**
     * The row view references are overwritten by each getView call, so setTittleTextStyle and
     * setTopState act on whichever row was inflated most recently.
     */
    private TextView listViewPic;
    private TextView listViewTitle;
    private TextView listViewDate;
    private int POSITION;
    private LinearLayout swipe_layout;
    private ImageView btnRead;
    private ImageView btnDelete;
    private ImageView btnTop;
    private ImageView imgPin;
    /**
     * Log id of the last row the user acted on; read by MyHandler when it sends the read update.
     */
    private String logId;
    /**
     * Created on first use and then reused, so every request that shows a progress dialog shares
     * this one instance.
     */
    private Dialog pDialog;
    private MyHandler handler;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. Because
     * the handler runs later, Setting.PUSH_MSG_ID and logId must be set before sendEmptyMessage is
     * called.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // When offline, an 8000 ms dialog is shown and the request is dropped; nothing retries
            // it.
            if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
                NetworkConnet.myDialog(Setting.activity, 8000);
            } else {
                switch (msg.what) {
                    case UPDATE_READ_STATUS:
                        // The read update is keyed by the row's log id, whereas the pin and delete
                        // updates send the message id.
                        updateMsgIsRead(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), logId);
                        break;
                    case UPDATE_TOP_STATUS:
                        updateTopState(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), Setting.PUSH_MSG_ID);
                        break;
                    case UPDATE_DELETE_STATUS:
                        deleteMsg(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), Setting.PUSH_MSG_ID);
                        break;
                }
            }
        }
    }

    /**
     * The lists are kept by reference, so changes made here are seen by the caller and by anything
     * else holding them.
     */
    public Push_Msg_Adapter(Context context, ArrayList<String> PushLogId,
                            ArrayList<String> PushMessageId, ArrayList<String> PushMessageType, ArrayList<String> PushMessageTypeColor,
                            ArrayList<String> PushMessageTitle, ArrayList<String> PushMessageDate, ArrayList<Boolean> PushMessageRead,
                            ArrayList<Boolean> PushMessageIsTop) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.PushLogId = PushLogId;
        this.PushMessageId = PushMessageId;
        this.PushMessageType = PushMessageType;
        this.PushMessageTypeColor = PushMessageTypeColor;
        this.PushMessageTitle = PushMessageTitle;
        this.PushMessageDate = PushMessageDate;
        this.PushMessageRead = PushMessageRead;
        this.PushMessageIsTop = PushMessageIsTop;
        // Row height is one sixth of the screen width minus one fortieth, using integer division;
        // a 1080 px width gives 180 - 27 = 153 px.
        hight = MainActivity.width / 6 - MainActivity.width / 40;
        handler = new MyHandler();
    }

    @Override
    public int getCount() {
        // The row count follows PushMessageId; the placeholder row counts as one.
        return PushMessageId.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed only by position, so no item object or stable id is provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so the field view
        // references always point to the row being built.
        View convertView1 = mInflater.inflate(R.layout.push_msg_item, null);
        LinearLayout linearLayoutTitle = (LinearLayout) convertView1
                .findViewById(R.id.push_msg_item_container);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
        linearLayoutTitle.setLayoutParams(params1);

        listViewPic = (TextView) convertView1.findViewById(R.id.push_msg_listView_pic);
        listViewTitle = (TextView) convertView1.findViewById(R.id.push_msg_listView_title);
        listViewDate = (TextView) convertView1.findViewById(R.id.push_msg_listView_date);
        btnRead = (ImageView) convertView1.findViewById(R.id.btnRead);
        btnDelete = (ImageView) convertView1.findViewById(R.id.btnDelete);
        btnTop = (ImageView) convertView1.findViewById(R.id.btnTop);
        imgPin = (ImageView) convertView1.findViewById(R.id.imgPin);

        swipe_layout = (LinearLayout) convertView1.findViewById(R.id.swipe_layout);

        // Blank types are shown as " n "; the text is padded with one space on each side to widen
        // the badge.
        listViewPic.setText(" " + reBuildType(PushMessageType.get(position)) + " ");
        String commPIC = PushMessageTypeColor.get(position);
        // Spaces are removed before parsing, for example "#FF 0000" becomes "#FF0000". A blank
        // value turns into black through cleanArraySpace. Color.parseColor throws
        // IllegalArgumentException on any other value it cannot read.
        String cleanPIC = commPIC.replaceAll(" ", "");
        String change = cleanArraySpace(cleanPIC);
        listViewPic.setBackgroundColor(Color.parseColor(change));
        listViewPic.setTextColor(Color.WHITE);
        listViewPic.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        listViewPic.setGravity(Gravity.CENTER_VERTICAL);
        MainActivity.fixTextSize(listViewPic, 15);

        listViewTitle.setText(PushMessageTitle.get(position));
        listViewTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        listViewTitle.setGravity(Gravity.CENTER_VERTICAL);

        String send_time = PushMessageDate.get(position);

        // Reformats a value starting with yyyy-MM-dd into yyyy.MM.dd. DateFormat.parse reads only
        // a leading match, so a trailing time part is ignored.
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String targetPattern = "yyyy.MM.dd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(targetPattern);
        DateFormat dateformat = DateFormat.getDateInstance();

        // When parsing fails, for example on the placeholder's empty date, the raw string is shown
        // unchanged.
        try {
            send_time = sdf2.format(sdf.parse(send_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        listViewDate.setText(send_time);
        listViewDate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        MainActivity.fixTextSize(listViewDate, 17);

        // The placeholder row hides the swipe actions and keeps the default title style and pin
        // state.
        if (PushMessageTitle.get(position).equals("查無資料")) {
            swipe_layout.setVisibility(View.GONE);
        } else {
            swipe_layout.setVisibility(View.VISIBLE);
            setTittleTextStyle(position);
            setTopState(position);
            btnDelete.setVisibility(View.VISIBLE);
        }

        linearLayoutTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a row whose title is the placeholder text and whose date is empty is
                // skipped. A real message that happens to have that title still opens.
                if (!PushMessageTitle.get(position).equals("查無資料") || !PushMessageDate.get(position).equals("")) {
                    Setting.PUSH_MSG_POSITION = position;
                    Setting.PUSH_MSG_DATE = PushMessageDate.get(position);
                    Setting.PUSH_MSG_TITLE = PushMessageTitle.get(position);
                    Setting.PUSH_LOG_ID = PushLogId.get(position);
                    Setting.PUSH_MSG_ID = PushMessageId.get(position);
                    logId = PushLogId.get(position);
                    // Opening the detail fetches its content first; the row is marked read only
                    // after that response parses.
                    getContent(Setting.PUSH_MSG_ID, position);
                }
            }
        });

        //  setOnTopClickAction
        btnTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pinning goes through MyHandler, and the server's reply replaces the whole list
                // in updateTopState.
                if (!PushMessageTitle.get(position).equals("查無資料") || !PushMessageDate.get(position).equals("")) {
                    Setting.PUSH_MSG_POSITION = position;
                    Setting.PUSH_MSG_DATE = PushMessageDate.get(position);
                    Setting.PUSH_MSG_TITLE = PushMessageTitle.get(position);
                    Setting.PUSH_LOG_ID = PushLogId.get(position);
                    Setting.PUSH_MSG_ID = PushMessageId.get(position);
                    logId = PushLogId.get(position);
                    handler.sendEmptyMessage(UPDATE_TOP_STATUS);
                    Log.d("setOnDeleteClickAction", Setting.PUSH_MSG_ID + ", " + Setting.PUSH_MSG_POSITION);
                }
            }
        });

        //  setOnDeleteClickAction
        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This test is the exact negation of the guard used by the row and pin listeners,
                // so the same placeholder row is ignored here.
                if (PushMessageTitle.get(position).equals("查無資料") && PushMessageDate.get(position).equals("")) {
                    Log.i(TAG, "XX 查無資料 ");
                } else {
                    Setting.PUSH_MSG_POSITION = position;
                    Setting.PUSH_MSG_DATE = PushMessageDate.get(position);
                    Setting.PUSH_MSG_TITLE = PushMessageTitle.get(position);
                    Setting.PUSH_LOG_ID = PushLogId.get(position);
                    Setting.PUSH_MSG_ID = PushMessageId.get(position);
                    logId = PushLogId.get(position);
                    // The row stays in the lists until the server confirms the delete in
                    // deleteMsg.
                    handler.sendEmptyMessage(UPDATE_DELETE_STATUS);
                    Log.d("setOnDeleteClickAction", Setting.PUSH_MSG_ID + ", " + Setting.PUSH_MSG_POSITION);
                }
            }
        });

        //  setOnReadClickAction
        btnRead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PushMessageTitle.get(position).equals("查無資料") && PushMessageDate.get(position).equals("")) {
                    Log.i(TAG, "XX 查無資料 ");
                } else {
                    Setting.PUSH_MSG_POSITION = position;
                    Setting.PUSH_MSG_DATE = PushMessageDate.get(position);
                    Setting.PUSH_MSG_TITLE = PushMessageTitle.get(position);
                    Setting.PUSH_LOG_ID = PushLogId.get(position);
                    Setting.PUSH_MSG_ID = PushMessageId.get(position);
                    logId = PushLogId.get(position);
                    // The row is marked read locally right away, without waiting for the server,
                    // so the redraw at once greys the title and hides the read button.
                    handler.sendEmptyMessage(UPDATE_READ_STATUS);
                    PushMessageRead.set(Setting.PUSH_MSG_POSITION, true);
                    notifyDataSetChanged();
                    Log.d("setOnReadClickAction", Setting.PUSH_MSG_ID + ", " + Setting.PUSH_MSG_POSITION);
                }
            }
        });

        return convertView1;
    }

    /**
     * The guard checks row 0 rather than this position, which works only because the placeholder
     * appears solely as the single row. Read rows get a gray title and no read button; unread
     * rows, or any row when the read list is empty, get a black title and a visible read button.
     */
    private void setTittleTextStyle(int position) {
        if (!PushMessageTitle.get(0).equals("查無資料") && !PushMessageTitle.get(0).equals("")) {
            if (PushMessageRead.size() > 0) {
                if (PushMessageRead.get(position)) {
                    listViewTitle.setTextColor(Color.GRAY);
                    MainActivity.fixTextSize(listViewTitle, 16);
                    btnRead.setVisibility(View.GONE);
                } else {
                    listViewTitle.setTextColor(Color.BLACK);
                    MainActivity.fixTextSize(listViewTitle, 16);
                    btnRead.setVisibility(View.VISIBLE);
                }
            } else {
                listViewTitle.setTextColor(Color.BLACK);
                MainActivity.fixTextSize(listViewTitle, 16);
                btnRead.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Pinned rows show the pin icon and hide the pin button; unpinned rows, or any row when the
     * pin list is empty, do the reverse. It uses the same row-0 placeholder guard as
     * setTittleTextStyle.
     */
    private void setTopState(int position) {
        if (!PushMessageTitle.get(0).equals("查無資料") && !PushMessageTitle.get(0).equals("")) {
            if (PushMessageIsTop.size() > 0) {
                if (PushMessageIsTop.get(position)) {
                    imgPin.setVisibility(View.VISIBLE);
                    btnTop.setVisibility(View.GONE);
                } else {
                    imgPin.setVisibility(View.GONE);
                    btnTop.setVisibility(View.VISIBLE);
                }
            } else {
                imgPin.setVisibility(View.GONE);
                btnTop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the launcher icon badge to messageCount through ShortcutBadger, using Setting.activity
     * as the context.
     */
    public static void ShortcutBadgerCount(int messageCount) {
        Log.i("Push_Msg_Adapter", "messageCount: " + messageCount);
        ShortcutBadger.applyCount(Setting.activity, messageCount);
    }

    /**
     * Returns the input unchanged, internal spaces included, unless it contains only spaces or
     * nothing. For example "  " gives " n " and "A B" stays "A B".
     */
    private String reBuildType(String commPIC) {

        String cleanPIC = commPIC.replaceAll(" ", "");
        if (cleanPIC.equals("") || cleanPIC.isEmpty()) {
            commPIC = " n ";
        }
        return commPIC;
    }

    /**
     * Returns the input unless it is empty once spaces are removed, in which case it returns black
     * "#000000".
     */
    private String cleanArraySpace(String changeColor) {

        String cleanPIC = changeColor.replaceAll(" ", "");

        if (cleanPIC.equals("") || cleanPIC.isEmpty()) {
            changeColor = "#000000";
        }

        return changeColor;
    }

    // 取得推播訊息內容
    private void getContent(final String msg_id, int position) {

        // Progress bar
        showDialog();

        // Shows the progress dialog, then POSTs msg_id with the session cookie. On success the
        // content and URL go into Setting for the detail page, which opens only after they are
        // stored.
        StringRequest post = new StringRequest(Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_detail_url)),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jResponse = new JSONObject(response);
                            // optString yields "" for a missing key, so an absent URL or content
                            // reaches the detail page as an empty string rather than an error.
                            Setting.PUSH_MSG_CONTENT = jResponse.optString("PushMessageContent");
                            Setting.PUSH_MSG_URL = jResponse.optString("PushMessageUrl");

                            // Only after a successful parse is the row marked read locally and on
                            // the server, and the detail page opened.
                            handler.sendEmptyMessage(UPDATE_READ_STATUS);
                            // Marks the row read in JsonDataItem's list at the same position, so
                            // that list must line up with this adapter's rows.
                            JsonDataItem.getInstance().getPushMessageIsRead().set(position, true);
                            Member_Page.openFragment(fragment, R.id.frame_container, "PushMsgDetail");

                        } catch (JSONException e) {
                            // A non-JSON response is only recorded, with kind 1 and the raw body.
                            // The detail page does not open, and finally still closes the dialog.
                            ServiceFactory.getDbService().insertErrorReport(api_code9, TAG, "getContent", 1, e.toString(), -1, response);
                        } finally {
                            dismissDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                dismissDialog();

                // Transport failures go to checkTimeout with kind 0, and the HTTP status when one
                // came back or -1 when there was no response.
                MainActivity.checkTimeout(error, api_code9, TAG, "getContent", 0,
                        error.toString(), (null == error.networkResponse ? -1 : error.networkResponse.statusCode), "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                // Each request sends the session as the NTPCSID cookie, read from
                // Setting.tempCookie when the request is sent.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("msg_id", msg_id);
                return params;
            }
        };

        // The initial timeout is ServerUtils.timeout, with Volley's default retry count and
        // backoff multiplier.
        post.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(post);
    }

    /**
     * Runs without a progress dialog. A Status of "true" triggers a refresh of the unread count;
     * any other value is recorded with kind 2. getString throws when Status is missing, so that
     * case is recorded with kind 1.
     */
    private void updateMsgIsRead(final String gcm_id, final String identifier, String log_id) {

        StringRequest Post = new StringRequest(Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_allMsg_url)),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jResponse = new JSONObject(response);
                            String status = jResponse.getString("Status");

                            if (!status.isEmpty() && status.equals("true")) {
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

                MainActivity.checkTimeout(error, api_code10, TAG, "updateMsgIsRead", 0,
                        error.toString(), (null == error.networkResponse ? -1 : error.networkResponse.statusCode), "");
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("log_id", log_id);
                return params;
            }
        };

        Post.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(Post);
    }

    /**
     * The server answers a pin request with the full message list, so the adapter's lists are
     * cleared and rebuilt in place instead of changing one row.
     */
    private void updateTopState(final String gcm_id, final String identifier, String msg_id) {
        // Progress bar
        showDialog();

        StringRequest Post = new StringRequest(Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_top_url)),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.i(TAG, "response: " + response);

                        try {

                            // If PushLogs is missing or not an array, the exception is thrown
                            // before the lists are cleared, and the current rows stay as they
                            // were.
                            String messageArray = new JSONObject(response).getString("PushLogs");
                            JSONArray defaultPushLogs = new JSONArray(messageArray);

                            PushLogId.clear();
                            PushMessageId.clear();
                            PushMessageType.clear();
                            PushMessageTypeColor.clear();
                            PushMessageTitle.clear();
                            PushMessageDate.clear();
                            PushMessageRead.clear();
                            PushMessageIsTop.clear();

                            // An empty array becomes the single placeholder row with a white
                            // colour, read set to true and pin set to false.
                            if(defaultPushLogs.length() == 0){

                                PushLogId.add("");
                                PushMessageId.add("");
                                PushMessageType.add("");
                                PushMessageTypeColor.add("#FFFFFF");
                                PushMessageTitle.add("查無資料");
                                PushMessageDate.add("");
                                PushMessageRead.add(true);
                                PushMessageIsTop.add(false);
                            }else {

                                JSONObject jResponse = new JSONObject(response);
                                // Only the first entry is checked. If its id or title is empty,
                                // the whole list becomes the placeholder even when later entries
                                // exist.
                                String topId = new JSONArray(jResponse.optString("PushLogs")).optJSONObject(0).optString("PushMessageId");
                                String title = new JSONArray(jResponse.optString("PushLogs")).optJSONObject(0).optString("PushMessageTitle");

                                if(topId.equals("") || title.equals("")){

                                    PushLogId.add("");
                                    PushMessageId.add("");
                                    PushMessageType.add("");
                                    PushMessageTypeColor.add("#FFFFFF");
                                    PushMessageTitle.add("查無資料");
                                    PushMessageDate.add("");
                                    PushMessageRead.add(true);
                                    PushMessageIsTop.add(false);
                                }else {

                                    // Each pass adds exactly one value to every list: checkData
                                    // fills the log id, the five strings are added directly, and
                                    // checkReadDate and checkTopState add one flag each. This
                                    // keeps the indices aligned.
                                    for (int i = 0; i < defaultPushLogs.length(); i++) {

                                        checkData(defaultPushLogs.getJSONObject(i), PushLogId, "PushLogId");

                                        String messageId = new JSONArray(jResponse.optString("PushLogs")).getJSONObject(i).optString("PushMessageId");
                                        String messageType = new JSONArray(jResponse.optString("PushLogs")).getJSONObject(i).optString("PushMessageType");
                                        String stringColor = new JSONArray(jResponse.optString("PushLogs")).getJSONObject(i).optString("PushMessageTypeColor");
                                        String messageTitle = new JSONArray(jResponse.optString("PushLogs")).getJSONObject(i).optString("PushMessageTitle");
                                        String messageDate = new JSONArray(jResponse.optString("PushLogs")).getJSONObject(i).optString("PushMessageDate");

                                        PushMessageId.add(messageId);
                                        PushMessageType.add(messageType);
                                        PushMessageTypeColor.add(stringColor);
                                        PushMessageTitle.add(messageTitle);
                                        PushMessageDate.add(messageDate);

                                        checkReadDate(defaultPushLogs.getJSONObject(i), PushMessageRead, "Read");

                                        checkTopState(defaultPushLogs.getJSONObject(i), PushMessageIsTop, "showTop");
                                    }

                                    // Update JsonDataItem ArrayList after the function Post
                                    JsonDataItem.getInstance().setPushMessageLogId(PushLogId);
                                    // The adapter's own list objects are handed to JsonDataItem.
                                    // In the placeholder branches this step is skipped, so
                                    // JsonDataItem keeps whatever it held before.
                                    JsonDataItem.getInstance().setPushMessageId(PushMessageId);
                                    JsonDataItem.getInstance().setPushMessageType(PushMessageType);
                                    JsonDataItem.getInstance().setPushMessageDate(PushMessageDate);
                                    JsonDataItem.getInstance().setPushMessageTitle(PushMessageTitle);
                                    JsonDataItem.getInstance().setPushMessageColor(PushMessageTypeColor);
                                    JsonDataItem.getInstance().setPushMessageIsRead(PushMessageRead);
                                    JsonDataItem.getInstance().setPushMessageIsTop(PushMessageIsTop);
                                }
                            }

                            // msgCount
                            MainActivity.getNoReadCount(MainActivity.getReturnId());
                            // Redraws after both the placeholder and the rebuilt-list paths; the
                            // unread-count refresh above runs in both as well.
                            notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A parse failure after the clear above leaves the lists as far as
                            // they were rebuilt, and the redraw is skipped.
                            ServiceFactory.getDbService().insertErrorReport(api_code11, TAG, "updateTopState", 1, e.toString(), -1, response);
                        } finally {
                            dismissDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                dismissDialog();

                MainActivity.checkTimeout(error, api_code11, TAG, "updateTopState", 0,
                        error.toString(), (null == error.networkResponse ? -1 : error.networkResponse.statusCode), "");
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("msg_id", msg_id);
                return params;
            }
        };

        Post.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(Post);
    }

    /**
     * Shows the progress dialog and POSTs the message id. The row is removed only when the reply's
     * Status is "true".
     */
    private void deleteMsg(final String gcm_id, final String identifier, String msg_id) {

        // Progress bar
        showDialog();

        StringRequest Post = new StringRequest
                (Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_delete_url)),
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                // The row to remove is looked up by the deleted message id when
                                // the response arrives.
                                try {

                                    JSONObject jResponse = new JSONObject(response);
                                    String status = jResponse.optString("Status");

                                    // Check if status equals true
                                    if (!status.isEmpty() && status.equals("true")) {
                                        // 刪除成功 -> 移除此筆訊息 成功: true, 失敗: false
                                        int index = PushMessageId.indexOf(msg_id);
                                        // indexOf returns -1 when the id is no longer in the list,
                                        // for example after a rebuild in between. Nothing is
                                        // removed then, but the unread count and redraw still run.
                                        if (index >= 0) {
                                            removeMsgArrayList(index);
                                        }
                                        MainActivity.getNoReadCount(MainActivity.getReturnId());
                                        notifyDataSetChanged();
                                    } else {
                                        // Any Status other than "true", including a missing one
                                        // that optString turns into "", shows a failure alert and
                                        // is recorded with kind 2.
                                        DialogUtils.showNoActionAlert(Setting.activity,"刪除失敗");
                                        ServiceFactory.getDbService().insertErrorReport(api_code12, TAG, "deleteMsg", 2, "response is empty || status is false", -1, response);
                                    }

                                } catch (JSONException e) {

                                    ServiceFactory.getDbService().insertErrorReport(api_code12, TAG, "deleteMsg", 1, e.toString(), -1, response);
                                }finally {

                                    dismissDialog();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        dismissDialog();

                        MainActivity.checkTimeout(error, api_code12, TAG, "deleteMsg", 0,
                                error.toString(), (null == error.networkResponse ? -1 : error.networkResponse.statusCode), "");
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("gcm_id", gcm_id);
                params.put("identifier", identifier);
                params.put("msg_id", msg_id);
                return params;
            }
        };

        Post.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(Post);
    }

    /**
     * The dialog is built once, tied to the Setting.activity current at that moment, and shown
     * again on later calls.
     */
    private void showDialog() {

        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else
            pDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden. Because the dialog is
     * shared, the first of two overlapping requests to finish hides it for both.
     */
    private void dismissDialog() {

        if (null != pDialog && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Removes the same index from all eight lists so they stay aligned; remove(int) removes by
     * index, including on the Boolean lists. When the last row goes, the placeholder is added back
     * and the list redraws.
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
     * isNull is true for both a missing key and a JSON null, and either case stores "0" in place
     * of a log id.
     */
    private void checkData(JSONObject jResponse, ArrayList<String> obj, String key) throws JSONException {
        String tempString;
        if (jResponse.isNull(key)) {
            obj.add("0");
        } else {
            tempString = jResponse.getString(key);
            obj.add(tempString);
        }
    }

    /**
     * A missing or null flag counts as read. Only the exact string "false" adds false; anything
     * else, such as "true" or "0", adds true.
     */
    private void checkReadDate(JSONObject jResponse, ArrayList<Boolean> obj, String key) throws JSONException {
        String tempString;
        if (jResponse.isNull(key)) {
            obj.add(true);
            Log.d(TAG, "add Read true");
        } else {
            tempString = jResponse.getString(key);
            if (tempString.equals("false")) {
                obj.add(false);
            } else {
                obj.add(true);
            }
        }
    }

    /**
     * A missing or null flag counts as not pinned, and so does the string "false"; any other
     * value, such as "true" or "1", adds true.
     */
    private void checkTopState(JSONObject jResponse, ArrayList<Boolean> obj, String key) throws JSONException {
        String tempString;
        if (jResponse.isNull(key)) {
            obj.add(false);
            Log.d(TAG, "add Top true");
        } else {
            tempString = jResponse.optString(key);
            if (tempString.equals("false")) {
                obj.add(false);
            } else {
                obj.add(true);
            }
        }
    }
}
