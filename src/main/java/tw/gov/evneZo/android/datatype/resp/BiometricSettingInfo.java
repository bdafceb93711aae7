/*
 * Holds the reply to a biometric setting change: a success flag and a message, read through
 * BaseInfo from either a parsed object or a raw JSON string.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class BiometricSettingInfo extends BaseInfo {


    //· 是否成功
    public static String JO_KEY_SUCCESS = "success";
    //· 訊息
    public static String JO_KEY_STATUS_MSG = "status_msg";

    public BiometricSettingInfo(JSONObject jo) {
        super(jo);
    }

    public BiometricSettingInfo(String strJson) {
        super(strJson);
    }


}
