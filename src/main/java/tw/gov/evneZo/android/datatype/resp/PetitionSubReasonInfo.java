/*
 * Wraps one sub-reason entry of a petition reason and names its Child key.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PetitionSubReasonInfo extends BaseInfo {

	public static final String JO_KEY_CHILD = "Child";
	
	public PetitionSubReasonInfo(JSONObject jsonObject) {
		super(jsonObject);
	}
}
