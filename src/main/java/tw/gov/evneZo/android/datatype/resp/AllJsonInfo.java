/*
 * Wraps one JSON response object and exposes its sections as typed wrappers. Array sections such
 * as Banner, UserCard or PushTypes become list objects, and the newtaipay object becomes a
 * NewtaipayInfo. Each getter reads its section through the inherited BaseInfo accessors at call
 * time and builds a new wrapper, so repeated calls return separate objects. getListSize counts the
 * entries of an array section without building any wrapper.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;

public class AllJsonInfo extends BaseInfo {

    //AllJson
    public static final String JO_KEY_NEWTAIPAY = "newtaipay";
    public static final String JO_KEY_BANNER = "Banner";
    public static final String JO_KEY_MEMBER_CENTER = "memberCenter";
    public static final String JO_KEY_MY_PHOTO = "MyPhoto";
    public static final String JO_KEY_USER_CARD = "UserCard";
    public static final String JO_KEY_CHIEF_OF_VILLAGE = "chiefOfVillage";
    public static final String JO_KEY_MARQUEE = "Marquee";
    public static final String JO_KEY_MODAL = "modal";
    public static final String JO_KEY_FACEBOOK = "Facebook";
    public static final String JO_KEY_I_BEACON = "IBeacon";
    public static final String JO_KEY_FACEBOOK_CLASS = "FacebookClass";
    public static final String JO_KEY_RECEIVE_PUSH_TYPES ="receivePushTypes";
    public static final String JO_KEY_PUSH_TYPES = "PushTypes";
    public static final String JO_KEY_PETITION_REASON = "PetitionReason";
    public static final String JO_KEY_CURRENT_DAY = "CurrentDay";
    public static final String JO_KEY_APP_PUSH_GPS = "AppPushGPS";
    public static final String JO_KEY_APP_CHINESE_MENU = "AppChineseMenu";
    public static final String JO_KEY_ACTIVITY_MANAGER = "ActivityManager";
    public static final String JO_KEY_APP_CLASS = "AppClass";
    public static final String JO_KEY_APP_DATA = "AppData";
    public static final String JO_KEY_OTHER_DATA = "OtherData";


    public AllJsonInfo(JSONObject jo) {
        super(jo);
    }

    public AllJsonInfo(String strJson) {
        super(strJson);
    }

    /**
     * Returns 0 when there is no data, or when the key is absent or holds JSON null
     * (JSONObject.isNull is true in both cases). Otherwise it returns the array length: for
     * example, Banner holding three objects gives 3, and Banner set to null gives 0.
     */
    @Override
    public int getListSize(String key) {
        if ( m_joData == null || m_joData.isNull(key) ) {
            return 0;
        }
        JSONArray jsonArray = getJsonArray(key);
        //防呆
        if ( jsonArray == null ) {
            return 0;
        }

        return jsonArray.length();
    }

    public NewtaipayInfo getNewtaipayInfo ()  {
        // Builds a new NewtaipayInfo around the object under newtaipay on every call.
        return new NewtaipayInfo(getJsonObject(JO_KEY_NEWTAIPAY));
    }

    public BannerList getBannerList()  {
        // If getJsonArray yields null, BannerList reports size 0 and returns null items, so
        // callers get an empty list instead of a null reference; the other list getters below
        // behave the same way.
        return new BannerList(getJsonArray(JO_KEY_BANNER));
    }

    public MemberCenterList getMemberCenterList()  {
        return new MemberCenterList(getJsonArray(JO_KEY_MEMBER_CENTER));
    }

    public MyPhotoList getMyPhotoList()  {
        return new MyPhotoList(getJsonArray(JO_KEY_MY_PHOTO));
    }

    public UserCardList getUserCardList()  {
        return new UserCardList(getJsonArray(JO_KEY_USER_CARD));
    }

    public ReceivePushTypeList getReceivePushTypeList()  {
        return new ReceivePushTypeList(getJsonArray(JO_KEY_RECEIVE_PUSH_TYPES));
    }

    public PushTypeList getPushTypeList()  {
        return new PushTypeList(getJsonArray(JO_KEY_PUSH_TYPES));
    }
    public PetitionReasonList getPetitionReason()  {
        return new PetitionReasonList(getJsonArray(JO_KEY_PETITION_REASON));
    }
    public AppChineseMenuList getAppChineseMenu()  {
        return new AppChineseMenuList(getJsonArray(JO_KEY_APP_CHINESE_MENU));
    }

}
