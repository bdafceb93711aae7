/*
 * Shows a web page in a WebView by POSTing form data that depends on a login type. The newInstance
 * factories pack the URL, the type and, depending on the overload, a station or a coordinate pair
 * into the fragment arguments. onCreateView unpacks them into fields, builds the WebViewClient and
 * then calls initView. initView configures the WebView and assembles the POST body from those
 * fields, the stored login info and the user's addresses. Loads that hit an SSL error are
 * cancelled.
 */
package tw.gov.evneZo.android.ui.home;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.enums.HomeWebLoginType;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.util.EncodeUtil;
import tw.gov.evneZo.android.util.LogUtil;

public class HomeWebFragment extends BaseFragment
{
    //**********************************************************************************************
    //  Data Member
    //**********************************************************************************************
    //傳遞參數：網址
    private static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    //傳遞參數：站點
    private static final String BUNDLE_KEY_TARGET = "BUNDLE_KEY_TARGET";
    //傳遞參數：經度
    private static final String BUNDLE_KEY_LON = "BUNDLE_KEY_LON";
    //傳遞參數：緯度
    private static final String BUNDLE_KEY_LAT = "BUNDLE_KEY_LAT";
    //傳遞參數：WEB登入類型
    private static final String BUNDLE_KEY_WEB_LOGIN_TYPE = "BUNDLE_KEY_WEB_LOGIN_TYPE";

    // 網址
    private String s_webUrl;
    // 站點
    private String s_target;
    // 經度
    private String s_lon;
    // 緯度
    private String s_lat;
    // WEB登入類型
    private HomeWebLoginType e_loginType;

    // View
    private WebView m_wvWeb;
    // Setting
    private WebSettings m_wsSetting;
    // Client
    private WebViewClient m_wvcClient;

    //**********************************************************************************************
    //  Implements
    //**********************************************************************************************
    public static HomeWebFragment newInstance(String sWebUrl, HomeWebLoginType eLoginType)
    {
        // The login type travels as its string form and onCreateView turns it back with valueOf,
        // so the two conversions must agree.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_URL, sWebUrl);
        bundle.putString(BUNDLE_KEY_WEB_LOGIN_TYPE, eLoginType.toString());

        HomeWebFragment fragment = new HomeWebFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static HomeWebFragment newInstance(String sWebUrl, HomeWebLoginType eLoginType, String sTarget)
    {
        // The target given here is sent as the station field of the BUS body.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_URL, sWebUrl);
        bundle.putString(BUNDLE_KEY_WEB_LOGIN_TYPE, eLoginType.toString());
        bundle.putString(BUNDLE_KEY_TARGET, sTarget);

        HomeWebFragment fragment = new HomeWebFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static HomeWebFragment newInstance(String sWebUrl, HomeWebLoginType eLoginType, String sLon, String sLat)
    {
        // The coordinates given here are read only by the GARBAGE and GARBAGE_GIS bodies.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_URL, sWebUrl);
        bundle.putString(BUNDLE_KEY_WEB_LOGIN_TYPE, eLoginType.toString());
        bundle.putString(BUNDLE_KEY_LON, sLon);
        bundle.putString(BUNDLE_KEY_LAT, sLat);

        HomeWebFragment fragment = new HomeWebFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        View view = layoutInflater.inflate(R.layout.fragment_web_view, container, false);

        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // Missing keys fall back to defaults: about:blank for the URL and an empty string for
            // target, lon and lat, which then posts empty values such as "station=". A missing
            // login type reaches valueOf("") and throws IllegalArgumentException. The switch in
            // initView also needs e_loginType set, so the arguments must come from one of the
            // factories.
            s_webUrl = bundle.getString(BUNDLE_KEY_URL, "about:blank");
            s_target = bundle.getString(BUNDLE_KEY_TARGET, "");
            s_lon = bundle.getString(BUNDLE_KEY_LON, "");
            s_lat = bundle.getString(BUNDLE_KEY_LAT, "");
            e_loginType = HomeWebLoginType.valueOf(bundle.getString(BUNDLE_KEY_WEB_LOGIN_TYPE, ""));
        }

        // The client is built first because initView attaches m_wvcClient; in the reverse order a
        // null client would be attached.
        initWebViewClient();
        initView(view);

        return view;
    }

    /**
     * onResume呼叫
     */
    @Override
    public void onActive()
    {
        super.onActive();
    }

    //**********************************************************************************************
    //  Other
    //**********************************************************************************************

    /**
     * 初始化畫面
     */
    private void initView(View view)
    {
        m_wvWeb = view.findViewById(R.id.wvWeb);

        // WebView設定
        m_wsSetting = m_wvWeb.getSettings();
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached responses.
        m_wsSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 開啟JavaScript可執行
        m_wsSetting.setJavaScriptEnabled(true);
        // 開啟DOM Storage
        m_wsSetting.setDomStorageEnabled(true);

        // returnId is the identifier that LoginFragment stores after AES encryption; with no login
        // it reads as an empty string, and the identifier field is then posted empty.
        String sReturnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");

        switch(e_loginType)
        {
            // 公車
            case BUS:
                // Only the identifier is passed through EncodeUtil.URLEncode; the station value is
                // inserted as given. The body has the form identifier=<encoded
                // id>&station=<target>.
                String sPostBus = "";
                sPostBus += String.format("identifier=%s", EncodeUtil.URLEncode(sReturnId));
                sPostBus += String.format("&station=%s", s_target);

                // postUrl sends these bytes as the body of a POST to s_webUrl; getBytes uses the
                // platform default charset.
                m_wvWeb.postUrl(s_webUrl, sPostBus.getBytes());
                break;

            // BOOK sends the identifier alone.
            case BOOK:
                String sPostBook = "";
                sPostBook += String.format("identifier=%s", EncodeUtil.URLEncode(sReturnId));

                m_wvWeb.postUrl(s_webUrl, sPostBook.getBytes());
                break;

            // 垃圾車
            case GARBAGE:
                String sRegion = "", sLocality = "";
                String sMailRegion = "", sMailLocality = "";

                // With no user info, all four address values stay empty, but their keys are still
                // posted. None of these values is URL-encoded.
                if(UserDataManager.getUserInfo() != null)
                {
                    sRegion = UserDataManager.getUserInfo().getAddressInfo().getValue("region");
                    sLocality = UserDataManager.getUserInfo().getAddressInfo().getValue("locality");
                    sMailRegion = UserDataManager.getUserInfo().getMailAddressInfo().getValue("region");
                    sMailLocality = UserDataManager.getUserInfo().getMailAddressInfo().getValue("locality");
                }

                String sPostGarbage = "";
                sPostGarbage += String.format("region=%s", sRegion);
                sPostGarbage += String.format("&locality=%s", sLocality);
                sPostGarbage += String.format("&mregion=%s", sMailRegion);
                sPostGarbage += String.format("&mlocality=%s", sMailLocality);
                sPostGarbage += String.format("&lon=%s", s_lon);
                sPostGarbage += String.format("&lat=%s", s_lat);

                m_wvWeb.postUrl(s_webUrl, sPostGarbage.getBytes());
                break;

            // 垃圾車GIS
            case GARBAGE_GIS:
                // The GIS body puts the coordinates first and the encoded identifier last.
                String sPostGarbageGIS = "";
                sPostGarbageGIS += String.format("lon=%s", s_lon);
                sPostGarbageGIS += String.format("&lat=%s", s_lat);
                sPostGarbageGIS += String.format("&identifier=%s", EncodeUtil.URLEncode(sReturnId));
                m_wvWeb.postUrl(s_webUrl, sPostGarbageGIS.getBytes());
                break;

            // Any other login type posts nothing, so no page is loaded.
            default:
                break;
        }

        LogUtil.verbose("WebViewUrl: " + s_webUrl);

        // 設定WebViewClient
        m_wvWeb.setWebViewClient(m_wvcClient);
    }

    private void initWebViewClient()
    {
        // onPageStarted only defers to the base class. onReceivedSslError cancels the request, so
        // a page with a certificate error is never shown.
        m_wvcClient = new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                handler.cancel();
            }
        };
    }

    /**
     * Hiding or showing the fragment does not reload or pause the WebView; only the base class
     * reacts.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }
}
