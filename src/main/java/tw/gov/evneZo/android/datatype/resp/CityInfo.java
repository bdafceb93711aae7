/*
 * Holds one city record, a city ID and city name, readable from a parsed object or a raw JSON
 * string.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class CityInfo extends BaseInfo {


    //縣市代碼
    public static String JO_KEY_CITY_ID = "city_id";
    //縣市名稱
    public static String JO_KEY_CITY_NAME = "city_name";


    public CityInfo(JSONObject jo) {
        super(jo);
    }

    public CityInfo(String strJson) {
        super(strJson);
    }
}
