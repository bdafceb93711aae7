/*
 * Holds three edit endpoints that share one parameter builder.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class PushlogsEditAPI {

    /**
     * The read, top and disable URLs all take the same map from params, and the caller picks the
     * URL that fits the action.
     */
    public static final String READ_API_URL = "app/json/pushlogs_multiple_read.jsp";

    public static final String TOP_API_URL = "app/json/pushlogs_multiple_top.jsp";

    public static final String DELETE_API_URL = "app/json/pushlogs_multiple_disable.jsp";

    /**
     * 信箱編輯Response
     *
     * @param identifier
     * @param gcm_id
     * @param msg_id
     * @return
     */
    public static Map<String, Object> params(String identifier, String gcm_id, String msg_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        params.put("gcm_id", gcm_id);
        // msg_id is sent as the one string passed in.
        params.put("msg_id", msg_id);
        return params;
    }

}
