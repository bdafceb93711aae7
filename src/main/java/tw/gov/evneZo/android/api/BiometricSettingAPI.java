/*
 * Builds request parameters for the biometric setting endpoint, with the action taken from the two
 * constants.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class BiometricSettingAPI {

    public static final String API_URL = "app/json/biometric_setting.jsp";
    /**
     * These two strings are the action values callers pass. params does not check them.
     */
    public static final String BIO_ACTION_ACTIV = "1";
    public static final String BIO_ACTION_STOP = "0";

    public static Map<String, Object> params(String action, String identifier, String gcm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("identifier", identifier);
        // gcm_id is sent under token.
        params.put("token", gcm_id);
        return params;
    }
}
