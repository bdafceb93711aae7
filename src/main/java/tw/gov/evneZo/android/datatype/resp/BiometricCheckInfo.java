/*
 * Holds the reply to a biometric status check: the success flag, status code and message keys,
 * plus the four possible status values.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

/**
 * The status constants are strings, so they must be compared with equals against the string read
 * from the reply, not as numbers.
 */
public class BiometricCheckInfo extends BaseInfo {
    //1:個人憑證化「啟用」
    public static final String BIO_STATUS_ACTIV = "1";
    //2:個人憑證化「裝置綁定」
    public static final String BIO_STATUS_DEVICE_BINDED = "2";
    //3:個人憑證化「帳號綁定」
    public static final String BIO_STATUS_ACCOUNT_BINDED = "3";
    //4:個人憑證化「停用」
    public static final String BIO_STATUS_STOP = "4";
    //- 是否成功
    public static String JO_KEY_SUCCESS = "success";
    //- 狀態碼
    public static String JO_KEY_STATUS_CODE = "status_code";
    //- 訊息
    public static String JO_KEY_STATUS_MSG = "status_msg";

    public BiometricCheckInfo(JSONObject jo) {
        super(jo);
    }

    public BiometricCheckInfo(String strJson) {
        super(strJson);
    }
}
