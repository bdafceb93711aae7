/*
 * Exposes the PushLogs array inside a JSON object as PushLogInfo items. It can also build a
 * one-row placeholder list when there is nothing to show.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseList;

public class PushLogList extends BaseList {
	public static final String JO_KEY_PUSHLOGS = "PushLogs";
	
	public PushLogList(JSONObject joData) {
		super(joData);
	}
	
	public static PushLogList emptyList()
	{
		// The placeholder row has empty ids, type and date, a white type color, read set to true,
		// showTop set to false, and the title 查無資料 (no data found).
		PushLogInfo pushLogInfo = PushLogInfo.newItem("", "", "", "#FFFFFF", "查無資料", "", true, false);
		
		JSONObject joData = new JSONObject();
		JSONArray jsonArr = new JSONArray();
		try {
			jsonArr.put(pushLogInfo.getJsonObject());
			joData.put(JO_KEY_PUSHLOGS, jsonArr);
		} catch (Exception e) {
			
		}
		
		// The result reports a getListSize of 1, not 0, so callers cannot tell that this list is
		// empty by its size.
		return new PushLogList(joData);
	}
	
	@Override
	public int getListSize() {
		if(m_joData == null || m_joData.isNull(JO_KEY_PUSHLOGS))
			return 0;
		
		JSONArray jaData = getListArray();
		if(jaData == null)
			return 0;
		
		return jaData.length();
	}
	
	@Override
	protected JSONArray getListArray() {
		// An absent or JSON-null PushLogs key, or a value that is not an array, gives null here
		// and so size zero and null items.
		if(m_joData == null || m_joData.isNull(JO_KEY_PUSHLOGS))
			return null;
		return m_joData.optJSONArray(JO_KEY_PUSHLOGS);
	}
	
	@Override
	public PushLogInfo getListItem(int index) {
		JSONArray jaData = getListArray();
		if(index < 0 || jaData == null || index >= jaData.length())
			return null;
		
		JSONObject joData = jaData.optJSONObject(index);
		if(joData == null)
			return null;
		
		return new PushLogInfo(joData);
	}
}
