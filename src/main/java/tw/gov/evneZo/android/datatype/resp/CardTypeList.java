/*
 * Gives indexed access to a JSON array of card type objects, building a new CardTypeInfo for each
 * requested element; a null array counts as empty.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardTypeList {

	protected JSONArray m_joData;

	public CardTypeList(JSONArray jo) {
		this.m_joData = jo;
	}

	public int getListSize() {
		if (m_joData == null) {
			return 0;
		}

		return m_joData.length();
	}

	/**
	 * Returns null when position is negative, at or past the length, the array is null, or the
	 * element is not a JSON object.
	 */
	public CardTypeInfo getListItem(int position) {
		if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
			return null;
		}

		final JSONObject jo = m_joData.optJSONObject(position);
		if ( jo == null ) { return null; }

		return new CardTypeInfo(jo);
	}

}
