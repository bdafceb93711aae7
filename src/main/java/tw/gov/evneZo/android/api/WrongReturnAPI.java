/*
 * Builds the parameters for reporting a failure to the server: the caller supplies identifier,
 * push id, content and message, and the method adds details of the device.
 */
package tw.gov.evneZo.android.api;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 若返回錯誤，將錯誤寫到 server
 *
 */
public class WrongReturnAPI {

	public static final String API_URL = "app/json/wrong_return.jsp";

	public static final String API_CODE = "21";

	public static Map<String, Object> params(String uuid, String gcm, String content, String msg) {
		Map<String, Object> params = new HashMap<>();
		params.put("identifier", uuid);
		params.put("gcm_id", gcm);
		params.put("content", content);
		params.put("msg", msg);

		// The OS fields are read from android.os.Build, and time is the current epoch milliseconds
		// as a decimal string, taken when the map is built.
		params.put("os", "Android");
		params.put("os_version", Build.VERSION.RELEASE);
		params.put("manufacturer", Build.MANUFACTURER);
		params.put("model", Build.MODEL);
		params.put("time", String.valueOf(System.currentTimeMillis()));

		return params;
	}

}
