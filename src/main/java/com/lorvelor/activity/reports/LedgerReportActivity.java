/*
 * Ledger report screen with its own toolbar, network check and snackbar instead of the shared base
 * activity. The user picks a start and end date, both defaulting to today as dd-MM-yyyy text. The
 * search area calls fetchLedgerReport, which reorders each date to year-month-day and requests the
 * account report with listeners built around this activity. The date picker limits choices to
 * today and the two days before it. onCreate must call setContentView before initViews and
 * setupToolbar, since both look up views.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.adapter.LedgerAdapter;
import com.lorvelor.beans.LedgerReport;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.helper.MessageHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LedgerReportActivity extends AppCompatActivity{

    ProgressBar progressBar;
    LinearLayout startDateLayout,endDateLayout,filterLayout;
    RelativeLayout searchLayout;
    private RelativeLayout reportByDateLayout;
    RecyclerView transactionList;
    TextView noTransText;
    EditText startDateEdit,endDateEdit;
    private Toolbar toolbar;
    LedgerAdapter ledgerAdapter;
    Calendar calendar;

    android.support.v7.app.AlertDialog retryDialog;
    private PreferenceStore config;
    protected MessageHelper helper;

    /**
     * The query listener and the close-button listener both receive this activity; the close
     * button is found by the search_close_btn id inside the support SearchView.
     */
    private void setupSearchView(final  SearchView searchView) {
        searchView.setOnQueryTextListener(new LedgerQueryTextListener(this));
        ImageView searchClose = (ImageView)searchView.findViewById(R.id.search_close_btn);
        searchClose.setOnClickListener(new LedgerSearchClearListener(this,searchView));
    }


    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which finishes the screen.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Ledger Report");


    }


    private void initViews() {
        // helper and config are first set here, so nothing that uses them may run before onCreate
        // has called initViews.
        helper=new MessageHelper(this);
        reportByDateLayout=(RelativeLayout)findViewById(R.id.rl_main_reportbydate);
        progressBar = (ProgressBar) findViewById(R.id.progress_searchtrans);
        config = AppContainer.getInstance().getPreferenceStore();
        transactionList  = (RecyclerView)findViewById(R.id.recycle_transaction);
        startDateLayout = (LinearLayout)findViewById(R.id.ll_startdate);
        endDateLayout  = (LinearLayout)findViewById(R.id.ll_enddate);
        filterLayout = (LinearLayout)findViewById(R.id.ll_filter);
        searchLayout = (RelativeLayout)findViewById(R.id.rl_search);
        noTransText = (TextView)findViewById(R.id.tv_notrans);
        endDateEdit  = (EditText)findViewById(R.id.edt_enddate);
        startDateEdit = (EditText)findViewById(R.id.edt_startdate);
        // Both fields start at today, so a search with untouched dates asks for the current day
        // alone.
        Calendar now = Calendar.getInstance();
        Date date = now.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = dateFormat.format(date);
        startDateEdit.setText(dateStr);
        endDateEdit.setText(dateStr);
        startDateEdit.setOnClickListener(new LedgerStartDateClickListener(this));
        endDateEdit.setOnClickListener(new LedgerEndDateClickListener(this));
        // The search area, a layout rather than a button, triggers fetchLedgerReport through its
        // click listener.
        searchLayout.setOnClickListener(new LedgerSubmitClickListener(this));
    }


    /*-------------------------Fetch Report-----------------------------------*/
    final void fetchLedgerReport(){
        // The empty-result message is hidden before each attempt, whether or not the device is
        // online.
        noTransText.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            showSnackbar(reportByDateLayout, "Check Network ");
        } else {
            try {
                // While the request runs, search is disabled, the list is hidden and the progress
                // bar is shown.
                searchLayout.setEnabled(false);
                transactionList.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                String endDateStr = endDateEdit.getText().toString();
                // Text "DD-MM-YYYY" splits into [DD, MM, YYYY] and is rebuilt as "YYYY-MM-DD".
                // Text without two hyphens throws ArrayIndexOutOfBoundsException, which the catch
                // only prints.
                String[] splitEnd = endDateStr.split("-");
                String startDateStr = startDateEdit.getText().toString();
                String[] splitStart = startDateStr.split("-");
                Map<String, String> params = new HashMap<String, String>();
                params.put("start_date", splitStart[2] + "-" + splitStart[1] + "-" + splitStart[0]);
                params.put("end_date", splitEnd[2] + "-" + splitEnd[1] + "-" + splitEnd[0]);
                ApiService.getInstance().fetchAccountReport(params, createReportListener(), createErrorListener());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new LedgerErrorListener(this);
    }

    public void showSnackbar(View view,String message) {
        // Shown for 6000 ms on the fent_red background.
        Snackbar snackbar = Snackbar.make(view,message, 6000);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.fent_red));
        snackbar.show();
    }

    /*-------------------------Date Picker-----------------------------------*/

    public void showDatePicker(String datetype) {
        // The dialog opens on today's date. LedgerDateSetListener learns through datetype which
        // field to fill; "startdate" is the only value compared here.
        final Calendar c = Calendar.getInstance();
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new LedgerDateSetListener(this,datetype);
        DatePickerDialog d = new DatePickerDialog(this,R.style.datepicker, date, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        if (datetype.equals("startdate")) {

        } else {
        }
        // The maximum is set to the current time, so no future date can be picked.
        d.getDatePicker().setMaxDate(System.currentTimeMillis());
        d.show();
        d.getDatePicker().setMaxDate(new Date().getTime());
        Calendar calendar = Calendar.getInstance();
        // earliest selectable date is two days back
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 2);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        // Applied after show; the visible picker takes the new lower bound.
        d.getDatePicker().setMinDate(calendar.getTimeInMillis());

    }


    public void toggleKeyboard(){
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // repeated calls alternate.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public Response.Listener<LedgerReport> createReportListener() {
        return new LedgerReportListener(this);
    }

    /**
     * With no active network getActiveNetworkInfo gives null and this returns false; a network
     * that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and setupToolbar look up their views.
        setContentView(R.layout.activity_ledger_report);
        initViews();
        setupToolbar();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item's action view is cast to a support SearchView, so the menu must declare
        // one.
        getMenuInflater().inflate(R.menu.retailer_search, menu);
        final MenuItem item = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        setupSearchView(searchView);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
