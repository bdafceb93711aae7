/*
 * Builds the single msg_id parameter for the push log detail endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class PushlogsDetailAPI {

    public static final String API_URL = "app/json/pushlogs_detail.jsp";

    /**
     * @param msg_id
     * @return
     */
    public static Map<String, Object> params(String msg_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg_id", msg_id);

        return params;
    }
}
