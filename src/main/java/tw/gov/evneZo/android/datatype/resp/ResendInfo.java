/*
 * Wraps the reply to a resend request; its five key names match RegisterInfo's, so both replies
 * are read the same way through BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class ResendInfo extends BaseInfo{
	public static final String	JO_KEY_SUCCESS							= "success";
	public static final String	JO_KEY_MESSAGE							= "message";
	public static final String	JO_KEY_IDENTIFIER						= "identifier";
	public static final String JO_KEY_EXPIRES_AT			= "expiresAt";
	public static final String JO_KEY_VERIFY_CODE			= "verifyCode";
	public ResendInfo(JSONObject j) {
		super(j);
	}

}
