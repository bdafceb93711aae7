/*
 * Holds one certificate entry of a login identity, with category and certificate fields, built
 * from a parsed object or a raw JSON string.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

// 連接北市府的登入ID的憑證號碼資訊 格式
// JSON格式
public class LoginCertificateInfo extends BaseInfo{

	public static final String JO_KEY_CATEGORY 	  = "category";
	public static final String JO_KEY_CATEGROY	      = "certificate";

	public LoginCertificateInfo(JSONObject jo) {
        super(jo);
    }

    public LoginCertificateInfo(String strJson) {
        super(strJson);
    }
}
