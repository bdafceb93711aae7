/*
 * Builds request parameters for the biometric check endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class BiometricCheckAPI {

    public static final String API_URL = "app/json/biometric_check.jsp";

    public static Map<String, Object> params(String identifier, String gcm_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("identifier", identifier);
        // The gcm_id argument is sent under the key token, not gcm_id.
        params.put("token", gcm_id);
        return params;
    }
}
