/*
 * Wraps a JSON response object holding a status, a wallet value, a directions URL and two
 * deep-link fields. It only defines these key names for base-class reads.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class NewtaipayInfo extends BaseInfo {
	public static final String JO_KEY_STATUS 					= "status";
	public static final String JO_KEY_WALLET 					= "wallet";
	public static final String JO_KEY_WALLET_DIRECTIONS_URL 		= "wallet_directions_url";
	public static final String JO_KEY_DEEP_LINK 					= "deep_link";
	public static final String JO_KEY_DEEP_LINK_ADR				= "deep_link_adr";
	

	public NewtaipayInfo(JSONObject joData) {
		super(joData);
	}

}
