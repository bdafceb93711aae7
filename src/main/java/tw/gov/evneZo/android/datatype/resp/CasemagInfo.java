/*
 * Holds the reply to a registration login, with a result status and an error field read through
 * BaseInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

/*
 * 掛號登入
 */
public class CasemagInfo extends BaseInfo {
	public static final String JO_KEY_RESULT_STATUS			= "ResultStatus";
	public static final String JO_KEY_ERROR						= "Error";


	public CasemagInfo(JSONObject jo) {
		super(jo);
	}
 
}
