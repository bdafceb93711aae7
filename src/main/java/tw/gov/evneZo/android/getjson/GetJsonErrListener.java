/*
 * Handles failures of the combined JSON request: it flags that the alert is showing and reports
 * through MainActivity.checkConnect with API code 5.
 */
package tw.gov.evneZo.android.getjson;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import tw.gov.evneZo.android.MainActivity;

/**
 *GetJSON的Error回應
 */

public class GetJsonErrListener implements Response.ErrorListener {
    String TAG = "GetJsonErrListener";
    private final int api_code5 = 5;

    @Override
    public void onErrorResponse(VolleyError error) {
        MainActivity.allJsonAlertIsShow = true;

        // Timeouts are reported with the "alljson_timeout" label and other errors with "alljson";
        // the status is -1 when no HTTP response came back.
        if (error instanceof TimeoutError) {
            MainActivity.checkConnect("alljson_timeout", api_code5, TAG, "onErrorResponse", 0, error.toString(), ((error.networkResponse == null) ? -1 : error.networkResponse.statusCode), "");
        } else {
            MainActivity.checkConnect("alljson", api_code5, TAG, "onErrorResponse", 0, error.toString(), ((error.networkResponse == null) ? -1 : error.networkResponse.statusCode), "");
        }
    }
}
