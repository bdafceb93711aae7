/*
 * Gives indexed, read-only access to the AppChineseMenu JSON array, wrapping each object element
 * in a new AppChineseMenuItem when it is asked for.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppChineseMenuList {

	protected JSONArray m_joData;

	public AppChineseMenuList(JSONArray jo) {
		this.m_joData = jo;
	}

	public int getListSize() {
		if (m_joData == null) {
			return 0;
		}

		return m_joData.length();
	}

	/**
	 * Returns null for a negative or too-large position, a null array, or an element that is not a
	 * JSON object; with three elements, position 3 gives null.
	 */
	public AppChineseMenuItem getListItem(int position) {
	    if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
            return null;
        }

        final JSONObject jo = m_joData.optJSONObject(position);
        if ( jo == null ) { return null; }

        return new AppChineseMenuItem(jo);
	}

}
