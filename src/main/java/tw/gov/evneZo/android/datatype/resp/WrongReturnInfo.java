/*
 * Wraps an error reply; result is the only key it names.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class WrongReturnInfo extends BaseInfo{
	public static final String	JO_KEY_RESULT							= "result";

	public WrongReturnInfo(JSONObject j) {
		super(j);
	}
	
}
