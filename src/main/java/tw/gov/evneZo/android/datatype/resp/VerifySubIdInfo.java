/*
 * Wraps the reply to a sub-id check; the only keys it names are success and message.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class VerifySubIdInfo extends BaseInfo{
	public static final String	JO_KEY_SUCCESS							= "success";
	public static final String	JO_KEY_MESSAGE							= "message";
	
	public VerifySubIdInfo(JSONObject j) {
		super(j);
	}
}
