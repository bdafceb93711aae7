/*
 * Holds the reply to a Google account binding, with error and message fields read through
 * BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class GoogleBindInfo extends BaseInfo {
	public static final String JO_KEY_ERROR 	= "error";
	public static final String JO_KEY_MESSAGE 	= "message";

	public GoogleBindInfo(JSONObject jo) {
		super(jo);
	}
 
}
