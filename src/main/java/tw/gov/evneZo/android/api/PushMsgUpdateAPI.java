/*
 * Builds the parameters for the push message settings endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class PushMsgUpdateAPI {

    public static final String API_URL = "app/json/pushmessage_multiple.jsp";

    /**
     * @param identifier
     * @param gcm_id
     * @param push
     * @param receive
     * @return
     */
    public static Map<String, Object> params(String identifier, String gcm_id, String push, String receive) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        params.put("gcm_id", gcm_id);
        // push and receive are forwarded as strings exactly as given, with no check or conversion
        // here.
        params.put("push", push);
        params.put("receive", receive);
        return params;
    }
}
