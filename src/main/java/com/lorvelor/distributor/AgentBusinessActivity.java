/*
 * Shows report data for a chosen date range. The report kind comes from the parent extra, which
 * also becomes the toolbar title. On creation the date fields are set to today in dd-MM-yyyy form
 * and the retailer list is requested. Tapping a date field opens a picker capped at today. search
 * checks the range and then sends either the business-report request or the DMR-transaction
 * request through the shared ICash queue. Replies and clicks go to separate listener classes that
 * receive this activity.
 */
package com.lorvelor.distributor;

import android.app.DatePickerDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.beans.RetailerList;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AgentBusinessActivity extends BaseActivity {

    PreferenceStore userSession;
    Spinner agentSpinner;
    ArrayList<String> agentNames;
    /**
     * The report kind from the parent extra; it stays null when the extra is absent. search
     * compares it with fixed labels to choose which request to send.
     */
    String parentType;
    EditText startDateField, endDateField;
    LinearLayout startDateLayout, endDateLayout;
    RecyclerView reportList;
    RelativeLayout rootLayout, searchLayout;
    ArrayList<RetailerList.Data> retailers;
    TextView noTransText;
    /**
     * Replaced with a new Calendar instance each time showDatePicker runs.
     */
    Calendar dateCalendar;
    ProgressBar progressBar;
    AlertDialog retryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(R.layout.activity_agent_business, contentContainer);
        Intent intent = getIntent();
        if (intent.hasExtra("parent"))
            parentType = intent.getStringExtra("parent");
        bindViews();
        fetchAgentList();
        setToolbarTitle(parentType);

    }

    private void bindViews() {
        userSession = AppContainer.getInstance().getPreferenceStore();
        rootLayout = (RelativeLayout) findViewById(R.id.rl_main_bussreport);
        startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
        endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
        reportList = (RecyclerView) findViewById(R.id.recycle_bussreport);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        noTransText = (TextView) findViewById(R.id.tv_notrans);
        endDateField = (EditText) findViewById(R.id.edt_enddate);
        startDateField = (EditText) findViewById(R.id.edt_startdate);
        agentSpinner = (Spinner) findViewById(R.id.spin_agentbuss);
        progressBar = (ProgressBar) findViewById(R.id.progress_searchtrans);
        Date date = Calendar.getInstance().getTime();
        // Both fields start at today, so a search can run without opening a picker. This
        // dd-MM-yyyy pattern has to agree with the one isDateOrderValid parses after search
        // appends a time.
        String todaysDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
        startDateField.setText(todaysDate);
        endDateField.setText(todaysDate);
        startDateField.setOnClickListener(new StartDateClickListener(this));
        endDateField.setOnClickListener(new EndDateClickListener(this));
        searchLayout.setOnClickListener(new ValidateDatesClickListener(this));
    }

    /**
     * Shows the progress bar and requests the retailer list. With no network it only shows a
     * snackbar and sends nothing.
     */
    final void fetchAgentList() {
        if (!isNetworkAvailable()) {
            Snackbar.make(rootLayout, "Check Network ", 3000).show();
        } else {
            try {
                progressBar.setVisibility(View.VISIBLE);
                ApiService.getInstance().fetchRetailerList(createAgentListResponseListener(), createAgentListErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Response.ErrorListener createAgentListErrorListener() {
        return new AgentListErrorListener(this);
    }

    public Response.Listener<RetailerList> createAgentListResponseListener() {
        return new AgentListSuccessListener(this);
    }

    /**
     * Hides the no-transactions text before a new search, shows progress and disables the search
     * layout while a POST built by BusinessReportRequest is queued. A failure while building the
     * request is printed and swallowed.
     */
    final void fetchBusinessReport() {
        noTransText.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            showErrorSnackbar(rootLayout, "Check Network ");
        } else {
            searchLayout.setEnabled(false);
            showProgress();
            try {
                BusinessReportRequest stringRequest = new BusinessReportRequest(this, Request.Method.POST, "https://wallet.example/mobile_api/get_agents_business_report", new BusinessReportResponseListener(this), new BusinessReportErrorListener(this));
                ICash.getInstance().addToRequestQueue(stringRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as fetchBusinessReport, but sends a DMR transaction search with its
     * own request and listener classes.
     */
    final void fetchDmrTransactions() {
        noTransText.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            showErrorSnackbar(rootLayout, "Check Network ");
        } else {
            searchLayout.setEnabled(false);
            showProgress();
            try {
                AgentDmrTransactionRequest stringRequest = new AgentDmrTransactionRequest(this, Request.Method.POST, "https://wallet.example/mobile_api/searchTransaction_byagent_DMR", new DmrTransactionResponseListener(this), new DmrTransactionErrorListener(this));
                ICash.getInstance().addToRequestQueue(stringRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses both strings with a date-time pattern. A start later than the end gives false; equal
     * values give true, because only after() is tested. If either string fails to parse, the
     * exception is printed and the method returns its initial true, so malformed input is never
     * reported as a bad order.
     */
    public boolean isDateOrderValid(String startDate, String endDate) {
        boolean valid = true;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date start = formatter.parse(startDate);
            Date end = formatter.parse(endDate);
            valid = !start.after(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Opens a picker preset to today. setMaxDate stops any day after the current moment from being
     * picked. The which label is passed to DatePickedListener along with this activity.
     */
    public void showDatePicker(String which) {
        final Calendar c = Calendar.getInstance();
        dateCalendar = Calendar.getInstance();
        DatePickedListener datePickedListener = new DatePickedListener(this, which);
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.datepicker, datePickedListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (which.equals("startdate")) {

        }
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

        dpd.show();
    }

    /**
     * Toggles the soft keyboard rather than only showing it, so calling it while the keyboard is
     * up hides it.
     */
    public void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Returns silently if either date field is empty. Each date gets " 00:00:00" appended to fit
     * the parse pattern, so only whole days are compared and a same-day range passes. Channel
     * Report and Business Report share one request. Any other parent label sends nothing.
     */
    public void search() {
        if (endDateField.getText().toString().equals(""))
            return;
        if (startDateField.getText().toString().equals(""))
            return;
        if (!isDateOrderValid(startDateField.getText().toString() + " 00:00:00", endDateField.getText().toString() + " 00:00:00")) {
            showErrorSnackbar(rootLayout, "Invalid date selection");
            return;
        }
        if (parentType.equals("Channel Report") || parentType.equals("Business Report")) {
            fetchBusinessReport();
        } else if (parentType.equals("DMR Transactions")) {
            fetchDmrTransactions();
        }

    }
}
