/*
 * Robolectric tests that log in as an agent or a distributor, create records through the same
 * calls the app makes, and check that each report screen lists, filters and takes complaints on
 * them. Records come from ApiService calls or a direct form post, and each test then opens screens
 * by tapping dashboard views or home-grid tiles, checking the launch extra that chooses the
 * report's mode. The static helpers idle the main looper before reading views, so that posted UI
 * work has run. They read only the rows the RecyclerView has laid out. Tests find their own rows
 * among earlier data by unique numbers, references or amounts, and they rely on newest-first
 * ordering wherever they read only the first row.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.activity.moneytransfer.DMROtpActivity;
import com.lorvelor.activity.reports.DMRTransactionActivity;
import com.lorvelor.activity.reports.DistributorRechargeReport;
import com.lorvelor.activity.reports.DistributorReportsActivity;
import com.lorvelor.activity.reports.LastTransActivity;
import com.lorvelor.activity.reports.LedgerReportActivity;
import com.lorvelor.activity.reports.ReportsActivity;
import com.lorvelor.activity.reports.SearchTransByDateActivity;
import com.lorvelor.activity.reports.SearchTransactionActivity;
import com.lorvelor.activity.reports.WalletReportActivity;
import com.lorvelor.beans.RechargeSuccess;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.distributor.AgentBusinessActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tall screen lets more list rows be laid out at once, which matters because the row-reading
 * helpers below see only laid-out children.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ReportsTest extends AppTest {

    /** Recharges through the call the recharge screen makes; returns the server's message. */
    static String recharge(String number, String operator, String amount) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        // The token comes from the stored session, so a login must have run before this call.
        params.put("token", AppContainer.getInstance().getPreferenceStore().getAuthToken());
        params.put("number", number);
        params.put("operatorcode", operator);
        params.put("amount", amount);
        params.put("cstno", "23236");
        RechargeSuccess[] reply = new RechargeSuccess[1];
        // The one-element array lets the lambda hand the reply out. The error callback does
        // nothing, so a failed call leaves the slot null and never ends the wait by itself.
        ApiService.getInstance().prepaidRecharge(params, r -> reply[0] = (RechargeSuccess) r, e -> { });
        await("recharge reply", () -> reply[0] != null);
        // Callers compare this message, for example to tell a successful recharge from one refused
        // for an invalid number.
        return reply[0].getData().getMsg();
    }

    /** Taps the view and starts the screen it opens, checking the extra it hands on. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type, String key, String mode) throws InterruptedException {
        tap(from, id);
        // peekNextStartedActivity looks at the queued intent without removing it, so it is still
        // there for next to start. When no intent was queued, the expected mode must be null.
        Intent started = shadowOf(from).peekNextStartedActivity();
        // A null mode asserts that the screen opens without that extra, as the hub screens
        // themselves do.
        assertEquals(mode, started == null ? null : started.getStringExtra(key));
        return next(from, type);
    }

    /** The texts of the view with that id in each shown row of the list. */
    static List<String> texts(Activity activity, int list, int id) {
        // Idling first lets pending adapter updates and posted replies reach the views before any
        // row is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView view = activity.findViewById(list);
        List<String> all = new ArrayList<>();
        // The visibility test is part of the loop condition, so a hidden list yields an empty
        // result even if it still holds children. Only attached children are read, not every
        // adapter item.
        for (int i = 0; view.getVisibility() == View.VISIBLE && i < view.getChildCount(); i++) {
            all.add(((TextView) view.getChildAt(i).findViewById(id)).getText().toString());
        }
        return all;
    }

    /** The text of the view with that id in the list's first row, or "". */
    static String first(Activity activity, int list, int id) {
        List<String> all = texts(activity, list, id);
        // Returning "" instead of null lets await conditions call equals or contains on the result
        // directly.
        return all.isEmpty() ? "" : all.get(0);
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling after the selection lets any work the selection posts run before the caller taps
        // search.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the date field's picker (month 0-based as the picker takes it). */
    static void pickDate(Activity activity, int field, Calendar day) {
        tap(activity, field);
        // This assumes the tap opened a DatePickerDialog and that it is the newest dialog; any
        // other dialog makes the cast fail.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is 0-based like updateDate, so it passes through unchanged; for example,
        // a day in March gives 2.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clicking the positive button fires the picker's date-set listener, which fills the
        // field; the idle then lets that update show.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a wallet top-up through the call the add money screen makes (a wallet history row). */
    static void requestPayment(String ref) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("amount", "500");
        params.put("refno", ref);
        params.put("payMode", "IMPS");
        params.put("remarks", "topup");
        params.put("bank_name", "HDFC Bank");
        params.put("date", "2026-01-01");
        Object[] reply = new Object[1];
        // The slot takes either the response or the error, so the wait ends on both outcomes and
        // the result is never checked here. Callers instead look for the reference in report rows.
        ApiService.getInstance().requestPayment(params, r -> reply[0] = r, e -> reply[0] = e);
        await("payment request reply", () -> reply[0] != null);
    }

    /** Taps the home grid's tile of that name and starts the screen it opens. */
    static <T extends Activity> T tile(Activity home, String name, Class<T> type) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.dash_grid_view1);
        // Waiting on the tile texts covers the grid being filled after the home screen loads.
        await("tile " + name, () -> texts(home, R.id.dash_grid_view1, R.id.menu_tv_image_name).contains(name));
        // Every child whose label matches is clicked, so a duplicated tile name would be clicked
        // more than once.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.menu_tv_image_name)).getText().toString().equals(name)) {
                grid.getChildAt(i).performClick();
            }
        }
        return next(home, type);
    }

    /** Taps the control in the list's first row; returns the latest dialog. */
    static Dialog tapFirstRow(Activity activity, int list, int control) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(0).findViewById(control).performClick();
        // getChildAt(0) is the first attached row. On an empty list it is null and the click
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
        // The returned dialog is the newest one shown, which callers treat as the one this tap
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Files a complaint of that type on the list's first row; returns the transaction id the dialog shows. */
    static String complain(Activity activity, int list, int control, int type) {
        // The spinner position chooses the complaint type; position 0 is refused as unselected, as
        // the last-transactions test shows.
        Dialog dialog = tapFirstRow(activity, list, control);
        ((Spinner) dialog.findViewById(R.id.spin_complaint)).setSelection(type);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.ll_complaint).performClick();
        // The id is read after the submit click, with the label stripped; for example,
        // "Transaction Id : 8841" gives "8841".
        return ((TextView) dialog.findViewById(R.id.tv_complaint_transid)).getText().toString().replace("Transaction Id : ", "");
    }

    /**
     * Adds per-row counts, for example ["3", "2"] gives 5. An empty list gives 0, and any
     * non-numeric entry makes parseInt throw.
     */
    static int sum(List<String> counts) {
        int sum = 0;
        for (String count : counts) {
            sum += Integer.parseInt(count);
        }
        return sum;
    }

    /** Sends a transfer from the seeded remitter as the money transfer screen's RemittanceTask posts it. */
    static String remit(String benCode, String amount) throws Exception {
        // The body is joined without URL encoding, which holds only while every value is digits or
        // plain letters. The remitter mobile here is the one the by-date DMR search looks up
        // later.
        String body = "customer_mobile=9111111111&benCode=" + benCode + "&type=IMPS&amount=" + amount + "&go=2&token="
                + AppContainer.getInstance().getPreferenceStore().getAuthToken();
        HttpURLConnection post = (HttpURLConnection) new URL("https://payments.example/dmr_api/remittance").openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The whole response is read as text for the caller to search; an HTTP error status makes
        // getInputStream throw.
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** An amount from 100.10 to 199.99 that tells a transfer's row apart. */
    static String amount() {
        // For n = 1234567: 100 + 67 gives 167, and 10 + (12345 % 90 = 15) gives 25, so the result
        // is "167.25". The fraction always has two digits, from 10 to 99.
        long n = System.nanoTime();
        return (100 + n % 100) + "." + (10 + n / 100 % 90);
    }

    static SearchView searchView(Activity activity) {
        // The search box is the action view of the toolbar menu's search item, so the menu must
        // already be inflated.
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void reportHubsOpenEachReportInItsMode() throws Exception {
        // Each login returns its own home screen; the distributor part below reassigns home.
        Activity home = login(AGENT, AGENT_PWD);
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        // cards and modes are parallel arrays of equal length, and index i of one matches index i
        // of the other.
        int[] cards = {R.id.card_recharge_report, R.id.card_dmr_paymenthistory, R.id.card_margin_report, R.id.card_refund_report,
                R.id.card_dmr_report, R.id.card_dmr_tentrans, R.id.card_dmr_search};
        String[] modes = {"Recharge Report", "Payment History", "Margin Report", "Refund Report",
                "DMR Transactions", "DMR Last 10 Trans", "Search DMR by Account No"};
        for (int i = 0; i < cards.length; i++) {
            // The first four cards open the date-search screen and the last three open the DMR
            // screen, each told apart only by its mode.
            Class<? extends Activity> type = i < 4 ? SearchTransByDateActivity.class : DMRTransactionActivity.class;
            Activity report = open(hub, cards[i], type, "parent", modes[i]);
            assertEquals(modes[i], text(report, R.id.toolbar_title));
        }
        // The ledger card is expected to pass no mode.
        open(hub, R.id.card_ledger_report, LedgerReportActivity.class, "parent", null);

        home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        DistributorReportsActivity dist = open(home, R.id.ll_dashboard_report, DistributorReportsActivity.class, "parent", null);
        assertEquals("Recharge Report", text(open(dist, R.id.card_recharge_report, DistributorRechargeReport.class, "parent", "Recharge Report"), R.id.toolbar_title));
        assertEquals("Ledger Report", text(open(dist, R.id.card_ledger_report, SearchTransByDateActivity.class, "parent", "Ledger Report"), R.id.toolbar_title));
        open(dist, R.id.card_buss_report, AgentBusinessActivity.class, "parent", "Business Report");
        open(dist, R.id.card_dmr_report, AgentBusinessActivity.class, "parent", "DMR Transactions");
        // This card's extra uses the key "Parent" with a capital letter, unlike the others, and
        // the assertion checks under that exact key.
        open(dist, R.id.card_search, SearchTransactionActivity.class, "Parent", "Search Number");
        open(dist, R.id.card_dmr_search, DMRTransactionActivity.class, "parent", "Search DMR by Account No");
        assertEquals("Account Report", text(tile(home, "Account Report", SearchTransByDateActivity.class), R.id.toolbar_title));
        tile(home, "Search Transaction", SearchTransactionActivity.class);
        tile(home, "Wallet Report", WalletReportActivity.class);
    }

    @Test
    public void rechargeReportFiltersByStatusNumberAndDates() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        // The first digit is replaced by 5; for example, 9876543210 becomes 5876543210, which the
        // server refuses as an invalid number.
        String number = newNumber(), wrong = "5" + number.substring(1);
        assertEquals("Recharge successful", recharge(number, "A", "10"));
        assertEquals("Recharge failed: invalid number", recharge(wrong, "A", "10"));
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        SearchTransByDateActivity report = open(hub, R.id.card_recharge_report, SearchTransByDateActivity.class, "parent", "Recharge Report");

        type(report, R.id.edt_searchno, number);
        // Status position 2 lists failures and position 1 lists successes, as the rows asserted
        // below show.
        select(report, R.id.spin_status, 2);
        tap(report, R.id.rl_search);
        // The number's only recharge succeeded, so a failure search on it must come back empty.
        await("no failed recharge of the number", () -> shown(report, R.id.tv_notrans));
        select(report, R.id.spin_status, 1);
        tap(report, R.id.rl_search);
        // A row shows the number, two spaces, then the name the operator code stands for.
        await("success row", () -> texts(report, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).equals(List.of(number + "  Airtel")));
        assertEquals(List.of("Success"), texts(report, R.id.recycle_transaction, R.id.tv_lasttrans_status));
        String id = complain(report, R.id.recycle_transaction, R.id.tv_lasttrans_complaint, 2);
        await("complaint registered", () -> dialogMessage().equals("Complaint registered for transaction " + id));
        // The status spinner and the number field are both changed before the next search, so the
        // row must match both filters.
        select(report, R.id.spin_status, 2);
        type(report, R.id.edt_searchno, wrong);
        tap(report, R.id.rl_search);
        await("failed row", () -> texts(report, R.id.recycle_transaction, R.id.tv_lasttrans_status).equals(List.of("Failure")));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(report, R.id.edt_startdate, yesterday);
        pickDate(report, R.id.edt_enddate, yesterday);
        // The field shows the picked day as a two-digit day, a two-digit month, then a four-digit
        // year.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(yesterday.getTime()), text(report, R.id.edt_enddate));
        tap(report, R.id.rl_search);
        // Both recharges were made today, so a range covering only yesterday finds nothing.
        await("nothing yesterday", () -> shown(report, R.id.tv_notrans));
    }

    @Test
    public void marginPaymentHistoryAndAccountReportsShowNewRecords() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        SearchTransByDateActivity margin = open(hub, R.id.card_margin_report, SearchTransByDateActivity.class, "parent", "Margin Report");
        tap(margin, R.id.rl_search);
        // Waiting for the progress view to go first stops the baseline from being read off a list
        // that is still loading.
        await("margin report", () -> !shown(margin, R.id.progress_searchtrans));
        int before = sum(texts(margin, R.id.recycle_transaction, R.id.tv_totalcount));
        recharge(newNumber(), "V", "20");
        tap(margin, R.id.rl_search);
        // Exactly one new recharge must add exactly one to the summed counts.
        await("one more recharge", () -> sum(texts(margin, R.id.recycle_transaction, R.id.tv_totalcount)) == before + 1);

        // The nanoTime suffix makes the reference unique, so its row can be told apart from
        // earlier requests.
        String ref = "REF" + System.nanoTime();
        requestPayment(ref);
        SearchTransByDateActivity history = open(hub, R.id.card_dmr_paymenthistory, SearchTransByDateActivity.class, "parent", "Payment History");
        tap(history, R.id.rl_search);
        // The newest entry comes first, so the new request's reference must appear in the first
        // row's description.
        await("payment request row", () -> first(history, R.id.recycle_transaction, R.id.tv_ledgerdesc).contains(ref));
        assertEquals("Payment Request", first(history, R.id.recycle_transaction, R.id.tv_transtype));

        home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        // The same reference is reused, but the Account Report must show the distributor's own
        // request.
        requestPayment(ref);
        SearchTransByDateActivity account = tile(home, "Account Report", SearchTransByDateActivity.class);
        tap(account, R.id.rl_search);
        await("distributor's own row", () -> first(account, R.id.recycle_transaction, R.id.tv_ledgerdesc).contains(ref));
    }

    @Test
    public void searchByNumberRefusesShortNumbersAndFindsTheAgentsRecharge() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        String number = newNumber();
        recharge(number, "I", "15");
        SearchTransactionActivity search = open(home, R.id.ll_dash_searchno, SearchTransactionActivity.class, "Parent", "Search Number");
        // A six-digit prefix is refused on the device with a field error, before any request is
        // sent.
        type(search, R.id.edt_searchtrans, number.substring(0, 6));
        tap(search, R.id.btn_searchtrans);
        assertEquals("Enter valid mobile number", ((EditText) search.findViewById(R.id.edt_searchtrans)).getError().toString());
        type(search, R.id.edt_searchtrans, number);
        tap(search, R.id.btn_searchtrans);
        await("agent's row", () -> texts(search, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).equals(List.of(number + "  IDEA")));
        String id = complain(search, R.id.recycle_transaction, R.id.tv_lasttrans_complaint, 1);
        await("complaint registered", () -> dialogMessage().equals("Complaint registered for transaction " + id));
        type(search, R.id.edt_searchtrans, newNumber());
        tap(search, R.id.btn_searchtrans);
        // Both the empty-state view and an empty row list are required, so stale rows from the
        // previous search cannot pass.
        await("nothing for a new number", () -> shown(search, R.id.tv_notrans) && texts(search, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).isEmpty());

        home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        SearchTransactionActivity dist = tile(home, "Search Transaction", SearchTransactionActivity.class);
        type(dist, R.id.edt_searchtrans, number);
        tap(dist, R.id.btn_searchtrans);
        await("retailer's row", () -> texts(dist, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).equals(List.of(number + "  IDEA")));
        // The distributor sees the agent's recharge, with the amount shown as Rs and two decimals.
        assertEquals(List.of("Rs15.00"), texts(dist, R.id.recycle_transaction, R.id.tv_lasttrans_amount));
    }

    @Test
    public void lastTransactionsTakeOneComplaintPerTransaction() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        String number = newNumber();
        recharge(number, "JO", "25");
        LastTransActivity last = open(home, R.id.ll_dash_trans, LastTransActivity.class, "parent", null);
        // The fresh recharge must be the first row, which is what makes first valid here.
        await("newest first", () -> first(last, R.id.recycle_lasttrans, R.id.tv_lasttrans_mobile).equals(number + "  JIO"));
        String row = first(last, R.id.recycle_lasttrans, R.id.tv_lasttrans_transno);
        // The id is the last space-separated word of the row; for example, "No 4711" gives "4711".
        String id = row.substring(row.lastIndexOf(' ') + 1);

        Dialog dialog = tapFirstRow(last, R.id.recycle_lasttrans, R.id.tv_lasttrans_complaint);
        assertEquals("Transaction Id : " + id, ((TextView) dialog.findViewById(R.id.tv_complaint_transid)).getText().toString());
        dialog.findViewById(R.id.ll_complaint).performClick();
        // Submitting before a type is chosen is refused with a message dialog, and the complaint
        // dialog stays open.
        assertEquals("Select complaint type", dialogMessage());
        ((Spinner) dialog.findViewById(R.id.spin_complaint)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Type position 3 reveals a free-text field, which is filled before the second submit.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.edt_complaint).getVisibility());
        ((EditText) dialog.findViewById(R.id.edt_complaint)).setText("not credited");
        dialog.findViewById(R.id.ll_complaint).performClick();
        await("complaint registered", () -> snackbar(last).equals("Complaint registered for transaction " + id));
        // A registered complaint closes the dialog.
        assertTrue(!dialog.isShowing());

        complain(last, R.id.recycle_lasttrans, R.id.tv_lasttrans_complaint, 1);
        // A second complaint on the same transaction is refused by the server while the first is
        // still pending.
        await("second complaint refused", () -> snackbar(last).equals("A complaint for this transaction is already pending"));
    }

    @Test
    public void dmrTransactionsListByAccountDateAndLastTenWithStatusAndComplaint() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        String amount = amount();
        // The beneficiary code decides the transfer's outcome; here the reply must report success
        // at once.
        assertTrue(remit("BEN6001", amount).contains("Transaction Successful"));
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        DMRTransactionActivity byAccount = open(hub, R.id.card_dmr_search, DMRTransactionActivity.class, "parent", "Search DMR by Account No");
        type(byAccount, R.id.edt_searchno, "20001234567");
        tap(byAccount, R.id.rl_search);
        // The unique amount picks this run's transfer out of any earlier rows for the same
        // account.
        await("transfer row", () -> first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_amt).equals("Rs" + amount));
        assertTrue(texts(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_acno).stream().allMatch("20001234567"::equals));
        assertEquals("Kiran Deshmukh", first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_recname));
        // The operator id taken here is checked in the status dialog and in the other two DMR
        // lists.
        String ref = first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_oprid);

        tapFirstRow(byAccount, R.id.recycle_transaction, R.id.btn_checkstatus);
        await("status dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_checkstat) != null);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) status.findViewById(R.id.tv_checkstat)).getText().toString());
        assertEquals(ref, ((TextView) status.findViewById(R.id.tv_bankref_no)).getText().toString());
        assertEquals("Credited to the beneficiary", ((TextView) status.findViewById(R.id.tv_bankmsg)).getText().toString());
        // Pressing OK closes the status dialog before the complaint dialog opens.
        status.findViewById(R.id.rl_ok).performClick();

        // In this list, the complaint control of each row is ll_complaint.
        String id = complain(byAccount, R.id.recycle_transaction, R.id.ll_complaint, 1);
        await("complaint registered", () -> snackbar(byAccount).equals("Complaint registered for transaction " + id));

        DMRTransactionActivity byDate = open(hub, R.id.card_dmr_report, DMRTransactionActivity.class, "parent", "DMR Transactions");
        type(byDate, R.id.edt_searchno, "9111111111");
        tap(byDate, R.id.rl_search);
        await("remitter's transfer", () -> first(byDate, R.id.recycle_transaction, R.id.tv_dmrtrans_oprid).equals(ref));
        type(byDate, R.id.edt_searchno, "9000000000");
        tap(byDate, R.id.rl_search);
        // A mobile with no transfers must show the empty state.
        await("no transfer of that mobile", () -> shown(byDate, R.id.tv_notrans));

        DMRTransactionActivity lastTen = open(hub, R.id.card_dmr_tentrans, DMRTransactionActivity.class, "parent", "DMR Last 10 Trans");
        // The last-ten list fills when the screen opens, with no search tap needed.
        await("last ten on opening", () -> first(lastTen, R.id.recycle_transaction, R.id.tv_dmrtrans_oprid).equals(ref));
        // getItemCount counts every adapter item, not only laid-out rows, so this bounds the whole
        // list.
        assertTrue(((RecyclerView) lastTen.findViewById(R.id.recycle_transaction)).getAdapter().getItemCount() <= 10);
    }

    @Test
    public void returnedTransferChecksOutToTheRefundOtpAndTheRefundReport() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        await("balance", () -> text(home, R.id.tv_wallet_balance).startsWith("Rs "));
        // The balance is taken before the transfer so that the refund can be checked to restore
        // it.
        String balance = text(home, R.id.tv_wallet_balance);
        String amount = amount();
        // This beneficiary leaves the transfer pending, which is what routes the status check to
        // the OTP screen.
        assertTrue(remit("BEN6002", amount).contains("Transaction under process"));
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        DMRTransactionActivity byAccount = open(hub, R.id.card_dmr_search, DMRTransactionActivity.class, "parent", "Search DMR by Account No");
        type(byAccount, R.id.edt_searchno, "500012345678");
        tap(byAccount, R.id.rl_search);
        await("pending row", () -> first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_amt).equals("Rs" + amount));
        assertEquals("Pending", first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_status));

        tapFirstRow(byAccount, R.id.recycle_transaction, R.id.btn_checkstatus);
        // For a pending row, the status button opens the OTP screen instead of a dialog.
        DMROtpActivity otp = next(byAccount, DMROtpActivity.class);
        type(otp, R.id.edt_otp, "12345");
        tap(otp, R.id.btn_verifyotp);
        // A five-digit code fails a length check on the device before any request is made.
        assertEquals("Enter valid Opt", ((EditText) otp.findViewById(R.id.edt_otp)).getError().toString());
        String sent = System.getProperty("standin.lastOtp");
        // The guess is chosen to differ from the sent code: "111111" when the sent code is all
        // zeros, otherwise "000000".
        type(otp, R.id.edt_otp, sent.equals("000000") ? "111111" : "000000");
        tap(otp, R.id.btn_verifyotp);
        await("wrong OTP refused", () -> snackbar(otp).equals("Invalid OTP"));
        type(otp, R.id.edt_otp, sent);
        tap(otp, R.id.btn_verifyotp);
        // The screen finishes once the correct code is verified and the refund is made.
        await("refunded", otp::isFinishing);

        SearchTransByDateActivity refunds = open(hub, R.id.card_refund_report, SearchTransByDateActivity.class, "parent", "Refund Report");
        tap(refunds, R.id.rl_search);
        // The credited amount is the transfer amount plus 10, formatted to two decimals; for
        // example, "167.25" gives "177.25".
        await("refund row", () -> first(refunds, R.id.recycle_transaction, R.id.tv_ledger_crdamt).equals(String.format("%.2f", Double.parseDouble(amount) + 10)));
        assertTrue(first(refunds, R.id.recycle_transaction, R.id.tv_ledgerdesc).endsWith("to a/c 500012345678"));
        // The balance after the refund row equals the balance read before the transfer.
        assertEquals(balance, "Rs " + first(refunds, R.id.recycle_transaction, R.id.tv_ledger_balance));
        // The account screen is still open under the others, so searching it again shows the
        // transfer's new status.
        tap(byAccount, R.id.rl_search);
        await("failed after the refund", () -> first(byAccount, R.id.recycle_transaction, R.id.tv_dmrtrans_status).equals("Failure"));
    }

    @Test
    public void distributorRechargeReportSearchesAnAgentByTypeAndTakesComplaints() throws Exception {
        login(AGENT, AGENT_PWD);
        String number = newNumber();
        recharge(number, "BS", "30");
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        DistributorReportsActivity hub = open(home, R.id.ll_dashboard_report, DistributorReportsActivity.class, "parent", null);
        DistributorRechargeReport report = open(hub, R.id.card_recharge_report, DistributorRechargeReport.class, "parent", "Recharge Report");
        Spinner agents = report.findViewById(R.id.spin_agents);
        // The agents list loads after the screen opens, so the test waits for the spinner to fill.
        await("agents", () -> agents.getCount() > 0);
        for (int i = 0; i < agents.getCount(); i++) {
            // Each entry is compared with the agent's display name; select idles after every
            // match.
            if (agents.getItemAtPosition(i).equals("Shree Mobile Point")) select(report, R.id.spin_agents, i);
        }
        select(report, R.id.spin_status, 1);
        tap(report, R.id.rl_search);
        // Position 1 of the status spinner includes the agent's mobile recharge.
        await("agent's mobile recharge", () -> first(report, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).equals(number + "  BSNL - STV"));
        select(report, R.id.spin_status, 2);
        tap(report, R.id.rl_search);
        // Position 2 must leave that recharge out. The progress check keeps a list that is still
        // loading from passing early.
        await("only DTH", () -> !texts(report, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).contains(number + "  BSNL - STV")
                && !shown(report, R.id.progress_searchtrans));
        type(report, R.id.edt_enddate, "");
        tap(report, R.id.rl_search);
        // The second tap checks that a search with an empty end date still leaves the field empty
        // rather than filling it in.
        tap(report, R.id.rl_search);
        assertEquals("", text(report, R.id.edt_enddate));
        assertEquals("Select end date", ((EditText) report.findViewById(R.id.edt_enddate)).getHint().toString());

        // Copying the start date into the end date searches a single day, and position 0 includes
        // every type.
        type(report, R.id.edt_enddate, text(report, R.id.edt_startdate));
        select(report, R.id.spin_status, 0);
        tap(report, R.id.rl_search);
        await("all types", () -> first(report, R.id.recycle_transaction, R.id.tv_lasttrans_mobile).equals(number + "  BSNL - STV"));
        String id = complain(report, R.id.recycle_transaction, R.id.tv_lasttrans_complaint, 3);
        await("complaint registered", () -> snackbar(report).equals("Complaint registered for transaction " + id));
    }

    @Test
    public void ledgerAndWalletReportsFilterByDescription() throws Exception {
        Activity home = login(AGENT, AGENT_PWD);
        String number = newNumber();
        recharge(number, "A", "40");
        ReportsActivity hub = open(home, R.id.ll_dashboard_report, ReportsActivity.class, "parent", null);
        LedgerReportActivity ledger = open(hub, R.id.card_ledger_report, LedgerReportActivity.class, "parent", null);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(ledger, R.id.edt_startdate, yesterday);
        // Picking a start date copies it into the end date as well.
        assertEquals(text(ledger, R.id.edt_startdate), text(ledger, R.id.edt_enddate));
        tap(ledger, R.id.rl_search);
        await("nothing yesterday", () -> shown(ledger, R.id.tv_notrans));
        pickDate(ledger, R.id.edt_startdate, Calendar.getInstance());
        tap(ledger, R.id.rl_search);
        await("ledger rows", () -> texts(ledger, R.id.recycle_transaction, R.id.tv_ledgerdesc).size() > 1);
        // The query narrows the rows already loaded; no search tap follows it.
        searchView(ledger).setQuery(number, false);
        await("only the recharge", () -> texts(ledger, R.id.recycle_transaction, R.id.tv_ledgerdesc).size() == 1);
        assertTrue(first(ledger, R.id.recycle_transaction, R.id.tv_ledgerdesc).startsWith("Airtel " + number));
        // The ledger shows the recharge as a debit of the amount with two decimals.
        assertEquals("40.00", first(ledger, R.id.recycle_transaction, R.id.tv_ledger_debitamt));

        home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        String ref = "REF" + System.nanoTime();
        requestPayment(ref);
        // A second request with another reference gives the wallet list more than one row, so the
        // filter below has something to remove.
        requestPayment("REF" + System.nanoTime());
        WalletReportActivity wallet = tile(home, "Wallet Report", WalletReportActivity.class);
        tap(wallet, R.id.rl_search);
        await("wallet rows", () -> texts(wallet, R.id.recycle_transaction, R.id.tv_ledgerdesc).toString().contains(ref));
        // The reference is uppercase and the query is lowercase, so the filter must ignore case to
        // leave exactly one row.
        searchView(wallet).setQuery(ref.toLowerCase(), false);
        await("only the request", () -> texts(wallet, R.id.recycle_transaction, R.id.tv_ledgerdesc).size() == 1);
        searchView(wallet).setQuery("", false);
        // Clearing the query must bring back every row.
        await("all again", () -> texts(wallet, R.id.recycle_transaction, R.id.tv_ledgerdesc).size() > 1);
    }
}
