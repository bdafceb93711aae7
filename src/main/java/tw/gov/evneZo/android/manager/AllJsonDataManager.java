/*
 * Holds a process-wide snapshot of the app's bulk JSON data, split into typed lists plus a
 * village-chief flag, and serves it through static getters. Init replaces any existing instance
 * and starts a fetch. A push token is obtained if needed, the request is posted to the events
 * server, and a successful response is split into the cached fields and announced to the activity.
 * Until loadData runs, the lists are null and the flag is false.
 */
package tw.gov.evneZo.android.manager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.atomic.AtomicReference;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.AllJsonAPI;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.AllJsonInfo;
import tw.gov.evneZo.android.datatype.resp.AppChineseMenuList;
import tw.gov.evneZo.android.datatype.resp.BannerList;
import tw.gov.evneZo.android.datatype.resp.MemberCenterList;
import tw.gov.evneZo.android.datatype.resp.MyPhotoList;
import tw.gov.evneZo.android.datatype.resp.NewtaipayInfo;
import tw.gov.evneZo.android.datatype.resp.PetitionReasonList;
import tw.gov.evneZo.android.datatype.resp.PushTypeList;
import tw.gov.evneZo.android.datatype.resp.ReceivePushTypeList;
import tw.gov.evneZo.android.datatype.resp.UserCardList;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.util.AsyncHttpUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class AllJsonDataManager {

	private static AllJsonDataManager s_instance = null;
	public static AllJsonDataManager getInstance() {
		if (s_instance == null) s_instance = new AllJsonDataManager();
		return s_instance;
	}

	/**
	 * Calling Init again tears down the current instance first, so each call starts from empty
	 * fields and triggers a fresh fetch.
	 */
	public static void Init(NTPCActivity activity) {
		if (s_instance != null) {
			AllJsonDataManager.UnInit();
		}

		getInstance().init(activity);
	}

	/**
	 * Dropping the reference means the next getInstance call builds a new, empty instance.
	 */
	public static void UnInit() {
		if (s_instance == null) return;

		s_instance.uninit();
		s_instance = null;
	}

	private void uninit() {

	}

	private AllJsonInfo m_allJsonInfo;

	private BannerList m_bannerList;
	private MemberCenterList m_memberCenterList;
	private MyPhotoList m_myPhotoList;
	private UserCardList m_userCardList;
	private ReceivePushTypeList m_receivePushTypeList;
	private PushTypeList m_pushTypeList;
	private PetitionReasonList m_petitionReasonList;
	private AppChineseMenuList m_appChineseMenuList;
	private NewtaipayInfo m_newtaipayinfo;
	private boolean m_chiefOfVillage; //是否為里長

	/**
	 * Set once initAllJsonData returns, which can be before any data arrives when a token is still
	 * being fetched.
	 */
	private boolean m_bDataReady = false;

	private boolean m_bInitDone = false;

	private NTPCActivity m_activity = null;

	public static BannerList getBannerList() {
		return getInstance().m_bannerList;
	}

	public static MemberCenterList getMemberCenterList() {
		return getInstance().m_memberCenterList;
	}

	public static MyPhotoList getMyPhotoList() {
		return getInstance().m_myPhotoList;
	}

	/**
	 * Replaces only the cached photo list; the next successful fetch overwrites it again.
	 */
	public static void setMyPhotoList(MyPhotoList list) {
		getInstance().m_myPhotoList = list;
	}

	public static UserCardList getUserCardList() {
		return getInstance().m_userCardList;
	}

	public static ReceivePushTypeList getReceivePushTypeList() {
		return getInstance().m_receivePushTypeList;
	}

	public static PushTypeList getPushTypeList() {
		return getInstance().m_pushTypeList;
	}

	public static PetitionReasonList getPetitionReasonList() { return getInstance().m_petitionReasonList; }
	public static NewtaipayInfo getNewtaipayInfo() { return getInstance().m_newtaipayinfo; }
	public static AppChineseMenuList getAppChineseMenu() {
		return getInstance().m_appChineseMenuList;
	}
	public static boolean getChiefOfVillage() {
		return getInstance().m_chiefOfVillage;
	}

	private void init(NTPCActivity activity) {
		m_activity = activity;

		initAllJsonData();

		m_bDataReady = true;
	}

	/**
	 * A null snapshot leaves the previous data in place. The fields are written in one locked
	 * block on the instance.
	 */
	private void loadData(AllJsonInfo allJsonInfo) {
		if (allJsonInfo == null) return;

		synchronized (this) {
			getInstance().m_allJsonInfo = allJsonInfo;
			getInstance().m_bannerList = allJsonInfo.getBannerList();
			getInstance().m_memberCenterList = allJsonInfo.getMemberCenterList();
			getInstance().m_myPhotoList = allJsonInfo.getMyPhotoList();
			getInstance().m_userCardList = allJsonInfo.getUserCardList();
			getInstance().m_receivePushTypeList = allJsonInfo.getReceivePushTypeList();
			getInstance().m_pushTypeList = allJsonInfo.getPushTypeList();
			getInstance().m_petitionReasonList = allJsonInfo.getPetitionReason();
			getInstance().m_appChineseMenuList = allJsonInfo.getAppChineseMenu();
			getInstance().m_newtaipayinfo = allJsonInfo.getNewtaipayInfo();
			getInstance().m_chiefOfVillage = allJsonInfo.getBoolean("chiefOfVillage");
		}
	}

	private void initAllJsonData() {
		String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");

		// Without a returnId the request needs a push token. A stored one is used directly;
		// otherwise Firebase is asked for one, it is saved, and then the fetch runs. If Firebase
		// fails, nothing is fetched.
		if (StringUtil.isBlank(returnId)) {
			if (this.checkGcmToken()) {
				this.getAllJsonData("");
			} else {
				// Fetch a push token first, then request the data with it
				FirebaseMessaging.getInstance().getToken()
						.addOnCompleteListener(task -> {
							if (task.isSuccessful()) {
								String token = task.getResult();
								DBDataManager.getInstance().setGCMToken(token);
								getAllJsonData("");
							}});
			}
		} else {
			// With a returnId the fetch runs at once, without checking the token.
			this.getAllJsonData(returnId);
		}
	}

	private void getAllJsonData(String returnId) {
		// The callback stores the response here, and it is read right after postData returns, so
		// data loads only if the response is set by then and reports success.
		AtomicReference<ResponseData> res = new AtomicReference<>();

		AsyncHttpUtil.postData(m_activity,UrlUtil.newRequestObj(
				m_activity.getString(R.string.events_server_url), "app/json/alljson_new.jsp",
				AllJsonAPI.params(DBDataManager.getInstance().getGCMToken(), returnId),false), res::set);

		ResponseData returnObj=res.get();
		if (returnObj != null && returnObj.isSuccess())
		{
			AllJsonInfo info=new AllJsonInfo(returnObj.getRespBody());
			loadData(info);

			// Runs only after loadData, so listeners see the new lists.
			m_activity.notifyAllJsonDataChanged();
		}
	}

	/**
	 * Any non-null stored token counts, including an empty string.
	 */
	private boolean checkGcmToken() {
		LogUtil.verbose("TryGetToken");
		String token = DBDataManager.getInstance().getGCMToken();
		return (token != null);
	}
}
