/*
 * Wraps a registration reply and names its keys: success flag, message, identifier, expiry and
 * verify code, the same five keys ResendInfo uses.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class RegisterInfo extends BaseInfo{
	public static final String	JO_KEY_SUCCESS							= "success";
	public static final String	JO_KEY_MESSAGE							= "message";
	public static final String	JO_KEY_IDENTIFIER						= "identifier";
	public static final String JO_KEY_EXPIRES_AT			= "expiresAt";
	public static final String JO_KEY_VERIFY_CODE			= "verifyCode";
	
	
	public RegisterInfo(JSONObject j) {
		super(j);
	}

}
