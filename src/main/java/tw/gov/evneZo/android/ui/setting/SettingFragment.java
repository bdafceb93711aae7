/*
 * Builds the settings screen: a three-column grid of function icons, three text links that open
 * web pages, and the app version. onActive calls initFuncTypes, which picks the icon list by login
 * state and user level and refreshes the adapter. A tap is routed in onBindViewHolder: F02 clears
 * login and user data and reloads AllJsonDataManager, and F14 opens an explanation page. Items
 * that need login open LoginFragment while the member is logged out, F17 first posts a biometric
 * check, and F16 first checks NFC; every other item opens its own fragment. The biometric reply
 * arrives in onDataRecovery, and onAllJsonDataChanged swaps in HomeFragment whenever the member is
 * no longer logged in.
 */
package tw.gov.evneZo.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.BiometricCheckAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.SettingFuncType;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;
import tw.gov.evneZo.android.datatype.resp.BiometricCheckInfo;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.InfoUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class SettingFragment extends BaseFragment {

      private RecyclerView m_rvFunc;
      private TextView m_tvDataCollection;
      private TextView m_tvOpenData;
      private TextView m_tvPrivacy;
      private TextView m_tvAppVersion;

      /**
       * Null until the first onActive; getItemCount treats null as zero items.
       */
      private ArrayList<SettingFuncType> al_funcType;
      private FuncAdapter funcAdapter;


      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            if (savedInstanceState != null) {
                  return null;
            }
            View root = inflater.inflate(R.layout.fragment_setting, container, false);
            // The server URL is put into the icon URL format string from resources.
            String iconUrl = String.format(getString(R.string.icon_url_setting_login), getString(R.string.events_server_url));
            setToolbarFuncInfo(0, getString(R.string.page_title_setting), iconUrl);
            initLayout(root);
            return root;
      }

      @Override
      public void onActive() {
            super.onActive();
            initFuncTypes();
      }

      @Override
      protected boolean onDataRecovery(ResponseData rspData) {
            if (!super.onDataRecovery(rspData))
                  return false;

            try {
                  // Only the biometric check reply is handled; other URLs still return true.
                  if (rspData.getUrl().compareToIgnoreCase("app/json/biometric_check.jsp") == 0) {
                        JSONObject jRspBody = rspData.getRespBody();
                        if (jRspBody != null) {

                              BiometricCheckInfo dataInfo = new BiometricCheckInfo(jRspBody);
                              String statusCode = dataInfo.getValue(BiometricCheckInfo.JO_KEY_STATUS_CODE);
                              // Code "2" shows the server's message, and any other code opens
                              // F17's fragment. A null code makes the switch throw, and the catch
                              // turns that into a false return.
                              switch(statusCode) {
                                    case "2":
                                          String statusMsg = dataInfo.getValue(BiometricCheckInfo.JO_KEY_STATUS_MSG);
                                          AlertDialogUtil.showAlertDialog(getContext(), statusMsg);
                                          break;
                                    default:
                                          addFragment(SettingFuncType.F17.getStrFragmentName());
                                          break;
                              }
                        }
                  }
                  return true;
            } catch (Exception e) {
                  e.printStackTrace();
            }
            return false;
      }

      /**
       * Reacts to reloaded data: once logged out, the settings screen is replaced by the home
       * screen.
       */
      @Override
      protected void onAllJsonDataChanged() {
            super.onAllJsonDataChanged();

            // 未登入時 重新載入Home
            if (!isMemberLogin())
                  replaceFragment(HomeFragment.class.getName());
      }

      private void initLayout(View root) {

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            funcAdapter = new FuncAdapter(getContext());
            m_rvFunc = root.findViewById(R.id.rvFunc);
            m_rvFunc.setAdapter(funcAdapter);
            m_rvFunc.setLayoutManager(gridLayoutManager);

            m_tvDataCollection = (TextView)root.findViewById(R.id.tvDataCollection);
            // Each link opens its URL from string resources with ACTION_VIEW, so an outside app
            // shows the page.
            m_tvDataCollection.setOnClickListener(view -> {
                  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_url_datacollection)));
                  startActivity(browserIntent);
            });

            m_tvOpenData = (TextView)root.findViewById(R.id.tvOpenData);
            m_tvOpenData.setOnClickListener(view -> {
                  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_url_opendata)));
                  startActivity(browserIntent);
            });

            m_tvPrivacy = (TextView)root.findViewById(R.id.tvPrivacy);
            m_tvPrivacy.setOnClickListener(view -> {
                  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_url_privacy)));
                  startActivity(browserIntent);
            });

            m_tvAppVersion = root.findViewById(R.id.tvAppVersion);
            String versionName = InfoUtil.getAppVersionName(getContext());
            String appVersionStr = getString(R.string.setting_info_appversion);
            // The version name from InfoUtil is filled into the resource format string.
            appVersionStr = String.format(appVersionStr, versionName);
            m_tvAppVersion.setText(appVersionStr);
      }

      private void initFuncTypes() {

            // 依會員是否登入決定選單
            if(isMemberLogin()) {
                  //region 會員已登入的區段
                  LoginInfo userInfo = UserDataManager.getUserInfo();
                  UserLevelType userLevelType = UserLevelType.DEFAULT;

                  // When no user info is stored, the level stays DEFAULT, so F08 is included.
                  if(userInfo != null)
                        userLevelType = userInfo.getUserLevelType();

                  al_funcType = new ArrayList<>();
                  // F08 is left out only for the ADVANCE level, which gives 11 icons instead of
                  // 12.
                  if(userLevelType != UserLevelType.ADVANCE)
                        al_funcType.add(SettingFuncType.F08);

                  al_funcType.add(SettingFuncType.F09);
                  al_funcType.add(SettingFuncType.F06);
                  al_funcType.add(SettingFuncType.F11);
                  al_funcType.add(SettingFuncType.F07);
                  al_funcType.add(SettingFuncType.F12);
                  al_funcType.add(SettingFuncType.F13);
                  al_funcType.add(SettingFuncType.F14);
                  al_funcType.add(SettingFuncType.F15);
                  al_funcType.add(SettingFuncType.F02);
                  al_funcType.add(SettingFuncType.F16);
                  al_funcType.add(SettingFuncType.F17);
                  //endregion
            } else {
                  //region 會員未登入的區段
                  al_funcType = new ArrayList<>(Arrays.asList(
                      SettingFuncType.F01,
                      SettingFuncType.F03,
                      SettingFuncType.F04,
                      SettingFuncType.F05,
                      SettingFuncType.F11,
                      SettingFuncType.F10,
                      SettingFuncType.F12,
                      SettingFuncType.F13,
                      SettingFuncType.F14,
                      SettingFuncType.F15,
                      SettingFuncType.F16
                  ));
                  //endregion
            }
            // A new list object replaces the old one, so the grid is fully refreshed.
            funcAdapter.notifyDataSetChanged();
      }

      // 生物辨識檢核
      private void doBiometricCheck() {
            // An absent returnId gives an empty user id.
            String loginUserId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            String loginToken = CommonDataManager.getInstance().getBioToken();
            String strServerURL = getString(R.string.events_server_url);
            String strUrl = "app/json/biometric_check.jsp";
            Map<String, Object> strParams = BiometricCheckAPI.params(loginUserId, loginToken);
            // The result comes back through onDataRecovery, where it either shows a message or
            // opens F17's fragment.
            postData(UrlUtil.newRequestObj(strServerURL, strUrl, strParams, true));
      }

      // 開啟NFC
      private void doOpenNFC(String fragmentName) {

            NfcAdapter adapter;

            // 查看裝置是否支援NFC
            if((adapter = NfcAdapter.getDefaultAdapter(getContext())) == null) {
                  AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.nfc_device_not_support));
                  return;
            }

            // 若設備未開啟NFC則提示使用者開啟
            if (!adapter.isEnabled()) {
                  // NFC is present but switched off; the target fragment opens only when both
                  // checks pass.
                  AlertDialogUtil.showAlertDialog(getActivity(), getString(R.string.nfc_need_turn_on));
                  return;
            }

            addFragment(fragmentName);
      }


      //*********************** 內部 Adapter *************************

      private class FuncAdapter extends RecyclerView.Adapter<FuncAdapter.ViewHolder> {

            private final Context m_context;
            private final LayoutInflater m_inflater;

            public FuncAdapter(Context context) {
                  m_context = context;
                  m_inflater = LayoutInflater.from(m_context);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                  View view = m_inflater.inflate(R.layout.list_setting_func, parent, false);
                  return new ViewHolder(view);

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                  // The listener is set on the icon only, so tapping the title text does nothing.
                  SettingFuncType funcType = al_funcType.get(position);
                  holder.m_tvTitle.setText(m_context.getString(funcType.getStringId()));
                  holder.m_ivFuncImage.setImageDrawable(m_context.getDrawable(funcType.getDrawableId()));
                  holder.m_ivFuncImage.setOnClickListener(view -> {

                        // F02 and F14 are handled before the login check, so they act whatever
                        // isNeedLogin says.
                        if(funcType == SettingFuncType.F02) {

                              // 刷新資料
                              NTPCActivity activity = (NTPCActivity)getActivity();
                              // With no activity attached, nothing is cleared or reloaded.
                              if(activity != null) {
                                    // 清除登入資料
                                    CommonDataManager.clearUserLoginInfo();
                                    // 清除UserData資料
                                    UserDataManager.clearUserData();
                                    // 初始化 AllJsonData
                                    AllJsonDataManager.Init(activity);
                              }
                              return;

                        } else if(funcType == SettingFuncType.F14) {

                              Uri uri;

                              // Both explanation URLs are formatted with the server URL; only the
                              // resource chosen depends on login state.
                              if(isMemberLogin()) {
                                    // 登入狀態開啟說明網址
                                    uri = Uri.parse(String.format(getString(R.string.explain_login_url), getString(R.string.events_server_url)));
                              } else {
                                    // 未登入狀態開啟說明網址
                                    uri = Uri.parse(String.format(getString(R.string.explain_unLogin_url), getString(R.string.events_server_url)));
                              }

                              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent);
                              return;
                        }

                        // 判斷是否需要登入
                        // 如果需要登入但是尚未登入會導到登入頁面
                        if (funcType.isNeedLogin() && !isMemberLogin()) {
                              addFragment(LoginFragment.class.getName());
                              return;

                        } else if(funcType == SettingFuncType.F17) {
                              // 生物辨識
                              doBiometricCheck();
                              return;

                        } else if(funcType == SettingFuncType.F16) {
                              doOpenNFC(funcType.getStrFragmentName());
                              return;
                        }

                        // Default path: opens the fragment named by the item.
                        addFragment(funcType.getStrFragmentName());
                  });
            }

            @Override
            public int getItemCount() {
                  return (al_funcType != null) ? al_funcType.size() : 0;
            }

            //*******************************

            class ViewHolder extends RecyclerView.ViewHolder {

                  private ImageView m_ivFuncImage;        // 圖示
                  private TextView m_tvTitle;             // 圖示下方文字

                  public ViewHolder(View itemView) {
                        super(itemView);
                        m_ivFuncImage = itemView.findViewById(R.id.ivFuncImage);
                        // The title text uses the tvReason view of the item layout.
                        m_tvTitle = itemView.findViewById(R.id.tvReason);
                  }
            }

      }

}
