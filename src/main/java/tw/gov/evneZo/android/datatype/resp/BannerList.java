/*
 * Gives indexed access to the Banner JSON array, wrapping each requested object element in a new
 * BannerInfo; a null array counts as empty.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerList {

	protected JSONArray m_joData;

	public BannerList(JSONArray jo) {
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
	 * example, index -1 or index 5 of a five-item array gives null.
	 */
	public BannerInfo getListItem(int position) {
		if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
			return null;
		}

		final JSONObject jo = m_joData.optJSONObject(position);
		if ( jo == null ) { return null; }

		return new BannerInfo(jo);
	}

}
