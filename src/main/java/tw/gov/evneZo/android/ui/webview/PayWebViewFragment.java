/*
 * Opens a payment page in a WebView by POSTing a form body whose fields depend on how the fragment
 * was created. The two newInstance factories store the URL, a post type and, for the QR-code
 * variant, the scanned content in the argument bundle. onCreateView copies these into fields, and
 * initLayout asks initPost for the body that matches the post type before calling postUrl. Both
 * bodies are built from the stored login token and returnId plus the member-login flag.
 */
package tw.gov.evneZo.android.ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.EncodeUtil;

public class PayWebViewFragment extends BaseFragment {

    /**
     * Argument bundle keys written by the factories and read back in onCreateView.
     */
    private static String BUNDLE_KEY_POSTTYPE          = "BUNDLE_KEY_POSTTYPE";
    private static String BUNDLE_KEY_URL               = "BUNDLE_KEY_URL";
    private static String BUNDLE_KEY_QRCODE_CONTENT    = "BUNDLE_KEY_QRCODE_CONTENT";

    /**
     * Post-type values stored under BUNDLE_KEY_POSTTYPE; initPost switches on them to pick the
     * body builder.
     */
    private static final String PAYMENT_POSTTYPE_NORMAL = "NORMAL";
    private static final String PAYMENT_POSTTYPE_QRCODE = "QRCODE";

    private WebView m_mvWebView;
    private WebSettings webSettings;

    private String strPostType = "";
    private String strWebUrl = "";
    private String strQRCodeContent = "";

    /**
     * Selects the normal body: token, returnId, member flag and a fixed device type.
     */
    public static PayWebViewFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_URL, url);
        args.putString(BUNDLE_KEY_POSTTYPE, PAYMENT_POSTTYPE_NORMAL);

        PayWebViewFragment fragment = new PayWebViewFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    /**
     * Selects the QR-code body, which carries qrCodeContent as the twqrp field.
     */
    public static PayWebViewFragment newInstance(String url, String qrCodeContent) {

        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_URL, url);
        args.putString(BUNDLE_KEY_POSTTYPE, PAYMENT_POSTTYPE_QRCODE);
        args.putString(BUNDLE_KEY_QRCODE_CONTENT, qrCodeContent);

        PayWebViewFragment fragment = new PayWebViewFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }

        Bundle arguments = getArguments();
        // Without arguments all three fields stay empty, so initPost yields an empty body and
        // postUrl is given an empty URL.
        if (arguments != null) {
            strPostType = arguments.getString(BUNDLE_KEY_POSTTYPE, "");
            strWebUrl = arguments.getString(BUNDLE_KEY_URL, "");
            strQRCodeContent = arguments.getString(BUNDLE_KEY_QRCODE_CONTENT, "");
        }

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        setToolbarFuncInfo(8, "");

        initLayout(view);

        return view;
    }

    private void initLayout(View view) {
        m_mvWebView = view.findViewById(R.id.wvWeb);
        webSettings = m_mvWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        String postBody = initPost();
        m_mvWebView.postUrl(strWebUrl, postBody.getBytes(StandardCharsets.UTF_8));
    }

    private String initPost() {
        // An empty or unrecognised post type falls to default, and an empty body is posted.
        switch (strPostType) {
            case PAYMENT_POSTTYPE_NORMAL:
                return generateNormalPostBody();

            case PAYMENT_POSTTYPE_QRCODE:
                return generateQRCodePostBody();

            default:
                return "";
        }
    }

    private String generateNormalPostBody() {
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = CommonDataManager.getUserLoginInfo().getString("token", "");
        // is_member is sent as "1" or "0" depending on the base fragment's member-login check.
        String isMember = this.isMemberLogin() ? "1" : "0";
        // Fields are joined as name=value pairs, each followed by &, except deviceType, which ends
        // the body. Every value except the member flag and the device type passes through
        // EncodeUtil.URLEncode.
        return String.format("status" + "=%s&", EncodeUtil.URLEncode(token)) +
                String.format("identifier" + "=%s&", EncodeUtil.URLEncode(returnId)) +
                String.format("token" + "=%s&", EncodeUtil.URLEncode(token)) +
                String.format("is_member" + "=%s&", isMember) +
                String.format("uid" + "=%s&", EncodeUtil.URLEncode(returnId)) +
                "deviceType" + "=" + "04";
    }

    private String generateQRCodePostBody() {
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = CommonDataManager.getUserLoginInfo().getString("token", "");
        String isMember = this.isMemberLogin() ? "1" : "0";
        // Same format as the normal body but with four fields. It ends with twqrp, written without
        // a trailing &, so the body has no dangling separator.
        return String.format("status" + "=%s&", EncodeUtil.URLEncode(token)) +
                String.format("is_member" + "=%s&", isMember) +
                String.format("uid" + "=%s&", EncodeUtil.URLEncode(returnId)) +
                String.format("twqrp" + "=%s", EncodeUtil.URLEncode(strQRCodeContent));
    }

}
