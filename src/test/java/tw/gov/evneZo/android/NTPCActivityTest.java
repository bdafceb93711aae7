package tw.gov.evneZo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tw.gov.dordador.imc.newtaipay.CityStandInRule;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.ui.description.DescriptionActivity;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.login.NormalLoginFragment;
import tw.gov.evneZo.android.ui.message.MessageHomeFragment;
import tw.gov.evneZo.android.ui.pet.PetZoneFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPortalFragment;
import tw.gov.evneZo.android.ui.setting.PushMsgFragment;
import tw.gov.evneZo.android.ui.setting.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class NTPCActivityTest {

    @Rule
    public final CityStandInRule cityStandIn = new CityStandInRule();

    private NTPCActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(NTPCActivity.class).setup().get();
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
        logIn();
        click(R.id.ivBottomPet);
        View pets = opened(PetZoneFragment.class).getView();
        waitFor("the pet card from petzone_data.jsp", () -> pets.findViewById(R.id.clPetCard).getVisibility() == View.VISIBLE
                && pets.findViewById(R.id.clApply).getVisibility() == View.GONE);
    }
}
