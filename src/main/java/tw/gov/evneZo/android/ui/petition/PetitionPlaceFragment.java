/*
 * Lets the user set a petition's place either from the device location or by hand, then returns
 * city, district and address through PetitionPlaceListener and pops itself. Choosing GPS asks for
 * location permission. Once permission is granted, it loads the allowed district list, reads the
 * last known location and starts live updates. Every fix goes through analyzeLocation, which
 * reverse-geocodes it into s_area and s_place and updates the labels. Location updates are stopped
 * again in onDestroyView.
 */
package tw.gov.evneZo.android.ui.petition;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.ui.petition.dialog.AreaSelectDialog;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.common.PermissionUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class PetitionPlaceFragment extends BaseFragment {

    /**
     * Filled only in the permission callback. While it is null, a location fix can still update
     * the address but never the district.
     */
    private List<String> m_areaList;
    /**
     * Created on first use and reused afterwards, so the same dialog and callback serve every tap.
     */
    private AreaSelectDialog areaSelectDialog;

    private RadioButton m_rbGPS;
    private RadioButton m_rbInput;

    private TextView m_tvInput;

    private ImageView m_ivGPS;
    private TextView m_tvGPS;

    private TextView m_tvCity;
    private TextView m_tvArea;

    private TextView m_etAddress;
    private Button m_bComplete;

    /**
     * Written both by a matching location fix and by the area dialog; whichever ran last is the
     * value sent.
     */
    private String s_area; // 選擇的鄉鎮區
    /**
     * Only analyzeLocation writes this field; the manual path builds its own address string
     * instead.
     */
    private String s_place; // 選擇的地址
    private String s_city = "新北市"; // 目前僅能發文新北市

    private PetitionPlaceListener listener;


    //region // Lifecycle
    public static PetitionPlaceFragment newInstance(PetitionPlaceListener listener) {
        // No arguments are set; the listener lives only in a field.
        PetitionPlaceFragment fragment = new PetitionPlaceFragment();
        fragment.setListener(listener);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();

        View contentView = inflater.inflate(R.layout.fragment_petition_place, container, false);

        String sIconUrl = String.format(getString(R.string.icon_url_petition), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_petition), sIconUrl);

        initLayout(contentView);

        return contentView;
    }


    @Override
    public void onActive() {
        super.onActive();
    }


    @Override
    public void onDestroyView() {
        // 離開頁面後，關閉定位需求，否則會要求一直傳新的定位資訊
        PermissionUtil.terminateLocationManager(getActivity(), locationListener);

        super.onDestroyView();
    }
    //endregion


    private void initLayout(View contentView) {
        m_rbGPS = contentView.findViewById(R.id.rbGPS);
        // Each radio button's click handler unchecks the other one, which keeps the two choices
        // exclusive.
        m_rbGPS.setOnClickListener(this);
        m_rbInput = contentView.findViewById(R.id.rbInput);
        m_rbInput.setOnClickListener(this);

        m_tvInput = contentView.findViewById(R.id.tvInput);
        m_tvInput.setOnClickListener(this);

        m_ivGPS = contentView.findViewById(R.id.ivGPS);
        m_ivGPS.setOnClickListener(this);
        m_tvGPS = contentView.findViewById(R.id.tvGPS);
        m_tvGPS.setOnClickListener(this);

        m_tvCity = contentView.findViewById(R.id.tvCity);
        m_tvCity.setText(s_city);
        m_tvArea = contentView.findViewById(R.id.tvArea);
        m_tvArea.setOnClickListener(this);

        m_etAddress = contentView.findViewById(R.id.etAddress);

        m_bComplete = contentView.findViewById(R.id.bComplete);
        m_bComplete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbGPS:
                doClickGPS();
                break;

            case R.id.rbInput:
                doClickInput();
                break;

            case R.id.ivGPS: // 點地圖icon，觸發點選GPS
            case R.id.tvGPS:
                // performClick checks the radio and runs its listener, so this goes through the
                // rbGPS branch of this same switch.
                m_rbGPS.performClick();
                break;

            case R.id.tvArea:
                doClickArea();
                break;

            case R.id.tvInput: // 點文字，觸發點選自行編輯
                m_rbInput.performClick();
                break;

            case R.id.bComplete:
                doClickComplete();
                break;

            default:
                super.onClick(v);
        }
    }


    //region // GPS
    private void doClickGPS() {
        // If permission already exists, the location is read at once, before the permission
        // callback has loaded m_areaList. On that first read only the address label can change.
        m_rbInput.setChecked(false);

        getLastLocation();
        PermissionUtil.checkGPSPermission(getActivity(), locationPermissionLauncher);
    }


    /**
     * registerForActivityResult has to run before the fragment is started, and a field initializer
     * ensures that.
     */
    private ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                // 是否取得地圖權限
                Boolean fineLocationGranted = permissions.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean coarseLocationGranted = permissions.get("android.permission.ACCESS_COARSE_LOCATION");

                // Either the fine or the coarse grant is enough to continue.
                if (Boolean.TRUE.equals(fineLocationGranted) || Boolean.TRUE.equals(coarseLocationGranted)) {
                    String[] areaArray = getResources().getStringArray(R.array.newtaipei_area); // 所有鄉鎮區
                    if (areaArray != null) {
                        m_areaList = Arrays.asList(areaArray);
                    }

                    getLastLocation();
                    PermissionUtil.startLocationManager(getActivity(), this.locationListener);
                }
            });


    // 取得最後一次的GPS定位
    private void getLastLocation() {
        // Returns silently without permission; the permission callback calls this method again
        // once access is granted.
        if (!PermissionUtil.hasGPSPermission(getActivity())) {
            return;
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(getContext());
        client.getLastLocation().addOnSuccessListener(location -> {
            // When there is no cached fix, the result is null and ignored; live updates from
            // locationListener fill in later.
            if (location != null) {
                analyzeLocation(location);
            }
        });
    }


    // 分析GPS定位資訊
    private void analyzeLocation(Location location) {
        // A fix that arrives after the fragment is detached finds no context and is dropped.
        if (getContext() == null) {
            return;
        }

        String area;
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        Geocoder geocoder = new Geocoder(getContext(), Locale.TRADITIONAL_CHINESE);
        try {
            // Only the first geocoder result is used, and its locality is what gets compared
            // against the district list.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                area = address.getLocality();
                String line = address.getAddressLine(0); // 全部地址

                if (m_areaList != null) {
                    for (String item : m_areaList) {
                        // The district changes only on an exact string match with an entry in the
                        // list; otherwise s_area and its label keep their previous values.
                        if (item.equals(area)) { // 抓資料，是否在設定鄉鎮市裡面
                            // The district and its label both follow the location fix.
                            s_area = area;
                            m_tvArea.setText(area);
                        }
                    }
                }

                // Only lines longer than five characters are used, with their first five
                // characters dropped. For example, a 12-character line leaves 7 characters in
                // s_place and the label. A shorter line leaves both unchanged.
                if (StringUtil.isNotBlank(line) && line.length() > 5) {
                    line = line.substring(5);
                    s_place = line;
                    m_tvGPS.setText(line);
                }
            }
        } catch (IOException e) {
            // A geocoder failure is only printed, and the fields keep their earlier values.
            e.printStackTrace();
        }
    }


    /**
     * Every fix delivered through startLocationManager goes to analyzeLocation; the provider and
     * status callbacks do nothing.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            analyzeLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    //endregion


    // 編輯
    private void doClickInput() {
        m_rbGPS.setChecked(false);
    }


    // 選擇區域
    private void doClickArea() {
        // The callback writes s_area, so a dialog choice replaces any district that GPS set
        // earlier.
        if (areaSelectDialog == null) {
            areaSelectDialog = new AreaSelectDialog(getContext(), area -> {
                s_area = area;
                m_tvArea.setText(area);
            });
        }
        areaSelectDialog.show();
    }


    // 完成
    private void doClickComplete() {
        // The GPS branch needs only s_place, so s_area may still be null when it is sent. In both
        // branches the listener runs before the pop.
        if (m_rbGPS.isChecked()) { // 使用GPS
            if (StringUtil.isNotBlank(s_place)) { // 完成後，透過interface回傳地點
                if (listener != null) {
                    listener.onComplete(s_city, s_area, s_place);
                }
                popFragment();
            } else {
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.petition_place_complete_gps_empty));
            }
        } else if (m_rbInput.isChecked()) { // 手動輸入
            if (StringUtil.isNotBlank(s_area)) { // 完成後，透過interface回傳地點
                if (listener != null) {
                    // The three parts are joined without separators. For example, city C, area A
                    // and typed text "x" give "CAx".
                    String sPlace = String.format("%s%s%s", s_city, s_area, m_etAddress.getText());
                    listener.onComplete(s_city, s_area, sPlace);
                }
                popFragment();
            } else {
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.petition_place_complete_input_empty));
            }
        } else { // 無選擇選項
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.petition_place_complete_check_empty));
        }
    }


    //region // Listener
    public interface PetitionPlaceListener {
        void onComplete(String city, String area, String place);
    }


    public void setListener(PetitionPlaceListener listener) {
        this.listener = listener;
    }
    //endregion

}
