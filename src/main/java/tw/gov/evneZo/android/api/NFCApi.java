/*
 * Holds the card-binding endpoint path and builds that request's form parameters as a map, which
 * UrlUtil.newRequestObj accepts as its formData argument.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class NFCApi {

    public static final String API_URL = "app/json/usercard.jsp";

    /**
     * 綁定卡片
     *
     * @param identifier   身份證統一編號
     * @param intercode    內政部編號
     * @param exteriorcode 外部識別碼
     * @return
     */
    public static Map<String, Object> params(String identifier, String intercode, String exteriorcode) {
        Map<String, Object> params = new HashMap<>();
        // Null arguments are kept as null values under their keys, since HashMap allows null
        // values.
        params.put("identifier", identifier);
        params.put("intercode", intercode);
        params.put("exteriorcode", exteriorcode);
        return params;
    }

}
