/*
 * Builds parameters that send the verification token and code, unchanged, to the image check
 * endpoint.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class CheckVerifyImageAPI {

    public static final String API_URL = "app/petition/checkVerifyImage.jsp";

    public static Map<String, Object> params(String verifyToken, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("verifyToken", verifyToken);
        params.put("verifyCode", verifyCode);
        return params;
    }
}
