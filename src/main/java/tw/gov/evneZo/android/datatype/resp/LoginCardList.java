/*
 * Gives indexed access to a login identity's card array, building a new LoginCardInfo for each
 * requested element; a null array behaves as an empty list.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

// 連接北市府的登入ID的卡號資訊 格式
// JSON[]
public class LoginCardList {

    protected JSONArray m_joData;

    public LoginCardList(JSONArray jo) {
        this.m_joData = jo;
    }

    public int getListSize() {
        if (m_joData == null) {
            return 0;
        }

        return m_joData.length();
    }

    /**
     * Returns null when position is outside 0 to length minus one, the array is null, or the
     * element is not a JSON object; a three-card array at position 3 gives null.
     */
    public LoginCardInfo getListItem(int position) {
        if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
            return null;
        }

        final JSONObject jo = m_joData.optJSONObject(position);
        if ( jo == null ) { return null; }

        return new LoginCardInfo(jo);
    }
}
