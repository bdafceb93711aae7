/*
 * Wraps a login user-profile JSON response. It exposes the nested cards, certificates, address and
 * mailing-address data as their own wrapper types. It also derives a level type, a virtual-library
 * flag and an ROC-year birthdate from its string fields. Each nested getter builds a new wrapper
 * from the stored JSON on every call.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;
import tw.gov.evneZo.android.util.StringUtil;

public class LoginInfo extends BaseInfo {
	public static final String JO_KEY_PROFILE			= "profile";
	public static final String JO_KEY_SUB				= "sub";
	public static final String JO_KEY_NAME 				= "name";
	public static final String JO_KEY_NICKNAME			= "nickname";
	public static final String JO_KEY_GIVEN_NAME			= "given_name";
	public static final String JO_KEY_MIDDLE_NAME		= "middle_name";
	public static final String JO_KEY_FAMILY_NAME		= "family_name";
	public static final String JO_KEY_PREFERRED_USERNAME	= "preferred_username";
	public static final String JO_KEY_PICTURE			= "picture";
	public static final String JO_KEY_WEBSITE			= "website";
	public static final String JO_KEY_EMAIL				= "email";
	public static final String JO_KEY_EMAIL_VERIFIED		= "email_verified";
	public static final String JO_KEY_GENDER				= "gender";
	public static final String JO_KEY_BIRTHDATE			= "birthdate";
	public static final String JO_KEY_ZONEINFO			= "zoneinfo";
	public static final String JO_KEY_LOCALE 			= "locale";
	public static final String JO_KEY_PHONE_NUMBER		= "phone_number";
	public static final String JO_KEY_PHONE_NUMBER_VERIFIED = "phone_number_verified";
	public static final String JO_KEY_ADDRESS 			= "address";
	public static final String JO_KEY_MAILINGADDRESS 	= "mailingAddress";
	public static final String JO_KEY_UPDATED_AT 		= "updated_at";
	public static final String JO_KEY_CARDS				= "cards";
	public static final String JO_KEY_MOBILE 			= "mobile";
	public static final String JO_KEY_MOBILE_VERIFIED 	= "mobile_verified";
	public static final String JO_KEY_HOUSEHOLD			= "household";
	public static final String JO_KEY_CERTIFICATES 		= "certificates";
	public static final String JO_KEY_LEVEL 				= "level";
	public static final String JO_KEY_VIRTUALLIBRARY 	= "virtualLibrary";
	public static final String JO_KEY_CATEGORY 			= "category";
	public static final String JO_KEY_REGISTER_TYPE 		= "register_type";
	public static final String JO_KEY_SUCCESS 			= "success";
	

	public LoginInfo(JSONObject joData) {
		super(joData);
	}
	
	public LoginInfo(String strJson) {
		super(strJson);
	}
	
	public LoginCardList getUserCardList()
	{
		return new LoginCardList(getJsonArray(JO_KEY_CARDS));
	}
	
	public LoginCertificateList getCertificatesList()
	{
		return new LoginCertificateList(getJsonArray(JO_KEY_CERTIFICATES));
	}
	
	public LoginAddressInfo getAddressInfo()
	{
		return new LoginAddressInfo(getJsonObject(JO_KEY_ADDRESS));
	}
	
	public LoginMailingAddressInfo getMailAddressInfo()
	{
		return new LoginMailingAddressInfo(getJsonObject(JO_KEY_MAILINGADDRESS));
	}
	
	/**
	 * The raw level string is handed straight to UserLevelType.getType; unlike MemberCenterItem,
	 * it is not parsed to an int here.
	 */
	public UserLevelType getUserLevelType()
	{
		return UserLevelType.getType(getValue(JO_KEY_LEVEL));
	}
	
	public boolean hasVirtualLibrary() {
		// The match is exact and case-sensitive, so only yes gives true; Yes, true or an absent
		// value all give false.
		return "yes".equals(getValue(JO_KEY_VIRTUALLIBRARY));
	}
	
	// Converts the year of a yyyy-MM-dd birthdate to the ROC calendar and drops the separators
	public String getChBirthdate() {
		String strBirthdate = getValue(JO_KEY_BIRTHDATE);
		// Blank values, and values with no dash such as 19900512, are returned unchanged.
		if(StringUtil.isNotBlank(strBirthdate) && strBirthdate.contains("-")) {
			String strNewBirth = "";
			String[] sNewBirth = strBirthdate.split("-");
			StringBuffer sb = new StringBuffer();
			int i = 0;
			// The flag i makes sure only the first part, the year, is converted; month and day are
			// appended as they are. For example, 1990-05-12 splits into 1990, 05 and 12, and
			// becomes 79 + 05 + 12 = 790512.
			for(String temp : sNewBirth) {
				if(i == 0) {
					// Integer.valueOf throws NumberFormatException when the year part is not a
					// plain number, for example when the value starts with a dash. Years before
					// 1912 give zero or a negative number.
					temp = String.valueOf(Integer.valueOf(sNewBirth[0]) - 1911);
					i = 1;
				}
				sb.append(temp);
			}
			strNewBirth = sb.toString();
			strBirthdate = strNewBirth;
		}
		return strBirthdate;
	}
}
