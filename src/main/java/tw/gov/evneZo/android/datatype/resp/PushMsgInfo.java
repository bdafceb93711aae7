/*
 * Wraps a JSON response object whose only named key is status_msg.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PushMsgInfo extends BaseInfo {
	public static final String JO_KEY_STATUS_MSG					= "status_msg";
	
	
	public PushMsgInfo(JSONObject joData) {
		super(joData);
	}
	
	
}
