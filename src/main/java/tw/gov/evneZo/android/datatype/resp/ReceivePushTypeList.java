/*
 * Wraps a JSON array of push types and hands out its entries one at a time as ReceivePushTypeInfo
 * wrappers.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceivePushTypeList {
	protected JSONArray m_joData;

	public ReceivePushTypeList(JSONArray joData) {
		m_joData = joData;
	}

	public int getListSize() {
		if (m_joData == null) {
			return 0;
		} else {
			return m_joData.length();
		}
	}

	/**
	 * Gives null for a null array, an out-of-range index or an entry that is not an object; for
	 * example, index 3 of a length-3 array gives null.
	 */
	public ReceivePushTypeInfo getListItem(int idx) {
		if (idx < 0 || m_joData == null || idx >= m_joData.length()) {
			return null;
		} else {
			JSONObject joInfo = m_joData.optJSONObject(idx);
			return joInfo == null ? null : new ReceivePushTypeInfo(joInfo);
		}
	}
}
