/*
 * Builds and runs the home screen: an auto-scrolling banner pager, a pay panel that swaps with an
 * embedded WebView for bus, garbage and library pages, a Newtaipay section, a latest-news list and
 * a row of shortcut icons. onActive fires the network requests and the location permission prompt,
 * and each response returns through onDataRecovery, where its request path picks which list or
 * panel is refreshed. Device coordinates from the permission callback and the LocationListener are
 * kept as strings and formatted into the WebView URLs. Most shortcuts pass through clickPermission
 * or chkAppChineseMenuPermission, which compare the user's level with a level from downloaded menu
 * data before adding a fragment or opening an external intent. A background thread paired with
 * bannerHandler advances the banner, and onDestroyView stops both.
 */
package tw.gov.evneZo.android.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.NewtaipayDataAPI;
import tw.gov.evneZo.android.api.NewtaipayMessageAPI;
import tw.gov.evneZo.android.api.PushlogsAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.HomeWebLoginType;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;
import tw.gov.evneZo.android.datatype.resp.AppChineseMenuItem;
import tw.gov.evneZo.android.datatype.resp.AppChineseMenuList;
import tw.gov.evneZo.android.datatype.resp.BannerInfo;
import tw.gov.evneZo.android.datatype.resp.BannerList;
import tw.gov.evneZo.android.datatype.resp.LoginAddressInfo;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.MemberCenterItem;
import tw.gov.evneZo.android.datatype.resp.MemberCenterList;
import tw.gov.evneZo.android.datatype.resp.NewtaipayDataInfo;
import tw.gov.evneZo.android.datatype.resp.NewtaipayInfo;
import tw.gov.evneZo.android.datatype.resp.NewtaipayMessageInfo;
import tw.gov.evneZo.android.datatype.resp.NewtaipayMessageList;
import tw.gov.evneZo.android.datatype.resp.PushLogInfo;
import tw.gov.evneZo.android.datatype.resp.PushLogList;
import tw.gov.evneZo.android.datatype.resp.UserCardList;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.member.ChangeUserInfoFragment;
import tw.gov.evneZo.android.ui.member.MemberCardFragment;
import tw.gov.evneZo.android.ui.message.MessageDetailFragment;
import tw.gov.evneZo.android.ui.pet.PetZoneFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPortalFragment;
import tw.gov.evneZo.android.ui.scanner.PayScannerFragment;
import tw.gov.evneZo.android.ui.webview.GoodluckWebViewFragment;
import tw.gov.evneZo.android.ui.webview.HospitalWebViewFragment;
import tw.gov.evneZo.android.ui.webview.IBookWebViewFragment;
import tw.gov.evneZo.android.ui.webview.PayWebViewFragment;
import tw.gov.evneZo.android.util.AESUtils;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.DeviceUtil;
import tw.gov.evneZo.android.util.GAUtil;
import tw.gov.evneZo.android.util.HttpUtil;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class HomeFragment extends BaseFragment {
	/**
	 * Banner timer thread. It is null until initBanner starts it and null again after
	 * onDestroyView interrupts it, so each new view gets one fresh thread.
	 */
	private Thread m_tBanner;
	private ViewPager m_vpBanner = null;
	private BannerPagerAdapter m_bannerPagerAdapter = null;
	/**
	 * Static, so the last non-empty banner list outlives this view and is seen by any new instance
	 * of the fragment; the pager adapter and the timer thread both read it.
	 */
	private static BannerList bannerList;
	/**
	 * Runs on the looper of the thread that constructs the fragment, so the timer thread moves the
	 * ViewPager by posting empty messages instead of touching the view itself. Each message
	 * advances one page and records the new position in m_iBannerItem.
	 */
	private final Handler bannerHandler = new Handler(msg -> {
		m_vpBanner.setCurrentItem(m_vpBanner.getCurrentItem() + 1);
		m_iBannerItem = m_vpBanner.getCurrentItem();
		return true;
	});
	/**
	 * Written by the pager's touch listener on the UI thread and read by the timer thread, hence
	 * volatile. It is false while a finger is down or moving, so auto-advance does not fight a
	 * manual swipe.
	 */
	private volatile boolean isContinue = true;
	/**
	 * Last page position set by bannerHandler; the timer thread takes it modulo the banner count
	 * to find which ad's display time to sleep for.
	 */
	private volatile int m_iBannerItem = 0;
	/**
	 * Counter that the timer thread keeps in the range 0 to banner count minus one.
	 */
	private final AtomicInteger aiBannerIndex = new AtomicInteger(0);
	private ImageView m_ivPay_scan;
	private ImageView m_ivPay_parking;
	private ImageView m_ivPay_rent;
	private ImageView m_ivPay_fine;
	private ImageView m_ivPay_explain;
	private ImageView m_ivBottomOfficial;
	private ImageView m_ivBottomTel;
	private ImageView m_ivBottomGoodLuck;
	private ImageView m_ivBottomLibraryCard;
	private ImageView m_ivBottomApplyOnline;
	private ImageView m_ivBottomHospital;
	private ImageView m_ivBottomPet;
	private LinearLayout m_llPay_layout;
	private ImageView m_ivPay = null;
	private RelativeLayout m_rlHomeWeb = null;
	private ImageView m_ivBus = null;
	private ImageView m_ivGarbage = null;
	private ImageView m_ivLibrary = null;
	private WebView m_wvWeb;
	private WebSettings m_wsSetting;
	private WebViewClient m_wvcClient;
	/**
	 * Coordinates as decimal strings, filled by the permission callback and locationListener. They
	 * stay empty until a position arrives, so URLs built earlier carry empty coordinate values.
	 */
	private String longitude = "";
	private String latitude = "";
	private ImageView m_ivPetition = null;
	private ImageView m_ivMemberCard = null;
	private ImageView m_ivBottomAssistant;
	private RecyclerView m_rvLatestNews = null;
	/**
	 * Static like bannerList, so news loaded earlier is still shown when a new view is bound
	 * before the next response arrives.
	 */
	private static PushLogList latestNewsList;
	private LatestNewsAdapter latestNewsAdapter = null;
	private LinearLayout m_llNewtaipay;
	private RecyclerView m_rvNewtaipayMessage;
	private ImageView m_ivNewtaipayLogo;
	private ImageView m_ivNewtaipayLoginIntro;
	private RelativeLayout m_rlNewtaipayPoints;
	private RelativeLayout m_rlNewtaipayCoupons;
	private RelativeLayout m_rlNewtaipayOpen;
	private RelativeLayout m_rlNewtaipayLoginUseintro;
	private TextView m_tvBonusPointsNum;
	private TextView m_tvTicketNum;
	/**
	 * Replaced on each messageAPI.jsp response and null until then, which the adapter treats as
	 * zero rows.
	 */
	private NewtaipayMessageList newtaipayMessageList;
	private NewtaipayMessageAdapter newtaipayMessageAdapter;
	private NewtaipayDataInfo newtaipayDataInfo;
	private View m_vNewtaipayLine1;
	private View m_vNewtaipayLine2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the fragment is being restored from saved state, no layout is inflated and null is
		// returned as the view.
		if (savedInstanceState != null) {
			return null;
		}
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// The client must exist before initLayout, which installs m_wvcClient on the WebView;
		// reversing these two calls would install a null client.
		initWebViewClient();
		initLayout(view);

		return view;
	}

	@Override
	public void onActive() {
		// Each request here is answered asynchronously through onDataRecovery, matched by the path
		// string passed to UrlUtil.newRequestObj. initNewtaipayBar sets visibility from the login
		// state first, and the newtaipay_data.jsp response may later override the points, coupons
		// and open rows.
		super.onActive();
		doSetAPPTokenAPI();
		doGetPushLogs();
		initNewtaipayZone();
		initNewtaipayBar();
		doGetNewtaipayMessage();
		doGetNewtaipayData();
		CommonDataManager.restartVerifyCountDown(getActivity());

		// The answer arrives in locationPermissionLauncher, which also chains the notification
		// permission request.
		PermissionUtil.checkGPSPermission(getActivity(), locationPermissionLauncher);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads banners on every resume, so a list downloaded while the fragment was paused
		// reaches the pager.
		initBannerData();
	}

	@Override
	public void onDestroyView() {
		// Teardown stops location updates, then interrupts the timer thread so its sleep throws
		// and the loop returns. Finally it drops queued bannerHandler messages that would
		// otherwise call setCurrentItem on the destroyed pager.
		PermissionUtil.terminateLocationManager(getActivity(), locationListener);
		if (m_tBanner != null) {
			m_tBanner.interrupt();
			m_tBanner = null;
		}
		bannerHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	protected void onAllJsonDataChanged() {
		super.onAllJsonDataChanged();
		initBannerData();
	}

	@Override
	protected void onFirebaseTokenChanged() {
		super.onFirebaseTokenChanged();
		// The push-log request carries the messaging token, so a new token triggers a fresh fetch.
		doGetPushLogs();
	}

	private void initLayout(View view) {
		DeviceUtil.getDeviceWidth();

		// The pager must be found before initBanner, which resizes it and attaches the adapter.
		m_vpBanner = view.findViewById(R.id.vp_banner);
		initBanner();

		m_ivPay = view.findViewById(R.id.ivPay);
		// Pay tab: blanking the WebView stops the previous page, then the pay panel replaces the
		// web area. The selected tab gets its _off drawable and the others get _on; every tab
		// listener and the denied-location path follow this pattern. The listener reads fields
		// assigned further down this method, which works because clicks only happen after
		// initLayout returns.
		m_ivPay.setOnClickListener(arg0 -> {
			m_wvWeb.loadUrl("about:blank");
			m_rlHomeWeb.setVisibility(View.GONE);
			m_llPay_layout.setVisibility(View.VISIBLE);

			m_ivPay.setBackground(getContext().getDrawable(R.drawable.home_web_payment_off));
			m_ivBus.setBackground(getContext().getDrawable(R.drawable.home_web_bus_on));
			m_ivGarbage.setBackground(getContext().getDrawable(R.drawable.home_web_garbage_on));
			m_ivLibrary.setBackground(getContext().getDrawable(R.drawable.home_web_library_on));
		});

		m_llPay_layout = (LinearLayout) view.findViewById(R.id.llPay_layout);
		m_llPay_layout.setVisibility(View.VISIBLE);

		m_ivPay_scan = view.findViewById(R.id.ivPay_scan);
		m_ivPay_scan.setOnClickListener(this);

		m_ivPay_parking = view.findViewById(R.id.ivPay_parking);
		m_ivPay_parking.setOnClickListener(this);

		m_ivPay_rent = view.findViewById(R.id.ivPay_rent);
		m_ivPay_rent.setOnClickListener(this);

		m_ivPay_fine = view.findViewById(R.id.ivPay_fine);
		m_ivPay_fine.setOnClickListener(this);

		m_ivPay_explain = view.findViewById(R.id.ivPay_explain);
		m_ivPay_explain.setOnClickListener(this);

		m_ivBus = view.findViewById(R.id.ivBus);
		// Bus tab: the URL template receives the events server, the stored returnId, longitude and
		// latitude in that order, so any change to the template's placeholders must keep this
		// order.
		m_ivBus.setOnClickListener(v -> {
			GAUtil.sendTracker(getContext(), "BusGroup", "Bus");
			String memberId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
			String url = String.format(getString(R.string.home_webview_bus_index),
					getString(R.string.events_server_url), memberId, longitude, latitude);
			m_wvWeb.loadUrl(url);
			m_rlHomeWeb.setVisibility(View.VISIBLE);
			m_llPay_layout.setVisibility(View.GONE);

			m_ivPay.setBackground(getContext().getDrawable(R.drawable.home_web_payment_on));
			m_ivBus.setBackground(getContext().getDrawable(R.drawable.home_web_bus_off));
			m_ivGarbage.setBackground(getContext().getDrawable(R.drawable.home_web_garbage_on));
			m_ivLibrary.setBackground(getContext().getDrawable(R.drawable.home_web_library_on));
		});

		m_ivGarbage = view.findViewById(R.id.ivGarbage);
		// Garbage tab: generateGarbageURL builds the URL and adds region values from the user's
		// addresses.
		m_ivGarbage.setOnClickListener(v -> {
			String memberId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
			String url = generateGarbageURL(memberId);

			m_wvWeb.loadUrl(url);
			m_rlHomeWeb.setVisibility(View.VISIBLE);
			m_llPay_layout.setVisibility(View.GONE);

			m_ivPay.setBackground(getContext().getDrawable(R.drawable.home_web_payment_on));
			m_ivBus.setBackground(getContext().getDrawable(R.drawable.home_web_bus_on));
			m_ivGarbage.setBackground(getContext().getDrawable(R.drawable.home_web_garbage_off));
			m_ivLibrary.setBackground(getContext().getDrawable(R.drawable.home_web_library_on));
		});

		m_ivLibrary = view.findViewById(R.id.ivLibrary);
		// Library tab: uses the ibook template with the same four arguments as the bus tab.
		m_ivLibrary.setOnClickListener(arg0 -> {
			String memberId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
			String url = String.format(getString(R.string.home_webview_ibook_index),
					getString(R.string.events_server_url), memberId, longitude, latitude);

			m_wvWeb.loadUrl(url);
			m_rlHomeWeb.setVisibility(View.VISIBLE);
			m_llPay_layout.setVisibility(View.GONE);

			m_ivPay.setBackground(getContext().getDrawable(R.drawable.home_web_payment_on));
			m_ivBus.setBackground(getContext().getDrawable(R.drawable.home_web_bus_on));
			m_ivGarbage.setBackground(getContext().getDrawable(R.drawable.home_web_garbage_on));
			m_ivLibrary.setBackground(getContext().getDrawable(R.drawable.home_web_library_off));
		});

		m_rlHomeWeb = view.findViewById(R.id.rlHomeWeb);
		// Hidden at start, so the pay panel is the initial selection.
		m_rlHomeWeb.setVisibility(View.GONE);
		m_wvWeb = view.findViewById(R.id.wvWeb);

		m_wsSetting = m_wvWeb.getSettings();
		// No caching and JavaScript on: each tab click fetches its page fresh, and the pages
		// signal navigation through URL fragments that m_wvcClient reads after each load.
		m_wsSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		m_wsSetting.setJavaScriptEnabled(true);

		m_wvWeb.setWebViewClient(m_wvcClient);

		m_llNewtaipay = (LinearLayout) view.findViewById(R.id.llNewtaipay);

		m_ivNewtaipayLogo = (ImageView) view.findViewById(R.id.ivNewtaipayLogo);
		m_ivNewtaipayLogo.setOnClickListener(this);

		m_ivNewtaipayLoginIntro = (ImageView) view.findViewById(R.id.ivNewtaipayLoginIntro);
		m_rlNewtaipayPoints = (RelativeLayout) view.findViewById(R.id.rlNewtaipayPoints);
		m_rlNewtaipayCoupons = (RelativeLayout) view.findViewById(R.id.rlNewtaipayCoupons);
		m_rlNewtaipayOpen = (RelativeLayout) view.findViewById(R.id.rlNewtaipayOpen);
		m_rlNewtaipayLoginUseintro = (RelativeLayout) view.findViewById(R.id.rlNewtaipayUnloginUseintro);
		m_tvBonusPointsNum = (TextView) view.findViewById(R.id.tvBonusPointsNum);
		m_tvTicketNum = (TextView) view.findViewById(R.id.tvTicketNum);
		m_vNewtaipayLine1 = view.findViewById(R.id.vNewtaipayLine1);
		m_vNewtaipayLine2 = view.findViewById(R.id.vNewtaipayLine2);

		// Both RecyclerViews read their data from fields that onDataRecovery replaces. The
		// adapters are created here, before the requests in onActive, so notifyDataSetChanged has
		// a target once responses arrive.
		newtaipayMessageAdapter = new NewtaipayMessageAdapter(getContext());
		m_rvNewtaipayMessage = (RecyclerView) view.findViewById(R.id.rvNewtaipayMessage);
		m_rvNewtaipayMessage.setLayoutManager(new LinearLayoutManager(getContext()));
		m_rvNewtaipayMessage.setAdapter(newtaipayMessageAdapter);
		m_rvNewtaipayMessage.setNestedScrollingEnabled(false);

		m_ivPetition = view.findViewById(R.id.ivPetition);
		m_ivPetition.setOnClickListener(this);

		m_ivMemberCard = view.findViewById(R.id.ivMemberCard);
		m_ivMemberCard.setOnClickListener(this);

		latestNewsAdapter = new LatestNewsAdapter(getContext());
		m_rvLatestNews = view.findViewById(R.id.rvLatestNews);
		m_rvLatestNews.setLayoutManager(new LinearLayoutManager(getContext()));
		m_rvLatestNews.setAdapter(latestNewsAdapter);

		m_ivBottomOfficial = view.findViewById(R.id.ivBottomOfficial);
		m_ivBottomOfficial.setOnClickListener(this);

		m_ivBottomTel = view.findViewById(R.id.ivBottomTel);
		m_ivBottomTel.setOnClickListener(this);

		m_ivBottomGoodLuck = view.findViewById(R.id.ivBottomGoodLuck);
		m_ivBottomGoodLuck.setOnClickListener(this);

		m_ivBottomLibraryCard = view.findViewById(R.id.ivBottomLibraryCard);
		m_ivBottomLibraryCard.setOnClickListener(this);

		m_ivBottomApplyOnline = view.findViewById(R.id.ivBottomApplyOnline);
		m_ivBottomApplyOnline.setOnClickListener(this);

		m_ivBottomHospital = view.findViewById(R.id.ivBottomHospital);
		m_ivBottomHospital.setOnClickListener(this);

		m_ivBottomPet = view.findViewById(R.id.ivBottomPet);
		m_ivBottomPet.setOnClickListener(this);

		m_ivBottomAssistant = view.findViewById(R.id.ivBottomAssistant);
		m_ivBottomAssistant.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivBottomOfficial:
				doBottomOfficialClick();
				break;
			case R.id.ivBottomTel:
				doBottomTelClick();
				break;
			case R.id.ivBottomGoodLuck:
				doBottomGoodLuckClick();
				break;
			case R.id.ivBottomLibraryCard:
				doBottomLibraryCardClick();
				break;
			case R.id.ivBottomApplyOnline:
				doBottomApplyOnlineClick();
				break;
			case R.id.ivBottomHospital:
				doBottomHospitalClick();
				break;
			case R.id.ivBottomPet:
				doBottomPetClick();
				break;
			case R.id.ivPetition:
				clickPetition();
				break;
			case R.id.ivMemberCard:
				clickMemberCard();
				break;
			case R.id.ivBottomAssistant:
				doBottomAssistant();
				break;
			case R.id.ivPay_scan:
				doClickPayScan();
				break;
			case R.id.ivPay_parking:
				doClickPayParking();
				break;
			case R.id.ivPay_rent:
				doClickPayRent();
				break;
			case R.id.ivPay_fine:
				doClickPayFine();
				break;
			case R.id.ivPay_explain:
				doClickPayExplain();
				break;
			case R.id.ivNewtaipayLogo:
				doClickNewtaipayLogo();
				break;
		}
	}

	/**
	 * Keeps the coordinate strings current after PermissionUtil.startLocationManager registers it.
	 * The provider callbacks are empty because only the position is used. onDestroyView
	 * unregisters it.
	 */
	private LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(@NonNull Location location) {
			longitude = Double.toString(location.getLongitude());
			latitude = Double.toString(location.getLatitude());
		}

		@Override
		public void onProviderEnabled(@NonNull String provider) {
		}

		@Override
		public void onProviderDisabled(@NonNull String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Registered in a field initializer because the Activity Result API requires registration
	 * before the fragment is created. Whatever the user answers, the notification permission
	 * request follows. If either precise or approximate location is granted, a cached last
	 * location is read for an immediate value and continuous updates start. Otherwise the web area
	 * is reset to the pay panel, the same state the pay tab produces, since the bus, garbage and
	 * library URLs carry the coordinates.
	 */
	private ActivityResultLauncher<String[]> locationPermissionLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
				requestNotificationPermission();
				Boolean fineLocationGranted = results.get(Manifest.permission.ACCESS_FINE_LOCATION);
				Boolean coarseLocationGranted = results.get(Manifest.permission.ACCESS_COARSE_LOCATION);
				if (Boolean.TRUE.equals(fineLocationGranted) || Boolean.TRUE.equals(coarseLocationGranted)) {
					if (PermissionUtil.hasGPSPermission(getActivity())) {
						FusedLocationProviderClient client = LocationServices
								.getFusedLocationProviderClient(getActivity());
						// getLastLocation may yield null when no position is cached; the
						// coordinates then keep their previous values until locationListener
						// receives an update.
						client.getLastLocation().addOnSuccessListener(location -> {
							if (location != null) {
								longitude = Double.toString(location.getLongitude());
								latitude = Double.toString(location.getLatitude());
								LogUtil.info("Longitude: " + longitude + ", Latitude: " + latitude);
							} else {
								LogUtil.info("無法獲取位置，請求新的位置更新");
							}
						}).addOnFailureListener(e -> {
							LogUtil.info("位置獲取失敗");
						});
					}
					PermissionUtil.startLocationManager(getActivity(), locationListener);
				} else {
					m_wvWeb.loadUrl("about:blank");
					m_rlHomeWeb.setVisibility(View.GONE);
					m_llPay_layout.setVisibility(View.VISIBLE);

					m_ivPay.setBackground(getContext().getDrawable(R.drawable.home_web_payment_off));
					m_ivBus.setBackground(getContext().getDrawable(R.drawable.home_web_bus_on));
					m_ivGarbage.setBackground(getContext().getDrawable(R.drawable.home_web_garbage_on));
					m_ivLibrary.setBackground(getContext().getDrawable(R.drawable.home_web_library_on));
				}
			});

	private void requestNotificationPermission() {
		PermissionUtil.checkNotificationPermission(getActivity(), takeNotificationResultLauncher);
	}

	/**
	 * The callback ignores the result, so granting or denying notifications changes nothing on
	 * this screen.
	 */
	private ActivityResultLauncher takeNotificationResultLauncher =
			registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

			});

	/**
	 * Requests push logs for this device token and the stored returnId, which is empty when the
	 * login info holds none. The response comes back in onDataRecovery under
	 * app/json/pushlogs_new.jsp.
	 */
	private void doGetPushLogs() {
		String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
		String token = DBDataManager.getInstance().getGCMToken();
		String serverUrl = getString(R.string.events_server_url);
		postData(UrlUtil.newRequestObj(serverUrl, "app/json/pushlogs_new.jsp", "8",
				PushlogsAPI.params(token, returnId), false));
	}
	/**
	 * Fills the garbage template with eight values in order: events server, member id, longitude,
	 * latitude, then region and locality from the household address, then region and locality from
	 * the mail address. Without user info the four address values stay empty strings.
	 */
	private String generateGarbageURL(String memberId) {
		String orgHouseholdRegionCode = "";
		String orgHouseholdRegionId = "";
		String orgResidenceRegionCode = "";
		String orgResidenceRegionId = "";
		if (UserDataManager.getUserInfo() != null) {
			orgHouseholdRegionCode = UserDataManager.getUserInfo().getAddressInfo().getValue("region");
			orgHouseholdRegionId = UserDataManager.getUserInfo().getAddressInfo().getValue("locality");
			orgResidenceRegionCode = UserDataManager.getUserInfo().getMailAddressInfo().getValue("region");
			orgResidenceRegionId = UserDataManager.getUserInfo().getMailAddressInfo().getValue("locality");
		}
		return String.format(getString(R.string.home_webview_garbage_index),
				getString(R.string.events_server_url),
				memberId,
				longitude,
				latitude,
				orgHouseholdRegionCode,
				orgHouseholdRegionId,
				orgResidenceRegionCode,
				orgResidenceRegionId
		);
	}

	/**
	 * The section shows only when the downloaded Newtaipay info exists and its status is exactly
	 * lowercase y.
	 */
	private void initNewtaipayZone() {
		NewtaipayInfo newtaipayInfo = AllJsonDataManager.getNewtaipayInfo();
		if (newtaipayInfo != null && "y".equals(newtaipayInfo.getValue("status"))) {
			m_llNewtaipay.setVisibility(View.VISIBLE);
		} else {
			m_llNewtaipay.setVisibility(View.GONE);
		}
	}

	private void initNewtaipayBar() {
		// Logged-in members see points, coupons and the first divider; others see the open row
		// instead. The login intro image, the use-intro row and the second divider show in both
		// cases.
		if (isMemberLogin()) {
			m_ivNewtaipayLoginIntro.setVisibility(View.VISIBLE);
			m_rlNewtaipayPoints.setVisibility(View.VISIBLE);
			m_rlNewtaipayCoupons.setVisibility(View.VISIBLE);
			m_rlNewtaipayOpen.setVisibility(View.GONE);
			m_rlNewtaipayLoginUseintro.setVisibility(View.VISIBLE);
			m_vNewtaipayLine1.setVisibility(View.VISIBLE);
			m_vNewtaipayLine2.setVisibility(View.VISIBLE);
		} else {
			m_ivNewtaipayLoginIntro.setVisibility(View.VISIBLE);
			m_rlNewtaipayPoints.setVisibility(View.GONE);
			m_rlNewtaipayCoupons.setVisibility(View.GONE);
			m_rlNewtaipayOpen.setVisibility(View.VISIBLE);
			m_rlNewtaipayLoginUseintro.setVisibility(View.VISIBLE);
			m_vNewtaipayLine1.setVisibility(View.GONE);
			m_vNewtaipayLine2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Neither Newtaipay request takes user arguments; their paths must match the strings compared
	 * in onDataRecovery.
	 */
	private void doGetNewtaipayData() {
		postData(UrlUtil.newRequestObj(getString(R.string.events_server_url),
				"app/newtaipay/newtaipay_data.jsp", NewtaipayDataAPI.params(), false));
	}

	private void doGetNewtaipayMessage() {
		postData(UrlUtil.newRequestObj(getString(R.string.events_server_url),
				"app/newtaipay/messageAPI.jsp", NewtaipayMessageAPI.params(), false));
	}

	private void initBanner() {
		// Sizes the pager to the device width at a 2.4 to 1 ratio; a width of 1080 gives a height
		// of 450.
		double width = DeviceUtil.getDeviceWidth();
		ViewGroup.LayoutParams params = m_vpBanner.getLayoutParams();
		params.height = (int) (width / 2.4);
		params.width = (int) width;

		m_bannerPagerAdapter = new BannerPagerAdapter(getContext());
		m_vpBanner.setLayoutParams(params);
		m_vpBanner.setAdapter(m_bannerPagerAdapter);

		// Returning false leaves the event to the ViewPager, so manual swiping still works. Down
		// and move pause auto-advance; up, cancel and any other action resume it.
		m_vpBanner.setOnTouchListener((view, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					isContinue = false;
					break;
				case MotionEvent.ACTION_UP:
					isContinue = true;
					break;
				default:
					isContinue = true;
					break;
			}
			return false;
		});

		// The timer thread is created once per view and loops until onDestroyView stops it. While
		// banners exist and no finger is on the pager, it moves one page forward and then sleeps
		// for that ad's own duration.
		if (m_tBanner == null) {
			m_tBanner = new Thread(() -> {
				while (true) {
					if (isContinue && bannerList != null && bannerList.getListSize() > 0) {
						bannerHandler.sendEmptyMessage(0);
						// Maps the page position recorded by bannerHandler onto the list; for
						// example position 7 with 3 banners reads item 1.
						int currentPos = m_iBannerItem % bannerList.getListSize();
						BannerInfo bInfo = bannerList.getListItem(currentPos);
						// The ad's duration is stored in seconds, so a value of 5 gives a 5000 ms
						// sleep. A value of 0 makes the loop advance again without waiting.
						long second = bInfo.getInt(BannerInfo.JO_KEY_AD_SECOND) * 1000;
						aiBannerIndex.incrementAndGet();
						// Wraps the counter: with 3 banners, reaching 3 subtracts 3 and brings it
						// back to 0.
						if (aiBannerIndex.get() > bannerList.getListSize() - 1) {
							aiBannerIndex.getAndAdd(-bannerList.getListSize());
						}
						try {
							Thread.sleep(second);
						} catch (InterruptedException e) {
							e.printStackTrace();
							return;
						}
					} else {
						// paused or no banners yet: wait before checking again
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
							return;
						}
					}
				}
			});
			m_tBanner.start();
		} else {
			Thread t = new Thread(() -> {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			});
			t.start();
		}
	}

	private void initBannerData() {
		// Keeps the previous static list when the new one is null or empty, so a failed or empty
		// download does not blank the carousel. The adapter is notified only once it exists.
		BannerList bl = AllJsonDataManager.getBannerList();
		if (bl != null && bl.getListSize() > 0) {
			bannerList = bl;
			if (m_bannerPagerAdapter != null) {
				m_bannerPagerAdapter.notifyDataSetChanged();
			}
		}
	}

	private class BannerPagerAdapter extends PagerAdapter {
		private final Context m_context;

		public BannerPagerAdapter(Context context) {
			this.m_context = context;
		}

		@Override
		public int getCount() {
			if (bannerList != null && bannerList.getListSize() > 0) {
				return Integer.MAX_VALUE;
			} else {
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return (view == object);
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			int index = bannerList.getListSize();
			int count = position % index;
			final int i = count < 0 ? index + position : count;
			BannerInfo bInfo = bannerList.getListItem(i);
			String imgUrl = bInfo.getValue(BannerInfo.JO_KEY_AD_IMAGE_URL);
			final String linkUrl = bInfo.getValue(BannerInfo.JO_KEY_AD_LINK_URL);

			ImageView iv = new ImageView(m_context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnClickListener(v -> {
				if (StringUtil.isNotBlank(linkUrl)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(linkUrl));
					startActivity(intent);
				}
			});

			ImageUtil.loadImageGlide(m_context, iv, imgUrl);

			ViewParent vp = iv.getParent();
			if (vp != null) {
				((ViewGroup) vp).removeView(iv);
			}
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// Removing the view lets the pager discard pages outside its kept range, so the number
			// of live pages stays small despite the huge count.
			container.removeView((View) object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		
		/**
		 * State saving is disabled: nothing is stored and nothing is restored, so the pager starts
		 * fresh with each view.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	private void doClickPayScan() {
		// The scanner opens without a network check or permission gate.
		GAUtil.sendTracker(getContext(), "PaymentGroup", "ScanQRcode");
		addFragment(PayScannerFragment.class.getName());
	}
	private void doClickPayParking() {
		// Payment shortcuts share one pattern: they require a network connection, log the GAUtil
		// event, pass the clickPermission gate for their label, and then open PayWebViewFragment
		// on their template formatted with the payment server.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "ParkingFee");
			if (clickPermission("ParkingFee")) {
				addFragment(PayWebViewFragment.newInstance(String.format(
						getString(R.string.pay_url_parkingfee),
						getString(R.string.payment_server_url))));
			}
		}
	}
	private void doClickPayRent() {
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "PropertyPayment");
			if (clickPermission("PropertyPayment")) {
				addFragment(PayWebViewFragment.newInstance(String.format(
						getString(R.string.pay_url_rent),
						getString(R.string.payment_server_url))));
			}
		}
	}
	private void doClickPayFine() {
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "AdministrativeFine");
			if (clickPermission("AdministrativeFine")) {
				addFragment(PayWebViewFragment.newInstance(String.format(
						getString(R.string.pay_url_fine),
						getString(R.string.payment_server_url))));
			}
		}
	}

	private void doClickPayExplain() {
		// The explain page skips the network and permission checks and uses the events server
		// rather than the payment server.
		addFragment(PayWebViewFragment.newInstance(String.format(
				getString(R.string.pay_url_explain),
				getString(R.string.events_server_url))));
	}
	private void doClickNewtaipayIntro() {}

	private void doClickNewtaipayLogo() {
		// Launches the installed app when the package manager returns a launch intent and
		// deep_link_adr is non-blank; that value only decides the branch. Otherwise the store page
		// for the package opens through a market URI. Nothing happens when the Newtaipay info has
		// not been downloaded.
		NewtaipayInfo newtaipayInfo = AllJsonDataManager.getNewtaipayInfo();
		if (newtaipayInfo != null) {
			String urlPrefix = newtaipayInfo.getValue("deep_link_adr");
			String packageName = getString(R.string.package_name_newtaipay);
			Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);

			if (intent != null && StringUtil.isNotBlank(urlPrefix)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				Intent urlIntent = new Intent(Intent.ACTION_VIEW);
				urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				urlIntent.setData(Uri.parse("market://details?id=" + packageName));
				startActivity(urlIntent);
			}
		}
	}

	private void clickPetition() {
		// Uses the same gate as the payment shortcuts, under the MayorMailbox label.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "MayorMailbox");
			if (clickPermission("MayorMailbox")) {
				addFragment(PetitionPortalFragment.class.getName());
			}
		}
	}


	private void clickMemberCard() {
		// Logs the click, then leaves the permission and card checks to openMemberCardFragment.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "Footer", "ShowCard");
			openMemberCardFragment("ShowCard");
		}
	}

	private void initWebViewClient() {
		// Pages in the WebView ask for native screens by finishing a load at a URL whose fragment
		// names the target. List targets must end the URL, while the inquiry, bus and garbage
		// targets may appear anywhere in it. The checks run in order and the first match wins.
		m_wvcClient = new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.verbose("onPageFinished: " + url);
				// Library targets must pass checkLibPermission under their own label before
				// HomeWebFragment opens with the BOOK login type.
				if (url.endsWith("#ibookBookingList")) {
					if (checkLibPermission("Bookinglist")) {
						String listParam = String.format(getString(R.string.home_web_library_bookinglist), getString(R.string.events_server_url));
						addFragment(HomeWebFragment.newInstance(listParam, HomeWebLoginType.BOOK));
					}
				} else if (url.endsWith("#ibookDeliveryList")) {
					if (checkLibPermission("Deliverylist")) {
						String listParam = String.format(getString(R.string.home_web_library_deliverylist), getString(R.string.events_server_url));
						addFragment(HomeWebFragment.newInstance(listParam, HomeWebLoginType.BOOK));
					}
				} else if (url.endsWith("#ibookBorrowList")) {
					if (checkLibPermission("BorrowList")) {
						String listParam = String.format(getString(R.string.home_web_library_borrowlist), getString(R.string.events_server_url));
						addFragment(HomeWebFragment.newInstance(listParam, HomeWebLoginType.BOOK));
					}
				} else if (url.endsWith("#ibookOverdueList")) {
					if (checkLibPermission("OverDueList")) {
						String listParam = String.format(getString(R.string.home_web_library_overduelist), getString(R.string.events_server_url));
						addFragment(HomeWebFragment.newInstance(listParam, HomeWebLoginType.BOOK));
					}
				} else if (url.contains("#ibookBookinquiry")) {
					if (checkLibPermission("BookingQuery")) {
						String queryString = String.format(getString(R.string.home_web_library_bookinquiry), getString(R.string.events_server_url));
						addFragment(HomeWebFragment.newInstance(queryString, HomeWebLoginType.BOOK));
					}
				} else if (url.contains("#busBustime")) {
					// Expects #busBustime_ followed by a number. The text after the first
					// underscore is URL-decoded, so a URL ending in #busBustime_307 yields 307,
					// and a missing part leaves the bus number empty. Anything after a second
					// underscore is dropped.
					String murl = url.substring(url.indexOf("#"));
					String[] tempStrs = murl.split("_");
					String busNum = tempStrs.length > 1 ? tempStrs[1] : "";
					try {
						busNum = URLDecoder.decode(busNum, StandardCharsets.UTF_8.toString());
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					String urlString = String.format(getString(R.string.home_web_bus_bustime), getString(R.string.events_server_url));
					addFragment(HomeWebFragment.newInstance(urlString, HomeWebLoginType.BUS, busNum));
				} else if (url.contains("#garbageTruckmap")) {
					String memberId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
					// Unlike the other targets, the server prefix is concatenated rather than
					// formatted in, and the current coordinates are passed on to the new fragment.
					String urlString = getString(R.string.events_server_url) + String.format(getString(R.string.home_web_garbage_truckmap), memberId);
					addFragment(HomeWebFragment.newInstance(urlString, HomeWebLoginType.GARBAGE, longitude, latitude));
				} else if (url.contains("#garbageGismap")) {
					// Expects #garbageGismap_ followed by an id and a type joined by underscores;
					// #garbageGismap_12_3 gives id 12 and type 3. With fewer than three parts both
					// values stay empty.
					String murl = url.substring(url.indexOf("#"));
					String[] tempStrs = murl.split("_");
					String id = "";
					String type = "";
					if (tempStrs.length > 2) {
						id = tempStrs[1];
						type = tempStrs[2];
					}
					String urlString = String.format(getString(R.string.home_web_garbage_gismap), getString(R.string.events_server_url));
					addFragment(HomeWebFragment.newInstance(urlString, HomeWebLoginType.GARBAGE_GIS, id, type));
				}
			}
		};
	}

	private boolean checkLibPermission(String gaLabel) {
		// Returns true only when the service is active and the user's level passes
		// clickPermission, and logs the GAUtil event only in that case. An inactive service shows
		// the service-error alert here; level failures show their own alerts inside
		// clickPermission.
		if (checkIsWork(gaLabel)) {
			if (clickPermission(gaLabel)) {
				GAUtil.sendTracker(getContext(), "LibraryGroup", gaLabel);
				return true;
			}
		} else {
			AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.common_service_error));
		}
		return false;
	}

	private boolean checkIsWork(String gaLabel) {
		// Looks up the first menu entry with this label and returns its isWork flag. An unknown
		// label counts as working, which leaves the decision to clickPermission; that method then
		// returns false without an alert.
		MemberCenterList centerList = AllJsonDataManager.getMemberCenterList();
		for (int i = 0; i < centerList.getListSize(); i++) {
			MemberCenterItem item = centerList.getListItem(i);
			if (item.getValue(MemberCenterItem.JO_KEY_GA_LABEL).equals(gaLabel)) {
				return item.isWork();
			}
		}
		return true;
	}

	private boolean clickPermission(String gaLable) {
		// Finds the first entry in the member-center list with this label. If the entry is
		// inactive a service-error alert shows; otherwise the user's level, DEFAULT when no one is
		// logged in, is compared with the entry's required level. An unknown label returns false
		// with no alert.
		MemberCenterList centerList = AllJsonDataManager.getMemberCenterList();
		for (int i = 0; i < centerList.getListSize(); i++) {
			MemberCenterItem item = centerList.getListItem(i);
			if (item.getValue(MemberCenterItem.JO_KEY_GA_LABEL).equals(gaLable)) {
				if (item.isWork()) {
					LoginInfo loginInfo = UserDataManager.getUserInfo();
					UserLevelType levelType = item.getMemberLevelType();
					UserLevelType userLevelType;
					if (loginInfo != null) {
						userLevelType = loginInfo.getUserLevelType();
					} else {
						userLevelType = UserLevelType.DEFAULT;
					}

					// Each case passes when the user's level value is at least the required one.
					// Failures differ: BASIC asks the user to log in; ADVANCE asks to log in when
					// the user's value is 0 and to upgrade otherwise; DEFAULT shows the level
					// reminder.
					switch (levelType) {
						case BASIC:
							if (userLevelType.i_value >= levelType.i_value) {
								return true;
							}
							needLoginAlert();
							break;
						case ADVANCE:
							if (userLevelType.i_value >= levelType.i_value) {
								return true;
							}
							if (userLevelType.i_value == 0) {
								needLoginAlert();
							} else {
								AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.home_upgrade_remind));
							}
							break;

						case DEFAULT:
							if (userLevelType.i_value >= levelType.i_value) {
								return true;
							}
							AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.home_level_remind));
							break;
					}
				} else {
					AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.common_service_error));
				}
				// Only the first entry with the label is considered.
				break;
			}
		}
		return false;
	}

	private boolean chkAppChineseMenuPermission(String gaCode) {
		// Applies the same level rules as clickPermission, but reads the app menu list by the
		// item's code and has no active check. An unknown code returns false without an alert.
		AppChineseMenuList appChineseMenuList = AllJsonDataManager.getAppChineseMenu();
		for (int i = 0; i < appChineseMenuList.getListSize(); i++) {
			AppChineseMenuItem appChineseMenuItem = appChineseMenuList.getListItem(i);
			if (appChineseMenuItem.getValue(AppChineseMenuItem.JO_KEY_GA_CODE).equals(gaCode)) {
				LoginInfo loginInfo = UserDataManager.getUserInfo();
				UserLevelType levelType = appChineseMenuItem.getMemberLevelType();
				UserLevelType userLevelType;
				if (loginInfo != null) {
					userLevelType = loginInfo.getUserLevelType();
				} else {
					userLevelType = UserLevelType.DEFAULT;
				}
				switch (levelType) {
					case BASIC:
						if (userLevelType.i_value >= levelType.i_value) {
							return true;
						}
						needLoginAlert();
						break;
					case ADVANCE:
						if (userLevelType.i_value >= levelType.i_value) {
							return true;
						}
						if (userLevelType.i_value == 0) {
							needLoginAlert();
						} else {
							AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.home_upgrade_remind));
						}
						break;

					case DEFAULT:
						if (userLevelType.i_value >= levelType.i_value) {
							return true;
						}
						AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.home_level_remind));
						break;
				}
				break;
			}
		}
		return false;
	}

	private void needLoginAlert() {
		// Two-button prompt: the login button opens LoginFragment, and cancel just closes the
		// dialog.
		AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_login),
				(di, i) -> {
					di.dismiss();
					addFragment(LoginFragment.class.getName());
				}, getString(R.string.dialog_login),
				(di, i) -> {
					di.dismiss();
				}, getString(R.string.dialog_cancel));
	}

	private void doVerifyBirthDay() {
		// Second check before the library card: the typed text must equal the stored birthdate
		// string exactly, and a match confirms and opens IBookWebViewFragment. A mismatch adds one
		// to the stored verifyCount, and while the count stays at 4 or below the user may retry,
		// which reopens this same dialog. The fifth stored failure locks the feature for 5 * 60 =
		// 300 seconds and restarts the countdown that doBottomLibraryCardClick reads through
		// isFunctionCanOpen and restSecond.
		AlertDialogUtil.showEditDialog(getContext(),
				getString(R.string.second_verify_birth_message),
				getString(R.string.second_verify_birth_hint),
				(di, et, which) -> {
					di.dismiss();
					if (et.getText().toString().equals(UserDataManager.getUserInfo().getChBirthdate())) {
						AlertDialogUtil.showAlertDialog(getContext(),
								getString(R.string.second_verify_success),
								(dii, i) -> {
									dii.dismiss();
									addFragment(IBookWebViewFragment.class.getName());
								}, getString(R.string.dialog_ok)
						);

					} else {
						// Example: with verifyCount 3 stored, this failure makes it 4 and allows
						// another try; the next failure makes it 5 and locks the feature.
						int verifyCount = CommonDataManager.getVerifyState().getInt("verifyCount", 0) + 1;
						CommonDataManager.setFunctionVerifyCount(verifyCount);
						if (verifyCount > 4) {
							CommonDataManager.setFunctionCanOpen(false);
							CommonDataManager.setFunctionCanOpenSecond(5 * 60);
							CommonDataManager.restartVerifyCountDown(getActivity());
							AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_lock));
						} else {
							AlertDialogUtil.showAlertDialog(getContext(),
									String.format(getString(R.string.second_verify_fail), verifyCount),
									(dii, i) -> {
										dii.dismiss();
										doVerifyBirthDay();
									}, getString(R.string.second_verify_try_again),
									(dii, i) -> {
										dii.dismiss();
									}, getString(R.string.dialog_cancel)
							);
						}
					}
				}, getString(R.string.dialog_ok),

				(di, i) -> {
					di.dismiss();
				}, getString(R.string.dialog_cancel));
	}

	private void doBottomOfficialClick() {
		Uri uri = Uri.parse(String.format(getString(R.string.gov_website_url),
				getString(R.string.ntpc_server_url)));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}



	private void doBottomTelClick() {
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Uri uri = Uri.parse(getString(R.string.gov_phone));
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(uri);
		startActivity(intent);
	}

	private void doBottomGoodLuckClick() {
		// The good-luck page uses the menu-list gate under the code luckypr.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MainMenu", "luckypr");
			if (chkAppChineseMenuPermission("luckypr")) {
				addFragment(GoodluckWebViewFragment.class.getName());
			}
		}
	}

	private void doBottomLibraryCardClick() {
		// Requires a network connection and the iBookVCard gate. Users with a virtual library card
		// go to birthdate verification unless the lock is active, meaning the feature is closed or
		// seconds remain. Others get one of two alerts: a not-enabled notice when the locality,
		// region and street values pass StringUtil.isNotBlank, or a missing-data prompt whose OK
		// opens ChangeUserInfoFragment.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "iBookVCard");
			if (clickPermission("iBookVCard")) {
				LoginInfo loginInfo = UserDataManager.getUserInfo();
				if (loginInfo.hasVirtualLibrary()) {
					SharedPreferences verifyState = CommonDataManager.getVerifyState();
					boolean isFCO = verifyState.getBoolean("isFunctionCanOpen", true);
					long second = verifyState.getLong("restSecond", 0);

					if (isFCO && second == 0) {
						doVerifyBirthDay();
					} else {
						AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_lock));
					}

				} else {
					String[] regionInfos = new String[3];
					LoginAddressInfo addressInfo = loginInfo.getAddressInfo();
					regionInfos[0] = addressInfo.getValue("locality");
					regionInfos[1] = addressInfo.getValue("region");
					regionInfos[2] = addressInfo.getValue("street_address");
					if (StringUtil.isNotBlank(regionInfos)) {
						AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_vcard_no_enabled));
					} else {
						AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_vcard_no_data),
								(di, i) -> {
									di.dismiss();
									addFragment(ChangeUserInfoFragment.class.getName());
								}, getString(R.string.dialog_ok),

								(di, i) -> {
									di.dismiss();
								}, getString(R.string.dialog_cancel));
					}
				}
			}
		}
	}

	private void doBottomApplyOnlineClick() {
		// Finds the first ntpcEservice menu entry and builds a small JSON string holding the
		// returnId as identifier, the URL-encoded login token as status and the entry's URL.
		// AESUtils encrypts it, and the result becomes the data parameter of the sso_otherview.jsp
		// page, which opens in an external viewer. The method returns after the first launch; an
		// exception is logged and the loop moves on to later entries.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MainMenu", "ntpcEservice");
			if (chkAppChineseMenuPermission("ntpcEservice")) {
				AppChineseMenuList appChineseMenuList = AllJsonDataManager.getAppChineseMenu();
				for (int i = 0; i < appChineseMenuList.getListSize(); i++) {
					AppChineseMenuItem appChineseMenuItem = appChineseMenuList.getListItem(i);
					if (appChineseMenuItem.getValue(AppChineseMenuItem.JO_KEY_GA_CODE).equals("ntpcEservice")) {
						String token = CommonDataManager.getUserLoginInfo().getString("token", "");
						String identifier = CommonDataManager.getUserLoginInfo().getString("returnId", "");
						String url = appChineseMenuItem.getValue(AppChineseMenuItem.JO_KEY_ITEM_URL);

						try {
							String json = "{";
							json += String.format("  \"identifier\": \"%s\", ", identifier);
							json += String.format("  \"status\": \"%s\", ", URLEncoder.encode(token, "UTF-8"));
							json += String.format("  \"url\": \"%s\" ", url);
							json += "}";
							String output = AESUtils.encrypt(getContext(), json);
							String finalUrl = String.format("%s/app/service/sso_otherview.jsp?data=%s", getString(R.string.events_server_url), output);
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
							startActivity(intent);
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	private void doBottomHospitalClick() {
		// The hospital page uses the member-center gate under DoctorProgress.
		if (HttpUtil.checkNetworkConnected(getActivity())) {
			GAUtil.sendTracker(getContext(), "MemberCenter", "DoctorProgress");
			if (clickPermission("DoctorProgress")) {
				addFragment(HospitalWebViewFragment.class.getName());
			}
		}
	}

	private void doBottomPetClick() {
		// The pet zone opens with no network or permission check.
		addFragment(PetZoneFragment.class.getName());
	}

	private void doBottomAssistant () {
		// Opens the assistant page on the events server in an external viewer.
		GAUtil.sendTracker(getContext(), "Footer", "Helper");
		Uri uri = Uri.parse(String.format(getString(R.string.assistant_url), getString(R.string.events_server_url)));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	private void openMemberCardFragment(String GALable) {
		// After the level gate, only the first card's CardInfo is checked, and a blank or missing
		// value shows the no-card alert. A household value of -2 shows a notice first and opens
		// MemberCardFragment when OK is pressed; other values open it directly.
		if (clickPermission(GALable)) {
			UserCardList userCardList = AllJsonDataManager.getUserCardList();
			String cardInfo = "";
			if (userCardList != null && userCardList.getListSize() > 0) {
				cardInfo = userCardList.getListItem(0).getValue("CardInfo");
			}
			if (StringUtil.isNotBlank(cardInfo)) {
				LoginInfo loginInfo = UserDataManager.getUserInfo();
				String household = loginInfo.getValue("household");
				if ("-2".equals(household)) {
					AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.member_card_no_verified),
							(di, i) -> {
								addFragment(MemberCardFragment.class.getName());
							},
							getString(R.string.dialog_ok));
				} else {
					addFragment(MemberCardFragment.class.getName());
				}
			} else {
				AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.member_card_no_card));
			}
		}
	}

	@Override
	protected boolean onDataRecovery(ResponseData responseData) {
		if (!super.onDataRecovery(responseData)) {
			return false;
		}
		try {
			if (responseData.getUrl().compareToIgnoreCase("app/json/pushlogs_new.jsp") == 0) {
				latestNewsList = new PushLogList(responseData.getRespBody());
				// An empty parsed list is replaced by PushLogList.emptyList() before the adapter
				// refreshes.
				if (latestNewsList.getListSize() == 0) {
					latestNewsList = PushLogList.emptyList();
				}
				latestNewsAdapter.notifyDataSetChanged();
			} else if (responseData.getUrl().compareToIgnoreCase("app/newtaipay/messageAPI.jsp") == 0) {
				newtaipayMessageList = new NewtaipayMessageList(responseData.getRespBody());
				newtaipayMessageAdapter.notifyDataSetChanged();
			} else if (responseData.getUrl().compareToIgnoreCase("app/newtaipay/newtaipay_data.jsp") == 0) {
				newtaipayDataInfo = new NewtaipayDataInfo(responseData.getRespBody());
				String app_url = newtaipayDataInfo.getValue("app_url");
				String question_url = newtaipayDataInfo.getValue("question_url");
				// Click targets are rebound on each response so they use the latest app_url and
				// question_url; a blank value makes its click do nothing.
				m_rlNewtaipayOpen.setOnClickListener(view -> {
					if (StringUtil.isNotBlank(app_url)) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(app_url));
						startActivity(intent);
					}
				});
				m_rlNewtaipayLoginUseintro.setOnClickListener(view -> {
					if (StringUtil.isNotBlank(question_url)) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(question_url));
						startActivity(intent);
					}
				});
				// Runs after initNewtaipayBar, so this status sets the final visibility of the
				// open, points and coupons rows. A status of success shows the balances from
				// bonusamount and voucher; any other status shows only the open row.
				if ("success".equals(newtaipayDataInfo.getValue("status"))) {
					m_rlNewtaipayOpen.setVisibility(View.GONE);
					m_rlNewtaipayCoupons.setVisibility(View.VISIBLE);
					m_rlNewtaipayPoints.setVisibility(View.VISIBLE);
					m_tvBonusPointsNum.setText(newtaipayDataInfo.getValue("bonusamount"));
					m_tvTicketNum.setText(newtaipayDataInfo.getValue("voucher"));
				} else {
					m_rlNewtaipayOpen.setVisibility(View.VISIBLE);
					m_rlNewtaipayCoupons.setVisibility(View.GONE);
					m_rlNewtaipayPoints.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}


	/**
	 * Shows at most the first two messages from newtaipayMessageList, and nothing before the first
	 * response.
	 */
	private class NewtaipayMessageAdapter extends RecyclerView.Adapter<NewtaipayMessageAdapter.ViewHolder> {
		private LayoutInflater m_inflater;
		private Context m_context;

		public NewtaipayMessageAdapter(Context context) {
			m_inflater = LayoutInflater.from(context);
			m_context = context;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = m_inflater.inflate(R.layout.list_newtaipay_message, parent,false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			NewtaipayMessageInfo newTaiPayMsgInfo = newtaipayMessageList.getListItem(position);
			String postDate = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_POST_DATE);
			String category = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_CATEGORY);
			String title = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_TITLE);
			String activityDateStart = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_ACTIVITY_DATE_START);
			String activityDateEnd = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_ACTIVITY_DATE_END);
			// The event line fills the newtaipay_event_date template with the start and end dates.
			String eventDate = String.format(m_context.getString(R.string.newtaipay_event_date), activityDateStart, activityDateEnd);
			String activityAction = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_ACTION);
			String deepLink = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_DEEP_LINK);
			String mActivityUrl = newTaiPayMsgInfo.getValue(NewtaipayMessageInfo.JO_KEY_URL);

			holder.m_tvDate.setText(postDate);
			holder.m_tvType.setText(category);
			holder.m_tvTitle.setText(title);
			holder.m_tvContent.setText(eventDate);
			// Deep-link rows open the deep link only when the package is installed and the link is
			// non-blank, and open the activity URL otherwise. URL rows open the activity URL. Rows
			// with any other action get no new click listener here.
			if (NewtaipayMessageInfo.ACTION_TYPE_DEEPLINK.equals(activityAction)) {
				holder.m_llNewtaipayMessage.setOnClickListener(view -> {
					String packageName = m_context.getString(R.string.package_name_newtaipay);
					Intent intent = m_context.getPackageManager().getLaunchIntentForPackage(packageName);

					if (intent != null && StringUtil.isNotBlank(deepLink)) {
						Intent urlIntent = new Intent(Intent.ACTION_VIEW);
						urlIntent.setData(Uri.parse(deepLink));
						m_context.startActivity(urlIntent);
					} else {
						Intent urlIntent = new Intent(Intent.ACTION_VIEW);
						urlIntent.setData(Uri.parse(mActivityUrl));
						m_context.startActivity(urlIntent);
					}
				});
			} else if (NewtaipayMessageInfo.ACTION_TYPE_URL.equals(activityAction)) {
				holder.m_llNewtaipayMessage.setOnClickListener(view -> {
					Intent urlIntent = new Intent(Intent.ACTION_VIEW);
					urlIntent.setData(Uri.parse(mActivityUrl));
					m_context.startActivity(urlIntent);
				});
			}
			holder.m_vBottom_line.setVisibility(View.GONE);
			// Only the first row shows the bottom line.
			if (position == 0) {
				holder.m_vBottom_line.setVisibility(View.VISIBLE);
			} else {
				holder.m_vBottom_line.setVisibility(View.GONE);
			}
		}

		@Override
		public int getItemCount() {
			if (newtaipayMessageList != null) {
				if (newtaipayMessageList.getListSize() > 2) {
					return 2;
				} else {
					return newtaipayMessageList.getListSize();
				}
			}
			return 0;
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			private LinearLayout m_llNewtaipayMessage;
			private TextView m_tvDate;
			private TextView m_tvType;
			private TextView m_tvTitle;
			private TextView m_tvContent;
			private View m_vBottom_line;

			public ViewHolder(View itemView) {
				super(itemView);
				m_llNewtaipayMessage = (LinearLayout) itemView.findViewById(R.id.llNewtaipayMessage);
				m_tvDate = (TextView) itemView.findViewById(R.id.tvDate);
				m_tvType = (TextView) itemView.findViewById(R.id.tvType);
				m_tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
				m_tvContent = (TextView) itemView.findViewById(R.id.tvContent);
				m_vBottom_line = itemView.findViewById(R.id.vBottom_line);
			}
		}
	}

	/**
	 * Shows up to four push-log entries with a shortened title and a reformatted date; tapping one
	 * opens MessageDetailFragment.
	 */
	private class LatestNewsAdapter extends RecyclerView.Adapter<LatestNewsAdapter.ViewHolder> {
		private final LayoutInflater m_inflater;
		private final Context m_context;
		private final SimpleDateFormat orgFormat;
		private final SimpleDateFormat newFormat;

		public LatestNewsAdapter(Context context) {
			m_context = context;
			m_inflater = LayoutInflater.from(context);
			// Dates arrive as yyyy-MM-dd and are displayed as yyyy.MM.dd.
			orgFormat = new SimpleDateFormat("yyyy-MM-dd");
			newFormat = new SimpleDateFormat("yyyy.MM.dd");
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = m_inflater.inflate(R.layout.list_home_latest_news, parent,false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			PushLogInfo plInfo = latestNewsList.getListItem(position);
			String messageTitle = plInfo.getValue("PushMessageTitle");
			String messageDate = plInfo.getValue("PushMessageDate");
			String messageId = plInfo.getValue("PushMessageId");
			String messageContentDate = plInfo.getValue("PushMessageDate");
			String messageContentTitle = plInfo.getValue("PushMessageTitle");

			// Titles longer than 17 characters keep their first 14 and gain three dots, 17
			// characters in all; a 20-character title therefore loses its last 6.
			if (StringUtil.isNotBlank(messageTitle) && messageTitle.length() > 17) {
				messageTitle = messageTitle.substring(0, 14) + "...";
			}
			// A date that fails to parse is shown unchanged.
			if (StringUtil.isNotBlank(messageDate)) {
				try {
					Date date = orgFormat.parse(messageDate);
					messageDate = newFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			holder.m_tvMessageDate.setText(messageDate);
			holder.m_tvMessageTitle.setText(messageTitle);
			// The detail screen receives the full title and the original date, not the shortened
			// or reformatted ones.
			holder.m_rlMain.setOnClickListener(view -> {
				MessageDetailFragment messageDetailFragment =
						new MessageDetailFragment(messageId, messageContentDate, messageContentTitle);
				addFragment(messageDetailFragment);
			});
		}

		@Override
		public int getItemCount() {
			// Caps the list at four rows, or zero before any push-log response has set the list.
			if (latestNewsList != null) {
				if (latestNewsList.getListSize() > 4) {
					return 4;
				} else {
					return latestNewsList.getListSize();
				}
			}
			return 0;
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			private RelativeLayout m_rlMain;
			private final LinearLayout m_llLatestNews;
			private final TextView m_tvMessageDate;
			private final TextView m_tvMessageTitle;

			public ViewHolder(View view) {
				super(view);
				m_rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
				m_llLatestNews = (LinearLayout) view.findViewById(R.id.llLatestNews);
				m_tvMessageDate = (TextView) view.findViewById(R.id.tvMessageDate);
				m_tvMessageTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
			}
		}
	}
}
