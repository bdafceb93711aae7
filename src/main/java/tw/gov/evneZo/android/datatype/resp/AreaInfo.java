/*
 * Holds one area record, whose region and city values are read through the inherited BaseInfo
 * accessors with the key names below.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

/**
 * 取得承載系統縣市區域清單
 */
public class AreaInfo extends BaseInfo {

    public AreaInfo(JSONObject jo) {
        super(jo);
    }

    public AreaInfo(String strJson) {
        super(strJson);
    }


    //區域代碼
    public static String JO_KEY_REGION_ID = "region_id";
    //區域名稱
    public static String JO_KEY_REGION_NAME = "region_name";
    //縣市代碼
    public static String JO_KEY_CITY_ID = "city_id";

}
