/*
 * Gives indexed, bounds-checked access to a JSON array of member-center entries, wrapping each
 * element as a MemberCenterItem.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberCenterList {
	protected JSONArray m_joData;
	
	public MemberCenterList(JSONArray joData) {
		m_joData = joData;
	}
	
	public int getListSize() {
		if(m_joData == null) {
			return 0;
		}
		return m_joData.length();
	}
	
	public MemberCenterItem getListItem(int index) {
		// Returns null rather than throwing for a negative or too-large index, a null array, or an
		// element that is not a JSON object.
		if(index < 0 || m_joData == null || index >= m_joData.length()) {
			return null;
		}
		JSONObject jsonObject = m_joData.optJSONObject(index);
		if(jsonObject == null)
			return null;
		
		return new MemberCenterItem(jsonObject);
	}
	
}
