/*
 * Returns a new, empty map for the verification image endpoint, and the request carries no
 * parameters.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class GetVerifyImageAPI {

    public static final String API_URL = "app/petition/getVerifyImage.jsp";

    public static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
