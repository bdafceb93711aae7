/*
 * Wraps a verify-image reply and names the keys for its verify token and image URL.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class VerifyImageInfo extends BaseInfo{
	public static final String	JO_KEY_VERIFY_TOKEN							= "VerifyToken";
	public static final String	JO_KEY_VERIFY_IMAGE_URL					= "VerifyImageURL";
	
	public VerifyImageInfo(JSONObject j) {
		super(j);
	}
	
}
