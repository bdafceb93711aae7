/*
 * Gives the relative path and request code of the sub-id verification endpoint; its parameters are
 * just the configured client id and the identifier.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class VerifySubIdAPI {
	public static final String API_URL = "api/verifySubId";

	public static final String API_CODE = "67";

	public static Map<String, Object> params(String uuid) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientId", AppDefine.OPENID_CLIENT_ID);
		params.put("identifier", uuid);
		return params;
	}
}
