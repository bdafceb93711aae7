/*
 * Returns a new, empty map for the Newtaipay message endpoint, which takes no parameters here.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class NewtaipayMessageAPI {
    public static final String API_URL = "app/newtaipay/messageAPI.jsp";

    public static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
