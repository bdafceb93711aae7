/*
 * Runs once at process start: it first loads settings from string resources into AppDefine, then
 * hands the same SharedPreferences file to ten CommonDataManager setters. The client id set here
 * is the value every API parameter builder reads, so it has to be in place before any request is
 * built.
 */
package tw.gov.evneZo.android.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import tw.gov.evneZo.android.AppDefine;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.LogUtil;

public class NTPCApplication extends MultiDexApplication {
	/**
	 * Names the preferences file; every setter is given this same private file, so renaming it
	 * would point them all at a different store.
	 */
	private final static String OLD_ACTIVITY_NAME = "tw.gov.evneZo.android.MainActivity";	//SharedPreferences name

	@Override
	public void onCreate() {
		super.onCreate();
		initEnviromentData();
		initSharedPreferences();
	}

	/**
	 * 初始化 SharedPreferences
	 */
	private void initSharedPreferences() {
		CommonDataManager.getInstance().setUserLoginInfo(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setIsUserHaveCard(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setUserShowPhoto(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setIsUserOpenbeacon(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setVerifyState(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setCheckPushMsgNew(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setIsFirst(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setBioToken(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setIsIdentifierEncoded(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
		CommonDataManager.getInstance().setDefaultGcmId(this.getSharedPreferences(OLD_ACTIVITY_NAME, Context.MODE_PRIVATE));
	}

	public void initEnviromentData() {
		// Only the exact string Y turns logging on; any other resource value leaves it off.
		AppDefine.ENABLE_LOGGING = "Y".equals(getString(R.string.enable_logging));
		AppDefine.OPENID_CLIENT_ID = getString(R.string.openid_client_id);

		LogUtil.verbose("ENABLE LOGGING = " + AppDefine.ENABLE_LOGGING);
		LogUtil.verbose("OPENID_CLIENT_ID = " + AppDefine.OPENID_CLIENT_ID);
	}

}
