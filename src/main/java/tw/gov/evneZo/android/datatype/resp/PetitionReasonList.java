/*
 * Offers bounds-checked, indexed reads over a JSON array of petition reasons; a null array counts
 * as empty.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetitionReasonList {
	protected JSONArray m_joData;
	
	public PetitionReasonList(JSONArray joData) {
		m_joData = joData;
	}
	
	public int getListSize() {
		if(m_joData == null) {
			return 0;
		}
		return m_joData.length();
	}
	
	public PetitionReasonInfo getListItem(int index) {
		// A negative or out-of-range index, or an element that is not a JSON object, yields null,
		// never an exception.
		if(index < 0 || m_joData == null || index >= m_joData.length()) {
			return null;
		}
		JSONObject jsonObject = m_joData.optJSONObject(index);
		if(jsonObject == null)
			return null;
		
		return new PetitionReasonInfo(jsonObject);
	}
	
}
