/*
 * Shows a member's cards on a settings screen and lets the user switch the bound card type or
 * cancel a binding. onCreateView builds and sizes the views, then a short thread posts one message
 * whose handler, on the main thread, reads the stored card JSON and fills the option lists, the
 * type button and the image pager. Picking a type in cardTypeAlert updates cardTypePosition,
 * cardTypeCode and cardInfo. The confirm and cancel buttons later read that state to build POST
 * requests through the shared Volley queue. The name, code and internal-code lists are all indexed
 * by the same type position, so they must keep the same order.
 */
package tw.gov.evneZo.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.cardtype.cardtype_adapter;
import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * Registers itself as the click, touch and focus listener for its own views, so onClick, onTouch
 * and onFocusChange dispatch on the view id.
 */
public class SettingSetCardF extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener {

    private static final String TAG = "SettingSetCardF";
    private View rootView;
    private RelativeLayout setCardContainer;
    private TextView setCardTypeBtn, setPushMsgTittleBar, setCardType_confirm, setCardType_cancel;
    /**
     * Static, so one progress dialog is shared by every instance; it is created lazily by
     * showLoadingPage and reused afterwards.
     */
    public static Dialog pDialog;
    private TextView setCardTypeTittleBar, userFavoriteTittleBar, userPhotoImgTittleBar;
    private LinearLayout setCardviewPagerContainer;
    //===========================SetCardThread=============================================
    private SetCardHandler handler;
    /**
     * Screen size copied from MainActivity in init; nearly every size and margin in setPosition,
     * setTabBar and initCardImg is a fraction of these.
     */
    private int width, height;
    private ArrayList<LinkedHashMap<String, String>> cardArrayList;//存該會員擁有的卡片類型
    private ArrayList<String> cardTypeNameArray;//card type name選項
    private ArrayList<String> cardTypeCodeArray;//card type code
    /**
     * The same index is used to read cardTypeCodeArray, cardInternalCode and the stored all-card
     * JSON array, so all three must list the types in the same order.
     */
    private int cardTypePosition;//選擇卡片類型的positon
    private ImageView nextCardImg, preCardImg, setCardBtnArrow;
    private TextView outsideCodeText, bundleTimeText, bundleTime;
    private EditText outsideCode;
    private ViewPager card_pager;
    private LinearLayout outsideCodeContainer, bundleTimeContainer, btnContainer;
    private SetCardThread thread;
    /**
     * Replaced by JsonDataItem.getCardInfo() when the handler runs; its size is the bound used by
     * nextCard.
     */
    private LinkedHashMap<String, String> cardIdHash;//card id
    private cardtype_adapter cardType_adapter;
    /**
     * Rebuilt by initCardImg in the same order as the pager pages, one id per page.
     */
    private ArrayList<String> cardId;
    /**
     * Filled from the first stored type when the handler runs, then overwritten whenever the user
     * picks a type; changeCardType() sends cardTypeCode.
     */
    private String cardTypeName, cardTypeCode;
    /**
     * Card id to image URL for the type currently shown. Its insertion order is the page order of
     * the pager, which changeCardType() relies on to find the id of the visible card.
     */
    private LinkedHashMap<String, String> cardInfo;
    /**
     * Passed as the API code in every error report and timeout check made by this screen's two
     * requests.
     */
    private final int api_code13 = 13;
    /**
     * One internal code per entry of the stored all-card array, appended in array order by the
     * handler and read at cardTypePosition.
     */
    private ArrayList<String> cardInternalCode;
    private View coverFooter;
    private Fragment SettingMyFavoriteF, SettingProfilePhotoF, SettingPushMsgTypeF;
    /**
     * Selected and unselected tab backgrounds, decoded once in init and shared by the four tab
     * views.
     */
    private BitmapDrawable clickedDd = null, notClickDd = null;
    private TextView insideCodeText;
    private TextView insideCode;

    /**
     * The order matters: init must create the lists and find the views before setPosition sizes
     * them, and both must finish before the handler message fills them with data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.set_card_page, container, false);
        // Finds views, creates the empty lists and styles the tabs and buttons.
        init();
        setBackGround();
        setPosition();
        //====================thread======================================
        handler = new SetCardHandler();
        // The thread only posts a message; the handler was created on this thread, so the card
        // loading itself runs on the main thread.
        thread = new SetCardThread();
        //load data
        thread.start();
        return rootView;
    }

    /**
     * Must run before setPosition and before the handler message, since both use the views and
     * lists created here.
     */
    private void init() {
        MainActivity.showPageTitle(Setting.activity.getString(R.string.set_card_tabA_text));
        //=====================================================
        //初始化ImageView背景
        clickedDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                R.drawable.title_bar02, 100, 100));
        notClickDd = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                R.drawable.title_bar, 100, 100));
        //=====================================================
        //Initial view declare
        setCardContainer = rootView.findViewById(R.id.setCardContainer);
        setCardviewPagerContainer = rootView.findViewById(R.id.setCardviewPagerContainer);

        setCardTypeBtn = rootView.findViewById(R.id.setCardTypeBtn);
        setCardBtnArrow = rootView.findViewById(R.id.setCardBtnArrow);
        //=====================================================
        setCardTypeTittleBar = rootView.findViewById(R.id.setCardTypeImg);
        userFavoriteTittleBar = rootView.findViewById(R.id.userFavoriteImg);
        userPhotoImgTittleBar = rootView.findViewById(R.id.userPhotoImg);
        setPushMsgTittleBar = rootView.findViewById(R.id.setPushMessageImg);
        //=====================================================
        cardArrayList = new ArrayList<>();
        cardTypeNameArray = new ArrayList<>();
        cardTypeCodeArray = new ArrayList<>();
        //=====================================================
        card_pager = rootView.findViewById(R.id.card_pager);
        preCardImg = rootView.findViewById(R.id.preCardImg);
        nextCardImg = rootView.findViewById(R.id.nextCardImg);
        //=====================================================
        outsideCodeText = rootView.findViewById(R.id.outsideCodeText);
        outsideCode = rootView.findViewById(R.id.outsideCode);
        bundleTimeText = rootView.findViewById(R.id.bundleTimeText);
        bundleTime = rootView.findViewById(R.id.bundleTime);
        //=====================================================
        outsideCodeContainer = rootView.findViewById(R.id.outsideCodeContainer);
        bundleTimeContainer = rootView.findViewById(R.id.bundleTimeContainer);
        //=====================================================
        setCardType_confirm = rootView.findViewById(R.id.setCardType_confirm);
        setCardType_cancel = rootView.findViewById(R.id.setCardType_cancel);
        //=====================================================
        coverFooter = rootView.findViewById(R.id.set_card_Footer);
//=======================================================================
        //螢幕寬高
        width = MainActivity.width;
        height = MainActivity.height;
//=======================================================================
        //設定initial的tittleBar點選TabA
        setTabBar(setCardTypeTittleBar, clickedDd, Setting.activity.getString(R.string.set_card_tabA_text), true);
        // Only the card-type tab starts with the selected background and white text; the other
        // three use the unselected background and the tab text color.
        setTabBar(setPushMsgTittleBar, notClickDd, Setting.activity.getString(R.string.set_card_tabB_text), false);
        setTabBar(userFavoriteTittleBar, notClickDd, Setting.activity.getString(R.string.set_card_tabC_text), false);
        setTabBar(userPhotoImgTittleBar, notClickDd, Setting.activity.getString(R.string.set_card_tabD_text), false);
//=======================================================================
        //確認按鈕
        BitmapDrawable confirm_draw = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                R.drawable.bt_ok, 100, 100));
        // Both action buttons get decoded bitmap backgrounds, centred white text and this fragment
        // as click listener.
        setCardType_confirm.setBackground(confirm_draw);
        setCardType_confirm.setText(Setting.activity.getString(R.string.set_card_confirm_text));
        setCardType_confirm.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setCardType_confirm.setGravity(Gravity.CENTER);
        setCardType_confirm.setTextColor(Color.WHITE);
        setCardType_confirm.setOnClickListener(this);

        // Text size 24 is passed to MainActivity.fixTextSize for both action buttons, a step
        // larger than the 20 used for labels.
        MainActivity.fixTextSize(setCardType_confirm, 24);


        //取消按鈕
        BitmapDrawable cancle_draw = new BitmapDrawable(MainActivity.decodeSampledBitmapFromResource(Setting.activity.getResources(),
                R.drawable.bt_cancel, 100, 100));
        setCardType_cancel.setBackground(cancle_draw);
        setCardType_cancel.setText(Setting.activity.getString(R.string.set_card_cancle_binding_text));
        setCardType_cancel.setGravity(Gravity.CENTER_VERTICAL);
        setCardType_cancel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setCardType_cancel.setTextColor(Color.WHITE);
        setCardType_cancel.setOnClickListener(this);
        MainActivity.fixTextSize(setCardType_cancel, 24);

        // These empty holders are replaced or filled by the handler and by cardTypeAlert;
        // cardInternalCode is only ever appended to.
        cardIdHash = new LinkedHashMap<>();
        cardTypeName = new String();
        cardTypeCode = new String();
        cardInfo = new LinkedHashMap<>();
        cardInternalCode = new ArrayList<>();
//=======================================================================
    }


    /**
     * Sizes every view from the screen width and height. With width 1080 the card-type button is
     * 1080 - 54 = 1026 wide and 135 high, with 54 side margins.
     */
    private void setPosition() {
//===========================================================設定卡片選項=========================================================
        RelativeLayout.LayoutParams cardBtnParams = new RelativeLayout.LayoutParams(width - (width / 20), width / 8);
        cardBtnParams.setMargins(width / 20, 0, width / 20, 0);
        MainActivity.fixTextSize(setCardTypeBtn, 20);
        setCardTypeBtn.setGravity(Gravity.CENTER);
        setCardTypeBtn.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        setCardTypeBtn.setLayoutParams(cardBtnParams);
        setCardTypeBtn.setOnClickListener(this);

        //button_右邊的Arrow
        RelativeLayout.LayoutParams btnArrowParams = new RelativeLayout.LayoutParams(width / 15, width / 15);
        // A square arrow of width/15 (72 at width 1080), pinned to the parent's end edge.
        btnArrowParams.setMargins(width / 15, width / 25, width / 15, width / 25);
        btnArrowParams.addRule(RelativeLayout.ALIGN_PARENT_END, setCardTypeBtn.getId());
        setCardBtnArrow.setLayoutParams(btnArrowParams);
//===========================================================cardview_pager的區塊=========================================================
        LinearLayout.LayoutParams cardviewContainerParams = new LinearLayout.LayoutParams(-1, -2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the pager block fills the width with a
        // small top gap of width/60.
        cardviewContainerParams.setMargins(0, width / 60, 0, 0);
        setCardviewPagerContainer.setLayoutParams(cardviewContainerParams);

        // The previous and next arrows are width/15 squares whose height/8 top and bottom margins
        // centre them beside the card pager.
        LinearLayout.LayoutParams preImgParams = new LinearLayout.LayoutParams(width / 15, width / 15);
        preImgParams.setMargins(width / 40, height / 8, 0, height / 8);
        preCardImg.setLayoutParams(preImgParams);
        preCardImg.setOnClickListener(this);

        LinearLayout.LayoutParams nextImgParams = new LinearLayout.LayoutParams(width / 15, width / 15);
        nextImgParams.setMargins(0, height / 8, width / 40, height / 8);
        nextCardImg.setLayoutParams(nextImgParams);
        nextCardImg.setOnClickListener(this);

//===========================================================外碼外面的outsideCodeContainer=========================================================
        RelativeLayout.LayoutParams outsideCodeContainerParams  = new RelativeLayout.LayoutParams(-2, -2);
        // Both info rows wrap their content with width/10 side margins; the binding-time row is
        // placed below the outside-code row.
        outsideCodeContainerParams.setMargins(width / 10, 0, width / 10, 0);
        outsideCodeContainer.setLayoutParams(outsideCodeContainerParams);
//===========================================================外碼的區塊=========================================================
        outsideCodeText.setText(Setting.activity.getString(R.string.set_card_outsideCode_text));
        MainActivity.fixTextSize(outsideCodeText, 20);
        outsideCodeText.setTextColor(Setting.activity.getResources().getColor(R.color.set_card__columnText_color));
        outsideCodeText.setGravity(Gravity.CENTER_VERTICAL);

        MainActivity.fixTextSize(outsideCode, 20);
        // Starts with the user account from JsonDataItem; choosing a type in cardTypeAlert
        // replaces it with that type's CardNumber.
        outsideCode.setText(JsonDataItem.getInstance().getUserAccount());
        outsideCode.setTextColor(Setting.activity.getResources().getColor(R.color.set_card__Text_color));
        outsideCode.setMaxLines(1);
        // Lets onFocusChange hide the keyboard when this field loses focus.
        outsideCode.setOnFocusChangeListener(this);
//===========================================================綁定有效期的區塊=========================================================
        RelativeLayout.LayoutParams bundleTimeContainerParams  = new RelativeLayout.LayoutParams(-2, -2);
        bundleTimeContainerParams.setMargins(width / 10, 0, width / 10, 0);
        bundleTimeContainerParams.addRule(RelativeLayout.BELOW, outsideCodeContainer.getId());
        bundleTimeContainer.setLayoutParams(bundleTimeContainerParams);

        bundleTimeText.setText(Setting.activity.getString(R.string.set_card_bundleTime_text));
        bundleTimeText.setGravity(Gravity.CENTER_VERTICAL);
        bundleTimeText.setTextColor(Setting.activity.getResources().getColor(R.color.set_card__columnText_color));
        MainActivity.fixTextSize(bundleTimeText, 20);

        MainActivity.fixTextSize(bundleTime, 20);
        // Starts with the stored binding time; cardTypeAlert replaces it with the chosen type's
        // BindingTime.
        bundleTime.setPadding(20, 0, 0, 0);
        bundleTime.setGravity(Gravity.CENTER_VERTICAL);
        bundleTime.setText(JsonDataItem.getInstance().getCardBundleTime());
        bundleTime.setTextColor(Setting.activity.getResources().getColor(R.color.set_card__Text_color));
//===========================================================確認button的position設定==========================================================
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(width - (width / 5), width / 7);
        // Confirm and cancel share one params object: 80% of the width and width/7 high, so with
        // width 1080 each is 864 by 154.
        btnParams.setMargins(width / 10, width / 40, width / 10, 0);
        setCardType_confirm.setLayoutParams(btnParams);
        setCardType_cancel.setLayoutParams(btnParams);
//===========================================================最下面的Footer=========================================================
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(-1, width / 5);
        // The footer spacer fills the width and is width/5 high.
        coverFooter.setLayoutParams(footerParams);
    }

    //設定background
    private void setBackGround() {
        //設定--背景
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, width, height, "setBg");
    }

    //使用viewpagerCardImg
    @SuppressWarnings("deprecation")
    private void initCardImg(LinkedHashMap<String, String> cardIdHash) {
        // Kept so the pager's touches reach onTouch; it is set after the adapter at the end.
        final View.OnTouchListener view_pager_onTouch = this;

        // The pager is 80% of the width and a quarter of the height plus width/20; with 1080 by
        // 1920 that gives 864 by 534.
        LinearLayout.LayoutParams ad_containerParams = new LinearLayout.LayoutParams(width - (width / 5),
                height / 4 + (width / 20));
        card_pager.setLayoutParams(ad_containerParams);
        List<View> cardImgTypeAarry = new ArrayList<>();
        // A fresh list each call, filled in the same order as the pages, so page n holds the card
        // id at index n.
        cardId = new ArrayList<>();
        cardId.clear();
        // LinkedHashMap iteration follows insertion order, so pages match the order the ids were
        // put into the map.
        for (String key : cardIdHash.keySet()) {
            ImageView cardImg = new ImageView(Setting.activity);
            cardImgTypeAarry.add(cardImg);
            cardId.add(key);
            try {
                String temp = cardIdHash.get(key);

                // Each image is requested with the same size as the pager; a failure on one card
                // is logged and that page keeps an empty ImageView.
                Member_Login.VolleyOtherImageRequest(temp, cardImg, null,
                        width - (width / 5), height / 4 + (width / 20), "viewPager");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "view pager 設定錯誤: " + e.toString());
            }
        }
        // A new adapter each call replaces the old pages, and the pager is reset to the first
        // card.
        AdvAdapter adv_adapter = new AdvAdapter(cardImgTypeAarry);
        card_pager.setAdapter(adv_adapter);
        card_pager.setCurrentItem(0);
        card_pager.setOnTouchListener(view_pager_onTouch);
    }


    //=======================================================================================卡片選項alert dialog
    public void cardTypeAlert() {
        // Builds a list dialog of card types backed by cardType_adapter, which is only created by
        // the handler, so this must not be opened before the data has loaded.
        final AlertDialog dialog = new AlertDialog.Builder(Setting.activity, R.style.translucent).create();
        LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        View layout = inflater.inflate(R.layout.classification_layout, null);
        final TextView title = (TextView) layout.findViewById(R.id.classTitle);
        title.setText(Setting.activity.getString(R.string.classTitle));
        title.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        final ListView class_list = (ListView) layout.findViewById(R.id.classList);
        ImageView cancle = (ImageView) layout.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The chosen position indexes the option lists and the stored all-card JSON array at the
        // same time.
        class_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored so the confirm and cancel flows later read the internal code of this
                // type.
                cardTypePosition = position;
                setCardTypeBtn.setText(cardTypeNameArray.get(position));
                try {
                    String allCardInfo = JsonDataItem.getInstance().getUserAllCardInfo();
                    // CardImgs holds a JSON array encoded as a string, so it is parsed a second
                    // time to get the card id and image URL pairs.
                    JSONObject tempObj = new JSONArray(allCardInfo).getJSONObject(position);
                    String cardImgsStr = tempObj.getString("CardImgs");
                    JSONArray cardInfoJsonAry = new JSONArray(cardImgsStr);
                    cardTypeCode = tempObj.getString("CardTypeCode");
                    cardTypeName = tempObj.getString("CardTypeName");
                    String cardCode = tempObj.getString("CardNumber");
                    String cardTime = tempObj.getString("BindingTime");

                    // The type code is also stored in JsonDataItem, where cancelCardAlert reads it
                    // back.
                    JsonDataItem.getInstance().setCardCategory(cardTypeCode);
                    Log.i(TAG, "getCardCategory: " + JsonDataItem.getInstance().getCardCategory());
                    // Cleared first so the pager shows only the cards of the newly chosen type.
                    cardInfo.clear();
                    for (int i = 0; i < cardInfoJsonAry.length(); i++) {
                        String cardId = cardInfoJsonAry.getJSONObject(i).getString("CardId");
                        String imgUrl = cardInfoJsonAry.getJSONObject(i).getString("CardImg");
                        cardInfo.put(cardId, imgUrl);
                    }
                    // Rebuilds the pager from the new map and resets it to the first card.
                    initCardImg(cardInfo);
                    // The code taken from cardTypeCodeArray at the same position is the value
                    // changeCardType() later sends.
                    cardTypeCode = cardTypeCodeArray.get(position);
                    bundleTime.setText(cardTime);
                    outsideCode.setText(cardCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "選擇卡種錯誤: " + e.toString());
                }

                //依卡種決定是否顯示外碼欄位與註銷按鈕
                hideCardOutsideCode(position);
                // Runs even if parsing failed, so visibility still follows the chosen position;
                // the dialog closes either way.
                hideCancelCard(position);


                dialog.dismiss();
            }
        });
        //把自定義的selecter_type option view放進去
        class_list.setAdapter(cardType_adapter);
        // The custom layout replaces the default dialog content, so the only ways out are the
        // cancel image and choosing an item.
        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Collects what the change request needs from the current selection: the member id, the chosen
     * type code, the id of the card on screen, the internal code and the typed card number.
     */
    private void changeCardType(){

        // Copies the keys in insertion order so a pager index maps to the same card id initCardImg
        // gave that page.
        ArrayList<String> cidArray = new ArrayList<>();
        for (String key : cardInfo.keySet()) {
            cidArray.add(key);
        }

        cardInfo.containsValue(cardInfo.get(""));

        String mainId = MainActivity.getReturnId();
        // With cardInfo {A→url1, B→url2} and the pager on page 1, the card id is B; cidArray needs
        // an entry at that index.
        String cardId = cidArray.get(card_pager.getCurrentItem());
        // Until a type is picked, cardTypePosition is 0, so the first type's internal code is
        // used.
        String interCode = cardInternalCode.get(cardTypePosition);

        // If the type code, member id or card id is empty, no request is made and the user sees
        // nothing.
        if (!cardTypeCode.isEmpty() && !mainId.isEmpty() && !cardId.isEmpty()) {
            String cardNum = outsideCode.getText().toString();
            changeCardType(mainId, cardTypeCode, cardId, interCode, cardNum);
        }


    }

    /**
     * Asks for confirmation before the cancel request. The positive button sends the internal code
     * of the selected position, the type code stored in JsonDataItem, and "0" as the disable
     * field.
     */
    private void cancelCardAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("");
        builder.setMessage("您確定要註銷此卡片嗎？");
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String interCode = cardInternalCode.get(cardTypePosition);
                String mainId = MainActivity.getReturnId();
                // Read from JsonDataItem rather than cardTypeCode, so it is the code last stored
                // by cardTypeAlert.
                String cardType = JsonDataItem.getInstance().getCardCategory();
                String disable = "0";
                cancelCard(mainId, cardType, interCode, disable);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        WindowManager.LayoutParams param = alert.getWindow().getAttributes();

        TextView tip_content = (TextView) alert.findViewById(android.R.id.message);
        // Only after show() do the message view and the buttons exist, so their text sizes are
        // adjusted here.
        MainActivity.fixTextSize(tip_content, 20);

        Button button_pos = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button_pos, 20);
        Button button_neg = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button_neg, 20);


    }

    /**
     * POSTs the new card choice as form fields with the session cookie header. On ConfirmStatus
     * "true" it stores the refreshed CardTypeInfo array; otherwise it alerts and records an error
     * report.
     */
    private void changeCardType(String identifier, String cardType, String cardID, String interCode, String cardNumber) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST
                , ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.usercard))
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // ConfirmStatus is compared as the string "true", so any other value,
                    // including a boolean-looking variant in another case, counts as failure.
                    String status = new JSONObject(response).getString("ConfirmStatus");
                    if (status.equals("true")) {
                        // The success alert is shown before UserCard is parsed, so a parse error
                        // after it also raises the failure alert and a report with code 1.
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_change_card_success));
                        // UserCard is a JSON array encoded as a string; only its first element's
                        // CardTypeInfo, itself a string-encoded array, is kept.
                        String userAllCard = new JSONObject(response).getString("UserCard");
                        JSONObject tempObj = new JSONArray(userAllCard).getJSONObject(0);
                        String allCardInfoJsonStr = tempObj.getString("CardTypeInfo");
                        JSONArray allCardInfoArray = new JSONArray(allCardInfoJsonStr);
                        JsonDataItem.getInstance().setAllCardInfoArray(allCardInfoArray);
                    } else {
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_change_card_fail));
                        // Reports use 2 for a false status, 1 for a JSON error and 0 for network
                        // errors, each with the raw response text.
                        ServiceFactory.getDbService().insertErrorReport(api_code13, "SettingSetCardF",
                                "changeCardType", 2, "status is false", -1, response);
                    }
                } catch (JSONException e) {
                    DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_change_card_fail));
                    ServiceFactory.getDbService().insertErrorReport(api_code13, "SettingSetCardF",
                            "changeCardType", 1, e.toString(), -1, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When Volley has no network response the status passed on is -1.
                MainActivity.checkTimeout(error, api_code13, "SettingSetCardF", "changeCardType", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                // Sends the session id from Setting.tempCookie as the cookie with each request.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley encodes this map as the POST body; none of the values are checked here.
                Map<String, String> params = new HashMap<>();
                params.put("identifier", identifier);
                params.put("cardtype", cardType);
                params.put("cardid", cardID);
                params.put("intercode", interCode);
                params.put("cardnumber", cardNumber);
                return params;
            }
        };
        // ServerUtils.timeout is the initial timeout in milliseconds, with Volley's default retry
        // count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Same endpoint as changeCardType but with a disable field and no card id or number; the
     * progress dialog covers the whole request.
     */
    private void cancelCard(String identifier, String cardType, String interCode,String disable) {
        // Shown before queuing; every outcome below dismisses it, through the finally block or the
        // error listener.
        showLoadingPage();
        StringRequest stringRequest = new StringRequest(Request.Method.POST
                , ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.usercard))
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    String status = new JSONObject(response).getString("ConfirmStatus");
                    if (status.equals("true")) {
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_cancel_card_success));
                        // On success the fragment stack is cleared before the new card data is
                        // stored and reloaded.
                        MainActivity.cleanFragmentManager();

                        // optString yields an empty string when the field is missing; parsing that
                        // as an array throws and lands in the catch.
                        String userAllCard = new JSONObject(response).optString("UserCard");
                        JSONObject tempObj = new JSONArray(userAllCard).getJSONObject(0);
                        String allCardInfoJsonStr = tempObj.optString("CardTypeInfo");
                        JSONArray allCardInfoArray = new JSONArray(allCardInfoJsonStr);
                        JsonDataItem.getInstance().setAllCardInfoArray(allCardInfoArray);


                        //get AllCard info
                        Normal_Login_page.getUserCards(MainActivity.getReturnId());



                    } else {
                        // The failure alert and report mirror changeCardType's, under the name
                        // cancelCard.
                        DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_cancel_card_fail));
                        ServiceFactory.getDbService().insertErrorReport(api_code13, "SettingSetCardF",
                                "cancelCard", 2, "status is false", -1, response);
                    }
                } catch (JSONException e) {
                    DialogUtils.showNoActionAlert(Setting.activity, Setting.activity.getString(R.string.set_card_cancel_card_fail));
                    ServiceFactory.getDbService().insertErrorReport(api_code13, "SettingSetCardF",
                            "cancelCard", 1, e.toString(), -1, response);
                } finally {
                    // In finally, so the dialog closes whether parsing succeeded or threw.
                    dismissLoadingPage();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures never reach onResponse, so the dialog must be dismissed here
                // too.
                dismissLoadingPage();
                MainActivity.checkTimeout(error, api_code13, "SettingSetCardF", "cancelCard", 0, error.toString(), error.networkResponse == null ? -1 : error.networkResponse.statusCode, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>(1);
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("identifier", identifier);
                params.put("cardtype", cardType);
                params.put("intercode", interCode);
                params.put("disable", disable);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(stringRequest);
    }

    /**
     * Styles one tab: state chooses white or the tab text color, and each tab is a quarter of the
     * width by height/15.
     */
    private void setTabBar(TextView tab, final BitmapDrawable bg, String text, Boolean state) {
        tab.setBackground(bg);
        tab.setGravity(Gravity.CENTER);
        tab.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tab.setText(text);
        MainActivity.fixTextSize(tab, 20);
        if (state)
            tab.setTextColor(Color.WHITE);
        else
            tab.setTextColor(Setting.activity.getResources().getColor(R.color.set_card_tab_text_color));
        tab.setOnClickListener(this);
        LinearLayout.LayoutParams bar_text = new LinearLayout.LayoutParams(width / 4, height / 15);
        bar_text.setMargins(0, 0, 0, width / 40);
        tab.setLayoutParams(bar_text);
        // Every tab ends up GONE, so their click listeners never receive taps while this stays.
        tab.setVisibility(View.GONE);
    }

    /**
     * Card types "C" and "N" hide the outside-code and binding-time rows; INVISIBLE keeps their
     * space so the layout below does not move.
     */
    private void hideCardOutsideCode(int i) {
        if (cardTypeCodeArray.get(i).equals("C") || cardTypeCodeArray.get(i).equals("N")) {
            outsideCodeContainer.setVisibility(View.INVISIBLE);
            bundleTimeContainer.setVisibility(View.INVISIBLE);
        } else {
            outsideCodeContainer.setVisibility(View.VISIBLE);
            bundleTimeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only types "U" and "Y" show the cancel button; for the rest it is both invisible and
     * unclickable.
     */
    private void hideCancelCard(int i) {
        if (cardTypeCodeArray.get(i).equals("U") || cardTypeCodeArray.get(i).equals("Y")) {
            setCardType_cancel.setVisibility(View.VISIBLE);
            setCardType_cancel.setClickable(true);
        } else {
            setCardType_cancel.setVisibility(View.INVISIBLE);
            setCardType_cancel.setClickable(false);
        }
    }

    /**
     * Creates the shared dialog on first use with Setting.activity, then only shows it again.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else
            pDialog.show();
    }

    /**
     * Safe to call when no dialog exists or it is already hidden.
     */
    private void dismissLoadingPage() {
        if (pDialog != null) {
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }


    //add card option
    private void addCardOption() {
        //先清空,不然會疊加
        cardTypeNameArray.clear();
        cardTypeCodeArray.clear();
        // Each map in the user card list may hold several code→name pairs; each pair becomes one
        // option, with the code in cardTypeCodeArray and the name in cardTypeNameArray at the same
        // index.
        cardArrayList = JsonDataItem.getInstance().getUserCardList();

        String allCardInfo = JsonDataItem.getInstance().getUserAllCardInfo();
        // An empty card list leaves both arrays empty, and the get(0) calls below then have
        // nothing to read.
        for (int i = 0; i < cardArrayList.size(); i++) {
            Log.i(TAG, "cardArrayList.size(): " + cardArrayList.size());
            LinkedHashMap<String, String> map = cardArrayList.get(i);
            Log.i(TAG, "cardArrayList: " + cardArrayList.get(i));
            Set<String> keys = map.keySet();
            for (String key : keys) {
                cardTypeNameArray.add(map.get(key));
                cardTypeCodeArray.add(key);
                Log.i(TAG, "cardArray.get(key): " + map.get(key));
                Log.i(TAG, "key: " + key);
            }
        }
        //依第一個卡種設定欄位顯示
        hideCardOutsideCode(0);
        // Visibility starts from the first option, matching the first type the handler shows.
        hideCancelCard(0);

    }

    //cardview pager 往前一張
    private void previousCard() {
        // ViewPager clamps the requested index into range, so stepping back from the first page
        // stays on it.
        if (card_pager.getCurrentItem() < 0)
            card_pager.setCurrentItem(card_pager.getCurrentItem() + 1);
        else
            card_pager.setCurrentItem(card_pager.getCurrentItem() - 1);

    }

    //cardview pager 往後一張
    private void nextCard() {
        int maxIndex;
        // The bound comes from cardIdHash, while the pages come from cardInfo; ViewPager still
        // clamps any index past the last page.
        maxIndex = cardIdHash.size();
        if (card_pager.getCurrentItem() > maxIndex)
            card_pager.setCurrentItem(card_pager.getCurrentItem() - 1);
        else
            card_pager.setCurrentItem(card_pager.getCurrentItem() + 1);
    }

    //=======================================================================================OnClickListener
    @Override
    public void onClick(View v) {
        // Dispatches on view id, so each view must keep a distinct id for its case.
        switch (v.getId()) {
            case R.id.preCardImg:
                previousCard();
                break;
            case R.id.nextCardImg:
                nextCard();
                break;
            case R.id.setPushMessageImg:

                // Each tab case clears the fragment stack before opening the matching settings
                // fragment in frame_container.
                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingPushMsgTypeF, R.id.frame_container, "SettingPushMsgTypeF");

                break;
            // Confirm changes the card type; cancel only opens the confirmation dialog, and the
            // request is sent from its positive button.
            case R.id.setCardType_confirm:
                changeCardType();
                break;
            case R.id.setCardType_cancel:
                cancelCardAlert();
                break;
            case R.id.setCardTypeBtn:
                cardTypeAlert();
                break;
            case R.id.userPhotoImg:

                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingProfilePhotoF, R.id.frame_container, "SettingProfilePhotoF");

                break;
            case R.id.userFavoriteImg:

                MainActivity.cleanFragmentManager();
                Member_Page.openFragment(SettingMyFavoriteF, R.id.frame_container, "SettingMyFavoriteF");

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.card_pager:
                int whichWay = event.getAction();
                break;
            default:
                break;
        }
        // Always returns false, so the pager still gets every touch and keeps swiping normally.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            //外碼欄位失去焦點時關閉鍵盤
            case R.id.outsideCode:
                // Closes the keyboard only when focus leaves the field, not when it arrives.
                if (!hasFocus) {
                    Member_Login.hideKeyboard(outsideCode);
                }
                break;
            default:
                break;

        }

    }


    //====================================================================Destroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the background and arrow bitmaps so the destroyed fragment no longer holds them.
        rootView.setBackground(null);
        preCardImg.setImageBitmap(null);
        setCardBtnArrow.setImageBitmap(null);
        nextCardImg.setImageBitmap(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the card pages when the view hierarchy goes away; a later onCreateView builds a
        // new adapter.
        card_pager.removeAllViews();
    }

    //====================================================================thread
    //通知handler載入卡片資料
    private class SetCardThread extends Thread {
        @Override
        public void run() {
            // Message 1 is the only message the handler acts on.
            handler.sendEmptyMessage(1);
        }
    }

    //thread handler
    private class SetCardHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread because the handler was created there, so it may touch views
            // directly.
            if (msg.what == 1)
                try {
                    //get AllCard info
                    Normal_Login_page.getUserCards(MainActivity.getReturnId());

                    // The stored string is a JSON array with one object per card type, in the same
                    // order as the option lists.
                    String userCardInfo = JsonDataItem.getInstance().getUserAllCardInfo();

                    JSONArray allCardInfoJsonAry = new JSONArray(userCardInfo);
                    // The name, code, number and time of the first type are the initial selection,
                    // matching cardTypePosition's starting value 0.
                    cardTypeName = allCardInfoJsonAry.getJSONObject(0).getString("CardTypeName");
                    cardTypeCode = allCardInfoJsonAry.getJSONObject(0).getString("CardTypeCode");
                    String cardCode = allCardInfoJsonAry.getJSONObject(0).getString("CardNumber");
                    String cardTime = allCardInfoJsonAry.getJSONObject(0).getString("BindingTime");

                    // One internal code per type, appended in array order so index i matches
                    // option i.
                    for (int i = 0; i < allCardInfoJsonAry.length(); i++) {
                        String interCode = allCardInfoJsonAry.getJSONObject(i).getString("CardInternalCode");
                        cardInternalCode.add(interCode);
                    }

                    String cardImgsStr = allCardInfoJsonAry.getJSONObject(0).getString("CardImgs");

                    JSONArray cardInfoJsonAry = new JSONArray(cardImgsStr);

                    // Fills cardInfo from the first type's CardImgs, the same way cardTypeAlert
                    // does for a chosen type.
                    cardInfo.clear();
                    for (int i = 0; i < cardInfoJsonAry.length(); i++) {
                        String cardId = cardInfoJsonAry.getJSONObject(i).getString("CardId");
                        String imgUrl = cardInfoJsonAry.getJSONObject(i).getString("CardImg");
                        cardInfo.put(cardId, imgUrl);
                    }

                    cardIdHash = JsonDataItem.getInstance().getCardInfo();
                    // Must come before the adapter is created, since the adapter receives
                    // cardTypeNameArray.
                    addCardOption();
                    cardType_adapter = new cardtype_adapter(Setting.activity, cardTypeNameArray);
                    // Shows the first type's cards and labels the button with the first option
                    // name.
                    initCardImg(cardInfo);
                    setCardTypeBtn.setText(cardTypeNameArray.get(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "card info 錯誤: " + e.toString());
                }
        }
    }


    //====================================================================adapter
    //cardview_pager圖片設定
    private final class AdvAdapter extends PagerAdapter {
        /**
         * Holds a fixed list of page views; getCount is its size and each page's key object is the
         * view itself.
         */
        private List<View> views = null;

        public AdvAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Uses the View-container overloads, so the pager container is cast to ViewPager to add
         * and remove pages.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {//移除該索引位置的View
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {// 檢視結束 一切顯示都結束的時候
        }

        @Override
        public int getCount() {// 獲取當前窗口個數
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {// 從集合中取得特定索引位置的View物件並加入ViewPager
            ((ViewPager) container).addView(views.get(position), 0);
            // Pages are added at child index 0 and the view is returned as its own key, which
            // isViewFromObject then matches by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so no pager state is saved or restored; restoreState ignores its
            // input.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
