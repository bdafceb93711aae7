/*
 * Builds the member settings screen as a grid of icon tiles, three per row, from three parallel
 * lists that addData fills. onCreateView inflates the layout, wires the back and info buttons, and
 * shows the version from Setting.VersionName; addData then turns the lists into nested
 * LinearLayouts sized from the screen width. Each tile carries an id from list_id. One shared
 * click handler checks the network, sends users without a session to the login page, and otherwise
 * switches on that id to open a page or log out. Page state such as Setting.WEBURL and the upload
 * flags lives in static Setting fields, which the handler writes before opening the next fragment.
 */
package tw.gov.evneZo.android;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.nav.NavDrawerListAdapter;
import tw.gov.evneZo.android.network.NetworkConnet;

/**
 * 設定 - 第一頁面
 */

public class SettingGroup extends Fragment {
	private String TAG = "SettingGroup";
	private View rootView;
	private RelativeLayout goback, RlSettingIconGroup;
	private TextView appVersion;
	private ImageView iconInfo;
	private Fragment fragment;
	/**
	 * list_id, list_icon and list_title are read by the same cell index y. list_id supplies the
	 * view id that the click switch matches, so an entry's position decides which action its tile
	 * runs.
	 */
	private ArrayList<Integer> list_id, list_icon;
	private ArrayList<String> list_title;
	private int width;
	/**
	 * Request code passed to the no-network dialog when a tile is tapped while offline.
	 */
	private static final int otherWifiResult = 8100;
	private Resources resources;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		list_id = new ArrayList<Integer>();
		list_icon = new ArrayList<Integer>();
		list_title = new ArrayList<String>();
		// Screen width in pixels, read once here; every margin, tile and spacer size in addData is
		// a fraction of it.
		width = MainActivity.width;

		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_settting_group, container,
				false);

		MainActivity.toolbar_return.setVisibility(View.VISIBLE);
		// Resources come from the shared Setting.activity, so that field must already be set when
		// this fragment is created; addData reads its titles from them.
		resources = Setting.activity.getResources();
		RlSettingIconGroup = (RelativeLayout) rootView
				.findViewById(R.id.iconGroup);

		// addData needs resources and RlSettingIconGroup, so it must run after both are assigned
		// above.
		addData();

		// back Button
		goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);

		goback.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Setting.activity.onBackPressed();

			}
		});

		iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);

		iconInfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The header info icon opens entry 8 of info_urls, made into a full address by
				// genEventsPathURL, in an external viewer.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(ServerUtils.getInstance().genEventsPathURL(
								Setting.activity.getResources().getStringArray(
										R.array.info_urls)[8])));
				Setting.activity.startActivity(browserIntent);
			}
		});

		appVersion = (TextView) rootView.findViewById(R.id.appVersion);
		appVersion.setText(String.format(getString(R.string.nav_bottom_app_version), Setting.VersionName));

		return rootView;
	}

	private void addData() {
		
		// 一般會員才可申請進階會員
		boolean CanCheckData = JsonDataItem.getInstance().getUserAccountLevel().equals("basic"); // userType

		if (CanCheckData) {
			list_id.add(0);
			list_icon.add(R.drawable.icon_17);
			list_title.add("我要申請進階會員");
		}

		list_id.add(1);
		list_icon.add(R.drawable.icon19);
		list_title.add(resources.getString(R.string.bind_account));

		// Eight titled icons follow, then two null icons with empty titles that only fill out the
		// grid.
		list_icon.add(R.drawable.icon1);
		list_icon.add(R.drawable.icon02);
		list_icon.add(R.drawable.icon06);
		list_icon.add(R.drawable.icon04);
		list_icon.add(R.drawable.icon03);
		list_icon.add(R.drawable.icon20);
		list_icon.add(R.drawable.icon18);
		list_icon.add(R.drawable.icon15);
		list_icon.add(null);
		list_icon.add(null);

		list_title.add(resources.getString(R.string.nav_change_member_data));
		list_title.add(resources.getString(R.string.set_card_tabD_text_new));
		list_title.add(resources.getString(R.string.nav_change_member_password));
		list_title.add(resources.getString(R.string.nav_set_card_number_new));
		list_title.add(resources.getString(R.string.set_card_tabB_text));
		list_title.add(resources.getString(R.string.app_info));
		list_title.add(resources.getString(R.string.send_report));
		list_title.add(resources.getString(R.string.logout));
		list_title.add("");// 用來補齊Layout
		list_title.add("");// 用來補齊Layout
		// Without the first tile, one more filler is added, so both paths end with 12 entries and
		// the grid is always four full rows.
		if (!CanCheckData) {
			list_icon.add(null);
			list_title.add("");
		}

		// Ids 2 up to the list size are appended after the ids already added. For a basic account
		// this gives [0,1,2..12], 13 ids for 12 cells; otherwise it gives [1,2..12]. In both cases
		// the member-data title lands on id 2 and logout on id 9, and fillers get ids 10 and up,
		// which the switch ignores.
		for (int i = 2; i < list_title.size() + 1; i++) {
			list_id.add(i);
		}

		// 設定高寬，創造layout
		RlSettingIconGroup.removeAllViews(); // 清除原有元件

		// Worked example: 12 entries give 12 % 4 == 0, so temp_size becomes 12 / 3 = 4 rows, and
		// the inner loop then reads cells 0 to 11, exactly the list length.
		int temp_size = list_icon.size();
		RelativeLayout RLTemp = new RelativeLayout(Setting.Context);

		// 設定 每行個數，用來排版使用
		int ByLine = 3;
		// 設定 整體行數

		if (temp_size % 4 == 0) {
			temp_size = temp_size / 3;
		} else {
			temp_size = (temp_size / 3) + 1;
		}

		// The cast assumes the icon group sits inside a LinearLayout in the inflated layout. The
		// side margins are width/40, for example 27 px on a 1080 px screen.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) RlSettingIconGroup
				.getLayoutParams();
		layoutParams.setMargins(width / 40, 0, width / 40, 0);
		RlSettingIconGroup.setLayoutParams(layoutParams);

		// 外層設定
		LinearLayout LLGroup = new LinearLayout(Setting.Context);
		LLGroup.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LLGroup.setOrientation(LinearLayout.VERTICAL);

		RlSettingIconGroup.addView(LLGroup);

		// 圖片排版
		LinearLayout LLZTemp;
		for (int x = 0; x < temp_size; x++) {
			LLZTemp = new LinearLayout(Setting.Context);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each row gets a top gap of width/15, for example 72 px at 1080 px wide.
			params.setMargins(0, width / 15, 0, 0);
			LLZTemp.setLayoutParams(params);

			LLZTemp.setOrientation(LinearLayout.HORIZONTAL);
			LLGroup.addView(LLZTemp);

			// After the last row, an empty spacer of height width/5 is appended below the grid.
			if (x == (temp_size - 1)) {
				LinearLayout LLend = new LinearLayout(Setting.Context);

				LinearLayout.LayoutParams paramEnd = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, width / 5);
				LLend.setLayoutParams(paramEnd);
				LLend.setOrientation(LinearLayout.HORIZONTAL);
				LLGroup.addView(LLend);
			}

			// Row x covers cells x*3 through x*3+2; row 1, for example, holds entries 3, 4 and 5.
			for (int y = x * ByLine; y < (x * ByLine) + ByLine; y++) {
				// 每格各自處理例外，空白補齊格不影響其他格
				try {

					LinearLayout LL = new LinearLayout(Setting.Context);

					// Zero width with weight 1 splits each row evenly into three columns, filler
					// cells included.
					LL.setLayoutParams(new LinearLayout.LayoutParams(0,
							ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
					LL.setId(list_id.get(y));

					LL.setOrientation(LinearLayout.VERTICAL);
					LL.setGravity(Gravity.CENTER_HORIZONTAL);
					LLZTemp.addView(LL);
					LL.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {
							// The network check comes first; a tap while offline only shows the
							// dialog and goes no further.
							if (!MainActivity.nc.checkNetworkConnected(Setting.Context)) {
								NetworkConnet.myDialog(Setting.activity,
										otherWifiResult);

							} else {
								String loginToken = MainActivity.getLoginToken();
								String returnId = MainActivity.getReturnId();

								// A session counts as missing only when both the token and the
								// return id are empty; if either is present, the tap reaches the
								// switch.
								if (loginToken.isEmpty() && returnId.isEmpty()) {
									MainActivity.cleanFragmentManager();
									Member_Page
											.openLoginPage(
													fragment,
													R.id.frame_container,
													"Member_Login_fragment");
								} else {

									switch (view.getId()) {
									case 0:
										// Before the upload page opens, the upgrade type, id type,
										// badge list and file list are reset to fresh values and
										// the send flag is cleared, so the page starts without
										// state left from an earlier visit.
										Setting.upgradeType = 2;
										Setting.idType = -1;
										Setting.view_list_s = new ArrayList<HashMap<String, String>>();
										Setting.fil_LIST = new ArrayList<File>();
										UploadidPhotoF.isClickSend = false;
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"UploadidPhotoF");
										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"UploadidPhotoF");
										break;
									case 1:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"BindAccount");
										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"BindAccountF");
										break;

									case 2:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"SetUserData");
										MainActivity.needShowToolBarIcon = false;
										// ISWEBAUTOLOGIN and WEBURL are written before the web
										// fragment opens; the address carries the return id and
										// the login token as the identifier and token query
										// parameters.
										Setting.ISWEBAUTOLOGIN = "3";
										MainActivity
												.showPageTitle(Setting.activity
														.getString(R.string.nav_change_member_data));
										Setting.WEBURL = ServerUtils
												.getInstance()
												.genMemberPathURL(
														Setting.activity
																.getString(R.string.member_change_data))
												+ "?identifier="
												+ MainActivity.getReturnId()
												+ "&token="
												+ MainActivity.getLoginToken();

										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"fragmentWeb");

										break;
									case 3:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"SetUserImg");
										Member_Page
												.openFragment(
														fragment,
														R.id.frame_container,
														"SettingProfilePhotoF");
										break;
									case 4:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"SetPassword");
										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"ChangePasswordF");
										break;
									case 5:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"SetCarLicense");
										MainActivity.needShowToolBarIcon = false;
										MainActivity.showPageTitle("車牌設定");
										Setting.ISWEBAUTOLOGIN = "3";
										// Same pattern as the member-data page, with a fixed
										// clientId parameter appended.
										Setting.WEBURL = ServerUtils
												.getInstance()
												.genMemberPathURL(
														Setting.activity.getString(R.string.parking_fee_go_license_template))
												+ "?identifier="
												+ MainActivity.getReturnId()
												+ "&token="
												+ MainActivity.getLoginToken()
												+ "&clientId=CLIENT_ID_PLACEHOLDER";
										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"fragmentWeb");
										break;

									case 6:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"SetPushMsg");
										Member_Page
												.openFragment(
														fragment,
														R.id.frame_container,
														"SettingPushMsgTypeF");
										break;
									case 7:// app info
										Intent browserIntent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse(ServerUtils
														.getInstance()
														.genEventsPathURL(
																Setting.activity
																		.getResources()
																		.getStringArray(
																				R.array.info_urls)[10])));
										// Entry 10 of info_urls opens outside the app through this
										// fragment's own startActivity.
										startActivity(browserIntent);
										break;
									case 8:// 錯誤回報
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"ErrorReport");
										Member_Page.openFragment(fragment,
												R.id.frame_container,
												"ErrorReportF");
										break;
									case 9:
										MainActivity
												.sendGoogleAnalyticsTracker(
														"SettingGroup",
														"Logout");
										// The id and token passed to VolleyLogOut were read at the
										// start of this click, before logout() runs.
										MainActivity.cleanFragmentManager();

										NavDrawerListAdapter.VolleyLogOut(
												returnId, loginToken);
										NavDrawerListAdapter.logout();
										break;
									default:
										break;
									}
								}
							}
						}
					});

					RLTemp = new RelativeLayout(Setting.Context);
					RLTemp.setLayoutParams(new RelativeLayout.LayoutParams(
							width / 4, width / 4));
					// For filler entries list_icon holds null. Unboxing it into setImage's int
					// parameter throws a NullPointerException, which the catch below absorbs. The
					// cell is left as an empty weighted column that has its click listener but no
					// icon or text.
					setImage(RLTemp, list_icon.get(y));
					LL.addView(RLTemp);

					RelativeLayout.LayoutParams txt_groupLParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);

					TextView txt_group = new TextView(Setting.Context);
					txt_group.setLayoutParams(txt_groupLParams);
					txt_group.setGravity(Gravity.CENTER);
					txt_group.setTextColor(Color.BLACK);
					MainActivity.fixTextSize(txt_group, 15);
					// Gap of width/50 between the icon and its title.
					txt_group.setPadding(0, width / 50, 0, 0);
					txt_group.setText(list_title.get(y));
					LL.addView(txt_group);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "Exception:" + e.toString());
				}
			}
		}
	}

	/**
	 * Decodes the drawable at a requested 100 by 100 through MainActivity's helper and sets it as
	 * the tile background, which stretches it to fill the width/4 square.
	 */
	private void setImage(RelativeLayout RLTemp, int resId) {
		Bitmap bitmap = MainActivity.decodeSampledBitmapFromResource(
				getResources(), resId, 100, 100);
		Drawable dw = new BitmapDrawable(getResources(), bitmap);
		RLTemp.setBackground(dw);
	}
	
	// app background
		private void setBackground() {
			Member_Login.VolleyOtherImageRequest(
					JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView,
					MainActivity.width, MainActivity.height, "setBg");
		}
}
