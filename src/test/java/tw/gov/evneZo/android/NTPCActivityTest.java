package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tw.gov.dordador.imc.newtaipay.CityStandIn;
import tw.gov.dordador.imc.newtaipay.CityStandInRule;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.component.CustomDecoratedBarcodeView;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.ui.biometric.BiometricFragment;
import tw.gov.evneZo.android.ui.description.DescriptionActivity;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.home.HomeWebFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetAccountFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.login.NormalLoginFragment;
import tw.gov.evneZo.android.ui.login.OfficialLoginFragment;
import tw.gov.evneZo.android.ui.member.ChangePwdFragment;
import tw.gov.evneZo.android.ui.member.MemberCardFragment;
import tw.gov.evneZo.android.ui.member.MyPhotoFragment;
import tw.gov.evneZo.android.ui.member.RegisterFragment;
import tw.gov.evneZo.android.ui.member.SMSVerifyFragment;
import tw.gov.evneZo.android.ui.message.MessageDetailFragment;
import tw.gov.evneZo.android.ui.message.MessageEditFragment;
import tw.gov.evneZo.android.ui.message.MessageHomeFragment;
import tw.gov.evneZo.android.ui.nfc.NFCScanFragment;
import tw.gov.evneZo.android.ui.pet.PetCardFragment;
import tw.gov.evneZo.android.ui.pet.PetZoneFragment;
import tw.gov.evneZo.android.ui.petition.PetitionAgreeFragment;
import tw.gov.evneZo.android.ui.petition.PetitionFormFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPortalFragment;
import tw.gov.evneZo.android.ui.setting.PushMsgFragment;
import tw.gov.evneZo.android.ui.report.ErrorReportFragment;
import tw.gov.evneZo.android.ui.scanner.GoodluckScannerFragment;
import tw.gov.evneZo.android.ui.scanner.PayScannerFragment;
import tw.gov.evneZo.android.ui.setting.CredentialsFragment;
import tw.gov.evneZo.android.ui.setting.SettingFragment;
import tw.gov.evneZo.android.ui.setting.UpgradeFragment;
import tw.gov.evneZo.android.ui.webview.CommonWebViewFragment;
import tw.gov.evneZo.android.ui.webview.GoodluckWebViewFragment;
import tw.gov.evneZo.android.ui.webview.HospitalWebViewFragment;
import tw.gov.evneZo.android.ui.webview.IBookWebViewFragment;
import tw.gov.evneZo.android.ui.webview.PayWebViewFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NTPCActivityTest.PostingWebView.class)
public class NTPCActivityTest {

    /** Robolectric's WebView records loadUrl only; the earlier version's pages are also opened with postUrl. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            loadUrl(url);
        }
    }

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    private ActivityController<NTPCActivity> controller;
    private NTPCActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(NTPCActivity.class).setup();
        activity = controller.get();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    static boolean showsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (showsText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Clicks the view with this id in the top fragment (or in the activity's toolbar, which drops a tap
     * within 500 ms of its last one: DoubleClickUtil's time outlives a test).
     */
    private void click(int id) throws InterruptedException {
        View v = top().getView().findViewById(id);
        if (v == null) {
            v = activity.findViewById(id);
            Thread.sleep(510);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks what the list row showing this text reacts to. */
    private void clickText(String text) throws InterruptedException {
        waitFor("a row showing " + text, () -> withText(top().getView(), text) != null);
        View row = withText(top().getView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        clickable(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private <T extends BaseFragment> T opened(Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName() + " on top", () -> type.isInstance(top()));
        return type.cast(top());
    }

    private static void pressOk(String message) throws InterruptedException {
        waitFor("the dialog \"" + message + "\"", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(message));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn() throws InterruptedException {
        click(R.id.civToolbarMemberImage);
        opened(LoginFragment.class);
        click(R.id.ivNormalLogin);
        View login = opened(NormalLoginFragment.class).getView();
        ((EditText) login.findViewById(R.id.etAC)).setText("A123456789");
        ((EditText) login.findViewById(R.id.etPwd)).setText("Passw0rd!");
        click(R.id.ivLoginConfirm);
        pressOk(activity.getString(R.string.login_normal_login_success));
        opened(HomeFragment.class);
    }

    /** Opens the settings' function with this title. */
    private void setting(int title) throws InterruptedException {
        click(R.id.civToolbarSettingImage);
        RecyclerView funcs = opened(SettingFragment.class).getView().findViewById(R.id.rvFunc);
        String text = activity.getString(title);
        for (int i = 0; withText(funcs, text) == null && i < funcs.getAdapter().getItemCount(); i++) {
            funcs.scrollToPosition(i); // the grid is taller than the screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        clickText(text);
    }

    /** The page the top fragment's WebView was given, which must be on the stand-in. */
    private String page() {
        String url = shadowOf((WebView) top().getView().findViewById(R.id.wvWeb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(CityStandIn.INSTANCE.getBaseUrl().replaceAll("/$", "")));
        return url;
    }

    private BaseFragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getTopFragment();
    }

    @Test
    public void firstStartShowsDescriptionThenHomeWithTheServersMessages() throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(top() instanceof HomeFragment);
        View home = top().getView();
        waitFor("the newtaipay message from messageAPI.jsp", () -> showsText(home, "新北 Pay 上線"));
        waitFor("the latest push from pushlogs_new.jsp", () -> showsText(home, "系統維護公告"));
    }

    @Test
    public void bellOpensThePushMessagesFromTheServer() throws Exception {
        click(R.id.civToolbarBellImage);
        View messages = opened(MessageHomeFragment.class).getView();
        waitFor("the pushes from pushlogs_new.jsp", () -> showsText(messages, "系統維護公告"));
    }

    @Test
    public void petitionShowsTheReasonsOfAllJson() throws Exception {
        logIn(); // the mayor's mailbox is for members (memberCenter: MayorMailbox, memberLevel 1)
        click(R.id.ivPetition);
        View petition = opened(PetitionPortalFragment.class).getView();
        waitFor("the reasons from alljson_new.jsp", () -> showsText(petition, "交通") && showsText(petition, "環境"));
    }

    @Test
    public void petitionFormTakesTheMembersDetails() throws Exception {
        logIn();
        click(R.id.ivPetition);
        opened(PetitionPortalFragment.class);
        clickText("交通");
        clickText("違規停車");
        View agree = opened(PetitionAgreeFragment.class).getView();
        click(R.id.bNext);
        pressOk(activity.getString(R.string.petition_agree_alert));
        ((CheckBox) agree.findViewById(R.id.cbAgree)).setChecked(true);
        click(R.id.bNext);
        View form = opened(PetitionFormFragment.class).getView();
        waitFor("the member's name from api/userInfo", () -> showsText(form, "王大明"));
    }

    @Test
    public void settingsOpenThePushTypesOfAllJson() throws Exception {
        click(R.id.civToolbarSettingImage);
        opened(SettingFragment.class);
        clickText(activity.getString(R.string.setting_func_13));
        View types = opened(PushMsgFragment.class).getView();
        waitFor("the push types from alljson_new.jsp", () -> showsText(types, "系統公告") && showsText(types, "活動訊息"));
    }

    @Test
    public void memberLogsInAndHomeShowsTheirPoints() throws Exception {
        logIn();
        View home = top().getView();
        waitFor("the points from newtaipay_data.jsp", () -> showsText(home, "1000"));
    }

    @Test
    public void petZoneShowsTheMembersPetCard() throws Exception {
        CityStandIn.INSTANCE.call("POST", "__stub/advance?account=A123456789"); // pet registration is for advanced members
        logIn();
        click(R.id.ivBottomPet);
        View pets = opened(PetZoneFragment.class).getView();
        waitFor("the pet card from petzone_data.jsp", () -> pets.findViewById(R.id.clPetCard).getVisibility() == View.VISIBLE
                && pets.findViewById(R.id.clApply).getVisibility() == View.GONE);
        click(R.id.ivPetCard);
        assertTrue(((TextView) opened(PetCardFragment.class).getView().findViewById(R.id.tvCardNumber)).getText().length() > 0);
        activity.popFragment();
        click(R.id.ivPetRegister);
        opened(CommonWebViewFragment.class);
        assertTrue(page().endsWith("/app/pet/pet_details.jsp"));
    }

    @Test
    public void payScannerStartsTheCamera() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        click(R.id.ivPay_scan);
        View scanner = opened(PayScannerFragment.class).getView();
        assertTrue(((CustomDecoratedBarcodeView) scanner.findViewById(R.id.dbvScanner)).isCameraRunning());
    }

    @Test
    public void upgradeAsksForTwoCredentials() throws Exception {
        logIn();
        setting(R.string.setting_func_08);
        opened(UpgradeFragment.class);
        click(R.id.submit);
        pressOk(activity.getString(R.string.upgrade_atleast_two));
        click(R.id.idCard);
        View id = opened(CredentialsFragment.class).getView();
        assertEquals(View.VISIBLE, id.findViewById(R.id.bIdFront).getVisibility());
        assertEquals(View.GONE, id.findViewById(R.id.bNhiFront).getVisibility());
    }

    @Test
    public void latestNewsOpensTheMessageWithItsContent() throws Exception {
        click(R.id.civToolbarBellImage);
        opened(MessageHomeFragment.class);
        clickText("系統維護公告");
        View detail = opened(MessageDetailFragment.class).getView();
        waitFor("the content from pushlogs_detail.jsp", () -> showsText(detail, "系統維護"));
        click(R.id.ivDelete);
        pressOk(activity.getString(R.string.message_delete_confirm));
        pressOk("已刪除");
        opened(MessageHomeFragment.class);
    }

    @Test
    public void messageEditMarksAllAsRead() throws Exception {
        click(R.id.civToolbarBellImage);
        opened(MessageHomeFragment.class);
        click(R.id.bEdit);
        View edit = opened(MessageEditFragment.class).getView();
        waitFor("the pushes from pushlogs_new.jsp", () -> showsText(edit, "系統維護公告"));
        click(R.id.cbSelectAll);
        click(R.id.bRead);
        pressOk(activity.getString(R.string.message_edit_success));
        opened(MessageHomeFragment.class);
        assertTrue(CityStandIn.INSTANCE.getLog().stream().anyMatch(l -> l.contains("pushlogs_multiple_read.jsp")));
    }

    @Test
    public void homeAndSettingsOpenTheirWebPagesOnTheStandIn() throws Exception {
        click(R.id.ivBus);
        WebView home = top().getView().findViewById(R.id.wvWeb);
        String bus = page();
        shadowOf(home).getWebViewClient().onPageFinished(home, bus + "#busBustime_307"); // the bus page's link
        opened(HomeWebFragment.class);
        assertTrue(page().endsWith("/app/bus/bustime"));
        activity.popFragment();
        click(R.id.ivPay_parking);
        opened(PayWebViewFragment.class);
        assertTrue(page().endsWith("/pay/parking_fee"));
        activity.popFragment();
        click(R.id.ivBottomHospital);
        opened(HospitalWebViewFragment.class);
        assertTrue(page().contains("/app/hospital"));
        activity.popFragment();
        click(R.id.ivBottomGoodLuck);
        opened(GoodluckWebViewFragment.class);
        assertTrue(page().contains("/app/goodluck"));
        WebView luck = top().getView().findViewById(R.id.wvWeb);
        shadowOf(luck).getWebViewClient().shouldOverrideUrlLoading(luck, link("newtaipei://scanqrcode/goodluck")); // the page's scan button
        opened(GoodluckScannerFragment.class);
        activity.popFragment();
        activity.popFragment();
        setting(R.string.setting_func_04);
        opened(ForgetAccountFragment.class);
        page();
        click(R.id.civToolbarMemberImage);
        opened(LoginFragment.class);
        click(R.id.ivOfficialLogin);
        opened(OfficialLoginFragment.class);
        page();
    }

    @Test
    public void errorReportSendsTheStoredReports() throws Exception {
        ServiceFactory.getDbService().insertErrorReport("8", "HomeFragment", "app/json/pushlogs_new.jsp",
                DBErrorType.RESPONSE, new Exception("timeout"), -1, "");
        setting(R.string.setting_func_15);
        opened(ErrorReportFragment.class);
        click(R.id.bSubmit);
        pressOk(activity.getString(R.string.error_report_submit_success));
        assertTrue(CityStandIn.INSTANCE.getLog().stream().anyMatch(l -> l.contains("wrong_return.jsp")));
        assertEquals(0, ServiceFactory.getDbService().getErrorReportDao().count());
    }

    @Test
    public void nfcCardBindsTheScannedCard() throws Exception {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
        logIn();
        setting(R.string.setting_func_16);
        View scan = opened(NFCScanFragment.class).getView();
        Tag tag = Tag.createMockTag(new byte[] {0x04, 0x00, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC},
                new int[] {TagTechnology.NFC_A}, new Bundle[] {new Bundle()}, 0L);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.llCardInfo).getVisibility());
        ((EditText) scan.findViewById(R.id.tvExteriorcode)).setText("1234567890");
        click(R.id.ivConfirm);
        waitFor("the answer of usercard.jsp", () -> activity.getString(R.string.nfc_bind_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberCardShowsTheMembersCards() throws Exception {
        logIn();
        click(R.id.ivMemberCard);
        View card = opened(MemberCardFragment.class).getView();
        waitFor("the cards of alljson_new.jsp", () -> showsText(card, "A123456789")
                && ((ViewPager2) card.findViewById(R.id.vpCard)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        logIn();
        setting(R.string.setting_func_07);
        View form = opened(ChangePwdFragment.class).getView();
        ((EditText) form.findViewById(R.id.etOldPwd)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.etNewPwd)).setText("Passw0rd!2");
        ((EditText) form.findViewById(R.id.etNewPwdConfirm)).setText("Passw0rd!2");
        ((CheckBox) form.findViewById(R.id.cbCheck)).setChecked(true);
        click(R.id.ivSubmit);
        pressOk(activity.getString(R.string.change_pwd_success));
        opened(HomeFragment.class);
    }

    @Test
    public void myPhotoUploadsThePictureFromTheAlbum() throws Exception {
        File picture = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        logIn();
        click(R.id.civToolbarMemberImage);
        opened(MyPhotoFragment.class);
        click(R.id.ivAlbum);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(R.id.ivSubmit);
        waitFor("the upload to myphoto.jsp", () -> CityStandIn.INSTANCE.getLog().stream()
                .anyMatch(l -> l.contains("/app/json/myphoto.jsp") && l.contains(" 200 ")));
    }

    @Test
    public void registerThenVerifyTheMobileSignsTheNewMemberIn() throws Exception {
        setting(R.string.setting_func_03);
        View form = opened(RegisterFragment.class).getView();
        ((EditText) form.findViewById(R.id.etRegisterSurname)).setText("林");
        ((EditText) form.findViewById(R.id.etRegisterName)).setText("小華");
        ((EditText) form.findViewById(R.id.etRegisterId)).setText("F123456784");
        click(R.id.tvRegisterBirth);
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1995, 0, 2);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int field : new int[] {R.id.tvRegisterCity, R.id.tvRegisterArea}) {
            click(field);
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPicker)).performItemClick(null, 0, 0);
        }
        ((EditText) form.findViewById(R.id.etRegisterPhone)).setText("0922333444");
        ((EditText) form.findViewById(R.id.etRegisterRoad)).setText("中山路一段 1 號");
        ((EditText) form.findViewById(R.id.etRegisterPwd)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.etRegisterPwdConfirm)).setText("Passw0rd!");
        ((CheckBox) form.findViewById(R.id.cbDataConfirm)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbPolicyAgree)).setChecked(true);
        waitFor("api/verifySubId's answer", () -> CityStandIn.INSTANCE.getLog().stream().anyMatch(l -> l.contains("/api/verifySubId")));
        Thread.sleep(300); // its answer reaching the main looper
        click(R.id.bNext);
        View sms = opened(SMSVerifyFragment.class).getView();
        ((EditText) sms.findViewById(R.id.etVerifyCode)).setText(CityStandIn.INSTANCE.lastOtp("0922333444"));
        click(R.id.bSubmit);
        waitFor("the question after api/verifyMobile", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pressOk(activity.getString(R.string.login_normal_login_success));
        opened(HomeFragment.class);
    }

    @Test
    public void libraryCardOpensAfterTheBirthdayCheck() throws Exception {
        logIn();
        click(R.id.ivBottomLibraryCard);
        waitFor("the birthday question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        first(ask.getWindow().getDecorView(), EditText.class).setText("790512"); // the seed member's 1990-05-12
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pressOk(activity.getString(R.string.second_verify_success));
        opened(IBookWebViewFragment.class);
        assertTrue(page().endsWith("/app/ibook"));
    }

    /** A link the page follows. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void biometricSettingOffersToEnableIt() throws Exception {
        logIn();
        setting(R.string.setting_func_17);
        View bio = opened(BiometricFragment.class).getView();
        waitFor("the state from biometric_check.jsp", () -> bio.findViewById(R.id.clActivBtn).getVisibility() == View.VISIBLE);
    }
}
