/*
 * Shows a petition portal with two tabs: a list of petition reasons and a web page of the user's
 * petition records. The `ivReason` and `ivSearch` icons switch between the tabs, and `isWebview`
 * records which tab is showing so that the toolbar back action can step back through the web
 * history. Picking a sub-reason opens `PetitionAgreeFragment`. The "other" reason first asks for
 * free text in `OtherReasonDialog`. `onActive` refreshes the list and posts the device token, plus
 * the member identifier when logged in, to the server page; later visibility changes repeat both.
 */
package tw.gov.evneZo.android.ui.petition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.petition.adapter.ReasonAdapter;
import tw.gov.evneZo.android.ui.petition.dialog.OtherReasonDialog;
import tw.gov.evneZo.android.util.LogUtil;

public class PetitionPortalFragment extends BaseFragment {
    private ReasonAdapter m_petitionReasonAdapter;
    private ImageView m_ivSearch;
    private ImageView m_ivReason;
    private RecyclerView m_rvReasonList;
    private WebSettings m_webSettings;
    private WebView m_wvSearch;
    private WebViewClient m_webViewClient;
    private boolean isWebview = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null on state restore skips `initLayout`, so the view fields stay unset; that
        // is why the refresh paths below check for null.
        if (savedInstanceState != null)
            return null;
        View view = inflater.inflate(R.layout.fragment_petition_portal, container, false);
        // The icon URL comes from a format string resource with the events server URL inserted
        // into it.
        String strIconUrl = String.format(getString(R.string.icon_url_petition), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_petition), strIconUrl);
        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
        // The list is refreshed first, then a new `WebViewClient` is built and the page is posted
        // again.
        initData();
        initWebView();
    }

    @Override
    protected void onAllJsonDataChanged() {
        super.onAllJsonDataChanged();

        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (m_petitionReasonAdapter != null)
            m_petitionReasonAdapter.refresh();

        // `m_webViewClient` is only set inside `initWebView`, so the page reloads on a visibility
        // change only after `onActive` has loaded it once.
        if (m_webViewClient != null)
            initWebView();
    }

    // init layout view
    private void initLayout(View view) {
        m_ivReason = view.findViewById(R.id.ivReason);
        m_ivReason.setOnClickListener(this);
        m_ivSearch = view.findViewById(R.id.ivSearch);
        m_ivSearch.setOnClickListener(this);
        m_wvSearch = view.findViewById(R.id.wvSearch);
        // The callback receives the tapped sub-reason's text, and the "other" case is found by
        // comparing it with the string resource.
        m_petitionReasonAdapter = new ReasonAdapter(getContext(), subReason -> {
            if (subReason.equals(getString(R.string.petition_other_reason))) {
                // On confirm, the dialog's listener pushes `PetitionAgreeFragment` with the text
                // the user typed instead of the list entry.
                OtherReasonDialog dialog = new OtherReasonDialog(getContext(), initConfirmListener());
                dialog.show();
            } else {
                addFragment(PetitionAgreeFragment.newInstance(subReason));
            }
        });
        m_rvReasonList = view.findViewById(R.id.rvReasonList);
        m_rvReasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rvReasonList.setAdapter(m_petitionReasonAdapter);
    }

    // init data
    private void initData() {
        if (m_petitionReasonAdapter != null)
            m_petitionReasonAdapter.refresh();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        m_webSettings = m_wvSearch.getSettings();
        // `LOAD_NO_CACHE` makes every post fetch the record page fresh rather than showing a
        // stored copy.
        m_webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_webSettings.setJavaScriptEnabled(true);

        m_webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the progress dialog opened in `shouldOverrideUrlLoading` once the page
                // has loaded.
                closeProgressDlg();

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "download.jsp" goes to an external app through `ACTION_VIEW`.
                // Returning true keeps the WebView from loading it, so no progress dialog is
                // opened for it.
                if (url.contains("download.jsp")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    return true;
                } else {
                    // Other links show a progress dialog that `onPageFinished` closes; the default
                    // super result lets the WebView load the link itself.
                    showProgressDlg(getString(R.string.requesting_data));
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        };

        try {
            String url = String.format(getString(R.string.petition_log_webview_url), getString(R.string.events_server_url));
            String postString;

            String gcmToken = DBDataManager.getInstance().getGCMToken();
            // Encoding keeps characters such as '&', '=' or spaces in the token from breaking the
            // form body; for example, "a b" becomes "a+b".
            gcmToken = URLEncoder.encode(gcmToken, String.valueOf(StandardCharsets.UTF_8));
            if (isMemberLogin()) {
                // A missing "returnId" falls back to "", which sends "identifier=" with an empty
                // value.
                String identifier = CommonDataManager.getUserLoginInfo().getString("returnId", "");
                identifier = URLEncoder.encode(identifier, String.valueOf(StandardCharsets.UTF_8));
                postString = String.format("gcm_id=%s&identifier=%s", gcmToken, identifier);
            } else {
                postString = String.format("gcm_id=%s", gcmToken);
            }
            // The client is attached before `postUrl` so that its callbacks handle this load.
            m_wvSearch.setWebViewClient(m_webViewClient);
            m_wvSearch.postUrl(url, postString.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tab icons are handled here; every other view falls through to the base
        // class.
        switch (v.getId()) {
            case R.id.ivReason:
                doClickPetitionClass();
                break;
            case R.id.ivSearch:
                doClickSearch();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onProcToolbarReturn(int viewId) {
        // Toolbar back steps back in the web history only while the web tab is showing and has
        // history; otherwise the base class handles it.
        if (isWebview && m_wvSearch != null && m_wvSearch.canGoBack()) {
            m_wvSearch.goBack();
        } else {
            super.onProcToolbarReturn(viewId);
        }
    }

    private OtherReasonDialog.ConfirmListener initConfirmListener() {
        return new OtherReasonDialog.ConfirmListener() {
            @Override
            public void doConfirm(String reason) {
                addFragment(PetitionAgreeFragment.newInstance(reason));
            }
        };
    }

    /**
     * Shows the reason tab: it lights the reason icon, dims the search icon, clears `isWebview`
     * and swaps which view is visible.
     */
    private void doClickPetitionClass() {
        m_ivReason.setImageDrawable(getContext().getDrawable(R.drawable.petition_portal_1_light));
        m_ivSearch.setImageDrawable(getContext().getDrawable(R.drawable.petition_portal_2_dark));
        isWebview = false;
        m_rvReasonList.setVisibility(View.VISIBLE);
        m_wvSearch.setVisibility(View.GONE);
    }

    /**
     * Shows the web tab by reversing every change made in `doClickPetitionClass`.
     */
    private void doClickSearch() {
        m_ivReason.setImageDrawable(getContext().getDrawable(R.drawable.petition_portal_1_dark));
        m_ivSearch.setImageDrawable(getContext().getDrawable(R.drawable.petition_portal_2_light));
        isWebview = true;
        m_rvReasonList.setVisibility(View.GONE);
        m_wvSearch.setVisibility(View.VISIBLE);
    }
}
