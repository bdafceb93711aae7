/*
 * Holds one card of a login identity, with card number, category and internal code, built from a
 * parsed object or a raw JSON string.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

// 連接北市府的登入ID的卡號資訊 格式
// JSON格式
public class LoginCardInfo extends BaseInfo{

	public static final String JO_KEY_CARDNUMBER 	= "cardNumber";
	public static final String JO_KEY_CATEGORY	    = "category";
	public static final String JO_KEY_CARDINTERNALCODE     = "cardInternalCode";
	
	
	public LoginCardInfo(JSONObject jo) {
        super(jo);
    }

    public LoginCardInfo(String strJson) {
        super(strJson);
    }
}
