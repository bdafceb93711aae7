/*
 * Builds the parameters for the login record endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class LoginRecordAPI {

    public static final String API_URL = "app/json/loginRecord.jsp";

    public static Map<String, Object> params(String gcm_id) {
        Map<String, Object> params = new HashMap<>();
        // identifier carries AppDefine.OPENID_CLIENT_ID as it stands at call time, not an
        // argument.
        params.put("identifier", AppDefine.OPENID_CLIENT_ID);
        params.put("gcm_id", gcm_id);
        return params;
    }

}
