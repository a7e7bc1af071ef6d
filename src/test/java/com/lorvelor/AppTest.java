package com.lorvelor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvelor.activity.LoginActivity;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.controller.PermissionHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs for the whole JVM (its data lives on between
 * tests, so tests compare before and after); each test starts the real ICash application afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String AGENT = "9000000001";
    static final String AGENT_PWD = "agent@123";
    static final String DISTRIBUTOR = "9000000002";
    static final String DISTRIBUTOR_PWD = "dist@123";

    @Before
    public void startServer() throws Exception {
        StandInServer.ensureStarted();
        // the screens ignore taps in their first second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The app keeps singletons that one process starts once; each test starts the app again. */
    @After
    public void resetSingletons() throws Exception {
        ICash.getInstance().getRequestQueue().stop();
        for (Class<?> type : new Class<?>[] {AppContainer.class, ApiService.class, PermissionHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** A 10-digit mobile number that no other test uses. */
    static String newNumber() {
        return String.format("9%09d", System.nanoTime() % 1_000_000_000);
    }

    /** Runs the main looper (replies arrive there) until the condition holds. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // the looper's clock stands still while the replies come over real sockets: count real waits
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 750 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            reached = done.getAsBoolean();
        }
        assertTrue(what, reached);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the activity to start the next screen, checks its class and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await("a screen started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
        return launch(type, started[0]);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The snackbar text last shown on the screen, or "". */
    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    /** The message of the latest dialog, or "". */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Logs in through the login and PIN screens as the app does; returns the home screen. */
    static Activity login(String user, String password) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_login_userid, user);
        type(login, R.id.edt_login_password, password);
        tap(login, R.id.btn_login);
        Activity pin = next(login, com.lorvelor.activity.LoginPinActivity.class);
        type(pin, R.id.edt_login_pin, "1234");
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(pin).peekNextStartedActivity() == null) {
            // a first PIN is stored on submit; a stored one opens the home screen as it is typed
            tap(pin, R.id.btn_pin_submit);
        }
        Intent[] started = new Intent[1];
        await("home screen", () -> (started[0] = shadowOf(pin).getNextStartedActivity()) != null);
        try {
            return launch(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
