/*
 * Shows a member settings page with one row per push-message type, where each type has a receive
 * switch and a push switch, and sends the chosen states to the server. onCreateView builds the
 * layout, then starts a thread whose only job is to post message 1 to a Handler created on the UI
 * thread. That handler shows a progress dialog and requests the type lists. The response rebuilds
 * every row and seeds two lists of switched-off type ids. The switch listeners keep those lists
 * current, and the update button posts them, then reloads the page through the same handler
 * message.
 */
package tw.gov.evneZo.android;

import static tw.gov.evneZo.android.Setting.FRAGMENT_HEIGHT;
import static tw.gov.evneZo.android.Setting.activity;
import static tw.gov.evneZo.android.Setting.tempCookie;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * Fragment that listens for clicks on the four tab views and the update view, and routes each
 * click through the id switch in onClick.
 */
public class SettingPushMsgTypeF extends Fragment implements View.OnClickListener{
    /**
     * Log tag, also passed as the source name in error reports and timeout checks.
     */
    private final String TAG = "SettingPushMsgTypeF";
    /**
     * API code recorded with errors from the request that loads the type lists.
     */
    private final int api_code5 = 5;
    /**
     * API code recorded with errors from both update requests, the single-type one and the
     * multiple-type one.
     */
    private final int api_code17 = 17;
    private View rootView;
    private int width, height;
    private LinearLayout pushmsg_pageContainer, setPushMsgContainer;
    private TextView pushmsg_pageSetCardTypeImg,
                    pushmsg_pageSetPushMessageImg,
                    pushmsg_pageUserFavoriteImg,
                    pushmsg_pageUserPhotoImg;
    private RelativeLayout goback;
    /**
     * Background for the selected tab. It is decoded once in initElements and shared by the tab
     * views.
     */
    private BitmapDrawable clickedDd = null;
    /**
     * Background for the unselected tabs.
     */
    private BitmapDrawable notClickDd = null;
    private SetPushMsgHandler setPushMsgHandler;
    private SetPushMsgThread setPushMsgThread;
    private TextView m_tvUpdate;
    private Dialog pDialog;
    /**
     * Rebuilt as empty lists on each load response. The shown code does not fill them.
     */
    private ArrayList<String> msgAllTypeArrayList, msgTypeColorArrayList;
    private ArrayList<String> msgTypeArrayList;
    /**
     * Parsed from the "PushTypes" key. It drives both the seeding loop and the row count.
     */
    private JSONArray pushMsgTypesArray;
    /**
     * Parsed from the "receivePushTypes" key and read by the same index as pushMsgTypesArray.
     */
    private JSONArray receivePushTypesArray;
    /**
     * Screen density taken in onCreateView. It picks the row height when rows are built.
     */
    int densityDpi;
    /**
     * Type ids whose push switch is off. The load response seeds it, the switch listeners edit it,
     * and pushMessageMultiple sends it.
     */
    private ArrayList<String> notCheckedPushIdList;
    /**
     * Type ids whose receive switch is off. It is kept the same way as notCheckedPushIdList and
     * sent as the "receive" parameter.
     */
    private ArrayList<String> notCheckedReceiveIdList;
    /**
     * Target fragments handed to Member_Page.openFragment when the matching tab is clicked.
     */
    private Fragment SettingSetCardF,
                     SettingMyFavoriteF,
                     SettingProfilePhotoF;

    /**
     * The lists are created once here, so row rebuilds only clear them and never replace the
     * objects the listeners write to.
     */
    public SettingPushMsgTypeF() {
        notCheckedPushIdList = new ArrayList<>();
        notCheckedReceiveIdList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup v, Bundle s) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters. The
        // height is then fixed to FRAGMENT_HEIGHT.
        rootView = i.inflate(R.layout.set_card_page_pushmsg_pag, v, false);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FRAGMENT_HEIGHT));
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Read before any request runs, so it is set by the time a response builds rows.
        densityDpi = metrics.densityDpi;

        initElements(rootView);
        setPosition();

        // The handler must exist before the thread starts, because the thread's run method reads
        // setPushMsgHandler right away.
        setPushMsgHandler = new SetPushMsgHandler();
        setPushMsgThread = new SetPushMsgThread();
        setPushMsgThread.start();

        return rootView;
    }

    /**
     * Sets the page title, copies the screen size from MainActivity, styles the tabs and wires the
     * back and update views. width and height must be set first, because setTabBar and setPosition
     * size views from them.
     */
    private void initElements(View x){
        MainActivity.showPageTitle(activity.getString(R.string.set_card_tabB_text));
        width = MainActivity.width;
        height = MainActivity.height;

        pushmsg_pageContainer = x.findViewById(R.id.pushmsg_pageContainer);
        pushmsg_pageSetCardTypeImg = x.findViewById(R.id.pushmsg_pageSetCardTypeImg);
        pushmsg_pageSetPushMessageImg = x.findViewById(R.id.pushmsg_pageSetPushMessageImg);
        pushmsg_pageUserFavoriteImg = x.findViewById(R.id.pushmsg_pageUserFavoriteImg);
        pushmsg_pageUserPhotoImg = x.findViewById(R.id.pushmsg_pageUserPhotoImg);
        // Both tab backgrounds are decoded as samples around 100x100 to keep the bitmaps small.
        clickedDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.title_bar02, 100, 100));
        notClickDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.title_bar, 100, 100));
        // Only the second tab gets the selected background and white text, which marks this page
        // as the current one.
        setTabBar(pushmsg_pageSetCardTypeImg, notClickDd, activity.getString(R.string.set_card_tabA_text), false);
        setTabBar(pushmsg_pageSetPushMessageImg, clickedDd, activity.getString(R.string.set_card_tabB_text), true);
        setTabBar(pushmsg_pageUserFavoriteImg, notClickDd, activity.getString(R.string.set_card_tabC_text), false);
        setTabBar(pushmsg_pageUserPhotoImg, notClickDd, activity.getString(R.string.set_card_tabD_text), false);

        // The container that every load response empties and refills with rows.
        setPushMsgContainer = (LinearLayout) x.findViewById(R.id.setPushMsgContainer);
        setPushMsgContainer.setBackgroundColor(Color.WHITE);

        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back view hands off to the activity's own back handling.
                activity.onBackPressed();
            }
        });

        m_tvUpdate = x.findViewById(R.id.tvUpdate);
        // The update view shares this fragment's onClick, which sends it to pushMessageMultiple.
        m_tvUpdate.setOnClickListener(this);
    }

    /**
     * Gives the row container equal margins of width/40 on every side. For example, a width of
     * 1080 gives 27 px.
     */
    private void setPosition(){
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        para.setMargins(width / 40, width / 40, width / 40, width / 40);
        setPushMsgContainer.setLayoutParams(para);
    }

    /**
     * Posts the member identifier with the session cookie and turns the reply into the switch
     * list. The parse, seed and build steps all run on the UI thread inside the listener. A
     * JSONException ends the build early and is stored as an error report. The progress dialog is
     * dismissed in both the success case and the error case.
     */
    private void VolleyGetAllPushMsgType(final String id){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(activity.getString(R.string.newjson)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setPushMsgContainer.removeAllViews();
                try {
                    Log.i(TAG, "response:"+response);
                    msgAllTypeArrayList = new ArrayList<>();
                    msgTypeColorArrayList = new ArrayList<>();
                    // Clearing again right before parsing means a rebuild never stacks new rows on
                    // old ones.
                    setPushMsgContainer.removeAllViews();
                    //for 通知訊息
                    String receiveMsg = new JSONObject(response).optString("PushTypes");
                    pushMsgTypesArray = new JSONArray(receiveMsg);

                    String rText = new JSONObject(response).optString("receivePushTypes");
                    receivePushTypesArray = new JSONArray(rText);
                    Log.d(TAG, receivePushTypesArray.toString());
                    Log.d(TAG, "length : "+pushMsgTypesArray.length());

                    // Seeding restarts from the server state, so ids from earlier edits are
                    // dropped on each reload.
                    notCheckedPushIdList.clear();
                    if(pushMsgTypesArray != null){
                        for (int i=0; i < pushMsgTypesArray.length(); i++){
                            JSONObject object = pushMsgTypesArray.optJSONObject(i);
                            String enabled = object.optString("Enabled");
                            String typeId = object.optString("TypeId");
                            // Only the exact value "n" marks a type as off. "y" or any other value
                            // leaves it out of the list.
                            if("n".equals(enabled)){
                                notCheckedPushIdList.add(typeId);
                            }
                        }
                    }

                    notCheckedReceiveIdList.clear();
                    if(receivePushTypesArray != null){
                        for (int i=0; i < receivePushTypesArray.length(); i++){
                            JSONObject object = receivePushTypesArray.optJSONObject(i);
                            String enabled = object.optString("Enabled");
                            String typeId = object.optString("TypeId");
                            if("n".equals(enabled)){
                                notCheckedReceiveIdList.add(typeId);
                            }
                        }
                    }

                    // Row height in pixels by density. Exactly DENSITY_XXHIGH (480) gives 130,
                    // anything lower gives 90, and anything higher gives 170. For example, 320 dpi
                    // falls in the lower band and gets 90.
                    int tvSize;
                    if (densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
                        tvSize = 130;
                    } else if (densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
                        tvSize = 90;
                    } else
                        tvSize = 170;
                    // Header row with right-aligned column captions that sit above the two switch
                    // columns.
                    LinearLayout linearLayoutTop = new LinearLayout(activity);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tvSize);//寬, 高
                    linearLayoutTop.setLayoutParams(lp);
                    linearLayoutTop.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayoutTop.setGravity(Gravity.RIGHT);
                    linearLayoutTop.setHorizontalGravity(Gravity.RIGHT);

                    // Added first, so with right gravity it ends up left of the "推播訊息" caption,
                    // over the receive switches.
                    TextView tvRight = new TextView(activity);
                    LinearLayout.LayoutParams paraForRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT); //寬, 高
                    tvRight.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    tvRight.setLayoutParams(paraForRight);
                    tvRight.setTextColor(Color.BLACK);
                    tvRight.setText("收取訊息");
                    tvRight.setPadding(20, 0, 20, 10);
                    MainActivity.fixTextSize(tvRight, 18);

                    TextView tvLeft = new TextView(activity);
                    LinearLayout.LayoutParams paraForLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT); //寬, 高
                    tvLeft.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    tvLeft.setLayoutParams(paraForLeft);
                    tvLeft.setTextColor(Color.BLACK);
                    tvLeft.setText("推播訊息");
                    tvLeft.setPadding(20, 0, 40, 10);
                    MainActivity.fixTextSize(tvLeft, 18);

                    // A 2 px black rule under the header.
                    View line = new View(activity);
                    LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    line.setLayoutParams(mLinearParams);
                    line.setPadding(0, 0, 0, 5);
                    line.setBackgroundColor(Color.BLACK);

                    linearLayoutTop.addView(tvRight);
                    linearLayoutTop.addView(tvLeft);
                    setPushMsgContainer.addView(linearLayoutTop);
                    setPushMsgContainer.addView(line);

                    // One row per entry in PushTypes. Row 0 shows only its badge and name, with no
                    // switches.
                    for (int i = 0; i < pushMsgTypesArray.length(); i++) {
                        // Each field re-parses receiveMsg, so the values match pushMsgTypesArray
                        // at the same index.
                        String typeId = new JSONArray(receiveMsg).optJSONObject(i).optString("TypeId");
                        String typeName = new JSONArray(receiveMsg).optJSONObject(i).optString("TypeName");
                        String typeShortName = new JSONArray(receiveMsg).optJSONObject(i).optString("TypeShortName");
                        String typeColor = new JSONArray(receiveMsg).optJSONObject(i).optString("TypeColor");
                        String pushEnabled = new JSONArray(receiveMsg).optJSONObject(i).optString("Enabled");
                        // Read by position, so receivePushTypes must have at least as many entries
                        // as PushTypes and list them in the same order.
                        String receiveEnabled = new JSONArray(rText).optJSONObject(i).optString("Enabled");

                        LinearLayout linearLayout = new LinearLayout(activity);
                        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tvSize);//寬, 高
                        linearLayout.setLayoutParams(para);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // Alternating backgrounds: odd rows are light gray and even rows are
                        // white.
                        if (i % 2 != 0) {
                            linearLayout.setBackgroundColor(Color.parseColor("#E9E9E9"));
                        } else {
                            linearLayout.setBackgroundColor(Color.WHITE);
                        }

                        TextView textViewForTypeColor = new TextView(activity);
                        LinearLayout.LayoutParams shortTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//寬, 高
                        shortTextViewParams.setMargins(20, 0, 20, 0);
                        textViewForTypeColor.setPadding(15, 5, 15, 5);
                        textViewForTypeColor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        textViewForTypeColor.setLayoutParams(shortTextViewParams);
                        // Ids start at 3, so for example row 0 gets id 3 and row 2 gets id 5.
                        textViewForTypeColor.setId(i + 3);
                        textViewForTypeColor.setText(typeShortName);
                        textViewForTypeColor.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        textViewForTypeColor.setTextColor(Color.WHITE);
                        MainActivity.fixTextSize(textViewForTypeColor, 18);

                        TextView textViewForTypeName = new TextView(activity);
                        // The name column is width/3 + width/30. For example, at a width of 1080
                        // that is 360 + 36 = 396 px.
                        LinearLayout.LayoutParams paramsForTypeTextView = new LinearLayout.LayoutParams(width / 3 + width / 30, LinearLayout.LayoutParams.MATCH_PARENT);
                        // Row 0 has no switches, so its name takes the full row width.
                        if (i == 0) {
                            paramsForTypeTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        }
                        textViewForTypeName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        textViewForTypeName.setLayoutParams(paramsForTypeTextView);
                        textViewForTypeName.setTextColor(Color.BLACK);
                        textViewForTypeName.setEllipsize(TextUtils.TruncateAt.END); //指定文字只有單行時，擷取過長的文字內容並將「…」附加在文字後方
                        textViewForTypeName.setSingleLine(true); //指定文字只有單行
                        textViewForTypeName.setMaxEms(10);
                        MainActivity.fixTextSize(textViewForTypeName, 18);

                        // The color string is trimmed first, so padding around the value does not
                        // break Color.parseColor.
                        textViewForTypeColor.setBackgroundColor(Color.parseColor(typeColor.trim()));
                        // Types whose name contains "個人" get a fixed-setting note, and their
                        // switch listeners below snap back to on.
                        if (typeName.contains("個人")) {
                            textViewForTypeName.setText(typeName + "（系統預設，無法調整）");
                        } else {
                            textViewForTypeName.setText(typeName);
                        }

                        // Each switch is width/6 wide. For example, at a width of 1080 that is 180
                        // px.
                        LinearLayout.LayoutParams parasForSwitchLP = new LinearLayout.LayoutParams(width / 6, LinearLayout.LayoutParams.MATCH_PARENT);
                        parasForSwitchLP.setMargins(10, 0,0, 0);
                        LinearLayout.LayoutParams parasForSwitchRP = new LinearLayout.LayoutParams(width / 6, LinearLayout.LayoutParams.MATCH_PARENT);
                        parasForSwitchRP.setMargins(20, 0,5, 0);

                        Switch receiveSwitch = new Switch(activity);
                        Switch pushSwitch = new Switch(activity);
                        receiveSwitch.setGravity(Gravity.CENTER);
                        receiveSwitch.setLayoutParams(parasForSwitchLP);
                        receiveSwitch.setTrackResource(R.drawable.track);
                        receiveSwitch.setThumbResource(R.drawable.thumb);
                        // The initial state is set before the listener is attached, so loading
                        // does not change notCheckedReceiveIdList.
                        if(receiveEnabled.equals("y")){
                            receiveSwitch.setChecked(true);
                        }else{
                            receiveSwitch.setChecked(false);
                        }
                        // Final copies are captured by the anonymous listeners. pushTypeId and
                        // pushId hold the same type id.
                        final String pushTypeName=typeName;
                        final String pushTypeId=typeId;
                        final String receivePushTypeEnabled=receiveEnabled;
                        final String pushTypeEnabled=pushEnabled;
                        final String pushId=typeId;
                        // Turning receive on enables the push switch and removes the id from the
                        // off list. Turning it off also forces push off and disables it, and adds
                        // the id to the off list.
                        receiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton button, boolean enable) {
                                // For "個人" types the switch is set back to checked. That call
                                // fires this listener again with the switch on, which lands here
                                // once more and leaves it on.
                                if(pushTypeName.contains("個人")) {
                                    if(!receivePushTypeEnabled.equals("y")) {
                                        button.setChecked(true);
                                        if(button.isChecked()){//收取訊息開，推播訊息開
                                            pushSwitch.setEnabled(true);
                                            notCheckedReceiveIdList.remove(pushTypeId);
                                        }else{//收取訊息關，推播訊息關
                                            pushSwitch.setChecked(false);
                                            pushSwitch.setEnabled(false);
                                            notCheckedReceiveIdList.add(pushTypeId);
                                        }
                                    }else{
                                        button.setChecked(true);
                                    }
                                }else{
                                    if(enable == true){//收取訊息開，推播訊息開
                                        pushSwitch.setEnabled(true);
                                        notCheckedReceiveIdList.remove(pushTypeId);
                                    }else{//收取訊息關，推播訊息關
                                        // When push was on, this setChecked(false) fires the push
                                        // listener, which adds the id to notCheckedPushIdList as
                                        // well.
                                        pushSwitch.setChecked(false);
                                        pushSwitch.setEnabled(false);
                                        // The same id can be added more than once.
                                        // pushMessageMultiple removes duplicates before sending.
                                        notCheckedReceiveIdList.add(pushTypeId);
                                    }
                                }
                            }
                        });
                        pushSwitch.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        pushSwitch.setLayoutParams(parasForSwitchLP);
                        pushSwitch.setTrackResource(R.drawable.track);
                        pushSwitch.setThumbResource(R.drawable.thumb);
                        // As with receive, the push state is set before its listener exists, so
                        // seeding alone decides the initial lists.
                        if(pushEnabled.equals("y")){
                            pushSwitch.setChecked(true);
                        }else{
                            pushSwitch.setChecked(false);
                        }
                        // A type whose receive flag is exactly "n" starts with push off and locked
                        // until receive is turned back on.
                        if(receivePushTypeEnabled.equals("n")){//收取訊息關，推播訊息關
                            pushSwitch.setChecked(false);
                            pushSwitch.setEnabled(false);
                        }
                        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton button, boolean enable) {
                                // For "個人" types the push switch is forced back on, the same way
                                // the receive switch is.
                                if(pushTypeName.contains("個人")) {
                                    if(!pushTypeEnabled.equals("y")) {
                                        button.setChecked(true);
                                        if(button.isChecked()){
                                            notCheckedPushIdList.remove(pushId);
                                        }else{
                                            notCheckedPushIdList.add(pushId);
                                        }
                                    }else{
                                        button.setChecked(true);
                                    }
                                }else{
                                    // For a normal type, on removes every copy of the id from the
                                    // push off list through the loop below, and off adds it.
                                    if(enable == true){//推播訊息開
                                        notCheckedPushIdList.remove(pushId);
                                    }else{//推播訊息關
                                        notCheckedPushIdList.add(pushId);
                                    }
                                }
                            }
                        });

                        linearLayout.addView(textViewForTypeColor);
                        linearLayout.addView(textViewForTypeName);
                        // The switches exist for every row but are only attached from row 1
                        // onward.
                        if(i != 0){
                            linearLayout.addView(receiveSwitch);
                            linearLayout.addView(pushSwitch);
                        }

                        setPushMsgContainer.addView(linearLayout);
                    }

                    //加一個空白在最後面
                    View emptyView = new View(activity);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
                    emptyView.setLayoutParams(layoutParams);
                    setPushMsgContainer.addView(emptyView);
                } catch (JSONException e) {
                    // The raw response is stored with the error so the failing payload can be
                    // inspected later.
                    ServiceFactory.getDbService().insertErrorReport(api_code5, TAG, "VolleyGetAllPushMsgType", 1, e.toString(), -1, response);
                } finally {
                    dismissLoadingPage();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts go to MainActivity.checkTimeout with the HTTP
                // status, or -1 when there is no response.
                dismissLoadingPage();
                MainActivity.checkTimeout(error, api_code5, TAG, "VolleyGetAllPushMsgType", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                // Every request in this class sends the session as the NTPCSID cookie, built from
                // the shared tempCookie.
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID="+tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("identifier", id);
                return params;
            }
        };
        // Uses ServerUtils.timeout with at most one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Shows a dialog with two choices. One only closes it, and the other opens the binding help
     * page in an external viewer through ACTION_VIEW.
     */
    private void noCardExistAlertDialog(final String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("綁定說明", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ServerUtils.getInstance().genMemberPathURL(activity.getString(R.string.card_register_info))));
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * Handler created in onCreateView on the UI thread, so handleMessage runs there. Message 1
     * shows the loading dialog and starts the load request, and other message codes are ignored.
     */
    private class SetPushMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                showLoadingPage();
                VolleyGetAllPushMsgType(MainActivity.getReturnId());
            }
        }
    }

    /**
     * A thread that only posts message 1. The request itself is still queued from the UI thread by
     * the handler.
     */
    private class SetPushMsgThread extends Thread {
        @Override
        public void run() {
            setPushMsgHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Refreshes the screen size, then asks Member_Login to load the fragment background image into
     * rootView.
     */
    private void setBackground() {
        width = MainActivity.width;
        height = MainActivity.height;

        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, width, height, "setBg");
    }

    /**
     * Posts one type's state. enabled is sent as "1" or "0". On success it clears the rows and
     * posts message 1, which triggers a full reload.
     */
    private void sendSwitch(final String id, final String typeid, final boolean enabled, final String type){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(activity.getString(R.string.pushmessage_url)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setPushMsgContainer.removeAllViews();
                setPushMsgHandler.sendEmptyMessage(1);
                dismissLoadingPage();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorView) {
                MainActivity.checkTimeout(errorView, api_code17, TAG, "sendSwitch", 0, errorView.toString(), errorView.networkResponse == null ? -1 : errorView.networkResponse.statusCode, "");
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID="+ tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("type_id", typeid);
                params.put("identifier", id);
                // true is sent as "1" and false as "0".
                params.put("enabled", enabled? "1" : "0");
                Log.d(TAG, params.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * The progress dialog is created on first use and reused after that, so repeated loads show
     * the same instance.
     */
    private void showLoadingPage(){
        if(pDialog == null){
            pDialog = DialogUtils.createProgressDialog(activity, activity.getString(R.string.set_loading_msg));
            pDialog.show();
        }else{
            pDialog.show();
        }
    }

    /**
     * Hides the shared progress dialog only while it is showing.
     */
    private void dismissLoadingPage(){
        if(pDialog.isShowing()){
            if(pDialog != null){
                pDialog.dismiss();
            }
        }
    }

    /**
     * Styles a tab view with its background, a label at text size 20, and white text when it is
     * selected or the tab color otherwise. It also routes clicks to onClick.
     */
    private void setTabBar(TextView tv, BitmapDrawable img, String type, Boolean isBlue){
        tv.setBackground(img);
        tv.setGravity(Gravity.CENTER);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setText(type);
        MainActivity.fixTextSize(tv, 20);
        if (isBlue){
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(activity.getResources().getColor(R.color.set_card_tab_text_color));
        }

        tv.setOnClickListener(this);

        // Each tab is width/4 by height/15. For example, a 1080x1920 screen gives 270x128 px, with
        // a bottom margin of width/40.
        LinearLayout.LayoutParams pageLayoutParams = new LinearLayout.LayoutParams(width/4, height/15);
        pageLayoutParams.setMargins(0, 0, 0, width/40);
        tv.setLayoutParams(pageLayoutParams);
        // Every tab ends hidden with GONE, so none is laid out or clickable while it stays so.
        tv.setVisibility(View.GONE);
    }

    /**
     * A logged-in member without a card gets the binding dialog. Otherwise the fragment stack is
     * cleared and the card settings fragment opens.
     */
    private void openSetCardF(){
        String token = MainActivity.getLoginToken();
        if((!MainActivity.getIsUserHaveCard()) && (!token.isEmpty())){
            noCardExistAlertDialog("", activity.getString(R.string.not_corret_member_info));
        }else{
            MainActivity.cleanFragmentManager();
            Member_Page.openFragment(SettingSetCardF, R.id.frame_container, "SettingSetCardF");
        }
    }

    @Override
    public void onClick(View x){
        // Dispatches by view id. The selected tab for this page has no case, so clicking it does
        // nothing.
        switch (x.getId()){
            case R.id.pushmsg_pageSetCardTypeImg:
                openSetCardF();
                break;
            case R.id.pushmsg_pageUserFavoriteImg:
                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingMyFavoriteF, R.id.frame_container, "SettingMyFavoriteF");
                break;
            case R.id.pushmsg_pageUserPhotoImg:
                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingProfilePhotoF, R.id.frame_container, "SettingProfilePhotoF");
                break;
            case R.id.tvUpdate:{
                pushMessageMultiple();
            }
            break;
        }
    }

    /**
     * Sends the current off lists in one request. The reply's status_msg is shown in a dialog that
     * can only be closed with its button. Then the container is cleared and message 1 queues a
     * reload. dismissLoadingPage runs before the queued message is handled, and the handler then
     * shows the dialog again for the reload.
     */
    private void pushMessageMultiple(){
        showLoadingPage();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(activity.getString(R.string.pushmessage_url_multiple)), response -> {
           try {
                // The server's status text is shown as-is. A reply that is not JSON gets no
                // dialog, but still triggers the reload.
                String status_msg = new JSONObject(response).optString("status_msg");
               AlertDialog.Builder builder =new AlertDialog.Builder(activity);
               builder.setMessage(status_msg);
               builder.setCancelable(false);
               builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               });
               AlertDialog dialog = builder.create();
               dialog.show();

           } catch (JSONException e) {
               // A response that is not valid JSON is stored as an error report. The reload and
               // the dismiss below still run.
               ServiceFactory.getDbService().insertErrorReport(api_code17, TAG, "pushMessageMultiple", 1, e.toString(), -1, response);
           }
            setPushMsgContainer.removeAllViews();
            setPushMsgHandler.sendEmptyMessage(1);
            dismissLoadingPage();
        }, error -> {
            // On network failure the page is not reloaded, so the switches keep the user's unsent
            // edits.
            dismissLoadingPage();
            MainActivity.checkTimeout(error, api_code17, TAG, "pushMessageMultiple", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID="+ tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Passing through a HashSet removes duplicate ids but loses their order. For
                // example, ["3","3","5"] becomes one "3" and one "5".
                notCheckedPushIdList = new ArrayList<>(new HashSet<>(notCheckedPushIdList));
                notCheckedReceiveIdList = new ArrayList<>(new HashSet<>(notCheckedReceiveIdList));
                Map<String, String> params = new HashMap<>();
                // Besides the identifier, the stored push token is sent so the server can link the
                // settings to this device.
                params.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                params.put("identifier", MainActivity.getReturnId());
                // Ids are joined with commas. For example, ids 3 and 5 are sent as "3,5" or "5,3".
                params.put("push", String.join(",", notCheckedPushIdList));
                params.put("receive", String.join(",", notCheckedReceiveIdList));
                // the push token is left out of the log
                Log.d(TAG, "push=" + params.get("push") + ", receive=" + params.get("receive"));
                return params;
            }
        };
        // Uses the same timeout and single-retry policy as the load request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1f));
        MainActivity.queue.add(stringRequest);
    }
}
