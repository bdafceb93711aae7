/*
 * Wraps a JSONObject and reads named arrays of objects from it, returning null or zero instead of
 * throwing when the data, key, value type or index does not fit. If parsing fails, the string
 * constructor leaves m_joData null, so every lookup then reports nothing.
 */
package tw.gov.evneZo.android.api.base;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseList {

    protected JSONObject m_joData = null;

    public BaseList(JSONObject joData) {
        this.m_joData = joData;
    }

    public BaseList(String jsonData) {
        try {
            m_joData = new JSONObject(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject getFormListItemByIndex(String formList, int index) {
        JSONArray ja = getFormListArray(formList);
        // A negative or out-of-range index returns null instead of throwing.
        if (index < 0 || ja == null || index >= ja.length()) {
            return null;
        }
        JSONObject jo = ja.optJSONObject(index);
        if (jo == null) {
            return null;
        }
        return jo;
    }

    public int getFormListSize(String formList) {
        if (m_joData == null || m_joData.isNull(formList)) {
            return 0;
        } else {
            JSONArray ja = getFormListArray(formList);

            if (ja == null) {
                return 0;
            }
            return ja.length();
        }
    }

    protected JSONArray getFormListArray(String formList) {
        if (m_joData == null || m_joData.isNull(formList)) {
            return null;
        } else {
            // optJSONArray gives null when the value is not an array.
            return m_joData.optJSONArray(formList);
        }
    }
}
