/*
 * Shows a list of seven library services and opens the chosen one in a web page. onCreateView
 * inflates the layout, puts the list title in the shared toolbar, requests a background image and
 * fills four parallel lists whose indexes match the row positions. A row click checks the server's
 * on/off flag for the row, then the network, then the member level the row needs. Only when all
 * three pass does it store the row's URL in Setting.WEBURL, send an analytics event and switch to
 * the web fragment. The last row differs from the others in its URL, its auto-login value and its
 * default level.
 */
package tw.gov.evneZo.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tw.gov.evneZo.android.adapter.LibraryGroupListAdapter;
import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.network.NetworkConnet;

public class LibraryGroupF extends Fragment{

    private final String TAG = "LibraryGroupF";
    private ListView listView;
    /**
     * Four parallel lists read by row position: icons, labels, analytics codes and URLs. They must
     * keep the same length and order, or a click reads another row's data or goes past the end.
     */
    private ArrayList<Integer> iconBg;
    private ArrayList<String> getIconString;
    private ArrayList<String> gaCode;
    private ArrayList<String> getIconClickUrl;
    private View rootView;
    private Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_library_group, container, false);
        listView =  (ListView) rootView.findViewById(R.id.listView);
        // Hides the logo, shows the text title and the back control on MainActivity's static
        // toolbar views.
        showPageTitle(Setting.activity.getString(R.string.library_group));
        setBg();
        initData();

        return rootView;
    }

    private void showPageTitle(String title_name){
        MainActivity.tool_bar_logo_img.setVisibility(View.INVISIBLE);
        MainActivity.tool_bar_logo_text.setVisibility(View.VISIBLE);
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        MainActivity.tool_bar_logo_text.setText(title_name);
    }

    private void setBg(){
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height,"setBg");
    }

    private void initData() {
        gaCode = new ArrayList<>();
        getIconString = new ArrayList<>();
        getIconClickUrl = new ArrayList<>();
        iconBg = new ArrayList<>();
        // These codes are matched against the server's member code list for the on/off flag and
        // the level, and are sent as the analytics event label.
        gaCode.add("BookingQuery");
        gaCode.add("BookinqMark");
        gaCode.add("Bookinglist");
        gaCode.add("Deliverylist");
        gaCode.add("BorrowList");
        gaCode.add("OverdueList");
        gaCode.add("QueryLocation");


        // The resource numbers do not follow the row order. For example, position 0 uses
        // library_item6, libraryitem6Url and library_icon1.
        getIconString.add(Setting.activity.getString(R.string.library_item6));
        getIconString.add(Setting.activity.getString(R.string.library_item7));
        getIconString.add(Setting.activity.getString(R.string.library_item5));
        getIconString.add(Setting.activity.getString(R.string.library_item4));
        getIconString.add(Setting.activity.getString(R.string.library_item2));
        getIconString.add(Setting.activity.getString(R.string.library_item3));
        getIconString.add(Setting.activity.getString(R.string.library_item1));

        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem6Url)));
        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem7Url)));
        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem5Url)));
        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem4Url)));
        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem2Url)));
        getIconClickUrl.add(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.libraryitem3Url)));
        // Unlike the six rows above, the last URL is used as given and is not passed through
        // genEventsPathURL.
        getIconClickUrl.add(Setting.activity.getString(R.string.libraryitem1Url));


        iconBg.add(R.drawable.library_icon1);
        iconBg.add(R.drawable.library_icon7);
        iconBg.add(R.drawable.library_icon2);
        iconBg.add(R.drawable.library_icon3);
        iconBg.add(R.drawable.library_icon4);
        iconBg.add(R.drawable.library_icon5);
        iconBg.add(R.drawable.library_icon6);

        // The adapter gets only icons and labels; the codes and URLs stay here for the click
        // handler.
        listView.setAdapter(new LibraryGroupListAdapter(Setting.Context, iconBg, getIconString));
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if(checkIsWork(gaCode.get(position))){
                    if (!MainActivity.nc.checkNetworkConnected(Setting.activity)) {
                        NetworkConnet.myDialog(Setting.activity, 8100);
                    } else {
                        // Starts at "3" and is changed to "4" for every row but the last. With
                        // seven rows, position 6 keeps "3" and positions 0 to 5 get "4".
                        Setting.ISWEBAUTOLOGIN = "3";
                        String url = getIconClickUrl.get(position);
                        if(position != iconBg.size()-1){
                            Setting.ISWEBAUTOLOGIN = "4";
                        }
                        // clickPermission shows its own alert when it refuses, so nothing more is
                        // done here on false.
                        if (clickPermission(checkMemberLevel(gaCode.get(position), position))) {
                            MainActivity.needShowToolBarIcon = false;
                            showPageTitle(getIconString.get(position));
                            // The chosen URL goes into the shared Setting.WEBURL before the
                            // fragment switch.
                            Setting.WEBURL = url;
                            MainActivity.sendGoogleAnalyticsTracker("LibraryGroup", gaCode.get(position));
                            Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                        }
                    }
                } else {
                    DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.work_error));
                }
            }
        });
    }

    /**
     * Returns the flag for the first server code equal to gaCodeStr, read at the same index of
     * getMemberIsWork(), so the two server lists must line up. "Y" or "y" enables the row and any
     * other value disables it. A code the server does not list stays enabled.
     */
    private boolean checkIsWork(String gaCodeStr) {
        ArrayList<String> gaCodes = JsonDataItem.getInstance().getMemberGaCode();
        boolean ifIsWork = true;
        for (int i = 0; i < gaCodes.size(); i++) {
            if (gaCodes.get(i).equals(gaCodeStr)) {
                String isWork = (String) JsonDataItem.getInstance().getMemberIsWork().get(i);
                if (isWork.equalsIgnoreCase("y")) {
                    ifIsWork = true;
                } else {
                    ifIsWork = false;
                }
                break;
            }
        }
        return ifIsWork;
    }

    /**
     * Returns the level string at the matching index of getMemberLevel(), from the first match
     * only. The level must parse as an integer in clickPermission.
     */
    private String checkMemberLevel(String gaCodeStr, int position) {
        ArrayList<String> gaCodes = JsonDataItem.getInstance().getMemberGaCode();
        for (int i = 0; i < gaCodes.size(); i++) {
            if (gaCodes.get(i).equals(gaCodeStr)) {
                return (String) JsonDataItem.getInstance().getMemberLevel().get(i);
            }
        }
        // Items not listed by the server need a verified member, except the last one
        if(position != iconBg.size()-1){
            return "2";
        } else {
            return "0";
        }
    }

    /**
     * Maps the account level "null", "basic" or "advance" to 0, 1 or 2; any other string stays 0.
     * It then compares that value with the item level. Integer.parseInt throws on a non-numeric
     * level, and levels outside 0 to 2 fall through to true.
     */
    private boolean clickPermission(String level) {
        String authority = JsonDataItem.getInstance().getUserAccountLevel();
        int current_level = 0;
        switch (authority) {
            case "null":
                current_level = 0;
                break;
            case "basic":
                current_level = 1;
                break;
            case "advance":
                current_level = 2;
                break;
        }
        int accessItemLevel = Integer.parseInt(level);
        switch (accessItemLevel) {
            case 0:
                // current_level is never below 0, so a level-0 item always opens.
                if (current_level < accessItemLevel) {
                    DialogUtils.showNoActionAlert(Setting.activity, "您的會員等級目前無法開啟此服務。");
                    return false;
                } else {
                    return true;
                }

            case 1:
                if (current_level < accessItemLevel) {
                    DialogUtils.showNeedLoginAlert(Setting.activity, "很抱歉，此服務必須登入會員才能使用。");
                    return false;
                } else {
                    return true;
                }

            case 2:
                // Example: a "basic" user (1) opening a level-2 item gets the verify-ID message,
                // not the login alert, and the click is refused.
                if (current_level < accessItemLevel) {

                    if(current_level == 0) {
                        DialogUtils.showNeedLoginAlert(Setting.activity, "很抱歉，此服務必須登入會員才能使用。");
                    } else {
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.memberLoginNeedIdVerifyMessageText));
                    }
                    return false;
                } else {
                    return true;
                }
        }
        return true;
    }
}
