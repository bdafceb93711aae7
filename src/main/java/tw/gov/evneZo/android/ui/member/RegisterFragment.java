/*
 * Runs a member sign-up form that collects name, national ID, birth date, phone, city and
 * district, street address and password, shows a terms page in an embedded web view, and posts the
 * registration to the server. City and district choices come from bundled JSON files, and picking
 * a city rebuilds the district list, so a district can only be chosen after a city. Once ten or
 * more characters are typed in the ID field, a verification request goes out, and its reply sets
 * the flag that checkColumn demands before the next button may post the registration. Both replies
 * arrive in onDataRecovery, which tells them apart by method path. A successful registration opens
 * an SMS verification screen with the returned identifier, code and expiry, the hashed password
 * and the advanced-confirm checkbox state.
 */
package tw.gov.evneZo.android.ui.member;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.RegisterAPI;
import tw.gov.evneZo.android.api.VerifySubIdAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.component.CustomItemSelectDialog;
import tw.gov.evneZo.android.component.NestedWebView;
import tw.gov.evneZo.android.datatype.base.IDName;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.AreaInfo;
import tw.gov.evneZo.android.datatype.resp.AreaList;
import tw.gov.evneZo.android.datatype.resp.CityInfo;
import tw.gov.evneZo.android.datatype.resp.CityList;
import tw.gov.evneZo.android.datatype.resp.RegisterInfo;
import tw.gov.evneZo.android.datatype.resp.VerifySubIdInfo;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.EncodeUtil;
import tw.gov.evneZo.android.util.FileUtils;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class RegisterFragment extends BaseFragment {

    private TextView m_tvRegisterBirth;     // 生日
    private TextView m_tvRegisterCity;      // 縣市
    private TextView m_tvRegisterArea;      // 區域
    private EditText m_etRegisterSurname;
    private EditText m_etRegisterName;
    private EditText m_etRegisterId;
    private EditText m_etRegisterPhone;
    private EditText m_etRegisterRoad;
    private EditText m_etRegisterPwd;
    private EditText m_etRegisterPwdConfirm;
    private NestedWebView m_wvWeb;
    private Button m_bNext;
    private CheckBox m_cbDataConfirm;
    private CheckBox m_cbPolicyAgree;
    private CheckBox m_cbAdvancedConfirm;
    /**
     * Set true only by a successful verifySubId reply for the text currently in the ID field;
     * every edit of that field clears it, so checkColumn blocks registration until a fresh check
     * passes.
     */
    private boolean b_checkId = false;             // ID是否通過可以使用的檢查
    /**
     * Kept separately because the year, month and day fields hold today's date from onActive even
     * before the user picks one.
     */
    private boolean b_selectedBirth = false;       // 是否有選過日曆，預設沒有選
    private int i_selectedYear = 0;                // 生日：年
    /**
     * Zero-based as in Calendar and DatePickerDialog, where 0 is January, so it is shown and sent
     * as month + 1.
     */
    private int i_selectedMonth = 0;               // 生日：月
    private int i_selectedDay = 0;                 // 生日：日
    private WebSettings m_wsWebSettings;
    private WebViewClient m_wvcWebClient;
    /**
     * Option lists handed to the select dialogs; al_area holds only districts of selectedCity, and
     * both lists are cleared and refilled in place rather than replaced.
     */
    private ArrayList<IDName> al_city = new ArrayList<>();
    private ArrayList<IDName> al_area = new ArrayList<>();
    private IDName selectedCity;
    private IDName selectedArea;
    /**
     * Created lazily on the first tap and then reused, so each dialog keeps the list object it was
     * built with.
     */
    private CustomItemSelectDialog m_areaDialog;
    private CustomItemSelectDialog m_cityDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 由保存狀態重建時不建立畫面
        if (savedInstanceState != null) return null;

        View view = inflater.inflate(R.layout.fragment_register, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_register));
        initLayout(view);
        initWebView(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();

        // Preselects today for the date picker; b_selectedBirth is left untouched, so a date must
        // still be chosen explicitly.
        Calendar ldtValidDate = Calendar.getInstance();
        i_selectedYear = ldtValidDate.get(Calendar.YEAR);
        i_selectedMonth = ldtValidDate.get(Calendar.MONTH);
        i_selectedDay = ldtValidDate.get(Calendar.DAY_OF_MONTH);

        // init city list
        initCityList();
    }

    private void initLayout(View vPage) {

        m_etRegisterSurname = vPage.findViewById(R.id.etRegisterSurname);
        m_etRegisterName = vPage.findViewById(R.id.etRegisterName);

        m_etRegisterId = vPage.findViewById(R.id.etRegisterId);
        // Any edit invalidates the previous ID check, and at ten or more characters the keyboard
        // is hidden and a new verifySubId request is sent. Example: typing the tenth character
        // sends one request, an eleventh sends another, and deleting back to nine only clears the
        // flag.
        m_etRegisterId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                b_checkId = false;
                if (null != s && s.length() >= 10) {
                    hideKeyboard(vPage);
                    doCheckUserId();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        m_tvRegisterBirth = vPage.findViewById(R.id.tvRegisterBirth);
        m_tvRegisterBirth.setOnClickListener(this);

        m_etRegisterPhone = vPage.findViewById(R.id.etRegisterPhone);
        // The phone field only hides the keyboard at ten characters; its format is checked later
        // in checkColumn.
        m_etRegisterPhone.addTextChangedListener(new DefaultTextWatcher(vPage));

        m_tvRegisterCity = vPage.findViewById(R.id.tvRegisterCity);
        m_tvRegisterCity.setOnClickListener(this);

        m_tvRegisterArea = vPage.findViewById(R.id.tvRegisterArea);
        m_tvRegisterArea.setOnClickListener(this);

        m_etRegisterRoad = vPage.findViewById(R.id.etRegisterRoad);

        m_etRegisterPwd = vPage.findViewById(R.id.etRegisterPwd);
        m_etRegisterPwdConfirm = vPage.findViewById(R.id.etRegisterPwdConfirm);
        m_wvWeb = vPage.findViewById(R.id.wvWeb);
        m_cbDataConfirm = vPage.findViewById(R.id.cbDataConfirm);
        m_cbPolicyAgree = vPage.findViewById(R.id.cbPolicyAgree);
        m_cbAdvancedConfirm = vPage.findViewById(R.id.cbAdvancedConfirm);
        m_bNext = vPage.findViewById(R.id.bNext);
        m_bNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int nId = view.getId();

        // Clicks from the birth, city, district and next views arrive here because initLayout
        // registers this fragment as their listener; any other view goes to the base class.
        switch (nId) {
            case R.id.bNext:
                doNext();
                break;
            case R.id.tvRegisterArea:
                doShowArea();
                break;
            case R.id.tvRegisterCity:
                doShowCity();
                break;
            case R.id.tvRegisterBirth:
                doShowBirth();
                break;
            default:
                super.onClick(view);
        }
    }

    // 初始化選單
    private void initCityList() {
        // 清空
        m_tvRegisterCity.setText("");
        // Clearing the shown text and the selection means checkColumn rejects the form until a
        // city is picked again.
        selectedCity = null;
        al_city.clear();

        // Each entry of the bundled city.json becomes one IDName of city id and name, in file
        // order.
        JSONArray jaCity = FileUtils.readJsonArray(getContext(), "city.json");
        CityList cityList = new CityList(jaCity);
        int nSize = cityList.getListSize();
        for (int nIdx = 0; nIdx < nSize; nIdx++) {
            CityInfo cityInfo = cityList.getListItem(nIdx);

            String strCityId = cityInfo.getValue(CityInfo.JO_KEY_CITY_ID);
            String strCityName = cityInfo.getValue(CityInfo.JO_KEY_CITY_NAME);

            al_city.add(new IDName(strCityId, strCityName));
        }
    }

    /**
     * Called only from the city dialog's callback after selectedCity is set, so selectedCity is
     * non-null at the id comparison below.
     */
    private void initAreaList() {
        // 清空
        m_tvRegisterArea.setText("");
        selectedArea = null;
        al_area.clear();

        // area.json lists districts for all cities; only rows whose city id equals the selected
        // city's id are kept. Example: picking a city that has five rows in the file leaves five
        // entries.
        JSONArray jaCity = FileUtils.readJsonArray(getContext(), "area.json");
        AreaList areaList = new AreaList(jaCity);
        int nSize = areaList.getListSize();
        for (int nIdx = 0; nIdx < nSize; nIdx++) {
            AreaInfo areaInfo = areaList.getListItem(nIdx);

            String strCityId = areaInfo.getValue(AreaInfo.JO_KEY_CITY_ID);
            String strRegionId = areaInfo.getValue(AreaInfo.JO_KEY_REGION_ID);
            String strRegionName = areaInfo.getValue(AreaInfo.JO_KEY_REGION_NAME);

            if (strCityId.equals(selectedCity.getID())) {
                al_area.add(new IDName(strRegionId, strRegionName));
            }
        }
    }

    private void initWebView(View vPage) {

        // The terms page address is built by inserting the events server base URL into the
        // register_agree_web_url format string.
        String strUrl = String.format(getString(R.string.register_agree_web_url), getString(R.string.events_server_url));
        m_wvWeb = vPage.findViewById(R.id.wvWeb);
        m_wvWeb.setNestedScrollingEnabled(true);

        // Initialize the WebSettings
        m_wsWebSettings = m_wvWeb.getSettings();
        // Loads the page from the network instead of the cache, with JavaScript enabled for the
        // page's scripts.
        m_wsWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        m_wsWebSettings.setJavaScriptEnabled(true);

        // Every override defers to the WebViewClient default, and page starts are also logged, so
        // links and SSL errors get the platform's default handling.
        m_wvcWebClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                LogUtil.verbose("onPageStarted: " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        m_wvWeb.setWebViewClient(m_wvcWebClient);
        m_wvWeb.loadUrl(strUrl);
    }

    // 顯示生日日曆
    private void doShowBirth() {
        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(getContext(), 3,
                (view, year, month, dayOfMonth) -> {
                    // Stores the chosen date for doNext and marks the birth as chosen, so the next
                    // opening of the picker starts from this date.
                    b_selectedBirth = true;
                    i_selectedYear = year;
                    i_selectedMonth = month;
                    i_selectedDay = dayOfMonth;

                    // i_selectedMonth + 1 : 呈現的 0~11 改為對應月份 1~12
                    String strBirthDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);

                    // Example: choosing 7 May 1990 arrives as month 4 and is shown as 1990-05-07.
                    m_tvRegisterBirth.setText(strBirthDate);
                }, i_selectedYear, i_selectedMonth, i_selectedDay);
        picker.show();
    }

    // 顯示縣市選單
    private void doShowCity() {
        if (null == m_cityDialog) {
            // Built once; the callback stores the pick, shows its name and rebuilds the district
            // list for that city.
            m_cityDialog = new CustomItemSelectDialog(getContext(), al_city,
                    city -> {
                        selectedCity = city;
                        m_tvRegisterCity.setText(city.getName());

                        // Rebuilding also clears the district text and selection, so changing the
                        // city forces a new district pick.
                        initAreaList();
                    }
            );
        }
        m_cityDialog.show();
    }

    // 顯示區域選單
    private void doShowArea() {
        if (null == m_areaDialog) {
            // Built once over al_area; before any city is chosen that list is empty.
            m_areaDialog = new CustomItemSelectDialog(getContext(), al_area,
                    area -> {
                        selectedArea = area;
                        m_tvRegisterArea.setText(area.getName());
                    }
            );
        }
        m_areaDialog.show();
    }

    // 下一步
    private void doNext() {
        // checkColumn shows its own dialog when it fails, so returning is all that is needed here.
        if (!checkColumn()) return;

        boolean blnDataConfirm = m_cbDataConfirm.isChecked();
        boolean blnPolicyAgree = m_cbPolicyAgree.isChecked();

        // Both the data-confirmation and policy checkboxes must be ticked; the advanced checkbox
        // is optional and is only passed on to the SMS screen after success.
        if (!blnDataConfirm || !blnPolicyAgree) {
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.register_valid_checkbox));
            return;
        }
        // 輸入資料
        String strSurname = m_etRegisterSurname.getText().toString();
        String strName = m_etRegisterName.getText().toString();
        String strIdNo = m_etRegisterId.getText().toString();
        // i_selectedMonth + 1 : 呈現的 0~11 改為對應月份 1~12
        String strBirth = String.format("%04d-%02d-%02d", i_selectedYear, i_selectedMonth + 1, i_selectedDay);

        String strPwd = m_etRegisterPwd.getText().toString();
        // The password is sent only as the upper-cased result of EncodeUtil.getMD5; onDataRecovery
        // computes the same value again from the field for the SMS screen.
        String strPwdMD5 = EncodeUtil.getMD5(strPwd).toUpperCase();

        String strPhone = m_etRegisterPhone.getText().toString();
        // Non-null here because checkColumn rejects the form when no city or district is selected.
        String strCityId = selectedCity.getID();
        String strRegionId = selectedArea.getID();
        String strAddress = m_etRegisterRoad.getText().toString();

        // 取得參數
        String strApiName = getString(R.string.openid_server_url);
        String strMethod = "api/register";
        String strRequestID = "68";
        // The request targets api/register on the OpenID server, and onDataRecovery matches the
        // reply by this method path.
        Map<String, Object> joPostParams = RegisterAPI.params(strSurname, strName, strIdNo, strPhone, strBirth,
                strPwdMD5, strCityId, strRegionId, strAddress);

        // 產生request
        RequestData joRequest = UrlUtil.newRequestObj(strApiName, strMethod, strRequestID, joPostParams, true);

        // 送出 request
        postData(joRequest);
    }

    /**
     * Sent from the ID TextWatcher; the ID text is attached to the request so the reply can be
     * matched against what the field holds when it arrives.
     */
    private void doCheckUserId() {
        // 輸入資料
        String strIdNo = m_etRegisterId.getText().toString();

        // 取得參數
        String strApiName = getString(R.string.openid_server_url);
        String strMethod = "api/verifySubId";
        String strRequestID = "67";
        Map<String, Object> joPostParams = VerifySubIdAPI.params(strIdNo);

        // 產生request
        RequestData joRequest = UrlUtil.newRequestObj(strApiName, strMethod, strRequestID, joPostParams, false);
        joRequest.m_object = strIdNo;

        // 送出 request
        postData(joRequest);
    }

    // 檢查輸入欄位是否完整且正確
    private boolean checkColumn() {
        // Collects every missing-field message into one dialog instead of stopping at the first.
        // Example: with surname and phone blank, both messages are appended and shown together.
        boolean blnResult = true;
        StringBuffer sbErrorMsg = new StringBuffer();

        if (StringUtil.isBlank(m_etRegisterSurname)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_surname));
            blnResult = false;
        }
        if (StringUtil.isBlank(m_etRegisterName)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_name));
            blnResult = false;
        }
        if (StringUtil.isBlank(m_etRegisterId)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_id_blank));
            blnResult = false;
        }
        if (!b_selectedBirth) {
            sbErrorMsg.append(getString(R.string.register_valid_column_birth));
            blnResult = false;
        }
        if (StringUtil.isBlank(m_etRegisterPhone)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_tel_blank));
            blnResult = false;
        }
        if (selectedCity == null) {
            sbErrorMsg.append(getString(R.string.register_valid_column_city));
            blnResult = false;
        }
        if (selectedArea == null) {
            sbErrorMsg.append(getString(R.string.register_valid_column_area));
            blnResult = false;
        }
        if (StringUtil.isBlank(m_etRegisterRoad)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_road));
            blnResult = false;
        }
        if (StringUtil.isBlank(m_etRegisterPwd)) {
            sbErrorMsg.append(getString(R.string.register_valid_column_pwd_blank));
            blnResult = false;
        } else if (!m_etRegisterPwd.getText().toString().equals(m_etRegisterPwdConfirm.getText().toString())) {
            sbErrorMsg.append(getString(R.string.register_valid_column_pwd_not_same));
            blnResult = false;
        }
        // Format checks of ID and phone run only once every required field is filled, so a blank
        // ID never also reports a format error.
        if (blnResult) {
            if (!StringUtil.checkID(m_etRegisterId.getText().toString())) {
                sbErrorMsg.append(getString(R.string.register_valid_column_id_error));
                blnResult = false;
            }
            if (!StringUtil.checkUserPhone(m_etRegisterPhone.getText().toString())) {
                sbErrorMsg.append(getString(R.string.register_valid_column_tel_error));
                blnResult = false;
            }
        }
        // 檢查輸入資料
        if (!blnResult) {
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.register_valid_title), sbErrorMsg.toString());
            return blnResult;
        }
        // Reached only when all fields pass; a missing, failed or still pending server check of
        // the ID gets its own alert.
        if (!b_checkId) {
            AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.register_valid_column_id_used));
            blnResult = false;
            return blnResult;
        }
        return blnResult;
    }

    @Override
    protected boolean onDataRecovery(ResponseData rdInfo) {

        // The base class decides first whether the response is usable; if it rejects it, nothing
        // here runs.
        if (!super.onDataRecovery(rdInfo)) return false;
        try {
            // Replies are routed by method path, ignoring case; other paths fall through and still
            // return true.
            if (rdInfo.getUrl().compareToIgnoreCase("api/verifySubId") == 0) {
                JSONObject joData = rdInfo.getRespBody();
                // 只採用目前輸入的 ID 的檢查結果
                if (null != joData && m_etRegisterId.getText().toString().equals(rdInfo.getObject())) {
                    VerifySubIdInfo vsiInfo = new VerifySubIdInfo(joData);
                    // Replies for an ID no longer in the field were skipped above, so a slow reply
                    // cannot mark a newer ID as checked.
                    b_checkId = vsiInfo.getBoolean("success");
                    if (!b_checkId) {
                        String strMessage = vsiInfo.getValue("message");
                        AlertDialogUtil.showAlertDialog(getContext(), strMessage);
                    }
                }
            } else if (rdInfo.getUrl().compareToIgnoreCase("api/register") == 0) {
                JSONObject joData = rdInfo.getRespBody();
                if (null != joData) {
                    RegisterInfo rInfo = new RegisterInfo(joData);
                    boolean blnSuccess = rInfo.getBoolean("success");
                    String strMessage = rInfo.getValue("message");
                    // On success a new SMS verification fragment receives the returned identifier,
                    // expiry and verification code, the hashed password and the advanced-confirm
                    // state.
                    if (blnSuccess) {
                        String strIdentifier = rInfo.getValue("identifier");
                        // Hashed again from the current password field the same way as in doNext.
                        String strPwd = EncodeUtil.getMD5(m_etRegisterPwd.getText().toString()).toUpperCase();
                        String strExpiresAt = rInfo.getValue("expiresAt");
                        String strKeyCode = rInfo.getValue("verifyCode");
                        boolean blnAdvancedConfirm = m_cbAdvancedConfirm.isChecked();
                        // 產生簡訊驗證 Fragment
                        SMSVerifyFragment nextFragment = SMSVerifyFragment.newInstance(strIdentifier, strPwd, strExpiresAt, strKeyCode, blnAdvancedConfirm);
                        // add fragment
                        addFragment(nextFragment);
                    } else {
                        AlertDialogUtil.showAlertDialog(getContext(), strMessage);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply is printed and reported as unhandled by
            // returning false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Shared watcher for fields that only need the keyboard dismissed once ten characters are
     * entered; unlike the ID watcher it sends no request.
     */
    private class DefaultTextWatcher implements TextWatcher {
        private View m_view;

        public DefaultTextWatcher(View pView) {
            m_view = pView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != s && s.length() >= 10) {
                hideKeyboard(m_view);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
