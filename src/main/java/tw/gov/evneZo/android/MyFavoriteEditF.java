/*
 * Fetches the user's favorite items from the server and shows them in a DynamicGridView for
 * editing. onCreateView sets the shared title and info button, wires the edit button, requests the
 * background image, then posts GET_FAVORITE_LIST to MyHandler. Handling that message sends a POST
 * carrying the session cookie and the user's identifier. Each entry of the response's FavoriteList
 * becomes a MyObject in data, and setGridView hands the list to an EditMyFavoriteAdapter.
 */
package tw.gov.evneZo.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.askerov.dynamicgrid.DynamicGridView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.adapter.EditMyFavoriteAdapter;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class MyFavoriteEditF extends Fragment implements View.OnClickListener
{
    private String TAG = "MyFavoriteEditF";
    private View rootView;
    private MyHandler handler;

    /**
     * API code attached to error reports for this request.
     */
    private final int api_code18 = 18;
    /**
     * Message code MyHandler reacts to; onCreateView sends the literal 0, which matches it.
     */
    private final int GET_FAVORITE_LIST = 0;

    private Button mEditButton;
    private DynamicGridView mGridView;
    private EditMyFavoriteAdapter adapter;

    private Fragment fragment;

    /**
     * Replaced with an empty list at each request and filled by the response callback before
     * setGridView reads it.
     */
    private List<MyObject> data;

    /**
     * One favorite item as read from the server. Its strings come from optString, so a missing key
     * gives "", and progress starts at -1.
     */
    public class MyObject
    {
        public String MenuId;
        public String BGImageUrl;
        public String ItemName;
        public String Favorite;
        public Integer progress;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_edit_favorite_page, container, false);

        initView();
        setBackground();

        handler = new MyHandler();
        handler.sendEmptyMessage(0);

        return rootView;
    }

    /**
     * Only the edit button is handled: it runs the activity's back handling to leave this page.
     */
    public void onClick(View v)
    {
        if (v.equals(mEditButton))
        {
            Setting.activity.onBackPressed();
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == GET_FAVORITE_LIST)
            {
                getFavoriteList();
            }
        }
    }

    /**
     * Queues the favorite-list POST on MainActivity.queue. The grid is built only inside the
     * success callback, so after a network error no adapter is set.
     */
    private void getFavoriteList()
    {
        data = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.getFavoriteList)),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject main = new JSONObject(response);
                                    JSONArray list = main.optJSONArray("FavoriteList");
                                    MyObject temp;

                                    // A missing FavoriteList array skips the loop and leaves data
                                    // empty, which gives an empty grid.
                                    for (int i = 0; list != null && i < list.length(); i++) {
                                        JSONObject object = list.optJSONObject(i);

                                        temp = new MyObject();
                                        temp.progress = -1;
                                        temp.MenuId = object.optString("MenuId");
                                        temp.ItemName = object.optString("ItemName");
                                        temp.BGImageUrl = object.optString("BGImageUrl");
                                        temp.Favorite = object.optString("Favorite");
                                        data.add(temp);

                                    }
                                } catch (JSONException e)
                                {
                                    // A parse error is stored with the raw response. Items parsed
                                    // before the error stay in data.
                                    ServiceFactory.getDbService().insertErrorReport(api_code18, TAG, "getFavoriteList", 1, e.toString(), -1, response);
                                } finally
                                {
                                    // Runs after both a full parse and a parse error, so the grid
                                    // shows whatever data holds at that point.
                                    setGridView();
                                }
                            }
                        },
                new Response.ErrorListener() { // 當網路有回應但是異常時
                    public void onErrorResponse(VolleyError e) {
                        // Network failures go to checkTimeout with the HTTP status, or -1 when no
                        // response arrived.
                        MainActivity.checkTimeout(e, api_code18, TAG, "getFavoriteList", 0,
                                e.toString(),
                                e.networkResponse == null ? -1 : e.networkResponse.statusCode, "");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends the stored session value as the NTPCSID cookie; this is the only header
                // set.
                String tempCookie = Setting.tempCookie; //執行拿到cookie值
                Map<String, String> params = new HashMap<>(1);
                params.put("Cookie", "NTPCSID=" + tempCookie);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                // Form body: the user's return id as Identifier and the fixed Type 02.
                Map<String, String> params = new HashMap<>();
                params.put("Identifier", MainActivity.getReturnId());
                params.put("Type", "02");

                return params;
            }
        };

        // Uses the ServerUtils timeout with one retry. The multiplier of 1.0 keeps the timeout the
        // same on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
        MainActivity.queue.add(request);
    }

    /**
     * Points the shared title and info button at this page; the info listener opens entry 5 of
     * info_urls. It also wires the edit button and finds the grid.
     */
    private void initView()
    {
        MainActivity.showPageTitle(Setting.activity.getString(R.string.edit_my_favorite));
        //set info button
        MainActivity.infoImg.setVisibility(View.VISIBLE);

        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[5])));
                Setting.activity.startActivity(intent);
            }
        });

        mEditButton = (Button) rootView.findViewById(R.id.editView);
        mEditButton.setOnClickListener(this);

        mGridView = (DynamicGridView) rootView.findViewById(R.id.gridview);
    }

    /**
     * Requests the shared background at full screen size and applies it to rootView.
     */
    private void setBackground()
    {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    private void setGridView()
    {
        // Top padding is 2 px up to 480 dpi and 16 px above that; the side padding is 8 px in both
        // cases.
        if (MainActivity.densityDpi <= 480)
        {
            mGridView.setPadding(8,2,8,0);
        }
        else
        {
            mGridView.setPadding(8, 16, 8, 0);
        }
        adapter = new EditMyFavoriteAdapter(Setting.Context, data);
        mGridView.setAdapter(adapter);
    }
}
