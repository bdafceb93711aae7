/*
 * Collects the personal data for one step of member sign-up: family and given name, an ID number,
 * a birth date, a mobile number, and a household city, area and road. onCreateView builds every
 * input row in code, parses the bundled city/area JSON into two lists, then refills the fields
 * from static Setting values. onDestroyView writes non-empty entries back to Setting, so input
 * survives leaving and reopening the page. Typing a tenth ID character posts a server check whose
 * answer later sets isIdCanUse, and the Next button's checkUserInfo requires that flag before
 * opening the password page. A city must be picked before the area dialog opens, because area
 * choices are filtered by the chosen city's id.
 */
package tw.gov.evneZo.android;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static tw.gov.evneZo.android.Setting.FRAGMENT_HEIGHT;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.common.AreaJson;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

/**
 * Acts as the click, focus and text listener for its own views. onClick tells them apart by the
 * numeric ids set when the views are built: 0 for Next, 103 for birth date, 200 for city and 201
 * for area. The TextWatcher callbacks of the class itself serve only the phone field.
 */
public class UserNeededInfoF extends Fragment implements  View.OnClickListener, View.OnFocusChangeListener, TextWatcher{
    /**
     * Inflated root, built in onCreateView; it is the background target and the place where the
     * container is looked up.
     */
    private View rootView;
    private LinearLayout userNeededContainer;
    /**
     * Screen width copied from MainActivity in init. Every margin, padding and fixed height below
     * is a fraction of it; with 1080 px, for example, the Next button is 1080/5 = 216 px high.
     */
    private int width;
    /**
     * birthTextView is filled only from the date picker or from Setting.UserBirthDate, so empty
     * text means no date chosen. The city and area labels hold a placeholder until a picker choice
     * replaces it.
     */
    private TextView birthTextView, houseHoldCityTv, houseHoldAreaTv;
    /**
     * emailEditText is built in addHouseHoldCell as the household road input, and its text is kept
     * in Setting.UserRoad.
     */
    private EditText givenNameEt, familyNameEt, idEditText,emailEditText,phoneEditText;
    private final String  TAG = "UserNeededInfoF";
    /**
     * Code passed with error reports from the ID check, so those reports can be told apart from
     * other requests'.
     */
    private final int api_code67 = 67;
    /**
     * One entry per city: index 0 is the id and index 1 the title. It is filled by getCityAndArea
     * and indexed by list position in the city dialog.
     */
    private LinkedList<LinkedList<String>> cityArrayList = new LinkedList<LinkedList<String>>();
    /**
     * One entry per area: index 0 is the id, 1 a region id that matches a city id, 2 the title and
     * 3 the postal code.
     */
    private LinkedList<LinkedList<String>> areaArrayList = new LinkedList<LinkedList<String>>();
    /**
     * Set to false whenever an ID check is sent, and set to true only when the server answers
     * success "true". checkUserInfo refuses to proceed while it is false.
     */
    private boolean isIdCanUse = false;

    /**
     * UserPasswordF is handed to Member_Page.openFragment once the form passes checkUserInfo.
     */
    private Fragment UserPasswordF,UserChangeDefaultPwF;
    //手機號碼正規表示式
    public static final Pattern MSISDN_PATTERN = Pattern.compile("^09[0-8][0-9][0-9]{6}$");

    /**
     * Builds the page in a fixed order. init must run first because it sets width and the
     * container and loads the city lists. addLayout then creates the input views, and ShowSaveData
     * comes last because it writes into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_user_needed_info, container, false);
        // Height comes from Setting.FRAGMENT_HEIGHT rather than from the parent, so the page has
        // the same fixed height wherever it is inflated.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, FRAGMENT_HEIGHT));

        init();
        setBackground();
        addLayout();

        ShowSaveData();
        return rootView;
    }

    /**
     * 宣告
     */
    private void init(){
        // Width must be read before addLayout, because all sizes are derived from it.
        width = MainActivity.width;

        MainActivity.showPageTitle(Setting.activity.getString(R.string.memberApplyAgreeTitle));
        userNeededContainer = (LinearLayout) rootView.findViewById(R.id.userNeededContainer);

        // The container gets the same fixed height as the root, so the weights of the title strip
        // and the form divide FRAGMENT_HEIGHT between them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, FRAGMENT_HEIGHT);
        userNeededContainer.setLayoutParams(lp);
        userNeededContainer.setOrientation(LinearLayout.VERTICAL);

        // A clickable root that can take focus in touch mode can pull focus from an edit text when
        // the user taps outside the inputs. That fires the edit text's onFocusChange, which hides
        // the keyboard.
        rootView.setClickable(true);
        rootView.setFocusableInTouchMode(true);

        // Loads the city and area lists here so they exist before any picker dialog can open.
        getCityAndArea();
    }

    private void setBackground(){
        // Takes the background image URL from JsonDataItem and passes it, with the screen size and
        // the tag "setBg", to Member_Login's image request, which draws it behind rootView.
        String imgUrl = JsonDataItem.getInstance().getFragmentBackgroundUrl();
        Member_Login.VolleyOtherImageRequest(imgUrl, null, rootView, MainActivity.width,
                MainActivity.height, "setBg");
    }

    private void addLayout(){
        // The title strip goes first and the form second; their weights of 1 and 12 split the
        // container height 1:12.
        userNeededContainer.addView(addTitle());
        userNeededContainer.addView(addUserInfo());
    }

    /**
     * Centres the title by placing it between two empty views of equal weight, so each of the
     * three columns takes a third of the width.
     */
    private LinearLayout addTitle(){
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(MATCH_PARENT, 0);
        titleLp.weight = 1;

        LinearLayout titleRoot = new LinearLayout(Setting.activity);
        titleRoot.setBackgroundColor(Setting.activity.getResources().getColor(R.color.agreementTitleColor_bg));
        titleRoot.setLayoutParams(titleLp);
        titleRoot.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams titleLp1 = new LinearLayout.LayoutParams(0, MATCH_PARENT);
        titleLp1.weight = 1;
        TextView titleTv = new TextView(Setting.activity);
        titleTv.setLayoutParams(titleLp1);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        titleTv.setText(Setting.activity.getString(R.string.memberApplyUserNeededTitle));
        titleTv.setTextColor(Color.WHITE);
        MainActivity.fixTextSize(titleTv, 18);

        LinearLayout.LayoutParams titleLp2 = new LinearLayout.LayoutParams(0, MATCH_PARENT);
        titleLp2.weight = 1;
        LinearLayout space = new LinearLayout(Setting.activity);
        space.setLayoutParams(titleLp2);

        LinearLayout.LayoutParams titleLp3 = new LinearLayout.LayoutParams(0, MATCH_PARENT);
        titleLp3.weight = 1;
        LinearLayout space2 = new LinearLayout(Setting.activity);
        space2.setLayoutParams(titleLp3);

        titleRoot.addView(space);
        titleRoot.addView(titleTv);
        titleRoot.addView(space2);

        return titleRoot;
    }

    /**
     * Builds the scrolling white form in a fixed order: red note, name row, ID/birth/phone rows,
     * household address block, Next button and a bottom spacer.
     */
    private ScrollView addUserInfo(){
        LinearLayout.LayoutParams padingLp = new LinearLayout.LayoutParams(MATCH_PARENT, 0);
        padingLp.setMargins(width/50, width/50, width/50, width/20);
        // Weight 12 against the title's 1 gives the form 12/13 of the container height, before
        // margins.
        padingLp.weight = 12;

        ScrollView infoScrollView = new ScrollView(Setting.activity);
        infoScrollView.setLayoutParams(padingLp);

        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(MATCH_PARENT, 0);

        LinearLayout infoLl = new LinearLayout(Setting.activity);
        infoLl.setLayoutParams(infoLp);
        infoLl.setOrientation(LinearLayout.VERTICAL);
        infoLl.setBackgroundColor(Color.WHITE);
        // Letting the form take clicks and focus means taps on its blank parts take focus away
        // from the inputs, so their focus listener hides the keyboard.
        infoLl.setClickable(true);
        infoLl.setFocusableInTouchMode(true);

        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        logoLp.setMargins(width/50, width/40, width/50, width/40);
        TextView nameTv = new TextView(Setting.activity);
        nameTv.setText(Setting.activity.getString(R.string.memberApplyUserNeededExplain));
        nameTv.setTextColor(Color.RED);
        nameTv.setLayoutParams(logoLp);
        MainActivity.fixTextSize(nameTv, 18);
        infoLl.addView(nameTv);

        ArrayList<String> names = new ArrayList<>();
        names.add(Setting.activity.getString(R.string.memberApplyUserNeededName));
        // The list has a single entry, so addNameEditTextCell runs once, with index 0.
        for(int i=0; i<names.size(); i++)
            infoLl.addView(addNameEditTextCell(names.get(i), i));

        ArrayList<String> values = new ArrayList<>();
        values.add(Setting.activity.getString(R.string.memberApplyUserNeededId));
        values.add(Setting.activity.getString(R.string.memberApplyUserNeededBirth));
        values.add(Setting.activity.getString(R.string.memberApplyUserNeededPhone));
        // Order matters here. addEditTextCell maps index 0 to the ID field, 1 to the birth date
        // and 2 to the phone, so the labels must be added in that order.
        for(int i=0; i<values.size(); i++)
            infoLl.addView(addEditTextCell(values.get(i), i));

        infoLl.addView(addHouseHoldCell(Setting.activity.getString(R.string.memberApplyUserNotNeededHouseHoldAddress)));

        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(MATCH_PARENT,width/5);
        buttonLp.setMargins(width/50, width/20, width/50, width/20);
        Button nextBt = new Button(Setting.activity);
        nextBt.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bt_ok));
        nextBt.setText(Setting.activity.getString(R.string.memberApplyUserNeededNext));
        nextBt.setTextColor(Color.WHITE);
        nextBt.setLayoutParams(buttonLp);
        nextBt.setOnClickListener(this);
        // Id 0 is the value onClick matches to run checkUserInfo, so it must not be given to any
        // other view built here.
        nextBt.setId(0);
        MainActivity.fixButtonTextSize(nextBt, 26);
        infoLl.addView(nextBt);

        // Spacer of height width/10, so the Next button does not sit against the bottom edge of
        // the scroll area.
        infoLl.addView(addView());

        infoScrollView.addView(infoLl);

        return infoScrollView;
    }

    /**
     * 傳入 TV 名字
     *
     * @param titleString
     *            TV 名字
     * @param idCount
     *            ID
     * @return (EditText 其一格)
     */
    private LinearLayout addEditTextCell(String titleString, int idCount) {

        // Builds one labelled input row. idCount selects which field is created and stored, and
        // the view id becomes idCount + 102: 102 for ID, 103 for birth date and 104 for phone. Any
        // other index yields a row with no children.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        rl.setMargins(width / 50, width / 100, width / 50, width / 100);
        rl.weight = 1;

        LinearLayout ll = new LinearLayout(Setting.activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(rl);

        TextView titleTV = new TextView(Setting.activity);
        titleTV.setText(titleString);
        MainActivity.fixTextSize(titleTV, 18);
        titleTV.setTextColor(Color.BLACK);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);

        switch (idCount) {
            case 0:
                idEditText = new EditText(Setting.activity);
                idEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                idEditText.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                idEditText.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                idEditText.setLayoutParams(lp);
                idEditText.setId(idCount + 102);
                idEditText.setOnFocusChangeListener(this);
                idEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                idEditText.setHint(Setting.activity.getString(R.string.memberApplyUserNeededIdHint));
                idEditText.setHintTextColor(Color.GRAY);
                // The 10-character cap equals the length that both ID patterns in checkId accept.
                idEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});
                idEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int start, int end) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int start, int end) {
                        // Once the length reaches 10, the keyboard is hidden and the duplicate
                        // check is posted. Any later edit that keeps the text at 10 characters
                        // posts another request. The logged value is the flag as reset at send
                        // time, because the server's answer arrives later through isIdCanUse.
                        if(charSequence.length() >= 10) {
                            onFocusChange(idEditText, false);
                            Log.i(TAG, "is id Ok :"+isIdDuplicateApply(idEditText.getText().toString()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                idEditText.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
                idEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                idEditText.setPadding(width / 40, width / 50, 0, width / 50);
                MainActivity.fixEditTextSize(idEditText, 18);

                ll.addView(titleTV);
                ll.addView(idEditText);
                break;
            case 1:
                // The birth date is a plain TextView, not an editable field, so a date can only
                // come from the picker that onClick opens for id 103, or from saved data.
                birthTextView = new TextView(Setting.activity);
                birthTextView.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                birthTextView.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                birthTextView.setLayoutParams(lp);
                birthTextView.setClickable(true);
                birthTextView.setId(idCount + 102);
                birthTextView.setOnClickListener(this);
                birthTextView.setHint(Setting.activity.getString(R.string.memberApplyUserNeededBirthHint));
                birthTextView.setHintTextColor(Color.GRAY);
                birthTextView.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
                birthTextView.setPadding(width / 40, width / 50, 0, width / 50);
                MainActivity.fixTextSize(birthTextView, 20);

                ll.addView(titleTV);
                ll.addView(birthTextView);
                break;
            case 2:
                phoneEditText = new EditText(Setting.activity);
                phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT );
                phoneEditText.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
                phoneEditText.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
                phoneEditText.setLayoutParams(lp);
                phoneEditText.setId(idCount + 102);
                phoneEditText.setOnFocusChangeListener(this);
                phoneEditText.addTextChangedListener(this);
                phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                phoneEditText.setHint(Setting.activity.getString(R.string.memberApplyUserNeededPhoneHint));
                phoneEditText.setHintTextColor(Color.GRAY);
                phoneEditText.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
                // TYPE_CLASS_PHONE is set after TYPE_CLASS_TEXT, so it is the input type that
                // stays and the user gets a phone keypad.
                phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneEditText.setPadding(width / 40, width / 50, 0, width / 50);
                MainActivity.fixEditTextSize(phoneEditText, 18);
                // Ten characters is exactly the length MSISDN_PATTERN accepts.
                phoneEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10)});

                ll.addView(titleTV);
                ll.addView(phoneEditText);
                break;
        }
        return ll;
    }

    /**
     * 傳入 TV 名字
     *
     * @param titleString
     *            TV 名字
     * @param idCount
     *            ID
     * @return LinearLayout (EditText)
     */
    private LinearLayout addNameEditTextCell(String titleString, int idCount) {

        // Builds the name row: a label above, then a horizontal line of family label, family
        // input, given label and given input.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(MATCH_PARENT,
                WRAP_CONTENT);
        rl.setMargins(width / 50, width / 100, width / 50, width / 100);
        rl.weight = 1;

        LinearLayout ll = new LinearLayout(Setting.activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(rl);

        TextView titleTV = new TextView(Setting.activity);
        titleTV.setText(titleString);
        MainActivity.fixTextSize(titleTV, 18);

        titleTV.setTextColor(Color.BLACK);

        // These params are shared by both inputs. With weight 1 for each input and 0.3 for each
        // label, the row's total weight is 2.6, so each input gets 1/2.6 ≈ 38% of the width and
        // each label ≈ 12%.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, WRAP_CONTENT);
        lp.weight = 1;

        LinearLayout lineLL = new LinearLayout(Setting.activity);
        lineLL.setOrientation(LinearLayout.HORIZONTAL);
        lineLL.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        familyNameEt = new EditText(Setting.activity);
        familyNameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        familyNameEt.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        familyNameEt.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
        familyNameEt.setLayoutParams(lp);
        // Ids 100 and 101 are not matched in onClick, so these inputs only report focus changes.
        familyNameEt.setId(100);
        familyNameEt.setOnFocusChangeListener(this);
        familyNameEt.setHint(Setting.activity.getString(R.string.memberApplyUserNeededFnameHint));
        familyNameEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        familyNameEt.setHintTextColor(Color.GRAY);
        familyNameEt.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
        familyNameEt.setPadding(width / 40, width / 50, 0, width / 50);
        MainActivity.fixEditTextSize(familyNameEt, 18);

        givenNameEt = new EditText(Setting.activity);
        givenNameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        givenNameEt.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        givenNameEt.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bg_edittext2));
        givenNameEt.setLayoutParams(lp);
        givenNameEt.setId(101);
        givenNameEt.setHint(Setting.activity.getString(R.string.memberApplyUserNeededGnameHint));
        givenNameEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        givenNameEt.setHintTextColor(Color.GRAY);
        givenNameEt.setOnFocusChangeListener(this);
        givenNameEt.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
        givenNameEt.setPadding(width / 40, width / 50, 0, width / 50);
        MainActivity.fixEditTextSize(givenNameEt, 18);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT);
        layoutParams.weight = 0.3f;

        TextView lastTv = new TextView(Setting.activity);
        lastTv.setLayoutParams(layoutParams);
        lastTv.setText(Setting.activity.getString(R.string.memberApplyUserFirstNameColumn));
        lastTv.setTextColor(Color.BLACK);
        lastTv.setTextAlignment(EditText.TEXT_ALIGNMENT_CENTER);
        MainActivity.fixTextSize(lastTv, 18);

        TextView firstTv = new TextView(Setting.activity);
        firstTv.setLayoutParams(layoutParams);
        firstTv.setText(Setting.activity.getString(R.string.memberApplyUserGivenNameColumn));
        firstTv.setTextColor(Color.BLACK);
        firstTv.setTextAlignment(EditText.TEXT_ALIGNMENT_CENTER);
        MainActivity.fixTextSize(firstTv, 18);

        lineLL.addView(lastTv);
        lineLL.addView(familyNameEt);
        lineLL.addView(firstTv);
        lineLL.addView(givenNameEt);

        ll.addView(titleTV);
        ll.addView(lineLL);

        return ll;
    }

    private void showDatePicker(){
        // The dialog opens preset to today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(Setting.activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String _month = String.valueOf(month+1);
                String _day = String.valueOf(day);
                Log.i(TAG, "month: "+_month);
                Log.i(TAG, "day: "+_day);
                // DatePicker months are 0-based, so one is added, and month and day are
                // zero-padded to two digits. Year 1990, month 2, day 5 gives "1990-03-05".
                String str = year+"-"+(((month+1)<10) ? "0"+_month : _month) +"-"+((day<10) ? "0"+_day : _day);
                Log.i(TAG, "str: "+str);
                birthTextView.setText(str);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Copies each non-empty input into its Setting field. An input the user emptied leaves the
     * previous Setting value unchanged. City and area are not handled here, because the pickers
     * write them to Setting directly.
     */
    private void saveData(){
        if(!familyNameEt.getText().toString().equals(""))
            Setting.UserFamilyName = familyNameEt.getText().toString();
        if(!givenNameEt.getText().toString().equals(""))
            Setting.UserGivenName = givenNameEt.getText().toString();
        if(!idEditText.getText().toString().equals(""))
            Setting.UserId = idEditText.getText().toString();
        if(!emailEditText.getText().toString().equals(""))
            Setting.UserRoad = emailEditText.getText().toString();
        if(!birthTextView.getText().toString().equals(""))
            Setting.UserBirthDate = birthTextView.getText().toString();
        if(!phoneEditText.getText().toString().equals(""))
            Setting.UserPhoneNumber = phoneEditText.getText().toString();
    }

    /**
     * Refills the inputs from Setting for every value that is non-empty. It calls equals on each
     * Setting string, so each must be non-null; the view null checks matter only if this runs
     * before the views are built.
     */
    private void ShowSaveData(){
        if(!Setting.UserFamilyName.equals("")){
            if(familyNameEt != null)
                familyNameEt.setText(Setting.UserFamilyName);
        }
        if(!Setting.UserGivenName.equals("")){
            if(givenNameEt != null) {
                givenNameEt.setText(Setting.UserGivenName);
                Log.i(TAG, "Setting.UserGivenName"+Setting.UserGivenName);
            }
        }
        if(!Setting.UserId.equals("")){
            if(idEditText != null)
                idEditText.setText(Setting.UserId);
        }
        if(!Setting.UserRoad.equals("")){
            if(emailEditText != null)
                emailEditText.setText(Setting.UserRoad);
        }
        if(!Setting.UserBirthDate.equals("")){
            if(birthTextView != null)
                birthTextView.setText(Setting.UserBirthDate);
        }
        if(!Setting.UserPhoneNumber.equals("")){
            if(phoneEditText != null)
                phoneEditText.setText(Setting.UserPhoneNumber);
        }
        if(!Setting.UserHouseHoldCity.equals("")){
            if(houseHoldCityTv != null)
                houseHoldCityTv.setText(Setting.UserHouseHoldCity);
        }
        if(!Setting.UserHouseHoldArea.equals("")){
            if(houseHoldAreaTv != null)
                houseHoldAreaTv.setText(Setting.UserHouseHoldArea);
        }
    }

    /**
     * Returns true only when every field is filled, city and area are chosen, the ID passes
     * checkId, the phone matches MSISDN_PATTERN and isIdCanUse is true. Every other path shows at
     * most one dialog and returns false.
     */
    private boolean checkUserInfo(){
        String showAlert = "";
        // City and area count as chosen when their labels differ from the placeholder strings set
        // in addHouseHoldCell.
        if(!familyNameEt.getText().toString().equals("") && !givenNameEt.getText().toString().equals("") &&
                !idEditText.getText().toString().equals("") && !emailEditText.getText().toString().equals("") &&
                !birthTextView.getText().toString().equals("") && !phoneEditText.getText().toString().equals("") &&
                !houseHoldCityTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededCity)) &&
                !houseHoldAreaTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededArea))){

            // Format errors are collected into showAlert, one line each, so a single dialog can
            // list them all.
            if(checkId(idEditText.getText().toString()))
                Log.i(TAG, "id OK");
            else {
                Log.i(TAG, "id XX");
                showAlert+="身分證統一編號/居留證號格式錯誤\n";
            }
            if(checkUserPhone(phoneEditText.getText().toString()))
                Log.i(TAG, "phone OK");
            else {
                Log.i(TAG, "phone XX");
                showAlert+="行動電話格式錯誤\n";
            }
            if(showAlert.equals("") && checkUserPhone(phoneEditText.getText().toString()) &&
                    checkId(idEditText.getText().toString())  && !houseHoldAreaTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededCity)) &&
                    !houseHoldCityTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededArea)) &&
                    isIdCanUse){
                Log.i(TAG, "OK");
                return true;
            } else {
                // The ID verdict takes precedence. When isIdCanUse is false, only the duplicate
                // message shows, even if format errors were also collected.
                if(!isIdCanUse)
                    AlertDialog("", Setting.activity.getString(R.string.memberApplyUserDuplicateId)).show();
                else {
                    Log.i(TAG, "格式錯誤");
                    AlertDialog("您以下的欄位輸入格式錯誤:", showAlert + "\n請重新填寫").show();
                }
            }
        } else {
            // Reached when any field is empty or a placeholder still shows. Each check appends its
            // own line, so an empty family name and an empty birth date, for example, produce two
            // lines.
            if(familyNameEt.getText().toString().equals("")){
                Log.i(TAG, "姓氏不可為空");
                showAlert+="姓不可為空\n";
            }
            if(givenNameEt.getText().toString().equals("")){
                Log.i(TAG, "名字不可為空");
                showAlert+="名不可為空\n";
            }
            if(idEditText.getText().toString().equals("")) {
                Log.i(TAG, "身分證統一編號不可為空");
                showAlert+="身分證統一編號格式錯誤\n";
            }
            if(emailEditText.getText().toString().equals("")) {
                Log.i(TAG, "路名不可為空");
                showAlert+="路名錯誤\n";
            }
            if(birthTextView.getText().toString().equals("")){
                Log.i(TAG, "生日不可為空");
                showAlert+="生日不可為空\n";
            }
            if(phoneEditText.getText().toString().equals("")) {
                Log.i(TAG, "電話不可為空");
                showAlert+="行動電話格式錯誤\n";
            }
            // The city also counts as missing when Setting.UserHouseHoldCity or its id is empty.
            // The label alone is not enough: the values saved through the picker must be present
            // too.
            if(houseHoldCityTv.getText().toString().equals("") || houseHoldCityTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededCity)) ||
                    Setting.UserHouseHoldCity.equals("") || Setting.UserHouseHoldCityId.equals("")){
                Log.i(TAG, "戶籍市不可為空");
                showAlert+="戶籍縣市不可為空\n";
            }
            if(houseHoldAreaTv.getText().toString().equals("") || houseHoldAreaTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededArea)) ||
                    Setting.UserHouseHoldArea.equals("") || Setting.UserHouseHoldAreaId.equals("")){
                Log.i(TAG, "戶籍地區不可為空");
                showAlert+="戶籍地區不可為空\n";
            }
            // Shows the collected list only when there is something in it, or when a required
            // input is empty.
            if(!showAlert.equals("") || (familyNameEt.getText().toString().equals("") ||
                    givenNameEt.getText().toString().equals("") || idEditText.getText().toString().equals("") ||
                    birthTextView.getText().toString().equals("") || phoneEditText.getText().toString().equals("")))
                AlertDialog("您有欄位未填寫：", showAlert).show();
        }
        return false;
    }

    //通用對話框 , 兩個參數:第一個為標題 第二個為內容
    public AlertDialog AlertDialog(String title,String text) {
        // Builds the dialog but does not show it, so callers must call show(). It cannot be
        // cancelled; only its single confirm button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setCancelable(false);
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Checks a 10-character ID in two shapes. Type 1 is one letter, then 1, 2, 8 or 9, then eight
     * digits; type 2 is two letters, then eight digits. Anything else returns false. Lower-case
     * letters are accepted, because the string is upper-cased before lookup.
     */
    private boolean checkId(String id) {
        int sp = 0;
        int total = 0;
        // Holds the value added for each leading letter, indexed by that letter's position in
        // letterMap2.
        int[] letterMap1 = {1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82,
                2, 11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21,
                3, 12, 30};
        // Kept in alphabetical order, which Arrays.binarySearch needs in order to find the index.
        char[] letterMap2 = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K',
                'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
                'X', 'Y', 'Z'};
        // Letter order used for type-2 IDs; its positions become digits in the checksum below.
        char[] letterMap3 = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
                'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'X', 'Y', 'W',
                'Z', 'I', 'O'};
        int idType = 0;
        if (id.matches("[a-zA-Z][1289][0-9]{8}"))
            idType = 1;
        else if (id.matches("[a-zA-Z][a-zA-Z][0-9]{8}"))
            idType = 2;

        String strID = id.toUpperCase();
        if (idType == 0)
            return false;

        if (idType == 1) { // 身分證

            // The letter's alphabetical index picks its value; 'A', for example, is at index 0 and
            // adds letterMap1[0], which is 1.
            int letterCode = letterMap1[Arrays.binarySearch(letterMap2, strID.charAt(0))];
            sp = 8;

            // Weights run from 8 down to 0 over characters 1 to 9, so the last character adds
            // nothing and serves only as the check digit.
            for (int i = 1; i < 10; i++, sp--) {
                total += Integer.parseInt(Character.toString(strID.charAt(i)))
                        * sp;
            }
            total += letterCode;

            // The check digit is the value that brings the total to a multiple of ten. A total of
            // 127 needs a last digit of 3, since (10 - 7) % 10 = 3, and a total of 130 needs 0.
            return (((10 - total % 10) % 10) == Integer.parseInt(Character
                    .toString(strID.charAt(9)))) ? true : false;

        }

        if (idType == 2) { // 居留證
            // letterMap3 不是依字母排序, 需以線性搜尋取得位置
            String letterOrder = new String(letterMap3);
            String strTemp = "";
            // The first letter's position in letterMap3, plus 10, gives a two-digit number from 10
            // to 35. All 26 letters appear in the table, so indexOf never returns -1 for an ID
            // that matched the pattern.
            total = letterOrder.indexOf(strID.charAt(0));
            total = total + 10;
            strTemp = Integer.toString(total);
            total = letterOrder.indexOf(strID.charAt(1));
            // Only the ones digit of the second letter's position is kept, so position 13 becomes
            // 3.
            total = (total + 10) % 10;
            // The result has 11 digits: two from the first letter, one from the second, and the
            // eight ID digits. "AB" followed by d1..d8, for example, becomes "101" followed by
            // those digits.
            strTemp = strTemp + Integer.toString(total)
                    + strID.substring(2);

            Log.i(TAG, "strID.substring(0,1): "+strTemp.substring(0, 1));
            // The first digit gets weight 1 and digits 1 to 9 get weights 9 down to 1. The 11th
            // digit, which is the ID's last character, is left out and compared as the check digit
            // below.
            total = Integer.valueOf(strTemp.substring(0, 1));
            for (int i = 1; i < 10; i++) {
                Log.i(TAG, "strID.substring(i,i+1): "+strTemp.substring(i, i + 1));
                total = total
                        + Integer.valueOf(strTemp.substring(i, i + 1))
                        * (10 - i);
            }

            return (((10 - total % 10) % 10) == Integer.parseInt(Character
                    .toString(strID.charAt(9)))) ? true : false;

        }

        return false;
    }

    private boolean checkUserEmail(String email) {

        // 電子郵件
        String emailStr = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // The pattern accepts a local part, then a domain made of dotted labels or a bracketed
        // dotted number, ending in a 2 to 4 letter suffix or 1 to 3 digits.
        Pattern p2 = Pattern.compile(emailStr);

        boolean b_email = p2.matcher(email).matches();

        return b_email ;

    }

    /**
     * Accepts exactly ten digits that start with "09" and have a third digit from 0 to 8.
     * "0912345678" passes, while "0992345678" and "091234567" fail.
     */
    public static boolean checkUserPhone(String phone) {
        Matcher m = MSISDN_PATTERN.matcher(phone);
        return m.matches();
    }

    /**
     * 戶籍地址欄: 縣市、地區選單與路名輸入框
     *
     * @param titleString
     *            標題
     * @return LinearLayout
     */
    private LinearLayout addHouseHoldCell(String titleString) {

        // Builds the household block: a label, a row with the city and area pickers, and the road
        // input below them.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        rl.setMargins(width / 50, width / 100, width / 50, width / 100);

        LinearLayout ll = new LinearLayout(Setting.activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(rl);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        LinearLayout cellOne = new LinearLayout(Setting.activity);
        cellOne.setLayoutParams(lp1);
        cellOne.setOrientation(LinearLayout.HORIZONTAL);
        // This second call replaces lp1, so the row uses rl and its margins.
        cellOne.setLayoutParams(rl);

        TextView houseHoldTextview = new TextView(Setting.activity);
        houseHoldTextview.setText(titleString);
        MainActivity.fixTextSize(houseHoldTextview, 18);
        houseHoldTextview.setTextColor(Color.BLACK);

        // The city picker is width/8 minus 2 px high, slightly shorter than the area picker's
        // width/8.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(WRAP_CONTENT, width/8-2);
        lp2.weight = 1;
        lp2.setMargins(20,0,0,0);
        houseHoldCityTv = new TextView(Setting.activity);
        houseHoldCityTv.setLayoutParams(lp2);
        houseHoldCityTv.setPadding(20,0,0,0);
        houseHoldCityTv.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bt_search_arrow1));
        // The placeholder text doubles as the "no city chosen" marker that checkUserInfo and
        // onClick read, so changing this string resource changes those checks too.
        houseHoldCityTv.setText(Setting.activity.getString(R.string.memberApplyUserNotNeededCity));
        houseHoldCityTv.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        MainActivity.fixTextSize(houseHoldCityTv, 18);
        houseHoldCityTv.setTextColor(Color.BLACK);
        houseHoldCityTv.setGravity(Gravity.CENTER_VERTICAL);
        houseHoldCityTv.setOnClickListener(this);
        // Ids 200 and 201 route taps through onClick to the city and area dialogs.
        houseHoldCityTv.setId(200);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(WRAP_CONTENT, width/8);
        lp3.weight = 1;
        lp3.setMargins(0,0,20,0);
        houseHoldAreaTv = new TextView(Setting.activity);
        houseHoldAreaTv.setLayoutParams(lp3);
        houseHoldAreaTv.setPadding(20,0,0,0);
        houseHoldAreaTv.setBackground(Setting.activity.getResources().getDrawable(R.drawable.bt_search_arrow1));
        houseHoldAreaTv.setText(Setting.activity.getString(R.string.memberApplyUserNotNeededArea));
        houseHoldAreaTv.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        MainActivity.fixTextSize(houseHoldAreaTv, 18);
        houseHoldAreaTv.setTextColor(Color.BLACK);
        houseHoldAreaTv.setGravity(Gravity.CENTER_VERTICAL);
        houseHoldAreaTv.setOnClickListener(this);
        houseHoldAreaTv.setId(201);

        cellOne.addView(houseHoldCityTv);
        cellOne.addView(houseHoldAreaTv);

        ll.addView(houseHoldTextview);
        ll.addView(cellOne);

        // Household road input. Its text is checked as the road in checkUserInfo and saved to
        // Setting.UserRoad.
        emailEditText = new EditText(Setting.activity);
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        emailEditText.setHint("請輸入戶籍路名");
        emailEditText.setHintTextColor(Color.GRAY);
        emailEditText.setTextColor(getResources().getColor(R.color.font_color));
        emailEditText.setBackground(getResources().getDrawable(R.drawable.bg_edittext2));
        emailEditText.setOnFocusChangeListener(this);
        emailEditText.setTextAlignment(EditText.TEXT_ALIGNMENT_TEXT_START);
        emailEditText.setPadding(width/40,width/50,0, width/50);
        MainActivity.fixEditTextSize(emailEditText, 18);

        ll.addView(emailEditText);

        return ll;
    }

    public void chooseCityDialog(){
        // The dialog is final so the item listener can dismiss it after a choice.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(Setting.activity,R.style.pickerviewtranslucent).create();
        LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        View pickerViewLayout = inflater.inflate(R.layout.pickerview_layout, null);

        LinearLayout pickerViewContainer = (LinearLayout) pickerViewLayout.findViewById(R.id.pickerViewContainer);
        pickerViewContainer.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, width));

        ListView pickerViewList = (ListView) pickerViewLayout.findViewById(R.id.pickerViewList);
        // List position i is also the index into cityArrayList, because the adapter shows that
        // list in order.
        pickerViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                houseHoldCityTv.setText(cityArrayList.get(i).get(1));
                // The position is stored as a string, which chooseAreaDialog later parses to find
                // the city id. Choosing a city clears the saved area, so an area from another city
                // cannot stay selected.
                Setting.UserHouseHoldPosition  = String.valueOf(i);
                Setting.UserHouseHoldCityId = cityArrayList.get(i).get(0);
                Setting.UserHouseHoldCity = cityArrayList.get(i).get(1);
                Setting.UserHouseHoldArea = "";
                Setting.UserHouseHoldAreaId = "";
                if(!houseHoldAreaTv.equals(""))
                    houseHoldAreaTv.setText(Setting.activity.getString(R.string.memberApplyUserNotNeededArea));
                dialog.dismiss();
            }
        });
        pickerViewList.setAdapter(new UserNeededInfoF.cityAdapter(Setting.activity, cityArrayList));

        dialog.setView(pickerViewLayout);
        dialog.show();
    }

    public void chooseAreaDialog(){
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(Setting.activity,R.style.pickerviewtranslucent).create();
        LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        View pickerViewLayout = inflater.inflate(R.layout.pickerview_layout, null);

        LinearLayout pickerViewContainer = (LinearLayout) pickerViewLayout.findViewById(R.id.pickerViewContainer);
        pickerViewContainer.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, width));

        ListView pickerViewList = (ListView) pickerViewLayout.findViewById(R.id.pickerViewList);
        // areaList and areaIdList are filled in parallel, so index i in both refers to the same
        // area and the click handler can read both by position.
        final LinkedList<String> areaList = new LinkedList<String>();
        final LinkedList<String> areaIdList = new LinkedList<String>();

        pickerViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(TAG, "position: "+i);

                // Nothing is stored when no city position has been saved.
                if(!Setting.UserHouseHoldPosition.equals("")) {
                    houseHoldAreaTv.setText(areaList.get(i));
                    Setting.UserHouseHoldAreaId = areaIdList.get(i);
                    Setting.UserHouseHoldArea = areaList.get(i);
                }
                dialog.dismiss();
            }
        });

        //獲取不同縣市的區域列表
        areaList.clear();
        areaIdList.clear();
        for(int i=0; i<areaArrayList.size(); i++){
            // Keeps only areas whose region id equals the chosen city's id. This needs
            // Setting.UserHouseHoldPosition to hold a valid index, which chooseCityDialog sets;
            // Integer.parseInt throws on an empty string.
            if(areaArrayList.get(i).get(1).
                    equals(cityArrayList.get(Integer.parseInt(Setting.UserHouseHoldPosition)).get(0))){
                areaList.add(areaArrayList.get(i).get(2));
                areaIdList.add(areaArrayList.get(i).get(0));
            }
        }
        pickerViewList.setAdapter(new UserNeededInfoF.areaAdapter(Setting.activity, areaList));

        dialog.setView(pickerViewLayout);
        dialog.show();
    }

    /**
     * Posts the ID to the server and records the verdict in isIdCanUse when the answer arrives.
     * Volley delivers the callbacks later, so the value returned here is the false set on entry.
     */
    private boolean isIdDuplicateApply(final String identifier){
        isIdCanUse = false;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genOpenIdPathURL(
                        Setting.activity.getString(R.string.memberApplyUserCheckIdUrl)), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Success means the string "true" in the "success" field. Any other value
                    // shows the server's "message" text and leaves the flag false.
                    if(new JSONObject(response).getString("success").equals("true")){
                        isIdCanUse = true;
                    } else {
                        String message = new JSONObject(response).getString("message");
                        AlertDialog("",message).show();
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks these fields, is stored as an error
                    // report with code 67 and the raw response; the flag stays false.
                    ServiceFactory.getDbService().insertErrorReport(api_code67, TAG, "isIdDuplicateApply", 1,
                            e.toString(), -1, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures go to MainActivity.checkTimeout with the HTTP status, or -1
                // when no response was received.
                MainActivity.checkTimeout(error, api_code67, TAG, "isIdDuplicateApply", 0,
                        error.toString(), (error.networkResponse == null) ? -1 : error.networkResponse.statusCode,"");
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>(1);
                // Sends Setting.tempCookie as the NTPCSID cookie with the request.
                headers.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return headers;
            }

            @Override
            protected Map<String,String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Form parameters: a clientId, and the ID under the key "sub".
                params.put("clientId", "YOUR_CLIENT_ID");
                params.put("sub", identifier);
                return params;
            }
        };
        // Each try waits ServerUtils.timeout ms. There is one retry, and a backoff multiplier of
        // 1.0 keeps the same timeout for it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout, 1, (float) 1.0));
        MainActivity.queue.add(stringRequest);
        return isIdCanUse;
    }

    /**
     * Parses AreaJson.area: each object in its "Regions" array becomes a city entry, and each of
     * that object's "localities" becomes an area entry that carries its own region id.
     */
    private void getCityAndArea(){
        JSONArray areaArray;
        JSONObject jsonObject ;
        // Both lists are cleared first, so a repeated call does not duplicate entries.
        cityArrayList.clear();
        areaArrayList.clear();
        try {
            jsonObject = new JSONObject(AreaJson.area);
            String regions = jsonObject.getString("Regions");
            JSONArray jsonArray = new JSONArray(regions);
            if (jsonArray.length() > 0 && !jsonArray.toString().equals("")) {
                for(int i=0; i<jsonArray.length(); i++){
                    String cityId = jsonArray.getJSONObject(i).getString("id");
                    String cityTitle = jsonArray.getJSONObject(i).getString("title");
                    LinkedList<String> singleArrayData = new LinkedList<String>();
                    singleArrayData.add(cityId);
                    singleArrayData.add(cityTitle);
                    cityArrayList.add(singleArrayData);

                    String localities = jsonArray.getJSONObject(i).getString("localities");
                    areaArray = new JSONArray(localities);
                    if (areaArray.length() > 0) {
                        for(int j=0; j<areaArray.length(); j++){
                            LinkedList<String> dual = new LinkedList<String>();
                            String id = areaArray.getJSONObject(j).getString("id");
                            String regionId = areaArray.getJSONObject(j).getString("regionId");
                            String title = areaArray.getJSONObject(j).getString("title");
                            String postalCode = areaArray.getJSONObject(j).getString("postalCode");
                            dual.add(id); dual.add(regionId); dual.add(title); dual.add(postalCode);
                            areaArrayList.add(dual);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // On malformed JSON, the lists keep whatever was parsed before the error, and the
            // error is only logged.
            Log.d(TAG,"縣市資料 JSONException : " + e.toString());
        }
    }

    /**
     * Hides the keyboard when a field registered here loses focus. It is also called directly with
     * false to hide the keyboard once the ID or phone field is full.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus)
            Member_Login.hideKeyboard(v);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the phone field registers this watcher. At 10 characters, its maximum, the keyboard
        // is hidden.
        if(charSequence.length() >= 10)
            onFocusChange(phoneEditText, false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onClick(View view) {
        // Routes taps by view id: 0 validates and opens the password page, 200 opens the city
        // dialog, 201 opens the area dialog once a city is chosen, and 103 opens the date picker.
        switch (view.getId()){
            case 0:
                if(checkUserInfo()) {
                   Member_Page.openFragment(UserPasswordF,R.id.frame_container,"UserPasswordF");
                }
                break;
            case 200:
                chooseCityDialog();
                break;
            case 201:
                // The area dialog needs a chosen city, judged by the city label no longer showing
                // its placeholder.
                if(!houseHoldCityTv.getText().toString().equals(Setting.activity.getString(R.string.memberApplyUserNotNeededCity))){
                    // Reads areaArrayList.get(0), so the area list must be non-empty at this
                    // point.
                    Log.i(TAG, "houseHold area位置: "+areaArrayList.get(0).get(2));
                    chooseAreaDialog();
                } else {
                    AlertDialog("", "請先選擇縣市").show();
                }
                break;
            case 103:
                showDatePicker();
                break;
        }
    }

    /**
     * Adapter for the city dialog; it shows each entry's title, at index 1. The click handler
     * reads cityArrayList by position instead of going through getItem.
     */
    public class cityAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        LinkedList<LinkedList<String>> arrayList;

        public cityAdapter(Context context, LinkedList<LinkedList<String>> arrayList) {
            this.arrayList = arrayList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call instead of reusing the recycled view passed in.
            final View v = mInflater.inflate(R.layout.pickerview_list_item, null);
            TextView coverTitle = (TextView) v.findViewById(R.id.pickerViewItem);
            coverTitle.setText(arrayList.get(position).get(1));
            return v;
        }
    }

    /**
     * Same as cityAdapter, but over plain title strings, in the order chooseAreaDialog filtered
     * them.
     */
    public class areaAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        LinkedList<String> arrayList;

        public areaAdapter(Context context, LinkedList<String> arrayList) {
            this.arrayList = arrayList;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final View v = mInflater.inflate(R.layout.pickerview_list_item, null);
            TextView coverTitle = (TextView) v.findViewById(R.id.pickerViewItem);
            coverTitle.setText(arrayList.get(position));
            return v;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the birth date text into the state bundle under the key "birthDate".
        if(birthTextView.getText() != null || "".equals(birthTextView.getText()))
            outState.putString("birthDate", birthTextView.getText().toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the inputs to Setting when the view goes away, so ShowSaveData can refill them
        // when the page is built again.
        saveData();
    }


    /**
     * 作為畫面下間隙用的空白 view, 高度1/10 width
     * @return View
     */
    private LinearLayout addView(){
        // Empty vertical spacer, width/10 high; at a width of 1080 that is 108 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, width/10);
        LinearLayout linearLayout = new LinearLayout(Setting.activity);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }
}
