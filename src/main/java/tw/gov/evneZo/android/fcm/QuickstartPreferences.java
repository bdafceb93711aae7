/*
 * Keys shared by the token refresh: a local broadcast action and a preference flag.
 */
package tw.gov.evneZo.android.fcm;

public class QuickstartPreferences {
    public static final String REGISTRATION_COMPLETE = "registrationComplete"; //onNewToken後, 傳送broadcast識別
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer"; //onNewToken後, 傳送token到server

}
