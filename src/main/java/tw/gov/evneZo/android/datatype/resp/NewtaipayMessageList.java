/*
 * Reads the message array out of a wrapping JSON object and hands out its entries as
 * NewtaipayMessageInfo. Both getListSize and getListItem go through getListArray.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseList;

public class NewtaipayMessageList extends BaseList {
	public static String JO_KEY_MESSAGE = "message";
	
	public NewtaipayMessageList(JSONObject joData) {
		super(joData);
	}
	
	public NewtaipayMessageList(String strJson) {
		super(strJson);
	}
	
	@Override
	public int getListSize() {
		// isNull is true both for an absent key and for an explicit JSON null, so either case
		// gives size zero.
		if(m_joData == null || m_joData.isNull(JO_KEY_MESSAGE))
			return 0;
		
		JSONArray jaData = getListArray();
		if(jaData == null)
			return 0;
		
		return jaData.length();
	}
	
	@Override
	protected JSONArray getListArray() {
		if(m_joData == null || m_joData.isNull(JO_KEY_MESSAGE))
			return null;
		// optJSONArray yields null when message holds something other than an array, and both
		// callers then treat the list as empty.
		return m_joData.optJSONArray(JO_KEY_MESSAGE);
	}
	
	@Override
	public NewtaipayMessageInfo getListItem(int index) {
		JSONArray jaData = getListArray();
		if(index < 0 || jaData == null || index >= jaData.length())
			return null;
		
		JSONObject joData = jaData.optJSONObject(index);
		if(joData == null)
			return null;
		
		return new NewtaipayMessageInfo(joData);
	}
	
	

}
