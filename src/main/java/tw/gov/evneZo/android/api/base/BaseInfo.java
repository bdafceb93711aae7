/*
 * Wraps a JSON object and reads string and boolean fields from it with defaults. When the text
 * constructor fails to parse, the error is printed and the object stays null, after which both
 * getters return null instead of a default.
 */
package tw.gov.evneZo.android.api.base;

import org.json.JSONObject;

public class BaseInfo {
    protected JSONObject m_joData = null;

    public BaseInfo(String jsonData) {
        try {
            m_joData = new JSONObject(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseInfo(JSONObject joData) {
        m_joData = joData;
    }

    public String getString(String key) {
        if (m_joData == null)
            return null;

        // A missing key yields an empty string, so callers can't tell a missing field from an
        // empty one.
        return m_joData.optString(key, "");
    }

    public Boolean getBoolean(String key) {
        if (m_joData == null)
            return null;

        return m_joData.optBoolean(key, false);
    }

    public JSONObject getJoData() {
        return m_joData;
    }

    @Override
    public String toString() {
        return m_joData.toString();
    }
}
