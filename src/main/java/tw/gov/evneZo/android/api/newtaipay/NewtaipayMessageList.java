/*
 * Wraps the whole message reply on top of BaseList; NewtaipayAPI reads its items by index under
 * the "message" key.
 */
package tw.gov.evneZo.android.api.newtaipay;

import org.json.JSONObject;

import tw.gov.evneZo.android.api.base.BaseList;

public class NewtaipayMessageList extends BaseList {
    public static String JO_KEY_MESSAGE = "message";

    public NewtaipayMessageList(JSONObject jsonObject) {
        super(jsonObject);
    }

    public NewtaipayMessageList(String jsonString) {
        super(jsonString);
    }
}
