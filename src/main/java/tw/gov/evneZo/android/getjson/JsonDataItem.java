/*
 * Keeps one shared store of values for the app: user profile strings, card data, push message,
 * news, activity, app-link and social-link lists, and raw JSON objects. Callers reach it through
 * getInstance, which creates the object on the first call and returns that same object afterwards.
 * Each setter stores the reference it is given, and the matching getter returns that reference.
 * Nothing is copied, parsed, checked or combined. A getter called before its setter returns the
 * field's starting value: null for every list and JSON field, an empty string for most strings,
 * and null for CurrentDay, UserAddressStreet and UserMailRegion.
 */
package tw.gov.evneZo.android.getjson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds state only and has no behaviour of its own. Any list or map handed in stays shared with
 * the caller. Later changes made through either side's reference are seen by every other holder of
 * that reference, with no notice to this class.
 */
public class JsonDataItem {
	/**
	 * Stays null until the first getInstance call. Only getInstance assigns it, and nothing clears
	 * it, so it holds one object for the rest of the class's life.
	 */
	private static JsonDataItem mInstance = null;
	
	/**
	 * Creates the object lazily, on first use, with the public constructor. Every later call finds
	 * mInstance non-null and returns the same object, so values set through one caller's reference
	 * are read back by all the others.
	 */
	static public JsonDataItem getInstance() {
		if (mInstance == null)
			mInstance = new JsonDataItem();
		
		return mInstance;
	}
	/**
	 * Written by setFragmentBackgroundUrl and read by getFragmentBackgroundUrl, not by accessors
	 * named after the field.
	 */
	private String MainBackgroundView = "";
	private String MarqueeBgImageUrl = "";
	/**
	 * Two fields share this declaration. easyCardId is reached through setUserEasyCardId and
	 * getUserEasyCardId.
	 */
	private String CardCategory = "",easyCardId="";
	private String UserName = "";
	private String ntpcName = "";
	private String UserAccountCategory = "";
	private String UserAccountLevel = "";
	/**
	 * Stored by setUserRegisterType and returned by getUserRegisterType.
	 */
	private String RegisterType = "";
	private String UserAddressRegion = "";
	private String UserArea="";
	private String UserAccount="";
	private String UserBirth="";
	/**
	 * UserCurrentCardType is written by setUserCurrentType and read by getUserCurrentCardType, so
	 * the two accessor names differ.
	 */
	private String UserCurrentCardType = "", UserAddressLocality = "", UserMailLocality = "";
	private String UserHousehold = "",UserNickName="";
	private String UserGender = "",UserEmail="";
	private String UserHomeTel = "", UserPhoneNumber = "",UserMemberAppImgUrl="";
	/**
	 * Has no initializer, so getCurrentDay returns null until setCurrentDay runs, unlike most
	 * strings here, which start as empty.
	 */
	private String CurrentDay;
	/**
	 * Neither field is initialized, so their getters return null, not an empty string, until a
	 * setter runs.
	 */
	private String UserAddressStreet,UserMailRegion;
	private String UserAllCardInfo = "";
	private String BundleTime = "";
	private String loginType = "";
	/**
	 * The lower-case cardInternalCode is the field behind setUserCardInternalCode and
	 * getUserCardInternalCode.
	 */
	private String cardInternalCode = "";
	private String UserVirtualLibrary = "";
	private String CardNumber, CardInternalCode;
	/**
	 * Kept as the JSONArray object passed in. Items added or removed later through the caller's
	 * reference show up in getAllCardInfoArray.
	 */
	private JSONArray allCardInfoArray;
	/**
	 * Stored and returned as the same JSONObject. No keys are read or checked here.
	 */
	private JSONObject newtaipay;

	/**
	 * Like every list field below, these start as null and become whatever list the matching
	 * setter receives.
	 */
	private ArrayList<String> MarqueeText, RelateUrl, iconPhotoUrl, iconClickUrl,userFavorite;
	private ArrayList<String> AdSecond, AdLinkUrl, ItemName, BGImageUrl, ImageMagickUrl, MastShow, LeftShow, IsOtherView, Ibeacon;
	private ArrayList<String> topPhotoUrlList;
	/**
	 * Two groups of message lists, one prefixed My and one not, each with its own setters. The
	 * class keeps no link between their sizes, so any index alignment between lists rests on the
	 * callers that fill them.
	 */
	private ArrayList<String> PushMessageLogId, PushMessageId, PushMessageColor, PushMessageType, 
			PushMessageDate, PushMessageTitle, PushMessageUrl, PushMessageContent,
			MyPushMessageId, MyPushMessageColor, MyPushMessageType, MyPushMessageCalendar, 
			MyPushMessageDate, MyPushMessageTitle, MyPushMessageUrl, MyPushMessageContent;
	/**
	 * The only list of Integer values among the photo and URL lists. It is set and read as
	 * ArrayList<Integer>.
	 */
	private ArrayList<Integer> footerPhotoUrl;
	/**
	 * The trailing = null applies only to NewsUrl. The other four fields are null anyway, since
	 * object fields default to null.
	 */
	private ArrayList<String> NewsID, NewsTitle, NewsDate, NewsContent, NewsUrl = null;
	private ArrayList<String> ActivityMessageID, ActivityMessageTitle, ActivityMessageDate, ActivityMessageContent, ActivityMessageUrl = null;
	private ArrayList<String> PackageNameList, AppNameList, AppPhotoList, AppClass, AppSchemeUrl, AppSSO = null;
	private ArrayList<String> FbName, FbImageUrl, FbUrl, FbClass, AppClassType, FbClassType = null;
	private ArrayList<String> Myphoto = null;
	
    /**
     * Each entry is a LinkedHashMap, so iterating one card's map returns keys in the order they
     * were put in.
     */
    private ArrayList<LinkedHashMap<String, String>> UserCardList= null;
	private LinkedHashMap<String, String> CardInfo= null;
	/**
	 * A list of lists. The class gives no meaning to the inner lists; both levels are stored and
	 * returned as given.
	 */
	private ArrayList<ArrayList<String>> userCardOtherImgArrayList = null;
	/**
	 * Uses HashMap entries, so iterating one item's keys follows no insertion order, unlike the
	 * card maps above.
	 */
	private ArrayList<HashMap<String, String>> favoriteItems;
	
	/**
	 * Holds boxed Boolean values. An element put in as null comes back as null, and unboxing it to
	 * boolean would throw.
	 */
	private ArrayList<Boolean> PushMessageIsRead, PushMessageIsTop = null;
	private ArrayList<String> petitionReason = null;
	/**
	 * Nested like userCardOtherImgArrayList. No size relation to petitionReason is enforced.
	 */
	private ArrayList<ArrayList<String>> petitionChildReason = null;
	
	private ArrayList<String> IBeaconUUID = null, IBeaconLocate = null;
	private ArrayList<String> AppPushGpsId, AppPushGpsLng, AppPushGpsLat, AppPushGpsRadius, AppPushGpsCalendar = null;
	/**
	 * A primitive, so it reads as 0 before setAppNoReadCount runs, while the list fields read as
	 * null.
	 */
	private int AppNoReadCount = 0;
	
	/**
	 * Starts the member and service permission lists. Each is set and read on its own, with no
	 * cross-checks.
	 */
	private ArrayList<String> memberIsWork, memberLevel, memberGaCode, memberSecVerify, memberIsShow = null ;
	private ArrayList<String> gServiceIsWork, gServiceLevel, gServiceGaCode, gServiceSsoType, gServiceMenuId,
			gServiceSecVerify, gServiceVerifyType, gServiceAuthorizedStatus = null;
	private ArrayList<String> AppGaCode, FbGaCode = null;

	/**
	 * Public, so new JsonDataItem() gives an object that getInstance callers never see. The
	 * assignment repeats the field's initializer, and every other field keeps its declared
	 * starting value.
	 */
	public JsonDataItem() {
		   ntpcName = "";
	}
	
	/**
	 * Stores the given string as is. null is accepted, and the getter then returns null instead of
	 * the empty default.
	 */
	public void  setFragmentBackgroundUrl(String url){MainBackgroundView = url;}
	public void  setMarqueeBgImageUrl(String url){MarqueeBgImageUrl = url;}
    
	/**
	 * This setter and all the list setters below keep the caller's list itself, not a copy.
	 */
	public void  setTopPhotoUrlList(ArrayList<String> s){topPhotoUrlList = s;}
    public void  setAdSecond(ArrayList<String> s){AdSecond = s;}
    public void  setAdLinkUrl(ArrayList<String> s){AdLinkUrl = s;}
    public void  setRelateUrl(ArrayList<String> s){RelateUrl = s;}
    public void  setMarqueeText(ArrayList<String> s){MarqueeText = s;}
    
    public void  setBGImageUrl(ArrayList<String> s){BGImageUrl = s;}
    public void  setImageMagickUrl(ArrayList<String> s){ImageMagickUrl = s;}
    public void  setMastShow(ArrayList<String> s){MastShow = s;}
    public void  setLeftShow(ArrayList<String> s){LeftShow = s;}
    public void  setUserFavorite(ArrayList<String> s){userFavorite = s;}

    public void  setItemName(ArrayList<String> s){ItemName = s;}
    public void  setIconPhotoUrl(ArrayList<String> s){iconPhotoUrl = s;}
    public void  setIconClickUrl(ArrayList<String> s){iconClickUrl = s;}
    /**
     * The setter name ends in Otherview, while the getter, getIsOtherView, uses a capital V. Both
     * act on IsOtherView.
     */
    public void  setIsOtherview(ArrayList<String> s){IsOtherView = s;}
    /**
     * Replaces the whole list. Passing null makes getFooterPhotoUrl return null.
     */
    public void  setFooterPhotoUrl(ArrayList<Integer> s){footerPhotoUrl = s;}
    
    public void  setPushMessageLogId(ArrayList<String> s){PushMessageLogId = s;}
    public void  setPushMessageId(ArrayList<String> s){PushMessageId = s;}
    public void  setPushMessageColor(ArrayList<String> s){PushMessageColor = s;}
    public void  setPushMessageType(ArrayList<String> s){PushMessageType = s;}
    public void  setPushMessageDate(ArrayList<String> s){PushMessageDate = s;}
    public void  setPushMessageTitle(ArrayList<String> s){PushMessageTitle = s;}
    public void  setPushMessageUrl(ArrayList<String> s){PushMessageUrl = s;}
    public void  setPushMessageContent(ArrayList<String> s){PushMessageContent = s;}
    /**
     * Stores the read flags as given. Their count is not compared with any other push message
     * list.
     */
    public void  setPushMessageIsRead(ArrayList<Boolean> s){PushMessageIsRead = s;}
    public void  setPushMessageIsTop(ArrayList<Boolean> s){PushMessageIsTop = s;}
    
    public void  setMyPushMessageId(ArrayList<String> s){MyPushMessageId = s;}
    public void  setMyPushMessageColor(ArrayList<String> s){MyPushMessageColor = s;}
    public void  setMyPushMessageType(ArrayList<String> s){MyPushMessageType = s;}
    public void  setMyPushMessageDate(ArrayList<String> s){MyPushMessageDate = s;}
    public void  setMyPushMessageTitle(ArrayList<String> s){MyPushMessageTitle = s;}
    public void  setMyPushMessageUrl(ArrayList<String> s){MyPushMessageUrl = s;}
    public void  setMyPushMessageContent(ArrayList<String> s){MyPushMessageContent = s;}
    public void  setMyPushMessageCalendar(ArrayList<String> s){MyPushMessageCalendar = s;}
    
    public void  setNewsID(ArrayList<String> s){NewsID = s;}
    public void  setNewsDate(ArrayList<String> s){NewsDate = s;}
    public void  setNewsTitle(ArrayList<String> s){NewsTitle = s;}
    public void  setNewsContent(ArrayList<String> s){NewsContent = s;}
    public void  setNewsUrl(ArrayList<String> s){NewsUrl = s;}

    public void  setActivityMessageID(ArrayList<String> s){ActivityMessageID = s;}
    public void  setActivityMessageDate(ArrayList<String> s){ActivityMessageDate = s;}
    public void  setActivityMessageTitle(ArrayList<String> s){ActivityMessageTitle = s;}
    public void  setActivityMessageUrl(ArrayList<String> s){ActivityMessageUrl = s;}
    public void  setActivityMessageContent(ArrayList<String> s){ActivityMessageContent = s;}

    public void  setPackageNameList(ArrayList<String> s){PackageNameList = s;}
    public void  setAppPhotoList(ArrayList<String> s){AppPhotoList = s;}
    public void  setAppClass(ArrayList<String> s){AppClass = s;}
    public void  setAppSchemeUrl(ArrayList<String> s){AppSchemeUrl = s;}
    public void  setAppSSO(ArrayList<String> s){AppSSO = s;}
    public void  setAppNameList(ArrayList<String> s){AppNameList = s;}

    public void  setFbName(ArrayList<String> s){FbName = s;}
    public void  setFbImageUrl(ArrayList<String> s){FbImageUrl = s;}
    public void  setFbUrl(ArrayList<String> s){FbUrl = s;}
    public void  setFbClass(ArrayList<String> s){FbClass = s;}
    public void  setAppClassType(ArrayList<String> s){AppClassType = s;}
    public void  setFbClassType(ArrayList<String> s){FbClassType = s;}

    public void  setMyPhoto(ArrayList<String> s){Myphoto = s;}
    public void  setCardCategory(String s){CardCategory=s;}
    public void  setUserName(String s){UserName=s;}
    /**
     * Overwrites the empty string set in the constructor. A null argument is stored as null.
     */
    public void  setNtpcName(String s){ntpcName = s;}
    public void  setUserNickName(String s){UserNickName=s;}
    public void  setUserAccountLevel(String s){UserAccountLevel=s;}
    public void  setUserAccountCategory(String s){UserAccountCategory=s;}
    /**
     * Writes RegisterType. The User prefix appears only in the accessor names.
     */
    public void  setUserRegisterType(String s){RegisterType=s;}
    public void  setUserHousehold(String s){UserHousehold=s;}
    public void  setUserGender(String s){UserGender = s;}
    public void  setUserEmail(String s){UserEmail = s;}
    public void  setUserHomeTel(String s){UserHomeTel = s;}
    public void  setUserPhoneNumber(String s){UserPhoneNumber = s;}
	public void  setUserAddressLocality(String s){UserAddressLocality=s;}
	public void  setUserAddressRegion(String s){UserAddressRegion=s;}
	public void  setUserAddressStreet(String s){UserAddressStreet=s;}
	public void  setUserMailRegion(String s){UserMailRegion=s;}
	public void  setUserMailLocality(String s){UserMailLocality=s;}
	public void  setUserArea(String s){UserArea=s;}
	public void  setUserAccount(String s){UserAccount=s;}
	public void  setUserBirth(String s){UserBirth=s;}
	public void  setUserVirtualLibrary(String s){UserVirtualLibrary = s;}
	
	/**
	 * Keeps the caller's list of maps. Maps later added to that list are visible through
	 * getUserCardList.
	 */
	public void  setUserCardList(ArrayList<LinkedHashMap<String, String>> lhm){UserCardList=lhm;}
	/**
	 * Writes the lower-case cardInternalCode field, not CardInternalCode.
	 */
	public void  setUserCardInternalCode(String s){ cardInternalCode = s;}
	public void  setUserAllCardInfo(String s){ UserAllCardInfo = s;}
	/**
	 * Paired with getUserCurrentCardType, not a getUserCurrentType.
	 */
	public void  setUserCurrentType(String s){ UserCurrentCardType = s;}
	
	public void  setUserCardOtherImgArrayList(ArrayList<ArrayList<String>> a) {userCardOtherImgArrayList = a;}
	public void  setMemberAppImgUrl(String s){UserMemberAppImgUrl = s;}
	
	/**
	 * Takes the JSONArray without reading it. getAllCardInfoArray returns this same object.
	 */
	public void setAllCardInfoArray(JSONArray j) {allCardInfoArray = j;}
	public	void  setCardInfo(LinkedHashMap<String, String> lhm){CardInfo=lhm;}
	public  void  setCardBundleTime(String bundleTime) {BundleTime = bundleTime;}
	
	/**
	 * Replaces the empty-string default of easyCardId.
	 */
	public  void  setUserEasyCardId(String s) { easyCardId = s;}
	public void  setUserLoginType(String s) {loginType = s;}
	
	public void  setPetitionReason(ArrayList<String> s){petitionReason = s;}
    public void  setPetitionChildReason(ArrayList<ArrayList<String>> a){petitionChildReason = a;}
    
    public void  setIBeaconUUID(ArrayList<String> s){IBeaconUUID = s;}
    public void  setIBeaconLocate(ArrayList<String> s){IBeaconLocate = s;}
    public void  setAppPushGpsId(ArrayList<String> s){AppPushGpsId = s;}
    public void  setAppPushGpsLng(ArrayList<String> s){AppPushGpsLng = s;}
    public void  setAppPushGpsLat(ArrayList<String> s){AppPushGpsLat = s;}
    public void  setAppPushGpsRadius(ArrayList<String> s){AppPushGpsRadius = s;}
    public void  setAppPushGpsCalendar(ArrayList<String> s){AppPushGpsCalendar = s;}
    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void  setAppNoReadCount(int i){AppNoReadCount = i;}
    
    public void  setMemberIsWork(ArrayList<String> s){memberIsWork = s;}
    public void  setMemberLevel(ArrayList<String> s){memberLevel = s;}
    public void  setMemberGaCode(ArrayList<String> s){memberGaCode = s;}
    public void  setMemberSecVerify(ArrayList<String> s){memberSecVerify = s;}
    public void  setMemberIsShow(ArrayList<String> s){memberIsShow = s;}
    
    public void  setGserviceGaCode(ArrayList<String> s){gServiceGaCode = s;}
    public void  setGserviceLevel(ArrayList<String> s){gServiceLevel = s;}
    public void  setGserviceIsWork(ArrayList<String> s){gServiceIsWork = s;}
    public void  setGserviceSsoType(ArrayList<String> s){gServiceSsoType = s;}
    public void  setGserviceMenuId(ArrayList<String> s){gServiceMenuId = s;}
    public void  setGserviceSecVerify(ArrayList<String> s){gServiceSecVerify = s;}
    public void  setGserviceVerifyType(ArrayList<String> s){gServiceVerifyType = s;}
    public void  setGserviceAuthorizedStatus(ArrayList<String> s){gServiceAuthorizedStatus = s;}
    public void  setAppGaCode(ArrayList<String> s){AppGaCode = s;}
    public void  setFbGaCode(ArrayList<String> s){FbGaCode = s;}
    
    /**
     * The only setter for CurrentDay, which otherwise stays null.
     */
    public void  setCurrentDay(String s){CurrentDay=s;}

    /**
     * Returns an empty string if setFragmentBackgroundUrl was never called.
     */
    public String getFragmentBackgroundUrl(){return MainBackgroundView;}
    public String getMarqueeBgImageUrl(){return MarqueeBgImageUrl;}
    
    /**
     * Returns null if setMarqueeText was never called. Otherwise it returns the very list that was
     * stored, so callers can change it in place.
     */
    public ArrayList<String> getMarqueeText(){return MarqueeText;}
    public ArrayList<String> getRelateUrl(){return RelateUrl;}
    
    public ArrayList<String> getTopPhotoUrlList(){return topPhotoUrlList;}
    public ArrayList<String> getAdSecond(){return AdSecond;}
    public ArrayList<String> getAdLinkUrl(){return AdLinkUrl;}

    public ArrayList<String> getItemName(){return ItemName;}
    public ArrayList<String> getIconPhotoUrl(){return iconPhotoUrl;}
    public ArrayList<String> getIconClickUrl(){return iconClickUrl;}
    public ArrayList<String> getIsOtherView(){return IsOtherView;}
    public ArrayList<String> getBGImageUrl(){return BGImageUrl;}
    public ArrayList<String> getImageMagickUrl(){return ImageMagickUrl;}
    
    public ArrayList<String> getMastShow(){return MastShow;}
    public ArrayList<String> getLeftShow(){return LeftShow;}
    public ArrayList<String> getUserFavorite() { return userFavorite;}
    
    /**
     * Returns the stored Integer list, or null before setFooterPhotoUrl runs.
     */
    public ArrayList<Integer> getFooterPhotoUrl(){return footerPhotoUrl;}

    public ArrayList<String> getPushMessageLogId(){return PushMessageLogId;}
    public ArrayList<String> getPushMessageId(){return PushMessageId;}
    public ArrayList<String> getPushMessageDate(){return PushMessageDate;}
    public ArrayList<String> getPushMessageTitle(){return PushMessageTitle;}
    public ArrayList<String> getPushMessageUrl(){return PushMessageUrl;}
    public ArrayList<String> getPushMessageContent(){return PushMessageContent;}
    public ArrayList<String> getPushMessageColor(){return PushMessageColor;}
    public ArrayList<String> getPushMessageType(){return PushMessageType;}
    /**
     * Returns the stored list. Elements may be null if the caller put nulls in.
     */
    public ArrayList<Boolean> getPushMessageIsRead(){return PushMessageIsRead;}
    public ArrayList<Boolean> getPushMessageIsTop(){return PushMessageIsTop;}

    public ArrayList<String> getMyPushMessageId(){return MyPushMessageId;}
    public ArrayList<String> getMyPushMessageDate(){return MyPushMessageDate;}
    public ArrayList<String> getMyPushMessageTitle(){return MyPushMessageTitle;}
    public ArrayList<String> getMyPushMessageUrl(){return MyPushMessageUrl;}
    public ArrayList<String> getMyPushMessageContent(){return MyPushMessageContent;}
    public ArrayList<String> getMyPushMessageCalendar(){return MyPushMessageCalendar;}
    public ArrayList<String> getMyPushMessageColor(){return MyPushMessageColor;}
    public ArrayList<String> getMyPushMessageType(){return MyPushMessageType;}
    
    public ArrayList<String> getNewsID(){return NewsID;}
    public ArrayList<String> getNewsDate(){return NewsDate;}
    public ArrayList<String> getNewsTitle(){return NewsTitle;}
    public ArrayList<String> getNewsUrl(){return NewsUrl;}
    public ArrayList<String> getNewsContent(){return NewsContent;}

    public ArrayList<String> getActivityMessageID(){return ActivityMessageID;}
    public ArrayList<String> getActivityMessageDate(){return ActivityMessageDate;}
    public ArrayList<String> getActivityMessageTitle(){return ActivityMessageTitle;}
    public ArrayList<String> getActivityMessageUrl(){return ActivityMessageUrl;}
    public ArrayList<String> getActivityMessageContent(){return ActivityMessageContent;}

    public ArrayList<String> getAppNameList(){return AppNameList;}
    public ArrayList<String> getPackageNameList(){return PackageNameList;}
    public ArrayList<String> getAppPhotoList(){return AppPhotoList;}
    public ArrayList<String> getAppClass(){return AppClass;}
    public ArrayList<String> getAppSchemeUrl(){return AppSchemeUrl;}
    public ArrayList<String> getAppSSO(){return AppSSO;}

    public ArrayList<String> getFbName(){return FbName;}
    public ArrayList<String> getFbImageUrl(){return FbImageUrl;}
    public ArrayList<String> getFbUrl(){return FbUrl;}
    public ArrayList<String> getFbClass(){return FbClass;}
    public ArrayList<String> getAppClassType(){return AppClassType;}
    public ArrayList<String> getFbClassType(){return FbClassType;}

    public ArrayList<String> getMyPhoto(){return Myphoto;}
    public String getCardCategory(){return CardCategory;}
    public String getUserName(){return UserName;}
    public String getNtpcName(){return ntpcName;}
    public String getUserNickName(){return UserNickName;}
    public String getUserAccountLevel(){return UserAccountLevel;}
    public String getUserAccountCategory(){return UserAccountCategory;}
    public String getUserRegisterType(){return RegisterType;}
    /**
     * Reads cardInternalCode, which starts as an empty string.
     */
    public String getUserCardInternalCode(){return cardInternalCode;}
    
    public String getUserArea(){return UserArea;}
    public String getUserAddressLocality(){return UserAddressLocality;}
    public String getUserAddressRegion(){return UserAddressRegion;}
    /**
     * Returns null, not an empty string, until setUserAddressStreet runs, since the field has no
     * initializer.
     */
    public String getUserAddressStreet(){return UserAddressStreet;}
    public String getUserGender(){return UserGender;}
    public String getUserEmail(){return UserEmail;}
    public String getUserHomeTel(){return UserHomeTel;}
    public String getUserPhoneNumber(){return UserPhoneNumber;}	
    
	/**
	 * Returns null, not an empty string, until setUserMailRegion runs.
	 */
	public String getUserMailRegion(){return UserMailRegion;}
	public String getUserMailLocality(){return UserMailLocality;}
	public String getUserHousehold(){return UserHousehold;}	
	public String getUserAccount(){return UserAccount;}	
	public String getUserBirth(){return UserBirth;}	
	
	public String getUserVirtualLibrary() { return UserVirtualLibrary;} 
	
	/**
	 * Returns the stored list of LinkedHashMaps, or null before setUserCardList runs.
	 */
	public ArrayList<LinkedHashMap<String, String>> getUserCardList(){return UserCardList;}
	public String getUserAllCardInfo(){return UserAllCardInfo;}
	
	public String getUserCurrentCardType(){return UserCurrentCardType;}

	public ArrayList<ArrayList<String>> getUserCardOtherImgArrayList() {return userCardOtherImgArrayList;}
	public String getMemberAppImgUrl(){return UserMemberAppImgUrl;}
	
	/**
	 * Returns the same map passed to setCardInfo, or null if none was set.
	 */
	public LinkedHashMap<String, String> getCardInfo(){return CardInfo;}
	public String getCardBundleTime() {return BundleTime;}
	
	public String getUserEasyCardId() {return easyCardId;}
	/**
	 * Returns the stored JSONArray, or null before setAllCardInfoArray runs.
	 */
	public JSONArray getAllCardInfoArray() {return allCardInfoArray;}
	
	public String getUserLoginType() {return loginType;}
	
	public ArrayList<String> getPetitionReason(){return petitionReason;}

    public ArrayList<ArrayList<String>> getPetitionChildReason(){return petitionChildReason;}

    public ArrayList<String> getIBeaconUUID(){return IBeaconUUID;}
    public ArrayList<String> getIBeaconLocate(){return IBeaconLocate;}
    public ArrayList<String> getAppPushGpsId(){return AppPushGpsId;}
    public ArrayList<String> getAppPushGpsLat(){return AppPushGpsLat;}
    public ArrayList<String> getAppPushGpsLng(){return AppPushGpsLng;}
    public ArrayList<String> getAppPushGpsRadius(){return AppPushGpsRadius;}
    public ArrayList<String> getAppPushGpsCalendar(){return AppPushGpsCalendar;}
    /**
     * Returns the last value given to setAppNoReadCount, or 0 before any call.
     */
    public int getAppNoReadCount(){return AppNoReadCount;}

    public ArrayList<String> getMemberIsWork(){return memberIsWork;}
    public ArrayList<String> getMemberLevel(){return memberLevel;}
    public ArrayList<String> getMemberGaCode(){return memberGaCode;}
    public ArrayList<String> getMemberSecVerify(){return memberSecVerify;}
    public ArrayList<String> getMemberIsShow(){return memberIsShow;}

    public ArrayList<String> getAppGaCode(){return AppGaCode;}
    public ArrayList<String> getFbGaCode(){return FbGaCode;}
    
    public ArrayList<String> getGserviceIsWork(){return gServiceIsWork;}
    public ArrayList<String> getGserviceLevel(){return gServiceLevel;}
    public ArrayList<String> getGserviceGaCode(){return gServiceGaCode;}
    public ArrayList<String> getGserviceSsoType(){return gServiceSsoType;}
    public ArrayList<String> getGserviceMenuId(){return gServiceMenuId;}
    public ArrayList<String> getGserviceSecVerify(){return gServiceSecVerify;}
    public ArrayList<String> getGserviceVerifyType(){return gServiceVerifyType;}
    public ArrayList<String> getGserviceAuthorizedStatus(){return gServiceAuthorizedStatus;}

    /**
     * Returns null before setCurrentDay runs.
     */
    public String getCurrentDay(){return CurrentDay;}

	/**
	 * Stores the caller's list of maps without copying it.
	 */
	public void setFavoriteItems(ArrayList<HashMap<String, String>> items) {favoriteItems = items;}
	/**
	 * Returns null until setFavoriteItems runs.
	 */
	public ArrayList<HashMap<String, String>> getFavoriteItems() {return favoriteItems;}

	/**
	 * Returns the stored JSONObject, or null before setNewtaipay runs.
	 */
	public JSONObject getNewtaipay() {return newtaipay;}
	/**
	 * The parameter has the same name as the field, so this. is needed to assign the field and not
	 * the parameter.
	 */
	public void setNewtaipay(JSONObject newtaipay) {this.newtaipay = newtaipay;}
    
	
}
