/*
 * Global app settings kept in static, mutable fields that other code reads.
 */
package tw.gov.evneZo.android;

public class AppDefine {

    public static boolean ENABLE_LOGGING = true;

    public static String LOG_TAG = "NewTaipei";

    public static boolean AUTH_CA = false;

    public static String OPENID_CLIENT_ID = "";
}
