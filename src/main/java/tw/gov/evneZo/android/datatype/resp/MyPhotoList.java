/*
 * Indexes a JSON array of photo entries and reports size zero for a null array.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPhotoList {
	protected JSONArray m_joData;
	
	public MyPhotoList(JSONArray joData) {
		m_joData = joData;
	}
	
	public int getListSize() {
		if(m_joData == null) {
			return 0;
		}
		return m_joData.length();
	}
	
	/**
	 * Builds a new MyPhotoInfo on each call, and returns null for a bad index or an element that
	 * is not a JSON object.
	 */
	public MyPhotoInfo getListItem(int index) {
		if(index < 0 || m_joData == null || index >= m_joData.length()) {
			return null;
		}
		JSONObject jsonObject = m_joData.optJSONObject(index);
		if(jsonObject == null)
			return null;
		
		return new MyPhotoInfo(jsonObject);
	}
	
}
