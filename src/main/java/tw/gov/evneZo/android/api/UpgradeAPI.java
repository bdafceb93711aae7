/*
 * Builds the request parameters for the api/applyAdvance endpoint: the configured client id and
 * the identifier go with the caller's mail and mobile values, and the bitmap list is put as-is
 * under the single key file.
 */
package tw.gov.evneZo.android.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class UpgradeAPI {

	public static final String API_URL = "api/applyAdvance";

	public static Map<String, Object> params(String uuid, String email, String phone, ArrayList<Bitmap> listFile) {
		Map<String, Object> params = new HashMap<>();
		params.put("clientId", AppDefine.OPENID_CLIENT_ID);
		params.put("identifier", uuid);
		params.put("mail", email);
		params.put("mobile", phone);
		params.put("file", listFile);

		return params;
	}

}
