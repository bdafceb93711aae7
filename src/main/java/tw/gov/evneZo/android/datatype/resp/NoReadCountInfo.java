/*
 * Wraps a JSON response object and names its NoReadCount key for base-class reads.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NoReadCountInfo extends BaseInfo {
	public static String JO_KEY_NO_READ_COUNT = "NoReadCount";
	

	public NoReadCountInfo(JSONObject joData) {
		super(joData);
	}
	
	
}
