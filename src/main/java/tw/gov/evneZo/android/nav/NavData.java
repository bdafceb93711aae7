/*
 * Builds the items of a slide-out menu and attaches them to a ListView through a
 * NavDrawerListAdapter. setAdapter fills several parallel lists with fixed entries, then with
 * entries read from the JsonDataItem singleton, so that one index means the same item in every
 * list. The entries shown depend on whether MainActivity holds a login token. The lists are
 * rebuilt on each call to setAdapter.
 */
package tw.gov.evneZo.android.nav;

import android.app.Activity;
import android.widget.ListView;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class NavData {

	private final String TAG = "NavData";
	
	private MenuDrawer mMenuDrawer;
	private Activity activity;
	
	private NavDrawerListAdapter adapter;
	/**
	 * One item per index, kept in step with navString, navPhotoUrl, navClickUrl, navIsOtherview
	 * and navGACode.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	private ArrayList<String> navString;
	private ArrayList<String> navPhotoUrl;
	private ArrayList<String> navClickUrl;
	private ArrayList<String> navIsOtherview;
	/**
	 * Positions in the JsonDataItem lists whose left-show flag is "y", not positions in the menu.
	 */
	private ArrayList<Integer> LeftShow;
	private ArrayList<String> navGACode;
	private ListView mDrawerList;
	
	
	/**
	 * Only stores its arguments; nothing is built until setAdapter runs.
	 */
	public NavData(Activity act,MenuDrawer mMenuDrawer,ListView list) {
		this.activity = act;
		this.mMenuDrawer = mMenuDrawer;
		this.mDrawerList = list;
	}

	public void setAdapter(){
		// slide 所需資料
		navString = new ArrayList<>();
		navPhotoUrl = new ArrayList<>();
		navClickUrl = new ArrayList<>();
		navIsOtherview = new ArrayList<>();
		LeftShow = new ArrayList<>();
		navGACode = new ArrayList<>();
		// getLoginToken must not return null, since isEmpty is called on it.
		String loginToken=MainActivity.getLoginToken();
		
		navString.add(0, Setting.activity.getString(R.string.nav_back_to_mainpage) );
		navPhotoUrl.add(0, "");
		navClickUrl.add(0, "");
		navIsOtherview.add(0, "");
		// navGACode uses plain add rather than add(index, ...), which keeps it aligned because
		// every entry is appended in order.
		navGACode.add("Home");
		
		navString.add(1, Setting.activity.getString(R.string.nav_mymessage) );
		navPhotoUrl.add(1, "");
		navClickUrl.add(1, "");
		navIsOtherview.add(1, "");
		navGACode.add("MyMessage");
		
		navString.add(2, Setting.activity.getString(R.string.nav_1999) );
		navPhotoUrl.add(2, "");
		navClickUrl.add(2, "");
		navIsOtherview.add(2, "");
		navGACode.add("ServiceLine");
		
		navString.add(3, Setting.activity.getString(R.string.app_page) );
		navPhotoUrl.add(3, "");
		navClickUrl.add(3, "");
		navIsOtherview.add(3, "");
		navGACode.add("AppCenter");
		
		// With no token there are eight fixed entries (Register, Login, Info, WebMenu). With a
		// token there are seven (Logout, Info, WebMenu), so the dynamic items start at index 8 or
		// 7.
		if(loginToken.isEmpty()){
			navString.add(4, "註冊");
			navPhotoUrl.add(4, "");
			navClickUrl.add(4, "");
			navIsOtherview.add(4, "");
			navGACode.add("Register");
			
			navString.add(5, "登入");
			navPhotoUrl.add(5, "");
			navClickUrl.add(5, "");
			navIsOtherview.add(5, "");
			navGACode.add("LogInOut");
			
			navString.add(6, Setting.activity.getString(R.string.info) );
			navPhotoUrl.add(6, "");
			navClickUrl.add(6, "");
			navIsOtherview.add(6, "");
			navGACode.add("AppInfo");
			
			navString.add(7, "");
			navPhotoUrl.add(7, "");
			navClickUrl.add(7, "");
			navIsOtherview.add(7, "");
			navGACode.add("WebMenu");
		}else{
			navString.add(4, "登出");
			navPhotoUrl.add(4, "");
			navClickUrl.add(4, "");
			navIsOtherview.add(4, "");
			navGACode.add("LogInOut");
			
			navString.add(5, Setting.activity.getString(R.string.info) );
			navPhotoUrl.add(5, "");
			navClickUrl.add(5, "");
			navIsOtherview.add(5, "");
			navGACode.add("AppInfo");
			
			navString.add(6, "");
			navPhotoUrl.add(6, "");
			navClickUrl.add(6, "");
			navIsOtherview.add(6, "");
			navGACode.add("WebMenu");
		}
		
		// The match is exact and case-sensitive. For flags ["n","y","y"], LeftShow becomes [1,2].
		ArrayList<String> tmpLeftShow=JsonDataItem.getInstance().getLeftShow();
		for(int i=0;i<tmpLeftShow.size();i++){
			if(tmpLeftShow.get(i).equals("y")){
				LeftShow.add(i);
			}
		}
		
		// Each kept position reads the same index from five JsonDataItem lists, so each of those
		// lists must be at least as long as the left-show list.
		for(int i=0;i<LeftShow.size();i++){		
			navString.add( (String) JsonDataItem.getInstance().getItemName().get(LeftShow.get(i)) ); //加入顯示項目名稱
			navPhotoUrl.add( (String) JsonDataItem.getInstance().getImageMagickUrl().get(LeftShow.get(i)) ); //加入圖示網址
			navClickUrl.add( (String) JsonDataItem.getInstance().getIconClickUrl().get(LeftShow.get(i)) ); //加入點選後網址
			navIsOtherview.add( (String) JsonDataItem.getInstance().getIsOtherView().get(LeftShow.get(i)) );
			navGACode.add( (String) JsonDataItem.getInstance().getGserviceGaCode().get(LeftShow.get(i)) );
		}
		
		// This is taken after the dynamic items are appended, so it is the full count. Logged out
		// with two shown items, that is 8 + 2 = 10.
		int strIntervalSize=navString.size();
		
		navDrawerItems = new ArrayList<NavDrawerItem>();
		// adding nav drawer items to array
		for(int i=0;i<navString.size();i++){
			// Only index 1, the my-message entry, uses the three-argument NavDrawerItem
			// constructor with true and an empty string.
			if(i != 1 ){
				navDrawerItems.add(new NavDrawerItem(navString.get(i)));
			}else{
				navDrawerItems.add(new NavDrawerItem(navString.get(i),true, ""));
			}
		}
		// setting the nav drawer list adapter
		adapter = new NavDrawerListAdapter(activity,mMenuDrawer,navDrawerItems,navPhotoUrl,navClickUrl,navIsOtherview, navGACode,strIntervalSize);
		// This replaces any adapter set by an earlier call.
		mDrawerList.setAdapter(adapter);
	}

	// appends an empty separator, then every item the user marked as favorite
	private void addUserFavorite(){
		navString.add("");
		navPhotoUrl.add("");
		navClickUrl.add("");
		navIsOtherview.add("");
		for(int i=0;i<JsonDataItem.getInstance().getUserFavorite().size();i++){
			// A favorite flag at index i selects index i of the item lists, so the favorite list
			// is aligned with those lists.
			if(((String) JsonDataItem.getInstance().getUserFavorite().get(i)).equals("y")){
				navString.add( (String) JsonDataItem.getInstance().getItemName().get(i)); //加入顯示項目名稱
				navPhotoUrl.add( (String) JsonDataItem.getInstance().getImageMagickUrl().get(i)); //加入圖示網址
				navClickUrl.add( (String) JsonDataItem.getInstance().getIconClickUrl().get(i)); //加入點選後網址
				navIsOtherview.add( (String) JsonDataItem.getInstance().getIsOtherView().get(i));
			}
		}
	}
	
}
