/*
 * Builds a settings screen as a grid of tappable cells, three per row, each with an icon and a
 * caption, and sends taps to member pages, web pages or outside viewers. onCreateView inflates the
 * layout, then addData fills three parallel lists and turns them into the grid, and finally the
 * back button, info icon and version label are wired. Each cell's view id is its list index, and
 * one shared click handler checks the network, sends some ids to login when no one is signed in,
 * then switches on that id. State is read from static fields on MainActivity and Setting, and web
 * page URLs are handed on through Setting.WEBURL.
 */
package tw.gov.evneZo.android;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.nav.NavDrawerListAdapter;
import tw.gov.evneZo.android.network.NetworkConnet;

/**
 * Reads Setting.activity, Setting.Context and MainActivity's static fields directly, so those must
 * already be set when the view is created.
 */
public class SettingGroup2 extends Fragment {

    private String TAG = "SettingGroup2";
    /**
     * Request code passed to NetworkConnet.myDialog when a tapped cell finds no network
     * connection.
     */
    private static final int otherWifiResult = 8100;//網路連線結果

    private Fragment fragment;
    private View rootView;
    private RelativeLayout RlSettingIconGroup,goback;
    private Resources resources;
    private ImageView iconInfo;
    private TextView appVersion;
    /**
     * Copied from MainActivity.width in onCreateView; every margin, padding and icon size below is
     * a fraction of it.
     */
    private int width;
    /**
     * Parallel lists: entry k of list_icon, list_title and list_id together describe grid cell k,
     * so all three must keep the same length and order.
     */
    private ArrayList <Integer> list_icon;
    private ArrayList <String> list_title;
    private ArrayList <Integer> list_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        width = MainActivity.width;
        // Fresh lists on each view creation, so building the view again does not append a second
        // set of entries.
        list_icon = new ArrayList<>();
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();

        rootView = inflater.inflate(R.layout.fragment_settting_group, container, false);

        // Shows the toolbar's return control while this screen is shown; this class never hides it
        // again.
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);

        RlSettingIconGroup = (RelativeLayout) rootView.findViewById(R.id.iconGroup);
        // resources must be assigned before addData runs, because addData reads every caption
        // through it.
        resources = Setting.activity.getResources();

        addData();

        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                Setting.activity.onBackPressed();
            }
        });

        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens entry 8 of the info_urls array, made into a full URL by genEventsPathURL,
                // in whatever app handles ACTION_VIEW; the array needs at least nine entries or
                // this click throws.
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[8])));
                Setting.activity.startActivity(intent);

            }
        });

        appVersion = rootView.findViewById(R.id.appVersion);
        // The nav_bottom_app_version string is a format pattern that receives Setting.VersionName.
        appVersion.setText(String.format(getString(R.string.nav_bottom_app_version), Setting.VersionName));

        return rootView;
    }

    //設定選單iconGroup內容
    private void addData() {

        // Ten icons followed by two null entries. A null entry makes the unboxing into setImage's
        // int parameter throw, which the catch below absorbs after the cell was already added, so
        // the last row still keeps three equal columns.
        list_icon.add(R.drawable.icon14);
        list_icon.add(R.drawable.icon09);
        list_icon.add(R.drawable.icon10);
        list_icon.add(R.drawable.icon11);
        list_icon.add(R.drawable.icon02);
        list_icon.add(R.drawable.icon12);
        list_icon.add(R.drawable.icon04);
        list_icon.add(R.drawable.icon03);
        list_icon.add(R.drawable.icon20);
        list_icon.add(R.drawable.icon18);
        list_icon.add(null);
        list_icon.add(null);

        // Captions in the same order as the icons; the two empty strings pair with the two null
        // icons.
        list_title.add(resources.getString(R.string.login));
        list_title.add(resources.getString(R.string.register));
        list_title.add(resources.getString(R.string.normal_login_forgot_account_text));
        list_title.add(resources.getString(R.string.normal_login_forgot_pass_text));
        list_title.add(resources.getString(R.string.set_card_tabD_text_new));
        list_title.add(resources.getString(R.string.normal_login_resend_text));
        list_title.add(resources.getString(R.string.nav_set_card_number));
        list_title.add(resources.getString(R.string.set_card_tabB_text));
        list_title.add(resources.getString(R.string.app_info));
        list_title.add(resources.getString(R.string.send_report));
        list_title.add("");
        list_title.add("");

        // Ids are the indices 0 to 11; the click handler's switch keys on this numbering, so
        // reordering the lists changes which action each cell fires.
        for(int i=0;i<list_title.size();i++){
            list_id.add(i);
        }

        // Clears any cells from an earlier call so grids do not stack.
        RlSettingIconGroup.removeAllViews();

        final int incdata = list_icon.size();
        RelativeLayout itemGroup = new RelativeLayout(Setting.Context);
        int temp = 0;
        // Row count. With the twelve entries here, 12 % 4 is 0, so temp = 12 / 3 = 4, and 4 rows
        // of 3 cover indices 0 to 11 exactly. A cell index past the end of the lists would throw
        // in get(k) and be skipped by the catch.
        if (incdata % 4 == 0) {
            temp = (int) (incdata / 3);
        }else{
            temp = (int) (incdata / 3) + 1;
        }
        // The cast needs iconGroup's layout params to be LinearLayout.LayoutParams, or it throws
        // ClassCastException. Side margins are width/40, e.g. 27 px each on a 1080 px wide screen.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) RlSettingIconGroup.getLayoutParams();
        params.setMargins(width/40, 0, width/40, 0); //substitute parameters for left, top, right, bottom
        RlSettingIconGroup.setLayoutParams(params);

        // Vertical column that stacks one horizontal LinearLayout per row.
        LinearLayout itemGlayout = new LinearLayout(Setting.Context);
        itemGlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemGlayout.setOrientation(LinearLayout.VERTICAL);
        RlSettingIconGroup.addView(itemGlayout);

        for (int j = 0; j < temp; j++) {

            LinearLayout itemLayout = new LinearLayout(Setting.Context);
            LinearLayout.LayoutParams slidesgroupLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets a top margin of width/15, 72 px at 1080 wide.
            slidesgroupLayoutParams.setMargins(0, width/15, 0, 0);
            itemLayout.setLayoutParams(slidesgroupLayoutParams);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            itemGlayout.addView(itemLayout);

            // Only after the last row, a blank strip width/5 tall is appended as bottom spacing.
            if(j==temp-1){
                LinearLayout itembg = new LinearLayout(Setting.Context);
                itembg .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/5));
                itembg .setOrientation(LinearLayout.HORIZONTAL);
                itemGlayout.addView(itembg);
            }

            // Row j covers indices j*3 to j*3+2; for example row 3 holds 9, 10 and 11.
            for (int k = j*3; k < (j*3)+3; k++) {

                // The try is per cell, so a failing cell is logged and the loop carries on; it
                // does not cover the click handler, which runs later on a tap.
                try{
                    LinearLayout itemData = new LinearLayout(Setting.Context);
                    // Zero width with weight 1 splits each row into three equal columns.
                    LinearLayout.LayoutParams dataParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    itemData.setLayoutParams(dataParams);
                    // The view id carries the index k into the click handler, which reads it back
                    // with v.getId().
                    itemData.setId(list_id.get(k));
                    itemData.setOrientation(LinearLayout.VERTICAL);
                    // 1 is Gravity.CENTER_HORIZONTAL, centring the image and caption in the
                    // column.
                    itemData.setGravity(1);
                    itemLayout.addView(itemData);

                    itemData.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // With no network, only the dialog is shown and the tap does nothing
                            // else.
                            if (!MainActivity.nc.checkNetworkConnected(Setting.Context)) {
                                NetworkConnet.myDialog(Setting.activity, otherWifiResult);
                                return;
                            }

                            String getToken = MainActivity.getLoginToken();

                            String userAccount = MainActivity.getReturnId();

                            int id = v.getId();

                            // When both the login token and the account id are empty, ids 4, 6 and
                            // 7 open the login page instead of their own action, while 0 to 3, 5,
                            // 8 and 9 go on to the switch. For example, tapping id 6 with neither
                            // value stored opens Member_Login_fragment.
                            if(getToken.isEmpty()&&userAccount.isEmpty()&&id>3&&id!=5&&id!=8&&id!=9){
                                Member_Page.openLoginPage(fragment, R.id.frame_container, "Member_Login_fragment");
                            }else{

                                // Ids without a case below end the tap with no action.
                                switch (id) {
                                    case 0:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "LogInOut");
                                        Member_Page.openLoginPage(fragment, R.id.frame_container, "Member_Login_fragment");
                                        break;
                                    case 1:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "Register");
                                        Member_Page.openFragment(fragment, R.id.frame_container, "AgreementF");
                                        NavDrawerListAdapter.deleteApplyData();
                                        break;
                                    case 2:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "ForgotAccount");
                                        // Cases 2, 3 and 5 share one pattern: hide the toolbar
                                        // icon, set the page title, store a member-site URL in
                                        // static Setting.WEBURL, and only then open fragmentWeb.
                                        MainActivity.needShowToolBarIcon = false;
                                        MainActivity.showPageTitle(Setting.activity.getString(R.string.normal_login_forgot_account_text));
                                        Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.normal_login_forgotAccount_url));
                                        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                        break;
                                    case 3:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "ForgotPassword");
                                        MainActivity.needShowToolBarIcon = false;
                                        MainActivity.showPageTitle(Setting.activity.getString(R.string.normal_login_forgot_pass_text));
                                        Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.normal_login_forgotPassword_url));
                                        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                        break;
                                    case 4:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "SetUserImg");
                                        Member_Page.openFragment(fragment, R.id.frame_container, "SettingProfilePhotoF");
                                        break;
                                    case 5:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "Resend");
                                        MainActivity.needShowToolBarIcon = false;
                                        MainActivity.showPageTitle(Setting.activity.getString(R.string.normal_login_resend_text));
                                        Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.normal_login_resendEmail_url));
                                        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                        break;
                                    case 6:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "SetCarLicense");
                                        MainActivity.needShowToolBarIcon = false;
                                        MainActivity.showPageTitle("\u8eca\u724c\u8a2d\u5b9a");
                                        Setting.ISWEBAUTOLOGIN = "3";
                                        // Built at tap time, so it uses the account id and token
                                        // current at that moment, not the values from when the
                                        // grid was made.
                                        Setting.WEBURL =
                                                ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.parking_fee_go_license_template))
                                                        + "?identifier=" + MainActivity.getReturnId()
                                                        + "&token=" + MainActivity.getLoginToken()
                                                        + "&clientId=YOUR_CLIENT_ID";//取得帳號、token、新北市客戶端ID
                                        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                                        break;
                                    case 7:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "SetPushMsg");
                                        Member_Page.openFragment(fragment, R.id.frame_container, "SettingPushMsgTypeF");
                                        break;
                                    case 8:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "AppInfoList");
                                        Intent infoListIntent = new Intent(Intent.ACTION_VIEW);
                                        // Unlike the info icon, this uses entry 9 of info_urls and
                                        // the fragment's own startActivity, so the array needs at
                                        // least ten entries.
                                        infoListIntent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[9])));
                                        startActivity(infoListIntent);
                                        break;
                                    case 9:
                                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "ErrorReport");
                                        Member_Page.openFragment(fragment, R.id.frame_container, "ErrorReportF");
                                        break;
                                }
                            }
                        }
                    });

                    // Square icon box of width/4 per side, 270 px at 1080 wide.
                    RelativeLayout.LayoutParams data_image_params = new RelativeLayout.LayoutParams(width/4,width/4);

                    RelativeLayout data_image_rl = new RelativeLayout(Setting.Context);
                    data_image_rl.setLayoutParams(data_image_params);

                    // The icon becomes the box's background rather than an ImageView child.
                    setImage(data_image_rl, list_icon.get(k));

                    itemData.addView(data_image_rl);

                    RelativeLayout.LayoutParams data_Text_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView data_Text = new TextView(Setting.Context);
                    data_Text.setLayoutParams(data_Text_params);
                    data_Text.setGravity(Gravity.CENTER);
                    data_Text.setTextColor(Color.BLACK);
                    // Caption size goes through MainActivity.fixTextSize with 15; the top padding
                    // of width/50 separates the caption from the icon.
                    MainActivity.fixTextSize(data_Text, 15);
                    data_Text.setPadding(0, width/50, 0, 0);
                    data_Text.setText(list_title.get(k));

                    itemData.addView(data_Text);
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG, "Exception:" + e.toString());
                }
            }
        }
    }

    /**
     * Decodes drawable resource d through MainActivity.decodeSampledBitmapFromResource with 100 by
     * 100 as the requested size, then sets it as the background of imgSize, so it is drawn at the
     * box's layout size.
     */
    private void setImage(RelativeLayout imgSize, int d){
        imgSize.setBackground(new BitmapDrawable(getResources(), MainActivity.decodeSampledBitmapFromResource(getResources(), d, 100, 100)));
    }

    private void setBackground(){
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(),null , rootView, MainActivity.width,MainActivity.height,"setBg");
    }
}
