package tw.gov.evneZo.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 全域設定
 * <p/>
 * - 全域重要變數,勿輕易修改
 */
public class Setting {
    /**
     * These int fields have no initializer and read as 0 until assigned.
     */
    public static int DISPLAYMETRICS_INCH; // 機器螢幕屬性

    public static int FRAGMENT_HEIGHT; // 目前螢幕高度

    public static int FOOTER_HEIGHT; // 底下的4個按鈕的高度

    public static int largeCardPosition; // 成功讀取的悠遊卡所在的array位置

    public static int PUSH_MSG_POSITION = 0;// 推播訊息位置

    public static String poc_agreement;

    // 全域Header參數設定
    public static Map<String, String> sendHeader = new HashMap<String, String>(1);

    //全域Activity設定
    public static Activity activity;

    //全域Context設定
    public static Context Context;
    /**
     * Static Context references live for the whole process and are null until assigned;
     * SettingGroup builds all its views with Context and reads Setting.activity, so both must be
     * set before that page is shown.
     */
    public static Context Main;
    //URL 傳數
    public static String ISWEBAUTOLOGIN = "", tempCookie = "";
    //URL 用開新窗網頁
    public static boolean WEBISGOVSERVICE = false;

    //暫時放的電話號碼 for我有話說賽
    public static String TELNUMBER;

    //暫時存取 我有話說送件URL
    public static String WEBURL;

    //暫時存取 我有話說送件QRCODE URL
    public static String codeImgUrl = "";

    //暫時 "其他" 類別
    public static String other_type = "";

    //qrp 是否有綁定
    public static String Twqrp = "";

    //User RealName
    public static String realName = "";

    //qrcode type
    public static int qrcodeType = 0;

    //scan qrcode content
    public static String scanqrcode_content = "";

    //longitude & latitude
    public static String longitude = "", latitude = "";

    //photo from camera
    public static int photoType = 0;

    // push msg log id
    public static String PUSH_LOG_ID = "";
    // push msg id
    public static String PUSH_MSG_ID = "";
    // push msg Date
    public static String PUSH_MSG_DATE = "";
    // push msg title
    public static String PUSH_MSG_TITLE = "";
    // push msg content
    public static String PUSH_MSG_CONTENT = "";
    // push msg url
    public static String PUSH_MSG_URL = "";
    // push msg calendar
    public static String PUSH_MSG_Calendar = "";

    // check badge info
    public static ArrayList<HashMap<String, String>> view_list_s = new ArrayList<HashMap<String, String>>();

    // 是否里長
    public static boolean IsChiefOfVillage = false;

    //主畫面重新讀取計數器
    public static int reloadTime = 0;

    //開啟端末位置通報詢問式
    public static boolean needShowAlert = false;

    //抱怨連篇回傳
    public static String PETITION_CONTENT_Pascal = "";
    public static String PETITION_PLACE = "";
    public static String PETITION_TYPE = "";
    public static String PETITION_DESCRIBE = "";
    public static String PETITION_SUB = "";

    //抱怨連篇 three pic path
    public static String photoPath1 = "";
    public static String photoPath2 = "";
    public static String photoPath3 = "";

    //里長 陳情案件 來自List 還是 地圖  位子位置 0:from List 1:from map 2:From Colse
    public static int checkBackType = 0;

    // USER 資訊
    public static String userName = "";
    public static String userGender = "";
    public static String userEmail = "";
    public static String userHomeTel = "";
    public static String userArea = "";

    // 新抱怨
    // 路燈不亮日期
    public static String picDate1_TEMP = "請輸入日期";
    /**
     * Date fields start as prompt text, not empty, so an emptiness test alone cannot tell that no
     * date was chosen.
     */
    public static String picDate2_TEMP = "請輸入日期";
    public static String picDate3_TEMP = "請輸入日期";

    // 異常時間
    public static String picTime1_TEMP = "";
    public static String picTime2_TEMP = "";
    public static String picTime3_TEMP = "";

    // p_number
    public static String pAddres = "";
    public static String mAddres = "";
    public static String mAddres2 = "";
    public static String area_outside = ""; // 外部住所區域
    public static String area_inside = ""; // 內部住所區域
    public static int pType = 0; // 型態

    // 新抱怨 three pictures
    public static Bitmap bitmap1_TEMP;
    /**
     * Bitmaps and filelist have no initializer: filelist is null, not an empty list, until
     * assigned.
     */
    public static Bitmap bitmap2_TEMP;
    public static Bitmap bitmap3_TEMP;
    public static ArrayList<FileInputStream> filelist;
    public static boolean isUserCheckUpgrade = false;
    public static String UserLoginAccount = "";
    public static String UserLoginPassword = "";

    // 畫面判別式
    //0:Member_Login, 1:Member_Center
    public static int LoginFlag = 0;
    //app keep page variable
    public static Boolean isFirstTimeOpenApp = true;

    //相片上傳use變數
    public static String UserFamilyName = "";
    public static String UserGivenName = "";
    public static String UserId = "";
    public static String UserEmail = "";
    public static String UserBirthDate = "";
    public static String UserPhoneNumber = "";
    public static String UserRoad = "";
    public static String verifyToken = ""; //REGISTERED
    public static String verifyCode = "";//REGISTERED
    public static String UserPassword = "";
    public static String UserPasswordVerify = "";
    /**
     * SettingGroup replaces fil_LIST and view_list_s with new lists before opening the upload
     * page, so old references are not cleared.
     */
    public static ArrayList<File> fil_LIST = new ArrayList<File>();


    //會員 變數
    public static String UserSex = "";
    public static String UserTel = "";
    public static String UserHouseHoldPosition = "";
    public static String UserHouseHoldCityId = "";
    public static String UserHouseHoldAreaId = "";
    public static String UserHouseHoldCity = "";
    public static String UserHouseHoldArea = "";
    public static String UserHouseHoldAddress = "";
    public static String UserCommunicatePosition = "";
    public static String UserCommunicateCityId = "";
    public static String UserCommunicateAreaId = "";
    public static String UserCommunicateCity = "";
    public static String UserCommunicateArea = "";
    public static String UserCommunicateAddress = "";
    public static String UserRelationShip = "";
    public static boolean IsUserSameAddressCheck = false;

    //form live transport passport variable
    public static String UserVerifyCode = "";
    public static String UserExpiresAt = "";

    // 重設密碼 用
    public static String UserAccount = "";
    public static String UserOldpw = "";

    // 列表重新讀取
    public static boolean NeedReloadList = true;
    public static boolean NeedReloadFavoriteList = true;
    public static String FavoriteInfo = "";

    /**
     * SettingGroup sets idType to -1 and upgradeType to 2 together before opening the upload page.
     */
    public static int idType = 0;
    /**
     * Formatted into the version label on the settings page; an empty value leaves the version
     * blank.
     */
    public static String VersionName = ""; // app version
    /**
     * Starts as "addcard" rather than empty.
     */
    public static String NfcPage = "addcard";
    public static boolean isUserPhotoOpen = true;
    public static ArrayList<HashMap<String, String>> photolist = new ArrayList<>();

    /**
     * Like OS_Min, has no initializer and reads as 0 until assigned.
     */
    public static int upgradeType;
    public static int OS_Min;

}
