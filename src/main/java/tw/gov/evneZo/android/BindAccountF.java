/*
 * Shows the account-binding screen, whose single active button moves to a WebView page that binds
 * a Google account. onCreateView inflates the layout and connects the back, info and Google
 * buttons, then reads the screen size. A tap on the Google button stores the binding address in
 * Setting.WEBURL, sends an analytics event and opens the next fragment. The info button opens an
 * external link taken from the info_urls string array.
 */
package tw.gov.evneZo.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class BindAccountF extends Fragment implements View.OnClickListener {

    /*** 畫面初始化所需的View */
    private View rootView;
    /*** 返回  */
    private RelativeLayout goback;
    /**
     * Static button references outlive each view. googleplusBtn is reassigned on every
     * onCreateView, so onClick compares against the current instance.
     */
    public static ImageView facebookBtn, googleplusBtn;
    private Fragment fragment;
    private int width;
    private int height;
    private RelativeLayout goinfo;
    private final String TAG = "BindAccountF";


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root view's background when the view is torn down, so the drawable is not
        // kept alive.
        rootView.setBackground(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bind_account, container,
                false);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        // Listeners are connected before the screen size is read; neither step depends on the
        // other.
        initElements(rootView);
        DisplayMetrics();
        return rootView;
    }

    private void initElements(View rootView) {
        googleplusBtn = (ImageView) rootView.findViewById(R.id.verify_api_btn);
        googleplusBtn.setOnClickListener(this);

        /*** 返回  */
        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting.activity.onBackPressed();
            }
        });
        goinfo = (RelativeLayout) rootView.findViewById(R.id.login_bt_info);
        goinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Setting.activity
                        .getResources().getStringArray(R.array.info_urls)[6]));
                Setting.activity.startActivity(intent);
            }
        });
    }

    private void showPageTitle(String title) {
        MainActivity.tool_bar_logo_img
                .setVisibility(View.INVISIBLE);
        MainActivity.tool_bar_logo_text.setVisibility(View.VISIBLE);
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);

        MainActivity.tool_bar_logo_text.setText(title);
        MainActivity.infoImg.setVisibility(View.VISIBLE);

        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Setting.activity.getResources().getStringArray(R.array.info_urls)[6]));
                Setting.activity.startActivity(intent);

            }
        });
    }

    /**
     * 取得螢幕寬高
     */
    private void DisplayMetrics() {
        // Reads the full display size in pixels into width and height, e.g. 1080 and 1920, for use
        // when sizing the background.
        DisplayMetrics dm = new DisplayMetrics();
        Setting.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;

    }

    private void setBg() {
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, width, height, "setBg");
    }

    @Override
    public void onClick(View v) {
        if (v.equals(googleplusBtn)) {
            // Setting.WEBURL must be assigned before the fragment opens; it tells the following
            // page which binding address to load.
            MainActivity.needShowToolBarIcon = false;
            Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.bind_google_url));
            MainActivity.sendGoogleAnalyticsTracker("BindGroup",
                    "BindGooglePlus");
            Member_Page.openFragment(fragment,
                    R.id.frame_container, "BindWebViewPage");
        }
    }
}
