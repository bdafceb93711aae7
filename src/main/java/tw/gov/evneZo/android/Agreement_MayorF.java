/*
 * Shows a scrollable agreement screen for the mayor's mailbox: a WebView loads the agreement page
 * from the server, and below it sit a consent checkbox and two buttons. onCreateView clears the
 * address and type fields in Setting, then builds the layout through init and addLayout, which
 * calls addAgreement, which assembles addWebView, addButton and addView. WebViewClient callbacks
 * hide the page and show a progress dialog while it loads, and record main-frame failures in
 * canShowWeb. When loading ends, the page is shown, or an error alert sends the user back. The
 * continue button opens the next fragment only after the checkbox has set isUserCheckAgreement.
 */
package tw.gov.evneZo.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

/**
 * Handles clicks on both buttons and changes to the checkbox itself, choosing by the numeric view
 * ids set in addButton.
 */
public class Agreement_MayorF extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View view, rootView;
    private RelativeLayout goback;
    private Button nextButton2;
    private Fragment UserNeededInfoF;
    private LinearLayout agreementFContainer;
    private ProgressDialog pDialog;
    /**
     * Static so the WebViewClient callbacks and onDestroyView reach the same instance; it is
     * replaced each time addWebView runs and nulled when the view is destroyed.
     */
    public static TouchyWebView touchyWebView;
    private String wvUrl;
    private CheckBox checkedBox;
    private int width;
    private final String TAG = "Agreement_MayorF";
    private Button nextButton;
    /**
     * Mirrors the checkbox state; onClick reads it for the button with id 11, and it starts false,
     * so the checkbox must be ticked first.
     */
    private boolean isUserCheckAgreement = false;
    private int httpCode = 0;
    /**
     * Cleared by the error callbacks while a page loads and read in onPageFinished; only
     * httpErrorAlert sets it back to true.
     */
    private boolean canShowWeb = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_agreement, container, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        // Clears the address, area and type fields in Setting each time the view is created, so
        // values from an earlier form do not carry into this one.
        Setting.pAddres = "";
        Setting.mAddres = "";
        Setting.mAddres2 = "";
        Setting.area_outside = "";
        Setting.area_inside = "";
        Setting.pType = 0;
        /** 初始化開始 */
        /** 返回按鈕  */
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Setting.activity.onBackPressed();
            }
        });
        // init must run before addLayout, because addLayout uses agreementFContainer and width,
        // which init sets.
        init();
        addLayout();
        return rootView;
    }

    @SuppressLint("NewApi")
    private void init() {
        MainActivity.showPageTitle(Setting.activity.getString(R.string.member_page_mayor_mail_box_text));
        // Screen width in pixels; the margins and sizes below are fractions of it, so the layout
        // scales with the device.
        width = MainActivity.width;
        agreementFContainer = (LinearLayout) rootView.findViewById(R.id.agreementFContainer);
        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        agreementFContainer.setLayoutParams(cparams);
    }

    @SuppressWarnings("deprecation")
    private LinearLayout addWebView() {
        LinearLayout view = new LinearLayout(Setting.activity);
        LinearLayout.LayoutParams hviewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are a fortieth of the width, e.g. 27 px on each side for a width of 1080.
        hviewParams.setMargins(width / 40, width / 40, width / 40, width / 40);
        hviewParams.weight = 1;
        view.setLayoutParams(hviewParams);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.BLACK);
        // Fixed WebView height of three quarters of the screen width, e.g. 1080 - 270 = 810 px.
        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width - width / 4);
        wvParams.weight = 1;
        wvParams.setMargins(4, 4, 4, 4);
        touchyWebView = new TouchyWebView(Setting.activity);
        touchyWebView.setLayoutParams(wvParams);
        setUpWebViewDefaults(touchyWebView);
        wvUrl = ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.membermayorUrl));
        // Loading starts right away, so the onPageStarted callback can show the progress dialog
        // before the fragment is on screen.
        touchyWebView.loadUrl(wvUrl);
        view.addView(touchyWebView);
        return view;
    }

    @SuppressLint("RtlHardcoded")
    private LinearLayout addButton() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(Setting.activity);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linButton = new LinearLayout(Setting.activity);
        LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonparams.setMargins(width / 40, width / 10, width / 40, 0);
        linButton.setOrientation(LinearLayout.HORIZONTAL);
        linButton.setLayoutParams(buttonparams);

        LinearLayout.LayoutParams buttonparamsc = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        checkedBox = new CheckBox(Setting.activity);
        checkedBox.setText(Setting.activity.getString(R.string.memberApplyAgreeColumn2));
        checkedBox.setLayoutParams(buttonparamsc);
        // Id 0 is the only case onCheckedChanged handles, so it must stay in step with that
        // switch.
        checkedBox.setId(0);
        checkedBox.setOnCheckedChangeListener(Agreement_MayorF.this);
        checkedBox.setGravity(Gravity.TOP);
        MainActivity.fixCheckTextSize(checkedBox, 16);
        linButton.addView(checkedBox);
        LinearLayout.LayoutParams buttonparams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width / 5);
        buttonparams2.setMargins(width / 50, width / 10, width / 50, 0);
        LinearLayout linButton2 = new LinearLayout(Setting.activity);
        linButton2.setLayoutParams(buttonparams2);
        linButton2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams nextparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        nextparams.setMargins(width / 50, 0, width / 50, 0);
        nextparams.weight = 1;
        nextButton2 = new Button(Setting.activity);
        nextButton2.setLayoutParams(nextparams);
        nextButton2.setBackgroundResource(R.drawable.button_background_gray);
        nextButton2.setGravity(Gravity.CENTER);
        nextButton2.setText(Setting.activity.getString(R.string.next4));
        nextButton2.setTextColor(Color.BLACK);
        MainActivity.fixTextSize(nextButton2, 16);
        // Id 12 selects the external-link case in onClick.
        nextButton2.setId(12);
        nextButton2.setOnClickListener(Agreement_MayorF.this);
        linButton2.addView(nextButton2);

        LinearLayout.LayoutParams nextparams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        nextparams2.setMargins(width / 50, 0, width / 50, 0);
        nextparams2.weight = 1;
        nextButton = new Button(Setting.activity);
        nextButton.setLayoutParams(nextparams2);
        nextButton.setBackgroundResource(R.drawable.button_background);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setText(Setting.activity.getString(R.string.memberApplyUserNeededNext));
        nextButton.setTextColor(Color.WHITE);
        MainActivity.fixTextSize(nextButton, 16);
        // Id 11 selects the agreement-gated continue case in onClick.
        nextButton.setId(11);
        nextButton.setOnClickListener(Agreement_MayorF.this);
        linButton2.addView(nextButton);
        layout.addView(linButton);
        layout.addView(linButton2);
        return layout;
    }

    private LinearLayout addView() {
        // Empty spacer a tenth of the screen width tall, e.g. 108 px for width 1080, leaving room
        // below the buttons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, width / 10);
        LinearLayout layout = new LinearLayout(Setting.activity);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private void addLayout() {
        agreementFContainer.addView(addAgreement());
    }

    private ScrollView addAgreement() {
        ScrollView view = new ScrollView(Setting.activity);
        // Height 0 with weight 12 lets the ScrollView take its share of the container's space from
        // the weight, not from its content.
        LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        vparams.setMargins(width / 50, width / 50, width / 50, width / 20);
        vparams.weight = 12;
        view.setLayoutParams(vparams);

        LinearLayout content = new LinearLayout(Setting.activity);
        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        content.setLayoutParams(linparams);
        content.setOrientation(LinearLayout.VERTICAL);

        content.addView(addWebView());
        content.addView(addButton());
        content.addView(addView());
        view.addView(content);
        return view;
    }

    private void setBackground() {

        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");

    }

    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        //啟用地理定位
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // This empty chrome client is replaced by the geolocation one set further down, so only
        // that later one takes effect.
        webView.setWebChromeClient(new WebChromeClient() {

        });

        settings.setDisplayZoomControls(false);

        // Enable remote debugging via chrome://inspect in debuggable builds
        WebView.setWebContentsDebuggingEnabled((Setting.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "onPageStarted : " + url);
                // The page stays hidden until onPageFinished decides whether it loaded well enough
                // to show.
                touchyWebView.setVisibility(View.INVISIBLE);
                showLoadingPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished : " + url);
                // If any main-frame error was recorded, the page stays hidden and the error alert
                // is shown in its place.
                if (canShowWeb) {
                    touchyWebView.setVisibility(View.VISIBLE);
                    dismissLoadingPage();
                } else {
                    dismissLoadingPage();
                    httpErrorAlert();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // On API 23 and above, the request-based overload below records the failure with a
                // main-frame check, so this legacy callback returns early and the flag is not set
                // twice.
                int deviceVersion = Build.VERSION.SDK_INT;
                if (deviceVersion >= 23) {
                    return;
                }
                canShowWeb = false;


            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only failures of the page itself count; a failed sub-resource such as an image
                // does not block showing the page.
                if (request.isForMainFrame()) {
                    canShowWeb = false;
                }


            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                int deviceVersion = Build.VERSION.SDK_INT;
                if (deviceVersion >= 21) {
                    if (request.isForMainFrame()) {
                        // An HTTP error status for the main document, e.g. 404 or 500, hides the
                        // page as well.
                        canShowWeb = false;
                    }
                }


            }

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true for every URL, so the WebView does not load a new address itself
                // and this client does not open it anywhere else.
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }

        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);
        // File access and zoom are set after the client so the settings object is fully configured
        // before the page finishes loading.
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        // 定位的資料庫路徑
        settings.setDatabasePath(Setting.activity.getDir("databases", Context.MODE_PRIVATE).getPath());
        //追加取得位址的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to the requesting origin without asking the user; the
                // final false means the grant is not remembered, so the page is asked again next
                // time.
                callback.invoke(origin, true, false);

                Log.i(TAG, "取得權限");
                Log.i(TAG, "origin: " + origin);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 11:

                if (isUserCheckAgreement) {
                    // The flag is set before the next fragment opens, so that fragment sees it
                    // from the start.
                    Setting.needShowAlert = true;
                    Member_Page.openFragment(UserNeededInfoF, R.id.frame_container, "PetitionF");
                } else {
                    // Without consent the user gets only an alert, and the screen does not change.
                    DialogUtils.showBackAlert2(Setting.activity, "請同意遵守各條款之約定。");
                }

                break;

            case 12:

                // Opens the address in the next2 string resource in an outside app, such as a
                // browser, rather than in this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Setting.activity.getString(R.string.next2)));
                startActivity(intent);

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case 0:
                // Keeps the consent flag equal to the checkbox's current state, so unticking
                // revokes consent.
                isUserCheckAgreement = isChecked;
                break;
        }
    }

    /**
     * Builds a one-button dialog that cannot be cancelled and enlarges its text. The dialog must
     * be shown before the message view and button can be found and resized.
     */
    private void alertDialog(String title2, String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title2);
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertdialog = builder.create();
        alertdialog.show();
        alertdialog.getWindow().getAttributes();
        TextView messageTextView = (TextView) alertdialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageTextView, 20);
        Button neutralButton = alertdialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(neutralButton, 20);

    }

    /**
     * Tells the user the page failed to load. Confirming restores canShowWeb for the next load and
     * leaves the screen through the activity's back handling.
     */
    private void httpErrorAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setMessage(Setting.activity.getString(R.string.httpcode_error));
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                canShowWeb=true;
                Setting.activity.onBackPressed();
            }
        });
        final AlertDialog alertdialog = builder.create();
        alertdialog.show();
        alertdialog.getWindow().getAttributes();
        TextView messageTextView = (TextView) alertdialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(messageTextView, 20);
        Button neutralButton = alertdialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(neutralButton, 20);

    }


    /**
     * Creates the progress dialog once and reuses it for later loads, so repeated onPageStarted
     * calls do not stack up several dialogs.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else {
            pDialog.show();
        }
    }

    private void dismissLoadingPage() {
        // The isShowing check makes repeated or early calls harmless, e.g. onPageFinished arriving
        // when no dialog was shown.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the WebView with the view and clears the static reference, so the finished
        // screen is not held in memory.
        if (touchyWebView != null) {
            touchyWebView.destroy();
            touchyWebView = null;
        }
    }


    /**
     * WebView that keeps its touch gestures for itself, so it can scroll or zoom while nested
     * inside the fragment's ScrollView.
     */
    public class TouchyWebView extends WebView {

        public TouchyWebView(Context context) {
            super(context);
        }

        public TouchyWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

   /*
    * onTouchEvent啟動requestDisallowInterceptTouchEvent()避免滾動.
    */

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Asks every parent, including the enclosing ScrollView, not to intercept this
            // gesture, then lets the WebView handle it as usual.
            requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(evt);
        }
    }

    private void fakeData() {

        checkedBox.setChecked(true);

    }
}
