/*
 * Wraps one message element on top of BaseInfo; it accepts either raw JSON text or an already
 * parsed JSONObject. The static strings are the field keys of that element. ACTION_TYPE_DEEPLINK
 * and ACTION_TYPE_URL carry the same text as the deepLink and url keys.
 */
package tw.gov.evneZo.android.api.newtaipay;

import org.json.JSONObject;

import tw.gov.evneZo.android.api.base.BaseInfo;

public class NewtaipayMessageInfo extends BaseInfo {
    public static String JO_KEY_POST_DATE = "postDate";
    public static String JO_KEY_TITLE = "title";
    public static String JO_KEY_CATEGORY = "category";
    public static String JO_KEY_ACTIVITY_DATE_START = "activityDateStart";
    public static String JO_KEY_ACTIVITY_DATE_END = "activityDateEnd";
    public static String JO_KEY_ACTION = "action";
    public static String JO_KEY_DEEP_LINK = "deepLink";
    public static String JO_KEY_URL = "url";
    public static String ACTION_TYPE_DEEPLINK = "deepLink";
    public static String ACTION_TYPE_URL = "url";

    public NewtaipayMessageInfo(String jsonString) {
        super(jsonString);
    }

    public NewtaipayMessageInfo(JSONObject jsonObject) {
        super(jsonObject);
    }
}
