/*
 * Holds one card image entry, pairing a card ID with its image data, and can be built from a
 * parsed object or a raw JSON string.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

/**
 * CardImgList
 */
public class CardImgInfo extends BaseInfo {

    public CardImgInfo(JSONObject jo) {
        super(jo);
    }

    public CardImgInfo(String strJson) {
        super(strJson);
    }



    //卡片編號
    public static String JO_KEY_CARD_ID = "CardId";
    //卡圖：BASE64
    public static String JO_KEY_CARD_IMG = "CardImg";
}
