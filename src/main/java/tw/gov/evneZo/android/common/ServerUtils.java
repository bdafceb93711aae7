/*
 * Resolves the base URL of each backend service and builds request URLs from it. The static
 * isSecure flag selects the production or test host for each service when the singleton is built.
 * A host given in a system property or environment variable replaces all of them. The same setting
 * can also be applied to string resources by wrapping an activity's Resources so that the
 * server-url strings return that host. isSecure must be set before the first getInstance call,
 * because the constructor fixes the URLs.
 */
package tw.gov.evneZo.android.common;

import android.content.res.Resources;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;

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
     * Changing this after the singleton exists does not change the URLs it already stores.
     */
    public static boolean isSecure = true;//是否為正式區(true為正式區)

    public ServerUtils() {
        EventsServerUrl = isSecure ? EventsOnline : EventsTest;
        OpenIdServerUrl = isSecure ? OpenIdOnline : OpenIdTest;
        MemberServerUrl = isSecure ? MemberOnline : MemberTest;
        PaymentServerUrl = isSecure ? PaymentOnline : PaymentTest;
        // In test mode the activity service sits under the /citizen path of the test host, while
        // production uses the bare host.
        ActivityServerUrl = isSecure ? ActivityOnline : ActivityTest + "/citizen";
        LinkNtpcServerUrl = isSecure ? LinkNtpcOnline : LinkNtpcTest;
        GoodLuckServerUrl = isSecure ? GoodLuckOnline : GoodLuckTest;
        String server = getSettingServerUrl();
        // A non-null setting replaces all seven URLs with one host, including the activity URL and
        // its /citizen suffix, so every path builder then addresses the same server.
        if (server != null) {
            EventsServerUrl = OpenIdServerUrl = MemberServerUrl = PaymentServerUrl = ActivityServerUrl = LinkNtpcServerUrl = GoodLuckServerUrl = server;
        }
    }

    /**
     * The one setting that points every server at one host: system property city.server.url or
     * environment variable CITY_SERVER_URL (e.g. "http://127.0.0.1:8080"); null when neither is set.
     */
    public static String getSettingServerUrl() {
        // The system property wins, and the environment variable serves only as its default.
        String server = System.getProperty("city.server.url", System.getenv("CITY_SERVER_URL"));
        // Trailing slashes are removed because the gen methods add their own "/"; for example, a
        // value ending in "8080//" becomes one ending in "8080".
        return server == null ? null : server.replaceAll("/+$", "");
    }

    /**
     * Every string id in this array is answered with the setting's host by the wrapped resources.
     */
    private static final int[] SERVER_URL_STRINGS = {R.string.events_server_url, R.string.openid_server_url,
            R.string.member_server_url, R.string.payment_server_url, R.string.goodluck_server_url, R.string.ntpc_server_url};

    private static Resources s_baseResources, s_resources;
    private static String s_resourcesServerUrl;

    /**
     * The activity's resources, with the *_server_url strings taken from the setting when it is set.
     */
    public static Resources withSettingServerUrl(final Resources base) {
        final String server = getSettingServerUrl();
        if (server == null) {
            return base;
        }
        // Reuses the last wrapper when both the base object and the host are the same; a different
        // base or host replaces it, so only one wrapper is kept.
        if (base == s_baseResources && server.equals(s_resourcesServerUrl)) {
            return s_resources;
        }
        s_baseResources = base;
        s_resourcesServerUrl = server;
        // Made on this class's loader and the base's implementation, so themes and drawables load as the base's do.
        s_resources = new Resources(ServerUtils.class.getClassLoader()) {
            @Override
            public CharSequence getText(int id) {
                // Only getText is overridden; getString goes through getText, so listed ids yield
                // the host and all other ids fall through to the normal lookup.
                for (int serverUrlId : SERVER_URL_STRINGS) {
                    if (id == serverUrlId) {
                        return server;
                    }
                }
                return super.getText(id);
            }
        };
        // Gives the wrapper the base's implementation, so every lookup other than the listed
        // strings resolves exactly as it does on base.
        s_resources.setImpl(base.getImpl());
        return s_resources;
    }

    /**
     * Builds the single instance on first use; later changes to isSecure or to the setting do not
     * reach it, because its URLs were resolved once.
     */
    public static ServerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ServerUtils();
        }
        return mInstance;
    }

    /**
     * Returns hosts, not path URLs. The activity entry drops "/citizen" so that the bare host
     * matches, and the LinkNtpc host is not added.
     */
    public ArrayList<String> getWebview_cache_except_list() {
        ArrayList<String> except_list = new ArrayList<>();
        except_list.add(EventsServerUrl);
        except_list.add(OpenIdServerUrl);
        except_list.add(MemberServerUrl);
        except_list.add(PaymentServerUrl);
        except_list.add(GoodLuckServerUrl);
        except_list.add(ActivityServerUrl.replace("/citizen", ""));
        return except_list;
    }

    /**
     * Each gen method joins the base and the path with one "/", so a path that already starts with
     * "/" produces a double slash; for example, "api/list" gives the events host followed by
     * "/api/list".
     */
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

    /**
     * Builds a path URL the same way as the gen methods instead of returning the bare host.
     */
    public String getGoodLuckServerUrl(String PathURL) {
        return GoodLuckServerUrl + "/" + PathURL;
    }

    /**
     * Reports the static flag as it is now, which can differ from the mode the instance's URLs
     * were built with if the flag changed after construction.
     */
    public boolean getIsSecure() {
        return isSecure;
    }
}
