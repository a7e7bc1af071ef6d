/*
 * Shows DMR transaction reports in one of three modes, chosen by the "parent" intent extra that
 * onCreate stores in reportType before initViews reads it. initViews shows or hides the number and
 * filter rows for the mode and hands this activity to the date and search listener classes.
 * loadTransactions and requestStatusCheck queue Volley POST requests on the ICash queue, and
 * separate listener classes receive the replies. Through DmrActionCallback, onCheckStatus starts a
 * status request and onDetails opens the complaint popup. Complaints go out through
 * ApiService.submitComplaint with listeners bound to the popup's dialog.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.activity.moneytransfer.model.TransactionResponse;
import com.lorvelor.adapter.DmrActionCallback;
import com.lorvelor.beans.Complaint;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DMRTransactionActivity extends BaseActivity implements DmrActionCallback {
    /**
     * Report mode taken from the "parent" extra. initViews and loadTransactions match it by exact
     * string, so callers must send one of the three literals, e.g. "Search DMR by Account No" from
     * DistributorReportsActivity.
     */
    String reportType;
    LinearLayout startDateLayout, endDateLayout, filterLayout, searchNoLayout;
    EditText endDateField, startDateField, searchNoField;
    private RelativeLayout searchLayout;
    TextView noTransactionsText;
    android.support.v7.app.AlertDialog complaintDialog;
    RecyclerView transactionList;
    Calendar calendar;
    PreferenceStore config;
    ProgressBar progressBar;
    RelativeLayout mainLayout;

    /**
     * Fills layout_checkstatus from the response: the top-level message goes to the bank message
     * text, and getData() supplies the status description and bank reference, so getData() must
     * not be null. The dialog is not cancelable, so back presses and outside taps leave it open;
     * only the OK area and close icon listeners, which are given the dialog, can close it.
     */
    void showCheckStatusDialog(TransactionResponse statusResponse) {

        View v = getLayoutInflater().inflate(R.layout.layout_checkstatus, null);
        ImageView closeIcon = (ImageView) v.findViewById(R.id.iv_mobilerech_close);
        ImageView statusIcon = (ImageView) v.findViewById(R.id.iv_rech_status);
        TextView statusText = (TextView) v.findViewById(R.id.tv_checkstat);
        TextView refNoText = (TextView) v.findViewById(R.id.tv_bankref_no);
        TextView bankMsgText = (TextView) v.findViewById(R.id.tv_bankmsg);
        bankMsgText.setText(statusResponse.getMessage());
        statusText.setText(statusResponse.getData().getTxStatusDesc());
        refNoText.setText(statusResponse.getData().getBankRefNum());

        RelativeLayout okLayout = (RelativeLayout) v.findViewById(R.id.rl_ok);
        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        mBuilder.setView(v);
        mBuilder.setCancelable(false);
        final android.support.v7.app.AlertDialog statusDialog = mBuilder.create();
        statusDialog.show();
        okLayout.setOnClickListener(
                new DmrDialogDismissListener(this, statusDialog)
        );
        closeIcon.setOnClickListener(
                new DmrDialogCancelListener(this, statusDialog));

    }

    /**
     * Binds the failure path of a complaint call to the same popup dialog through
     * DMRTransactionErrorListener.
     */
    private Response.ErrorListener createErrorListener(final android.support.v7.app.AlertDialog dialog) {
        return new DMRTransactionErrorListener(this, dialog);
    }

    /**
     * Builds the complaint popup for one transaction map. It reads the "trans_id" key for the
     * header and the help contact from the preference store. SpinnerVisibilityListener receives
     * the free-text field. The submit listener receives the spinner, the map, the text field and
     * the dialog together.
     */
    private void showComplaintDialog(final HashMap<String, String> transaction) {

        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_complaint, null);
        final ImageView closeIcon = (ImageView) popupView.findViewById(R.id.iv_complaint_close);
        final Spinner complaintSpinner = (Spinner) popupView.findViewById(R.id.spin_complaint);
        final LinearLayout submitButton = (LinearLayout) popupView.findViewById(R.id.ll_complaint);
        TextView transidText = (TextView) popupView.findViewById(R.id.tv_complaint_transid);
        final EditText complaintText = (EditText) popupView.findViewById(R.id.edt_complaint);
        transidText.setText("Transaction Id : " + transaction.get("trans_id"));
        TextView helplineText = (TextView) popupView.findViewById(R.id.tv_complainthelp);
        helplineText.setText("Complaint Helpline Number " + config.getHelpContact());

        // Index 0 is a prompt, not a complaint type; the real choices sit at indexes 1 to 3, with
        // "Other" at 3.
        ArrayList<String> complaintTypes = new ArrayList<>();
        complaintTypes.add("Select Complaint Type");
        complaintTypes.add("Balance Not Received to Customer");
        complaintTypes.add("Wrong Recharge");
        complaintTypes.add("Other");
        ArrayAdapter<String> complaintAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, complaintTypes);
        complaintSpinner.setAdapter(complaintAdapter);

        complaintSpinner.setOnItemSelectedListener(new SpinnerVisibilityListener(this, complaintText));
        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        mBuilder.setView(popupView);
        mBuilder.setCancelable(false);

        // This local has the same name as the complaintDialog field, and both listeners below
        // receive the local.
        final android.support.v7.app.AlertDialog complaintDialog = mBuilder.create();

        complaintDialog.show();

        closeIcon.setOnClickListener(
                new DmrDialogCloseListener(this, complaintDialog)
        );


        submitButton.setOnClickListener(
                new DmrComplaintClickListener(this, complaintSpinner, transaction, complaintText, complaintDialog)
        );


    }

    /**
     * Looks up the views and the preference store, then sets the layout for the mode. "DMR
     * Transactions" shows only the number row. "Search DMR by Account No" shows both the number
     * and filter rows. "DMR Last 10 Trans" hides the number row, the filter row and the search
     * area. Each branch calls equals on reportType, so onCreate must set it before this runs.
     */
    private void initViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main_reportbydate);
        progressBar = (ProgressBar) findViewById(R.id.progress_searchtrans);
        AppContainer appContainer = AppContainer.getInstance();
        config = appContainer.getPreferenceStore();
        transactionList = (RecyclerView) findViewById(R.id.recycle_transaction);
        startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
        endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        noTransactionsText = (TextView) findViewById(R.id.tv_notrans);
        endDateField = (EditText) findViewById(R.id.edt_enddate);
        startDateField = (EditText) findViewById(R.id.edt_startdate);
        searchNoField = (EditText) findViewById(R.id.edt_searchno);
        searchNoLayout = (LinearLayout) findViewById(R.id.ll_searchno);

        if (reportType.equals("DMR Transactions")) {
            searchNoLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.GONE);
        } else if (reportType.equals("Search DMR by Account No")) {
            searchNoLayout.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
        } else if (reportType.equals("DMR Last 10 Trans")) {
            searchNoLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
        }

        // Both dates start as today in dd-MM-yyyy form, e.g. 05-03-2024, the form that
        // DmrTransactionReportRequest reads.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String dateText = new SimpleDateFormat("dd-MM-yyyy").format(date);
        startDateField.setText(dateText);
        endDateField.setText(dateText);
        startDateField.setOnClickListener(new DMRStartDateClickListener(this));
        endDateField.setOnClickListener(new DmrEndDateClickListener(this));


        searchLayout.setOnClickListener(new DmrSearchClickListener(this));
        // Only the last-10 mode loads on opening; this method starts no load for the other two
        // modes.
        if (reportType.equals("DMR Last 10 Trans"))
            loadTransactions();
    }

    /**
     * When offline, shows a six-second Snackbar and returns before showProgress, so no progress
     * indicator is left up. The endpoint is picked with the same reportType strings as initViews.
     * The request gets this activity along with the list response listener and the reload error
     * listener.
     */
    void loadTransactions() {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 6000).show();
            return;
        }

        showProgress();
        String url = "";
        if (reportType.equals("DMR Transactions")) {
            url = "https://backend.example/dmr_api/getTransaction_bydate";
        } else if (reportType.equals("Search DMR by Account No")) {
            url = "https://backend.example/dmr_api/getTransaction_accno";
        } else if (reportType.equals("DMR Last 10 Trans")) {
            url = "https://backend.example/dmr_api/getTransaction_last";
        }
        DmrTransactionReportRequest transactionReportRequest = new DmrTransactionReportRequest(this, Request.Method.POST, url, new DmrTransactionListResponseListener(this),
                new DmrTransactionReloadErrorListener(this));
        ICash.getInstance().addToRequestQueue(transactionReportRequest);
    }

    /**
     * Binds a complaint reply to the popup that sent it through DMRComplaintListener.
     */
    public Response.Listener<Complaint> createComplaintListener(final android.support.v7.app.AlertDialog dialog) {
        return new DMRComplaintListener(this, dialog);
    }

    /**
     * DmrActionCallback entry for a row's status check; it passes the row's map to
     * requestStatusCheck unchanged.
     */
    @Override
    public void onCheckStatus(HashMap<String, String> postParam) {
        requestStatusCheck(postParam);
    }

    /**
     * Shows progress, then passes the parameters to ApiService with success and error listeners
     * built around the dialog. An exception thrown while starting the call is printed and not
     * rethrown.
     */
    public void submitComplaint(Map<String, String> postParam, final android.support.v7.app.AlertDialog dialog) {

        showProgress();
        try {
            ApiService.getInstance().submitComplaint(postParam, createComplaintListener(dialog),
                    createErrorListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picker on today's date with its maximum set to the current time, so no future day
     * can be chosen. The which argument goes to DmrDateSetListener unchanged. The calendar field
     * is replaced with a fresh instance on each call.
     */
    public void showDatePicker(final String which) {
        final Calendar c = Calendar.getInstance();

        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DmrDateSetListener(this, which);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();

    }

    /**
     * DmrActionCallback entry for a row's details action; it opens the complaint popup for that
     * row's map.
     */
    @Override
    public void onDetails(HashMap<String, String> postparam) {
        showComplaintDialog(postparam);
    }


    /**
     * Follows the same offline check as loadTransactions, then queues a POST to check_status
     * carrying transactionMap. DMRTransactionResponseListener and DmrTransactionFetchErrorListener
     * receive the result.
     */
    public void requestStatusCheck(final HashMap<String, String> transactionMap) {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 6000).show();
            return;
        }

        showProgress();

        DmrTransactionRequest transactionStatus = new DmrTransactionRequest(this, Request.Method.POST,
                "https://backend.example/dmr_api/check_status", new DMRTransactionResponseListener(this),
                new DmrTransactionFetchErrorListener(this), transactionMap);
        ICash.getInstance().addToRequestQueue(transactionStatus);

    }

    /**
     * Toggles the soft keyboard, so it hides if it is already showing.
     */
    public void toggleKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Inflates into BaseActivity's contentContainer, then reads the "parent" extra. That read must
     * come before setToolbarTitle and initViews, which both use reportType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_dmrtrans, contentContainer);
        Intent reportIntent = getIntent();
        if (reportIntent.hasExtra("parent"))
            reportType = reportIntent.getStringExtra("parent");
        setToolbarTitle(reportType);
        initViews();
    }

}
