/*
 * Wraps an upgrade reply and names the success, message and identifier keys that are read through
 * BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class UpgradeInfo extends BaseInfo{
	public static final String	JO_KEY_SUCCESS							= "success";
	public static final String	JO_KEY_MESSAGE							= "message";
	public static final String	JO_KEY_IDENTIFIER						= "identifier";
		
	public UpgradeInfo(JSONObject j) {
		super(j);
	}

}
