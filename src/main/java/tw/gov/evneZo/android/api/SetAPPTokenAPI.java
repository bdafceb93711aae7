/*
 * Builds the parameters that register the app token.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.util.StringUtil;

public class SetAPPTokenAPI {

    public static final String API_URL = "app/json/setapptoken.jsp";
    public static final String API_CODE = "4";

    public static Map<String, Object> params(String identifier, String gcmToken) {
        Map<String, Object> params = new HashMap<>();
        // identifier is added only when StringUtil.isNotBlank accepts it, so a caller without one
        // still sends gcm_id on its own.
        if (StringUtil.isNotBlank(identifier))
            params.put("identifier", identifier);
        params.put("gcm_id", gcmToken);
        return params;
    }
}
