/*
 * Runs the pet zone hub screen. Each time the fragment becomes active it posts a request for the
 * petzone_data page, sending the user's identifier and push token. onDataRecovery turns the
 * matching response into m_petZoneInfo and shows either the card panel or the apply panel. The
 * news, bulletin, apply and card handlers all read m_petZoneInfo and do nothing until a response
 * has set it. The register handler works apart from that data: it checks the user level, then
 * opens an in-app web page or shows a login or upgrade dialog.
 */
package tw.gov.evneZo.android.ui.pet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.PetZoneAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.UserLevelType;
import tw.gov.evneZo.android.datatype.resp.LoginInfo;
import tw.gov.evneZo.android.datatype.resp.PetZoneInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.manager.UserDataManager;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.webview.CommonWebViewFragment;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.EncodeUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class PetZoneFragment extends BaseFragment {

    /**
     * Null until the first matching response arrives, then replaced on every later one, because
     * onActive sends the request again each time.
     */
    private PetZoneInfo m_petZoneInfo;

    private ImageView m_ivNews;
    private ImageView m_ivBulletin;
    private ConstraintLayout m_clApply;
    private ImageView m_ivApply;
    private ConstraintLayout m_clPetCard;
    private ImageView m_ivPetCard;
    private ImageView m_ivPetRegister;


    //region // Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return null;
        }

        View contentView = inflater.inflate(R.layout.fragment_pet_zone, container, false);

        setToolbarFuncInfo(0, getString(R.string.page_title_pet_zone));

        initLayout(contentView);

        return contentView;
    }


    @Override
    public void onActive() {
        super.onActive();

        // Runs on every activation, so the panel choice and the URLs refresh whenever the user
        // comes back to this screen.
        callPetAPI();
    }
    //endregion


    @Override
    protected boolean onDataRecovery(ResponseData responseData) {
        // If the base class rejects the response, this stops and reports failure without touching
        // the views.
        if (!super.onDataRecovery(responseData)) {
            return false;
        }

        try {
            // The match ignores case and must equal the relative path sent in callPetAPI. Any
            // other response skips this block and still returns true.
            if (responseData.getUrl().compareToIgnoreCase("app/pet/petzone_data.jsp") == 0) {
                JSONObject apiResult = responseData.getRespBody();
                if (apiResult != null) {
                    m_petZoneInfo = new PetZoneInfo(apiResult);
                    // initButton reads m_petZoneInfo, so it must run only after the new info has
                    // been built.
                    initButton();
                }
            }
        } catch (Exception e) {
            // A parse or view failure is only printed, and false is returned to the caller.
            e.printStackTrace();
            return false;
        }

        return true;
    }


    private void initLayout(View contentView) {
        m_ivNews = contentView.findViewById(R.id.ivNews);
        m_ivNews.setOnClickListener(v -> doClickNews());

        m_ivBulletin = contentView.findViewById(R.id.ivBulletin);
        m_ivBulletin.setOnClickListener(v -> doClickBulletin());

        m_clApply = contentView.findViewById(R.id.clApply);
        m_ivApply = contentView.findViewById(R.id.ivApply);
        m_ivApply.setOnClickListener(v -> doClickApply());

        m_clPetCard = contentView.findViewById(R.id.clPetCard);
        m_ivPetCard = contentView.findViewById(R.id.ivPetCard);
        m_ivPetCard.setOnClickListener(v -> doClickPetCard());

        m_ivPetRegister = contentView.findViewById(R.id.ivPetRegister);
        m_ivPetRegister.setOnClickListener(v -> doClickPetRegister());
    }


    private void initButton() {
        // Exactly one of the two panels is visible. If isNotBlank accepts card_number, the card
        // panel is shown and apply is hidden; otherwise it is the reverse.
        if (StringUtil.isNotBlank(m_petZoneInfo.getValue("card_number"))) {
            m_clPetCard.setVisibility(View.VISIBLE);
            m_clApply.setVisibility(View.GONE);
        }
        else {
            m_clPetCard.setVisibility(View.GONE);
            m_clApply.setVisibility(View.VISIBLE);
        }
    }


    //region // API
    private void callPetAPI() {
        // 使用者登入identifier
        String sIdentifier = CommonDataManager.getUserLoginInfo().getString("returnId", "");

        // 裝置GCM推播ID
        String sGCMToken = DBDataManager.getInstance().getGCMToken();

        // The path string here is the one onDataRecovery compares against, so renaming it on one
        // side breaks the response handling.
        postData(UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/pet/petzone_data.jsp",
                PetZoneAPI.params(sIdentifier, sGCMToken),
                true));
    }
    //endregion


    //region // Function
    private void doClickNews() {
        // Taps made before the first response are ignored. The news_url value is handed unchanged
        // to an ACTION_VIEW intent, which leaves it to another app to open.
        if (m_petZoneInfo == null) {
            return;
        }
        Uri uri = Uri.parse(m_petZoneInfo.getValue("news_url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    private void doClickBulletin() {
        if (m_petZoneInfo == null) {
            return;
        }
        Uri uri = Uri.parse(m_petZoneInfo.getValue("bulletin_url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    private void doClickApply() {
        if (m_petZoneInfo == null) {
            return;
        }
        Uri uri = Uri.parse(m_petZoneInfo.getValue("application_process_url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    private void doClickPetCard() {
        if (m_petZoneInfo == null) {
            return;
        }
        // Passes the same card_number that made this panel visible, together with the card image
        // URL, as arguments for the card screen.
        addFragment(PetCardFragment.newInstance(
                m_petZoneInfo.getValue("card_image"),
                m_petZoneInfo.getValue("card_number")));
    }


    private void doClickPetRegister() {
        if (clickPermission()) {
            String sIdentifier = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            String sGCMToken = DBDataManager.getInstance().getGCMToken();
            // Unlike callPetAPI, this builds a full address by appending a path that begins with
            // "/" to the server URL string.
            String sUrl = getString(R.string.events_server_url) + "/app/pet/pet_details.jsp";
            // Form-style body for the web view; values are URL-encoded and apns_id is
            // always sent empty.
            String sUrlPostData = "identifier=" + EncodeUtil.URLEncode(sIdentifier) +
                    "&gcm_id=" + EncodeUtil.URLEncode(sGCMToken) +
                    "&apns_id=";

            // The page opens inside the app's web view fragment, and the encoded body is handed
            // over along with it.
            addFragment(CommonWebViewFragment.newInstance(getString(R.string.page_title_pet_zone), sUrl, sUrlPostData));
        }
    }


    private boolean clickPermission() {
        boolean isPermission = true;

        UserLevelType userLevelType;
        // If there is no login info, the level falls back to DEFAULT.
        LoginInfo loginInf = UserDataManager.getUserInfo();
        if (loginInf != null) {
            userLevelType = loginInf.getUserLevelType();
        } else {
            userLevelType = UserLevelType.DEFAULT;
        }

        // A level value of 2 or more passes. A value of 0 asks the user to log in. Any other lower
        // value, such as 1, shows the upgrade reminder. Every failing case returns false, so the
        // caller does nothing more.
        if (userLevelType.i_value >= 2) {
            isPermission = true;
        } else {
            isPermission = false;
            if (userLevelType.i_value == 0) {
                needLoginAlert(); // 跳出提醒登入
            } else {
                AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.home_upgrade_remind));
            }
        }

        return isPermission;
    }


    private void needLoginAlert() {
        // The positive button closes the dialog and opens the login screen by class name; the
        // negative button only closes it.
        AlertDialogUtil.showAlertDialog(getContext(), getString(R.string.second_verify_login),
                (di, i) -> {
                    di.dismiss();
                    addFragment(LoginFragment.class.getName());
                }, getString(R.string.dialog_login),
                (di, i) -> di.dismiss(), getString(R.string.dialog_cancel));
    }
    //endregion

}
