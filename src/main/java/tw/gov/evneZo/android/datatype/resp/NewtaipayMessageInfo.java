/*
 * Wraps one message entry, built either from a JSON string or from an element of
 * NewtaipayMessageList.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NewtaipayMessageInfo extends BaseInfo {
	public static String JO_KEY_TITLE = "title";
	public static String JO_KEY_CATEGORY = "category";
	public static String JO_KEY_URL = "url";
	public static String JO_KEY_DEEP_LINK = "deepLink";
	public static String JO_KEY_ACTION = "action";
	public static String JO_KEY_POST_DATE = "postDate";
	public static String JO_KEY_ACTIVITY_DATE_START = "activityDateStart";
	public static String JO_KEY_ACTIVITY_DATE_END = "activityDateEnd";
	
	/**
	 * These two values are the same strings as JO_KEY_URL and JO_KEY_DEEP_LINK.
	 */
	public static String ACTION_TYPE_URL = "url";
	public static String ACTION_TYPE_DEEPLINK = "deepLink";

	public NewtaipayMessageInfo(String strJson) {
		super(strJson);
	}
	
	public NewtaipayMessageInfo(JSONObject joData) {
		super(joData);
	}
	
	
}
