package tw.gov.evneZo.android.common;

import java.util.ArrayList;

/**
 * Holds the server base URLs. Each one is fixed when an instance is built.
 */
public class ServerUtils {
    private static ServerUtils mInstance = null;
    private String EventsServerUrl;
    private String EventsTest = "https://eventstest.city.example";
    private String EventsOnline = "https://events.city.example";

    private String OpenIdServerUrl;
    private String OpenIdTest = "https://openidtest.city.example";
    private String OpenIdOnline = "https://openid.city.example";

    private String PaymentServerUrl;
    private String PaymentTest = "http://paymenttest.city.example";
    private String PaymentOnline = "https://payment.city.example";

    private String MemberServerUrl;
    private String MemberTest = "https://membertest.city.example";
    private String MemberOnline = "https://member.city.example";

    private String ActivityServerUrl;
    private String ActivityTest = "http://activitytest.city.example";
    private String ActivityOnline = "https://citizen.city.example";

    private String LinkNtpcServerUrl;
    private String LinkNtpcTest = "https://www.city.example";
    private String LinkNtpcOnline = "https://www.city.example";

    private String GoodLuckServerUrl;
    private String GoodLuckTest = "https://goodlucktest.city.example";
    private String GoodLuckOnline = "https://goodluck.city.example";

    public static int timeout = 20000;//逾時設定
    /**
     * Read only in the constructor. Changing it after getInstance() leaves the cached URLs
     * unchanged, though getIsSecure() returns the new value.
     */
    public static boolean isSecure = true;//是否為正式區(true為正式區)

    public ServerUtils() {
        EventsServerUrl = isSecure ? EventsOnline : EventsTest;
        OpenIdServerUrl = isSecure ? OpenIdOnline : OpenIdTest;
        MemberServerUrl = isSecure ? MemberOnline : MemberTest;
        PaymentServerUrl = isSecure ? PaymentOnline : PaymentTest;
        ActivityServerUrl = isSecure ? ActivityOnline : ActivityTest + "/citizen";
        LinkNtpcServerUrl = isSecure ? LinkNtpcOnline : LinkNtpcTest;
        GoodLuckServerUrl = isSecure ? GoodLuckOnline : GoodLuckTest;
    }

    /**
     * Lazily creates one shared instance on first call.
     */
    public static ServerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ServerUtils();
        }
        return mInstance;
    }

    public ArrayList<String> getWebview_cache_except_list() {
        ArrayList<String> except_list = new ArrayList<>();
        except_list.add(EventsServerUrl);
        except_list.add(OpenIdServerUrl);
        except_list.add(MemberServerUrl);
        except_list.add(PaymentServerUrl);
        except_list.add(GoodLuckServerUrl);
        // Strips "/citizen" so the list holds the bare host. LinkNtpc is not in this list.
        except_list.add(ActivityServerUrl.replace("/citizen", ""));
        return except_list;
    }

    public String genEventsPathURL(String PathURL) {
        return EventsServerUrl + "/" + PathURL;
    }

    public String genOpenIdPathURL(String PathURL) {
        return OpenIdServerUrl + "/" + PathURL;
    }

    public String genMemberPathURL(String PathURL) {
        return MemberServerUrl + "/" + PathURL;
    }

    public String genPaymentPathURL(String PathURL) {
        return PaymentServerUrl + "/" + PathURL;
    }

    public String genActivityPathURL(String PathURL) {
        return ActivityServerUrl + "/" + PathURL;
    }

    public String genLinkNtpcPathURL(String PathURL) {
        return LinkNtpcServerUrl + "/" + PathURL;
    }

    public String getGoodLuckServerUrl(String PathURL) {
        return GoodLuckServerUrl + "/" + PathURL;
    }

    public boolean getIsSecure() {
        return isSecure;
    }
}
