/*
 * Builds the parameters for the unread count request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;
import tw.gov.evneZo.android.util.StringUtil;

public class NoReadCountAPI {

    public static final String API_URL = "app/json/noreadcount.jsp";
    public static final String API_CODE = "2";

    public static Map<String, Object> params(String gcmToken) {
        Map<String, Object> params = new HashMap<>();
        // identifier is added only when StringUtil.isNotBlank accepts the client id. Otherwise the
        // map holds only gcm_id.
        if (StringUtil.isNotBlank(AppDefine.OPENID_CLIENT_ID))
            params.put("identifier", AppDefine.OPENID_CLIENT_ID);
        params.put("gcm_id", gcmToken);
        return params;
    }
}
