/*
 * Builds the parameters for the push log list endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class PushlogsAPI {
    public static final String API_URL = "app/json/pushlogs_new.jsp";
    public static final String API_CODE = "8";

    /**
     * @param gcmId
     * @param identifier
     * @return
     */
    public static Map<String, Object> params(String gcmId, String identifier) {
        Map<String, Object> params = new HashMap<>();
        // The keys use the server's snake-case names, so gcmId is sent as gcm_id.
        params.put("gcm_id", gcmId);
        params.put("identifier", identifier);

        return params;
    }
}
