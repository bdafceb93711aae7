package tw.gov.evneZo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import tw.gov.evneZo.android.manager.CommonDataManager;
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

    /**
     * Taps the view as a finger would: a touch down and up at the centre of its place on the screen,
     * given to its window's root, which hands it to whatever lies there. The view must have a size and
     * its centre lie on the screen, not cut off by a parent.
     */
    static void tap(View v) {
        idle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        Rect shown = new Rect();
        assertTrue(v + " at " + x + "," + y + " is not on the screen (" + root.getWidth() + "x" + root.getHeight() + ")",
                v.isShown() && v.getGlobalVisibleRect(shown) && shown.contains(x, y)
                        && x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a list's click follows its pressed state
    }

    /**
     * Drags the nearest parent that scrolls, as a finger would, until the whole view is on the screen
     * (nothing when no parent scrolls).
     */
    static void scrollTo(View v) {
        idle();
        View scroller = v;
        do {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        } while (scroller != null && !scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1));
        for (int i = 0; scroller != null && i < 30 && !whollyShown(v); i++) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            drag(scroller, at[1] > centreY(scroller)); // below: the finger goes up
        }
    }

    private static int centreY(View v) {
        Rect area = new Rect();
        v.getGlobalVisibleRect(area);
        return area.centerY();
    }

    /** Drags the finger half the view's shown height up (or down) over it, held still before it lifts. */
    private static void drag(View scroller, boolean up) {
        Rect area = new Rect();
        scroller.getGlobalVisibleRect(area);
        int step = (up ? -1 : 1) * area.height() / 2;
        int x = area.centerX(), from = area.centerY() - step / 2;
        View root = scroller.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int k = 1; k <= 10; k++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE, x, from + step * k / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, from + step, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, from + step, 0));
        idle();
    }

    /** The shown list that can scroll further down, if any. */
    private static RecyclerView longList(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = longList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean whollyShown(View v) {
        Rect shown = new Rect();
        return v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth() && shown.height() == v.getHeight();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view with this id in the top fragment, scrolled onto the screen first, or in the
     * activity's toolbar (which drops a tap within 500 ms of its last one).
     */
    void tap(int id) throws InterruptedException {
        View v = top().getView().findViewById(id);
        if (v == null) {
            v = activity.findViewById(id);
            Thread.sleep(510);
        }
        scrollTo(v);
        tap(v);
    }

    /** Taps, at its place on the screen, what the list row showing this text reacts to. */
    void tapText(String text) throws InterruptedException {
        tap(row(text));
    }

    /** What the list row showing this text reacts to; a list taller than the screen is dragged up to it. */
    private View row(String text) throws InterruptedException {
        waitFor("a row showing " + text, () -> {
            if (withText(top().getView(), text, true) != null) return true;
            RecyclerView list = longList(top().getView());
            if (list != null) drag(list, true);
            return false;
        });
        View row = withText(top().getView(), text, true);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View clickable = clickable(row);
        scrollTo(clickable);
        return clickable;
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
        logIn("Passw0rd!", activity.getString(R.string.login_normal_login_success));
    }

    /** Signs the seed member in with this password from the login page; the answer shows this message (home after a success). */
    void logIn(String password, String answer) throws InterruptedException {
        if (!(top() instanceof NormalLoginFragment)) {
            click(R.id.civToolbarMemberImage);
            opened(LoginFragment.class);
            click(R.id.ivNormalLogin);
        }
        View login = opened(NormalLoginFragment.class).getView();
        ((EditText) login.findViewById(R.id.etAC)).setText("A123456789");
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(R.id.ivLoginConfirm);
        pressOk(answer);
        if (answer.equals(activity.getString(R.string.login_normal_login_success))) opened(HomeFragment.class);
    }

    /** Signs out with the settings' F02 function, back to home. */
    void signOut() throws InterruptedException {
        setting(R.string.setting_func_02);
        waitFor("home, signed out", () -> top() instanceof HomeFragment
                && CommonDataManager.getUserLoginInfo().getString("token", "").isEmpty());
    }

    /** Signs the member in and taps 交通 違規停車 in the mayor's mailbox; the view of the terms it shows. */
    View petitionAgree() throws InterruptedException {
        logIn();
        tap(R.id.ivPetition);
        opened(PetitionPortalFragment.class);
        tapText("交通");
        tapText("違規停車");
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

    /** The address of the page last handed to the browser (a VIEW intent), which must be on the stand-in. */
    String viewed() {
        Intent last = shadowOf(activity).getNextStartedActivity(); // the most recent
        assertTrue("no page was opened", last != null && Intent.ACTION_VIEW.equals(last.getAction()));
        String url = last.getDataString();
        assertTrue(url, url.startsWith(CityStandIn.INSTANCE.getBaseUrl().replaceAll("/$", "")));
        return url;
    }

    BaseFragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getTopFragment();
    }
}
