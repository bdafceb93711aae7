/*
 * Lets the user set a petition's location in one of two ways: from the device's last known
 * position, turned into a street address, or by picking a New Taipei district from a dialog and
 * typing the rest. onCreateView inflates the layout and then runs init, setPosition and
 * setEditTextListener in that order, because the later two use views that init finds. The previous
 * choice is restored from static Setting fields. onResume refreshes mLastLocation, and getAddress
 * turns it into Setting.PETITION_PLACE and the address label. The confirm button writes the final
 * choice back into Setting and leaves through the activity's back handling.
 */
package tw.gov.evneZo.android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class PetitionPlaceF extends Fragment implements View.OnFocusChangeListener, LocationListener {
    private View rootView;
    private LinearLayout placeContainer;
    private RelativeLayout detailContainer, areaContainer, goback;
    private TextView textView11, titleText;
    private ImageView gps_location, iconInfo;
    private EditText petition_place_lane_editText, petition_place_number_editText, petition_place_editText;
    private EditText petition_place_alley_editText;
    private TextView  petition_place_alley_text;
    private TextView petition_place_lane_text, petition_place_number_text;
    private TextView petition_newTaipei_city_column,petition_place_place_column;
    private TextView petition_place_address, petition_place_set_area_btn;
    private ImageView petition_place_btn_arrow;
    private RadioButton radioButton1, radioButton2;
    /**
     * latitude and longitude hold the last fix as strings, and getAddress parses them back. city
     * is a fixed prefix, area is set only by the district dialog, and userAddress is built as city
     * + area + typed street.
     */
    private String latitude, longitude, userAddress = "", city = "新北市", area = "", street = "";
    private int width, height;
    private Location mLastLocation;
    private final String TAG = PetitionPlaceF.class.getSimpleName();
    private areaList_adapter newTaipeiArea_adapter;
    /**
     * newtaipei_area is read during field initialisation, so Setting.activity must already be set
     * when the fragment is constructed. getAddress matches the geocoder locality against this
     * list.
     */
    private List<String> newTaipeiArea, newtaipei_area = Arrays.asList(Setting.activity.getResources().getStringArray(R.array.newtaipei_area));
    private long startTime = 0, endTime = 0;
    private boolean canGetGps = true;
    /**
     * canGetGps and countDownTimer are driven by startCount5Sec, which disables the GPS icon while
     * its countdown runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * getLastKnownLocation overwrites this with whichever provider gave the most accurate cached
     * fix.
     */
    private String bestProvider = LocationManager.GPS_PROVIDER;
    /**
     * Set to true whenever radioButton1's checked state changes, in either direction, and to false
     * when radioButton2 is checked. onResume only geocodes while it is true.
     */
    private boolean isClickGPS = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_petition_place, container, false);
        // The height comes from Setting.FRAGMENT_HEIGHT instead of the parent, so the fragment
        // keeps a fixed height.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        init();
        setPosition();
        setEditTextListener();
        MainActivity.toolbar_return.setVisibility(View.VISIBLE);
        return rootView;
    }

    /**
     * Only the free-text street field gets a watcher. The lane, alley and number fields do not
     * affect userAddress.
     */
    private void setEditTextListener() {
        listenText(petition_place_editText);
    }

    /**
     * Caches the screen size, binds the views, restores the last confirmed choice and wires the
     * mode switches, the GPS icon, the back button and the info link.
     */
    private void init() {// 抓螢幕寬高
        width = MainActivity.width;
        height = MainActivity.height;

        placeContainer = (LinearLayout) rootView.findViewById(R.id.placeContainer);

        titleText = (TextView) rootView.findViewById(R.id.titleText);
        areaContainer = (RelativeLayout) rootView.findViewById(R.id.areaContainer);
        petition_place_place_column = (TextView)rootView.findViewById(R.id.petition_place_place_column);
        petition_newTaipei_city_column = (TextView) rootView.findViewById(R.id.petition_newTaipei_city_column);
        petition_place_set_area_btn = (TextView) rootView.findViewById(R.id.petition_place_set_area_btn);
        petition_place_editText = (EditText) rootView.findViewById(R.id.petition_place_editText);
        detailContainer = (RelativeLayout) rootView.findViewById(R.id.detailContainer);
        petition_place_lane_editText = (EditText) rootView.findViewById(R.id.petition_place_lane_editText);
        petition_place_lane_text = (TextView) rootView.findViewById(R.id.petition_place_lane_text);
        petition_place_alley_editText = (EditText) rootView.findViewById(R.id.petition_place_alley_editText);
        petition_place_alley_text = (TextView) rootView.findViewById(R.id.petition_place_alley_text);
        petition_place_number_editText = (EditText) rootView.findViewById(R.id.petition_place_number_editText);
        petition_place_number_text = (TextView) rootView.findViewById(R.id.petition_place_number_text);
        petition_place_address = (TextView) rootView.findViewById(R.id.petition_place_address);
        gps_location = (ImageView) rootView.findViewById(R.id.gps_location);
        textView11 = (TextView) rootView.findViewById(R.id.textview11);
        radioButton1 = (RadioButton) rootView.findViewById(R.id.radiobtn1);
        radioButton2 = (RadioButton) rootView.findViewById(R.id.radiobtn2);

        // The adapter has to exist before the area dialog can open, because newTaipeiAreaDialog
        // only attaches newTaipeiArea_adapter.
        setAreaData();
        // pType 1 means the GPS address was confirmed last time and 2 means the manual one. Any
        // other value leaves both buttons unchecked. These setChecked calls run before the
        // listeners below are attached, so restoring state never triggers geocoding.
        if(Setting.pType==1){
            radioButton1.setChecked(true);
            petition_place_address.setText(Setting.pAddres);
        }else if(Setting.pType==2){
            radioButton2.setChecked(true);
            petition_place_editText.setText(Setting.mAddres);
        }

        // An empty Setting.area_inside means no district was confirmed. The placeholder "請選擇區域" is
        // also the value the confirm button treats as "no district chosen".
        if("".equals(Setting.area_inside)){
            petition_place_set_area_btn.setText("請選擇區域");
        }else{
            petition_place_set_area_btn.setText(Setting.area_inside);
        }

        // Fires on both check and uncheck. On check, if fine-location permission is granted and
        // GPS is on, it geocodes the cached fix. With no cached fix yet, the label stays unchanged
        // until onResume finds one. Without permission it asks for it instead.
        radioButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "can : " + canGetGps);
                isClickGPS = true;
                if (isChecked) {
                    if (checkPermission()) {
                        if (mLastLocation != null) {
                            latitude = String.valueOf(mLastLocation.getLatitude());
                            longitude = String.valueOf(mLastLocation.getLongitude());
                            Log.i(TAG, "Update,Latitude:" + latitude);
                            Log.i(TAG, "Update,Longitude:" + longitude);
                            // getAddress returns "" on any failure, so the label is replaced only
                            // when a real address came back.
                            Setting.PETITION_PLACE = getAddress(latitude, longitude);
                            if (!Setting.PETITION_PLACE.equals("")) {
                                petition_place_address.setText(Setting.PETITION_PLACE);
                            }
                        }
                    } else {
                        openGpsAlertDialog();
                    }
                    // Unchecks the other mode by hand so that only one mode is selected at a time.
                    radioButton2.setChecked(false);
                }
            }
        });

        // If radioButton1 was checked, unchecking it here fires its listener with isChecked false,
        // and that sets isClickGPS back to true after this handler cleared it.
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isClickGPS = false;
                    radioButton1.setChecked(false);
                }
            }
        });

        gps_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick behaves like a tap on the radio button. If radioButton1 is already
                // checked, the tap does not change its state, so no new geocoding runs.
                radioButton1.performClick();
            }
        });

        goback = (RelativeLayout) rootView.findViewById(R.id.login_bt_back);
        goback.setOnClickListener(new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the hosting activity's back handling rather than a fragment
                // transaction.
                Setting.activity.onBackPressed();
            }
        });

        iconInfo = (ImageView) rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the second entry of the info_urls array, expanded into a full URL by
                // ServerUtils.genEventsPathURL, in an external viewer.
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[1])));
                Setting.activity.startActivity(intent);
            }
        });
    }

    private void setPosition() {

        Button petition_place_button = (Button) rootView.findViewById(R.id.petition_place_button);
        petition_place_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which branch runs depends only on the radio state at the moment of the tap. With
                // neither button checked, the user sees the "choose GPS or manual input" prompt.
                if(radioButton1.isChecked()){
                    if(petition_place_address.getText().equals("")){
                        DialogUtils.showNoActionAlert(Setting.activity,"選擇GPS地址為空");
                    }else{
                        // For GPS mode only the label text is stored. The district fields are
                        // cleared so a later manual visit starts with no district.
                        Setting.pAddres = petition_place_address.getText().toString();
                        Setting.area_inside = "";
                        Setting.area_outside = "";
                        Setting.pType = 1;
                        Setting.activity.onBackPressed();
                        MainActivity.hideKeyboard(Setting.activity);
                    }
                }else if(radioButton2.isChecked()){
                    // The check compares against the button's text, so a district restored from
                    // Setting.area_inside in init also counts as chosen.
                    if(petition_place_set_area_btn.getText().equals("請選擇區域")){
                        DialogUtils.showNoActionAlert(Setting.activity,"選擇手動輸入區域未選擇");
                    }else{
                        Setting.pAddres = "";
                        Setting.mAddres = petition_place_editText.getText().toString();
                        Setting.area_inside = petition_place_set_area_btn.getText().toString();
                        Setting.area_outside = Setting.area_inside;
                        // Builds the full manual address. For example, district 板橋區 plus typed
                        // text 中山路一段 gives 新北市板橋區中山路一段, which also becomes PETITION_PLACE.
                        Setting.mAddres2 = "新北市" + Setting.area_inside + Setting.mAddres;
                        Setting.pType = 2;
                        Setting.PETITION_PLACE = Setting.mAddres2;
                        Setting.userArea = petition_place_set_area_btn.getText().toString();
                        Setting.activity.onBackPressed();
                        MainActivity.hideKeyboard(Setting.activity);
                    }
                }else{
                    DialogUtils.showNoActionAlert(Setting.activity,"請選擇GPS或是手動輸入");
                }

            }
        });

        // Vertical centring comes from gravity, and the start text alignment then overrides the
        // horizontal part.
        petition_place_set_area_btn.setGravity(Gravity.CENTER);
        petition_place_set_area_btn.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        petition_place_set_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newTaipeiAreaDialog();


            }
        });

        // Text sizes are normalised to 16 through MainActivity's helpers. The radio buttons are
        // set directly in dp units.
        MainActivity.fixEditTextSize(petition_place_editText, 16);
        MainActivity.fixEditTextSize(petition_place_lane_editText, 16);
        MainActivity.fixEditTextSize(petition_place_alley_editText, 16);
        MainActivity.fixEditTextSize(petition_place_number_editText, 16);
        MainActivity.fixTextSize(petition_place_place_column, 16);
        MainActivity.fixTextSize(petition_newTaipei_city_column, 16);
        MainActivity.fixTextSize(titleText, 16);
        MainActivity.fixTextSize(petition_place_address, 16);
        MainActivity.fixTextSize(petition_place_set_area_btn, 16);
        MainActivity.fixTextSize(textView11, 16);
        radioButton1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        radioButton2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setSingleLine(true);
        titleText.setMaxEms(10);
    }

    /**
     * Resets the district button to the petition_place_choose_area string and empties every input.
     * The Setting fields are not touched, so init can restore the confirmed choice the next time
     * the view is created.
     */
    private void cleanText() {
        petition_place_set_area_btn.setText(R.string.petition_place_choose_area);
        petition_place_editText.setText("");
        petition_place_lane_editText.setText("");
        petition_place_alley_editText.setText("");
        petition_place_number_editText.setText("");
    }

    private void setBackground() {
        // Loads the fragment background image from the URL held by JsonDataItem into rootView,
        // sized to the cached screen dimensions.
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl(), null, rootView, MainActivity.width, MainActivity.height, "setBg");
    }

    private void cleanEditText(EditText editText) {
        // Clears the field only when it holds text, so an empty field is left alone.
        if (!editText.getText().toString().equals(""))
            editText.getText().clear();
    }

    // Keeps userAddress in sync with the selected area and the typed street
    private void listenText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using s, and trims it. Example: with no
                // district picked, "  中正路 " gives userAddress "中正路". With area 三重區 it gives
                // "新北市三重區中正路". area is set only by the dialog, so it stays "" on a fresh view even
                // when a district was restored.
                String detail = petition_place_editText.getText().toString().trim();
                Log.i(TAG, "street :" + detail);
                if (area.isEmpty()) {
                    if (detail.isEmpty()) {
                        Log.i(TAG, "street is empty");
                        userAddress = "";
                    } else {
                        Log.i(TAG, "street not empty");
                        userAddress = detail;
                    }
                } else {
                    userAddress = city + area + detail;
                    Log.i(TAG, "userAddress: " + userAddress);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when neither fine nor coarse location is granted, leaving mLastLocation as
        // it was.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Re-reads the cached fix on every resume, for example after returning from the permission
        // prompt or the location settings.
        mLastLocation = getLastKnownLocation();
        if ( isClickGPS && checkPermission()) {
            // 取得目前經緯度位置
            if (mLastLocation != null) {
                latitude = String.valueOf(mLastLocation.getLatitude());
                longitude = String.valueOf(mLastLocation.getLongitude());
                Log.i(TAG, "Update,Latitude:" + latitude);
                Log.i(TAG, "Update,Longitude:" + longitude);
                // PETITION_PLACE is recomputed only in GPS mode. Otherwise the label shows
                // whatever PETITION_PLACE already holds, which may be an earlier manual address.
                if (radioButton1.isChecked())
                    Setting.PETITION_PLACE = getAddress(latitude, longitude);
                if (!Setting.PETITION_PLACE.equals(""))
                    petition_place_address.setText(Setting.PETITION_PLACE);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Inputs are cleared when the view is torn down, and again in onDestroy.
        cleanText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanText();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard for any of the four address fields whenever their focus changes,
        // whether they gain or lose it.
        switch (v.getId()) {
            case R.id.petition_place_lane_editText:
                Member_Login.hideKeyboard(v);
                break;
            case R.id.petition_place_alley_editText:
                Member_Login.hideKeyboard(v);
                break;
            case R.id.petition_place_number_editText:
                Member_Login.hideKeyboard(v);
                break;
            case R.id.petition_place_editText:
                Member_Login.hideKeyboard(v);
                break;
        }
    }

    /**
     * Returns true only when fine location is granted and MainActivity.isOpenGps reports GPS as
     * enabled. Coarse permission alone returns false.
     */
    private boolean checkPermission() {

        // 6.0需要權限判斷
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (MainActivity.isOpenGps(MainActivity.mLocationManager)) {
            return true;
        }
        return false;

    }

    private void getGpsAddress() {

        // Asks for fine location with request code 888 when it is missing. Otherwise it either
        // requests again, when GPS is off, or copies the cached coordinates.
        if (ActivityCompat.checkSelfPermission(Setting.Context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // 沒有權限,跳出要求授權對話框
            ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 888);

        } else { // 有權限
            Log.i(TAG, "有位置危險權限");
            // gps功能未開啟
            if (!MainActivity.isOpenGps(MainActivity.mLocationManager)) {
                openGpsAlertDialog();
            } else {
                initGoogleApiClient();
            }
        }
    }

    public static void openGpsAlertDialog() {
        // Only requests ACCESS_FINE_LOCATION from Setting.activity with request code 888, so the
        // answer goes to that activity's permission callback, not to this fragment's.
        ActivityCompat.requestPermissions(Setting.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 888);
    }


    /**
     * Needs fine or coarse permission. It copies the cached fix into latitude and longitude and
     * logs them. It makes no network or client connection.
     */
    public void initGoogleApiClient() {

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (mLastLocation != null) {
            latitude = String.valueOf(mLastLocation.getLatitude());
            longitude = String.valueOf(mLastLocation.getLongitude());

            Log.d(TAG, "onConnected 1: " + latitude + " , " + longitude);
        } else {
            Log.d(TAG, "onConnected 沒有最後位置數據");

        }

    }

    private Location getLastKnownLocation() {

        // Only providers that are currently enabled are checked.
        List<String> providers = MainActivity.mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Returns null, without trying further providers, if both location permissions are
                // missing.
                return null;
            }
            Location l = MainActivity.mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy radius wins. For example, gps at 12 m beats network at 30 m, so
            // gps becomes bestProvider. Providers with no cached fix are skipped, and null means
            // none had one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
                bestProvider = provider;
            }
        }

        return bestLocation;
    }

    /**
     * Shows a non-cancelable dialog with the message, if it is non-empty, and one 確定 button that
     * only dismisses it.
     */
    private void alertDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        if (!message.equals(""))
            builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }

        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().getAttributes();
        // The message view and the positive button can be found only once show() has built the
        // dialog, so the resizing to 20 comes after it.
        TextView errorMessageTxt = (TextView) dialog.findViewById(android.R.id.message);
        MainActivity.fixTextSize(errorMessageTxt, 20);
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(btn, 20);
    }

    /**
     * Reverse-geocodes one result in the Traditional Chinese locale. Any exception is caught and
     * "" is returned, for example a parse failure, a geocoder I/O error, an empty result list, or
     * a null locality.
     */
    private String getAddress(String lat, String lon) {
        String address = "";
        try {

            Double longitude = Double.parseDouble(lon);
            Double latitude = Double.parseDouble(lat);

            Geocoder geocoder = new Geocoder(Setting.activity, Locale.TRADITIONAL_CHINESE);

            List<Address> list = geocoder.getFromLocation(
                    latitude, longitude, 1);

            // Check if geocoder service is present and Android
            // device Doesnot have Built in Geocoder.

            if (!Geocoder.isPresent()) {
                address = "Sorry! Geocoder service not Present.";
            }

            // Get the locality and match it against the district list
            String location = list.get(0).getLocality();
            Log.i(TAG, "locality: " + location);
            // When the locality matches a district, Setting.userArea is updated and the label
            // briefly shows the district name. The caller then overwrites the label with the
            // returned address if that address is non-empty.
            for (int i = 0; i < newtaipei_area.size(); i++) {
                if (location.equals(newtaipei_area.get(i))) {
                    Log.i(TAG, "equals");
                    Setting.userArea = location;
                    petition_place_address.setText(location);
                }
            }
            // The returned address is the first address line with its first five characters
            // removed.
            address = list.get(0).getAddressLine(0).substring(5);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;

    }

    private void startCount5Sec(long startTime) {
        Log.i(TAG, "startTimeout");
        // Counts down for startTime milliseconds, ticking once a second. The GPS icon stays
        // unclickable and canGetGps stays false from the first tick until onFinish.
        countDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canGetGps = false;
                gps_location.setClickable(false);
            }

            @Override
            public void onFinish() {
                canGetGps = true;
                gps_location.setClickable(true);
            }
        }.start();
    }

    /**
     * Location updates are ignored, and the position comes from the cached fixes read in onResume.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    public void newTaipeiAreaDialog() {
        // Builds a translucent dialog from classification_layout that lists the districts through
        // the shared adapter. The cancel icon closes it without changing anything.
        final AlertDialog dialog = new AlertDialog.Builder(Setting.activity, R.style.translucent).create();
        final LayoutInflater inflater = LayoutInflater.from(Setting.activity);
        final View view = inflater.inflate(R.layout.classification_layout, null);
        final TextView classTitle = (TextView) view.findViewById(R.id.classTitle);
        classTitle.setText(Setting.activity.getString(R.string.petition_place_choose_area));
        classTitle.setTextColor(Setting.activity.getResources().getColor(R.color.font_color));
        final ListView classList = (ListView) view.findViewById(R.id.classList);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        classList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes newTaipeiArea directly, because the adapter's getItem
                // returns nothing. Here the street text is not trimmed, unlike in the text
                // watcher. Example: 板橋區 with empty text gives "新北市板橋區".
                area = newTaipeiArea.get(position);
                petition_place_set_area_btn.setText(area);
                String detail = petition_place_editText.getText().toString();
                if (detail.isEmpty()) {
                    userAddress = city + area;
                } else {
                    userAddress = city + area + detail;
                }
                dialog.dismiss();
            }
        });
        classList.setAdapter(newTaipeiArea_adapter);

        dialog.setView(view);
        dialog.show();
    }


    /**
     * Lists the district names given in al, which is the same list as newTaipeiArea. getItem
     * returns null and getItemId returns 0, so callers must look items up by position.
     */
    public class areaList_adapter extends BaseAdapter {
        private LayoutInflater mInflater;
        List<String> al;


        public areaList_adapter(Context context, List<String> al) {
            this.al = al;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return al.size();
        }


        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Inflates a fresh row on every call instead of reusing convertView, then sets the
            // district name at that position.
            convertView = mInflater.inflate(R.layout.classification_list_item, null);
            TextView classType = (TextView) convertView.findViewById(R.id.classType);
            classType.setText(al.get(position).toString());
            return convertView;
        }

    }


    private void setAreaData() {
        // Loads the district string array and creates the adapter that newTaipeiAreaDialog later
        // attaches to its list.
        newTaipeiArea = Arrays.asList(Setting.activity.getResources().getStringArray(R.array.newtaipei_area));
        newTaipeiArea_adapter = new areaList_adapter(Setting.activity, newTaipeiArea);
    }

}
