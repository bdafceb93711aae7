/*
 * Wraps a JSON response object carrying a status, three page URLs, a card image and a card number.
 * The class only names these keys and relies on its base class for reads.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class PetZoneInfo extends BaseInfo {
	public static final String JO_KEY_STATUS 					= "status";
	public static final String JO_KEY_NEWS_URL 					= "news_url";
	public static final String JO_KEY_APPLICATION_PROCESS_URL 	= "application_process_url";
	public static final String JO_KEY_BULLETIN_URL				= "bulletin_url";
	public static final String JO_KEY_CARD_IMAGE					= "card_image";
	public static final String JO_KEY_CARD_NUMBER				= "card_number";
	

	public PetZoneInfo(JSONObject joData) {
		super(joData);
	}

}
