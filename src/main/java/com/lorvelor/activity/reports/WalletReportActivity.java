/*
 * Requests a wallet ledger report for a date range and shows the result. Two text fields hold the
 * start and end dates as dd-MM-yyyy and default to today. fetchReport reorders both dates into
 * year-month-day before sending them. Date pickers, the search tap, the toolbar search view and
 * the error and ledger responses are handled by small listener classes that keep this activity, so
 * they share its views and state through package-visible fields.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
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
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.helper.MessageHelper;
import com.lorvelor.preferences.PreferenceStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WalletReportActivity extends AppCompatActivity {
    /*
    * This Activity includes Request to report from the server and showing it
    * Input Params:- StartDate,EndDate
    * Response:- Ledger Report
    * */
    RecyclerView reportList;
    ProgressBar progressBar;
    LinearLayout startDateLayout,endDateLayout,filterLayout;
    RelativeLayout searchLayout;
    TextView noTransactionsText;
    /**
     * Both fields hold dd-MM-yyyy text. fetchReport splits it on dashes, so whatever writes here
     * must keep exactly that shape.
     */
    EditText endDateField,startDateField;
    /**
     * Replaced with a fresh instance each time showDatePicker runs.
     */
    Calendar calendar;
    private PreferenceStore config;
    AlertDialog retryDialog;
    private RelativeLayout mainLayout;
    protected MessageHelper messageHelper;
    private Toolbar toolbar;
    LedgerAdapter ledgerAdapter;



    /**
     * The close button gets its own listener holding the search view, which overrides the default
     * click action of the close button.
     */
    private void setupSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new WalletReportQueryListener(this));
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new WalletReportClearSearchListener(this,searchView));
    }
    //Toolbar setup for activity
    private void setupToolbar(){
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Wallet Report");

    }

    //initializing Views
    private void initViews() {
        this.messageHelper = new MessageHelper(this);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main_reportbydate);
        progressBar = (ProgressBar) findViewById(R.id.progress_searchtrans);
        config = AppContainer.getInstance().getPreferenceStore();
        reportList = (RecyclerView) findViewById(R.id.recycle_transaction);
        startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
        endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        noTransactionsText = (TextView) findViewById(R.id.tv_notrans);
        endDateField = (EditText) findViewById(R.id.edt_enddate);
        startDateField = (EditText) findViewById(R.id.edt_startdate);

        // Both fields start as today, so a search with no date picked covers a single day.
        Date date = Calendar.getInstance().getTime();
        // Same day-month-year pattern that fetchReport expects when it splits the text on dashes.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String today = dateFormat.format(date);
        startDateField.setText(today);
        endDateField.setText(today);

        startDateField.setOnClickListener(new WalletReportStartDateClickListener(this));
        endDateField.setOnClickListener(new WalletReportEndDateClickListener(this));
        searchLayout.setOnClickListener(new WalletReportSearchClickListener(this));
    }


    /**
     * Clears the empty-state text, checks the network, locks the search area, shows progress and
     * hides the list, then sends the request. With no network only a red snackbar appears and
     * nothing else changes.
     */
    final void fetchReport(){
        noTransactionsText.setVisibility(View.GONE);
        if(!isNetworkAvailable()){
            showSnackbar(mainLayout, "Check Network ");
        }else{
            try{
                // Disabled while the request is pending, so a second tap cannot send a duplicate.
                searchLayout.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                reportList.setVisibility(View.GONE);
                // A field without two dashes throws here inside the try. The exception is only
                // printed and the request is not sent.
                String[] endDate=endDateField.getText().toString().split("-");
                String[] startDate=startDateField.getText().toString().split("-");
                Map<String,String> params=new HashMap<>();
                // Reverses the three parts, for example day d, month m, year y typed as "d-m-y" is
                // sent as "y-m-d".
                params.put("start_date",startDate[2]+"-"+startDate[1]+"-"+startDate[0]);
                params.put("end_date",endDate[2]+"-"+endDate[1]+"-"+endDate[0]);
                ApiService.getInstance().fetchWalletHistory(params, createReportListener(),createErrorListener());

            }catch(Exception exception){
                exception.printStackTrace();
            }

        }
    }


//Error listener when it occurs
    private Response.ErrorListener createErrorListener() {
        return new WalletReportErrorListener(this);
    }

    //Error snack bar
    public void showSnackbar(View view,String message) {
        // Snackbar with a 6000 ms duration. Its background is recoloured red through the view
        // returned by the snackbar.
        Snackbar snackbar = Snackbar
                .make(view, message, 6000);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(this.getResources().getColor(R.color.fent_red));
        snackbar.show();
    }
//Datepicker method for showing the calendar to user
    public void showDatePicker(final String dateType) {
        // cal only seeds the picker with today's date. The listener keeps this activity and the
        // date type, so it can write the result to the right field.
        final Calendar cal = Calendar.getInstance();
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new WalletReportDateSetListener(this,dateType);

        DatePickerDialog dataPickerDialog=new DatePickerDialog(this, R.style.datepicker, date,
                cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        if (dateType.equals("startdate")) {
        } else {
        }
        // Max date is the current time, so no future day can be chosen for either field.
        dataPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dataPickerDialog.show();
    }

//Toggling the soft keyboard
    public void toggleKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }


//Response Listener for the Report Activity
    public Response.Listener<LedgerReport> createReportListener() {
        return new WalletReportLedgerListener(this);
    }


    //Checking network availability
    public boolean isNetworkAvailable() {
        // Counts a network that is still connecting as available, and treats having no active
        // network as unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting();
    }

//On Create method of the activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_report);
        initViews();
        setupToolbar();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.retailer_search, menu);
        // The search view comes from the menu item's action view, so the query listener can only
        // be wired once the menu has been inflated here.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        setupSearchView(searchView);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow enabled in setupToolbar closes the activity. Every other item goes to
            // the default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
