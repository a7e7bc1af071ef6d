/*
 * Drives the agent's recharge and bill-payment screens under Robolectric. Each test logs in, then
 * taps a home-screen tile to open a screen. The static helpers fill fields, change spinners and
 * press buttons, then run the main looper so click handlers and listeners finish before the next
 * assertion. Lookups of dialogs, list rows and the wallet balance wait until the view exists,
 * because replies arrive later. Several tests read the balance first, then check that the result
 * dialog shows it lowered by the amount minus the commission.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.activity.rechargerequest.DthRechargeActivity;
import com.lorvelor.activity.rechargerequest.ElectricityBillActivity;
import com.lorvelor.activity.rechargerequest.MobileRechargeActivity;
import com.lorvelor.activity.rechargerequest.ViewPlansActivity;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

/** Recharges and bill payments, from the agent's home tiles against the stand-in server. */
public class RechargeTest extends AppTest {

    /** Taps the agent home's tile: 0 Prepaid, 1 Postpaid, 2 DTH, 3 Electricity, 4 Landline. */
    static void tile(Activity home, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null until the grid has laid out that position,
        // so the click waits for the holder rather than failing on a null.
        RecyclerView grid = home.findViewById(R.id.dash_grid_view1);
        await("tile " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The wallet balance the home screen shows, once loaded. */
    static double balance(Activity home) throws InterruptedException {
        // Waiting for the "Rs " prefix keeps parsing off any text shown before the balance
        // arrives; substring(3) drops those three characters, so "Rs 1000.00" parses to 1000.0.
        await("balance", () -> text(home, R.id.tv_wallet_balance).startsWith("Rs "));
        return Double.parseDouble(text(home, R.id.tv_wallet_balance).substring(3));
    }

    /**
     * Formats like the balance labels, with two decimals; Locale.ROOT keeps the decimal point a
     * dot whatever the default locale, so money(902.5) gives "Rs 902.50".
     */
    static String money(double amount) {
        return String.format(Locale.ROOT, "Rs %.2f", amount);
    }

    /**
     * Idling the main looper after setSelection runs the spinner's selection handling before the
     * caller goes on.
     */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' one-second guard against double taps pass. */
    static void pause() {
        // Advances the looper clock by 1100 ms, 100 ms past the one-second guard, and runs
        // whatever came due; without it the next tap on the same screen would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The last shown dialog that holds the view, once there is one. */
    static Dialog dialogWith(int id) throws InterruptedException {
        // A one-element array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        Dialog[] found = new Dialog[1];
        await("dialog with " + id, () -> {
            // Every shown dialog is scanned and each match overwrites the previous one, so the
            // last-shown visible dialog holding the id wins over any earlier one.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Throws if the dialog lacks the view or it isn't a TextView, so callers pass ids of dialogs
     * found by dialogWith.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void tap(Dialog dialog, int id) {
        // Idling afterwards runs whatever the click handler posted, such as showing the next
        // dialog.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's row, or null while there is none. */
    static View row(Activity screen, int list, int position, int id) {
        // A holder exists only once the RecyclerView has bound that position, so callers can poll
        // this with await.
        RecyclerView.ViewHolder row = ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(id);
    }

    /** The first row's "number  operator" line of the screen's last transactions, or "". */
    static String firstRow(Activity screen, int list) {
        // Returning "" while the list has no first row lets equals and startsWith checks simply
        // fail and be retried instead of throwing.
        View text = row(screen, list, 0, R.id.tv_lasttrans_mobile);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    static String error(Activity screen, int field) {
        // getError is null when the field has no error; mapping it to "" lets assertEquals report
        // the actual text.
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        return error == null ? "" : error.toString();
    }

    static <T extends Activity> T open(Activity home, int tile, Class<T> type) throws InterruptedException {
        // Taps the tile, then passes the home activity and expected class to next, which returns
        // the screen of that type.
        tile(home, tile);
        return next(home, type);
    }

    /** Fills the mobile form, confirms, and returns the result dialog. */
    static Dialog recharge(Activity screen, String number, int operator, String amount) throws InterruptedException {
        // Pausing first keeps a tap made on this screen within the last second from swallowing
        // this one.
        pause();
        type(screen, R.id.edt_mobrech_mobno, number);
        select(screen, R.id.spin_operator, operator);
        type(screen, R.id.edt_mobrech_amount, amount);
        // The recharge button opens a confirm dialog, and its own button sends the request; the
        // result dialog is then found by its transaction-id view.
        tap(screen, R.id.rl_recharge);
        tap(dialogWith(R.id.rl_confrecharge), R.id.rl_confrecharge);
        return dialogWith(R.id.tv_rechid);
    }

    /** Fills the electricity form and taps "Fetch bill". */
    static void fetchBill(Activity screen, String consumer) {
        // The bill unit and code fields always get the same values, so only the consumer number
        // varies between calls.
        type(screen, R.id.edt_consumerno, consumer);
        type(screen, R.id.edt_billunit, "4521");
        type(screen, R.id.edt_pc, "07");
        tap(screen, R.id.rl_electricity_fetchbill);
    }

    @Test
    public void prepaidRechargeShowsResultAndLowersBalance() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        MobileRechargeActivity screen = open(home, 0, MobileRechargeActivity.class);
        // Operator position 1 at 2.5 % commission gives 2.50 back on 100, so the wallet falls by
        // 100 - 2.5 = 97.5.
        Dialog result = recharge(screen, "9876500001", 1, "100");
        assertEquals("Recharge : SUCCESSFUL", text(result, R.id.tv_message));
        assertEquals("9876500001", text(result, R.id.tv_mobileno));
        assertEquals("Airtel", text(result, R.id.tv_operator));
        assertEquals("2.50", text(result, R.id.tv_commitionamt)); // Airtel: 2.5 %
        assertEquals(money(before - 97.5), text(result, R.id.tv_mobilerech_balance));
        assertEquals(money(before - 97.5), text(screen, R.id.tv_wallet_balance)); // the toolbar's
        // The last-transactions list updates after the result, so its first row is awaited; the
        // row joins number and operator with two spaces.
        await("new last transaction", () -> firstRow(screen, R.id.recycle_lastrans).equals("9876500001  Airtel"));
    }

    @Test
    public void prepaidFormRefusesBadInputAndOperatorRefusalShowsFailure() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        MobileRechargeActivity screen = open(home, 0, MobileRechargeActivity.class);
        // Five digits fail the length check, shown as an error on the field rather than in a
        // dialog.
        type(screen, R.id.edt_mobrech_mobno, "98765");
        tap(screen, R.id.rl_recharge);
        assertEquals("Enter valid mobile number", error(screen, R.id.edt_mobrech_mobno));
        pause();
        type(screen, R.id.edt_mobrech_mobno, "9876500004");
        tap(screen, R.id.rl_recharge);
        // With a valid number and no operator picked, the refusal comes as a dialog message
        // instead of a field error.
        assertEquals("Slect Operator", dialogMessage());
        pause();
        select(screen, R.id.spin_operator, 1);
        type(screen, R.id.edt_mobrech_amount, "0");
        tap(screen, R.id.rl_recharge);
        assertEquals("Enter Valid Amount", error(screen, R.id.edt_mobrech_amount));
        pause();
        type(screen, R.id.edt_mobrech_amount, "9876500004"); // past the int range
        tap(screen, R.id.rl_recharge);
        // 9876500004 exceeds Integer.MAX_VALUE (2147483647) and is refused with the same error as
        // zero.
        assertEquals("Enter Valid Amount", error(screen, R.id.edt_mobrech_amount));
        pause();
        // The cast truncates and one is added, so the amount is always above the balance: for
        // 1000.75 it is 1001.
        type(screen, R.id.edt_mobrech_amount, String.valueOf((int) before + 1));
        tap(screen, R.id.rl_recharge);
        assertEquals("Insufficient wallet Balance ", snackbar(screen));
        // The balance check must stop before the confirm step, so no shown dialog may hold the
        // confirm button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertNull("no confirm dialog", d.findViewById(R.id.rl_confrecharge));
        }
        // A refused recharge still returns a result dialog: FAILURE, zero commission and the
        // balance unchanged.
        Dialog result = recharge(screen, "1234567890", 1, "10"); // no such mobile number
        assertEquals("Recharge : FAILURE", text(result, R.id.tv_message));
        assertEquals("0", text(result, R.id.tv_commitionamt));
        assertEquals(money(before), text(result, R.id.tv_mobilerech_balance));
    }

    @Test
    public void postpaidHasItsOwnOperatorsAndNoPlans() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        MobileRechargeActivity screen = open(home, 1, MobileRechargeActivity.class);
        // The postpaid tile reuses MobileRechargeActivity but hides the plans link.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_viewplan).getVisibility());
        Dialog result = recharge(screen, "9876500007", 1, "300");
        assertEquals("Recharge : SUCCESSFUL", text(result, R.id.tv_message));
        assertEquals("PAT", text(result, R.id.tv_operatorid)); // Airtel Postpaid
        // 300 at 1 % commission gives 3.00, so the wallet falls by 297.
        assertEquals("3.00", text(result, R.id.tv_commitionamt));
        assertEquals(money(before - 297), text(result, R.id.tv_mobilerech_balance));
    }

    @Test
    public void contactPickPutsCleanNumberOnceReadContactsIsGranted() throws Exception {
        MobileRechargeActivity screen = open(login(AGENT, AGENT_PWD), 0, MobileRechargeActivity.class);
        tap(screen, R.id.iv_mobrech_contact);
        // The contact icon first asks for READ_CONTACTS while it isn't granted.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric delivers no permission answer by itself, so the test calls the callback
        // directly with request code 1 and a denial.
        screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow Permission for better performance ", snackbar(screen));

        // Granting on the application lets the next tap go straight to the picker; pause lets that
        // tap past the guard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pause();
        tap(screen, R.id.iv_mobrech_contact);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked contact's URI is mapped to a RoboCursor with number and name columns, which
        // the screen reads when the result arrives.
        Uri contact = Uri.withAppendedPath(Phone.CONTENT_URI, "7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(List.of(Phone.NUMBER, Phone.DISPLAY_NAME));
        row.setResults(new Object[][] {{"+919876500002", "Asha Kamble"}});
        shadowOf(screen.getContentResolver()).setCursor(contact, row);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // The stored +919876500002 must come back as its last ten digits, with the country prefix
        // dropped.
        assertEquals("9876500002", text(screen, R.id.edt_mobrech_mobno));
    }

    @Test
    public void planTappedFillsAmountAndOperatorWithoutPlansIsRefused() throws Exception {
        MobileRechargeActivity screen = open(login(AGENT, AGENT_PWD), 0, MobileRechargeActivity.class);
        type(screen, R.id.edt_mobrech_mobno, "9876500003");
        // Operator position 4 has no plans and is refused with a snackbar before any screen opens.
        select(screen, R.id.spin_operator, 4); // JIO
        tap(screen, R.id.ll_viewplan);
        assertEquals("No plans available for this operator", snackbar(screen));
        pause();
        select(screen, R.id.spin_operator, 1); // Airtel
        tap(screen, R.id.ll_viewplan);
        ViewPlansActivity plans = next(screen, ViewPlansActivity.class);
        // Row 1, the second plan, is awaited because plans load after the screen starts.
        await("plans", () -> row(plans, R.id.recycle_complaint, 1, R.id.tv_msg) != null);
        assertEquals("1.5 GB/day, unlimited calls, 100 SMS/day, 28 days",
                ((TextView) row(plans, R.id.recycle_complaint, 1, R.id.tv_msg)).getText().toString());
        // Tapping a plan's card sets a result and finishes the plans screen.
        row(plans, R.id.recycle_complaint, 1, R.id.card_lasttrans).performClick();
        assertEquals(true, plans.isFinishing());
        // The finished screen's result code and intent are handed back to the mobile screen by
        // hand, which puts the plan's amount, 299, in the amount field.
        shadowOf(screen).receiveResult(plans.getIntent(), shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertEquals("299", text(screen, R.id.edt_mobrech_amount));
    }

    @Test
    public void refreshShowsTransactionMadeSinceTheListLoaded() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        ElectricityBillActivity bills = open(home, 3, ElectricityBillActivity.class);
        // Waiting for the adapter before the new recharge means the later check sees the loaded
        // old list, not one still loading.
        await("list loaded", () -> ((RecyclerView) bills.findViewById(R.id.recycle_elelastrans)).getAdapter() != null);
        recharge(open(home, 0, MobileRechargeActivity.class), "9876500005", 2, "50");
        // A recharge from another screen doesn't reach this list by itself; only the floating
        // button reloads it.
        assertFalse(firstRow(bills, R.id.recycle_elelastrans).startsWith("9876500005"));
        tap(bills, R.id.fab_electricity);
        await("refreshed", () -> firstRow(bills, R.id.recycle_elelastrans).equals("9876500005  IDEA"));
    }

    @Test
    public void complaintOnLastTransactionIsRegisteredOnce() throws Exception {
        MobileRechargeActivity screen = open(login(AGENT, AGENT_PWD), 0, MobileRechargeActivity.class);
        // The transaction id from the result is kept to check the complaint dialog and reply
        // against it.
        Dialog result = recharge(screen, "9876500006", 3, "20");
        String id = text(result, R.id.tv_rechid);
        tap(result, R.id.rl_ok);
        await("new row", () -> firstRow(screen, R.id.recycle_lastrans).startsWith("9876500006"));
        // The same complaint is sent twice: the first reply confirms it, and the second reports
        // one already pending.
        for (String reply : new String[] {"Complaint registered for transaction " + id,
                "A complaint for this transaction is already pending"}) {
            row(screen, R.id.recycle_lastrans, 0, R.id.tv_lasttrans_complaint).performClick();
            Dialog complaint = dialogWith(R.id.spin_complaint);
            assertEquals("Transaction Id : " + id, text(complaint, R.id.tv_complaint_transid));
            tap(complaint, R.id.ll_complaint);
            // Submitting without a complaint type shows a prompt and leaves the complaint dialog
            // open.
            assertEquals("Select complaint type", dialogMessage());
            ((Spinner) complaint.findViewById(R.id.spin_complaint)).setSelection(1);
            // No idle follows setSelection because this tap runs the looper.
            tap(complaint, R.id.ll_complaint);
            await(reply, () -> snackbar(screen).equals(reply));
            // Either reply closes the complaint dialog.
            assertFalse(complaint.isShowing());
        }
    }

    @Test
    public void dthRechargeShowsResultAndLowersBalance() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        DthRechargeActivity screen = open(home, 2, DthRechargeActivity.class);
        type(screen, R.id.edt_dthrech_subid, "1098765432");
        select(screen, R.id.spin_operator, 5); // Tata Sky
        // A lone dot isn't a valid number, so the amount is refused on the field.
        type(screen, R.id.edt_dthrech_amount, ".");
        tap(screen, R.id.rl_dthrecharge);
        assertEquals("Enter Valid Amount", error(screen, R.id.edt_dthrech_amount));
        pause();
        type(screen, R.id.edt_dthrech_amount, "200");
        tap(screen, R.id.rl_dthrecharge);
        Dialog confirm = dialogWith(R.id.rl_confrecharge);
        // The confirm dialog shows the subscriber id in the view used for mobile numbers.
        assertEquals("1098765432", text(confirm, R.id.tv_mobilerech_num));
        tap(confirm, R.id.rl_confrecharge);
        Dialog result = dialogWith(R.id.tv_rechid);
        // Confirming dismisses the confirm dialog before the result shows.
        assertFalse(confirm.isShowing());
        assertEquals("Recharge : SUCCESSFUL", text(result, R.id.tv_message));
        assertEquals("1098765432", text(result, R.id.tv_mobileno));
        // 200 at 2.8 % gives 5.60 back, so the wallet falls by 194.4.
        assertEquals("5.60", text(result, R.id.tv_commitionamt)); // Tata Sky: 2.8 %
        assertEquals(money(before - 194.4), text(result, R.id.tv_mobilerech_balance));
        await("new last transaction", () -> firstRow(screen, R.id.recycle_lastrans).equals("1098765432  TATASKY DTH TV"));
    }

    @Test
    public void dthInfoOkPutsMonthlyAmountAndUnknownSubscriberIsReported() throws Exception {
        DthRechargeActivity screen = open(login(AGENT, AGENT_PWD), 2, DthRechargeActivity.class);
        select(screen, R.id.spin_operator, 1); // Airtel Digital
        type(screen, R.id.edt_dthrech_subid, "3000000000");
        tap(screen, R.id.ll_viewinfo);
        // An unknown subscriber id is reported as a snackbar; pause lets the retry's tap through.
        await("refusal", () -> snackbar(screen).equals("No customer found for this subscriber id"));
        pause();
        type(screen, R.id.edt_dthrech_subid, "3012345678");
        tap(screen, R.id.ll_viewinfo);
        Dialog info = dialogWith(R.id.tv_vc);
        assertEquals("Nitin Gokhale", text(info, R.id.tv_name));
        assertEquals("2026-02-05", text(info, R.id.tv_nextrecharge));
        // OK on the info dialog copies the monthly amount, 299, into the amount field and closes
        // the dialog.
        tap(info, R.id.rl_ok);
        assertEquals("299", text(screen, R.id.edt_dthrech_amount));
        assertFalse(info.isShowing());
    }

    @Test
    public void electricityBillFetchShowsBillAndRefusesBadConsumer() throws Exception {
        ElectricityBillActivity screen = open(login(AGENT, AGENT_PWD), 3, ElectricityBillActivity.class);
        fetchBill(screen, "17008765432");
        // Eleven digits are refused on the field with no fetch; a twelve-digit number matching no
        // consumer is refused by a snackbar after the reply.
        assertEquals("Enter valid consumer no", error(screen, R.id.edt_consumerno));
        fetchBill(screen, "170000000000");
        await("refusal", () -> snackbar(screen).equals("Unable to Fetch Bill Please Check Details"));
        fetchBill(screen, "170087654321");
        Dialog bill = dialogWith(R.id.tv_consumer_name);
        assertEquals("Asha Kamble", text(bill, R.id.tv_consumer_name));
        assertEquals("170087654321", text(bill, R.id.tv_consumer_num));
        assertEquals("2026-01-05", text(bill, R.id.tv_billdate));
        assertEquals("2026-01-25", text(bill, R.id.tv_duedate));
        assertEquals("685.50", text(bill, R.id.tv_amount));
        assertEquals("DEC-2025", text(bill, R.id.tv_billmonthval));
    }

    @Test
    public void electricityBillPaymentRefusedOnShortBalanceThenPaid() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        double before = balance(home);
        ElectricityBillActivity screen = open(home, 3, ElectricityBillActivity.class);
        fetchBill(screen, "170099999999"); // 99999.00
        Dialog bill = dialogWith(R.id.tv_consumer_name);
        tap(bill, R.id.rl_confrecharge);
        // A bill above the wallet balance is refused from the bill dialog before any payment is
        // made.
        assertEquals("Insufficient wallet balance", snackbar(screen));
        tap(bill, R.id.iv_mobilerech_close);
        fetchBill(screen, "170012345678"); // 1240.00
        // Closing and fetching again shows a new bill dialog while the old one stays hidden, so
        // dialogWith finds the new one.
        assertFalse(bill.isShowing());
        tap(dialogWith(R.id.tv_consumer_name), R.id.rl_confrecharge);
        Dialog result = dialogWith(R.id.tv_rechid);
        assertEquals("Bill Payment : SUCCESSFUL", text(result, R.id.tv_message));
        assertEquals("170012345678", text(result, R.id.tv_mobileno));
        // Bill payments also add the commission back: 1240 at 0.5 % gives 6.20, so the wallet
        // falls by 1233.80.
        assertEquals(money(before - 1240 + 6.2), text(result, R.id.tv_mobilerech_balance)); // MSEB: 0.5 %
        await("new last transaction", () -> firstRow(screen, R.id.recycle_elelastrans).equals("170012345678  MSEB"));
    }

    @Test
    public void landlineTileShowsContactAdmin() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        tile(home, 4);
        // The landline tile opens no screen, only a message dialog.
        assertEquals("Please contact admin", dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
