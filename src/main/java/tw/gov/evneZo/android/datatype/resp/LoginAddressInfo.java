/*
 * Holds the address parts of a login identity: country, formatted text, locality, postal code,
 * region and street address. It can be built from a parsed JSONObject or from a raw JSON string,
 * which BaseInfo parses.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

// 連接北市府的登入ID的地址資訊 格式
public class LoginAddressInfo extends BaseInfo{

	public static final String JO_KEY_COUNTRY = "country";
	public static final String JO_KEY_FORMATTED = "formatted";
	public static final String JO_KEY_LOCALITY = "locality";
	public static final String JO_KEY_POSTAL_CODE = "postal_code";
	public static final String JO_KEY_REGION = "region";
	public static final String JO_KEY_STREET_ADDRESS = "street_address";
	
	
	public LoginAddressInfo(JSONObject jo) {
        super(jo);
    }

    public LoginAddressInfo(String strJson) {
        super(strJson);
    }
}
