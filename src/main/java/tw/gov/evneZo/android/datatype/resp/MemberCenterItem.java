/*
 * Wraps one member-center entry, turning its memberLevel field into a level type and its isWork
 * field into a boolean.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;

public class MemberCenterItem extends BaseInfo {
	public static String JO_KEY_ICON_NAME = "IconName";
	public static String JO_KEY_GA_LABEL = "gaLabel";
	public static String JO_KEY_IS_WORK = "isWork";
	public static String JO_KEY_MEMBER_LEVEL = "memberLevel";
	

	public MemberCenterItem(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	public MemberCenterItem(String strJson) {
		super(strJson);
	}
	
	public UserLevelType getMemberLevelType()
	{
		// memberLevel must hold a decimal integer; otherwise Integer.parseInt throws
		// NumberFormatException, for example on an empty string.
		return UserLevelType.getType(Integer.parseInt(getValue(JO_KEY_MEMBER_LEVEL)));
	}
	
	public boolean isWork() {
		// The match is case-insensitive on y only: Y gives true, while yes or N give false.
		return "y".equalsIgnoreCase(getValue(JO_KEY_IS_WORK));
	}
}
