/*
 * Holds an error reply whose only named field is code, read through BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class ErrorReturnCodeInfo extends BaseInfo {
	public static final String JO_KEY_CODE		      = "code";

	public ErrorReturnCodeInfo(JSONObject jo) {
		super(jo);
	}
 
}
