/*
 * Holds one bound card type with its code, name, binding time, number and internal code. It also
 * exposes the nested CardImgs array as a CardImgList, so one card type can carry several images.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class CardTypeInfo extends BaseInfo {

    public CardTypeInfo(JSONObject jo) {
        super(jo);
    }

    public CardTypeInfo(String strJson) {
        super(strJson);
    }


    //卡類別ID
    public static String JO_KEY_CARD_TYPE_CODE = "CardTypeCode";
    //卡名稱
    public static String JO_KEY_CARD_TYPE_NAME = "CardTypeName";
    //綁定時間
    public static String JO_KEY_BINDING_TIME = "BindingTime";
    //卡編號
    public static String JO_KEY_CARD_NUMBER = "CardNumber";
    //承載系統內碼
    public static String JO_KEY_CARD_INTERNAL_CODE = "CardInternalCode";

    //卡片底圖
    public static String JO_KEY_CARD_IMGS = "CardImgs";

    /**
     * Wraps the CardImgs array in a new CardImgList on each call; if getJsonArray yields null, the
     * list reports size 0 and every item as null.
     */
    public CardImgList getCardImgList()  {
        return new CardImgList(getJsonArray(JO_KEY_CARD_IMGS));
    }
}
