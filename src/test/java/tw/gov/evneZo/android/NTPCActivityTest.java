/*
 * Walks through NTPCActivity's screens against CityStandIn with Robolectric. setUp builds a fresh
 * activity for each test and wraps it in an NTPCWalk, and the tests tap or click through fragments
 * and wait for answers to requests to appear in the views. Assertions rest on three things: text
 * shown in a fragment's view, the page a web view was asked to load, and CityStandIn's request log
 * read through sentSince or getLog. PostingWebView is installed through @Config so that pages
 * opened with postUrl are recorded like loaded ones and keep their body for inspection. Private
 * helpers fill the register form, build web requests and search view trees.
 */
package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.gov.evneZo.android.NTPCWalk.waitFor;
import static tw.gov.evneZo.android.NTPCWalk.showsText;
import static tw.gov.evneZo.android.NTPCWalk.pressOk;
import static tw.gov.evneZo.android.NTPCWalk.sentSince;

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
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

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
import org.robolectric.util.ReflectionHelpers;

import tw.gov.dordador.imc.newtaipay.CityStandIn;
import tw.gov.dordador.imc.newtaipay.CityStandInRule;
import tw.gov.evneZo.android.component.CustomDecoratedBarcodeView;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.album.AccessAlbum;
import tw.gov.evneZo.android.ui.biometric.BiometricFragment;
import tw.gov.evneZo.android.ui.description.DescriptionActivity;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.home.HomeWebFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetAccountFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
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

/**
 * The shadow applies to every WebView the tests create, including those inside the fragments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NTPCActivityTest.PostingWebView.class)
public class NTPCActivityTest {

    /** Robolectric's WebView records loadUrl only; the earlier version's pages are also opened with postUrl. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The last body given to postUrl, decoded as UTF-8; it stays null until a post happens.
         */
        String postBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Decoding as UTF-8 lets the pay test read the body as a query string, and passing the
            // URL on to loadUrl keeps the page recorded the same way as a loaded one.
            postBody = new String(postData, StandardCharsets.UTF_8);
            loadUrl(url);
        }
    }

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    private ActivityController<NTPCActivity> controller;
    private NTPCActivity activity;
    /**
     * The tests' taps, clicks, logins and screen checks go through this wrapper around the
     * activity.
     */
    private NTPCWalk walk;

    @Before
    public void setUp() throws Exception {
        // setup() runs create, start and resume, so each test begins with a visible activity and
        // its first fragment.
        controller = Robolectric.buildActivity(NTPCActivity.class).setup();
        activity = controller.get();
        walk = new NTPCWalk(activity);
    }

    @Test
    public void firstStartShowsDescriptionThenHomeWithTheServersMessages() throws Exception {
        // The first start launches DescriptionActivity as a separate activity while HomeFragment
        // stays on top in NTPCActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(walk.top() instanceof HomeFragment);
        View home = walk.top().getView();
        // The messages arrive through requests, so they are waited for rather than asserted at
        // once.
        waitFor("the newtaipay message from messageAPI.jsp", () -> showsText(home, "新北 Pay 上線"));
        waitFor("the latest push from pushlogs_new.jsp", () -> showsText(home, "系統維護公告"));
        walk.tapText("新北 Pay 上線");
        // Only the suffix is compared, so the host serving the pages does not matter.
        assertTrue(walk.viewed().endsWith("/pages/newtaipay"));
        walk.tap(R.id.ivBottomAssistant);
        assertTrue(walk.viewed().endsWith("/app/assistant"));
    }

    /** The toolbar's icons tapped at their places (Home puts its unread dot in the bell's corner). */
    @Test
    public void toolbarIconsOpenThePushMessagesAndTheSettingsWhoseLogoutSignsOut() throws Exception {
        walk.logIn();
        // The bell and the settings icon are tapped at their places after login; return goes back
        // to Home between them.
        walk.tap(R.id.civToolbarBellImage);
        View messages = walk.opened(MessageHomeFragment.class).getView();
        waitFor("the pushes from pushlogs_new.jsp", () -> showsText(messages, "系統維護公告"));
        walk.tap(R.id.rlToolbarReturn);
        walk.opened(HomeFragment.class);
        walk.tap(R.id.civToolbarSettingImage);
        walk.opened(SettingFragment.class);
        walk.tapText(activity.getString(R.string.logout)); // F02, apart from F14's 設定
        // Signing out is seen as an empty token in the stored login info, and the "" default makes
        // a missing key count the same.
        assertEquals("", CommonDataManager.getUserLoginInfo().getString("token", ""));
    }

    @Test
    public void petitionShowsTheReasonsOfAllJson() throws Exception {
        walk.logIn(); // the mayor's mailbox is for members (memberCenter: MayorMailbox, memberLevel 1)
        walk.click(R.id.ivPetition);
        View petition = walk.opened(PetitionPortalFragment.class).getView();
        // Both reasons must appear, so a partial list fails.
        waitFor("the reasons from alljson_new.jsp", () -> showsText(petition, "交通") && showsText(petition, "環境"));
    }

    @Test
    public void petitionFormTakesTheMembersDetails() throws Exception {
        View agree = walk.petitionAgree();
        // The first Next, with the box unticked, must raise the agree alert; only after ticking
        // does Next reach the form.
        walk.click(R.id.bNext);
        pressOk(activity.getString(R.string.petition_agree_alert));
        ((CheckBox) agree.findViewById(R.id.cbAgree)).setChecked(true);
        walk.click(R.id.bNext);
        View form = walk.opened(PetitionFormFragment.class).getView();
        // The name is filled from the member's details, so its appearance shows the details
        // request has answered.
        waitFor("the member's name from api/userInfo", () -> showsText(form, "王大明"));
    }

    /** The push settings show the switches of alljson_new.jsp; one switched off and saved stays off, the others on. */
    @Test
    public void settingsOpenThePushTypesOfAllJsonAndKeepWhatWasSaved() throws Exception {
        // No login here: the settings and push types are reached while signed out.
        walk.click(R.id.civToolbarSettingImage);
        walk.opened(SettingFragment.class);
        walk.clickText(activity.getString(R.string.setting_func_13));
        View types = walk.opened(PushMsgFragment.class).getView();
        waitFor("the push types from alljson_new.jsp", () -> showsText(types, "系統公告") && showsText(types, "活動訊息"));
        // Both switches of the 活動訊息 row start on.
        assertTrue(pushSwitch(types, R.id.sReceiveBtn).isChecked() && pushSwitch(types, R.id.sPushBtn).isChecked());
        pushSwitch(types, R.id.sPushBtn).performClick(); // 活動訊息's push off, its receive kept on
        // The log size taken before saving marks where sentSince starts, so only requests made
        // after Update count.
        int sent = CityStandIn.INSTANCE.getLog().size();
        walk.click(R.id.bUpdate);
        pressOk("設定完成");
        waitFor("alljson_new.jsp again", () -> sentSince(sent, "alljson_new.jsp"));
        // Leaving and reopening the page makes it load the types again, so the switches below show
        // what was saved rather than the state left on screen.
        activity.popFragment();
        walk.click(R.id.civToolbarSettingImage);
        walk.opened(SettingFragment.class);
        walk.clickText(activity.getString(R.string.setting_func_13));
        View saved = walk.opened(PushMsgFragment.class).getView();
        waitFor("the push types", () -> showsText(saved, "活動訊息"));
        assertTrue(pushSwitch(saved, R.id.sReceiveBtn).isChecked());
        assertFalse(pushSwitch(saved, R.id.sPushBtn).isChecked());
    }

    /** The switch of the 活動訊息 row (the first type's row has none). */
    private static Switch pushSwitch(View types, int id) {
        // Climbs from the text's view through its parents until one contains the id, so the 活動訊息
        // row's own switch is found before any other row's.
        View row = NTPCWalk.withText(types, "活動訊息", true);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    @Test
    public void memberLogsInAndHomeShowsTheirPoints() throws Exception {
        walk.logIn();
        View home = walk.top().getView();
        // The points are waited for in the home view, since they come from a request made after
        // login.
        waitFor("the points from newtaipay_data.jsp", () -> showsText(home, "1000"));
    }

    @Test
    public void petZoneShowsTheMembersPetCard() throws Exception {
        // Called before login so the account is already advanced when its data loads.
        CityStandIn.INSTANCE.call("POST", "__stub/advance?account=A123456789"); // pet registration is for advanced members
        walk.logIn();
        walk.click(R.id.ivBottomPet);
        View pets = walk.opened(PetZoneFragment.class).getView();
        // The card must be visible and the apply section gone, both at once.
        waitFor("the pet card from petzone_data.jsp", () -> pets.findViewById(R.id.clPetCard).getVisibility() == View.VISIBLE
                && pets.findViewById(R.id.clApply).getVisibility() == View.GONE);
        walk.click(R.id.ivPetCard);
        // A non-empty card number shows PetCardFragment received the card's data.
        assertTrue(((TextView) walk.opened(PetCardFragment.class).getView().findViewById(R.id.tvCardNumber)).getText().length() > 0);
        activity.popFragment();
        walk.click(R.id.ivPetRegister);
        walk.opened(CommonWebViewFragment.class);
        // The register button opens a common web view on the pet details page.
        assertTrue(walk.page().endsWith("/app/pet/pet_details.jsp"));
    }

    @Test
    public void payScannerStartsTheCamera() throws Exception {
        // Permission and a camera are both set before the click so the scanner can start its
        // camera at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        walk.click(R.id.ivPay_scan);
        PayScannerFragment payScanner = walk.opened(PayScannerFragment.class);
        assertTrue(((CustomDecoratedBarcodeView) payScanner.getView().findViewById(R.id.dbvScanner)).isCameraRunning());
        String code = "TWQRP://NTPC/158/02/V1?D1=3000&D3=A123"; // a payment code carries its own & and =
        // The private callback is fetched by reflection and given a scan result, as if the camera
        // had decoded the code.
        Field callback = PayScannerFragment.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(payScanner)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        WebView pay = walk.opened(PayWebViewFragment.class).getView().findViewById(R.id.wvWeb);
        String body = ((PostingWebView) shadowOf(pay)).postBody; // the form the pay page gets, read as the stand-in's parse_qs does
        // Joining page and body as a URL lets Uri decode the form. The parameter must equal the
        // whole code: had the body carried the code's own & and = unencoded, twqrp would read only
        // up to D1=3000 and the comparison would fail.
        assertEquals(code, Uri.parse(walk.page() + "?" + body).getQueryParameter("twqrp"));
    }

    /** The good-luck scanner's camera stops while the app is in the background and starts again on return. */
    @Test
    public void goodluckScannerPausesTheCameraWithTheScreen() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        walk.click(R.id.ivBottomGoodLuck);
        WebView luck = walk.opened(GoodluckWebViewFragment.class).getView().findViewById(R.id.wvWeb);
        // The page's scan link is handed straight to the web view client, as the page's scan
        // button would.
        shadowOf(luck).getWebViewClient().shouldOverrideUrlLoading(luck, link("newtaipei://scanqrcode/goodluck"));
        CustomDecoratedBarcodeView scanner = walk.opened(GoodluckScannerFragment.class).getView().findViewById(R.id.dbvScanner);
        assertTrue(scanner.isCameraRunning());
        // pause and resume run the activity lifecycle, which the scanner's camera must follow both
        // ways.
        controller.pause();
        assertFalse(scanner.isCameraRunning());
        controller.resume();
        assertTrue(scanner.isCameraRunning());
    }

    @Test
    public void upgradeAsksForTwoCredentials() throws Exception {
        walk.logIn();
        walk.setting(R.string.setting_func_08);
        walk.opened(UpgradeFragment.class);
        // Submitting with no credential chosen must raise the at-least-two alert.
        walk.click(R.id.submit);
        pressOk(activity.getString(R.string.upgrade_atleast_two));
        walk.click(R.id.idCard);
        View id = walk.opened(CredentialsFragment.class).getView();
        // Opened from the ID card choice, the credentials page shows the ID front button and hides
        // bNhiFront.
        assertEquals(View.VISIBLE, id.findViewById(R.id.bIdFront).getVisibility());
        assertEquals(View.GONE, id.findViewById(R.id.bNhiFront).getVisibility());
    }

    @Test
    public void latestNewsOpensTheMessageWithItsContent() throws Exception {
        walk.click(R.id.civToolbarBellImage);
        walk.opened(MessageHomeFragment.class);
        walk.clickText("系統維護公告");
        View detail = walk.opened(MessageDetailFragment.class).getView();
        waitFor("the content from pushlogs_detail.jsp", () -> showsText(detail, "系統維護"));
        // Delete first asks to confirm and then tells it is done; both alerts must be acknowledged
        // before the list returns.
        walk.click(R.id.ivDelete);
        pressOk(activity.getString(R.string.message_delete_confirm));
        pressOk("已刪除");
        walk.opened(MessageHomeFragment.class);
    }

    @Test
    public void messageEditMarksAllAsRead() throws Exception {
        walk.click(R.id.civToolbarBellImage);
        walk.opened(MessageHomeFragment.class);
        walk.click(R.id.bEdit);
        View edit = walk.opened(MessageEditFragment.class).getView();
        waitFor("the pushes from pushlogs_new.jsp", () -> showsText(edit, "系統維護公告"));
        // All pushes are selected and marked read; sentSince from 0 searches every request of the
        // test.
        walk.click(R.id.cbSelectAll);
        walk.click(R.id.bRead);
        pressOk(activity.getString(R.string.message_edit_success));
        walk.opened(MessageHomeFragment.class);
        assertTrue(sentSince(0, "pushlogs_multiple_read.jsp"));
    }

    @Test
    public void homeAndSettingsOpenTheirWebPagesOnTheStandIn() throws Exception {
        walk.click(R.id.ivBus);
        WebView home = walk.top().getView().findViewById(R.id.wvWeb);
        String bus = walk.page();
        // The bus page's URL plus a fragment is reported as finished, and the app answers by
        // opening HomeWebFragment on the bus time page.
        shadowOf(home).getWebViewClient().onPageFinished(home, bus + "#busBustime_307"); // the bus page's link
        walk.opened(HomeWebFragment.class);
        assertTrue(walk.page().endsWith("/app/bus/bustime"));
        // Each page is popped before the next tile is clicked, so every check starts from Home.
        activity.popFragment();
        walk.click(R.id.ivPay_parking);
        walk.opened(PayWebViewFragment.class);
        assertTrue(walk.page().endsWith("/pay/parking_fee"));
        activity.popFragment();
        walk.click(R.id.ivBottomHospital);
        walk.opened(HospitalWebViewFragment.class);
        assertTrue(walk.page().contains("/app/hospital"));
        activity.popFragment();
        walk.click(R.id.ivBottomGoodLuck);
        walk.opened(GoodluckWebViewFragment.class);
        assertTrue(walk.page().contains("/app/goodluck"));
        WebView luck = walk.top().getView().findViewById(R.id.wvWeb);
        shadowOf(luck).getWebViewClient().shouldOverrideUrlLoading(luck, link("newtaipei://scanqrcode/goodluck")); // the page's scan button
        walk.opened(GoodluckScannerFragment.class);
        // Two pops: the scanner, then the good-luck web view.
        activity.popFragment();
        activity.popFragment();
        walk.setting(R.string.setting_func_04);
        walk.opened(ForgetAccountFragment.class);
        // page() is called here without comparing its result.
        walk.page();
        walk.click(R.id.civToolbarMemberImage);
        walk.opened(LoginFragment.class);
        walk.click(R.id.ivOfficialLogin);
        walk.opened(OfficialLoginFragment.class);
        walk.page();
    }

    @Test
    public void errorReportSendsTheStoredReports() throws Exception {
        // One report is stored first so the page has something to send; the arguments are passed
        // as given.
        ServiceFactory.getDbService().insertErrorReport("8", "HomeFragment", "app/json/pushlogs_new.jsp",
                DBErrorType.RESPONSE, new Exception("timeout"), -1, "");
        walk.setting(R.string.setting_func_15);
        walk.opened(ErrorReportFragment.class);
        walk.click(R.id.bSubmit);
        pressOk(activity.getString(R.string.error_report_submit_success));
        assertTrue(sentSince(0, "wrong_return.jsp"));
        // After a successful send, the stored reports are removed, leaving the count at zero.
        assertEquals(0, ServiceFactory.getDbService().getErrorReportDao().count());
    }

    @Test
    public void nfcCardBindsTheScannedCard() throws Exception {
        // NFC is set as a feature, as hardware and as enabled before the scan page opens.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
        walk.logIn();
        walk.setting(R.string.setting_func_16);
        View scan = walk.opened(NFCScanFragment.class).getView();
        Tag tag = Tag.createMockTag(new byte[] {0x04, 0x00, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC},
                new int[] {TagTechnology.NFC_A}, new Bundle[] {new Bundle()}, 0L);
        // The tag reaches the activity through newIntent as a tag-discovered intent, the way
        // foreground dispatch delivers it.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // The card info section shows only once the tag has been read.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.llCardInfo).getVisibility());
        ((EditText) scan.findViewById(R.id.tvExteriorcode)).setText("1234567890");
        walk.click(R.id.ivConfirm);
        // Success is seen as the text of the latest toast.
        waitFor("the answer of usercard.jsp", () -> activity.getString(R.string.nfc_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(activity));
        controller.pause(); // onPause ends the dispatch; once paused, a further disable would throw on a device
        // Clearing disabledActivity after pause means the check after stop and destroy proves no
        // further disable was made.
        ReflectionHelpers.setField(nfc, "disabledActivity", null);
        controller.stop().destroy();
        assertNull(nfc.getDisabledActivity());
    }

    @Test
    public void memberCardShowsTheMembersCards() throws Exception {
        walk.logIn();
        walk.click(R.id.ivMemberCard);
        View card = walk.opened(MemberCardFragment.class).getView();
        // Besides the ID number shown, the card pager must hold at least one item.
        waitFor("the cards of alljson_new.jsp", () -> showsText(card, "A123456789")
                && ((ViewPager2) card.findViewById(R.id.vpCard)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        walk.logIn();
        walk.setting(R.string.setting_func_07);
        View form = walk.opened(ChangePwdFragment.class).getView();
        ((EditText) form.findViewById(R.id.etOldPwd)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.etNewPwd)).setText("Passw0rd!2");
        ((EditText) form.findViewById(R.id.etNewPwdConfirm)).setText("Passw0rd!2");
        ((CheckBox) form.findViewById(R.id.cbCheck)).setChecked(true);
        // Old password, new password twice and the check box are all set before submit.
        walk.click(R.id.ivSubmit);
        pressOk(activity.getString(R.string.change_pwd_success));
        walk.opened(HomeFragment.class);
        walk.signOut();
        // After signing out, the old password must fail with this message before the new one is
        // tried.
        walk.logIn("Passw0rd!", "帳號或密碼錯誤"); // the old password is refused
        walk.logIn("Passw0rd!2", activity.getString(R.string.login_normal_login_success));
    }

    @Test
    public void myPhotoUploadsThePictureFromTheAlbum() throws Exception {
        // An 8x8 PNG in the cache directory is the picture the album returns.
        File picture = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        walk.logIn();
        walk.click(R.id.civToolbarMemberImage);
        walk.opened(MyPhotoFragment.class);
        walk.click(R.id.ivAlbum);
        // The album tap must start ACTION_PICK for a result; receiveResult then returns the
        // picture as if the user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        walk.click(R.id.ivSubmit);
        // The upload counts only when a log line shows myphoto.jsp with status 200.
        waitFor("the upload to myphoto.jsp", () -> CityStandIn.INSTANCE.getLog().stream()
                .anyMatch(l -> l.contains("/app/json/myphoto.jsp") && l.contains(" 200 ")));
    }

    /** The in-app album (for a partial media grant) lets go of its caller's callback once it closes. */
    @Test
    public void accessAlbumDropsTheCallbackWhenClosed() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        walk.logIn();
        walk.click(R.id.civToolbarMemberImage);
        walk.opened(MyPhotoFragment.class);
        walk.click(R.id.ivAlbum);
        // The album is found by its class name used as the fragment tag.
        AccessAlbum album = (AccessAlbum) activity.getSupportFragmentManager().findFragmentByTag(AccessAlbum.class.getName());
        album.getView().findViewById(R.id.ivCancel).performClick();
        // Idling the main looper lets the close finish before m_callback is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccessAlbum.m_callback);
    }

    /** Fills the register form, the advanced-member box as given, and waits for the ID check's answer. */
    private void fillRegisterForm(boolean advanced) throws Exception {
        walk.setting(R.string.setting_func_03);
        RegisterFragment register = walk.opened(RegisterFragment.class);
        View form = register.getView();
        ((EditText) form.findViewById(R.id.etRegisterSurname)).setText("林");
        ((EditText) form.findViewById(R.id.etRegisterName)).setText("小華");
        ((EditText) form.findViewById(R.id.etRegisterId)).setText("F123456784");
        walk.click(R.id.tvRegisterBirth);
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so (1995, 0, 2) is 2 January 1995.
        birth.updateDate(1995, 0, 2);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // City and then area each open a picker whose first item is taken; the area picker comes
        // after the city is set.
        for (int field : new int[] {R.id.tvRegisterCity, R.id.tvRegisterArea}) {
            walk.click(field);
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPicker)).performItemClick(null, 0, 0);
        }
        ((EditText) form.findViewById(R.id.etRegisterPhone)).setText("0922333444");
        ((EditText) form.findViewById(R.id.etRegisterRoad)).setText("中山路一段 1 號");
        ((EditText) form.findViewById(R.id.etRegisterPwd)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.etRegisterPwdConfirm)).setText("Passw0rd!");
        ((CheckBox) form.findViewById(R.id.cbDataConfirm)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbPolicyAgree)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbAdvancedConfirm)).setChecked(advanced);
        Field idChecked = RegisterFragment.class.getDeclaredField("b_checkId"); // set by api/verifySubId's answer
        idChecked.setAccessible(true);
        // The ID check answers asynchronously, and waiting on b_checkId keeps Next from being
        // pressed before it has answered.
        waitFor("api/verifySubId's answer", () -> {
            try {
                return idChecked.getBoolean(register);
            } catch (IllegalAccessException e) {
                // Rethrown unchecked so the lambda can raise it.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void registerThenVerifyTheMobileSignsTheNewMemberIn() throws Exception {
        fillRegisterForm(false);
        EditText confirm = walk.opened(RegisterFragment.class).getView().findViewById(R.id.etRegisterPwdConfirm);
        // A differing confirmation first: Next must be refused with the mismatch alert, whose text
        // is trimmed before matching.
        confirm.setText("Passw0rd?");
        walk.tap(R.id.bNext); // below the screen's edge until the form is scrolled
        pressOk(activity.getString(R.string.register_valid_column_pwd_not_same).trim());
        confirm.setText("Passw0rd!");
        walk.tap(R.id.bNext);
        View sms = walk.opened(SMSVerifyFragment.class).getView();
        ((EditText) sms.findViewById(R.id.etVerifyCode)).setText(CityStandIn.INSTANCE.lastOtp("0922333444"));
        walk.click(R.id.bSubmit);
        // The request's progress dialog is an alert dialog too: the question is told by its message.
        waitFor("the question after api/verifyMobile", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                        .contains(activity.getString(R.string.sms_verify_success_ask)));
        // The negative button answers the question, and login success follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pressOk(activity.getString(R.string.login_normal_login_success));
        walk.opened(HomeFragment.class);
    }

    /** The register form's advanced-member box ticked: the verified mobile still signs the new member in. */
    @Test
    public void anAdvancedApplicantsVerifiedMobileSignsThemIn() throws Exception {
        fillRegisterForm(true);
        walk.tap(R.id.bNext);
        View sms = walk.opened(SMSVerifyFragment.class).getView();
        ((EditText) sms.findViewById(R.id.etVerifyCode)).setText(CityStandIn.INSTANCE.lastOtp("0922333444"));
        walk.click(R.id.bSubmit);
        // With the box ticked, verification ends with a plain success alert rather than the
        // question.
        pressOk(activity.getString(R.string.sms_verify_success));
        pressOk(activity.getString(R.string.login_normal_login_success));
        walk.opened(HomeFragment.class);
    }

    @Test
    public void libraryCardOpensAfterTheBirthdayCheck() throws Exception {
        walk.logIn();
        walk.click(R.id.ivBottomLibraryCard);
        // The question comes after a request, so the test waits for a showing alert dialog.
        waitFor("the birthday question", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The birthday field is found as the first EditText in the dialog's view tree.
        first(ask.getWindow().getDecorView(), EditText.class).setText("790512"); // the seed member's 1990-05-12
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pressOk(activity.getString(R.string.second_verify_success));
        walk.opened(IBookWebViewFragment.class);
        assertTrue(walk.page().endsWith("/app/ibook"));
    }

    /** A link the page follows. */
    private static WebResourceRequest link(String url) {
        // Only what the client may read is filled: GET, main frame, a user gesture, no redirect
        // and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Depth-first with children in order, returning the first view of the type, the root included,
     * or null when none matches.
     */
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
        walk.logIn();
        walk.setting(R.string.setting_func_17);
        View bio = walk.opened(BiometricFragment.class).getView();
        // The enable button shows only once the check's answer arrives.
        waitFor("the state from biometric_check.jsp", () -> bio.findViewById(R.id.clActivBtn).getVisibility() == View.VISIBLE);
        // Tapping it with the terms box unticked must raise the read-terms alert.
        walk.tap(R.id.clActivBtn);
        pressOk(activity.getString(R.string.biometric_read_term)); // the terms' box is not ticked
    }
}
