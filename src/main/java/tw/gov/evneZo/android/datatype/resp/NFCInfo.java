/*
 * Wraps a JSON response object and names its Error and ConfirmStatus keys for reads through the
 * base class.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NFCInfo extends BaseInfo {
	public static final String JO_KEY_ERROR				= "Error";
	public static final String JO_KEY_CONFIRM_STATUS	= "ConfirmStatus";
	
	public NFCInfo(JSONObject joData) {
		super(joData);
	}
	
}
