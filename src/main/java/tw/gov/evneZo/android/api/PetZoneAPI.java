/*
 * Builds the pet zone request parameters and passes identifier and gcmId through unchanged.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class PetZoneAPI {

    public static final String API_URL = "app/pet/petzone_data.jsp";

    /**
     * 動物區Response
     *
     * @param identifier
     * @param gcmId
     * @return
     */
    public static Map<String, Object> params(String identifier, String gcmId) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        // gcmId is sent under the key gcm_id.
        params.put("gcm_id", gcmId);
        return params;
    }

}
