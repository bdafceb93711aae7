/*
 * Shows the signed-in member's card screen: a swipeable pager of card images, a barcode image, a
 * QR image, the user's photo and masked personal details. onCreateView calls init to bind views
 * and read the screen size, then setPosition sizes everything from that width and, when the shared
 * photo list exists, queues two messages on MyCardHandler. Message 0 builds two parallel lists
 * from the shared card JSON, one with image URLs per card and one with the type code per card, and
 * fills the pager; page changes call checkShow, which toggles fields by card type. Message 1 fills
 * in the card names, the code images and the user text. All data comes from the JsonDataItem
 * singleton, and the fragment also owns a loading dialog and a clock timer that onDestroy cancels.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class MyCardF extends Fragment{

    private View rootView;
    private static final String TAG = "MyCardF";
    private int width;
    private int height;
    private ViewPager memberCardPager;
    private ImageView lineCode, qrCode, backPic, userPic;
    private LinearLayout useInfoTextContainer, visible1, visible2;
    private View bg;
    private TextView nameText, ntpcText, addressText, accountText, birthText, cardText1, cardText2,
                     lineText, nameColumn, ntpcColumn, addressColumn, accountColumn, birthColumn, cardColumn,
                     deviceTime;
    /**
     * Ticking clock started by setDeviceTime; it is reused if it already exists, and onDestroy
     * cancels and clears it.
     */
    private CountDownTimer deviceCurrentTimer;
    /**
     * Loading dialog, created on first use by showLoadingPage and shown again on later calls.
     */
    private Dialog pDialog;
    private View coverFooter;
    private MyCardThread myCardThread;
    /**
     * Static, so each run of setPosition replaces it; it is built on the thread that runs
     * setPosition, and its messages are handled there.
     */
    private static MyCardHandler myCardHandler;
    private ArrayList<String> myPhotoArray;
    /**
     * Pages of the card pager, one ImageView per card image entry; page i lines up with entry i of
     * the card type list that checkShow reads.
     */
    private ArrayList<ImageView> cardImgList = new ArrayList<>();
    /**
     * Names and codes are filled by message 1; each of the two card parsers replaces the internal
     * code list with a new one.
     */
    private ArrayList<String> allUserCardTypeName, allUserCardTypeCode, allUserCardInternalCode;
    /**
     * Set by message 1 when any of the user's cards has the key "TS"; setUserInfo, which runs
     * later in the same message, reads it to decide whether the ntpc row shows.
     */
    private boolean isNtpc = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_card, container, false);
        // The root's height is fixed at Setting.FRAGMENT_HEIGHT rather than following the
        // container.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        LinearLayout containerLayout = rootView.findViewById(R.id.container);

        // init must run first: it binds the views and copies width, and setPosition uses both for
        // every size and then starts the data loading.
        init();
        setBackGround();
        setPosition();

        return rootView;
    }

    /**
     * Builds one pager page for each key across all maps, starts a sized image request for each
     * page and wires page changes to checkShow. Each map from getCardTypeInfo holds one entry, so
     * page j matches card j in allCardType2. With a width of 1080, images are requested at 1008 by
     * 540.
     */
    private void initCardImg(ArrayList<LinkedHashMap> cardImgMapList, final ArrayList<LinkedHashMap> allCardType2)
    {
        cardImgList.clear();

        for (int j = 0; j < cardImgMapList.size(); j++) {
            LinkedHashMap cardImgMap = cardImgMapList.get(j);
            Set cardImgMapKey = cardImgMap.keySet();

            for (Object key : cardImgMapKey) {
                ImageView tempImg = new ImageView(Setting.activity);
                cardImgList.add(tempImg);

                try {
                    String url = (String) cardImgMap.get(key);
                    int viewPagerWidth = width - (width / 15);
                    int viewPagerHight = width / 2;
                    Member_Login.VolleyOtherImageRequest(url, tempImg, null, viewPagerWidth, viewPagerHight, "viewPager");
                    // The loading dialog closes as soon as the first request is issued, not when
                    // the images arrive.
                    dismissLoadingPage();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("MyCardF", "view pager 設定錯誤: " + e.toString());
                    dismissLoadingPage();
                }
            }
        }


        Log.d(TAG, "size : 11111 " + cardImgList.size());

        memberCardPager.setAdapter(new AdvAdapter(cardImgList));
        // Opens on Setting.largeCardPosition, so that index has to be below the page count.
        memberCardPager.setCurrentItem(Setting.largeCardPosition);

        // onPageScrolled also calls checkShow, with the left page of the drag, so the fields
        // switch during a swipe and not only when a page settles.
        memberCardPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                checkShow(position, allCardType2);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                checkShow(position, allCardType2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * When the card at cardPosition has type "TS", shows the ntpc row and hides visible1 and
     * visible2; any other type hides the row and shows both groups. cardPosition indexes
     * allCardTypeInfo2 directly, so it must be inside that list.
     */
    private void checkShow(int cardPosition, ArrayList<LinkedHashMap> allCardTypeInfo2){
        String currentCardType = (String) allCardTypeInfo2.get(cardPosition).get("cardType");

        if(currentCardType.equals("TS")){
            String ntpcNameStr = JsonDataItem.getInstance().getNtpcName();
            // The row shows only for a non-empty name; both checks test the same condition.
            if(!("".equals(ntpcNameStr)) && !(ntpcNameStr.isEmpty())){
                ntpcColumn.setVisibility(View.VISIBLE);
                ntpcText.setVisibility(View.VISIBLE);

                // A name of six or more characters adds a line break after the label text; five or
                // fewer keep the label on one line.
                if(ntpcNameStr.length() > 5) {
                    ntpcColumn.setText(Setting.activity.getResources().getString(R.string.my_card_column_ntpc_text) + "\n");
                }else {
                    ntpcColumn.setText(Setting.activity.getResources().getString(R.string.my_card_column_ntpc_text));
                }
                ntpcText.setText(ntpcNameStr);
            }else {
                ntpcColumn.setVisibility(View.GONE);
                ntpcText.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the space of both groups, so the layout does not shift when swiping
            // between card types.
            visible1.setVisibility(View.INVISIBLE);
            visible2.setVisibility(View.INVISIBLE);

        }else {
            ntpcColumn.setVisibility(View.GONE);
            ntpcText.setVisibility(View.GONE);
            visible1.setVisibility(View.VISIBLE);
            visible2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes every view from the screen width and then starts data loading. With a width of 1080,
     * the pager is 1008 wide and 540+90=630 tall with 36 margins, the QR and back images are 360
     * square, and the user photo is 270 square, aligned to the pager's bottom-right corner.
     */
    private void setPosition() {
        //MemberPage Card
        RelativeLayout.LayoutParams memberCardPagerParams = new RelativeLayout.LayoutParams(
                width - (width / 15), (width / 2 + width / 12));
        memberCardPagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        memberCardPagerParams.setMargins(width / 30, width / 30, width / 30, width / 30);
        memberCardPager.setLayoutParams(memberCardPagerParams);

        //LineText
        LinearLayout.LayoutParams lineTextLayoutParam = (LinearLayout.LayoutParams) lineText.getLayoutParams();
        lineTextLayoutParam.setMargins(0, width / 50, 0, width / 30);
        lineText.setLayoutParams(lineTextLayoutParam);

        //picture View
        LinearLayout.LayoutParams coverFooterParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 10);
        // The top margin reads MainActivity.width directly; init copies the same value into width.
        coverFooterParam.setMargins(0, MainActivity.width / 10, 0, 0);
        coverFooter.setLayoutParams(coverFooterParam);
        LinearLayout.LayoutParams lineCodeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MainActivity.width / 6);
        lineCodeParams.setMargins(width / 20, 0, width / 20, 0);
        lineCode.setLayoutParams(lineCodeParams);

        LinearLayout.LayoutParams qrCodeParams = new LinearLayout.LayoutParams(width / 3, width / 3);
        LinearLayout.LayoutParams backPicViewParam = new LinearLayout.LayoutParams(width / 3, width / 3);
        qrCodeParams.setMargins(width / 20, 0, width / 20, 0);
        qrCode.setLayoutParams(qrCodeParams);
        backPic.setLayoutParams(backPicViewParam);

        //User info Layout
        LinearLayout.LayoutParams useInfoTextContainerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        useInfoTextContainerParam.setMargins(width / 30, 0, width / 30, 0);
        useInfoTextContainer.setLayoutParams(useInfoTextContainerParam);

        //userPic
        RelativeLayout.LayoutParams userPicParams = new RelativeLayout.LayoutParams(width / 4, width / 4);
        userPicParams.addRule(RelativeLayout.ALIGN_BOTTOM, memberCardPager.getId());
        userPicParams.addRule(RelativeLayout.ALIGN_RIGHT, memberCardPager.getId());
        userPic.setLayoutParams(userPicParams);
        userPic.setScaleType(ImageView.ScaleType.FIT_XY);

        // The photo setting only switches between VISIBLE and INVISIBLE, so the photo keeps its
        // space in both cases.
        boolean myPhotoIsShow = MainActivity.getUserPhotoShow();
        if(myPhotoIsShow){
            userPic.setVisibility(View.VISIBLE);
        }else {
            userPic.setVisibility(View.INVISIBLE);
        }

        // A null photo list sends the user home and skips all card and user loading.
        if (myPhotoArray != null) {
            String url = myPhotoArray.get(0);
            // The photo is requested at a fifth of the width; FIT_XY stretches it into the
            // quarter-width view.
            Member_Login.VolleyOtherImageRequest(url, userPic, null, width / 5, width / 5, "downLoadImg");
            myCardHandler = new MyCardHandler();
            myCardThread = new MyCardThread();
            // run() is called directly, so no new thread starts: both messages are queued on this
            // thread's handler and handled in order, 0 then 1, after onCreateView returns.
            myCardThread.run();

        } else {
            MainActivity.goBackHome();
        }

    }

    /**
     * Refreshes the user's cards through Normal_Login_page.getUserCards with the stored id, then
     * reads the shared card array. For each element it parses the CardImgs field as a JSON array
     * and maps the first entry's CardId to its CardImg URL, and it also stores the element's
     * CardInternalCode. Any JSON error empties the result and stops the loop, and message 0 treats
     * an empty result as a server error.
     */
    private ArrayList<LinkedHashMap> getCardTypeInfo(){
        String id = MainActivity.getReturnId();
        Normal_Login_page.getUserCards(id);

        JSONArray jsonArray = JsonDataItem.getInstance().getAllCardInfoArray();

        ArrayList<LinkedHashMap> cardImgMapList = new ArrayList<LinkedHashMap>();
        if (jsonArray != null) {
            String imgStr = jsonArray.toString();
            allUserCardInternalCode = new ArrayList<>();

            cardImgMapList.clear();
            allUserCardInternalCode.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // The array is parsed again from its string for each element, and element i is
                    // read from that copy.
                    JSONArray cardImg = new JSONArray(imgStr);
                    String cardImgs = cardImg.optJSONObject(i).optString("CardImgs");
                    JSONArray cardImgsJA = new JSONArray(cardImgs);
                    // Only the first image of each card is used; an empty CardImgs array throws
                    // here and ends the loop through the catch.
                    String cardId = cardImgsJA.getJSONObject(0).optString("CardId");
                    String internalImg = cardImgsJA.optJSONObject(0).optString("CardImg");

                    LinkedHashMap<String, String> cardImgMap = new LinkedHashMap<>();
                    cardImgMap.put(cardId, internalImg);
                    // The indexed add keeps entry i tied to JSON element i.
                    cardImgMapList.add(i, cardImgMap);

                    JSONArray cardInternalCode = new JSONArray(imgStr);
                    String allCardInternalCode = cardInternalCode.optJSONObject(i).optString("CardInternalCode");
                    Log.i("MyCardF", "allCardInternalCode: " + allCardInternalCode);
                    allUserCardInternalCode.add(i, allCardInternalCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("MyCardF", "json錯誤: " + e.toString());
                    cardImgMapList.clear();
                    break;
                }
            }
        }else {
            // A null array sends the user home but still returns an empty list, so message 0 also
            // raises the server alert.
            MainActivity.goBackHome();
        }

        return cardImgMapList;
    }

    /**
     * Reads the same shared array as getCardTypeInfo, without refreshing it, and maps each element
     * to a one-entry map from "cardType" to its CardTypeCode, in the same order, so entry i
     * describes pager page i. Unlike getCardTypeInfo, a JSON error clears the list without ending
     * the loop.
     */
    private ArrayList<LinkedHashMap> getCardTypeInfo2(){
        JSONArray jsonArray = JsonDataItem.getInstance().getAllCardInfoArray();
        ArrayList<LinkedHashMap> cardImgMapList = new ArrayList<LinkedHashMap>();

        if (jsonArray != null) {
            String imgStr = jsonArray.toString();
            // Leaves allUserCardInternalCode as a new empty list, since this method does not fill
            // it.
            allUserCardInternalCode = new ArrayList<>();

            cardImgMapList.clear();
            allUserCardInternalCode.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONArray cardImg = new JSONArray(imgStr);
                    String cardTypeCode = cardImg.optJSONObject(i).optString("CardTypeCode");

                    LinkedHashMap<String, String> cardImgMap = new LinkedHashMap<>();
                    cardImgMap.put("cardType", cardTypeCode);
                    cardImgMapList.add(i, cardImgMap);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("MyCardF", "json錯誤: " + e.toString());
                    cardImgMapList.clear();
                }
            }
        }else {
            MainActivity.goBackHome();
        }

        return cardImgMapList;
    }

    /**
     * Sets the page title and the info icon, binds the views, copies the screen size and reads the
     * photo list; setPosition depends on all of these.
     */
    private void init() {

        MainActivity.showPageTitle(Setting.activity.getString(R.string.my_card_page));
        MainActivity.infoImg.setVisibility(View.VISIBLE);
        MainActivity.infoImg.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.VIEW");
                ServerUtils sUtils = ServerUtils.getInstance();
                // The info icon opens the events URL built from the fourth entry of
                // R.array.info_urls, through a VIEW intent handled by another app.
                String uri = sUtils.genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[3]);
                intent.setData(Uri.parse(uri));
                Setting.activity.startActivity(intent);
            }
        });

        width = MainActivity.width;
        height = MainActivity.height;

        memberCardPager = rootView.findViewById(R.id.memberCardPager);
        deviceTime = rootView.findViewById(R.id.deviceTime);
        lineCode = rootView.findViewById(R.id.lineCode);
        qrCode = rootView.findViewById(R.id.QRcode);
        backPic = rootView.findViewById(R.id.backPic);
        userPic = rootView.findViewById(R.id.userPic);
        // Hidden until setPosition applies the photo setting.
        userPic.setVisibility(View.GONE);
        useInfoTextContainer = rootView.findViewById(R.id.useInfoTextContainer);
        nameText = rootView.findViewById(R.id.nameText);
        ntpcText = rootView.findViewById(R.id.ntpcText);
        addressText = rootView.findViewById(R.id.addressText);
        accountText = rootView.findViewById(R.id.accountText);
        birthText = rootView.findViewById(R.id.birthText);
        cardText1 = rootView.findViewById(R.id.cardText1);
        cardText2 = rootView.findViewById(R.id.cardText2);
        lineText = rootView.findViewById(R.id.lineText);
        visible1 = rootView.findViewById(R.id.visible1);
        visible2 = rootView.findViewById(R.id.visible2);
        nameColumn = rootView.findViewById(R.id.nameColumn);
        ntpcColumn = rootView.findViewById(R.id.ntpcColumn);
        addressColumn = rootView.findViewById(R.id.addressColumn);
        accountColumn = rootView.findViewById(R.id.accountColumn);
        birthColumn = rootView.findViewById(R.id.birthColumn);
        cardColumn = rootView.findViewById(R.id.cardColumn);
        coverFooter = rootView.findViewById(R.id.coverFooter);

        myPhotoArray = new ArrayList<>();
        // The photo list comes from the singleton; if it is null here, setPosition sends the user
        // home.
        myPhotoArray = JsonDataItem.getInstance().getMyPhoto();

        // Labels and values use fixed sizes of 16, with the birth value at 18 and the account line
        // under the barcode at 20.
        MainActivity.fixTextSize(nameColumn, 16);
        MainActivity.fixTextSize(ntpcColumn, 16);
        MainActivity.fixTextSize(addressColumn, 16);
        MainActivity.fixTextSize(accountColumn, 16);
        MainActivity.fixTextSize(birthColumn, 16);
        MainActivity.fixTextSize(cardColumn, 16);

        MainActivity.fixTextSize(nameText, 16);
        MainActivity.fixTextSize(ntpcText, 16);
        MainActivity.fixTextSize(addressText, 16);
        MainActivity.fixTextSize(accountText, 16);
        MainActivity.fixTextSize(birthText, 18);
        MainActivity.fixTextSize(cardText1, 16);
        MainActivity.fixTextSize(lineText, 20);
    }

    /**
     * Fills the user text from the singleton: the name is masked, the address is a fixed city text
     * when the household is "0", the birth date goes through setUserBirthDay, and the account
     * appears both in the details and under the barcode.
     */
    private void setUserInfo()
    {
        String userNameStr = JsonDataItem.getInstance().getUserName();
        String userHouseholdStr = JsonDataItem.getInstance().getUserHousehold();
        String userBirth = JsonDataItem.getInstance().getUserBirth();
        String userAccount = JsonDataItem.getInstance().getUserAccount();

        // isNtpc must already be set by message 1 for this row to appear.
        if(isNtpc){
            String ntpcNameStr = JsonDataItem.getInstance().getNtpcName();
            if(!("".equals(ntpcNameStr)) && !(ntpcNameStr.isEmpty())){
                ntpcColumn.setVisibility(View.VISIBLE);
                ntpcText.setVisibility(View.VISIBLE);

                if(ntpcNameStr.length() > 5) {
                    ntpcColumn.setText("機關名稱/\n");
                }else {
                    ntpcColumn.setText("機關名稱/");
                }
                ntpcText.setText(ntpcNameStr);
            }else {
                ntpcColumn.setVisibility(View.GONE);
                ntpcText.setVisibility(View.GONE);
            }

        }else {
            ntpcColumn.setVisibility(View.GONE);
            ntpcText.setVisibility(View.GONE);
        }


        // Mask the second character of the user name
        StringBuffer buffer = new StringBuffer();
        // Replaces only index 1: "ABC" shows as "A*C", "AB" as "A*", and a one-character name is
        // shown unchanged.
        for (int i = 0; i < userNameStr.length(); i++) {
            if (i == 1) {
                buffer.append("*");
            } else {
                buffer.append(userNameStr.substring(i, i + 1));
            }
        }
        nameText.setText(buffer.toString());

        // Any other household value leaves the address blank.
        if (userHouseholdStr.equals("0")) {
            addressText.setText("新北市");
        } else {
            addressText.setText("");
        }

        if (userBirth.isEmpty()) {
            birthText.setText("");
        } else {
            setUserBirthDay();
        }

        if (userAccount.isEmpty()) {
            accountText.setText("");
            lineText.setText("");
        } else {
            accountText.setText(userAccount);
            lineText.setText(userAccount);
        }

    }

    /**
     * Shows the maintenance message; its button dismisses the dialog and goes back a screen
     * through onBackPressed.
     */
    private void serverErrorAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage("系統維護中，請稍候再試。");
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Setting.activity.onBackPressed();
            }
        });

        final AlertDialog dlg = builder.create();
        dlg.show();
        dlg.getWindow().getAttributes();
        // The message and button views are looked up after show(), once the dialog has built them,
        // so their text can be resized.
        TextView messageView = (TextView) dlg.findViewById(android.R.id.message);
        Button button1 = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixTextSize(messageView, 18);
        MainActivity.fixButtonTextSize(button1, 18);

    }

    /**
     * Runs a clock in deviceTime that updates once a second. The timer is created once and reused,
     * and each call restarts it; it runs 1,000,000,000 ms, about eleven and a half days, after
     * which ticks stop and onFinish does nothing.
     */
    private void setDeviceTime(){
        deviceTime.setTextColor(Color.BLACK);
        MainActivity.fixTextSize(deviceTime, 26);

        if(deviceCurrentTimer == null){
            Log.i("MyCardF", "deviceCurrentTimer ==null");
            deviceCurrentTimer = new CountDownTimer(1000000000, 1000) {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    Calendar mCal = Calendar.getInstance();
                    // The shown year is the calendar year minus 1911, so 2024 shows as 113.
                    String cYear = String.valueOf(mCal.get(Calendar.YEAR) - 1911 );
                    int tMonth = mCal.get(Calendar.MONTH) + 1;
                    int tDay = mCal.get(Calendar.DAY_OF_MONTH);
                    int tHour = mCal.get(Calendar.HOUR_OF_DAY);
                    int tMin = mCal.get(Calendar.MINUTE);
                    int tSec = mCal.get(Calendar.SECOND);
                    String cMonth = String.valueOf(tMonth);
                    // Each part below 10 gets a leading zero, so 2024-03-05 09:07:04 shows as
                    // "113/03/05 09:07:04".
                    if (tMonth < 10) {
                        cMonth = String.valueOf("0" + cMonth);
                    }

                    String cDay = String.valueOf(tDay);
                    if (tDay < 10) {
                        cDay = String.valueOf("0" + cDay);
                    }
                    String cHour = String.valueOf(tHour);
                    if (tHour < 10) {
                        cHour = String.valueOf("0" + tHour);
                    }
                    String cMin = String.valueOf(tMin);
                    if (tMin < 10) {
                        cMin = String.valueOf("0" + tMin);
                    }
                    String cSec = String.valueOf(tSec);
                    if (tSec < 10) {
                        cSec = String.valueOf("0" + tSec);
                    }

                    deviceTime.setText(cYear+"/"+cMonth+"/"+cDay+" "+cHour+":"+cMin+":"+cSec);
                }

                @Override
                public void onFinish() {

                }
            };

        }else {
            Log.i("MyCardF", "deviceCurrentTimer !=null");
        }

        deviceCurrentTimer.start();

    }

    /**
     * Shows the birth year with the age in full years. The birth date is read as year-month-day
     * split on "-", and the reference date is the server's year/month/day, or the device date when
     * that is empty. Parts beyond the third are ignored, and a non-numeric part throws
     * NumberFormatException, which the catch in message 1 handles.
     */
    private void setUserBirthDay()
    {
        String userBirth = JsonDataItem.getInstance().getUserBirth();

        String[] birthStr = userBirth.split("-");
        int index = 0;
        int year = 0;
        int month = 0;
        int day = 0;
        for(String item : birthStr){
            if (index == 0) {
                year = Integer.parseInt(item);
            } else if (index == 1) {
                month = Integer.parseInt(item);

            } else if (index == 2) {
                day = Integer.parseInt(item);
            }
            index++;
        }

        String curDate = JsonDataItem.getInstance().getCurrentDay();

        int currentYear = 0;
        int currentMonth = 0;
        int currentDay = 0;
        if (!curDate.isEmpty()) {
            Log.i(TAG, "have current day");
            // The server date is split on "/" into year, month and day.
            String[] curArray = curDate.split("/");
            int idx = 0;
            for (String item : curArray) {
                if (idx == 0) {
                    currentYear = Integer.parseInt(item);
                } else if (idx == 1) {
                    currentMonth = Integer.parseInt(item);
                } else if (idx == 2) {
                    currentDay = Integer.parseInt(item);
                }
                idx++;
            }
        } else {
            Log.i(TAG, "no current day");
            Calendar mCal = Calendar.getInstance();
            int tYear = mCal.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1.
            int tMonth = mCal.get(Calendar.MONTH) + 1;
            int tDay = mCal.get(Calendar.DAY_OF_MONTH);
            currentYear = tYear;
            currentMonth = tMonth;
            currentDay = tDay;
        }

        // Age counts full years: one less when the birthday has not yet come this year.
        int userAge = currentYear - year;
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            userAge--;
        }
        birthText.setText(year + "(" + String.valueOf(userAge) + "歲)");

    }

    /**
     * Empty; onCreateView calls it between init and setPosition, and it changes nothing.
     */
    private void setBackGround() {
    }

    /**
     * Serves a fixed list of ImageViews as pages. Views are attached and detached but never
     * recreated, so each ImageView keeps the image its request loaded.
     */
    private final class AdvAdapter extends PagerAdapter {
        private List<ImageView> views = null;

        public AdvAdapter(List<ImageView> views) {
            this.views = views;
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        public void finishUpdate(View container) {
        }

        public int getCount() {
            return views.size();
        }

        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        /**
         * A page's identity is the ImageView itself, matching what instantiateItem returns.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        public Parcelable saveState() {
            // No state is saved, and restoreState ignores what it receives.
            return null;
        }

        public void startUpdate(View container) {
        }
    }

    /**
     * Creates the dialog on the first call; later calls show the same one.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            //Creating new progress dialog.
            pDialog = DialogUtils.createProgressDialog(Setting.activity,Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else {
            pDialog.show();
        }


    }

    /**
     * Dismisses only while the dialog is showing, so in initCardImg's loop only the first call has
     * an effect.
     */
    private void dismissLoadingPage() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * When the view goes away, detaches the pager pages and drops the background and the code and
     * photo bitmaps.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        memberCardPager.removeAllViews();
        rootView.setBackground(null);

        lineCode.setImageBitmap(null);
        qrCode.setImageBitmap(null);
        userPic.setImageBitmap(null);
    }

    /**
     * Repeats the cleanup and cancels the clock timer so that its ticks stop writing to
     * deviceTime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        memberCardPager.removeAllViews();
        rootView.setBackground(null);
        userPic.setImageBitmap(null);

        lineCode.setImageBitmap(null);
        qrCode.setImageBitmap(null);

        if(deviceCurrentTimer != null){
            deviceCurrentTimer.cancel();
            deviceCurrentTimer = null;
        }
    }

    /**
     * Downloads a bitmap from the first URL off the main thread and sets it on the given view.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        private ProgressDialog mDialog;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e(TAG, "圖片下載錯誤: " + e.getMessage());
                e.printStackTrace();
            }

            // On failure the bitmap stays null, so onPostExecute clears the view's image.
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Queues message 0 (cards) and then message 1 (user data) on the shared handler, which handles
     * them in that order.
     */
    private class MyCardThread extends Thread {
        public void run() {
            myCardHandler.sendEmptyMessage(0);
            myCardHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Handles the two loading steps on the looper of the thread that created the handler.
     */
    private class MyCardHandler extends Handler {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://getCard用的
                {
                    // Message 0 shows the loading dialog, then parses both card lists; a non-empty
                    // image list fills the pager, and an empty one closes the dialog and shows the
                    // maintenance alert.
                    showLoadingPage();

                    ArrayList<LinkedHashMap> cardImgMapList = getCardTypeInfo();
                    ArrayList<LinkedHashMap> allCardType2 = getCardTypeInfo2();

                    if(cardImgMapList.size() > 0){
                        initCardImg(cardImgMapList, allCardType2);
                    }else {
                        dismissLoadingPage();
                        serverErrorAlert();
                    }

                }
                break;

                case 1://會員資料
                {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;

                    try {
                        // Message 1 collects each card's type code (its map key) and name (its
                        // value) from the user card list.
                        ArrayList<LinkedHashMap<String, String>> userCardList = JsonDataItem.getInstance().getUserCardList();
                        allUserCardTypeName = new ArrayList<>();
                        allUserCardTypeCode = new ArrayList<>();

                        for (int i = 0; i < userCardList.size(); i++) {
                            LinkedHashMap tempLinkedHashMap = userCardList.get(i);
                            Set set = tempLinkedHashMap.keySet();
                            for (Object str : set) {
                                // Any card keyed "TS" sets isNtpc; this loop never sets it back to
                                // false.
                                if(str.equals("TS")){
                                    isNtpc = true;
                                }

                                allUserCardTypeCode.add(i, (String) str);
                                allUserCardTypeName.add(i, (String) tempLinkedHashMap.get(str));
                            }
                        }

                        String cardNameShow = "";
                        for (int i = 0; i < allUserCardTypeName.size(); i++) {
                            cardNameShow += allUserCardTypeName.get(i);
                            // With names "A" and "B" the text becomes "A\nB\n", with a break after
                            // the last name as well.
                            if (!cardNameShow.equals("")) {
                                cardNameShow += "\n";
                            }
                        }
                        cardText1.setText(cardNameShow);


                        // The first entry of the other-image list holds the barcode URL at index 0
                        // and the QR URL at index 1.
                        MainActivity.loadOnlineImage(Setting.Context,lineCode,(String) ((ArrayList) JsonDataItem.getInstance().getUserCardOtherImgArrayList().get(0)).get(0));
                        MainActivity.loadOnlineImage(Setting.Context,qrCode,(String) ((ArrayList) JsonDataItem.getInstance().getUserCardOtherImgArrayList().get(0)).get(1));

                        setUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("MyCardF", "設定圖片錯誤 : " + e.toString());
                        nameText.setText("");
                        addressText.setText("");
                        accountText.setText("");
                        birthText.setText("");
                        lineText.setText("");

                        Toast toast = Toast.makeText(Setting.Context, Setting.activity.getString(R.string.my_card_fail), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                }
                break;

                default:
                    break;
            }

        }
    }

}
