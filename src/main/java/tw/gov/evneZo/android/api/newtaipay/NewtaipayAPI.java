/*
 * Fetches the 新北Pay message list from the server and hands the parsed items to a caller's
 * listener. getMessageList builds a POST request to a URL made by ServerUtils.genEventsPathURL
 * from a string resource, and queues it on MainActivity.queue. The reply body is wrapped in a
 * NewtaipayMessageList, and each element under the "message" key becomes a NewtaipayMessageInfo
 * passed to onSuccess. Volley failures go straight to onError. Setting.activity and
 * MainActivity.queue are dereferenced here, so both must be initialised before the call.
 */
package tw.gov.evneZo.android.api.newtaipay;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.common.ServerUtils;

/********************************************************************************************
 * 新北Pay入口API
 ********************************************************************************************/
public class NewtaipayAPI {
    public static int code = 6;

    public interface NewtaipayAPIListener {
        void onSuccess(List<NewtaipayMessageInfo> infoList);
        void onError(VolleyError error);
    }

    /**
     * 取得所有新北Pay相關訊息
     */
    public static void getMessageList(NewtaipayAPIListener listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.newtaipay_api_url)),
                response -> {
                    NewtaipayMessageList messageList = new NewtaipayMessageList(response);
                    List<NewtaipayMessageInfo> infoList = new ArrayList<>();
                    int count = messageList.getFormListSize(NewtaipayMessageList.JO_KEY_MESSAGE);

                    // When the count is zero or below, the loop is skipped and onSuccess still
                    // receives an empty list, so an empty reply reaches the caller as a success,
                    // not an error.
                    if(count > 0){
                        for(int index = 0; index < count; index ++) {
                            NewtaipayMessageInfo newtaipayMessageInfo = new NewtaipayMessageInfo(messageList.getFormListItemByIndex(NewtaipayMessageList.JO_KEY_MESSAGE, index));
                            infoList.add(newtaipayMessageInfo);
                        }
                    }
                    listener.onSuccess(infoList);
                },
                error -> {
                    listener.onError(error);
                });

        // Volley's DefaultRetryPolicy allows one retry, so there are at most two attempts. A
        // multiplier of 1.0 doubles the timeout for the retry: with a timeout of T, the second
        // attempt waits 2T.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, (float) 1.0));
        MainActivity.queue.add(stringRequest);
    }
}
