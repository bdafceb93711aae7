/*
 * Builds the parameters for a login request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class LoginAPI {
    public static final String API_URL = "api/login";

    public static final String WEB_API_CODE = "61";
    public static final String NORMAL_API_CODE = "63";

    /**
     * These are the three type values a caller can pass. params sends type exactly as given,
     * without checking it.
     */
    public static final String API_GOOGLE_TYPE = "googleplus";
    public static final String API_MEMBER_TYPE = "member";
    public static final String API_BIOMETRIC_TYPE = "biometric";


    public static Map<String, Object> params(String account, String type, String verify) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", AppDefine.OPENID_CLIENT_ID);
        params.put("type", type);
        params.put("account", account);
        // verify is sent under password whatever the type is, and clientId is read from AppDefine
        // on each call.
        params.put("password", verify);
        return params;
    }

}
