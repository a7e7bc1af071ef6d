/*
 * Robolectric tests that log in as an agent or a distributor, open each screen from the home
 * screen, and check what it loads, edits, submits and refuses. The row, drawer and business
 * helpers force RecyclerView and chart layout themselves, so a tap can land on a real view before
 * next starts the screen the tap queued. Records that a screen should list, such as recharges and
 * complaints, are made first through ApiService calls. expireSession replaces only the stored
 * token, which lets tests check how each screen reports a server refusal while the rest of the
 * session is kept.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.activity.AboutUsActivity;
import com.lorvelor.activity.AddMoneyActivity;
import com.lorvelor.activity.CommitionRateActivity;
import com.lorvelor.activity.ComplaintActivity;
import com.lorvelor.activity.MyAccountActivity;
import com.lorvelor.activity.MyProfileActivity;
import com.lorvelor.activity.NotificationActivity;
import com.lorvelor.activity.OffersActivity;
import com.lorvelor.activity.SupportActivity;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The account, information and support screens, reached from the home screens. */
public class ScreensTest extends AppTest {

    /** Lays the list out and returns the row at the position. */
    static View row(Activity activity, int list, int position) {
        // Measuring and laying out the list at fixed pixel sizes makes it bind view holders
        // without a real window; 4000 pixels tall leaves room for many rows.
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        // A position that was not laid out has no holder, and this line then throws.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // Before the screen sets an adapter, the count is 0, which lets await poll this safely.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    /** Taps the home screen's drawer entry and starts the screen it opens. */
    static <T extends Activity> T drawer(Activity home, int position, Class<T> type) throws InterruptedException {
        // Drawer positions are fixed indexes into the drawer list; the tests use 0 for profile, 1
        // for account, 3 for rates, 5 for support and 6 for about.
        row(home, R.id.recycle_drawer, position).performClick();
        return next(home, type);
    }

    static String title(Activity activity) {
        return text(activity, R.id.toolbar_title);
    }

    /** A recharge of the logged-in user, sent through the app's requests; returns its id. */
    static String recharge(String amount) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContainer.getInstance().getPreferenceStore().getAuthToken());
        params.put("number", "9876543210");
        params.put("operatorcode", "A");
        params.put("amount", amount);
        Object[] reply = new Object[1];
        // The error callback is empty, so a refused recharge leaves the slot null and the wait
        // does not end by it.
        ApiService.getInstance().prepaidRecharge(params, r -> reply[0] = r, e -> { });
        await("recharge", () -> reply[0] != null);
        // Clearing the slot makes the second wait stop on the new reply, not the recharge reply
        // still stored in it.
        reply[0] = null;
        ApiService.getInstance().fetchLastTransaction(r -> reply[0] = r, e -> { });
        await("last transaction", () -> reply[0] != null);
        // The newest transaction is the first entry, so its id is this recharge's id.
        return ((LastTransaction) reply[0]).getData().get(0).getId();
    }

    @Test
    public void profileLoadsEditsAndUpdatesTwice() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        MyProfileActivity profile = drawer(home, 0, MyProfileActivity.class);
        await("profile", () -> !text(profile, R.id.edt_myprofile_bussname).isEmpty());
        assertEquals("ravi.patil@example.com", text(profile, R.id.edt_myprofile_email));
        assertEquals(AGENT, text(profile, R.id.edt_myprofile_mobileno));
        View update = profile.findViewById(R.id.btn_myprofile_update);
        // The second pair puts back the first values, so the profile ends as it started.
        for (String[] edit : new String[][] {{"Ravi P", "ravi.p@example.com"}, {"Ravi Patil", "ravi.patil@example.com"}}) {
            // The fields are locked until the edit icon is tapped.
            assertFalse(profile.findViewById(R.id.edt_myprofile_contact_person).isFocusable());
            tap(profile, R.id.iv_editprofile);
            assertTrue(profile.findViewById(R.id.edt_myprofile_contact_person).isFocusable());
            type(profile, R.id.edt_myprofile_contact_person, edit[0]);
            type(profile, R.id.edt_myprofile_email, edit[1]);
            tap(profile, R.id.btn_myprofile_update);
            // A successful update hides the update button.
            await("update", () -> update.getVisibility() == View.GONE);
            assertEquals("Profile updated successfully", snackbar(profile));
            // the server keeps the email: the next login brings it back
            login(AGENT, AGENT_PWD);
            assertEquals(edit[1], AppContainer.getInstance().getPreferenceStore().getUserEmail());
        }
        // The drawer is opened from the first home screen, and the reloaded profile shows the last
        // saved contact person.
        MyProfileActivity again = drawer(home, 0, MyProfileActivity.class);
        await("profile", () -> text(again, R.id.edt_myprofile_contact_person).equals("Ravi Patil"));
    }

    @Test
    public void profileRefusesBadEmailAndShortMobile() throws Exception {
        MyProfileActivity profile = drawer(login(AGENT, AGENT_PWD), 0, MyProfileActivity.class);
        await("profile", () -> !text(profile, R.id.edt_myprofile_bussname).isEmpty());
        tap(profile, R.id.iv_editprofile);
        type(profile, R.id.edt_myprofile_email, "ravi.patil@");
        tap(profile, R.id.btn_myprofile_update);
        assertEquals("Enter Valid Email id", ((EditText) profile.findViewById(R.id.edt_myprofile_email)).getError().toString());
        // A local email error keeps the form editable.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_myprofile_update).getVisibility());
        // the server refuses a short mobile number: shown as refused, the fields stay open for a fix
        type(profile, R.id.edt_myprofile_email, "ravi.patil@example.com");
        type(profile, R.id.edt_myprofile_mobileno, "90000");
        tap(profile, R.id.btn_myprofile_update);
        await("refusal", () -> snackbar(profile).equals("Enter business name, contact person and a 10 digit mobile number"));
        // After the server refuses, the update button stays visible so the fields can still be
        // fixed.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_myprofile_update).getVisibility());
    }

    /** Opens My Account (drawer, or the distributor's tile), taps the chart's first slice; returns the recharge business. */
    static double business(Activity home, int tile) throws InterruptedException {
        // A negative tile opens My Account from the drawer; any other value is a grid position.
        if (tile < 0) {
            row(home, R.id.recycle_drawer, 1).performClick();
        } else {
            row(home, R.id.dash_grid_view1, tile).performClick();
        }
        MyAccountActivity account = next(home, MyAccountActivity.class);
        await("business", () -> !text(account, R.id.tv_rechargebuss).isEmpty());
        assertTrue(text(account, R.id.tv_moneybuss).startsWith("Money Business : Rs"));
        assertTrue(text(account, R.id.tv_electricitybuss).startsWith("Electricity Business : Rs"));
        View chart = account.findViewById(R.id.piechart);
        // The chart needs a size before a touch can be matched to a slice.
        chart.layout(0, 0, 400, 400);
        // the first slice starts at the top: a tap just right of the top, in the ring, selects it
        ShadowLog.clear();
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 205, 80, 0));
        assertTrue(ShadowLog.getLogsForTag("VAL SELECTED").get(0).msg.contains("index: 0.0"));
        // The label prefix is stripped before parsing; for example, "Recharge Business : Rs120.5"
        // gives 120.5.
        return Double.parseDouble(text(account, R.id.tv_rechargebuss).replace("Recharge Business : Rs", ""));
    }

    /** A later login in the same test: the PIN stored by the first opens the home as it is typed and again on submit. */
    @Test
    public void myAccountShowsTodaysBusinessOfAgentAndDistributor() throws Exception {
        // The distributor opens My Account through grid position 6.
        double distributor = business(login(DISTRIBUTOR, DISTRIBUTOR_PWD), 6);
        Activity home = login(AGENT, AGENT_PWD);
        double agent = business(home, -1);
        recharge("10");
        // A recharge of 10 raises the agent's business by 10; the delta allows for floating-point
        // error.
        assertEquals(agent + 10, business(home, -1), 0.001);
        // The agent's recharge also adds 10 to the distributor's figure.
        assertEquals(distributor + 10, business(login(DISTRIBUTOR, DISTRIBUTOR_PWD), 6), 0.001);
    }

    @Test
    public void commissionRatesListOperators() throws Exception {
        CommitionRateActivity rates = drawer(login(AGENT, AGENT_PWD), 3, CommitionRateActivity.class);
        // The rates screen uses the recycle_complaint id for its list.
        await("rates", () -> rows(rates, R.id.recycle_complaint) > 0);
        assertEquals("Commition Rates", title(rates));
        assertEquals("Airtel", rowText(rates, R.id.recycle_complaint, 0, R.id.tv_commition_operator));
        assertEquals("Commition Rate : 2.50 %", rowText(rates, R.id.recycle_complaint, 0, R.id.tv_commition_rate));
        assertEquals(View.GONE, rates.findViewById(R.id.tv_notrans).getVisibility());
    }

    @Test
    public void complaintsListShowsNewComplaintPendingInOrange() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        String id = recharge("10");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContainer.getInstance().getPreferenceStore().getAuthToken());
        params.put("recharge_id", id);
        params.put("complain", "Not received");
        params.put("subject", "Recharge");
        boolean[] done = new boolean[1];
        // done is set only on success, so a refused complaint never ends the wait.
        ApiService.getInstance().submitComplaint(params, r -> done[0] = true, e -> { });
        await("complaint", () -> done[0]);
        tap(home, R.id.ll_dash_complaint);
        ComplaintActivity complaints = next(home, ComplaintActivity.class);
        await("complaints", () -> rows(complaints, R.id.recycle_complaint) > 0);
        assertEquals(id, rowText(complaints, R.id.recycle_complaint, 0, R.id.tv_rechargeid));
        TextView status = row(complaints, R.id.recycle_complaint, 0).findViewById(R.id.tv_complaint_status);
        assertEquals("Pending", status.getText().toString());
        // Pending status is drawn in the orange color resource.
        assertEquals(complaints.getResources().getColor(R.color.orange), status.getCurrentTextColor());
    }

    @Test
    public void notificationsListNotices() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        // Notices open from a toolbar menu item, not from the drawer.
        shadowOf(home).clickMenuItem(R.id.ic_group);
        NotificationActivity notices = next(home, NotificationActivity.class);
        await("notices", () -> rows(notices, R.id.recycle_notification) == 2);
        assertEquals("Money transfer by NEFT is not processed on bank holidays.",
                rowText(notices, R.id.recycle_notification, 0, R.id.text1));
    }

    @Test
    public void supportShowsWebsiteMobileAndEmail() throws Exception {
        SupportActivity support = drawer(login(AGENT, AGENT_PWD), 5, SupportActivity.class);
        await("support", () -> !text(support, R.id.tv_mobile).isEmpty());
        assertEquals("www.lorvelor.example", text(support, R.id.tv_url));
        assertEquals("9000000099", text(support, R.id.tv_mobile));
        assertEquals("support@lorvelor.example", text(support, R.id.tv_email));
    }

    @Test
    public void aboutUsShowsHeadingAndAddress() throws Exception {
        AboutUsActivity about = drawer(login(DISTRIBUTOR, DISTRIBUTOR_PWD), 6, AboutUsActivity.class);
        await("about", () -> !text(about, R.id.tv_head).isEmpty());
        assertEquals("Lorvelor Recharge Services", text(about, R.id.tv_head));
        assertTrue(text(about, R.id.tv_url).contains("Office: 4 Market Yard"));
    }

    @Test
    public void offersOpensFromTheDrawer() throws Exception {
        assertEquals("Offers", title(drawer(login(DISTRIBUTOR, DISTRIBUTOR_PWD), 2, OffersActivity.class)));
    }

    static AddMoneyActivity addMoney(Activity home) throws InterruptedException {
        tap(home, R.id.ll_addmoney);
        AddMoneyActivity add = next(home, AddMoneyActivity.class);
        // The bank list loads after the screen opens, so the form waits until the spinner has
        // entries.
        await("banks", () -> ((Spinner) add.findViewById(R.id.spin_addmoney_bank)).getCount() > 0);
        return add;
    }

    /**
     * Unlike the helper in the reports tests, this one does not idle the main looper after the
     * selection.
     */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void addMoneyRequestsPaymentAndClearsTheForm() throws Exception {
        AddMoneyActivity add = addMoney(login(AGENT, AGENT_PWD));
        Spinner banks = add.findViewById(R.id.spin_addmoney_bank);
        // The spinner holds three entries here, with the bank the tests use at position 2.
        assertEquals(3, banks.getCount());
        assertEquals("HDFC Bank", banks.getItemAtPosition(2));
        type(add, R.id.edt_addmoney_amount, "100");
        tap(add, R.id.edt_addmoney_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Month index 0 is the first month; the field then shows year, month and day with zero
        // padding.
        picker.updateDate(2025, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-01-05", text(add, R.id.edt_addmoney_date));
        select(add, R.id.spin_addmoney_type, 1);
        select(add, R.id.spin_addmoney_bank, 2);
        type(add, R.id.edt_addmoney_refno, "UTR12345");
        type(add, R.id.edt_addmoney_remark, "top up");
        tap(add, R.id.rl_addmoney);
        await("request", () -> !snackbar(add).isEmpty());
        // The submitted amount is echoed back with two decimals.
        assertEquals("Payment request of 100.00 submitted for approval", snackbar(add));
        assertEquals("", text(add, R.id.edt_addmoney_amount));
        assertEquals("", text(add, R.id.edt_addmoney_refno));
        // A successful request clears the text fields and resets the bank spinner to its first
        // entry.
        assertEquals(0, banks.getSelectedItemPosition());
    }

    /** Keeps the session but swaps its token for one the server no longer knows. */
    static void expireSession() {
        PreferenceStore s = AppContainer.getInstance().getPreferenceStore();
        // Every stored value is written back unchanged except the token, so the app still acts as
        // logged in.
        s.saveUserSession(true, s.isLoggedOut(), s.getUserName(), s.getPassword(), "expired", s.getWalletBalance(),
                s.getRetailerName(), s.getUserType(), s.getUserEmail(), s.getDistMobile());
    }

    @Test
    public void addMoneyRefusesIncompleteFormAndAmountAboveBalance() throws Exception {
        AddMoneyActivity add = addMoney(login(AGENT, AGENT_PWD));
        tap(add, R.id.rl_addmoney);
        // The checks run in order, and each submit stops at the first failure: amount, payment
        // mode, bank, then the balance.
        assertEquals("Enter Valid Amount", ((EditText) add.findViewById(R.id.edt_addmoney_amount)).getError().toString());
        type(add, R.id.edt_addmoney_amount, "1000000");
        type(add, R.id.edt_addmoney_date, "2025-01-05");
        tap(add, R.id.rl_addmoney);
        assertEquals("Select valid payment mode", dialogMessage());
        select(add, R.id.spin_addmoney_type, 1);
        tap(add, R.id.rl_addmoney);
        assertEquals("Select valid bank added", dialogMessage());
        select(add, R.id.spin_addmoney_bank, 1);
        type(add, R.id.edt_addmoney_refno, "UTR12345");
        tap(add, R.id.rl_addmoney);
        // An amount above the wallet balance is refused on the device, with no request sent.
        assertEquals("Insufficient wallet Balance ", snackbar(add));
        // a request the server refuses is shown as refused and keeps the form
        type(add, R.id.edt_addmoney_amount, "1");
        // After expireSession, the next submit reaches the server and is refused there.
        expireSession();
        tap(add, R.id.rl_addmoney);
        await("refusal", () -> snackbar(add).equals("Invalid token, please login again"));
        // The refusal keeps what the user typed.
        assertEquals("1", text(add, R.id.edt_addmoney_amount));
        assertEquals("UTR12345", text(add, R.id.edt_addmoney_refno));
    }

    /** The server refuses a session it no longer knows: each screen shows the refusal its own way. */
    @Test
    public void expiredSessionIsRefusedOnEachScreen() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        // Every screen below is opened from the same home screen after the token has been
        // replaced.
        expireSession();
        String refusal = "Invalid token, please login again";
        drawer(home, 3, CommitionRateActivity.class);
        // The rates screen shows a generic message rather than the server's text.
        await("rates refused", () -> dialogMessage().equals("Please try again later..."));
        tap(home, R.id.ll_dash_complaint);
        next(home, ComplaintActivity.class);
        await("complaints refused", () -> dialogMessage().equals(refusal));
        shadowOf(home).clickMenuItem(R.id.ic_group);
        next(home, NotificationActivity.class);
        // Notices report the refusal in a toast.
        await("notices refused", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        MyAccountActivity account = drawer(home, 1, MyAccountActivity.class);
        await("business refused", () -> snackbar(account).equals(refusal));
        SupportActivity support = drawer(home, 5, SupportActivity.class);
        // Support reports a network error, not the refusal text.
        await("support refused", () -> snackbar(support).equals("Network error"));
        MyProfileActivity profile = drawer(home, 0, MyProfileActivity.class);
        // The profile screen closes itself on the refusal, and its snackbar is still read
        // afterwards.
        await("profile refused", profile::isFinishing);
        assertEquals("Something went worng...", snackbar(profile));
        AddMoneyActivity add = addMoney(home);
        // With no banks loaded, the spinner falls back to a single placeholder entry.
        assertEquals("NO BANK", ((Spinner) add.findViewById(R.id.spin_addmoney_bank)).getItemAtPosition(0));
        assertEquals("You have not added any bank", snackbar(add));
    }
}
