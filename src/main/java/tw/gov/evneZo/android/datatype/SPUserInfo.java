/*
 * Key names for the user's token, login type, third id and return id.
 */
package tw.gov.evneZo.android.datatype;

/**
 * User 相關資訊
 */
public class SPUserInfo
{
	public static final String KEY_TOKEN = "token";
	public static final String KEY_LOGIN_TYPE = "loginType";
	public static final String KEY_THIRD_ID = "thirdId";
	public static final String KEY_RETURN_ID = "returnId";
}
