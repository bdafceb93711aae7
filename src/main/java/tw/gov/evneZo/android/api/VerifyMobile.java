/*
 * Gives the relative path and request code of the mobile verification endpoint and builds a
 * parameter map holding the configured client id, the identifier and the verification code.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class VerifyMobile {

	public static final String API_URL = "api/verifyMobile";

	public static final String API_CODE = "66";

	public static Map<String, Object> params(String uuid, String verifyCode) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientId", AppDefine.OPENID_CLIENT_ID);
		params.put("identifier", uuid);
		params.put("verifyCode", verifyCode);

		return params;
	}

}
