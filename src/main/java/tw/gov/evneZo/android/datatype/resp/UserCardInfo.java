/*
 * Wraps one user's card entry and exposes its CardInfo and CardTypeInfo arrays, each through its
 * own list type.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class UserCardInfo extends BaseInfo{
	public static final String	JO_KEY_CARD_INFO								= "CardInfo";
	public static final String	JO_KEY_CARD_TYPE_INFO					= "CardTypeInfo";
	public static final String	JO_KEY_IDENTIFIER								= "Identifier";
	public static final String	JO_KEY_UNIT_NAME								= "UnitName";
	
	
	
	public UserCardInfo(JSONObject j) {
		super(j);
	}
	/**
	 * Each call builds a new list wrapper around whatever array getJsonArray returns for the key,
	 * so repeated calls do not share a wrapper.
	 */
	public CardInfoList getCardInfoList() {
		return new CardInfoList(getJsonArray(JO_KEY_CARD_INFO));
	}
	
	public CardTypeList getCardTypeList() {
		return new CardTypeList(getJsonArray(JO_KEY_CARD_TYPE_INFO));
	}

}
