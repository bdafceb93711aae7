/*
 * Builds a grid of five payment icons, three per row, each with a label, and sends a tap to the
 * matching service. Four parallel lists filled by getIconInfo hold each icon's code, label, target
 * URL and image, and each cell's view id is its index into those lists. A tap must pass three
 * checks in order: the feature must be switched on in JsonDataItem's member data, the network must
 * be up, and the user's account level must reach the level the feature needs; a dialog explains
 * any refusal. The QR code entry opens the scanner fragment, and the others store their URL in
 * Setting.WEBURL and open the web fragment.
 */
package tw.gov.evneZo.android;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.network.NetworkConnet;

public class PaymentF extends Fragment implements View.OnClickListener
{
    private String TAG = "PaymentF";

    //全域變數
    private View rootView;
    private int width, height;
    /**
     * The container that getIcon clears and rebuilds with the icon rows.
     */
    private RelativeLayout RlIconGroup;
    //gaCode用來判斷點下的按鈕是誰
    private ArrayList<String> gaCode, getIconString, getIconClickUrl;
    private ArrayList<Integer> iconBg;
    private Fragment QRCode_fragment;
    private Fragment fragment;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        //頁面切換時清除背景資源，如果再切回來頁面時再重新最新的背景
        rootView.setBackground(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // DisplayMetrics must run before setBg and getIcon, because both use width and height,
        // which stay 0 until it runs.
        rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        //初始化
        initElements(rootView);
        //找出螢幕解析度
        DisplayMetrics();
        //設定背景
        setBg();
        //取icon
        getIcon();
        return rootView;
    }

    private void initElements(View view)
    {
        showPageTitle(Setting.activity.getString(R.string.payment_group));
        RlIconGroup = (RelativeLayout)view.findViewById(R.id.RlIconGroup);

    }

    /**
     * 顯示標題上文字
     * @param titleString 標題文字
     */
    private void showPageTitle(String titleString)
    {
        // 隱藏logoImageView
        MainActivity.tool_bar_logo_img.setVisibility(View.INVISIBLE);
        // 顯示頁面標題
        MainActivity.tool_bar_logo_text.setVisibility(View.VISIBLE);
        // 顯示toolbar_return按鈕
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        // 設定標題
        MainActivity.tool_bar_logo_text.setText(titleString);
    }


    /**
     * 找出螢幕解析度
     */
    private void DisplayMetrics()
    {
        // 顯示解析度
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's size in pixels into the width and height fields.
        Setting.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    /**
     * 設定背景圖
     */
    private void setBg()
    {
        // 取得背景圖，呼叫jsonDataItem取得URL，呼叫Member_Login的VolleyOtherImageRequest
        String picUrl = JsonDataItem.getInstance().getFragmentBackgroundUrl();
        // The background image request is sized to the display measured just above.
        Member_Login.VolleyOtherImageRequest(picUrl, null, rootView, width, height, "setBg");
    }

    /**
     * Makes new lists on every call, so rebuilding the grid never adds the same icon twice.
     */
    private void getIconInfo()
    {
        //gaCodeString用來判斷哪個按鈕被點選
        gaCode = new ArrayList<String>();
        //iconString是icon下方的字串
        getIconString = new ArrayList<String>();
        //getIconClickUrl是點下按鈕後轉去的網址
        getIconClickUrl = new ArrayList<String>();
        //icon背景
        iconBg = new ArrayList<Integer>();

        // These codes are matched against JsonDataItem's member codes in checkIsWork and
        // checkMemberLevel, and are also sent as the Google Analytics action on a tap.
        gaCode.add("ScanQRcode");
        gaCode.add("ParkingFee");
        gaCode.add("PropertyPayment");
        gaCode.add("AdministrativeFine");
        gaCode.add("PublicPayment");

        //----------------------------------------------icon的下方字串-----------------------------------------------------
        getIconString.add(Setting.activity.getString(R.string.member_page_scan_qrcode));
        getIconString.add(Setting.activity.getString(R.string.member_page_parking_fee_text));
        getIconString.add(Setting.activity.getString(R.string.member_rent_fee_text));
        getIconString.add(Setting.activity.getString(R.string.member_admin_fee_text));
        getIconString.add(Setting.activity.getString(R.string.member_public_payment_text));

        //-----------------------------------------------icon被點選的轉去網址-----------------------------------------------------

        getIconClickUrl.add(ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.scan_qrcode_url)));
        getIconClickUrl.add(ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.search_parking_fee_url2)));
        getIconClickUrl.add(ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.PropertyPayment)));
        getIconClickUrl.add(ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.AdministrativeFine)));
        getIconClickUrl.add(ServerUtils.getInstance().genPaymentPathURL(Setting.activity.getString(R.string.public_payment_url)));

        //----------------------------------------------icon的背景------------------------------------------------------
        iconBg.add(R.drawable.member_bt13);
        iconBg.add(R.drawable.mainicon04);
        iconBg.add(R.drawable.mainicon13);
        iconBg.add(R.drawable.mainicon14);
        iconBg.add(R.drawable.mainicon17);
    }

    /**
     * 取得icon，並放置後設定大小與下方文字
     */
    private void getIcon()
    {
        // Fills the lists first, then clears the container, so calling this again replaces the
        // grid instead of adding a second one.
        getIconInfo();
        RlIconGroup.removeAllViews();

        //每3個icon為一個群組，不能整除時多加一組
        int iconCount = getIconString.size();
        int groupCount;

        // Ceiling division: with 5 icons, 5 % 3 is 2, so there are 5/3 + 1 = 2 rows.
        if((iconCount % 3) == 0)
            groupCount = iconCount / 3;
        else
            groupCount = (iconCount / 3) + 1;

        //設定圖片群組的外距
        FrameLayout.LayoutParams iconGroupParam = ((FrameLayout.LayoutParams)RlIconGroup.getLayoutParams());
        // Margins are one fortieth of the screen. With a 1080 x 1920 screen that is 27 px at the
        // sides and 48 px at the top.
        iconGroupParam.setMargins(width / 40, height / 40, width / 40, 0);
        RlIconGroup.setLayoutParams(iconGroupParam);
        // 動態產生群組
        // 1.在最外層的RelativeLayout中新增一個垂直的linearLayout
        LinearLayout myLayout = new LinearLayout(Setting.activity);
        myLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myLayout.setOrientation(LinearLayout.VERTICAL);
        RlIconGroup.addView(myLayout);
        // Index of the first icon in the current row; it moves forward by 3 after each row.
        int k = 0;
        for(int j = 0; j < groupCount; j++)
        {
            // 2.依照多少個群組設定LinearLayout
            LinearLayout line1 = new LinearLayout(Setting.activity);
            line1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            line1.setOrientation(LinearLayout.HORIZONTAL);
            myLayout.addView(line1);
            for(int l = k; l < k + 3; l++)
            {
                // Any exception while building a cell is dropped, and the loop goes on to the next
                // cell.
                try
                {
                    //3.因為每個群組內只有3個圖片所以需要三層layout //main/lin1/linearLayout
                    LinearLayout linearLayout = new LinearLayout(Setting.activity);
                    // Zero width with weight 1 gives each of the three cells in a row an equal
                    // share of the row's width.
                    LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    //設定外間距做出icon之間的空隙
                    linearLayoutParam.setMargins(0, 25, 0, 25);
                    linearLayout.setLayoutParams(linearLayoutParam);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(1);
                    line1.addView(linearLayout);
                    //不足3個時保留空白位置，不設定點擊
                    if(l >= iconCount)
                        continue;
                    // The cell's id is its list index, and onClick reads it back as that index.
                    // Cells past the last icon, such as index 5 of 5, get no id and no listener.
                    linearLayout.setId(l);
                    linearLayout.setOnClickListener(this);

                    //設定每個icon大小與名稱
                    RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(width / 3 - width / 20, width / 3 - width / 20);
                    ImageView btnItem = new ImageView(Setting.activity);
                    btnItem.setLayoutParams(iconParam);
                    //設定icon背景
                    btnItem.setImageResource(iconBg.get(l));

                    linearLayout.addView(btnItem);

                    RelativeLayout.LayoutParams iconString = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    TextView iconStringtxv = new TextView(Setting.activity);
                    iconStringtxv.setLayoutParams(iconString);
                    iconStringtxv.setGravity(Gravity.CENTER);
                    iconStringtxv.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                    MainActivity.fixTextSize(iconStringtxv, 15);
                    iconStringtxv.setText(getIconString.get(l));
                    linearLayout.addView(iconStringtxv);
                }
                catch (Exception e)
                {

                }
            }
            k = k + 3;
        }
        //設定底部留白
        View emptyLayout = new View(Setting.activity);
        // An empty spacer one fifth of the screen width tall, added below the last row.
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 5));
        myLayout.addView(emptyLayout);
    }

    @Override
    public void onClick(View view)
    {
        // view.getId() is the index set in getIcon. The feature check runs first, so a
        // switched-off feature shows work_error even when the device is offline.
        if(checkIsWork(gaCode.get(view.getId())))
        {
            // ---------------------------------網路判斷-----------------------------------------------
            if (!MainActivity.nc.checkNetworkConnected(Setting.activity))//如果網路沒開
            {
                NetworkConnet.myDialog(Setting.activity, 8100);
            }
            //----------------------檢查會員等級是否可以進行操作-----------------------------
            else if(clickPermission(checkMemberLevel(gaCode.get(view.getId()))))
            {
                if(gaCode.get(view.getId()).equals("ScanQRcode"))
                {
                    // Clears the fragment back stack before opening the scanner, after setting
                    // qrcodeType to 1.
                    Setting.qrcodeType = 1;
                    MainActivity.needShowToolBarIcon = false;
                    MainActivity.cleanFragmentManager();
                    Member_Page.openFragment(QRCode_fragment, R.id.frame_container, "ZxingScannerF");
                }
                else
                {
                    MainActivity.needShowToolBarIcon = false;
                    Setting.ISWEBAUTOLOGIN = "2";
                    MainActivity.showPageTitle(getIconString.get(view.getId()));
                    // Setting.WEBURL is shared state. PayParkingFeeWebView, for one, loads it in
                    // init, so it must be set before the web fragment opens.
                    Setting.WEBURL = getIconClickUrl.get(view.getId());
                    // 送出googleAnalytics tracker
                    MainActivity.sendGoogleAnalyticsTracker("PaymentGroup", gaCode.get(view.getId()));
                    //跳轉FragmentWeb
                    Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                }
            }
            //-------------------------------------------------------------------------
        }
        else
        {
            DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.work_error));
        }

    }

    private boolean checkIsWork(String string)
    {
        // getMemberGaCode and getMemberIsWork are read as parallel lists, and the first matching
        // code decides. For example, "ParkingFee" paired with "n" or "N" returns false. A code
        // missing from the list counts as switched on.
        ArrayList<String> getIsWorkGaCode = JsonDataItem.getInstance().getMemberGaCode();

        for(int i = 0; i < getIsWorkGaCode.size(); i++)
        {
            if(getIsWorkGaCode.get(i).equals(string))
            {
                if(JsonDataItem.getInstance().getMemberIsWork().get(i).equalsIgnoreCase("y"))
                    return true;
                else
                    return false;
            }
        }

        return true;
    }
    //---------------------------------------會員等級--------------------------------------

    /**
     * 查詢會員等級
     * @param string 功能的gaCode
     * @return 使用此功能所需的會員等級
     */
    private String checkMemberLevel(String string)
    {
        // Returns the level at the same index in getMemberLevel. A code missing from the list gets
        // "0", the level that needs no login.
        ArrayList<String> getGaCode = JsonDataItem.getInstance().getMemberGaCode();

        for(int i = 0; i < getGaCode.size(); i++)
        {
            if(getGaCode.get(i).equals(string))
                return JsonDataItem.getInstance().getMemberLevel().get(i);
        }

        return "0";
    }

    /**
     * 檢查會員等級，等級足夠才允許繼續使用，反之則顯示提示
     * 0：不用登入都可以使用
     * 1：需要帳號登入，也就是basic
     * 2：需要身分驗證，也就是advance
     *
     * @param string 所需的會員等級
     * @return 是否允許使用
     */
    private boolean clickPermission(String string)
    {
        // "trial" and any unlisted value map to 0, "basic" to 1 and "advance" to 2. A null level
        // makes the String switch throw NullPointerException.
        String accountLevel = JsonDataItem.getInstance().getUserAccountLevel();
        int userLevel = 0;
        switch(accountLevel)
        {
            case "trial":
                /*
                  試用會員
                 */
                userLevel = 0;
                break;

            case "basic":
                /*
                  一般會員
                 */
                userLevel = 1;
                break;

            case "advance":
                /*
                  驗證會員
                 */
                userLevel = 2;
                break;
        }

        // The required level must be numeric; any other text makes parseInt throw
        // NumberFormatException.
        int accessLevel = Integer.parseInt(string);

        switch(accessLevel)
        {
            // For example, a "basic" user (level 1) asking for a level-2 feature fails the check,
            // gets the identity-verification message, and false is returned.
            case 2:
                /*
                  需要身分驗證的會員等級
                 */
                if(userLevel >= accessLevel)
                    return true;
                else
                {
                    if(userLevel == 0)/*試用會員*/
                    {
                        userLoginAlertDialog("很抱歉，此服務必須登入會員才能使用。");
                    }
                    else if(userLevel == 1)/*一般會員*/
                    {
                        // 會員是一般會員提示需要身分驗證
                        DialogUtils.showNoActionAlert(Setting.activity, getString(R.string.memberLoginNeedIdVerifyMessageText));
                    }
                    return false;
                }

            case 1:
                /*
                  需要帳號登入的會員等級
                 */
                if(userLevel >= accessLevel)
                    return true;
                else
                {
                    userLoginAlertDialog("很抱歉，此服務必須登入會員才能使用。");
                    return false;
                }

            case 0:
                /*
                  不用帳號登入也可以使用
                 */
                if(userLevel >= accessLevel)
                    return true;
                else
                {
                    alertDialog("您的會員等級目前無法開啟此服務。");
                    return false;
                }

            // Required levels other than 0, 1 and 2, such as "3", are allowed without any check.
            default:
                return true;
        }
    }

    /**
     * 顯示訊息alertDialog
     * @param message 訊息內容
     */
    private void alertDialog(String message)
    {
        // Shows the message as the title, with one button that only closes the dialog.
        AlertDialog.Builder message_dialog = new AlertDialog.Builder(Setting.activity);
        message_dialog.setTitle(message);
        message_dialog.setPositiveButton("確定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = message_dialog.create();
        dialog.show();
        WindowManager.LayoutParams dialog_params = dialog.getWindow().getAttributes();
        // The text sizes are changed after show(), once the dialog's views and buttons exist.
        MainActivity.fixTextSize((TextView)dialog.findViewById(android.R.id.message), 20);
        MainActivity.fixButtonTextSize(dialog.getButton(DialogInterface.BUTTON_POSITIVE), 20);
    }

    //alert登入會員
    private void userLoginAlertDialog(String message)
    {
        AlertDialog.Builder message_dialog = new AlertDialog.Builder(Setting.activity);
        message_dialog.setTitle(message);
        // Not cancelable, so the user has to choose either to log in or to cancel.
        message_dialog.setCancelable(false);
        message_dialog.setPositiveButton("登入", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                MainActivity.showPageTitle(Setting.activity.getString(R.string.member_login_page));//顯示登入頁面的title
                // Clears the fragment back stack, then opens the login page in frame_container.
                MainActivity.cleanFragmentManager();
                Member_Page.openLoginPage(fragment, R.id.frame_container, "Member_Login_fragment");
            }
        });
        message_dialog.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = message_dialog.create();
        dialog.show();
        WindowManager.LayoutParams dialog_params = dialog.getWindow().getAttributes();
        MainActivity.fixTextSize((TextView)dialog.findViewById(android.R.id.message), 20);
        MainActivity.fixButtonTextSize(dialog.getButton(DialogInterface.BUTTON_POSITIVE), 20);
        MainActivity.fixButtonTextSize(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), 20);
    }

}
