/*
 * Wraps one entry of the AppChineseMenu array, whose fields are read through BaseInfo using the
 * key names below. It also turns the member level string into a UserLevelType.
 */
package tw.gov.evneZo.android.datatype.resp;

import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.base.BaseInfo;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;

public class AppChineseMenuItem extends BaseInfo {

    // 選單ID( 服務ID)
    public static String JO_KEY_MENU_ID = "MenuId";
    // 項目名稱 ( 服務名稱)
    public static String JO_KEY_ITEM_NAME = "ItemName";
    // 項目資源連結
    public static String JO_KEY_ITEM_URL = "ItemUrl";
    // 項目圖檔位址
    public static String JO_KEY_ITEM_IMAGE_URL = "ItemImageUrl";
    // 內頁背景小圖長寬256
    public static String JO_KEY_BG_IMAGE_URL = "BGImageUrl";
    public static String JO_KEY_IMAGE_MAGIC_URL = "ImageMagickUrl";
    //會員等級 0:一般(白), 1:鑽石, 2:金, 3:銀, 4:黑
    public static String JO_KEY_MEMBER_LEVEL = "MemberLevel";
    //是否另外開啟網頁
    public static String JO_KEY_IS_OTHER_VIEW = "IsOtherview";
    // GA Code
    public static String JO_KEY_GA_CODE = "GAcode";

    // 我的最愛 0:否 1:是
    public static String JO_KEY_FAVORITE = "Favorite";
    // 是否於頂部顯示
    public static String JO_KEY_MAST_SHOW = "MastShow";

    //是否選取功能放在左邊常用功能
    public static String JO_KEY_LEFT_SHOW = "LeftShow";
    //SSO Type
    public static String JO_KEY_SSO_TYPE = "SSOType";
    public AppChineseMenuItem(JSONObject jo) {
        super(jo);
    }
    /**
     * Reads MemberLevel as a string via getValue, parses it, and hands the number to
     * UserLevelType.getType; for example "2" parses to 2 and is passed on as 2.
     */
    public UserLevelType getMemberLevelType() {
        // Integer.parseInt throws NumberFormatException when the value is null, empty or not a
        // plain integer such as "1.0", so every item must carry a numeric MemberLevel.
        int memberLevel = Integer.parseInt(getValue(JO_KEY_MEMBER_LEVEL));
        return  UserLevelType.getType(memberLevel);
    }
}
