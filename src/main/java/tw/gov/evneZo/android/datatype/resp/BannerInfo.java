/*
 * Holds one banner entry from the Banner array, with image link, target link, display seconds and
 * subject read through BaseInfo by the keys below.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class BannerInfo extends BaseInfo {


    //廣告圖連結
    public static String JO_KEY_AD_IMAGE_URL = "AdImageUrl";
    //廣告連結
    public static String JO_KEY_AD_LINK_URL = "AdLinkUrl";
    //廣告秒數
    public static String JO_KEY_AD_SECOND = "AdSecond";

    //主題
    public static String JO_KEY_SUBJECT = "Subject";

    public BannerInfo(JSONObject jo) {
        super(jo);
    }

    public BannerInfo(String strJson) {
        super(strJson);
    }
}
