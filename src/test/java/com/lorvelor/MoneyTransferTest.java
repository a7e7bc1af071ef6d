/*
 * Runs the agent's money transfer flows: remitter lookup, remitter registration by OTP, adding,
 * verifying and deleting beneficiaries, transfers with their charge and refusals, and refunding a
 * returned transfer from the DMR report. Each test sets the fields home and listScreen by calling
 * moneyTransfer, or beneficiaries, which calls it first. The later steps rely on both: home opens
 * the reports, and listScreen lets a test pause and restart the list while another screen covers
 * it. OTPs are read from the system property standin.lastOtp after each send. The row helpers
 * scroll to each position and idle so every holder is bound.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvelor.activity.ForgotPasswordActivity;
import com.lorvelor.activity.VerifyOtpActivity;
import com.lorvelor.activity.moneytransfer.AddBenificiaryActivity;
import com.lorvelor.activity.moneytransfer.AddRemitterActivity;
import com.lorvelor.activity.moneytransfer.BeneficiaryListActivity;
import com.lorvelor.activity.moneytransfer.DMROtpActivity;
import com.lorvelor.activity.reports.DMRTransactionActivity;
import com.lorvelor.activity.reports.ReportsActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoneyTransferTest extends AppTest {
    /**
     * This seeded remitter has the beneficiaries Kiran Deshmukh and Lata Shinde, which the
     * transfer tests use.
     */
    static final String REMITTER = "9111111111";
    /** A second seeded remitter: these tests add a beneficiary to it and delete its other one. */
    static final String REMITTER2 = "9222222222";

    /**
     * Set by moneyTransfer; tests use it to reach the reports and as a Context for intents.
     */
    Activity home;
    /**
     * Kept by beneficiaries so tests can drive the list's lifecycle by hand.
     */
    ActivityController<BeneficiaryListActivity> listScreen;

    /** The agent's home, its Money Transfer tile: the remitter lookup. */
    ForgotPasswordActivity moneyTransfer() throws InterruptedException {
        home = login(AGENT, AGENT_PWD);
        RecyclerView tiles = home.findViewById(R.id.dash_grid_view1);
        // Position 5 is the sixth agent tile, "Money Transfer" in the home grid's order, and the
        // next lines confirm its label before tapping.
        await("tiles", () -> tiles.findViewHolderForAdapterPosition(5) != null);
        View tile = tiles.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Money Transfer", ((TextView) tile.findViewById(R.id.menu_tv_image_name)).getText().toString());
        tile.performClick();
        // The remitter lookup reuses ForgotPasswordActivity, titled "Money Transfer".
        ForgotPasswordActivity lookup = next(home, ForgotPasswordActivity.class);
        assertEquals("Money Transfer", text(lookup, R.id.toolbar_title));
        return lookup;
    }

    /** Looks the remitter up: its beneficiary list (its controller kept), once the rows arrived. */
    BeneficiaryListActivity beneficiaries(String mobile) throws InterruptedException {
        ForgotPasswordActivity lookup = moneyTransfer();
        type(lookup, R.id.edt_forgot_mobileno, mobile);
        tap(lookup, R.id.btn_forgot_search);
        // A one-element array lets the await lambda keep the intent it finds, since captured
        // locals must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the non-null one must be
        // stored when found; reading again would give null.
        await("beneficiary list", () -> (started[0] = shadowOf(lookup).getNextStartedActivity()) != null);
        assertEquals(BeneficiaryListActivity.class.getName(), started[0].getComponent().getClassName());
        // The list is built with Robolectric.buildActivity rather than next, so its controller can
        // be kept in listScreen; setup runs create, start and resume.
        listScreen = Robolectric.buildActivity(BeneficiaryListActivity.class, started[0]).setup();
        return loaded(listScreen.get());
    }

    static BeneficiaryListActivity loaded(BeneficiaryListActivity list) throws InterruptedException {
        // The adapter is only set once the remitter's beneficiaries have arrived, so a non-null
        // adapter means the rows are there.
        await("beneficiary rows", () -> ((RecyclerView) list.findViewById(R.id.recycler_benificiary)).getAdapter() != null);
        return list;
    }

    /** The rows, each scrolled into view in turn. */
    static List<View> rows(BeneficiaryListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_benificiary);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // After the idle, every position is expected to have a bound holder, since the holder
            // is read without a null check.
            rows.add(recycler.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> names(BeneficiaryListActivity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_benificiary_name)).getText().toString());
        }
        return names;
    }

    static View row(BeneficiaryListActivity list, String name) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.tv_benificiary_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The failure lists the names present, so a missing row shows what the list held instead.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /**
     * This overload reads a TextView inside any view, such as a row or a dialog's decor view, not
     * only inside an activity.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The wallet balance in the screen's toolbar ("Rs 5000.00"). */
    static double balance(Activity activity) {
        // The "Rs " prefix is removed before parsing.
        return Double.parseDouble(text(activity, R.id.tv_wallet_balance).replace("Rs ", ""));
    }

    static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into "null", unlike DistributorTest's helper, which
        // gives "".
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    static String money(double amount) {
        // Locale.ROOT always gives a "." decimal point: 5000 becomes "5000.00", and 159.554
        // becomes "159.55".
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Types the amount in the row, taps it and confirms the transfer in the dialog it opens. */
    static void transfer(View row, String amount) {
        ((EditText) row.findViewById(R.id.edt_transfer_amount)).setText(amount);
        // Tapping transfer opens a confirm dialog, and the newest dialog's confirm button sends
        // the transfer.
        row.findViewById(R.id.rl_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_confrmtransfer).performClick();
    }

    @Test
    public void knownRemitterOpensItsBeneficiaryList() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER);
        assertEquals("Amit Sharma", text(list, R.id.tv_name_benificiary));
        assertEquals(REMITTER, text(list, R.id.tv_mobile_benificiary));
        // The remitter's limit is shown as the raw number "25000.0", without currency formatting.
        assertEquals("25000.0", text(list, R.id.tv_limit_benificiary));
        List<String> names = names(list);
        assertTrue(names.toString(), names.contains("Kiran Deshmukh") && names.contains("Lata Shinde"));
        // opened with the mobile alone, the screen comes up without the remitter's details
        BeneficiaryListActivity bare = launch(BeneficiaryListActivity.class,
                new Intent(home, BeneficiaryListActivity.class).putExtra("mobileno", REMITTER));
        // Without the remitter details in the intent, the name field stays empty.
        assertEquals("", text(bare, R.id.tv_name_benificiary));
    }

    @Test
    public void unknownRemitterRegistersByOtpAndIsThenFound() throws Exception {
        String mobile = newNumber();
        ForgotPasswordActivity lookup = moneyTransfer();
        type(lookup, R.id.edt_forgot_mobileno, mobile);
        tap(lookup, R.id.btn_forgot_search);
        // An unknown number leads to the add-remitter form instead of a beneficiary list.
        AddRemitterActivity add = next(lookup, AddRemitterActivity.class);
        type(add, R.id.edt_remitr_mobileno, mobile);
        type(add, R.id.edt_remite_name, "Ravi Patil");
        tap(add, R.id.rl_remiter);
        VerifyOtpActivity otp = next(add, VerifyOtpActivity.class);
        // The first OTP is kept so the test can show that after a resend it no longer verifies.
        String first = System.getProperty("standin.lastOtp");
        // the resend waits for the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(otp, R.id.btn_resendotp);
        await("resent", () -> snackbar(otp).equals("OTP sent to " + mobile));
        type(otp, R.id.edt_otp, first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the snackbar leaves
        tap(otp, R.id.btn_verifyotp);
        await("refusal", () -> snackbar(otp).equals("Invalid OTP"));
        // The newest OTP, sent by the resend, is accepted, and the screen returns to the lookup,
        // where the same number now finds the new remitter.
        type(otp, R.id.edt_otp, System.getProperty("standin.lastOtp"));
        tap(otp, R.id.btn_verifyotp);
        lookup = next(otp, ForgotPasswordActivity.class);
        type(lookup, R.id.edt_forgot_mobileno, mobile);
        tap(lookup, R.id.btn_forgot_search);
        BeneficiaryListActivity list = next(lookup, BeneficiaryListActivity.class);
        assertEquals("Ravi Patil", text(list, R.id.tv_name_benificiary));
    }

    @Test
    public void remitterFormsRefuseShortMobileMissingNameAndInvalidNumber() throws Exception {
        ForgotPasswordActivity lookup = moneyTransfer();
        // A five-digit number is refused at the field. "1234567890" passes the length check but is
        // unknown, so it opens the add form. There the name is checked locally first, and then the
        // server refuses the number.
        type(lookup, R.id.edt_forgot_mobileno, "91111");
        tap(lookup, R.id.btn_forgot_search);
        assertEquals("Enter Valid Mobile Number", error(lookup, R.id.edt_forgot_mobileno));
        type(lookup, R.id.edt_forgot_mobileno, "1234567890");
        tap(lookup, R.id.btn_forgot_search);
        AddRemitterActivity add = next(lookup, AddRemitterActivity.class);
        type(add, R.id.edt_remitr_mobileno, "1234567890");
        tap(add, R.id.rl_remiter);
        assertEquals("Enter Valid Name", error(add, R.id.edt_remite_name));
        type(add, R.id.edt_remite_name, "Ravi Patil");
        tap(add, R.id.rl_remiter);
        await("server refusal", () -> snackbar(add).equals("Enter a valid mobile number and name"));
    }

    @Test
    public void addedBeneficiaryIsVerifiedByOtpFromItsRow() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER2);
        tap(list, R.id.rl_addbenificiary);
        AddBenificiaryActivity add = next(list, AddBenificiaryActivity.class);
        // The list's lifecycle is moved by hand, so that restarting it later makes it load again,
        // which the reloaded check below depends on.
        listScreen.pause().stop(); // the add screen covers the list
        AutoCompleteTextView bank = add.findViewById(R.id.auto_bankname);
        await("bank list", () -> bank.getAdapter() != null);
        bank.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The bank dropdown is a popup list, so it is fetched through Robolectric's latest list
        // popup window.
        ListView banks = shadowOf(add.getApplication()).getLatestListPopupWindow().getListView();
        // Item 1 is HDFC Bank, and choosing it fills in the bank's IFSC.
        banks.performItemClick(banks.getChildAt(1), 1, 1);
        await("IFSC of the bank", () -> text(add, R.id.edt_benifi_ifsc).equals("HDFC0000123"));
        assertEquals("HDFC Bank", bank.getText().toString());
        type(add, R.id.edt_benifi_acno, "50100987654321");
        // Verifying the account fetches the holder's name into the name field.
        tap(add, R.id.rl_verifybenifi);
        await("account holder", () -> text(add, R.id.edt_benifi_name).equals("Pooja Kulkarni"));
        tap(add, R.id.rl_addbenifi);
        await("added", () -> add.isFinishing());
        assertEquals("Benificiary added successfully", ShadowToast.getTextOfLatestToast());
        listScreen.restart().resume(); // back on the list
        await("reloaded", () -> names(list).contains("Pooja Kulkarni"));
        View row = row(list, "Pooja Kulkarni");
        // Until it is verified, the new row shows "Verify Benificiary", and its transfer button
        // starts OTP verification instead of a transfer.
        assertEquals("Verify Benificiary", text(row, R.id.tv_benelist_type));
        row.findViewById(R.id.rl_transfer).performClick();
        VerifyOtpActivity otp = next(list, VerifyOtpActivity.class);
        // The countdown appears once the OTP has been sent, so the property holds the new code
        // only after this.
        await("OTP sent", () -> otp.findViewById(R.id.rl_countdown).getVisibility() == View.VISIBLE);
        type(otp, R.id.edt_otp, System.getProperty("standin.lastOtp"));
        tap(otp, R.id.btn_verifyotp);
        // After verification a new list opens, and there the row offers "Transfer".
        BeneficiaryListActivity verified = loaded(next(otp, BeneficiaryListActivity.class));
        assertEquals("Transfer", text(row(verified, "Pooja Kulkarni"), R.id.tv_benelist_type));
    }

    @Test
    public void addBeneficiaryFormRefusesMissingAccountShortIfscAndUnknownAccount() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER2);
        tap(list, R.id.rl_addbenificiary);
        AddBenificiaryActivity add = next(list, AddBenificiaryActivity.class);
        // An empty account number is the first failure. The IFSC is checked next: the
        // ten-character "HDFC000012" is refused, and the eleven-character "HDFC0000123" passes.
        tap(add, R.id.rl_addbenifi);
        assertEquals("Enter valid account number", error(add, R.id.edt_benifi_acno));
        type(add, R.id.edt_benifi_acno, "123456789");
        type(add, R.id.edt_benifi_name, "Someone");
        type(add, R.id.edt_benifi_ifsc, "HDFC000012");
        tap(add, R.id.rl_addbenifi);
        assertEquals("enter valid ifsc code", error(add, R.id.edt_benifi_ifsc));
        type(add, R.id.edt_benifi_ifsc, "HDFC0000123");
        tap(add, R.id.rl_verifybenifi);
        // The server's "Account not found" comes as a dialog, not as a field error.
        await("refusal", () -> dialogMessage().equals("Account not found"));
    }

    @Test
    public void deletedBeneficiaryLeavesTheList() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER2);
        // with the network down the delete is refused and no spinner stays up
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline attempt.
        NetworkInfo up = network.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        row(list, "Sanjay Pawar").findViewById(R.id.iv_transfer_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("refusal", () -> snackbar(list).equals("Check Network "));
        // The latest dialog is the progress dialog, which must be closed after the refusal.
        assertFalse("spinner left up", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the snackbar leaves
        row(list, "Sanjay Pawar").findViewById(R.id.iv_transfer_delete).performClick();
        // The confirm dialog asks before each delete, and the positive button sends it.
        assertEquals("Do you want to delete this benificiary", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("deleted", () -> snackbar(list).equals("Benificiary deleted successfully"));
        // The names are read again from the rebound list, after the delete.
        assertFalse(names(list).contains("Sanjay Pawar"));
    }

    @Test
    public void transferShowsItsReferencesAndLowersTheBalance() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER);
        double before = balance(list);
        // NEFT is chosen on the row before it is rebound.
        row(list, "Kiran Deshmukh").findViewById(R.id.radio_neft).performClick();
        // the list bound again keeps the row's choice, and the type sent is the one the row shows
        ((RecyclerView) list.findViewById(R.id.recycler_benificiary)).getAdapter().notifyDataSetChanged();
        View row = row(list, "Kiran Deshmukh");
        assertTrue(((RadioButton) row.findViewById(R.id.radio_neft)).isChecked());
        ((EditText) row.findViewById(R.id.edt_transfer_amount)).setText("150");
        row.findViewById(R.id.rl_transfer).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the transfer type taken from the row's chosen radio button.
        assertEquals("NEFT", text(confirm.getWindow().getDecorView(), R.id.tv_moneytransfer_type));
        confirm.findViewById(R.id.rl_confrmtransfer).performClick();
        // The wait ends when the newest dialog is the result dialog, the one holding the status
        // view.
        await("result", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_status) != null);
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Transfer Successful", text(done, R.id.tv_recharge_status));
        // The opening balance in the result matches the balance read before, formatted to two
        // decimals.
        assertEquals(money(before), text(done, R.id.tv_opening_bal));
        assertEquals("150.00", text(done, R.id.tv_amount));
        assertEquals("160.00", text(done, R.id.tv_charged_amt)); // the least charge is 10
        assertEquals("Kiran Deshmukh", text(done, R.id.tv_name));
        // Only the length of the reference number is fixed, at 12 characters.
        assertEquals(12, text(done, R.id.tv_ref_no).length());
        // 160 debited, 0.3% commission (0.45) credited back
        await("balance refreshed", () -> text(list, R.id.tv_wallet_balance).equals("Rs " + money(before - 159.55)));
    }

    @Test
    public void transferRefusesSmallAmountAndShortBalance() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER);
        double balance = balance(list);
        View row = row(list, "Kiran Deshmukh");
        EditText amount = row.findViewById(R.id.edt_transfer_amount);
        amount.setText("99");
        row.findViewById(R.id.rl_transfer).performClick();
        // 99 is refused at the field, because the amount must be over 100.
        assertEquals("Amount should be greater than 100", String.valueOf(amount.getError()));
        // "." is not a valid number and gets its own error.
        amount.setText(".");
        row.findViewById(R.id.rl_transfer).performClick();
        assertEquals("Enter valid amount", String.valueOf(amount.getError()));
        // One more than the balance is refused by the app before any request, and no progress
        // dialog is left showing.
        transfer(row, money(balance + 1));
        await("app refusal", () -> snackbar(list).equals("Insufficient wallet balance"));
        assertFalse("spinner left up", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the snackbar leaves
        transfer(row, money(balance)); // the charge comes on top
        await("server refusal", () -> snackbar(list).equals("Insufficient Balance"));
        // A delta of 0 requires the balance to be unchanged after the server's refusal.
        assertEquals(balance, balance(list), 0);
    }

    @Test
    public void transferTheBankReturnsIsRefundedByOtpFromTheDmrReport() throws Exception {
        BeneficiaryListActivity list = beneficiaries(REMITTER);
        transfer(row(list, "Lata Shinde"), "200");
        // The transfer to Lata Shinde is left pending, which is what makes a status check and
        // refund possible.
        await("pending", () -> snackbar(list).startsWith("Transaction under process"));
        tap(home, R.id.ll_dashboard_report);
        ReportsActivity reports = next(home, ReportsActivity.class);
        View last = lastDmrRow(reports);
        assertEquals("Lata Shinde", text(last, R.id.tv_dmrtrans_recname));
        assertEquals("Pending", text(last, R.id.tv_dmrtrans_status));
        last.findViewById(R.id.btn_checkstatus).performClick();
        // The row's context is the DMR report screen, which starts the OTP screen.
        DMROtpActivity otp = next((Activity) last.getContext(), DMROtpActivity.class);
        String sent = System.getProperty("standin.lastOtp");
        tap(otp, R.id.btn_resendotp);
        // The resend changes the stored OTP, so the first code sent is now stale.
        await("resent", () -> !sent.equals(System.getProperty("standin.lastOtp")));
        type(otp, R.id.edt_otp, sent);
        tap(otp, R.id.btn_verifyotp);
        await("refusal", () -> snackbar(otp).equals("Invalid OTP"));
        type(otp, R.id.edt_otp, System.getProperty("standin.lastOtp"));
        tap(otp, R.id.btn_verifyotp);
        // the refund done, the OTP screen closes back onto the report and says what was refunded
        await("refunded", otp::isFinishing);
        // 210.00 is the 200 sent plus the least charge of 10, as in the transfer test above. The
        // OTP screen finishes rather than starting another screen.
        assertEquals("Refunded 210.00 to the wallet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // A fresh DMR screen shows the refunded transfer as "Failure".
        assertEquals("Failure", text(lastDmrRow(reports), R.id.tv_dmrtrans_status));
        // an OTP screen left lets go of its receiver
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(home));
        int before = registered.size();
        // A new OTP screen created and then destroyed must leave the receiver count as it was.
        Robolectric.buildActivity(DMROtpActivity.class).setup().destroy();
        assertEquals(before, registered.size());
    }

    /** The newest row of today's DMR report. */
    static View lastDmrRow(ReportsActivity reports) throws InterruptedException {
        // Each call opens a new DMR screen from the reports, so the row shows the current status.
        tap(reports, R.id.card_dmr_report);
        DMRTransactionActivity dmr = next(reports, DMRTransactionActivity.class);
        // The search runs on the screen's preset dates.
        tap(dmr, R.id.rl_search);
        RecyclerView rows = dmr.findViewById(R.id.recycle_transaction);
        await("DMR rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
