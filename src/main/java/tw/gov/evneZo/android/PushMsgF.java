/*
 * Shows the user's push-message history as a list, with an optional link for village chiefs that
 * opens a browser page through a token step. onCreateView either starts PushMsgThread, which posts
 * CHECK_NEW then ALL_MSG to PushMsgHandler, or rebuilds the list from lists cached in the
 * JsonDataItem singleton. getAllPushMsg posts to the server with Volley, fills eight parallel
 * lists (one entry per row, same index in each), caches them in JsonDataItem and binds them to
 * Push_Msg_Adapter. checkNew sends an OkHttp request whose reply is only printed. The
 * chief-of-village path posts a form into a hidden WebView, and onPageFinished turns the loaded
 * URL into a browser link.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class PushMsgF extends Fragment implements View.OnClickListener {

    /**
     * Message codes for PushMsgHandler; only ALL_MSG and CHECK_NEW have cases there, so any other
     * code falls to default and does nothing.
     */
    private static final int ALL_MSG = 0;
    private static final int SEARCH_MSG = 1;
    private static final int GET_MSG_TYPE= 3;
    private static final int CHECK_NEW = 4;

    private final String TAG = "PushMsgF";
    private View rootView;
    private int width,height;
    private RelativeLayout goback;
    private ImageView iconInfo;
    private TextView pushMsgListViewTitleColumn;
    private TextView pushMsgListViewDateColumn;
    private TextView pushMsgListViewTypeColumn;
    private LinearLayout listViewColumnContainer;
    private LinearLayout layer1;
    private LinearLayout goToWeb;
    private ListView pushMsgListView;
    private Fragment fragment;
    /**
     * Parallel row lists: index i of each list describes the same message, so every fill path must
     * add exactly one entry to all eight lists per row.
     */
    private ArrayList<String> PushLogId;
    private ArrayList<String> PushMessageId;
    private ArrayList<String> PushMessageType;
    private ArrayList<String> PushMessageTitle;
    private ArrayList<String> PushMessageColor;
    private ArrayList<String> PushMessageDate;
    private ArrayList<String> allMsgType;
    private ArrayList<String> allMsgTypeId;
    private ArrayList<Boolean> PushMessageIsRead;
    private ArrayList<Boolean> PushMessageIsTop;
    private Dialog pDialog;
    /**
     * Code passed to the error report and timeout handler so failures from getAllPushMsg can be
     * told apart from other requests.
     */
    private final int api_code8 = 8;
    private WebView webView;
    private ImageView ivGoEdit;

    private PushMsgHandler pushMsgHandler;
    private PushMsgThread pushMsgThread;

    /**
     * Does no network work itself; it only queues two messages, and the handler runs them in the
     * order sent: CHECK_NEW, then ALL_MSG.
     */
    private class PushMsgThread extends Thread {
        @Override
        public void run() {
            pushMsgHandler.sendEmptyMessage(CHECK_NEW);
            pushMsgHandler.sendEmptyMessage(ALL_MSG);//呼叫REST
        }
    }

    /**
     * Created in onCreateView on the main thread, so it is bound to the main looper and
     * handleMessage runs there, where touching pushMsgListView and the dialog is allowed.
     */
    private class PushMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg){
            switch (msg.what) {
                case ALL_MSG:
                    // Only the token and identifier matter here; the four empty strings are not
                    // sent by getAllPushMsg.
                    getAllPushMsg(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId(), "", "", "", "");
                    break;
                case CHECK_NEW:
                    checkNew(DB_Data.getInstance().get_GCM_token(), MainActivity.getReturnId());
                    break;
                default:
                    break;
            }//END switch_case
        }//handleMessage END
    }//PushMsgHandler END

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.push_msg_page, container, false);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Setting.FRAGMENT_HEIGHT));
        initElements();
        setBackGround();
        setPosition();
        // When a reload is needed, the list is fetched from the server; otherwise the rows are
        // taken from the lists an earlier getAllPushMsg stored in JsonDataItem, with no network
        // call.
        if (Setting.NeedReloadList) {
            Log.d(TAG, "JsonDataItem type1");
            pushMsgHandler = new PushMsgHandler();
            pushMsgThread = new PushMsgThread();
            pushMsgThread.start();
        } else {
            Log.d(TAG, "JsonDataItem type2");
            PushLogId = JsonDataItem.getInstance().getPushMessageLogId();
            PushMessageId = JsonDataItem.getInstance().getPushMessageId();
            PushMessageType = JsonDataItem.getInstance().getPushMessageType();
            PushMessageDate = JsonDataItem.getInstance().getPushMessageDate();
            PushMessageColor = JsonDataItem.getInstance().getPushMessageColor();
            PushMessageTitle = JsonDataItem.getInstance().getPushMessageTitle();
            PushMessageIsRead = JsonDataItem.getInstance().getPushMessageIsRead();
            PushMessageIsTop = JsonDataItem.getInstance().getPushMessageIsTop();
            // The placeholder title marks the single "no data" row; only real rows get an empty
            // footer, so that the footer dividers enabled in setPosition draw a divider below the
            // last real row.
            if(!PushMessageTitle.contains("查無資料")){
                pushMsgListView.addFooterView(new TextView(Setting.activity));
            }
            pushMsgListView.setAdapter(new Push_Msg_Adapter(Setting.activity, PushLogId, PushMessageId, PushMessageType, PushMessageColor, PushMessageTitle, PushMessageDate,PushMessageIsRead,PushMessageIsTop));
        }
        return rootView;
    }

    /**
     * Must run before setPosition, which reads width and the views looked up here.
     */
    private void initElements(){
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        width = MainActivity.width;
        height = MainActivity.height;
        listViewColumnContainer = (LinearLayout)rootView.findViewById(R.id.listViewColumnContainer);
        pushMsgListView = (ListView)rootView.findViewById(R.id.pushMsgListView);
        pushMsgListViewTitleColumn = (TextView)rootView.findViewById(R.id.pushMsgListViewTitleColumn);
        pushMsgListViewDateColumn = (TextView)rootView.findViewById(R.id.pushMsgListViewDateColumn);
        pushMsgListViewTypeColumn = (TextView)rootView.findViewById(R.id.pushMsgListViewTypeColumn);
        layer1 = (LinearLayout)rootView.findViewById(R.id.layer1);
        goToWeb   = (LinearLayout) rootView.findViewById(R.id.goToWeb);
        // Only village chiefs get the WebView-based link; for everyone else the goToWeb row is
        // hidden and the WebView is never set up.
        if(Setting.IsChiefOfVillage) {
            webView   = (WebView) rootView.findViewById(R.id.webview);
            goToWeb.setVisibility(View.VISIBLE);
            setWebView();
            setChiefOfVillageLink();
        }else{
            goToWeb.setVisibility(View.GONE);
        }
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();
            }
        });
        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the first entry of the info_urls array, turned into a full events URL, in
                // an external viewer.
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[0])));
                Setting.activity.startActivity(intent);
            }
        });

        ivGoEdit = (ImageView)rootView.findViewById(R.id.ivGoEdit);
        ivGoEdit.setOnClickListener(view -> Member_Page.openFragment(null,R.id.frame_container,"PushMsgEditF"));

        // The lists start empty so getAllPushMsg can clear and refill them; on the cached path in
        // onCreateView they are replaced by the JsonDataItem lists.
        PushLogId = new ArrayList<String>();
        PushMessageId = new ArrayList<String>();
        PushMessageType = new ArrayList<String>();
        PushMessageDate = new ArrayList<String>();
        PushMessageTitle = new ArrayList<String>();
        PushMessageColor = new ArrayList<String>();
        allMsgType = new ArrayList<String>();
        allMsgTypeId = new ArrayList<String>();
        PushMessageIsRead = new ArrayList<Boolean>();
        PushMessageIsTop = new ArrayList<Boolean>();
    }

    private void setWebView(){
        // Pairs with setChiefOfVillageLink: the click posts a form into this WebView, and each
        // finished page load is turned into a browser intent and closes the progress dialog the
        // click opened.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loaded URL carries the post token; strip its scheme and marker to get the token
                String temp = url.replace(":","").replace("/","");
                temp = temp.replace("posturl","");
                String sss = ServerUtils.getInstance().genEventsPathURL("app/service/postforward.jsp?ptkn="+temp);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sss));
                startActivity(intent);
                dismissDialog();
            }
        });
    }
    private void setChiefOfVillageLink(){
        // Shows the progress dialog first; it is dismissed in onPageFinished once the post result
        // loads.
        goToWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                String jsonString = "";
                try {
                    // The login token and identifier are URL-encoded for the form body, while the
                    // purl value is appended as generated. If encoding throws, jsonString stays
                    // empty and an empty body is posted.
                    jsonString = "status=" + URLEncoder.encode(MainActivity.getLoginToken(), "UTF-8") +
                            "&identifier=" + URLEncoder.encode(MainActivity.getReturnId(), "UTF-8") +
                            "&purl=" + ServerUtils.getInstance().genLinkNtpcPathURL("TokenCallBack.aspx");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                webView.postUrl(ServerUtils.getInstance().genEventsPathURL("app/json/getposttoken.jsp"), jsonString.getBytes());
            }
        });
    }

    /**
     * All sizes scale with screen width. Example: width 1080 gives a header row 1080/15 = 72 px
     * tall with top and bottom margins of 1080/50 = 21 px (integer division drops the .6).
     */
    private void setPosition(){
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/15);
        columnParams.setMargins(0, width/50, 0, width/50);
        listViewColumnContainer.setLayoutParams(columnParams);

        LinearLayout.LayoutParams pushContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pushContentParams.setMargins(0, 0, 0, width/50);
        pushMsgListView.setLayoutParams(pushContentParams);
        pushMsgListView.setClickable(true);
        pushMsgListView.setDivider(Setting.activity.getResources().getDrawable(R.drawable.push_msg_line));
        pushMsgListView.setFooterDividersEnabled(true);
        MainActivity.fixTextSize(pushMsgListViewTitleColumn,16);
        MainActivity.fixTextSize(pushMsgListViewDateColumn,16);
        MainActivity.fixTextSize(pushMsgListViewTypeColumn,16);
    }

    /**
     * Creates the dialog once and reuses it afterwards; both inner branches just show it, so
     * calling this while it is already visible is harmless.
     */
    private void showDialog(){
        if(pDialog==null){
            pDialog = DialogUtils.createProgressDialog(Setting.activity,Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        }else {
            if(!pDialog.isShowing())
                pDialog.show();
            else
                pDialog.show();
        }
    }
    private void dismissDialog(){
        if(pDialog != null && pDialog.isShowing()){
            pDialog.dismiss();
        }
    }

    /**
     * Adds the field's string value, or "0" when the key is missing or JSON null, so the target
     * list still gains exactly one entry per row.
     */
    private void checkData(JSONObject jsondata,ArrayList<String> idata,String type) throws JSONException{
        if(jsondata.isNull(type))
            idata.add("0");
        else{
            idata.add(jsondata.getString(type));
        }
    }
    /**
     * Read state defaults to true: missing or null counts as read, and only the exact string
     * "false" marks a message unread.
     */
    private void checkReadDate(JSONObject jsondata,ArrayList<Boolean> boolData,String type) throws JSONException{
        if(jsondata.isNull(type)) {
            boolData.add(Boolean.valueOf(true));
            Log.d(TAG,"add Read true");
        }else{
            if (jsondata.getString(type).equals("false")){
                boolData.add(Boolean.valueOf(false));
            }else{
                boolData.add(Boolean.valueOf(true));
            }
        }
    }
    /**
     * Pinned state defaults to false: missing or null is not pinned, "false" is not pinned, and
     * any other value, such as "true", is pinned.
     */
    private void checkTopState(JSONObject jsondata,ArrayList<Boolean> boolData,String type) throws JSONException{
        if(jsondata.isNull(type)) {
            boolData.add(Boolean.valueOf(false));
            Log.d(TAG,"add Top true");
        }else{
            if (jsondata.optString(type).equals("false")){
                boolData.add(Boolean.valueOf(false));
            }else{
                boolData.add(Boolean.valueOf(true));
            }
        }
    }
    /**
     * Sends only gcm_id and identifier plus the session cookie; keyword, index, min and max do not
     * reach the request. The response listener runs on the main thread, where it rebinds the list
     * adapter.
     */
    private void getAllPushMsg(final String gcmId, final String identifier, final String keyword, final String index, final String min, final String max) {
        showDialog();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_list_url)), new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                try{
                    // The PushLogs field holds the array as a string, so it is read with optString
                    // and parsed a second time into a JSONArray.
                    String pushData = new JSONObject(response).optString("PushLogs");
                    JSONArray pushArray = new JSONArray(pushData);
                    // Clearing all eight lists first keeps them in step and stops a repeated load
                    // from appending to the previous rows.
                    PushLogId.clear();
                    PushMessageId.clear();
                    PushMessageType.clear();
                    PushMessageColor.clear();
                    PushMessageTitle.clear();
                    PushMessageDate.clear();
                    PushMessageIsRead.clear();
                    PushMessageIsTop.clear();
                    // An empty array becomes one placeholder row with a white colour, read and not
                    // pinned, so the adapter always has at least one row to show.
                    if(pushArray.length()==0){
                        PushLogId.add("");
                        PushMessageId.add("");
                        PushMessageType.add("");
                        PushMessageColor.add("#FFFFFF");
                        PushMessageTitle.add("查無資料");
                        PushMessageDate.add("");
                        PushMessageIsRead.add(Boolean.valueOf(true));
                        PushMessageIsTop.add(Boolean.valueOf(false));
                    }else {
                        // If the first entry lacks a message id or title, optString yields "" and
                        // the whole response is treated as empty, producing the same placeholder
                        // row.
                        String sss = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(0).optString("PushMessageId");
                        String hhh = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(0).optString("PushMessageTitle");
                        if(sss.equals("") || hhh.equals("")){
                            PushLogId.add("");
                            PushMessageId.add("");
                            PushMessageType.add("");
                            PushMessageColor.add("#FFFFFF");
                            PushMessageTitle.add("查無資料");
                            PushMessageDate.add("");
                            PushMessageIsRead.add(Boolean.valueOf(true));
                            PushMessageIsTop.add(Boolean.valueOf(false));
                        }else {
                            // Each iteration adds one entry to every list: the log id through
                            // checkData ("0" when null), the text fields through optString (""
                            // when missing), and the two flags through checkReadDate and
                            // checkTopState.
                            for (int i = 0; i < pushArray.length(); i++) {
                                checkData(pushArray.getJSONObject(i),PushLogId,"PushLogId");
                                String PushMessageId_ = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(i).optString("PushMessageId");
                                String PushMessageType_ = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(i).optString("PushMessageType");
                                String PushMessageColor_ = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(i).optString("PushMessageTypeColor");
                                String PushMessageTitle_ = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(i).optString("PushMessageTitle");
                                String PushMessageDate_ = new JSONArray(new JSONObject(response).optString("PushLogs")).optJSONObject(i).optString("PushMessageDate");
                                PushMessageId.add(PushMessageId_);
                                PushMessageType.add(PushMessageType_);
                                PushMessageColor.add(PushMessageColor_);
                                PushMessageTitle.add(PushMessageTitle_);
                                PushMessageDate.add(PushMessageDate_);
                                checkReadDate(pushArray.optJSONObject(i),PushMessageIsRead,"Read");
                                checkTopState(pushArray.optJSONObject(i),PushMessageIsTop,"showTop");
                            }
                            // Only real rows are cached; the placeholder branches leave
                            // JsonDataItem unchanged, so the cached path in onCreateView shows the
                            // last real list that was stored.
                            JsonDataItem.getInstance().setPushMessageLogId(PushLogId);
                            JsonDataItem.getInstance().setPushMessageId(PushMessageId);
                            JsonDataItem.getInstance().setPushMessageType(PushMessageType);
                            JsonDataItem.getInstance().setPushMessageDate(PushMessageDate);
                            JsonDataItem.getInstance().setPushMessageTitle(PushMessageTitle);
                            JsonDataItem.getInstance().setPushMessageColor(PushMessageColor);
                            JsonDataItem.getInstance().setPushMessageIsRead(PushMessageIsRead);
                            JsonDataItem.getInstance().setPushMessageIsTop(PushMessageIsTop);
                        }
                    }//else
                    if(!PushMessageTitle.contains("查無資料")) {
                        pushMsgListView.addFooterView(new TextView(Setting.activity));
                    }
                    pushMsgListView.setAdapter(new Push_Msg_Adapter(Setting.activity, PushLogId, PushMessageId, PushMessageType, PushMessageColor, PushMessageTitle, PushMessageDate,PushMessageIsRead,PushMessageIsTop));
                }catch (final JSONException exe1){
                    // A malformed response is recorded with the raw body for diagnosis; the list
                    // keeps whatever was added before the exception, and finally always closes the
                    // dialog.
                    ServiceFactory.getDbService().insertErrorReport( api_code8,TAG,"getAllPushMsg",1,exe1.toString(),-1,response);
                }finally {
                    dismissDialog();
                }//END try_catch
            }//END onResponse
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissDialog();
                int error_code = -1;
                // Uses the HTTP status when the server answered, and -1 for failures with no
                // response, such as a timeout or no connection.
                if(error.networkResponse != null) error_code = error.networkResponse.statusCode;
                MainActivity.checkTimeout(error,api_code8,TAG, "getAllPushMsg",0, error.toString(), error_code,"");
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gcm_id", gcmId);
                params.put("identifier", identifier);
                return params;
            }//getParams END

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                // The session id from Setting.tempCookie is sent as a cookie so the server can
                // match the request to the logged-in session.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }
        };
        // The timeout comes from ServerUtils, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }
    /**
     * Posts the same gcm_id and identifier as getAllPushMsg through OkHttp; enqueue runs the call
     * on OkHttp's own thread, so calling this from the main-thread handler does not block.
     */
    private void checkNew(String gcm,String id){
        okhttp3.RequestBody formBody = new FormBody.Builder()
                .add("gcm_id", gcm)
                .add("identifier", id)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_check_new_url)))
                .post(formBody)
                .build();
        // Both callbacks run off the main thread and only print to standard output; the reply
        // changes no state and never affects the list.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("Fail");
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                System.out.println(response.body().string());
            }
        });
    }

    private void setBackGround() {
    }

    @Override
    public void onClick(View v) {
    }
}
