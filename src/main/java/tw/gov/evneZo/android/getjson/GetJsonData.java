/*
 * Parses the combined JSON configuration response from Volley into many parallel lists, hands them
 * all to the JsonDataItem singleton, then notifies the app. onResponse rebuilds every list from
 * scratch and reads each top-level array in turn: banner, menu, third-party apps, Facebook,
 * marquee, petition reasons, class filters, GPS pushes, beacons and member center. Missing keys
 * get default values through the check* helpers, and fixed entries are appended before setData is
 * called. A broadcast with action "JsonReceiver" follows unless Setting.LoginFlag is non-zero, in
 * which case the flag is cleared instead. A JSONException stops parsing before setData, so
 * JsonDataItem keeps its earlier values.
 */
package tw.gov.evneZo.android.getjson;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.db.DB_Data;

/**
 * Volley success listener whose fields are per-instance scratch state: onResponse fills them and
 * setData hands them to JsonDataItem.
 */
public class GetJsonData implements Response.Listener<JSONObject> {
    private static final String TAG = "GetJsonData";
    /**
     * The app lists are filled together for each kept AppData entry, so index k in each refers to
     * the same app.
     */
    private ArrayList<String> appSchemeUrl;
    private ArrayList<String> appNameList;
    private ArrayList<String> appPackageName;
    private ArrayList<String> appPhotoList;
    private ArrayList<String> appClass;
    private ArrayList<String> appClassType;
    private ArrayList<String> appGaCode;
    private ArrayList<String> appSSOType;
    private ArrayList<String> topPhotoUrlList;
    private ArrayList<String> AdSecond;
    private ArrayList<String> AdLinkUrl;
    private ArrayList<String> RelateUrl;
    private ArrayList<String> ItemName;
    private ArrayList<String> ItemImageUrl;
    private ArrayList<String> ItemUrl;
    private ArrayList<String> IsOtherview;
    private ArrayList<String> BGImageUrl;
    private ArrayList<String> ImageMagickUrl;
    private ArrayList<String> MastShow;
    private ArrayList<String> LeftShow;
    /**
     * The gService lists get one entry per AppChineseMenu item in menu order, so they stay
     * index-aligned with ItemName and the other menu lists.
     */
    private ArrayList<String> gServiceIsWork;
    private ArrayList<String> gServiceGaCode;
    private ArrayList<String> gServiceMenuId;
    private ArrayList<String> gServiceMemberLevel;
    private ArrayList<String> gServiceSsoType;
    private ArrayList<String> gServiceSecVerify;
    private ArrayList<String> gServiceVerifyType;
    private ArrayList<String> gServiceAuthorizedStatus;
    /**
     * The five member lists stay index-aligned, because each member-center entry and each appended
     * fixed entry adds exactly one value to each of them.
     */
    private ArrayList<String> memberIsWork;
    private ArrayList<String> memberLevel;
    private ArrayList<String> memberGaCode;
    private ArrayList<String> memberSecVerify;
    private ArrayList<String> memberIsShow;
    /**
     * Receives only non-empty Favorite values, so its indices do not match menu positions.
     */
    private ArrayList<String> userFavorite;
    /**
     * Holds drawable resource ids rather than URLs.
     */
    private ArrayList<Integer> FooterPhotoUrl;
    private ArrayList<String> MarqueeText;
    private String MarqueeBgImageUrl;
    private String MainBackgroundView;
    private ArrayList<String> PushMessageId;
    private ArrayList<String> PushMessageDate;
    private ArrayList<String> PushMessageTitle;
    private ArrayList<String> PushMessageUrl;
    private ArrayList<String> PushMessageContent;

    private ArrayList<String> NewsID;
    private ArrayList<String> NewsDate;
    private ArrayList<String> NewsTitle;
    private ArrayList<String> NewsUrl;
    private ArrayList<String> NewsContent;
    private ArrayList<String> ActivityMessageID;
    private ArrayList<String> ActivityMessageDate;
    private ArrayList<String> ActivityMessageTitle;
    private ArrayList<String> ActivityMessageUrl;
    private ArrayList<String> ActivityMessageContent;
    private ArrayList<String> fbName;
    private ArrayList<String> fbImageUrl;
    private ArrayList<String> fbUrl;
    private ArrayList<String> fbClass;
    private ArrayList<String> fbClassType;
    private ArrayList<String> fbGaCode;
    private ArrayList<String> PetitionReason;
    /**
     * One inner list of child reasons per PetitionReason entry, at the same index.
     */
    private ArrayList<ArrayList<String>> PetitionReasonChild;
    private ArrayList<String> AppPushGpsId;
    private ArrayList<String> AppPushGpsLng;
    private ArrayList<String> AppPushGpsLat;
    private ArrayList<String> AppPushGpsRadius;
    private ArrayList<String> AppPushGpsCalendar;
    private String Currentday;
    private ArrayList<String> IBeaconUUID;
    private ArrayList<String> IBeaconLocate;
    /**
     * Can be null when the response lacks "newtaipay" or it is not an object, because
     * optJSONObject is used.
     */
    private JSONObject newtaipay;

    /**
     * Used only to send the completion broadcast.
     */
    private Context context;

    public GetJsonData(Context context) {
        Log.i(TAG, "start GetJsonData");
        this.context = context;

    }

    @Override
    public void onResponse(JSONObject response) {
        // Fresh lists on every response, so a second call starts from empty and never appends to
        // lists already handed to JsonDataItem; the scalar fields are overwritten later instead of
        // reset here.
        topPhotoUrlList = new ArrayList<String>();
        AdSecond = new ArrayList<String>();
        AdLinkUrl = new ArrayList<String>();
        ItemName = new ArrayList<String>();
        ItemImageUrl = new ArrayList<String>();
        ItemUrl = new ArrayList<String>();
        IsOtherview = new ArrayList<String>();
        FooterPhotoUrl = new ArrayList<Integer>();
        PushMessageId = new ArrayList<String>();
        PushMessageDate = new ArrayList<String>();
        PushMessageTitle = new ArrayList<String>();
        PushMessageUrl = new ArrayList<String>();
        PushMessageContent = new ArrayList<String>();
        NewsID = new ArrayList<String>();
        NewsDate = new ArrayList<String>();
        NewsTitle = new ArrayList<String>();
        NewsUrl = new ArrayList<String>();
        NewsContent = new ArrayList<String>();
        ActivityMessageID = new ArrayList<String>();
        ActivityMessageDate = new ArrayList<String>();
        ActivityMessageTitle = new ArrayList<String>();
        ActivityMessageUrl = new ArrayList<String>();
        ActivityMessageContent = new ArrayList<String>();
        appNameList = new ArrayList<String>();
        appPhotoList = new ArrayList<String>();
        appClass = new ArrayList<String>();
        appPackageName = new ArrayList<String>();
        appSchemeUrl = new ArrayList<String>();
        appClassType = new ArrayList<String>();
        appGaCode = new ArrayList<String>();
        appSSOType = new ArrayList<String>();
        fbName = new ArrayList<String>();
        fbImageUrl = new ArrayList<String>();
        fbUrl = new ArrayList<String>();
        fbClass = new ArrayList<String>();
        fbClassType = new ArrayList<String>();
        fbGaCode = new ArrayList<String>();
        BGImageUrl = new ArrayList<String>();
        ImageMagickUrl = new ArrayList<String>();
        MastShow = new ArrayList<String>();
        LeftShow = new ArrayList<String>();
        userFavorite = new ArrayList<String>();
        MarqueeText = new ArrayList<String>();
        RelateUrl = new ArrayList<String>();
        PetitionReason = new ArrayList<String>();
        PetitionReasonChild = new ArrayList<ArrayList<String>>();
        AppPushGpsId = new ArrayList<String>();
        AppPushGpsLng = new ArrayList<String>();
        AppPushGpsLat = new ArrayList<String>();
        AppPushGpsRadius = new ArrayList<String>();
        AppPushGpsCalendar = new ArrayList<String>();
        IBeaconUUID = new ArrayList<String>();
        IBeaconLocate = new ArrayList<String>();
        memberIsWork = new ArrayList<String>();
        memberLevel = new ArrayList<String>();
        memberGaCode = new ArrayList<String>();
        memberSecVerify = new ArrayList<>();
        memberIsShow = new ArrayList<>();
        gServiceIsWork = new ArrayList<String>();
        gServiceGaCode = new ArrayList<String>();
        gServiceMemberLevel = new ArrayList<String>();
        gServiceSsoType = new ArrayList<String>();
        gServiceSecVerify = new ArrayList<String>();
        gServiceMenuId = new ArrayList<String>();
        gServiceVerifyType = new ArrayList<String>();
        gServiceAuthorizedStatus = new ArrayList<String>();

        try {

            // getJSONArray and getString throw JSONException when a key is missing, which jumps to
            // the catch and skips every later section and setData.
            JSONArray dateJsonArray = response.getJSONArray("Banner");
            for (int i = 0; i < dateJsonArray.length(); i++) {
                JSONObject menuItemJO = dateJsonArray.getJSONObject(i);
                topPhotoUrlList.add(menuItemJO.getString("AdImageUrl"));
                AdSecond.add(menuItemJO.getString("AdSecond"));
                AdLinkUrl.add(menuItemJO.getString("AdLinkUrl"));
            }

            // Each AppChineseMenu item adds exactly one value to each menu list and each gService
            // list, apart from userFavorite.
            JSONArray menuJsonArray = response.getJSONArray("AppChineseMenu");
            for (int i = 0; i < menuJsonArray.length(); i++) {
                JSONObject menuItemJO = menuJsonArray.getJSONObject(i);
                ItemName.add(menuItemJO.getString("ItemName"));
                ItemImageUrl.add(menuItemJO.getString("ItemImageUrl"));
                IsOtherview.add(menuItemJO.getString("IsOtherview"));
                ItemUrl.add(menuItemJO.getString("ItemUrl"));
                BGImageUrl.add(menuItemJO.getString("BGImageUrl"));
                ImageMagickUrl.add(menuItemJO.getString("ImageMagickUrl"));
                MastShow.add(menuItemJO.getString("MastShow"));
                LeftShow.add(menuItemJO.getString("LeftShow"));
                // Empty Favorite strings are skipped, so this list holds only favorites that are
                // set.
                if (!menuItemJO.getString("Favorite").equals("")) {
                    userFavorite.add(menuItemJO.getString("Favorite"));
                }

                gServiceGaCode.add(menuItemJO.getString("GAcode"));
                gServiceMenuId.add(menuItemJO.getString("MenuId"));
                // Missing or null keys get defaults from the helpers: MemberLevel and SSOType
                // become "0", SecVerify and AuthorizedStatus become "n", and present values are
                // trimmed.
                checkData(menuItemJO, "MemberLevel", gServiceMemberLevel);
                checkData(menuItemJO, "SSOType", gServiceSsoType);
                checkSecVerify(menuItemJO, "SecVerify", gServiceSecVerify);
                checkAuthorizedStatus(menuItemJO, "AuthorizedStatus", gServiceAuthorizedStatus);

                // get(i) works because checkSecVerify appended exactly one value for this item, so
                // index i is the current one. Items that are not "y" get "" so the VerifyType list
                // stays aligned; for example, SecVerify " y " is trimmed to "y", and a present
                // VerifyType is then kept.
                if (gServiceSecVerify.get(i).equals("y") && !menuItemJO.isNull("SecVerify") && !menuItemJO.isNull("VerifyType")) {
                    gServiceVerifyType.add(menuItemJO.getString("VerifyType"));
                } else {
                    gServiceVerifyType.add("");
                }
            }

            JSONArray singleWebJsonArray = response.getJSONArray("AppData");
            for (int i = 0; i < singleWebJsonArray.length(); i++) {
                JSONObject menuItemJO = singleWebJsonArray.getJSONObject(i);
                // Apps with an empty package name are dropped entirely, so these lists can be
                // shorter than the AppData array and their indices do not match it.
                if (!menuItemJO.getString("AppPackgeName").equals("")) {
                    appNameList.add(menuItemJO.getString("AppName"));
                    appPackageName.add(menuItemJO.getString("AppPackgeName"));
                    appPhotoList.add(menuItemJO.getString("AppImage"));
                    appClass.add(menuItemJO.getString("ClassName"));
                    appGaCode.add(menuItemJO.getString("GAcode"));
                    appSchemeUrl.add(menuItemJO.getString("AppUrlSchema"));
                    checkData(menuItemJO, "SSOType", appSSOType);
                }
            }

            // Each Facebook entry adds one value to all five fb lists; the class filter list is
            // built separately below.
            JSONArray facebookJson = response.getJSONArray("Facebook");
            for (int i = 0; i < facebookJson.length(); i++) {
                JSONObject menuItemJO = facebookJson.getJSONObject(i);
                fbName.add(menuItemJO.getString("FbName"));
                fbImageUrl.add(menuItemJO.getString("FbImageUrl"));
                fbUrl.add(menuItemJO.getString("FbUrl"));
                fbClass.add(menuItemJO.getString("ClassName"));
                fbGaCode.add(menuItemJO.getString("GAcode"));
            }

            JSONArray imageUrlArray = response.getJSONArray("OtherData");
            // Only the first OtherData element is read; an empty array throws and aborts
            // everything after it.
            JSONObject imageUrl = imageUrlArray.getJSONObject(0);
            MainBackgroundView = imageUrl.getString("MAINBgImage");
            MarqueeBgImageUrl = imageUrl.getString("SPEAKERBgImage");

            JSONArray marqueeJsonArray = response.getJSONArray("Marquee");
            for (int i = 0; i < marqueeJsonArray.length(); i++) {
                JSONObject contentArray = marqueeJsonArray.getJSONObject(i);
                MarqueeText.add(contentArray.getString("MarqueeText"));
                RelateUrl.add(contentArray.getString("RelateUrl"));
            }

            // Footer icons are fixed drawables in this order, independent of the response.
            FooterPhotoUrl.add(R.drawable.bottom_icon01);
            FooterPhotoUrl.add(R.drawable.bt02_2);
            FooterPhotoUrl.add(R.drawable.bottom_icon03);
            FooterPhotoUrl.add(R.drawable.bottom_icon06);
            FooterPhotoUrl.add(R.drawable.bt05);


            JSONArray petitionJsonArray = response.getJSONArray("PetitionReason");
            for (int i = 0; i < petitionJsonArray.length(); i++) {
                JSONObject contentArray = petitionJsonArray.getJSONObject(i);
                PetitionReason.add(contentArray.getString("Reason"));

                ArrayList<String> tempChild = new ArrayList<String>();
                // ChildReasons is read as a string containing JSON array text, which is parsed
                // into an array here.
                JSONArray dateJsonArray2 = new JSONArray(contentArray.getString("ChildReasons"));
                for (int j = 0; j < dateJsonArray2.length(); j++) {
                    // Each child object's Child string is appended in array order, so index j in
                    // tempChild matches position j in ChildReasons.
                    JSONObject dateJO = new JSONArray(contentArray.getString("ChildReasons")).getJSONObject(j);
                    tempChild.add(j, dateJO.getString("Child"));
                }
                // Index i equals the current size, so this appends and keeps PetitionReasonChild
                // aligned with PetitionReason.
                PetitionReasonChild.add(i, tempChild);
            }

            // A fixed "全部" (all) entry goes first, so index 0 is the unfiltered choice and server
            // classes start at index 1; for example, three AppClass entries give a list of four.
            appClassType.add("全部");
            JSONArray appFilterJSONArray = response.getJSONArray("AppClass");
            for (int i = 0; i < appFilterJSONArray.length(); i++) {
                JSONObject menuItemJO = appFilterJSONArray.getJSONObject(i);
                appClassType.add(menuItemJO.getString("ClassName"));
            }

            // The Facebook class filter gets the same leading entry, shifting server classes to
            // index 1.
            fbClassType.add("全部");
            JSONArray fbFilterJSONArray = response.getJSONArray("FacebookClass");
            for (int i = 0; i < fbFilterJSONArray.length(); i++) {
                JSONObject menuItemJO = fbFilterJSONArray.getJSONObject(i);
                fbClassType.add(menuItemJO.getString("ClassName"));
            }

            // Each GPS push entry adds one value to all five AppPushGps lists, so a message's id,
            // coordinates, radius and calendar share an index.
            JSONArray appPushGpsJSONArray = response.getJSONArray("AppPushGPS");
            for (int i = 0; i < appPushGpsJSONArray.length(); i++) {
                JSONObject menuItemJO = appPushGpsJSONArray.getJSONObject(i);
                AppPushGpsId.add(menuItemJO.getString("MessageId"));
                AppPushGpsLng.add(menuItemJO.getString("Longitude"));
                AppPushGpsLat.add(menuItemJO.getString("Latitude"));
                AppPushGpsRadius.add(menuItemJO.getString("Radius"));
                AppPushGpsCalendar.add(menuItemJO.getString("Calendar"));
            }

            // Currentday is optional; a missing or null value becomes "" rather than throwing.
            if (!response.isNull("Currentday")) {
                Currentday = response.getString("Currentday");
                Log.i(TAG, "Currentday: " + Currentday);
            } else {
                Currentday = "";
            }

            // UUID and Locate are appended together, so each beacon's identifier and location
            // share an index.
            JSONArray iBeaconJSONArray = response.getJSONArray("IBeacon");
            for (int i = 0; i < iBeaconJSONArray.length(); i++) {
                JSONObject menuItemJO = iBeaconJSONArray.getJSONObject(i);
                IBeaconUUID.add(menuItemJO.getString("UUID"));
                IBeaconLocate.add(menuItemJO.getString("Locate"));
            }

            JSONArray memberJsonArray = response.getJSONArray("memberCenter");
            for (int i = 0; i < memberJsonArray.length(); i++) {
                JSONObject memberJO = memberJsonArray.getJSONObject(i);
                memberGaCode.add(memberJO.getString("gaLabel"));
                // The iBookVCard entry ignores the server's isWork and SecVerify and forces both
                // to "y", while its memberLevel still comes from the response.
                if (!memberJO.getString("gaLabel").equals("iBookVCard")) {
                    memberIsWork.add(memberJO.getString("isWork"));
                    memberLevel.add(memberJO.getString("memberLevel"));
                    checkSecVerify(memberJO, "SecVerify", memberSecVerify);
                } else {
                    memberIsWork.add("y");
                    memberLevel.add(memberJO.getString("memberLevel"));
                    memberSecVerify.add("y");
                }
                // isShow defaults to "y" when missing or null, for every member entry including
                // iBookVCard.
                checkIsShow(memberJO, "isShow", memberIsShow);
            }

            // Guarantees an iBookVCard entry even when the server omits it, with level "2". For
            // example, three server entries without it give four entries here and six after the
            // two fixed entries below.
            if (!memberGaCode.contains("iBookVCard")) {
                Log.i(TAG, "not contains iBookVCard");
                memberGaCode.add("iBookVCard");
                memberIsWork.add("y");
                memberLevel.add("2");
                memberSecVerify.add("y");
                memberIsShow.add("y");
            }
            // PropertyPayment and AdministrativeFine are always appended last with level "0" and
            // SecVerify "n", so each member list ends with these two entries.
            memberGaCode.add("PropertyPayment");
            memberIsWork.add("y");
            memberLevel.add("0");
            memberSecVerify.add("n");
            memberIsShow.add("y");

            memberGaCode.add("AdministrativeFine");
            memberIsWork.add("y");
            memberLevel.add("0");
            memberSecVerify.add("n");
            memberIsShow.add("y");


            newtaipay = response.optJSONObject("newtaipay");

            // Reached only after every section has parsed without exception, so JsonDataItem never
            // receives a half-filled set from this call.
            setData();

            // With LoginFlag 0, the "JsonReceiver" broadcast tells listeners the data is ready.
            // Otherwise the flag is reset to 0 and no broadcast is sent, so the next successful
            // response broadcasts again.
            if (Setting.LoginFlag == 0) {
                Log.i(TAG, "Setting.LoginFlag = 0");
                Intent intent = new Intent();
                intent.setAction("JsonReceiver");
                context.sendBroadcast(intent);
            } else {
                Log.i(TAG, "Setting.LoginFlag != 0");
                Setting.LoginFlag = 0;
            }

        } catch (JSONException e) {
            // On failure nothing is pushed to JsonDataItem, no broadcast is sent and LoginFlag
            // keeps its value.
            e.printStackTrace();
            Log.e(TAG, "GetJsonData：" + e.toString());
        }
    }

    /**
     * Passes each list and value to the JsonDataItem singleton. This object does not touch these
     * list instances again, because the next onResponse creates new ones.
     */
    private void setData() {
        JsonDataItem.getInstance().setFragmentBackgroundUrl(MainBackgroundView);
        JsonDataItem.getInstance().setMarqueeBgImageUrl(MarqueeBgImageUrl);
        JsonDataItem.getInstance().setTopPhotoUrlList(topPhotoUrlList);
        JsonDataItem.getInstance().setAdSecond(AdSecond);
        JsonDataItem.getInstance().setAdLinkUrl(AdLinkUrl);
        JsonDataItem.getInstance().setRelateUrl(RelateUrl);
        JsonDataItem.getInstance().setMarqueeText(MarqueeText);
        JsonDataItem.getInstance().setItemName(ItemName);
        JsonDataItem.getInstance().setIconPhotoUrl(ItemImageUrl);
        JsonDataItem.getInstance().setIconClickUrl(ItemUrl);
        JsonDataItem.getInstance().setIsOtherview(IsOtherview);
        JsonDataItem.getInstance().setBGImageUrl(BGImageUrl);
        JsonDataItem.getInstance().setImageMagickUrl(ImageMagickUrl);
        JsonDataItem.getInstance().setMastShow(MastShow);
        JsonDataItem.getInstance().setLeftShow(LeftShow);
        JsonDataItem.getInstance().setUserFavorite(userFavorite);
        JsonDataItem.getInstance().setFooterPhotoUrl(FooterPhotoUrl);
        JsonDataItem.getInstance().setNewsID(NewsID);
        JsonDataItem.getInstance().setNewsDate(NewsDate);
        JsonDataItem.getInstance().setNewsTitle(NewsTitle);
        JsonDataItem.getInstance().setNewsUrl(NewsUrl);
        JsonDataItem.getInstance().setNewsContent(NewsContent);
        JsonDataItem.getInstance().setActivityMessageID(ActivityMessageID);
        JsonDataItem.getInstance().setActivityMessageDate(ActivityMessageDate);
        JsonDataItem.getInstance().setActivityMessageTitle(ActivityMessageTitle);
        JsonDataItem.getInstance().setActivityMessageUrl(ActivityMessageUrl);
        JsonDataItem.getInstance().setActivityMessageContent(ActivityMessageContent);
        JsonDataItem.getInstance().setAppNameList(appNameList);
        JsonDataItem.getInstance().setPackageNameList(appPackageName);
        JsonDataItem.getInstance().setAppPhotoList(appPhotoList);
        JsonDataItem.getInstance().setAppClass(appClass);
        JsonDataItem.getInstance().setAppGaCode(appGaCode);
        JsonDataItem.getInstance().setAppClassType(appClassType);
        JsonDataItem.getInstance().setAppSchemeUrl(appSchemeUrl);
        JsonDataItem.getInstance().setAppSSO(appSSOType);

        JsonDataItem.getInstance().setFbName(fbName);
        JsonDataItem.getInstance().setFbImageUrl(fbImageUrl);
        JsonDataItem.getInstance().setFbUrl(fbUrl);
        JsonDataItem.getInstance().setFbClass(fbClass);
        JsonDataItem.getInstance().setFbGaCode(fbGaCode);
        JsonDataItem.getInstance().setFbClassType(fbClassType);

        JsonDataItem.getInstance().setPetitionReason(PetitionReason);
        JsonDataItem.getInstance().setPetitionChildReason(PetitionReasonChild);
        JsonDataItem.getInstance().setIBeaconUUID(IBeaconUUID);
        JsonDataItem.getInstance().setIBeaconLocate(IBeaconLocate);
        JsonDataItem.getInstance().setAppPushGpsId(AppPushGpsId);
        JsonDataItem.getInstance().setAppPushGpsLat(AppPushGpsLat);
        JsonDataItem.getInstance().setAppPushGpsLng(AppPushGpsLng);
        JsonDataItem.getInstance().setAppPushGpsRadius(AppPushGpsRadius);
        JsonDataItem.getInstance().setAppPushGpsCalendar(AppPushGpsCalendar);

        JsonDataItem.getInstance().setMemberIsWork(memberIsWork);
        JsonDataItem.getInstance().setMemberLevel(memberLevel);
        JsonDataItem.getInstance().setMemberGaCode(memberGaCode);
        JsonDataItem.getInstance().setMemberSecVerify(memberSecVerify);
        JsonDataItem.getInstance().setMemberIsShow(memberIsShow);
        JsonDataItem.getInstance().setGserviceGaCode(gServiceGaCode);
        JsonDataItem.getInstance().setGserviceLevel(gServiceMemberLevel);
        JsonDataItem.getInstance().setGserviceSsoType(gServiceSsoType);
        JsonDataItem.getInstance().setGserviceMenuId(gServiceMenuId);
        JsonDataItem.getInstance().setGserviceSecVerify(gServiceSecVerify);
        JsonDataItem.getInstance().setGserviceVerifyType(gServiceVerifyType);
        JsonDataItem.getInstance().setGserviceAuthorizedStatus(gServiceAuthorizedStatus);
        JsonDataItem.getInstance().setCurrentDay(Currentday);
        JsonDataItem.getInstance().setNewtaipay(newtaipay);
    }

    /**
     * Appends the trimmed value of tag, or "0" when the key is absent or JSON null; it always adds
     * exactly one entry, which keeps the caller's parallel lists aligned.
     */
    private void checkData(JSONObject menuItemJO, String tag, ArrayList<String> item) throws JSONException {
        if (menuItemJO.isNull(tag)) {
            item.add("0");
        } else {
            item.add(menuItemJO.getString(tag).trim());
        }
    }

    /**
     * Same one-entry rule as checkData, but the default is "n" so an unset flag reads as not
     * required.
     */
    private void checkSecVerify(JSONObject menuItemJO, String tag, ArrayList<String> item) throws JSONException {
        if (menuItemJO.isNull(tag)) {
            item.add("n");
        } else {
            item.add(menuItemJO.getString(tag).trim());
        }
    }

    /**
     * Same one-entry rule, defaulting to "n" when the status is absent or null.
     */
    private void checkAuthorizedStatus(JSONObject menuItemJO, String tag, ArrayList<String> item) throws JSONException {
        if (menuItemJO.isNull(tag)) {
            item.add("n");
        } else {
            item.add(menuItemJO.getString(tag).trim());
        }
    }

    /**
     * Defaults to "y", so a member item is shown unless the server supplies another value.
     */
    private void checkIsShow(JSONObject menuItemJO, String tag, ArrayList<String> item) throws JSONException {
        if (menuItemJO.isNull(tag)) {
            item.add("y");
        } else {
            item.add(menuItemJO.getString(tag).trim());
        }
    }

    /**
     * Returns true when DB_Data holds a non-null GCM token, false otherwise.
     */
    private boolean checkGcmToken() {
        boolean gcmToken = false;
        if (DB_Data.getInstance().get_GCM_token() != null) {
            gcmToken = true;
        }

        return gcmToken;
    }
}
