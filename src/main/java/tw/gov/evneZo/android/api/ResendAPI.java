/*
 * Builds the parameters for a resend request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class ResendAPI {

    public static final String API_URL = "api/resend";
    public static final String API_CODE = "65";

    public static Map<String, Object> params(String sub) {
        Map<String, Object> params = new HashMap<>();
        // clientId is read from AppDefine at call time, and sub is sent under identifier.
        params.put("clientId", AppDefine.OPENID_CLIENT_ID);
        params.put("identifier", sub);
        return params;
    }
}
