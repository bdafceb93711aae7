package tw.gov.evneZo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import tw.gov.dordador.imc.newtaipay.CityStandIn;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.ui.home.HomeFragment;
import tw.gov.evneZo.android.ui.login.LoginFragment;
import tw.gov.evneZo.android.ui.login.NormalLoginFragment;
import tw.gov.evneZo.android.ui.petition.PetitionAgreeFragment;
import tw.gov.evneZo.android.ui.petition.PetitionPortalFragment;
import tw.gov.evneZo.android.ui.setting.SettingFragment;

/** Walking NTPCActivity's fragments as a finger would, for NTPCActivityTest and NTPCFragmentsTest. */
final class NTPCWalk {

    private final NTPCActivity activity;

    NTPCWalk(NTPCActivity activity) {
        this.activity = activity;
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    static boolean showsText(View v, String text) {
        return withText(v, text, false) != null;
    }

    /** The view showing this text (whole: all of its text, else a part of it). */
    static View withText(View v, String text, boolean whole) {
        if (v instanceof TextView && (whole ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void pressOk(String message) throws InterruptedException {
        waitFor("the dialog \"" + message + "\"", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(message));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the stand-in was asked for this path after the log had this many lines. */
    static boolean sentSince(int mark, String path) {
        List<String> log = new ArrayList<>(CityStandIn.INSTANCE.getLog());
        return log.subList(mark, log.size()).stream().anyMatch(l -> l.contains(path));
    }

    /**
     * Clicks the view with this id in the top fragment (or in the activity's toolbar, which drops a tap
     * within 500 ms of its last one: DoubleClickUtil's time outlives a test).
     */
    void click(int id) throws InterruptedException {
        View v = top().getView().findViewById(id);
        if (v == null) {
            v = activity.findViewById(id);
            Thread.sleep(510);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks what the list row showing this text reacts to. */
    void clickText(String text) throws InterruptedException {
        waitFor("a row showing " + text, () -> withText(top().getView(), text, true) != null);
        View row = withText(top().getView(), text, true);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        clickable(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends BaseFragment> T opened(Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName() + " on top", () -> type.isInstance(top()));
        return type.cast(top());
    }

    void logIn() throws InterruptedException {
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

    /** Signs the member in and picks 交通 違規停車 in the mayor's mailbox; the view of the terms it shows. */
    View petitionAgree() throws InterruptedException {
        logIn();
        click(R.id.ivPetition);
        opened(PetitionPortalFragment.class);
        clickText("交通");
        clickText("違規停車");
        return opened(PetitionAgreeFragment.class).getView();
    }

    /** Opens the settings' function with this title. */
    void setting(int title) throws InterruptedException {
        click(R.id.civToolbarSettingImage);
        RecyclerView funcs = opened(SettingFragment.class).getView().findViewById(R.id.rvFunc);
        String text = activity.getString(title);
        for (int i = 0; withText(funcs, text, true) == null && i < funcs.getAdapter().getItemCount(); i++) {
            funcs.scrollToPosition(i); // the grid is taller than the screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        clickText(text);
    }

    /** The page the top fragment's WebView was given, which must be on the stand-in. */
    String page() {
        String url = shadowOf((WebView) top().getView().findViewById(R.id.wvWeb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(CityStandIn.INSTANCE.getBaseUrl().replaceAll("/$", "")));
        return url;
    }

    BaseFragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getTopFragment();
    }
}
