/*
 * Drives NTPCActivity under Robolectric through the petition, login, member-page and Google
 * sign-in flows, checking which fragment is on top, which dialogs appear and what CityStandIn
 * logs. Each test gets a freshly built activity and a new NTPCWalk, which does the tapping,
 * scrolling, waiting and dialog dismissal. Progress is checked by waiting for a fragment class on
 * top, reading WebView or VIEW intent addresses, or comparing CityStandIn's log before and after
 * an action. The video test registers UnreadableVideos so that a picked album item cannot be
 * opened.
 */
package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.gov.evneZo.android.NTPCWalk.waitFor;
import static tw.gov.evneZo.android.NTPCWalk.showsText;
import static tw.gov.evneZo.android.NTPCWalk.pressOk;
import static tw.gov.evneZo.android.NTPCWalk.sentSince;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tw.gov.dordador.imc.newtaipay.CityStandIn;
import tw.gov.dordador.imc.newtaipay.CityStandInRule;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.login.NormalLoginFragment;
import tw.gov.evneZo.android.ui.login.SocialLoginFragment;
import tw.gov.evneZo.android.ui.login.webview.EnableAccountFragment;
import tw.gov.evneZo.android.ui.login.webview.ForgetPasswordFragment;
import tw.gov.evneZo.android.ui.member.ChangeUserInfoFragment;
import tw.gov.evneZo.android.ui.member.LicensePlateNumberFragment;
import tw.gov.evneZo.android.ui.member.SocialBindingFragment;
import tw.gov.evneZo.android.ui.petition.PetitionFormDescribe;
import tw.gov.evneZo.android.ui.petition.PetitionFormFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPlaceFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPortalFragment;
import tw.gov.evneZo.android.ui.petition.PetitionReasonFragment;
import tw.gov.evneZo.android.util.EncodeUtil;

/** The fragments NTPCActivity switches to that NTPCActivityTest does not open. */
@RunWith(RobolectricTestRunner.class)
public class NTPCFragmentsTest {

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    private NTPCActivity activity;
    private NTPCWalk walk;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist before NTPCWalk looks them up.
        activity = Robolectric.buildActivity(NTPCActivity.class).setup().get();
        walk = new NTPCWalk(activity);
    }

    /** Every control tapped at its place on the screen, the form's buttons after scrolling to them. */
    @Test
    public void petitionTakesPlaceReasonAndDescriptionAndSendsTheCase() throws Exception {
        // petitionAgree signs in as the seed member, taps two category rows and returns the terms
        // view, kept so the checkbox can be read after later taps.
        View agree = walk.petitionAgree();
        walk.tap(R.id.bReport);
        // bReport hands a page to the browser as a VIEW intent; viewed() also asserts it lies
        // under CityStandIn's base URL.
        assertTrue(walk.viewed().endsWith("/app/petition/report"));
        walk.tap(R.id.cbAgree);
        assertTrue(((CheckBox) agree.findViewById(R.id.cbAgree)).isChecked());
        walk.tap(R.id.bNext);
        // The form's view is kept and read again after each sub-page returns, so the same form
        // fragment must come back on top.
        View form = walk.opened(PetitionFormFragment.class).getView();
        // The member's name arrives asynchronously; waitFor pumps the main looper every 20 ms for
        // up to 30 s.
        waitFor("the member's name from api/userInfo", () -> showsText(form, "王大明"));
        // An empty form is submitted first to get the place-empty alert; pressOk waits for a
        // showing dialog containing that text and presses its positive button.
        walk.tap(R.id.bFormSubmit);
        pressOk(activity.getString(R.string.petition_verify_place_empty));

        walk.tap(R.id.tvFormReason);
        walk.opened(PetitionReasonFragment.class);
        walk.tapText("環境");
        walk.tapText("噪音");
        walk.opened(PetitionFormFragment.class);
        // A category and then a subcategory row close the reason page, and the form shows both
        // joined by one space.
        assertEquals("環境 噪音", ((TextView) form.findViewById(R.id.tvFormReason)).getText().toString());

        walk.tap(R.id.tvFormPlace);
        View place = walk.opened(PetitionPlaceFragment.class).getView();
        walk.tap(R.id.bComplete);
        // Completing the place page with nothing entered gives the empty-check alert instead of
        // returning to the form.
        pressOk(activity.getString(R.string.petition_place_complete_check_empty));
        walk.tap(R.id.tvInput);
        walk.tap(R.id.tvArea);
        // The area picker is a dialog; its first row is tapped and its text read back, so the
        // check at 106 holds whichever area comes first.
        NTPCWalk.tap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPicker)).getChildAt(0));
        String area = ((TextView) place.findViewById(R.id.tvArea)).getText().toString();
        // The address field is tapped first so it is scrolled on screen and focused as by a
        // finger; its text is then set directly.
        walk.tap(R.id.etAddress);
        ((EditText) place.findViewById(R.id.etAddress)).setText("中山路一段 161 號");
        walk.tap(R.id.bComplete);
        walk.opened(PetitionFormFragment.class);
        // The place field ends with the chosen area followed at once by the address, with no
        // separator.
        assertTrue(((TextView) form.findViewById(R.id.tvFormPlace)).getText().toString().endsWith(area + "中山路一段 161 號"));

        walk.tap(R.id.tvFormDescribe);
        View describe = walk.opened(PetitionFormDescribe.class).getView();
        ((EditText) describe.findViewById(R.id.etDescribe)).setText("深夜施工噪音");
        walk.tap(R.id.bComplete);
        walk.opened(PetitionFormFragment.class);
        walk.tap(R.id.bFormSubmit);
        pressOk(activity.getString(R.string.petition_form_submit_alert_text)); // casemag.jsp took the case
        walk.opened(PetitionPortalFragment.class);
        // A log line holding both the path and " 200 " shows casemag.jsp answered with status 200.
        assertTrue(CityStandIn.INSTANCE.getLog().stream().anyMatch(l -> l.contains("/app/json/casemag.jsp") && l.contains(" 200 ")));
    }

    /** A video picked from the album whose content can't be read is not attached to the form. */
    @Test
    public void petitionFormAttachesNoVideoThatCannotBeRead() throws Exception {
        // The authority matches the content URI passed back at 130, so the app resolves the picked
        // item through UnreadableVideos.
        Robolectric.setupContentProvider(UnreadableVideos.class, "unreadable.videos");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        View agree = walk.petitionAgree();
        ((CheckBox) agree.findViewById(R.id.cbAgree)).setChecked(true);
        // Here the checkbox is set and the button clicked directly, without touch events; only the
        // attachment is under test.
        walk.click(R.id.bNext);
        View form = walk.opened(PetitionFormFragment.class).getView();
        walk.click(R.id.ivAlbum);
        // The album tap must have started an activity for result; answering that same intent
        // routes the result back to the request that made it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://unreadable.videos/1")));
        // Idling lets the result handler run before the attachment list is counted; zero items
        // means the video was not attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) form.findViewById(R.id.rvFormImage)).getAdapter().getItemCount());
    }

    /** Says its items are videos; opening one fails (ContentProvider.openFile's own refusal). */
    public static class UnreadableVideos extends ContentProvider {
        /**
         * onCreate returns true so the provider counts as started.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * query, insert, delete and update do nothing; only getType and the inherited file opening
         * matter.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void loginLinksAndAnUnverifiedMemberLeadToTheAccountPages() throws Exception {
        // Registers a second member straight through CityStandIn; the password travels as the
        // uppercase MD5 hex of Passw0rd!.
        CityStandIn.INSTANCE.call("POST", "api/register?familyName=Lin&givenName=Hua&sub=F123456784&mobile=0922333444"
                + "&birthdate=1995-01-02&password=" + EncodeUtil.getMD5("Passw0rd!").toUpperCase()); // registered, mobile not verified
        // The toolbar image is not in the top fragment, so walk.click finds it on the activity and
        // waits 510 ms first.
        walk.click(R.id.civToolbarMemberImage);
        walk.opened(LoginFragment.class);
        walk.click(R.id.ivNormalLogin);
        View login = walk.opened(NormalLoginFragment.class).getView();
        walk.click(R.id.ivForgotPassword);
        walk.opened(ForgetPasswordFragment.class);
        assertTrue(walk.page().endsWith("/app/member/forgot_password"));
        // One pop goes back from the forgot-password page to the login page whose view was kept at
        // 152.
        activity.popFragment();
        walk.opened(NormalLoginFragment.class);
        ((EditText) login.findViewById(R.id.etAC)).setText("F123456784");
        ((EditText) login.findViewById(R.id.etPwd)).setText("wrong");
        walk.click(R.id.ivLoginConfirm);
        pressOk("帳號或密碼錯誤"); // api/login's message
        ((EditText) login.findViewById(R.id.etPwd)).setText("Passw0rd!");
        walk.click(R.id.ivLoginConfirm);
        // The correct password for this unverified member gives the not-verified alert, then
        // EnableAccountFragment on the resend_email page.
        pressOk(activity.getString(R.string.login_normal_not_verified));
        walk.opened(EnableAccountFragment.class);
        assertTrue(walk.page().endsWith("/app/member/resend_email"));
    }

    @Test
    public void memberPagesOpenForTheSignedInMember() throws Exception {
        // logIn signs in the seed member with Passw0rd! and waits for home after the success
        // alert.
        walk.logIn();
        walk.setting(R.string.setting_func_06);
        walk.opened(ChangeUserInfoFragment.class);
        // The address must carry identifier and token values, each non-empty and without '&'.
        assertTrue(walk.page(), walk.page().matches(".*/app/member/userinfo\\?identifier=[^&]+&token=[^&]+"));
        // The shadow WebView only records its URL, so the page is fetched from CityStandIn by its
        // path after the base URL.
        String userinfo = CityStandIn.INSTANCE.call("GET", walk.page().substring(CityStandIn.INSTANCE.getBaseUrl().length()));
        assertTrue(userinfo, userinfo.contains("王大明")); // the page loads, for the member it names
        activity.popFragment();
        // Two pops leave the member page and then the settings grid.
        activity.popFragment();
        walk.opened(HomeFragment.class);
        walk.setting(R.string.setting_func_12);
        walk.opened(LicensePlateNumberFragment.class);
        // The license plate page also needs a non-empty client_id after identifier and token.
        assertTrue(walk.page(), walk.page().matches(".*/app/member/license_plate\\?identifier=[^&]+&token=[^&]+&client_id=.+"));
    }

    /** Google's sign-in can't be had here: its request is made, and a cancel or failed answer sends nothing on. */
    @Test
    public void googleSignInIsRequestedAndItsCancelOrFailureSendsNothing() throws Exception {
        walk.click(R.id.civToolbarMemberImage);
        walk.opened(LoginFragment.class);
        walk.click(R.id.ivSocialLogin);
        walk.opened(SocialLoginFragment.class);
        // The log size is marked before the cancel, so sentSince looks only at lines added
        // afterwards.
        int sent = CityStandIn.INSTANCE.getLog().size();
        cancelGoogleSignIn();
        assertFalse(sentSince(sent, "/api/login"));
        activity.popFragment();
        activity.popFragment();
        walk.opened(HomeFragment.class);
        // After returning home, the binding page is reached signed in, and the same cancel must
        // send nothing to googleId.jsp.
        walk.logIn();
        walk.setting(R.string.setting_func_09);
        walk.opened(SocialBindingFragment.class);
        sent = CityStandIn.INSTANCE.getLog().size();
        cancelGoogleSignIn();
        assertFalse(sentSince(sent, "googleId.jsp"));
    }

    /** Taps Google, then answers the sign-in request with a cancel and with a result that holds no account. */
    private void cancelGoogleSignIn() throws InterruptedException {
        walk.click(R.id.ivGoogle);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The sign-in intent gets two answers: a cancel with no data, then OK with an empty intent
        // holding no account.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // The latest alert dialog must not be showing, so neither answer put up a message.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
