/*
 * Gives the relative path of the user-info endpoint and builds its parameter map from the
 * configured client id, the identifier and the token.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class UserInfoAPI {

	public static final String API_URL = "api/userInfo";

	public static Map<String, Object> params(String uuid, String token) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientId", AppDefine.OPENID_CLIENT_ID);
		params.put("identifier", uuid);
		params.put("token", token);
		return params;
	}
}
