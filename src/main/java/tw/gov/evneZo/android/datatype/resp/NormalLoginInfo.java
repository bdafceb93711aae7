/*
 * Wraps a login response JSON object and names its identifier, token, message, success, mobile and
 * mobileVerified keys. Values are read through the base class with these constants, and no parsing
 * happens here.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NormalLoginInfo extends BaseInfo {
	public static final String JO_KEY_IDENTIFIER			= "identifier";
	public static final String JO_KEY_TOKEN				= "token";
	public static final String JO_KEY_MESSAGE			= "message";
	public static final String JO_KEY_SUCCESS			= "success";
	public static final String JO_KEY_MOBILE				= "mobile";
	public static final String JO_KEY_MOBILEVERIFIED		= "mobileVerified";
	

	public NormalLoginInfo(JSONObject joData) {
		super(joData);
	}

}
