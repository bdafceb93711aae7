/*
 * Wraps a JSON response object and names its status and status_msg keys for reads through the base
 * class.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PushLogsEditInfo extends BaseInfo {
	public static final String JO_KEY_STATUS						= "status";
	public static final String JO_KEY_STATUS_MSG					= "status_msg";
	
	
	public PushLogsEditInfo(JSONObject joData) {
		super(joData);
	}
	
}
