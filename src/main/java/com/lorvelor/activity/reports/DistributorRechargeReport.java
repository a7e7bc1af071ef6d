/*
 * Shows a recharge report screen whose mode comes from the "parent" intent extra. onCreate stores
 * that extra, runs initViews and then calls loadReport, which asks ApiService for the retailer
 * list; RetailerListListener and RetailerErrorListener receive the reply. searchByAgent queues the
 * report POST on the ICash queue with DistributorResponseListener and DistributorErrorListener.
 * Rows reach the complaint popup through ComplaintRequestListener, and the popup submits through
 * submitComplaint with listeners bound to its dialog. The date fields and the search area get
 * listener classes that hold this activity.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.RetailerList;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class DistributorRechargeReport extends BaseActivity implements ComplaintRequestListener {
    /**
     * Mode string from the "parent" extra; initViews compares it by exact string, so it must be
     * set before initViews runs.
     */
    String reportType;
    LinearLayout startDateLayout, endDateLayout, filterLayout;
    EditText endDateField, startDateField;
    RelativeLayout searchLayout;
    TextView noTransactionsText;
    android.support.v7.app.AlertDialog retryDialog;
    /**
     * statusSpinner gets its five-entry filter list in initViews.
     */
    Spinner statusSpinner, agentSpinner;
    RecyclerView transactionList;
    LastTransactionAdapter adapter;
    Calendar calendar;
    PreferenceStore config;
    ProgressBar progressBar;
    RelativeLayout mainLayout;
    private ArrayList<String> statusFilters;
    ArrayList<String> agentNames;
    ArrayList<RetailerList.Data> retailers;


    /**
     * Binds the failure path of a complaint call to the popup dialog through
     * DistributorRechargeErrorListener.
     */
    private Response.ErrorListener createComplaintErrorListener(final android.support.v7.app.AlertDialog dialog) {
        return new DistributorRechargeErrorListener(this, dialog);
    }

    /**
     * Looks up the views and the preference store, fills the status spinner, and sets both date
     * fields to today in dd-MM-yyyy form, e.g. 05-03-2024. The filter row is shown only for
     * "Recharge Report" or "DMR Report" and hidden for any other mode. It calls equals on
     * reportType, so the extra must have been read first.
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
        statusSpinner = (Spinner) findViewById(R.id.spin_status);
        agentSpinner = (Spinner) findViewById(R.id.spin_agents);
        // Spinner positions follow this order: 0 All, 1 Mobile, 2 DTH, 3 Postpaid, 4 Electricity.
        statusFilters = new ArrayList<>();
        statusFilters.add("All");
        statusFilters.add("Mobile");
        statusFilters.add("DTH");
        statusFilters.add("Postpaid");
        statusFilters.add("Electricity");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, statusFilters);
        statusSpinner.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String dateText = new SimpleDateFormat("dd-MM-yyyy").format(date);

        startDateField.setText(dateText);
        endDateField.setText(dateText);
        startDateField.setOnClickListener(new DistributorStartDateClickListener(this));
        endDateField.setOnClickListener(new DistributorEndDateClickListener(this));

        if (reportType.equals("Recharge Report") || reportType.equals("DMR Report")) {
            filterLayout.setVisibility(View.VISIBLE);
        } else
            filterLayout.setVisibility(View.GONE);
        searchLayout.setOnClickListener(new DistributorSearchClickListener(this));
    }

    /**
     * onCreate calls this after initViews. When offline, it shows a three-second Snackbar and
     * returns. Otherwise it makes the progress bar visible and requests the retailer list; an
     * exception thrown while starting the call is only printed.
     */
    void loadReport() {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
            return;
        }

        try {
             progressBar.setVisibility(View.VISIBLE);
            ApiService.getInstance().fetchRetailerList(createRetailerListener(),
                    createErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the no-transactions text first so an earlier empty result does not stay on screen. The
     * offline check runs before the search area is disabled, so an offline tap leaves it usable.
     * Disabling it before queuing keeps repeated taps from sending a second request.
     */
    void searchByAgent() {
        noTransactionsText.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
            return;
        }
        searchLayout.setEnabled(false);
        showProgress();
        try {
            // The request gets this activity, the POST method, the by-agent endpoint, and the
            // response and error listeners.
            RechargeReportRequest rechargeReportRequest = new RechargeReportRequest(this,
                    Request.Method.POST, "https://backend.example/mobile_api/searchTransaction_byagent",
                    new DistributorResponseListener(this), new DistributorErrorListener(this));
            ICash.getInstance().addToRequestQueue(rechargeReportRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new RetailerErrorListener(this);
    }

    /**
     * Binds a complaint reply to its popup through ComplaintResponseListener.
     */
    public Response.Listener<Complaint> createComplaintListener(final android.support.v7.app.AlertDialog dialog) {
        return new ComplaintResponseListener(this, dialog);
    }

    /**
     * ComplaintRequestListener callback; it opens the complaint popup for the row's
     * LastTransaction.Data.
     */
    @Override
    public void onComplaintRequested(LastTransaction.Data transaction) {
        showComplaintDialog(transaction);
    }


    /**
     * Shows progress, then submits through ApiService with both listeners tied to the dialog. An
     * exception thrown while starting the call is printed and not rethrown.
     */
    public void submitComplaint(Map<String, String> postParam, final android.support.v7.app.AlertDialog dialog) {

        showProgress();
        try {
            ApiService.getInstance().submitComplaint(postParam, createComplaintListener(dialog),
                    createComplaintErrorListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the complaint popup with the transaction's getId() in the header and the help contact
     * from the preference store. The spinner lists a prompt at index 0 and four complaint types at
     * 1 to 4. No item-selected listener is set here, so the text field keeps the visibility the
     * layout gives it. The submit listener receives the spinner, the transaction, the text field
     * and the dialog.
     */
    public void showComplaintDialog(final LastTransaction.Data transaction) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_complaint, null);
        final ImageView closeIcon = (ImageView) popupView.findViewById(R.id.iv_complaint_close);
        final Spinner complaintSpinner = (Spinner) popupView.findViewById(R.id.spin_complaint);
        final LinearLayout submitButton = (LinearLayout) popupView.findViewById(R.id.ll_complaint);
        TextView transidText = (TextView) popupView.findViewById(R.id.tv_complaint_transid);
        TextView helplineText = (TextView) popupView.findViewById(R.id.tv_complainthelp);
        helplineText.setText("Complaint Helpline Number " + config.getHelpContact());
        final EditText complaintText = (EditText) popupView.findViewById(R.id.edt_complaint);
        transidText.setText("Transaction Id : " + transaction.getId());

        ArrayList<String> complaintTypes = new ArrayList<>();
        complaintTypes.add("Select Complaint Type");
        complaintTypes.add("Balance Not Received to Customer");
        complaintTypes.add("Wrong Recharge (Refund/Transfer)");
        complaintTypes.add("Extra Amount Debit");
        complaintTypes.add("Other");
        ArrayAdapter<String> complaintAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, complaintTypes);
        complaintSpinner.setAdapter(complaintAdapter);

        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        mBuilder.setView(popupView);
        mBuilder.setCancelable(false);

        final android.support.v7.app.AlertDialog complaintDialog = mBuilder.create();

        complaintDialog.show();

        closeIcon.setOnClickListener(
                new DistributorDialogDismissListener(this, complaintDialog)
        );


        submitButton.setOnClickListener(
                new ComplaintSubmitClickListener(this, complaintSpinner, transaction, complaintText, complaintDialog)
        );


    }

    /**
     * Opens a picker on today's date with its maximum set to now, so future days can't be chosen.
     * The which argument passes unchanged to DistributorDateSetListener. The calendar field is
     * reset on each call.
     */
    public void showDatePicker(final String which) {
        final Calendar c = Calendar.getInstance();

        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DistributorDateSetListener(this, which);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();

    }



    /**
     * Calls toggleSoftInput with SHOW_IMPLICIT, so the keyboard shows when hidden and hides when
     * showing.
     */
    public void toggleKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 0);
    }



    /**
     * Gives the retailer-list reply to RetailerListListener, which holds this activity.
     */
    public Response.Listener<RetailerList> createRetailerListener() {
        return new RetailerListListener(this);

    }

    /**
     * Order matters: the extra is read before setToolbarTitle and initViews use reportType, and
     * loadReport runs only after initViews has set up mainLayout and progressBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_distributor_recharge_report, contentContainer);
        Intent reportIntent = getIntent();
        if (reportIntent.hasExtra("parent"))
            reportType = reportIntent.getStringExtra("parent");
        setToolbarTitle(reportType);
        initViews();
        loadReport();
    }

    /**
     * Inflates wallet_menu and hides each of its items. Returning true keeps the menu created but
     * empty in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        for(int i = 0; i < menu.size(); i++){
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }
}
