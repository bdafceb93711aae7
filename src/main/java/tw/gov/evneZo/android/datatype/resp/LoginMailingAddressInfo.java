/*
 * Wraps the mailing-address object of a login response and names its address-part keys. It adds
 * nothing beyond the JSON-object and JSON-string constructors of its base class.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class LoginMailingAddressInfo extends BaseInfo {
	public static final String JO_KEY_FORMATTED 			= "formatted";
	public static final String JO_KEY_STREET_ADDRESS 	= "street_address";
	public static final String JO_KEY_LOCALITY 			= "locality";
	public static final String JO_KEY_REGION				= "region";
	public static final String JO_KEY_POSTAL_CODE		= "postal_code";
	public static final String JO_KEY_COUNTRY			= "country";
	

	public LoginMailingAddressInfo(JSONObject joData) {
		super(joData);
	}
	
	public LoginMailingAddressInfo(String strJson) {
		super(strJson);
	}
}
