/*
 * Wraps a JSON response object and names its status, voucher, bonusamount, app_url and
 * question_url keys. Values are read through the base-class accessors with these constants.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NewtaipayDataInfo extends BaseInfo {

	public static final String JO_KEY_STATUS 		= "status";
	public static final String JO_KEY_VOUCHER 		= "voucher";
	public static final String JO_KEY_BONUS_AMOUNT 	= "bonusamount";
	public static final String JO_KEY_APP_URL 		= "app_url";
	public static final String JO_KEY_QUESTION_URL 	= "question_url";
	

	public NewtaipayDataInfo(JSONObject joData) {
		super(joData);
	}
}
