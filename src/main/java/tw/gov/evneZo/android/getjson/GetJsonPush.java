/*
 * Handles a Volley JSON response of push messages by copying each element of the AppPush array
 * into five parallel lists, one per field, so index i in every list describes the same message.
 * setData hands the lists to the object returned by JsonDataItem.getInstance(). After that, a
 * matching sID switches the toolbar and adds a PushMsgF fragment over frame_container. Any
 * JSONException stops the whole step, so nothing is stored and no screen opens.
 */
package tw.gov.evneZo.android.getjson;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.PushMsgF;
import tw.gov.evneZo.android.R;

public class GetJsonPush implements Response.Listener<JSONObject> {

    private String TAG = "GetJsonPush";
    private ArrayList<String> PushMessageContent;     //推播訊息內容
    private ArrayList<String> PushMessageId;          //推播訊息ID
    private ArrayList<String> PushMessageDate;        //推播訊息日期
    private ArrayList<String> PushMessageTitle;       //推播訊息標題
    private ArrayList<String> PushMessageUrl;         //推播訊息網址
    /**
     * Set by the caller at construction; it only decides whether a screen opens after the data is
     * stored, never what is parsed.
     */
    private String sID;

    public GetJsonPush(String ID) {
        this.sID = ID;
    }

    @Override
    public void onResponse(JSONObject response) {
        // New lists are made on every response, so lists handed over by an earlier call are never
        // appended to.
        PushMessageId = new ArrayList<String>();
        PushMessageDate = new ArrayList<String>();
        PushMessageTitle = new ArrayList<String>();
        PushMessageUrl = new ArrayList<String>();
        PushMessageContent = new ArrayList<String>();
        try {
            JSONArray AppPush = response.getJSONArray("AppPush");
            for (int i = 0; i < AppPush.length(); i++) {
                JSONObject row = AppPush.getJSONObject(i);
                PushMessageId.add(row.getString("PushMessageId"));
                PushMessageDate.add(row.getString("PushMessageDate"));
                PushMessageTitle.add(row.getString("PushMessageTitle"));
                PushMessageUrl.add(row.getString("PushMessageUrl"));
                PushMessageContent.add(row.getString("PushMessageContent"));
            }
            setData();

            switch (sID){
                case "推播訊息":
                    MainActivity.tool_bar_logo_text.setText("推播訊息");
                    MainActivity.toolbar_return.setVisibility(View.VISIBLE);
                    MainActivity.tool_bar_logo_img.setVisibility(View.INVISIBLE);
                    // addToBackStack lets Back remove the fragment; commitAllowingStateLoss
                    // commits even after the activity state was saved, and the transaction may
                    // then be lost on restore.
                    MainActivity.fragmentManager.beginTransaction()
                            .add(R.id.frame_container,new PushMsgF(),"PushMsgF")
                            .addToBackStack("PushMsgF")
                            .commitAllowingStateLoss();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //儲存自訂類別
    private void setData() {
        Log.i(TAG,"setData ");
        JsonDataItem.getInstance().setPushMessageId(PushMessageId);
        JsonDataItem.getInstance().setPushMessageDate(PushMessageDate);
        JsonDataItem.getInstance().setPushMessageTitle(PushMessageTitle);
        JsonDataItem.getInstance().setPushMessageUrl(PushMessageUrl);
        JsonDataItem.getInstance().setPushMessageContent(PushMessageContent);
    }
}
