/*
 * Key names for the verify count, rest seconds and whether the function can open.
 */
package tw.gov.evneZo.android.datatype;

public class SPVerifyStateInfo {
    public static final String KEY_VERIFYCOUNT = "verifyCount";
    public static final String KEY_RESTSECOND = "restSecond";
    public static final String KEY_ISFUNCTIONCANOPEN = "isFunctionCanOpen";
}
