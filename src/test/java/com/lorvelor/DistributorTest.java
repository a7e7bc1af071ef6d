/*
 * Drives the distributor's screens, and one agent recharge screen, through Robolectric: a test
 * logs in, taps a home tile, waits for data and checks forms, balances, reports and a permission
 * path. The helpers find grid tiles and list rows by their visible text. They scroll a
 * RecyclerView one position at a time and advance the main looper so each holder gets bound. tile
 * builds on row, row builds on texts, and texts builds on item. pick, date and cropImage work
 * spinners, date pickers and the crop screen's result intents, and both amount helpers turn "Rs"
 * texts into numbers so balances can be compared before and after a change.
 */
package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.activity.rechargerequest.MobileRechargeActivity;
import com.lorvelor.activity.reports.DistributorReportsActivity;
import com.lorvelor.distributor.AddRetailerActivity;
import com.lorvelor.distributor.AgentBusinessActivity;
import com.lorvelor.distributor.DistributorDashboard;
import com.lorvelor.distributor.RetailerAddBalanceActivity;
import com.lorvelor.distributor.RetailerListActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class DistributorTest extends AppTest {

    /** Taps the home grid's tile of that name and starts the screen it opens. */
    static <T extends Activity> T tile(Activity home, String name, Class<T> type) throws InterruptedException {
        // row waits until the grid shows a tile with exactly this label, so tapping it queues the
        // start intent that next then reads from home.
        View tile = row(home.findViewById(R.id.dash_grid_view1), R.id.menu_tv_image_name, name);
        tile.performClick();
        return next(home, type);
    }

    /** The texts of that view in every row of the list, scrolling through it as a user does. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> all = new ArrayList<>();
        // A list with no adapter yet gives an empty result, and the item count is read again on
        // every pass.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // The list is scrolled to each position first, because a RecyclerView only holds bound
            // holders for rows that are laid out.
            View row = item(list, i);
            if (row == null) {
                break; // not laid out yet: the caller waits and asks again
            }
            all.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // The result can be shorter than the item count when a row had no holder yet, so callers
        // test what it contains rather than its size.
        return all;
    }

    /**
     * Scrolls to the position and advances the main looper clock by 20 ms so layout and binding
     * run, then returns the bound row view, or null if that position still has no holder.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // idleFor also runs tasks posted with a delay of up to 20 ms, which a plain idle() would
        // leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The list row whose text view holds the text (waits for the rows). */
    static View row(RecyclerView list, int id, String text) throws InterruptedException {
        // The texts are read again after the wait, and indexOf gives the first row with that text,
        // so with duplicate names the earliest row is returned.
        await("row " + text, () -> texts(list, id).contains(text));
        return item(list, texts(list, id).indexOf(text));
    }

    /**
     * Waits until the spinner has more entries than the position (position 1 needs at least 2),
     * since its choices may arrive later. It then idles so the selection's posted listener call
     * runs before the test goes on.
     */
    static void pick(Activity activity, int spinner, int position) throws InterruptedException {
        Spinner s = activity.findViewById(spinner);
        await("choices in spinner", () -> s.getCount() > position);
        s.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // No error gives "", so the tests compare against "" when a field has passed its check.
        return error == null ? "" : error.toString();
    }

    /** Taps the image button, picks the file in the crop screen, crops, and hands the result back. */
    static void cropImage(AddRetailerActivity form, int button, File picked) {
        tap(form, button);
        // The form started the crop screen for a result, and that same intent is used to launch a
        // real CropImageActivity.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity cropper = launch(CropImageActivity.class, crop.intent);
        // The cropper in turn asks for content, and the test answers that request with RESULT_OK
        // and the picked file's Uri.
        ShadowActivity.IntentForResult get = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.getAction());
        shadowOf(cropper).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // If the cropper has already finished on receiving the file, there is no crop step left to
        // tap.
        if (!cropper.isFinishing()) {
            tap(cropper, R.id.btn_crop);
        }
        // Whatever code and intent the cropper set are delivered to the form under its original
        // request, so the form's result handling sees failures as well as successes.
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRetailerChecksTheFormInOrderRegistersAndListsTheRetailer() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        AddRetailerActivity form = tile(home, "Add Retailer", AddRetailerActivity.class);
        // The business name includes this run's number, so the list row checked at the end belongs
        // to the retailer added here.
        String mobile = newNumber();
        String name = "Retail " + mobile;

        // Each submit shows only the first failing check. The test fills one gap after another,
        // which shows the order the form checks in: business name, email, state, city, PAN.
        tap(form, R.id.rl_addretailer);
        assertEquals("Enter Business name", error(form, R.id.edt_retailer_bussname));
        type(form, R.id.edt_retailer_bussname, name);
        type(form, R.id.edt_retailer_conperson, "Asha Rao");
        type(form, R.id.edt_retailer_email, "asha@");
        tap(form, R.id.rl_addretailer);
        assertEquals("Enter Valid Email Id", error(form, R.id.edt_retailer_email));
        type(form, R.id.edt_retailer_email, "asha@example.com");
        type(form, R.id.edt_retailer_mobile, mobile);
        type(form, R.id.edt_retailer_address, "1 Camp Road");
        tap(form, R.id.rl_addretailer);
        // State and city failures come as a dialog, not as a field error.
        assertEquals("Select State", dialogMessage());
        // Position 0 is the entry the form resets to after registering, as checked at the end, so
        // position 1 is the first real state.
        pick(form, R.id.spin_state, 1);
        tap(form, R.id.rl_addretailer);
        assertEquals("Select City", dialogMessage());
        // the state spinner may report its choice twice: let both city lists arrive before picking
        for (int i = 0; i < 25; i++) {
            // Each pass runs the queued main-thread work and then sleeps 20 ms so background
            // replies can post, for about half a second in all.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // In the seeded city list for the first state, position 2 is "Mumbai", which the next line
        // confirms.
        pick(form, R.id.spin_city, 2);
        assertEquals("Mumbai", ((Spinner) form.findViewById(R.id.spin_city)).getSelectedItem());
        pick(form, R.id.spin_distributstate, 1);
        type(form, R.id.edt_retailer_pin, "411001");
        type(form, R.id.edt_retailer_adharno, "123412341234");
        tap(form, R.id.rl_addretailer);
        assertEquals("Enter PAN Number", error(form, R.id.edt_retailer_panno));
        type(form, R.id.edt_retailer_panno, "ABCDE1234F");

        // A real 40x30 PNG is written to the cache directory so the cropper has an image it can
        // decode.
        File image = new File(form.getCacheDir(), "aadhaar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        cropImage(form, R.id.btn_retailer_adharno, image);
        // The message argument is the label itself, so a failure shows what the form wrote; after
        // a crop the label holds a file: URI.
        assertTrue(text(form, R.id.tv_retailer_adharno), text(form, R.id.tv_retailer_adharno).startsWith("file:"));
        // missing.png is never written, so this crop fails, the form reports it and the PAN image
        // label stays empty.
        cropImage(form, R.id.btn_retailer_panno, new File(form.getCacheDir(), "missing.png"));
        assertEquals("Cropping failed: ", snackbar(form));
        assertEquals("", text(form, R.id.tv_retailer_panno));

        tap(form, R.id.rl_addretailer);
        // Registration answers asynchronously; on success the form clears its fields and puts the
        // state spinner back to position 0.
        await("registered", () -> snackbar(form).startsWith("Retailer registered"));
        assertEquals("", text(form, R.id.edt_retailer_bussname));
        assertEquals(0, ((Spinner) form.findViewById(R.id.spin_state)).getSelectedItemPosition());

        // The list is opened from home again, so it loads the retailers afresh and includes the
        // one just added.
        RetailerListActivity list = tile(home, "List Retailer", RetailerListActivity.class);
        View added = row(list.findViewById(R.id.recycle_retailer), R.id.tv_business_name, name);
        assertEquals(mobile, ((TextView) added.findViewById(R.id.tv_mobile_no)).getText().toString());
        assertEquals("Mumbai", ((TextView) added.findViewById(R.id.tv_city)).getText().toString());
    }

    /**
     * Waits until the text starts with "Rs", then drops those two characters: "Rs 5000.00" gives
     * 5000.0.
     */
    static double amount(Activity activity, int id) throws InterruptedException {
        await("an amount", () -> text(activity, id).startsWith("Rs"));
        return Double.parseDouble(text(activity, id).substring(2).trim());
    }

    static double amount(View row) {
        // No trim is needed here, because Double.parseDouble ignores surrounding whitespace
        // itself, so "Rs 120.50" parses to 120.5.
        return Double.parseDouble(((TextView) row.findViewById(R.id.tv_balance)).getText().toString().substring(2));
    }

    static SearchView search(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Idles first so that posted work, such as building the toolbar menu, has run before the
        // search item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    /** Opens the retailer list from the home tile and that retailer's add-balance screen. */
    static RetailerAddBalanceActivity addBalance(Activity home, String retailer) throws InterruptedException {
        RetailerListActivity list = tile(home, "List Retailer", RetailerListActivity.class);
        row(list.findViewById(R.id.recycle_retailer), R.id.tv_business_name, retailer).findViewById(R.id.btn_addbal).performClick();
        return next(list, RetailerAddBalanceActivity.class);
    }

    /** Picks the date in the date field's picker dialog. */
    static void date(Activity activity, int field, int year, int month, int day) {
        tap(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        // The positive button hands the date to the screen's listener, and the idle lets it write
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retailerListSearchFiltersByBusinessNameOrMobile() throws Exception {
        RetailerListActivity list = tile(login(DISTRIBUTOR, DISTRIBUTOR_PWD), "List Retailer", RetailerListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_retailer);
        View shree = row(rows, R.id.tv_business_name, "Shree Mobile Point");
        // The row's username is the agent's login, so the agent used by other tests is this
        // retailer.
        assertEquals(AGENT, ((TextView) shree.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(texts(rows, R.id.tv_business_name).contains("Sai Communication"));

        // The upper-case query still matches "Shree Mobile Point", so the filter ignores case;
        // submit=false filters on the text change alone.
        search(list).setQuery("SHREE", false);
        await("filtered by name", () -> texts(rows, R.id.tv_business_name).equals(List.of("Shree Mobile Point")));
        // "000003" is only part of Sai Communication's mobile number 9000000003, so the filter
        // also matches partial mobile numbers.
        search(list).setQuery("000003", false);
        await("filtered by mobile", () -> texts(rows, R.id.tv_business_name).equals(List.of("Sai Communication")));
        search(list).setQuery("", false);
        // At least two rows are expected, not an exact count, because other tests add retailers.
        await("all again", () -> texts(rows, R.id.tv_business_name).size() >= 2);
    }

    @Test
    public void addBalanceRaisesTheRetailersBalanceAndLowersTheDistributors() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        // Both balances are read before the transfer so that the 250 can be checked against each
        // of them afterwards.
        double mine = amount(home, R.id.tv_wallet_balance);
        RetailerListActivity list = tile(home, "List Retailer", RetailerListActivity.class);
        View sai = row(list.findViewById(R.id.recycle_retailer), R.id.tv_business_name, "Sai Communication");
        double theirs = amount(sai);
        sai.findViewById(R.id.btn_addbal).performClick();
        RetailerAddBalanceActivity add = next(list, RetailerAddBalanceActivity.class);
        type(add, R.id.edt_walletamt, "250");
        type(add, R.id.edt_remark, "float");
        tap(add, R.id.btn_addbalance);
        // The snackbar shows the amount with two decimals ("250.00"), not as typed, and on success
        // the field is cleared.
        await("added", () -> snackbar(add).equals("250.00 added to Sai Communication"));
        assertEquals("", text(add, R.id.edt_walletamt));

        list = tile(home, "List Retailer", RetailerListActivity.class);
        // A delta of 0.001 absorbs double rounding in the before-plus-250 sum.
        assertEquals(theirs + 250, amount(row(list.findViewById(R.id.recycle_retailer), R.id.tv_business_name, "Sai Communication")), 0.001);
        // A freshly launched dashboard loads the balance again, which is compared with the value
        // read before the transfer.
        assertEquals(mine - 250, amount(launch(DistributorDashboard.class), R.id.tv_wallet_balance), 0.001);
    }

    @Test
    public void addBalanceRefusesAnEmptyAmountAndAShortBalance() throws Exception {
        RetailerAddBalanceActivity add = addBalance(login(DISTRIBUTOR, DISTRIBUTOR_PWD), "Shree Mobile Point");
        tap(add, R.id.btn_addbalance);
        // An empty amount is stopped at the field, with no request sent.
        assertEquals("Enter Amount", error(add, R.id.edt_walletamt));
        // 99999999 is more than the distributor holds. The refusal comes as a snackbar, and the
        // typed amount stays in the field, unlike after a success.
        type(add, R.id.edt_walletamt, "99999999");
        tap(add, R.id.btn_addbalance);
        await("refused", () -> snackbar(add).equals("Insufficient balance"));
        assertEquals("99999999", text(add, R.id.edt_walletamt));
    }

    @Test
    public void channelReportShowsThePickedAgentsBusiness() throws Exception {
        AgentBusinessActivity report = tile(login(DISTRIBUTOR, DISTRIBUTOR_PWD), "Channel Report", AgentBusinessActivity.class);
        assertEquals("Channel Report", text(report, R.id.toolbar_title));
        // Position 1 of the agent spinner is "Sai Communication", and searching for it gives
        // exactly one report row.
        pick(report, R.id.spin_agentbuss, 1);
        assertEquals("Sai Communication", ((Spinner) report.findViewById(R.id.spin_agentbuss)).getSelectedItem());
        tap(report, R.id.rl_search);
        RecyclerView rows = report.findViewById(R.id.recycle_bussreport);
        View sai = row(rows, R.id.tv_business_name, "Sai Communication");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("9000000003", ((TextView) sai.findViewById(R.id.tv_business_mobile)).getText().toString());
        assertTrue(((TextView) sai.findViewById(R.id.tv_total_rech)).getText().toString().startsWith("Recharge : Rs"));
    }

    @Test
    public void dmrByAgentRefusesAnInvertedRangeAndTellsOfNoTransactions() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        // The dashboard's report link opens the reports hub, and its DMR card opens the same
        // AgentBusinessActivity screen used for the channel report.
        tap(home, R.id.ll_dashboard_report);
        DistributorReportsActivity hub = next(home, DistributorReportsActivity.class);
        tap(hub, R.id.card_dmr_report);
        AgentBusinessActivity report = next(hub, AgentBusinessActivity.class);
        pick(report, R.id.spin_agentbuss, 0);
        date(report, R.id.edt_startdate, 2020, 1, 10);
        // The end date is set a day before the start date, which the search refuses; the start
        // field shows the date as dd-MM-yyyy.
        date(report, R.id.edt_enddate, 2020, 1, 9);
        assertEquals("10-01-2020", text(report, R.id.edt_startdate));
        tap(report, R.id.rl_search);
        assertEquals("Invalid date selection", snackbar(report));

        // The range 10 to 31 January 2020 is valid but holds no transactions, so the
        // no-transactions view is shown instead of rows.
        date(report, R.id.edt_enddate, 2020, 1, 31);
        tap(report, R.id.rl_search);
        await("no transactions", () -> report.findViewById(R.id.tv_notrans).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deniedContactsPermissionSnackbarOpensTheAppSettings() throws Exception {
        // This check needs an agent login, because only the agent's home has the Prepaid tile.
        MobileRechargeActivity recharge = tile(login(AGENT, AGENT_PWD), "Prepaid", MobileRechargeActivity.class);
        tap(recharge, R.id.iv_mobrech_contact);
        String[] asked = shadowOf(recharge).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        // The permission result is delivered directly with request code 1 and a denial, as if the
        // user had refused contacts access.
        recharge.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow Permission for better performance ", snackbar(recharge));
        // The snackbar's action opens the system's details page for this app, addressed by a
        // package: URI.
        tap(recharge, android.support.design.R.id.snackbar_action);
        Intent settings = shadowOf(recharge).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lorvelor", settings.getDataString());
    }
}
