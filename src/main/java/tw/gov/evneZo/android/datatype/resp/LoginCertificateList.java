/*
 * Gives indexed access to a login identity's certificate array, building a new
 * LoginCertificateInfo for each requested element; a null array behaves as an empty list.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

// 連接北市府的登入ID的憑證號碼資訊 格式
// JSON[]
public class LoginCertificateList {

    protected JSONArray m_joData;

    public LoginCertificateList(JSONArray jo) {
        this.m_joData = jo;
    }

    public int getListSize() {
        if (m_joData == null) {
            return 0;
        }

        return m_joData.length();
    }

    /**
     * Returns null for a negative or too-large position, a null array, or an element that
     * optJSONObject cannot read as an object, so callers must check each item for null.
     */
    public LoginCertificateInfo getListItem(int position) {
        if ( position < 0 || m_joData == null || position >= m_joData.length() ) {
            return null;
        }

        final JSONObject jo = m_joData.optJSONObject(position);
        if ( jo == null ) { return null; }

        return new LoginCertificateInfo(jo);
    }
}
