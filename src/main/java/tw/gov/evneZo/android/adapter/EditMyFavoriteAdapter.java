/*
 * Adapter for the favorites editing grid, where tapping an item's icon toggles whether it is a
 * favorite. The tap flips the item's Favorite value between "y" and "n" at once and starts
 * MyAsyncTask for the progress ring. It then copies the menu id and new value into the MenuId and
 * Type fields and posts a message to MyHandler, which sends them to the server in a POST. If the
 * server reports failure or the request fails, revertFavorite flips the item back and the grid
 * redraws. Each item's progress value is -1 while idle, and taps only take effect in that state.
 */
package tw.gov.evneZo.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.MyFavoriteEditF;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.common.MyAsyncTask;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.customview.CircleProgressBar;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class EditMyFavoriteAdapter extends BaseAdapter {
    private Context context;
    private List<MyFavoriteEditF.MyObject> data_list;
    private List<View> viewList;
    private MyHandler handler;
    /**
     * Carry the latest tap's menu id and value to MyHandler; the handler reads them when the
     * message runs, so it sends whatever the most recent tap stored.
     */
    private String MenuId, Type;

    private int width;
    private int height;
    private int txtHeight;
    private int progressHeight;

    private String TAG = "EditMyFavoriteAdapter";

    private final int api_code20 = 20;
    private final int SET_FAVORITE_TYPE = 0;

    public EditMyFavoriteAdapter(Context context, List<MyFavoriteEditF.MyObject> data_list) {
        this.context = context;
        this.data_list = data_list;
        this.viewList = new ArrayList<>();
        // A no-argument Handler binds to the looper of the thread that builds it, so the adapter
        // must be created on a thread with a looper, such as the main thread.
        handler = new MyHandler();
        // Tile size from the screen width, for example 1080 / 4 + 1080 / 40 = 270 + 27 = 297
        // pixels.
        width = MainActivity.width / 4 + MainActivity.width / 40;
        height = MainActivity.height / 4;

        txtHeight = MainActivity.width / 10;
        progressHeight = MainActivity.height / 15;
    }

    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int i) {
        return data_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        if (v == null) {
            v = View.inflate(context, R.layout.favorite_item_grid_edit, null);
            viewHolder = new ViewHolder();
            viewHolder.ll = v.findViewById(R.id.ll);
            viewHolder.rl = v.findViewById(R.id.rl);
            viewHolder.mIcon = v.findViewById(R.id.imageView);
            viewHolder.mName = v.findViewById(R.id.text);
            viewHolder.mProgressBar = v.findViewById(R.id.progress_bar);

            viewHolder.ll.setMinimumHeight(width);
            viewHolder.ll.setMinimumWidth(height);
            // The icon frame is a square 20 pixels smaller than the tile, for example 277 by 277
            // when width is 297.
            viewHolder.rl.setLayoutParams(new LinearLayout.LayoutParams(width - 20, width - 20));
            viewHolder.mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(progressHeight, progressHeight));

            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        MyFavoriteEditF.MyObject myObject = (MyFavoriteEditF.MyObject) getItem(i);

        viewHolder.mName.setPadding(0, MainActivity.width / 40, 0, 0);
        viewHolder.mName.setText(myObject.ItemName);
        viewHolder.mProgressBar.setProgress(myObject.progress);

        // The last item gets 80 extra pixels of label height, which leaves space below the final
        // grid row.
        if (i == (data_list.size() - 1)) {
            viewHolder.mName.setLayoutParams(new LinearLayout.LayoutParams(-1, txtHeight + 80));
        } else {
            viewHolder.mName.setLayoutParams(new LinearLayout.LayoutParams(-1, txtHeight));
        }

        String menuId = myObject.MenuId;
        // Menu ids beginning with "member" use bundled drawables chosen by id; every other item
        // loads its image from BGImageUrl.
        if (menuId.startsWith("member")) {
            switch (menuId) {
                case "member001":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon04_n);
                    break;
                case "member002":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon06);
                    break;
                case "member003":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon07);
                    break;
                case "member004":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon10);
                    break;
                case "member005":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon13);
                    break;
                case "member006":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon08);
                    break;
                case "member007":
                    MainActivity.loadOnlineImage2(context, viewHolder.mIcon, R.drawable.mainicon14);
                    break;
            }
        } else {
            MainActivity.loadOnlineImage(context, viewHolder.mIcon, myObject.BGImageUrl);
        }

        // Favorites are drawn fully opaque with 13 pixels of padding and a selected border; other
        // items are drawn at alpha 130 with 28 pixels of padding, so the icon looks smaller and
        // faded.
        if (myObject.Favorite.equals("y")) {
            viewHolder.mIcon.setImageAlpha(255);
            viewHolder.mIcon.setPadding(13, 13, 13, 13);
            viewHolder.mIcon.setBackground(Setting.activity.getResources().getDrawable(R.drawable.borderline));
            viewHolder.mName.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        } else {
            viewHolder.mIcon.setImageAlpha(130);
            viewHolder.mIcon.setPadding(28, 28, 28, 28);
            viewHolder.mIcon.setBackground(Setting.activity.getResources().getDrawable(R.drawable.borderline_unselect));
            viewHolder.mName.setTextColor(Setting.activity.getResources().getColor(R.color.unselect));
        }

        // A progress of -1 means no request is running, so the ring is hidden.
        if (myObject.progress == -1) {
            viewHolder.mProgressBar.setVisibility(View.GONE);
        } else {
            viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        }

        ViewHolder viewHolder1 = viewHolder;
        viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While progress is anything but -1 the tap is ignored, which blocks a second
                // toggle on the same item until progress returns to -1.
                if (myObject.progress == -1) {
                    myObject.progress = 0;
                    viewHolder1.mProgressBar.setVisibility(View.VISIBLE);
                    // The task receives the views gathered so far and this position, together with
                    // the tapped item.
                    new MyAsyncTask(viewList, i).executeOnExecutor(MyAsyncTask.THREAD_POOL_EXECUTOR, myObject);

                    // The new value is set before the request is sent, so the grid shows the
                    // change at once and revertFavorite undoes it on failure.
                    if (myObject.Favorite.equals("y")) {
                        myObject.Favorite = "n";
                    } else {
                        myObject.Favorite = "y";
                    }

                    MenuId = myObject.MenuId;
                    Type = myObject.Favorite;
                    handler.sendEmptyMessage(SET_FAVORITE_TYPE);
                    notifyDataSetChanged();
                }
            }
        });

        // The position is stored under the gridview id; every returned view is also appended to
        // viewList, the list handed to MyAsyncTask.
        v.setTag(R.id.gridview, i);
        viewList.add(v);
        return v;
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SET_FAVORITE_TYPE)
                setFavoriteType(MenuId, Type);
        }
    }

    public static class ViewHolder {
        ImageView mIcon;
        TextView mName;
        public CircleProgressBar mProgressBar;
        LinearLayout ll;
        RelativeLayout rl;
    }

    /**
     * Posts Identifier, MenuId and Favorite with the session cookie to the setFavorite endpoint.
     * Only a JSON status of false or a network error reverts the change; an empty body or a JSON
     * parse error is recorded through insertErrorReport and leaves the new value in place.
     */
    private void setFavoriteType(String mId, String type) {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.setFavorite)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!response.equals("")) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        boolean resultStatus = responseObject.optBoolean("status");
                        if (!resultStatus) {
                            revertFavorite(mId, type);
                            ServiceFactory.getDbService().insertErrorReport(api_code20, TAG, "setFavoriteType", 2, "status is false", -1, response);
                        }
                    } catch (JSONException e) {
                        ServiceFactory.getDbService().insertErrorReport(api_code20, TAG, "setFavoriteType", 1, e.toString(), -1, response);
                    }
                } else {
                    ServiceFactory.getDbService().insertErrorReport(api_code20, TAG, "setFavoriteType", 2, "response is empty", -1, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                revertFavorite(mId, type);
                // The HTTP status is passed when a network response exists and -1 when it does
                // not, for example on a timeout.
                MainActivity.checkTimeout(error, api_code20, TAG, "setFavoriteType", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode,"");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                String session = "NTPCSID=" + Setting.tempCookie;
                headers.put("Cookie", session);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Identifier", MainActivity.getReturnId());
                params.put("MenuId", mId);
                params.put("Favorite", type);
                return params;
            }
        };
        // The request uses ServerUtils.timeout with one retry and a backoff multiplier of 1.0, so
        // the retry keeps the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, 1.0f));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Flips back only items that still hold the value that was sent. If "y" was sent and the item
     * is still "y", it becomes "n"; an item the user has since toggled again is left alone.
     */
    private void revertFavorite(String mId, String type) {
        for (MyFavoriteEditF.MyObject obj : data_list) {
            if (obj.MenuId.equals(mId) && obj.Favorite.equals(type)) {
                obj.Favorite = type.equals("y") ? "n" : "y";
            }
        }
        notifyDataSetChanged();
    }
}
