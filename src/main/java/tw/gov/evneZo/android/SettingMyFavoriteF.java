/*
 * Shows the user's favorites web page in a WebView under a row of four tab labels, and sends tab
 * clicks on to other settings fragments. onCreateView inflates the layout, and init then finds the
 * views, styles the tabs, configures the WebView and loads the page URL. The WebViewClient
 * callbacks share the canShowWeb flag: the error callbacks clear it for main-frame failures, and
 * onPageFinished either reveals the WebView or shows an error alert. The alert's button sets the
 * flag back to true and navigates back. A single progress dialog field is created once and reused
 * by showLoadingPage and dismissLoadingPage on every page load.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;

public class SettingMyFavoriteF extends Fragment implements View.OnClickListener {

    private View rootView;
    private final String TAG = "SettingMyFavoriteF";
    private Fragment SettingSetCardF;
    private Fragment SettingPushMsgTypeF;
    private Fragment SettingProfilePhotoF;
    private Fragment userFavorite_page;

    //------layout ------//
    private TextView userFavoriteSetCardTypeImg,userFavoriteSetPushMessageImg,userFavoriteUserFavoriteImg,userFavoriteUserPhotoImg;
    private LinearLayout userFavoriteWvContainer;
    private WebView userFavoriteWv;
    private BitmapDrawable clickedDd = null;
    private BitmapDrawable notClickDd = null;
    private Dialog dialog;
    /**
     * Starts true for each load; the error callbacks set it to false and the error alert resets
     * it, so onPageFinished can tell a failed main-frame load from a good one.
     */
    private boolean canShowWeb = true;
    //------layout end//---

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_favorite_page, container, false);
        // Forces full width and a fixed height of Setting.FRAGMENT_HEIGHT on the inflated root,
        // overriding the layout's own root size.
        RelativeLayout.LayoutParams sss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Setting.FRAGMENT_HEIGHT);
        rootView.setLayoutParams(sss);
        init(rootView);
        setWebViewHeight();
        return rootView;
    }//onCreateView

    private void init(View view) {
        // The page title uses the tab C text, the same label that init highlights as the selected
        // tab below.
        MainActivity.showPageTitle(Setting.activity.getString(R.string.set_card_tabC_text));
        userFavoriteWvContainer = view.findViewById(R.id.userFavoriteWvContainer);
        userFavoriteSetCardTypeImg = view.findViewById(R.id.userFavoriteSetCardTypeImg);
        userFavoriteSetPushMessageImg = view.findViewById(R.id.userFavoriteSetPushMessageImg);
        userFavoriteUserFavoriteImg = view.findViewById(R.id.userFavoriteUserFavoriteImg);
        userFavoriteUserPhotoImg = view.findViewById(R.id.userFavoriteUserPhotoImg);
        userFavoriteWv = view.findViewById(R.id.userFavoriteWv);
        // Kept invisible until onPageFinished confirms a successful load, so a failed page is
        // never shown behind the error alert.
        userFavoriteWv.setVisibility(View.INVISIBLE);

        // Both tab backgrounds are decoded once, requested at 100 by 100. The selected-tab
        // drawable goes only to the favorites tab, which also gets white text.
        clickedDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.title_bar02, 100, 100));
        notClickDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(), R.drawable.title_bar, 100, 100));
        setTabBar(userFavoriteSetCardTypeImg,notClickDd,Setting.activity.getString(R.string.set_card_tabA_text),false);
        setTabBar(userFavoriteSetPushMessageImg,notClickDd,Setting.activity.getString(R.string.set_card_tabB_text),false);
        setTabBar(userFavoriteUserFavoriteImg,clickedDd,Setting.activity.getString(R.string.set_card_tabC_text),true);
        setTabBar(userFavoriteUserPhotoImg,notClickDd,Setting.activity.getString(R.string.set_card_tabD_text),false);

        webViewSetting(userFavoriteWv);
        // The server's events path for userFavorite_url gets the login return id appended as the
        // identifier query parameter, e.g. base + "?identifier=" + id.
        userFavoriteWv.loadUrl(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.userFavorite_url)) + "?identifier=" + MainActivity.getReturnId());
    }

    private void webViewSetting(WebView wv) {
        final WebSettings webSettings = wv.getSettings();
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//auto fit page
        webSettings.setBuiltInZoomControls(true);//show zoom tool
        webSettings.setDisplayZoomControls(false);
        // Remote debugging of the page is turned on only when the installed app carries
        // FLAG_DEBUGGABLE, so release builds keep it off.
        WebView.setWebContentsDebuggingEnabled((Setting.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        wv.setWebViewClient(new WebViewClient() {
            //開始讀取網站
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: " + url);
                // Every navigation, including link clicks routed through shouldOverrideUrlLoading,
                // shows the progress dialog again.
                showLoadingPage();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "onReceivedError1 :　" + errorCode);
                Log.d(TAG, "onReceivedError1 :　" + description);
                // From API 23 the request-based overload below makes the decision, so this older
                // callback changes the flag only on earlier releases.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) return;//if android6.0 return
                canShowWeb = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d(TAG, "onReceivedError2 :　" + error.getErrorCode());
                Log.d(TAG, "onReceivedError2 :　" + error.getDescription());
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document marks the page as unshowable.
                if (request.isForMainFrame()) {
                    canShowWeb = false;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return;//below android 5.0 return
                if (request.isForMainFrame()) {
                    canShowWeb = false;
                }
            }

            //讀取網頁完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "讀取完成" + url);
                // On success the WebView is revealed. On failure the dialog is dismissed first so
                // the error alert is not covered by the progress spinner.
                if (canShowWeb) {
                    userFavoriteWv.setVisibility(View.VISIBLE);
                    dismissLoadingPage();
                } else {
                    dismissLoadingPage();
                    httpErrorAlert();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "url: " + url);
                // Loads the clicked URL in this same WebView and returns true, so the system does
                // not also hand the link to another app. Each navigation also triggers
                // MainActivity.getJsonData with the current return id.
                view.loadUrl(url);
                String id = MainActivity.getReturnId();
                MainActivity.getJsonData(id);
                return true;
            }
        });

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        Log.i(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
        Log.i(TAG, "Build.VERSION_CODES.LOLLIPOP: " + Build.VERSION_CODES.LOLLIPOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets an https page load some http subresources
            // instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //可針對webView做的優化
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setDatabasePath(Setting.activity.getDir("databases", Context.MODE_PRIVATE).getPath());

        // Builds the app's private databases directory by hand. Being the last setDatabasePath
        // call, this is the path the settings keep.
        String databasePath = "/data/data/" + Setting.activity.getPackageName() + "/databases/";
        webSettings.setDatabasePath(databasePath);
    }//webViewSetting()

    private void httpErrorAlert() {
        String mMessage = Setting.activity.getString(R.string.httpcode_error);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Setting.activity);
        alertDialog.setMessage(mMessage);
        // Not cancelable, so the user must press the button, which also resets canShowWeb and
        // moves away from the failed page.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                canShowWeb = true;
                // Returns to the previous page in the WebView history when there is one. Otherwise
                // the whole screen is backed out through the activity.
                if (userFavoriteWv.canGoBack()){
                    userFavoriteWv.goBack();
                }else {
                    Setting.activity.onBackPressed();
                }
            }

        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();

        dialog.getWindow().getAttributes();
        // The message and button views are looked up after show(), when the dialog's content views
        // exist, and are then set to text size 20.
        TextView msgTxt = (TextView) dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(msgTxt, 20);
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(positiveButton, 20);
    }//httpErrorAlert()

    private void showLoadingPage() {
        // The dialog is created lazily on the first page start and then only re-shown, so repeated
        // loads never stack several dialogs.
        if(dialog == null) {
            dialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            dialog.show();
        } else {
            dialog.show();
        }
    }//showLoadingPage

    /**
     * Called from onPageFinished, which normally follows onPageStarted, where showLoadingPage has
     * already created the dialog.
     */
    private void dismissLoadingPage() {
        if(dialog.isShowing()) {
            if (dialog != null) dialog.dismiss();
        }
    }

    private void setWebViewHeight(){
        float headerIconHeight = 80;
        final float scale = Setting.activity.getResources().getDisplayMetrics().density;
        int screenHeight = MainActivity.height;
        int screenWidth =  MainActivity.width;
        int onequarter = screenWidth/6;
        // Converts the 80 dp header height to pixels with rounding, e.g. 80 × 2.0 density + 0.5
        // gives 160 px.
        int px = (int) (headerIconHeight * scale + 0.5f);

        // The WebView is placed below userFavoriteWvContainer at full width, with its height
        // wrapping its content.
        RelativeLayout.LayoutParams wvHeightParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wvHeightParam.addRule(RelativeLayout.BELOW,userFavoriteWvContainer.getId());
        userFavoriteWv.setLayoutParams(wvHeightParam);
    }

    @Override
    public void onClick(View v) {
        // There is no case for the favorites tab, so clicking the current tab does nothing. The
        // other branches clear the fragment manager before opening their fragment into
        // frame_container.
        switch (v.getId()){
            case R.id.userFavoriteSetCardTypeImg:
                openSetCardF();
                break;
            case R.id.userFavoriteSetPushMessageImg:
                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingPushMsgTypeF, R.id.frame_container, "SettingPushMsgTypeF");
                break;
            case R.id.userFavoriteUserPhotoImg:
                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingProfilePhotoF, R.id.frame_container, "SettingProfilePhotoF");
                break;
        }
    }

    /**
     * Applies the background, centered text, label and colour to one tab and registers this
     * fragment as its click listener. White text marks the selected tab, and the others use
     * set_card_tab_text_color.
     */
    private void setTabBar(TextView tab, BitmapDrawable drawable, String name, Boolean isWhite) {
        tab.setBackground(drawable);
        tab.setGravity(Gravity.CENTER);
        tab.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tab.setText(name);
        MainActivity.fixTextSize(tab, 20);
        if (isWhite) {
            tab.setTextColor(Color.WHITE);
        } else {
            tab.setTextColor(Setting.activity.getResources().getColor(R.color.set_card_tab_text_color));
        }
        tab.setOnClickListener(this);
        // Each tab is a quarter of the screen width and a fifteenth of its height, e.g. 1080×1920
        // gives 270×128 px, with no margins.
        LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(MainActivity.width/4, MainActivity.height/15);
        param.setMargins(0,0,0,0);
        tab.setLayoutParams(param);
        // The tab is hidden after styling, so the whole styled row stays GONE.
        tab.setVisibility(View.GONE);
    }//setTabBar()

    private void openSetCardF(){
        String token = MainActivity.getLoginToken();
        // The no-card alert appears only for a logged-in user (non-empty token) who has no card.
        // In every other case, including an empty token, the card settings fragment opens.
        if (!MainActivity.getIsUserHaveCard() && !token.isEmpty()) {
            noCardExistAlertDialog("",Setting.activity.getString(R.string.not_corret_member_info));
        } else {
            MainActivity.cleanFragmentManager();
            Member_Page.openFragment(SettingSetCardF, R.id.frame_container, "SettingSetCardF");
        }
    }

    private void noCardExistAlertDialog(final String title,final String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Setting.activity);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("確定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which){
                dialog.dismiss();
            }
        });

        // Opens the card binding instructions in an external viewer
        alertDialog.setNegativeButton("綁定說明",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.card_register_info))));
                startActivity(intent);
            }
        });
        alertDialog.show();
    }
}//SettingMyFavoriteF
