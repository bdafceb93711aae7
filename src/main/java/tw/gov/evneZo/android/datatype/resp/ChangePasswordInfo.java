/*
 * Holds the reply to a password change request: a success flag, an identifier and a message, read
 * through BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class ChangePasswordInfo extends BaseInfo {
	public static final String JO_KEY_SUCCESS 	= "success";
	public static final String JO_KEY_IDENTIFIER = "identifier";
	public static final String JO_KEY_MESSAGE 	= "message";
	
	public ChangePasswordInfo(JSONObject jo) {
		super(jo);
	}
 
}
