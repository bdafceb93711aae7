/*
 * Reads the array stored under the "list" key of a wrapped JSONObject, in the shape shown in the
 * class comment, and hands out items by index as BaseInfo wrappers. Missing, null or non-array
 * lists read as empty.
 */
package tw.gov.evneZo.android.datatype.base;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 必要List物件的父類別
 * 
 * 
 * <pre>
 * ex. Json 如下
 * {
 * "response":{
 *   "status_code":"200",
 *   "error_msg":"dddd",
 *   "list":[
 *   	{
 *   	 "key":"value1",
 *   	 ......
 *   	},
 *   	{
 *   	 "key":"value2",
 *   	 ......
 *   	}
 *   ]
 * }
 * </pre>
 * 
 */
public class BaseList 
{
    //框架共用的常數
	protected static final String JO_KEY_LIST = "list";
	
	//屬性
	protected JSONObject m_joData = null;
	
	public BaseList(String data) {
		try {
            m_joData = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public BaseList(JSONObject respBody) {
		m_joData = respBody;
	}

	public BaseInfo getListItem(int idx) { 
		JSONArray arrList = getListArray();
		
		if (idx < 0 ||
			arrList == null || 
			idx >= arrList.length()) {
			return null;
		}
		
		JSONObject joData = arrList.optJSONObject(idx);
		if (joData == null) {
			return null;
		} else {
		    // The wrapper holds the same element object, so setValue on the returned item changes
		    // this list's data.
		    return new BaseInfo(joData);
		}
	}
	
	public int getListSize() {
		if ( (m_joData == null) || m_joData.isNull(JO_KEY_LIST) ) {
	        return 0;
	    } else {
	            JSONArray arrList = getListArray();
	            return arrList == null ? 0 : arrList.length();
	    }
	}

	/**
	 * Works on any array key, not only "list", and does nothing when the key is absent or not an
	 * array.
	 */
	public void remove(String key, int idx) {
		if (m_joData != null) {
			JSONArray array = m_joData.optJSONArray(key);
			if (array != null) {
				array.remove(idx);
			}
		}
	}
	
	protected JSONArray getListArray() {
		if ( (m_joData == null) || m_joData.isNull(JO_KEY_LIST) ) {
            return null;
        } else {
                return m_joData.optJSONArray(JO_KEY_LIST);
        }
	}
}
