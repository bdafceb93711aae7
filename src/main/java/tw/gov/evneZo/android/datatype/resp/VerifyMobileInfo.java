/*
 * Wraps the reply to a mobile check; the only keys it names are success and message.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class VerifyMobileInfo extends BaseInfo{
	public static final String	JO_KEY_SUCCESS							= "success";
	public static final String	JO_KEY_MESSAGE							= "message";

		
	public VerifyMobileInfo(JSONObject j) {
		super(j);
	}

}
