/*
 * Builds the parameters for a password change request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class ChangePasswordAPI {

    public static final String API_URL = "api/changePassword";
    public static final String API_CODE = "64";

    public static Map<String, Object> params(String sub, String opwd, String ppwd) {
        Map<String, Object> params = new HashMap<>();
        // clientId is read from AppDefine on every call, so a value set at runtime is the one
        // sent. The sub argument is sent as identifier.
        params.put("clientId", AppDefine.OPENID_CLIENT_ID);
        params.put("identifier", sub);
        params.put("opwd", opwd);
        params.put("ppwd", ppwd);
        return params;
    }
}
