/*
 * Wraps one JSONObject and reads its fields with defaults instead of exceptions: a missing or
 * JSON-null key, or an object that failed to parse, yields null, false or 0. All getters share the
 * same null-and-isNull guard, and the setters write straight into the wrapped object, which
 * getJsonObject returns itself.
 */
package tw.gov.evneZo.android.datatype.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 必要Info物件的父類別
 * 於Constructor一次性讓此類別有value
 * 並參考org.json.JSONObject回傳所需值
 */
public class BaseInfo
{
	protected JSONObject m_joData = null;

	/**
	 * 給定JSON格式的字串，直接為 {@link #m_joData} 賦予Object
	 * @param data
	 */
	public BaseInfo(String data) {
		try {
            // When the text is not valid JSON the exception is printed and m_joData stays null, so
            // every getter then returns its default.
            m_joData = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BaseInfo(JSONObject joData) {
		m_joData = joData;
	}

	public String getValue(String key) {
        if (m_joData == null || m_joData.isNull(key)) {
        	return null;
        } else {
        	// optString converts non-string values, so a stored 5 comes back as "5".
        	return m_joData.optString(key,"");
        }
	}

    public void setValue(String key, String value) {
        try {
            m_joData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setValue(String key, boolean value) {
        try {
            m_joData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setValue(String key, JSONArray value) {
        try {
            m_joData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	public boolean getBoolean(String key) {
        if (m_joData == null || m_joData.isNull(key)) {
            return false;
        } else {
            // optBoolean also accepts the strings "true" and "false"; any other value gives false.
            return m_joData.optBoolean(key);
        }
	}

	public int getInt(String key) {
        if (m_joData == null || m_joData.isNull(key)) {
            return 0;
        } else {
            // optInt gives 0 for values that are not numbers and parses numeric strings, so "12"
            // returns 12.
            return m_joData.optInt(key);
        }
	}

	public JSONArray getJsonArray(String key) {
        if (m_joData == null || m_joData.isNull(key)) {
            return null;
        } else {
            return m_joData.optJSONArray(key);
        }
	}

	public JSONObject getJsonObject(String key) {
        if (m_joData == null || m_joData.isNull(key)) {
            return null;
        } else {
            return m_joData.optJSONObject(key);
        }
	}

	public int getListSize(String key) {
		if (m_joData == null || m_joData.isNull(key)) {
            return 0;
        } else {
			JSONArray arrList = getListArray(key);
            // A key holding a non-array value also counts as size 0.
            return arrList == null ? 0 : arrList.length();
        }
	}

	@Override
	public String toString() {
		return m_joData.toString();
	}

	public JSONObject getJsonObject()
	{
		return m_joData;
	}

	private JSONArray getListArray(String key) {
		if (m_joData == null || m_joData.isNull(key)) {
            return null;
        } else {
        	return m_joData.optJSONArray(key);
        }
	}
}
