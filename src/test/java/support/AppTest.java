package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.Login.LoginActivity;
import com.dalmenix.pm.Login.SplashScreen;
import com.dalmenix.pm.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app as a user would, from its launcher screen, against the replacement server in this
 * JVM. Screens that an activity starts are built from the started intent; replies arrive on the
 * main looper, so the helpers idle it until they have come.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;

    static {
        // As on a device: Retrofit then hands its replies to the main looper, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer().start(BackendServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the device does for the app at start: the image loader's provider that its library declares. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalmenix.pm.com.squareup.picasso");
    }

    /** Idles the main looper until the condition holds (or fails after ten seconds). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and builds that screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Starts the app from its launcher screen and lets the splash and the config request finish. */
    protected static LoginActivity launchToLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        waitFor("the login screen's app key", () -> login.sessionKey != null);
        return login;
    }

    /** Starts the app and signs in; returns the dashboard that opens. */
    protected static <T extends Activity> T signIn(String phone, String password, Class<T> dashboard) {
        LoginActivity login = launchToLogin();
        type(login, R.id.userephone, phone);
        type(login, R.id.userpassword, password);
        click(login, R.id.btn_login);
        return next(login, dashboard);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the view of the row at the position. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            if (list.getAdapter() == null || list.getLayoutManager() == null
                    || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last, once it is showing. */
    protected static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the dialog shown last. */
    protected static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen or action the activity started last, without starting it. */
    protected static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Submits the bids of a bid screen with the device offline: the user is told and can submit and edit again. */
    protected static void submitOffline(Activity bid) {
        ConnectivityManager cm = (ConnectivityManager) bid.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(bid, R.id.bid_submit);
        toast("No Internet!!");
        assertTrue(bid.findViewById(R.id.bid_submit).isEnabled());
        assertTrue(bid.findViewById(R.id.point).isFocusableInTouchMode());
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    /** Submits the bids of a bid screen while the server can't be reached: the user is told and can submit again. */
    protected static void submitWhileTheServerIsDown(Activity bid) throws IOException {
        server.stop();
        try {
            click(bid, R.id.bid_submit);
            toast("Fail");
            assertTrue(bid.findViewById(R.id.bid_submit).isEnabled());
        } finally {
            server.start(BackendServer.PORT);
        }
    }

    /** A time of day five seconds from now, as the server sends market times. */
    protected static String inFiveSeconds() {
        return LocalTime.now().plusSeconds(5).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    /** Checks that the time has not come yet, then sleeps until it has passed. */
    protected static void waitPast(String time) throws InterruptedException {
        LocalTime end = LocalTime.parse(time);
        assertTrue("bound before " + time, LocalTime.now().isBefore(end));
        while (!LocalTime.now().isAfter(end.plusNanos(200_000_000))) {
            Thread.sleep(50);
        }
    }

    /** Waits for a toast with the text. */
    protected static void toast(String text) {
        try {
            waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
