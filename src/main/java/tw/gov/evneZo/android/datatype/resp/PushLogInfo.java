/*
 * Wraps one push-log entry. newItem can also build an entry locally from plain values, and
 * PushLogList uses it for its placeholder row.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PushLogInfo extends BaseInfo {

	public static final String JO_KEY_PUSH_LOG_ID = "PushLogId";
	public static final String JO_KEY_PUSH_MESSAGE_ID = "PushMessageId";
	public static final String JO_KEY_PUSH_MESSAGE_TYPE = "PushMessageType";
	public static final String JO_KEY_PUSH_MESSAGE_TYPE_COLOR = "PushMessageTypeColor";
	public static final String JO_KEY_PUHS_MESSAGE_TITLE = "PushMessageTitle";
	public static final String JO_KEY_PUSH_MESSAGE_DATE = "PushMessageDate";
	public static final String JO_KEY_READ = "Read";
	
	public static final String JO_KEY_SHOWTOP = "showTop";
	
	public PushLogInfo(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	/**
	 * Puts all eight fields into a new JSON object, in the same key order as the constants. The
	 * read flag and showTop go in as JSON booleans, and the other six as the strings passed in.
	 */
	public static PushLogInfo newItem(String pushLogId, String pushMessageId, String pushMessageType, String pushMessageTypeColor, String pushMessageTitle, String pushMessageDate, boolean isRead, boolean showTop)
	{
		PushLogInfo pushLogInfo = null;

		JSONObject joData = new JSONObject();
		try {
			joData.put(JO_KEY_PUSH_LOG_ID, pushLogId);
			joData.put(JO_KEY_PUSH_MESSAGE_ID, pushMessageId);
			joData.put(JO_KEY_PUSH_MESSAGE_TYPE, pushMessageType);
			joData.put(JO_KEY_PUSH_MESSAGE_TYPE_COLOR, pushMessageTypeColor);
			joData.put(JO_KEY_PUHS_MESSAGE_TITLE, pushMessageTitle);
			joData.put(JO_KEY_PUSH_MESSAGE_DATE, pushMessageDate);
			joData.put(JO_KEY_READ, isRead);
			joData.put(JO_KEY_SHOWTOP, showTop);
		} catch(Exception e) {
			
		}
		// Any exception from put is swallowed. The object is then wrapped with whatever fields
		// were stored before the failure, and a PushLogInfo is still returned.
		pushLogInfo = new PushLogInfo(joData);
		
		return pushLogInfo;
	}
	
}
