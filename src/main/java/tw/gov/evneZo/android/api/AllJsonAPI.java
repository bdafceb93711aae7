/*
 * Builds a new request parameter map for the alljson endpoint and passes gcm_id and identifier
 * through unchanged.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class AllJsonAPI {
    public static final String API_URL = "app/json/alljson_new.jsp";

    public static Map<String, Object> params(String gcm_id, String identifier) {
        Map<String, Object> params = new HashMap<>();
        params.put("gcm_id", gcm_id);
        params.put("identifier", identifier);

        return params;
    }
}
