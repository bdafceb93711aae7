/*
 * Shows the signed-in user's favourite services as a draggable grid and routes taps on them to the
 * right page or service. getFavoriteList posts to the server, turns each returned entry into a
 * string map in view_list, and setGridView wraps that list in a new ViewMyFavoriteAdapter; later
 * clicks and drags read rows back through adapter.getItems(). A long-press followed by a drop
 * computes a neighbour MenuId and sends the new order through MyHandler to setFavoriteSEQ. A tap
 * on a server service runs a chain of checks before openGservice opens it: clickPermission, then
 * getAuthorize, askAuthorizeDialog and agreeAuthorize for SSO consent, then clickIsNeedPassword
 * with a password or birth-date dialog. Shared state lives in Setting and MainActivity statics,
 * such as the reload flag, WEBURL and ISWEBAUTOLOGIN, and in the drag fields that the grid
 * listeners fill in before the handler reads them.
 */
package tw.gov.evneZo.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.adapter.ViewMyFavoriteAdapter;
import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.network.NetworkConnet;

/**
 * The fragment registers itself as click listener only on the edit button; grid taps and
 * long-presses use their own anonymous listeners set up in setGridView.
 */
public class MyFavoriteViewF extends Fragment implements View.OnClickListener {
    /**
     * Used as the log tag and also passed as the source name in every local error report and
     * checkTimeout call.
     */
    private String TAG = "MyFavoriteViewF";

    /**
     * Replaced with a new instance on every setGridView call; click, long-press and drop handling
     * all look rows up through its current items by grid position.
     */
    private ViewMyFavoriteAdapter adapter;
    private DynamicGridView mGridView;
    private TextView mInfoText;
    private Button mEditButton;
    /**
     * Used only as a POST target for the token requests; its WebViewClient turns each finished
     * page URL into a forward link that is opened outside the app.
     */
    private WebView webView;
    private String description;

    /**
     * The drag state is filled by the long-press listener and the drag listener, then consumed
     * when edit mode ends. old_position is the start cell and new_Position is the last reported
     * cell, where -1 means no move was reported. isNeverDrag stays true until a long-press lands
     * on a movable item.
     */
    private int old_position = -1;
    private int new_Position = -1;
    private boolean isNeverDrag = true;

    /**
     * menuId is the MenuId of the long-pressed item, and replaceId is the MenuId of its neighbour
     * after the drop; both are read when MyHandler handles SET_FAVORITE_SEQ.
     */
    private String menuId;          //拖曳
    private String replaceId;
    /**
     * The progress dialog is created on the first showDialog call and then reused for every later
     * request.
     */
    private Dialog pDialog;
    private Fragment fragment;
    private View rootView;
    /**
     * The handler is created in onCreateView without a Looper argument, so it posts to the main
     * thread's queue.
     */
    private MyHandler handler;

    /**
     * These codes are passed as the first argument to insertErrorReport and checkTimeout so each
     * failure record says which call it came from.
     */
    private static final int api_code6 = 6;
    private static final int api_code7 = 7;
    private static final int api_code18 = 18;
    private static final int api_code19 = 19;
    private static final int api_code61 = 61;
    /**
     * Message.what values that MyHandler dispatches on.
     */
    private static final int GET_FAVORITE_LIST = 0;
    private static final int SET_FAVORITE_SEQ = 1;
    /**
     * Each row maps the keys id, MenuId, ItemName, ItemUrl, IsOtherview, BGImageUrl, Favorite,
     * GAcode, MemberLevel, SecVerify, VerifyType and SSOType to strings; the click and drag code
     * reads them back by key.
     */
    private ArrayList<HashMap<String, String>> view_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_user_favorite_page, container, false);

        // initView must run before the branches below, because both branches touch mGridView and
        // mInfoText, which it binds from rootView.
        initView();
        handler = new MyHandler();

        // The edit button sets this flag to true and any grid tap sets it to false. Coming back
        // from the edit page therefore refetches the list, while coming back from a service page
        // redraws the rows that are already held.
        if (Setting.NeedReloadFavoriteList) {
            // The fetch is queued rather than called directly, so it runs on a later turn of the
            // main loop, after onCreateView has returned its view.
            Message message = new Message();
            message.what = GET_FAVORITE_LIST;
            handler.sendMessage(message);
        } else {
            // This branch redraws from the current adapter's rows and restores the info text saved
            // in Setting.FavoriteInfo by the last successful fetch.
            view_list = adapter.getItems();
            setGridView();
            mInfoText.setText(Setting.FavoriteInfo);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mEditButton)) {
            // Forces a server refetch when this page is shown again after editing.
            Setting.NeedReloadFavoriteList = true;
            Member_Page.openFragment(fragment, R.id.frame_container, "MyFavoriteEditF");
        }
    }

    /**
     * Runs the list fetch or the reorder request on the handler's thread when a queued message
     * arrives; any other what value is ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_FAVORITE_LIST:
                    getFavoriteList();
                    break;
                case SET_FAVORITE_SEQ:
                    // menuId and replaceId are read from the fields at handling time, so they
                    // carry whatever the long-press and drop listeners stored last.
                    Log.d(TAG, "SET_FAVORITE_SEQ : " + menuId + ", " + replaceId);
                    setFavoriteSEQ(menuId, replaceId);
                    break;
            }
        }

    }

    /**
     * When the user is flagged as a village chief, this adds a local entry with id -1 and MenuId
     * member999. The click handler sends that MenuId to the token post, and the long-press handler
     * refuses to drag it. SSOType is "0" and the other fields are empty because this row never
     * goes through the permission or SSO path.
     */
    private void addChiefOfVillage() {
        if (Setting.IsChiefOfVillage) {
            HashMap<String, String> temp = new HashMap<>();
            temp.put("id", String.valueOf(-1));
            temp.put("MenuId", "member999");
            temp.put("ItemName", "里專區");
            temp.put("ItemUrl", "");
            temp.put("IsOtherview", "");
            temp.put("BGImageUrl", "");
            temp.put("Favorite", "");
            temp.put("GAcode", "");
            temp.put("MemberLevel", "");
            temp.put("SecVerify", "");
            temp.put("VerifyType", "");
            temp.put("SSOType", "0");
            view_list.add(temp);
        }
    }

    /**
     * Starts a fresh list, shows the progress dialog and adds the village entry before the request
     * is queued, so that entry always comes first in the grid. Server rows are appended after it
     * when the response arrives.
     */
    private void getFavoriteList() {
        view_list = new ArrayList<>();
        showDialog();
        addChiefOfVillage();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.getFavoriteList)), new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The description is kept in Setting.FavoriteInfo so the no-reload
                            // path in onCreateView can show it without a request.
                            JSONObject jsonObject = new JSONObject(response);
                            description = jsonObject.optString("Description");
                            Setting.FavoriteInfo = description;
                            mInfoText.setText(description);

                            JSONArray jsonArray = jsonObject.optJSONArray("FavoriteList");
                            // A missing or non-array FavoriteList gives a null array, which skips
                            // the loop, leaving only the village entry, if any.
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject item_info = jsonArray.optJSONObject(i);
                                HashMap<String, String> temp = new HashMap<>();
                                // id is the index in the server array, not the grid position. With
                                // the village entry present, server item i sits at position i + 1.
                                temp.put("id", String.valueOf(i));
                                temp.put("MenuId", item_info.optString("MenuId"));
                                temp.put("ItemName", item_info.optString("ItemName"));
                                temp.put("ItemUrl", item_info.optString("ItemUrl"));
                                temp.put("IsOtherview", item_info.optString("IsOtherview"));
                                temp.put("BGImageUrl", item_info.optString("BGImageUrl"));
                                temp.put("Favorite", item_info.optString("Favorite"));
                                temp.put("GAcode", item_info.optString("GAcode"));
                                temp.put("MemberLevel", item_info.optString("MemberLevel"));

                                String secVerify, verifyType, sSOType;
                                // isNull is true for both an absent key and a JSON null, so either
                                // case becomes "n".
                                if (item_info.isNull("SecVerify")) {
                                    secVerify = "n";
                                } else {
                                    secVerify = item_info.optString("SecVerify");
                                }
                                temp.put("SecVerify", secVerify);

                                // VerifyType is only kept when SecVerify is exactly "y"; any other
                                // value stores an empty string.
                                if (!secVerify.equals("y")) {
                                    verifyType = "";
                                    temp.put("VerifyType", verifyType);
                                } else {
                                    temp.put("VerifyType", item_info.optString("VerifyType"));
                                }
                                // An absent or null SSOType becomes "0", which the click handler
                                // treats as needing no SSO authorization.
                                if (item_info.isNull("SSOType")) {
                                    sSOType = "0";
                                } else {
                                    sSOType = item_info.optString("SSOType");
                                }
                                temp.put("SSOType", sSOType);

                                view_list.add(temp);
                            }
                        } catch (JSONException e) {
                            dismissDialog();
                            ServiceFactory.getDbService().insertErrorReport(api_code18, TAG, "getFavoriteList", 1, e.toString(), -1, response);
                        } finally {
                            setGridView();
                            dismissDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the grid is not rebuilt and the dialog is only closed. The
                // status code is -1 when there is no HTTP response at all, for example on a
                // timeout.
                dismissDialog();
                int code;
                if (error.networkResponse == null) {
                    code = -1;
                } else {
                    code = error.networkResponse.statusCode;
                }
                MainActivity.checkTimeout(error, api_code18, TAG, "getFavoriteList", 0, error.toString(), code, "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("Identifier", MainActivity.getReturnId());
                map.put("Type", "01");
                return map;
            }
        };
        // The timeout comes from ServerUtils.timeout, while the retry count and backoff multiplier
        // keep Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // All requests go through the shared queue in MainActivity, so responses are delivered on
        // the main thread.
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Tells the server that menuId now sits next to replaceId. The local grid already shows the
     * new order, so the response is only checked: a false status is logged with flag 2 and the
     * server's error_msg, and a parse failure with flag 1. The grid is not redrawn either way.
     */
    private void setFavoriteSEQ(String menuId, String replaceId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.setFavoriteSEQ)), new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.optBoolean("status");
                            if (!status) {
                                String error = jsonObject.optString("error_msg");
                                ServiceFactory.getDbService().insertErrorReport(api_code18, TAG, "setFavoriteSEQ", 2, error, -1, response);
                            }
                        } catch (JSONException e) {
                            ServiceFactory.getDbService().insertErrorReport(api_code18, TAG, "setFavoriteSEQ", 1, e.toString(), -1, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code;
                if (error.networkResponse == null) {
                    code = -1;
                } else {
                    code = error.networkResponse.statusCode;
                }
                MainActivity.checkTimeout(error, api_code19, TAG, "setFavoriteSEQ", 0, error.toString(), code, "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("Identifier", MainActivity.getReturnId());
                map.put("MenuId", menuId);
                map.put("ReplaceId", replaceId);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Switches the shared toolbar from logo to text title, shows the back control, and wires the
     * info icon. Each tap on the icon opens the fifth entry (index 4) of the info_urls array in an
     * external viewer.
     */
    private void showPageTitle(String titleText) {
        MainActivity.tool_bar_logo_img.setVisibility(View.INVISIBLE);
        MainActivity.tool_bar_logo_text.setVisibility(View.VISIBLE);
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        MainActivity.tool_bar_logo_text.setText(titleText);

        //show info Link
        MainActivity.infoImg.setVisibility(View.VISIBLE);
        MainActivity.infoImg.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                String infoLink;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //按照 webUrl文字陣列的順序調整
                infoLink = Setting.activity.getResources().getStringArray(R.array.info_urls)[4];
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(infoLink)));
                Setting.activity.startActivity(intent);
            }
        });
    }

    /**
     * Binds the views from rootView, so it must run after inflation. It also installs the WebView
     * client before any item click can post to the WebView.
     */
    private void initView() {
        showPageTitle(Setting.activity.getString(R.string.set_card_tabC_text));

        mGridView = (DynamicGridView) rootView.findViewById(R.id.gridview);
        mInfoText = (TextView) rootView.findViewById(R.id.textview_info);
        mEditButton = (Button) rootView.findViewById(R.id.editView);

        //webView
        webView = (WebView) rootView.findViewById(R.id.webview);
        setWebView();

        mEditButton.setOnClickListener(this);
    }

    private void setWebView() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String link = "";
                String token = url.replace(":", "")
                        .replace("/", "")
                        .replace("posturl", "");
                link = "app/service/postforward.jsp?ptkn="+token;
                link = ServerUtils.getInstance().genEventsPathURL(link);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(link);
                intent.setData(content_url);
                startActivity(intent);
                dismissDialog();
            }
        });
    }

    /**
     * Asks Member_Login to load the fragment background image URL from JsonDataItem into rootView
     * at the screen size held in MainActivity, with the tag setBg.
     */
    private void setBackground() {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    /**
     * Rebuilds the grid from view_list and reattaches every listener to the new adapter. It is
     * called on the cached path in onCreateView and once per fetch response.
     */
    private void setGridView() {
        //手機螢幕解析度
        DisplayMetrics metrics = new DisplayMetrics();
        Setting.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screens at or below 480 dpi get a 2-pixel top padding and denser screens get 16;
        // setPadding takes pixel values, so the side padding stays at 8 pixels on every screen.
        if (metrics.densityDpi <= 480) {
            mGridView.setPadding(8, 2, 8, 0);
        } else {
            mGridView.setPadding(8, 16, 8, 0);
        }

        // A new adapter is built every time, so after this line adapter.getItems() refers to the
        // list passed here.
        adapter = new ViewMyFavoriteAdapter(Setting.Context, view_list, 3);
        mGridView.setAdapter(adapter);

        //設定按鈕事件（點選）
        setGridViewItemClick();
        //設定拖曳
        mGridView.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position) {

            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                new_Position = newPosition;
                Log.d(TAG, "onDragPositionsChanged : " + old_position + ", " + new_Position);

            }
        });

        // Runs when the grid leaves edit mode. A reorder is sent only if a movable item was
        // long-pressed, a new position was reported, the grid has more than one item, and the item
        // actually moved.
        mGridView.setOnEditModeChangeListener(new DynamicGridView.OnEditModeChangeListener() {
            @Override
            public void onEditModeChanged(boolean inEditMode) {
                Message message;
                if (!isNeverDrag) {
                    if (!inEditMode) {
                        if (new_Position != -1) {
                            if (adapter.getItems().size() != 1) {
                                Log.d(TAG, "old_Position: " + old_position);
                                Log.d(TAG, "new_Position : " + new_Position);
                                Log.d(TAG, "size : " + adapter.getItems().size());

                                // The neighbour is read from the adapter's list at the drop
                                // position. Moving from 0 to 2 takes the MenuId at index 1 (new
                                // minus one), and moving from 3 to 1 takes the MenuId at index 2
                                // (new plus one).
                                if (old_position != new_Position) {
                                    if (new_Position < old_position) {
                                        replaceId = adapter.getItems().get(new_Position + 1).get("MenuId");
                                    } else {
                                        replaceId = adapter.getItems().get(new_Position - 1).get("MenuId");
                                    }
                                    // The request is queued through the handler rather than sent
                                    // from inside the edit-mode callback.
                                    message = new Message();
                                    message.what = SET_FAVORITE_SEQ;
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    }
                }
            }
        });
        //item長按觸發
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Long-pressing the village entry stops and disables edit mode, so it can never be
            // dragged. Any other item records its start cell, clears new_Position, and starts edit
            // mode at that cell. Returning true consumes the long-press so no click follows it.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                menuId = adapter.getItems().get(position).get("MenuId");
                if (menuId.equals("member999")) {
                    isNeverDrag = true;
                    mGridView.stopEditMode();
                    mGridView.setEditModeEnabled(false);
                } else {
                    old_position = position;
                    new_Position = -1;
                    isNeverDrag = false;
                    mGridView.startEditMode(position);
                    mGridView.setEditModeEnabled(true);
                }

                return true;
            }
        });
    }

    //設定按鈕事件（點選）
    private void setGridViewItemClick() {
        // Each tap first checks the network, then takes one of two routes. MenuIds starting with
        // "member" open built-in pages from the switch; every other MenuId is a server service
        // that passes the permission, SSO and second-verify checks before it opens.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判斷網路連線是否成功
                if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
                    // With no connection, nothing else runs and MainActivity's network dialog is
                    // shown.
                    NetworkConnet.myDialog(Setting.activity, 8100);
                } else {
                    // Returning to this page after opening any entry will reuse the rows already
                    // held rather than refetch them.
                    Setting.NeedReloadFavoriteList = false;
                    String menuId = adapter.getItems().get(position).get("MenuId");
                    // A "member" MenuId not listed in the switch does nothing.
                    if (menuId.startsWith("member")) {
                        switch (menuId) {
                            // Each case records an analytics event, sets the Setting values, and
                            // only then opens the target fragment by tag. member001, member005 and
                            // member007 build their URLs on the payment path; the others use the
                            // events path.
                            case "member001":   //停車費
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "ParkingFee");
                                Setting.ISWEBAUTOLOGIN = "2";
                                showPageTitle(Setting.activity.getString(R.string.member_page_parking_fee_text));
                                Setting.WEBURL = ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.search_parking_fee_url2));
                                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                break;
                            case "member002":    //就醫進度
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "DoctorProgress");
                                showPageTitle(Setting.activity.getString(R.string.member_page_hospital_process_text));
                                Setting.ISWEBAUTOLOGIN = "4";
                                Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(getString(R.string.search_appointment_url));
                                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                break;
                            case "member003":   //垃圾車
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "GarbageTruck");
                                showGarbageCarList();
                                break;
                            case "member004":   //公車動態
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "Bus");
                                showPageTitle(Setting.activity.getString(R.string.member_page_busInfo_text));
                                Setting.ISWEBAUTOLOGIN = "4";
                                Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(getString(R.string.bus_position_url));
                                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                break;
                            case "member005":   //房屋稅金
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "PropertyPayment");
                                Setting.ISWEBAUTOLOGIN = "2";
                                showPageTitle(Setting.activity.getString(R.string.member_rent_fee_text).replace("\n", ""));
                                Setting.WEBURL = ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.PropertyPayment));
                                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                break;
                            // This case sets WEBURL but leaves ISWEBAUTOLOGIN and the toolbar
                            // title as they were before the tap.
                            case "member006":   //活動查詢
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "ActivityList");
                                Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.activity_list));
                                Member_Page.openFragment(fragment, R.id.frame_container, "ActivityListF");
                                break;
                            case "member007":   //行政罰款
                                MainActivity.sendGoogleAnalyticsTracker("FavoriteList", "AdministrativeFine");
                                Setting.ISWEBAUTOLOGIN = "2";
                                showPageTitle(Setting.activity.getString(R.string.member_admin_fee_text));
                                Setting.WEBURL = ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.AdministrativeFine));
                                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                break;
                            // Builds a form body from the URL-encoded login token and identifier,
                            // plus an unencoded callback URL, and posts it into the WebView. The
                            // WebView client then forwards the resulting token link to an external
                            // viewer and closes the progress dialog opened here.
                            case "member999":
                                showDialog();
                                String postData = "";
                                try {
                                    postData = "status=" + URLEncoder.encode(MainActivity.getLoginToken(), "UTF-8") + "&identifier=" + URLEncoder.encode(MainActivity.getReturnId(), "UTF-8") + "&purl=" + ServerUtils.getInstance().genLinkNtpcPathURL("TokenCallBack.aspx");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                webView.postUrl(ServerUtils.getInstance().genEventsPathURL("app/json/getposttoken.jsp"), postData.getBytes());
                                break;
                        }
                    } else {
                        // GAcode serves as the analytics label and also as the key that
                        // clickIsNeedPassword looks up in the gservice lists.
                        String gaLabel = adapter.getItems().get(position).get("GAcode");
                        //判斷是否需要token、權限 memberLevel=0沒有登入 1登入 2驗證
                        if (clickPermission(adapter.getItems().get(position).get("MemberLevel"))) {
                            MainActivity.sendGoogleAnalyticsTracker("FavoriteList", gaLabel);
                            String sSOType = adapter.getItems().get(position).get("SSOType");
                            // SSO consent is checked only when the user has an identifier or a
                            // login token and the row's SSOType is not "0". Otherwise the tap goes
                            // straight to the second-verify check.
                            if (((!MainActivity.getReturnId().isEmpty() || !MainActivity.getLoginToken().isEmpty()) && !sSOType.equals("0"))) {
                                Log.i(TAG, "SSO 需要認證");
                                getAuthorize(position, menuId, sSOType, gaLabel);
                            } else {
                                clickIsNeedPassword(gaLabel, position, sSOType);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the web fragment for the garbage truck page in mode "5" and asks MainActivity to show
     * toolbar icons.
     */
    private void showGarbageCarList() {
        MainActivity.needShowToolBarIcon = true;
        Setting.ISWEBAUTOLOGIN = "5";
        Setting.WEBURL = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.member_page_trashCar_position_url));
        showPageTitle(Setting.activity.getString(R.string.member_page_trashCar_position));
        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
    }

    /**
     * Maps the account level to a number ("basic" is 1, "advance" is 2, anything else is 0) and
     * compares it with the row's required MemberLevel. For example, a required 2 with a basic user
     * shows the ID-verify message, and the same requirement with a logged-out user shows the login
     * prompt. Required levels other than 0, 1 and 2 always pass. memberLevelStr must be an integer
     * string, since Integer.parseInt throws NumberFormatException otherwise.
     */
    private boolean clickPermission(String memberLevelStr) {
        int memberLevel = 0;   //預設未登入
        String userLevel = JsonDataItem.getInstance().getUserAccountLevel();
        switch (userLevel) {
            case "basic":
                memberLevel = 1;
                break;
            case "advance":
                memberLevel = 2;
                break;
        }
        Log.d(TAG, "會員等級 : " + memberLevel);
        int clieckLevel = Integer.parseInt(memberLevelStr);
        Log.d(TAG, "所需等級 : " + clieckLevel);
        switch (clieckLevel) {
            case 0:
                if (memberLevel >= clieckLevel) {
                    //通過放行
                    return true;
                } else {
                    DialogUtils.showNoActionAlert(Setting.activity, "您的會員等級目前無法開啟此服務。");
                }
                break;
            case 1:
                if (memberLevel >= clieckLevel) {
                    return true;
                } else {
                    userLoginAlertDialog("很抱歉，此服務必須登入會員才能使用。", "");
                }
                break;
            case 2:
                if (memberLevel >= clieckLevel) {
                    return true;
                } else {
                    if (memberLevel == 0) {
                        userLoginAlertDialog("很抱歉，此服務必須登入會員才能使用。", "");
                    } else {
                        DialogUtils.showNoActionAlert(Setting.activity, getString(R.string.memberLoginNeedIdVerifyMessageText));
                    }
                }
                break;
            default:
                return true;
        }
        return false;
    }

    /**
     * Asks the server whether the user has already consented to share data with this service. A
     * trimmed AuthorizedStatus of "y" goes straight on to the second-verify check. An absent or
     * any other status shows the consent dialog built from authorizedOption, and if
     * authorizedOption is also absent, the response is only logged and the tap ends silently.
     */
    private void getAuthorize(final int position, final String menuId, final String sSOType, final String gaLabel) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.member_page_get_authorize_url)), new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.isNull("AuthorizedStatus")) {
                                if (!jsonObject.isNull("authorizedOption")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("authorizedOption");
                                    ArrayList<String> authorizedOptionList = new ArrayList<>();
                                    // Each option's Option text becomes one line of the consent
                                    // dialog; the item name is read from the adapter row at the
                                    // position captured when the item was tapped.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item_info = jsonArray.optJSONObject(i);
                                        authorizedOptionList.add(item_info.optString("Option"));
                                    }
                                    String itemName = adapter.getItems().get(position).get("ItemName");
                                    askAuthorizeDialog(itemName, authorizedOptionList, position, menuId, sSOType, gaLabel);
                                } else {
                                    Log.i(TAG, "authorizedOption is null");
                                }
                            } else {
                                String authorizedStatus = jsonObject.optString("AuthorizedStatus").trim();
                                if (authorizedStatus.equals("y")) {
                                    Log.i(TAG, "AuthorizedStatus y");
                                    clickIsNeedPassword(gaLabel, position, sSOType);
                                } else {
                                    if (!authorizedStatus.equals("y")) {
                                        if (!jsonObject.isNull("authorizedOption")) {
                                            JSONArray jsonArray = jsonObject.optJSONArray("authorizedOption");
                                            ArrayList<String> authorizedOptionList = new ArrayList<>();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject item_info = jsonArray.optJSONObject(i);
                                                authorizedOptionList.add(item_info.optString("Option"));
                                            }
                                            String itemName = adapter.getItems().get(position).get("ItemName");
                                            askAuthorizeDialog(itemName, authorizedOptionList, position, menuId, sSOType, gaLabel);
                                        } else {
                                            Log.i(TAG, "authorizedOption is null");
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures are logged with code 6 and produce no dialog, so the
                            // tap ends without feedback.
                            ServiceFactory.getDbService().insertErrorReport(api_code6, TAG, "getAuthorize", 1, e.toString(), -1, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code;
                if (error.networkResponse == null) {
                    code = -1;
                } else {
                    code = error.networkResponse.statusCode;
                }
                MainActivity.checkTimeout(error, api_code6, TAG, "getAuthorize", 0, error.toString(), code, "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // The server identifies the service by MenuId, not by grid position.
                Map<String, String> map = new HashMap<>();
                map.put("Identifier", MainActivity.getReturnId());
                map.put("MenuId", menuId);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Shows the item name in red inside the question text and lists the options one per line in a
     * scrollable text view. The dialog cannot be cancelled, so the user must choose: agree sends
     * the consent, while disagree only closes it.
     */
    private void askAuthorizeDialog(String itemName, ArrayList<String> list, final int position, final String menuId, final String sSOType, final String gaLabel) {
        final AlertDialog dialog = new AlertDialog.Builder(Setting.activity).create();
        LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        View view = inflater.inflate(R.layout.authorize_request_layout, null);
        TextView titleText = (TextView) view.findViewById(R.id.authorizeTitle);
        TextView question = (TextView) view.findViewById(R.id.authorizeQuestion);
        question.setText(Html.fromHtml("是否同意<font color='#FF6A6A'>" + itemName + "</font>存取下方您的個人資訊"));

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.authorizeContainer);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i) + "\n");
        }
        TextView authorizeOption = (TextView) view.findViewById(R.id.authorizeOption);
        authorizeOption.setText(buffer);
        authorizeOption.setMovementMethod(ScrollingMovementMethod.getInstance());

        Button authorizeAgree = (Button) view.findViewById(R.id.authorizeAgree);
        authorizeAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                agreeAuthorize(position, menuId, sSOType, gaLabel);
            }
        });
        Button authorizeDisagree = (Button) view.findViewById(R.id.authorizeDisagree);
        authorizeDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

    }

    /**
     * Sends AuthorizeStatus "y" for this MenuId. Only the string "true" in the response key
     * AuthorizeStatus, which is spelled differently from getAuthorize's AuthorizedStatus,
     * continues to the second-verify check. Any other value shows the system-maintenance message,
     * and if the key is missing, the server's Message is shown or the same maintenance text.
     */
    private void agreeAuthorize(final int position, final String menuId, final String sSOType, final String gaLabel) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.member_page_agree_authorize_url)), new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.isNull("AuthorizeStatus")) {
                                String authorizeStatus = jsonObject.optString("AuthorizeStatus");
                                if (authorizeStatus.equals("true")) {
                                    clickIsNeedPassword(gaLabel, position, sSOType);
                                } else {
                                    DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.error_system_fixing_message));
                                }
                            } else {
                                if (!jsonObject.isNull("Message")) {
                                    String message = jsonObject.optString("Message");
                                    DialogUtils.showNoActionAlert(Setting.activity, message);
                                } else {
                                    DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.error_system_fixing_message));
                                }
                            }
                        } catch (JSONException e) {
                            ServiceFactory.getDbService().insertErrorReport(api_code7, TAG, "agreeAuthorize", 1, e.toString(), -1, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code;
                if (error.networkResponse == null) {
                    code = -1;
                } else {
                    code = error.networkResponse.statusCode;
                }
                MainActivity.checkTimeout(error, api_code7, TAG, "agreeAuthorize", 0, error.toString(), code, "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("Identifier", MainActivity.getReturnId());
                map.put("MenuId", menuId);
                map.put("AuthorizeStatus", "y");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }


    /**
     * Uses three parallel lists from JsonDataItem: the GA codes, the SecVerify flags and the
     * VerifyType values, all read at the same index. A label that is not in the list does nothing.
     * Every match runs, so a duplicated label would prompt or open once per match. The row's own
     * SecVerify and VerifyType fields are not read here.
     */
    private void clickIsNeedPassword(String g_Label, int position, String sSOType) {
        ArrayList<String> g_labelArrayList = JsonDataItem.getInstance().getGserviceGaCode();
        for (int i = 0; i < g_labelArrayList.size(); i++) {
            if (g_labelArrayList.get(i).equals(g_Label)) {
                String isNeedSecVerify = JsonDataItem.getInstance().getGserviceSecVerify().get(i).trim();
                Log.i(TAG, "gaLabel: " + g_Label);
                Log.i(TAG, "isNeedSecVerify: " + isNeedSecVerify);

                // Verification is blocked while the function is locked or lock seconds remain;
                // otherwise a verify type of "password" asks for the password, and any other type
                // asks for the birth date.
                if (isNeedSecVerify.equals("y")) {
                    boolean canVerify = MainActivity.isFunctionCanOpen();
                    long canVerifyTime = MainActivity.getFunctionCanOpenSecond();

                    if (!canVerify || canVerifyTime != 0) {
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.second_verify_lock));
                    } else {
                        String verifyType = JsonDataItem.getInstance().getGserviceVerifyType().get(i);
                        Log.i(TAG, "verifyType: " + verifyType);
                        if (verifyType.equals("password")) {
                            enterPasswordAgainAlert(position, sSOType);
                        } else {
                            enterBirthAgainAlert(position, sSOType);
                        }
                    }
                } else {
                    openGservice(position, sSOType);
                }
            }
        }
    }

    /**
     * IsOtherview "n" opens the URL in the in-app web fragment, with the row's SSOType as the
     * auto-login mode. "y" opens it outside the app, either through the WebView token post when
     * SSOType is "1" or through a direct ACTION_VIEW otherwise. Any other value does nothing.
     */
    private void openGservice(int position, String sSOType) {
        String title = adapter.getItems().get(position).get("ItemName");
        String url = adapter.getItems().get(position).get("ItemUrl");
        String isoverview = adapter.getItems().get(position).get("IsOtherview");
        switch (isoverview) {
            case "n"://內嵌webview
                Setting.WEBURL = url;
                Setting.WEBISGOVSERVICE = true;
                MainActivity.needShowToolBarIcon = false;
                Setting.ISWEBAUTOLOGIN = sSOType;
                showPageTitle(title);
                Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                break;
            case "y"://開啟瀏覽器
                Log.i(TAG, "開啟外部瀏覽器");
                if (sSOType.equals("1")) {
                    String postData = "";
                    try {
                        // Unlike the member999 post, the target URL here is URL-encoded as the
                        // purl value, because it comes from server data.
                        postData = "status=" + URLEncoder.encode(MainActivity.getLoginToken(), "UTF-8") + "&identifier=" + URLEncoder.encode(MainActivity.getReturnId(), "UTF-8") + "&purl=" + URLEncoder.encode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "webview POST URL:: " + ServerUtils.getInstance().genEventsPathURL("app/json/getposttoken.jsp"));
                    Log.i(TAG, "webview POST  Data:: " + postData.getBytes());
                    webView.postUrl(ServerUtils.getInstance().genEventsPathURL("app/json/getposttoken.jsp"), postData.getBytes());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks for the birth date in a numeric, masked field. The dialog cannot be cancelled by
     * tapping outside; confirm passes the typed text to checkBirthVerify, and cancel drops the
     * tap.
     */
    private void enterBirthAgainAlert(final int position, final String sSOType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.second_verify_birth_message));

        final EditText editText = new EditText(Setting.activity);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setHint(Setting.activity.getString(R.string.second_verify_birth_hint));

        builder.setView(editText);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        String password = editText.getText().toString();
                        checkBirthVerify(password, position, sSOType);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Asks for the account password in a masked text field; confirm sends it to
     * checkPasswordVerify, and cancel drops the tap.
     */
    private void enterPasswordAgainAlert(final int position, final String sSOType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.second_verify_password_message));

        final EditText editText = new EditText(Setting.activity);
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editText.setHint(Setting.activity.getString(R.string.second_verify_password_hint));

        builder.setView(editText);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        String password = editText.getText().toString();
                        checkPasswordVerify(password, position, sSOType);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Re-checks the password by calling the login endpoint with the stored account and login type.
     * The password is sent as its upper-cased MD5 hash from Normal_Login_page. A success value of
     * "true" shows the success dialog, which opens the service; anything else shows the server's
     * message with a retry. Password failures do not touch MainActivity.VerifyCount, unlike
     * birth-date failures.
     */
    private void checkPasswordVerify(final String password, final int position, final String sSOType) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genOpenIdPathURL(Setting.activity.getString(R.string.normal_login_url)), new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.optString("success");
                            if (success.equals("true")) {
                                verifySuccessAlert("驗證成功", position, sSOType);
                            } else {
                                String message = jsonObject.optString("message");
                                enterPasswordFailAlert(message, position, sSOType);
                            }
                        } catch (JSONException e) {
                            ServiceFactory.getDbService().insertErrorReport(api_code61, TAG, "checkPasswordVerify", 1, e.toString(), -1, response);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code;
                if (error.networkResponse == null) {
                    code = -1;
                } else {
                    code = error.networkResponse.statusCode;
                }
                MainActivity.checkTimeout(error, api_code61, TAG, "checkPasswordVerify", 0, error.toString(), code, "");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                String account = JsonDataItem.getInstance().getUserAccount();
                String loginType = JsonDataItem.getInstance().getUserLoginType();
                map.put("clientId", "YOUR_CLIENT_ID");
                map.put("type", loginType);
                map.put("account", account);
                map.put("password", Normal_Login_page.md5(password).toUpperCase());
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Retry reopens the password input dialog with the same position and SSO type, so the user can
     * loop until they cancel. The message and both buttons are set to text size 20 after show(),
     * because the views only exist once the dialog is shown.
     */
    private void enterPasswordFailAlert(final String message, final int position, final String sSOType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setMessage(message);

        builder.setCancelable(false);
        builder.setPositiveButton("再試一次", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        enterPasswordAgainAlert(position, sSOType);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().getAttributes();
        MainActivity.fixTextSize((TextView) alert.findViewById(android.R.id.message), 20);
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btnPositive, 20);
        Button btnNegativ = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(btnNegativ, 20);
    }

    /**
     * Shows only a title. Login opens Member_Login through openLoginPage after setting the toolbar
     * title; cancel just closes the dialog.
     */
    private void userLoginAlertDialog(String title, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("登入", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_login_page));
                        openLoginPage(fragment, R.id.frame_container, "Member_Login_fragment");
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().getAttributes();
        MainActivity.fixTextSize((TextView) alert.findViewById(android.R.id.message), 20);
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btnPositive, 20);
        Button btnNegativ = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(btnNegativ, 20);
    }

    /**
     * Confirm is the only button and the dialog cannot be cancelled, so closing it always opens
     * the service at the stored position.
     */
    private void verifySuccessAlert(String message, final int position, final String sSOType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(Setting.activity.getString(R.string.error_confirm), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        openGservice(position, sSOType);
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().getAttributes();
        MainActivity.fixTextSize((TextView) alert.findViewById(android.R.id.message), 20);
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btnPositive, 20);
    }

    /**
     * Picks the login fragment by tag. Normal_Login_page is set to login type "official" for
     * offical_Login_page and "member" for Normal_Login_fragment or any unknown tag.
     * Member_Login_fragment opens Member_Login and leaves the login type unchanged. The tag is
     * also passed on to openFragment.
     */
    public static void openLoginPage(Fragment targetFragment, int containerId, String tag) {
        Fragment fragment;
        switch (tag) {
            case "offical_Login_page":
                fragment = new Normal_Login_page();
                JsonDataItem.getInstance().setUserLoginType("official");
                break;
            case "Normal_Login_fragment":
                fragment = new Normal_Login_page();
                JsonDataItem.getInstance().setUserLoginType("member");
                break;
            case "Member_Login_fragment":
                fragment = new Member_Login();
                break;
            default:
                fragment = new Normal_Login_page();
                JsonDataItem.getInstance().setUserLoginType("member");
                break;
        }
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_login_page));
        Member_Page.openFragment(fragment, containerId, tag);
    }

    /**
     * Compares the typed text with the stored birth date in the app's own format. A stored value
     * containing "-" is rebuilt with 1911 taken off the first part and the other parts appended
     * unchanged; for example, 1985-03-07 becomes 74 + 03 + 07 = "740307". The input must match
     * that string exactly. The first part must be numeric, or Integer.valueOf throws
     * NumberFormatException.
     */
    private void checkBirthVerify(String password, int position, String sSOType) {
        String userBirthDay = JsonDataItem.getInstance().getUserBirth();
        if (userBirthDay.contains("-")) {
            Log.i(TAG, "userBirthDay contain -");
            String[] birth = userBirthDay.split("-");
            StringBuffer stringBuffer = new StringBuffer();
            int index = 0;
            for (String sub : birth) {
                if (index == 0) {
                    int year = Integer.valueOf(birth[0]) - 1911;
                    sub = String.valueOf(year);
                    index++;
                }
                stringBuffer.append(sub);
            }
            userBirthDay = stringBuffer.toString();
        }

        if (password.equals(userBirthDay)) {
            Log.i(TAG, "password equals");
            verifySuccessAlert(Setting.activity.getString(R.string.second_verify_success), position, sSOType);
        } else {
            Log.i(TAG, "password not equals");
            // The failure count is read back from MainActivity's stored value before incrementing,
            // so failures add up across dialogs and visits to this page.
            MainActivity.VerifyCount = MainActivity.getFunctionVerifyCount();
            MainActivity.VerifyCount++;
            MainActivity.setFunctionVerifyCount(MainActivity.VerifyCount);
            Log.i(TAG, "VerifyCount: " + MainActivity.getFunctionVerifyCount());

            // Only the fifth failure triggers the lock through secVerifyTime, and no retry dialog
            // is shown then. Failures one to four show the fail message followed by the count,
            // such as "...3次".
            if (MainActivity.VerifyCount == 5) {
                MainActivity.secVerifyTime();
            } else {
                enterBirthFailAlert(Setting.activity.getString(R.string.second_verify_fail) + String.valueOf(MainActivity.VerifyCount) + "次", position, sSOType);
            }
        }
    }

    /**
     * Retry reopens the birth-date input dialog; both buttons and the message get text size 20
     * after show().
     */
    private void enterBirthFailAlert(final String message, final int position, final String sSOType) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Setting.activity);
        builder.setMessage(message);

        builder.setCancelable(false);
        builder.setPositiveButton("再試一次", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        enterBirthAgainAlert(position, sSOType);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().getAttributes();
        MainActivity.fixTextSize((TextView) alert.findViewById(android.R.id.message), 20);
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btnPositive, 20);
        Button btnNegativ = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(btnNegativ, 20);
    }

    /**
     * Every branch ends with the dialog shown. It is created only when pDialog is still null.
     */
    private void showDialog() {
        if (pDialog == null) {
            //建立進度條
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else if (!pDialog.isShowing()) {
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so callers can call it
     * more than once, as the fetch does in its catch and finally blocks.
     */
    private void dismissDialog() {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }
}
