/*
 * Drives the app's sign-in paths through Robolectric against the shared test server: splash
 * auto-login, login form checks, PIN storage and logout, and password reset through forgot and
 * change password. Helpers fill forms, tap views, read field errors and press dialog buttons.
 * Network failures are forced by catchRequest, which cancels the app's first request to an address
 * and hands that request's error listener to the test. Both password tests restore USER3's
 * password through setPassword in a finally block, because the server's data outlives each test.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.activity.ChangePasswordActivity;
import com.lorvelor.activity.DashboardActivity;
import com.lorvelor.activity.LoginActivity;
import com.lorvelor.activity.LoginPinActivity;
import com.lorvelor.activity.SplashActivity;
import com.lorvelor.activity.VerifyOtpActivity;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.distributor.DistributorDashboard;
import com.lorvelor.preferences.PreferenceStore;

import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Start, login, PIN, forgot and change password. */
public class AuthTest extends AppTest {
    /** The third seeded retailer: the password tests change its password and set it back. */
    static final String USER3 = "9000000003";
    /**
     * The finally blocks use it to put the password back.
     */
    static final String USER3_PWD = "agent3@123";

    /**
     * The preference store held by the app's own singleton, so the asserts read what the app
     * saved.
     */
    static PreferenceStore session() {
        return AppContainer.getInstance().getPreferenceStore();
    }

    /** Fills the login form and taps Login. */
    static LoginActivity submitLogin(String user, String password, boolean remember) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_login_userid, user);
        type(login, R.id.edt_login_password, password);
        ((CheckBox) login.findViewById(R.id.chk_login_remember)).setChecked(remember);
        // tap idles the main looper, but the reply travels over a real socket, so callers still
        // await its effects.
        tap(login, R.id.btn_login);
        return login;
    }

    static String error(Activity activity, int id) {
        // Returns "" for a field with no error, so it compares equal to an empty expected text.
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? "" : error.toString();
    }

    static void tapDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling lets the button's listener, such as a retry request, run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a password back through the server's forgot-password addresses (its data is shared). */
    static void setPassword(String user, String password) throws Exception {
        // The first post has the server issue an OTP. The second reads that OTP from the system
        // property and sets the password with it.
        post("forget_password", "username=" + user);
        post("forget_password_validate_otp", "username=" + user + "&password=" + password + "&otp="
                + System.getProperty("standin.lastOtp"));
    }

    static void post(String address, String form) throws Exception {
        // Goes straight to the server, so no activity or session of the app is touched.
        HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/mobile_api/" + address).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The reply must hold "error":"false"; any other reply fails the test.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"error\":\"false\""));
    }

    /** Opens the home's drawer and taps the row. */
    static void tapDrawerRow(Activity home, int row) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        tapRow(home.findViewById(R.id.recycle_drawer), row);
    }

    /** Scrolls the row of a list or grid into view and taps it. */
    static void tapRow(RecyclerView list, int row) {
        // Scrolling and idling first makes the row laid out; findViewHolderForAdapterPosition
        // returns null for a row that is not.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashLogsInAgainWithRememberedLogin() throws Exception {
        // Setting remember to true stores the password, which the splash later uses to log in
        // again.
        next(submitLogin(AGENT, AGENT_PWD, true), LoginPinActivity.class);
        // The token of the first login, kept to prove the splash fetched a new one.
        String token = session().getAuthToken();
        next(launch(SplashActivity.class), LoginPinActivity.class);
        assertNotEquals(token, session().getAuthToken());
        // a stored password the server refuses: the login screen
        session().saveUserSession(true, true, AGENT, "wrong", "", "", "", "Agent", "", "");
        next(launch(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void splashErrorsOfferRetryOrOpenLogin() throws Exception {
        next(submitLogin(AGENT, AGENT_PWD, true), LoginPinActivity.class);
        // Both connection-level errors show a retry dialog with the text DialogHelper uses for
        // them.
        for (VolleyError error : new VolleyError[] {new NoConnectionError(), new TimeoutError()}) {
            SplashActivity splash = launchFailing(error);
            assertEquals(error instanceof TimeoutError ? "Connection time out"
                    : "Network error, check your internet connection", dialogMessage());
            // Retry sends the login again. Only the first request is cancelled, so this one
            // reaches the server and opens the PIN screen.
            tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            next(splash, LoginPinActivity.class);
        }
        // A server error offers no retry and goes to the login screen.
        next(launchFailing(new ServerError()), LoginActivity.class);
    }

    /** Starts the splash; its login request fails with the error, through the app's own listener. */
    static SplashActivity launchFailing(VolleyError error) {
        // Hooked before the launch so the splash's first login request is the one caught.
        Response.ErrorListener[] listener = catchRequest("/login", new int[1]);
        SplashActivity splash = launch(SplashActivity.class);
        // The error is delivered by hand through the app's own listener, as Volley would deliver
        // it.
        listener[0].onErrorResponse(error);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Counts the requests to the address; the first is cancelled and its error listener kept. */
    static Response.ErrorListener[] catchRequest(String end, int[] sent) {
        Response.ErrorListener[] listener = new Response.ErrorListener[1];
        // The hook stays on the queue for the rest of the test; AppTest's @After stops the queue.
        ICash.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith(end)) {
                sent[0]++;
                // Only the first request is cancelled, so retries go through and are just counted:
                // sent reaches 2 after one retry.
                if (listener[0] == null) {
                    listener[0] = request.getErrorListener();
                    // Volley delivers no reply for a cancelled request, so the app sees only the
                    // error the test sends.
                    request.cancel();
                }
            }
        });
        return listener;
    }

    @Test
    public void otpErrorsShowAMessageOrRetryDialog() throws Exception {
        // an unreadable verify reply: a message, and no request sent again by itself
        int[] sent = new int[1];
        Response.ErrorListener[] verify = catchRequest("/customer_verify", sent);
        VerifyOtpActivity otp = launch(VerifyOtpActivity.class, new Intent()
                .putExtra("Parent", "Add Remitter").putExtra("MobileNo", newNumber()));
        type(otp, R.id.edt_otp, "123456");
        tap(otp, R.id.btn_verifyotp);
        verify[0].onErrorResponse(new ParseError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Server error", dialogMessage());
        assertEquals(1, sent[0]);
        // a beneficiary OTP resend that cannot connect: the retry dialog, whose Retry sends it again
        int[] resent = new int[1];
        Response.ErrorListener[] resend = catchRequest("/dmr_api/resend", resent);
        // Opening the screen with the Resend OTP parent sends the resend at once, with no tap.
        launch(VerifyOtpActivity.class, new Intent().putExtra("Parent", "Resend OTP")
                .putExtra("MobileNo", newNumber()).putExtra("bene_id", "1"));
        resend[0].onErrorResponse(new NoConnectionError(new ConnectException("Connection refused")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Network error, check your internet connection", dialogMessage());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The cancelled first resend plus the one sent by Retry.
        assertEquals(2, resent[0]);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        // Fields are checked in order, user id first, so only its error is set on the first tap.
        LoginActivity login = submitLogin("", "", false);
        assertEquals("Enter User Id", error(login, R.id.edt_login_userid));
        type(login, R.id.edt_login_userid, AGENT);
        tap(login, R.id.btn_login);
        assertEquals("Enter Password", error(login, R.id.edt_login_password));
        type(login, R.id.edt_login_password, "wrong");
        tap(login, R.id.btn_login);
        // The refusal comes from the server, so the test waits for it instead of checking right
        // after the tap.
        await("refusal", () -> snackbar(login).equals("Invalid username or password"));
        // No screen may start after a refused login.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginFetchesFcmTokenSavesSessionAndOpensPin() throws Exception {
        // Empty before login, which proves the login itself fetched the FCM token.
        assertEquals("", session().getFcmToken());
        LoginActivity login = submitLogin(DISTRIBUTOR, DISTRIBUTOR_PWD, false);
        next(login, LoginPinActivity.class);
        assertTrue(session().getFcmToken().length() > 0);
        // The session fields come from the login reply for the seeded distributor account.
        assertEquals(DISTRIBUTOR, session().getUserName());
        assertEquals("Distributor", session().getUserType());
        assertEquals("meena.joshi@example.com", session().getUserEmail());
        assertTrue(session().getAuthToken().length() > 0);
    }

    @Test
    public void pinIsStoredCheckedAndClearedByLogout() throws Exception {
        // login stores 1234 when no PIN is stored yet, which the next assert checks.
        assertEquals(DashboardActivity.class, login(AGENT, AGENT_PWD).getClass());
        assertEquals("1234", session().getLoginPin());
        LoginPinActivity pin = next(submitLogin(AGENT, AGENT_PWD, false), LoginPinActivity.class);
        // Four characters make the PIN field check as it is typed, so a wrong PIN shows a snackbar
        // with no tap.
        type(pin, R.id.edt_login_pin, "9999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("incorrect login pin", snackbar(pin));
        // Submitting the same wrong PIN puts the message on the field instead.
        tap(pin, R.id.btn_pin_submit);
        assertEquals("incorrect login pin", error(pin, R.id.edt_login_pin));
        assertEquals(null, shadowOf(pin).getNextStartedActivity());
        type(pin, R.id.edt_login_pin, "1234");
        // The right PIN opens the dashboard as soon as it is typed.
        next(pin, DashboardActivity.class);
        pin = next(submitLogin(AGENT, AGENT_PWD, false), LoginPinActivity.class);
        // Logs out from the PIN screen before any PIN is typed.
        tap(pin, R.id.tv_pin_logout);
        assertEquals("", session().getLoginPin());
        next(pin, LoginActivity.class);
        // With the PIN cleared, login stores a new one, and a distributor lands on its own
        // dashboard.
        assertEquals(DistributorDashboard.class, login(DISTRIBUTOR, DISTRIBUTOR_PWD).getClass());
    }

    @Test
    public void forgotPasswordResetsWithOtp() throws Exception {
        // The server keeps a changed password for later tests, so the finally block resets it.
        try {
            LoginActivity login = launch(LoginActivity.class);
            type(login, R.id.edt_login_userid, USER3);
            tap(login, R.id.tv_login_forgot);
            VerifyOtpActivity otp = next(login, VerifyOtpActivity.class);
            await("OTP sent", () -> snackbar(otp).equals("OTP sent to your registered mobile number"));
            // Resend stays disabled while the countdown runs.
            assertFalse(otp.findViewById(R.id.btn_resendotp).isEnabled());
            // The first OTP is kept to show that a resend makes it invalid.
            String first = System.getProperty("standin.lastOtp");
            // resend after the countdown: a new OTP
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertTrue(otp.findViewById(R.id.btn_resendotp).isEnabled());
            tap(otp, R.id.btn_resendotp);
            await("new OTP", () -> !first.equals(System.getProperty("standin.lastOtp")));
            type(otp, R.id.edt_otp, first);
            type(otp, R.id.edt_newpass, "new@123");
            tap(otp, R.id.btn_verifyotp);
            await("old OTP refused", () -> snackbar(otp).equals("Invalid OTP"));
            type(otp, R.id.edt_otp, System.getProperty("standin.lastOtp"));
            tap(otp, R.id.btn_verifyotp);
            next(otp, LoginActivity.class);
            // Logging in with the new password proves the reset took effect on the server.
            next(submitLogin(USER3, "new@123", false), LoginPinActivity.class);
        } finally {
            setPassword(USER3, USER3_PWD);
        }
    }

    @Test
    public void changePasswordFromHomeDrawer() throws Exception {
        try {
            Activity home = login(USER3, USER3_PWD);
            // Row 4 of the home drawer opens change password.
            tapDrawerRow(home, 4);
            ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
            // Opening the screen requests an OTP by itself.
            await("OTP sent", () -> snackbar(change).equals("OTP sent to your registered mobile number"));
            // Each tap shows the next empty field's error, in order: OTP, new password, confirm
            // password, then the match check.
            tap(change, R.id.btn_changepass_validate);
            assertEquals("Enter Otp", error(change, R.id.edt_otp));
            // A wrong OTP passes the local checks; only the server refuses it, later.
            type(change, R.id.edt_otp, "0000000");
            tap(change, R.id.btn_changepass_validate);
            assertEquals("Enter new password", error(change, R.id.edt_newpass));
            type(change, R.id.edt_newpass, "new@123");
            tap(change, R.id.btn_changepass_validate);
            assertEquals("Enter confirm password", error(change, R.id.edt_confirmpass));
            type(change, R.id.edt_confirmpass, "other");
            tap(change, R.id.btn_changepass_validate);
            assertEquals("New password and Confirm password not matched", error(change, R.id.edt_confirmpass));
            type(change, R.id.edt_confirmpass, "new@123");
            tap(change, R.id.btn_changepass_validate);
            await("wrong OTP refused", () -> snackbar(change).equals("Invalid OTP"));
            // The OTP the server last issued, read from the system property it sets.
            type(change, R.id.edt_otp, System.getProperty("standin.lastOtp"));
            tap(change, R.id.btn_changepass_validate);
            // A changed password ends the session and returns to the login screen.
            next(change, LoginActivity.class);
            next(submitLogin(USER3, "new@123", false), LoginPinActivity.class);
        } finally {
            // Runs even when an assert fails, so USER3 keeps its seeded password.
            setPassword(USER3, USER3_PWD);
        }
    }
}
