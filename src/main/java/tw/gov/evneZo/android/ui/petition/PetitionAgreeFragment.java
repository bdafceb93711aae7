/*
 * Shows the petition terms in a WebView with an agree checkbox and two buttons. The reason given
 * to the factory is only kept here so it can be forwarded to PetitionFormFragment once Next is
 * pressed with the box checked. The other button opens an online application page in an external
 * app. The WebView client shows a progress dialog when the page follows a link and closes it when
 * any page finishes loading. Both URLs are built by formatting a string resource with the server
 * URL.
 */
package tw.gov.evneZo.android.ui.petition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.LogUtil;

public class PetitionAgreeFragment extends BaseFragment {

    private static final String BUNDLE_KEY_PETITION_REASON = "BUNDLE_KEY_PETITION_REASON";

    private String s_petitionReason;

    private WebSettings m_webSettings;
    private WebViewClient m_webViewClient;

    private WebView m_wvWeb;
    private CheckBox m_cbAgree;
    private Button m_bReport; // 線上填申請書
    private Button m_bNext; // 下一步


    //region // Lifecycle
    public static PetitionAgreeFragment newInstance(String petitionReason) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_PETITION_REASON, petitionReason);
        PetitionAgreeFragment fragment = new PetitionAgreeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing or null reason becomes an empty string. With no arguments at all, the
            // field stays null and null is what gets forwarded.
            s_petitionReason = args.getString(BUNDLE_KEY_PETITION_REASON, "");
        }

        View contentView = inflater.inflate(R.layout.fragment_petition_agreement, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_petition));

        initLayout(contentView);

        return contentView;
    }


    @Override
    public void onActive() {
        super.onActive();

    }
    //endregion


    private void initLayout(View contentView) {
        m_wvWeb = contentView.findViewById(R.id.wvWeb);
        m_webSettings = m_wvWeb.getSettings();
        // With caching off, every load fetches the terms page from the server again.
        m_webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_webSettings.setJavaScriptEnabled(true); // 加入允許支援Javascript

        m_webViewClient = new WebViewClient() {
            // WebView載入網頁完成
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog opened in shouldOverrideUrlLoading. This also runs after the
                // first load, for which this client opened no dialog.
                closeProgressDlg();
                super.onPageFinished(view, url);
            }

            // WebView開始載入網頁
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation returns false, so the WebView still loads the link
                // itself; this override only adds the progress dialog.
                showProgressDlg(getString(R.string.requesting_data));
                return super.shouldOverrideUrlLoading(view, request);
            }
        };

        // The resource is a format pattern whose placeholder receives the server URL string.
        String sUrl = String.format(getString(R.string.petition_agree_webview_url), getString(R.string.events_server_url));
        // The client is set before loadUrl so that the first page load already goes through these
        // callbacks.
        m_wvWeb.setWebViewClient(m_webViewClient);
        m_wvWeb.loadUrl(sUrl);

        m_cbAgree = contentView.findViewById(R.id.cbAgree);
        m_bReport = contentView.findViewById(R.id.bReport);
        // Both buttons send their clicks to this fragment's onClick, which tells them apart by
        // view id.
        m_bReport.setOnClickListener(this);
        m_bNext = contentView.findViewById(R.id.bNext);
        m_bNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bReport: // 線上填申請書
                doClickReport();
                break;

            case R.id.bNext: // 下一步
                doClickNext();
                break;

            default:
                // Any other id is passed on to the base class handling.
                super.onClick(v);
        }
    }


    // 線上填申請書
    private void doClickReport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(getString(R.string.petition_agree_report_url), getString(R.string.events_server_url))));
        startActivity(intent);
    }


    // 下一步
    private void doClickNext() {
        // Only a checked box moves on to the form. Otherwise an alert is shown and the user stays
        // on this screen.
        if (m_cbAgree.isChecked()) {
            addFragment(PetitionFormFragment.newInstance(s_petitionReason));
        } else {
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.petition_agree_alert));
        }
    }

}
