/*
 * Generic date-range report screen whose behaviour is chosen by the "parent" intent extra, stored
 * in reportType. That value sets the toolbar title, decides whether the status and number filter
 * is shown, and in fetchReport selects the ApiService request along with its success and error
 * listeners. Dates are entered as dd-MM-yyyy text, defaulting to today, and are sent as
 * year-month-day. It also implements the complaint flow: onComplaintRequested opens a form dialog,
 * and submitComplaint sends the form with listeners that receive that dialog.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.adapter.MarginReportAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.LedgerReport;
import com.lorvelor.beans.MarginReport;
import com.lorvelor.beans.RefundReport;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SearchTransByDateActivity extends BaseActivity implements ComplaintRequestListener {

    /**
     * Compared by exact string in initViews and fetchReport; a value that matches none of the
     * known names hides the filter and sends no request.
     */
    String reportType;
    ProgressBar progressBar;
    LinearLayout startDateLayout, endDateLayout, filterLayout;
    RelativeLayout searchLayout, reportByDateLayout;
    RecyclerView transactionList;
    TextView noTransText;
    EditText startDateEdit, endDateEdit;
    private EditText searchNoEdit;
    LastTransactionAdapter transactionAdapter;
    MarginReportAdapter reportAdapter;
    private Spinner statusSpinner;
    /**
     * Index-aligned with the status spinner, so the selected position picks the string sent as
     * "type".
     */
    private ArrayList<String> statusOptions;
    Calendar calendar;
    PreferenceStore config;
    android.support.v7.app.AlertDialog retryDialog;


    /**
     * Error listener for the recharge report only.
     */
    private Response.ErrorListener createRechargeErrorListener() {
        return new SearchTransByDateErrorListener(this);
    }

    /**
     * Shared by the margin and DMR reports, which both call fetchMarginReport.
     */
    private Response.ErrorListener createMarginErrorListener() {
        return new SearchTransByDateMarginErrorListener(this);
    }
    /**
     * Used by the ledger, refund, payment-history, wallet and account reports.
     */
    private Response.ErrorListener createDefaultErrorListener() {
        return new SearchByDateErrorListener(this);
    }

    /**
     * Bound to the complaint dialog whose submission failed.
     */
    private Response.ErrorListener createComplaintErrorListener(final android.support.v7.app.AlertDialog dialog) {
        return new SearchByDateComplaintErrorListener(this,dialog);
    }


    private void initViews() {
        reportByDateLayout = (RelativeLayout) findViewById(R.id.rl_main_reportbydate);
        progressBar = (ProgressBar) findViewById(R.id.progress_searchtrans);
        // config must be set here, before any complaint dialog reads the helpline number from it.
        config = AppContainer.getInstance().getPreferenceStore();
        transactionList = (RecyclerView) findViewById(R.id.recycle_transaction);
        startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
        endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        noTransText = (TextView) findViewById(R.id.tv_notrans);
        endDateEdit = (EditText) findViewById(R.id.edt_enddate);
        startDateEdit = (EditText) findViewById(R.id.edt_startdate);
        statusSpinner = (Spinner) findViewById(R.id.spin_status);
        searchNoEdit = (EditText) findViewById(R.id.edt_searchno);
        statusOptions = new ArrayList<>();
        statusOptions.add("All");
        statusOptions.add("Success");
        statusOptions.add("Failure");
        statusOptions.add("Pending");
        // Example: choosing the third entry gives position 2 and sends "Failure" as the type.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this,R.layout.adapter_spinner, statusOptions);
        statusSpinner.setAdapter(statusAdapter);
        Calendar now = Calendar.getInstance();
        Date date = now.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = dateFormat.format(date);
        startDateEdit.setText(dateStr);
        endDateEdit.setText(dateStr);
        startDateEdit.setOnClickListener(new SearchByDateStartClickListener(this));
        endDateEdit.setOnClickListener(new SearchByDateEndClickListener(this));
        // reportType is dereferenced here, so onCreate must read the extra first. Only the
        // recharge and DMR reports show the filter, which matches the two branches that send
        // "type" and "number".
        if (reportType.equals("Recharge Report") || reportType.equals("DMR Report"))
            filterLayout.setVisibility(View.VISIBLE);
        else
            filterLayout.setVisibility(View.GONE);
        searchLayout.setOnClickListener(new SearchByDateSubmitClickListener(this));
    }


    /*-------------------------Fetch Report-----------------------------------*/
    final void fetchReport() {
        // The empty message and the list are both hidden before the network check, so an offline
        // attempt leaves neither visible.
        noTransText.setVisibility(View.GONE);
        transactionList.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            showErrorSnackbar(reportByDateLayout, "Check Network ");
        } else {
            // Unlike the ledger screen, this screen leaves the search area enabled while the
            // request runs.
            progressBar.setVisibility(View.VISIBLE);
            String endDateStr = endDateEdit.getText().toString();
            String[] splitEnd = endDateStr.split("-");
            String startDateStr = startDateEdit.getText().toString();
            String[] splitStart = startDateStr.split("-");
            Map<String, String> params = new HashMap<String, String>();
            // Same reordering as the ledger screen: "DD-MM-YYYY" becomes "YYYY-MM-DD".
            params.put("start_date", splitStart[2] + "-" + splitStart[1] + "-" + splitStart[0]);
            params.put("end_date", splitEnd[2] + "-" + splitEnd[1] + "-" + splitEnd[0]);
            try {
                if (reportType.equals("Recharge Report")) {
                    // The status text comes from statusOptions by spinner position; the number is
                    // sent as typed, possibly empty.
                    params.put("type", statusOptions.get(statusSpinner.getSelectedItemPosition()));
                    params.put("number", searchNoEdit.getText().toString());
                    ApiService.getInstance().fetchRechargeReport(params, createTransactionListener(), createRechargeErrorListener());
                } else if (reportType.equals("Ledger Report")) {
                    // The ledger and account reports make the same fetchAccountReport call with
                    // the ledger listener.
                    ApiService.getInstance().fetchAccountReport(params, createLedgerListener(), createDefaultErrorListener());
                } else if (reportType.equals("Refund Report")) {
                    ApiService.getInstance().fetchRefundReport(params, createRefundListener(), createDefaultErrorListener());
                } else if (reportType.equals("Margin Report")) {
                    ApiService.getInstance().fetchMarginReport(params, createMarginListener(), createMarginErrorListener());
                } else if (reportType.equals("DMR Report")) {
                    // DMR Report sends the recharge-style filters but requests fetchMarginReport
                    // with the margin listeners.
                    params.put("type", statusOptions.get(statusSpinner.getSelectedItemPosition()));
                    params.put("number", searchNoEdit.getText().toString());
                    ApiService.getInstance().fetchMarginReport(params, createMarginListener(), createMarginErrorListener());
                } else if (reportType.equals("Payment History")) {
                    // Payment history and wallet report make the same fetchWalletHistory call.
                    ApiService.getInstance().fetchWalletHistory(params, createLedgerListener(), createDefaultErrorListener());
                } else if (reportType.equals("Wallet Report")) {
                    ApiService.getInstance().fetchWalletHistory(params, createLedgerListener(), createDefaultErrorListener());
                } else if (reportType.equals("Account Report")) {
                    ApiService.getInstance().fetchAccountReport(params, createLedgerListener(), createDefaultErrorListener());
                }
            } catch (Exception e) {
                // Exceptions thrown while issuing any of these requests are only printed.
                e.printStackTrace();
            }

        }
    }

    /**
     * Success listener for a complaint, bound to this activity and to the dialog the complaint
     * came from.
     */
    public Response.Listener<Complaint> createComplaintListener(final android.support.v7.app.AlertDialog dialog) {
        return new SearchByDateComplaintListener(this,dialog);
    }

    @Override
    public void onComplaintRequested(LastTransaction.Data data) {
        // Opens the complaint form for the transaction the caller passes in.
        showComplaintDialog(data);
    }

    public void submitComplaint(Map<String, String> params, final android.support.v7.app.AlertDialog dialog) {
        // Progress is shown first; exceptions from issuing the request are only printed.
        showProgress();
        try {
            ApiService.getInstance().submitComplaint(params, createComplaintListener(dialog), createComplaintErrorListener(dialog));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showComplaintDialog(LastTransaction.Data data){
        // Same form as the last-transactions screen, built anew from layout_complaint for each
        // complaint.
        LayoutInflater mInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = mInflater.inflate(R.layout.layout_complaint,null);
        ImageView closeIcon = (ImageView) dialogLayout.findViewById(R.id.iv_complaint_close);
        final Spinner statusSpinner = (Spinner) dialogLayout.findViewById(R.id.spin_complaint);
        LinearLayout submitBtn = (LinearLayout) dialogLayout.findViewById(R.id.ll_complaint);
        TextView transId  = (TextView) dialogLayout.findViewById(R.id.tv_complaint_transid);
        final EditText detailsEdit  = (EditText) dialogLayout.findViewById(R.id.edt_complaint);
        transId.setText("Transaction Id : "+data.getId());
        TextView complaintHelpText  = (TextView) dialogLayout.findViewById(R.id.tv_complainthelp);
        complaintHelpText.setText("Complaint Helpline Number "+config.getHelpContact());
        ArrayList<String> statusList = new ArrayList<>();
        // Position 0 is a prompt, not a complaint type; the selection listener is given the
        // details field.
        statusList.add("Select Complaint Type");
        statusList.add("Balance Not Received to Customer");
        statusList.add("Wrong Recharge");
        statusList.add("Other");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, statusList);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new SearchByDateItemSelectedListener(this,detailsEdit));
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        // Non-cancelable: back presses and outside taps do not close it, only the close icon's
        // listener or other code holding the dialog.
        builder.setCancelable(false);
        final android.support.v7.app.AlertDialog dialog=builder.create();
        dialog.show();
        closeIcon.setOnClickListener(new SearchByDateDismissClickListener(this,dialog));
        // The submit listener captures the spinner, transaction, details field and dialog, and
        // reads the form when tapped.
        submitBtn.setOnClickListener(new SearchByDateComplaintClickListener(this,statusSpinner,data,detailsEdit,dialog));
    }


    /*-------------------------Date Picker-----------------------------------*/

    public void showDatePicker(String datetype) {

        // Opens on today's date; SearchByDateDateSetListener learns from datetype which field to
        // fill.
        final Calendar c = Calendar.getInstance();
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new SearchByDateDateSetListener(this, datetype);

        DatePickerDialog d = new DatePickerDialog(this, R.style.datepicker, date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (datetype.equals("startdate")) {

        } else {

        }
        // Only an upper bound of now is set, so unlike the ledger picker any past date may be
        // chosen.
        d.getDatePicker().setMaxDate(System.currentTimeMillis());

        d.show();

    }


    public void toggleKeyboard() {
        // Toggles the soft keyboard: it is shown if hidden and hidden if shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /*------------------Last Transaction----------------------------------*/

    public Response.Listener<LastTransaction> createTransactionListener() {
        // Success listener for the recharge report, whose response is parsed as LastTransaction.
        return new SearchTransByDateSuccessListener(this);
    }

    public Response.Listener<MarginReport> createMarginListener() {
        // Success listener shared by the margin and DMR reports.
        return new SearchTransByDateMarginReportListener(this);
    }

    public Response.Listener<LedgerReport> createLedgerListener() {
        // Success listener for the ledger, account, payment-history and wallet reports, all parsed
        // as LedgerReport.
        return new SearchTransByDateLedgerListener(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_searchtrans_bydate, contentContainer);
        // The extra is read before setToolbarTitle and initViews, both of which use reportType;
        // without the extra, reportType stays null.
        Intent intent = getIntent();
        if (intent.hasExtra("parent"))
            reportType = intent.getStringExtra("parent");
        setToolbarTitle(reportType);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The wallet menu is inflated and then every item is hidden.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }

    public Response.Listener<RefundReport> createRefundListener() {
        // Success listener for the refund report.
        return new SearchByDateReportListener(this);
    }

}
