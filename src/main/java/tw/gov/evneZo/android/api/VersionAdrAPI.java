/*
 * Gives the path and request code of the version endpoint; params returns a new empty mutable map,
 * as this request carries no fields.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

public class VersionAdrAPI {

	public static final String API_URL = "app/json/version_adr.jsp";

	public static final String API_CODE = "1";

	public static Map<String, Object> params() {
		Map<String, Object> params = new HashMap<>();
		return params;
	}

}
