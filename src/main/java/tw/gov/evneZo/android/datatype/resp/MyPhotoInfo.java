/*
 * Wraps one photo entry of a JSON response; Photo is the only key it names.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class MyPhotoInfo extends BaseInfo {
	public static final String JO_KEY_PHOTO = "Photo";
	

	public MyPhotoInfo(JSONObject jsonObject) {
		super(jsonObject);
	}
}
