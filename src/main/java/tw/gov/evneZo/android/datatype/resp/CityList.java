/*
 * Gives indexed access to a JSON array of city objects, building a new CityInfo for each requested
 * element; a null array counts as empty.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityList {

    protected JSONArray m_joData;

    public CityList(JSONArray jo) {
        this.m_joData = jo;
    }

    public int getListSize() {
        if (m_joData == null) {
            return 0;
        }

        return m_joData.length();
    }

    /**
     * Returns null for a negative position, a position at or past the length, a null array, or an
     * element that is not a JSON object.
     */
    public CityInfo getListItem(int position) {
        if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
            return null;
        }

        final JSONObject jo = m_joData.optJSONObject(position);
        if ( jo == null ) { return null; }

        return new CityInfo(jo);
    }
}
