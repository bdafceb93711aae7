/*
 * Gives indexed access to a JSON array of card objects, wrapping each requested element in a new
 * CardInfo; a null array counts as empty.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardInfoList {

	protected JSONArray m_joData;

	public CardInfoList(JSONArray jo) {
		this.m_joData = jo;
	}

	public int getListSize() {
		if (m_joData == null) {
			return 0;
		}

		return m_joData.length();
	}

	/**
	 * Returns null for an out-of-range position, a null array or a non-object element; for
	 * example, position 2 of a two-element array gives null.
	 */
	public CardInfo getListItem(int position) {
		if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
			return null;
		}

		final JSONObject jo = m_joData.optJSONObject(position);
		if ( jo == null ) { return null; }

		return new CardInfo(jo);
	}

}
