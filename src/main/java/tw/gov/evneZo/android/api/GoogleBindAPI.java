/*
 * Builds the parameters for a Google binding request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleBindAPI {
    public static final String API_URL = "app/json/googleId.jsp";

    public static Map<String, Object> params(String identifier, String gcm_id, String googleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        // gcm_id is sent as token and googleId is sent as verify.
        params.put("token", gcm_id);
        params.put("verify", googleId);
        return params;
    }
}
