/*
 * Wraps a ChildReasons array, as taken from PetitionReasonInfo, and returns its elements as
 * PetitionSubReasonInfo.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetitionSubReasonList {
	protected JSONArray m_joData;
	
	public PetitionSubReasonList(JSONArray joData) {
		m_joData = joData;
	}
	
	public int getListSize() {
		if(m_joData == null) {
			return 0;
		}
		return m_joData.length();
	}
	
	public PetitionSubReasonInfo getListItem(int index) {
		// The guard returns null for a null array or for an index outside 0 to length minus 1; the
		// next check does the same for an element that is not an object.
		if(index < 0 || m_joData == null || index >= m_joData.length()) {
			return null;
		}
		JSONObject jsonObject = m_joData.optJSONObject(index);
		if(jsonObject == null)
			return null;
		
		return new PetitionSubReasonInfo(jsonObject);
	}
	
}
