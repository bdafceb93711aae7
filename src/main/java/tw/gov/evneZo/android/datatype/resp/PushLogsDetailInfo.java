/*
 * Wraps a push-log detail response and names its PushMessageContent and PushMessageUrl keys for
 * base-class reads.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PushLogsDetailInfo extends BaseInfo {
	public static String JO_KEY_PUSH_MESSAGE_CONTENT = "PushMessageContent";
	public static String JO_KEY_PUSH_MESSAGE_URL = "PushMessageUrl";
	
	
	public PushLogsDetailInfo(JSONObject joData) {
		super(joData);
	}
	
}
