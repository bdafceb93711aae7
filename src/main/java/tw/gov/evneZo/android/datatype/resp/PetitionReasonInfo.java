/*
 * Wraps one petition reason with its name, its icon URL and a ChildReasons array of sub-reasons.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PetitionReasonInfo extends BaseInfo {

	public static final String JO_KEY_REASON = "Reason";
	public static final String JO_KEY_CHILD_REASONS = "ChildReasons";
	public static final String JO_KEY_ICON_IMAGE_URL = "IconImageUrl";
	
	public PetitionReasonInfo(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	public PetitionSubReasonList getPetitionSubReasonList()
	{
		// Each call wraps the ChildReasons array in a new PetitionSubReasonList.
		return new PetitionSubReasonList(getJsonArray(JO_KEY_CHILD_REASONS));
	}
}
