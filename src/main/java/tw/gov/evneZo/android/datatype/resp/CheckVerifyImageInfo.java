/*
 * Holds the reply to a verification image check, with a status and a result field.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class CheckVerifyImageInfo extends BaseInfo {
	public static final String JO_KEY_STATUS		  = "status";
	public static final String JO_KEY_RESULT 	      = "result";


	public CheckVerifyImageInfo(JSONObject jo) {
		super(jo);
	}
	/**
	 * True only when status is exactly "success", which is case-sensitive; calling equals on the
	 * literal makes a null status give false.
	 */
	public boolean isSuccess() {
		return "success".equals(getValue(JO_KEY_STATUS));
	}
 
}
