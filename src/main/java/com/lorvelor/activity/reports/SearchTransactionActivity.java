/*
 * Searches transactions by a typed number or fetches the last transactions, depending on the
 * "Parent" intent extra, and lets the user raise a complaint on a listed transaction. Every
 * request goes through ApiService with a listener object from one of the create... factories, and
 * each listener keeps a reference back to this activity. Complaint listeners also keep the dialog
 * that raised the complaint. onCreate reads parentScreen and wires the views, fetchTransactions
 * sends the fetch, and onComplaintRequested opens showComplaintDialog, whose submit path leads to
 * sendComplaint.
 */
package com.lorvelor.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTransactionActivity extends BaseActivity implements ComplaintRequestListener {
    LastTransactionAdapter transactionAdapter;
    ArrayList<LastTransaction.Data> transactions;
    Button searchButton;
    EditText searchEditText;
    TextView noTransactionsText;
    /**
     * Value of the "Parent" extra, compared case-insensitively. In fetchTransactions, "Search
     * Number" sends a number search and an empty value fetches the last transactions; any other
     * value sends no request.
     */
    String parentScreen;
    AlertDialog retryDialog;
    RecyclerView transactionList;
    RelativeLayout searchLayout;
    PreferenceStore config;
    /**
     * Builds an error listener that keeps the complaint dialog, so failure handling can reach the
     * dialog that sent the request.
     */
    private Response.ErrorListener createDialogErrorListener(final AlertDialog dialog) {
        return new SearchTransactionComplaintErrorListener(this,dialog);
    }

    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.edt_searchtrans);
        searchButton =  (Button) findViewById(R.id.btn_searchtrans);
        // Read once here and later used in showComplaintDialog for the helpline number, so
        // showComplaintDialog must not run before initViews.
        config = AppContainer.getInstance().getPreferenceStore();
        transactionList = (RecyclerView) findViewById(R.id.recycle_transaction);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_trans);
        noTransactionsText = (TextView) findViewById(R.id.tv_notrans);
        // The submit listener keeps this activity so it can call back into it when the button is
        // tapped.
        searchButton.setOnClickListener(new SearchTransactionSubmitClickListener(this));

    }

    private Response.ErrorListener createErrorListener() {
        return new SearchTransactionErrorListener(this);
    }


    //Complaint response listener
    public Response.Listener<Complaint> createComplaintListener(final AlertDialog dialog) {
        // Receives the same dialog that is given to the error listener, so either outcome can act
        // on the dialog the complaint came from.
        return new SearchTransactionComplaintListener(this,dialog);

    }

    //Responding to a complaint click on a transaction
    @Override
    public void onComplaintRequested(LastTransaction.Data data) {
        showComplaintDialog(data);
    }

    //Sending complaint to the server
    public void sendComplaint(Map<String,String> parameters,AlertDialog dialog) {
        // Progress is shown before the request is queued. An exception thrown while queueing is
        // only printed below.
        showProgress();
        try{
            ApiService.getInstance().submitComplaint(parameters, createComplaintListener(dialog),createDialogErrorListener (dialog));

        }catch(Exception exception){
            exception.printStackTrace();
        }

    }

    //Showing Complaint Dialog
    public void showComplaintDialog(final LastTransaction.Data data) {
        // Inflated with no parent because the view becomes the dialog's own content further down.
        View view = View.inflate(this, R.layout.layout_complaint,null);
        ImageView closeIcon;
        Spinner complaintSpinner;
        TextView helplineText,transIDText;
        EditText otherComplaintField;
        LinearLayout submitClick;
        closeIcon = (ImageView) view.findViewById(R.id.iv_complaint_close);
        complaintSpinner = (Spinner) view.findViewById(R.id.spin_complaint);
        submitClick = (LinearLayout) view.findViewById(R.id.ll_complaint);
        transIDText = (TextView) view.findViewById(R.id.tv_complaint_transid);
        otherComplaintField = (EditText) view.findViewById(R.id.edt_complaint);
        helplineText = (TextView) view.findViewById(R.id.tv_complainthelp);
        helplineText.setText("Complaint Helpline Number "+ config.getHelpContact());
        transIDText.setText("Transaction Id : "+ data.getId());

        // Creating the adapter for  spinner
        List<String> complaintItems = new ArrayList<String>();
        // The order fixes the spinner positions the listeners see: position 0 is the prompt and
        // position 3 is "Other".
        complaintItems.add("Select Complaint Type");
        complaintItems.add("Balance Not Received to Customer");
        complaintItems.add("Wrong Recharge");
        complaintItems.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, complaintItems);

        complaintSpinner.setAdapter(dataAdapter);
        // The spinner listener gets the free-text field so it can react to the chosen complaint
        // type.
        complaintSpinner.setOnItemSelectedListener(new SearchTransactionSpinnerListener(this,otherComplaintField));


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        // The dialog has to exist before the close and submit listeners are attached, because both
        // of them keep this instance.
        final AlertDialog dialog =builder.create();
        dialog.show();
        closeIcon.setOnClickListener(new SearchTransactionDismissListener(this,dialog));
        // The submit listener gets the spinner, the transaction, the free-text field and the
        // dialog, which is everything it needs to build the complaint.
        submitClick.setOnClickListener(new SearchTransactionComplaintClickListener(this,complaintSpinner,data,otherComplaintField,dialog));


    }


    //Fetching transaction history
    public void fetchTransactions() {
        // With no network, a snackbar is the only result and no progress is shown.
        if(!isNetworkAvailable()){
            Snackbar.make(searchLayout, "Check Network ", 3000).show();
        }else{
            showProgress();
            try{

                // The typed number is sent as "search_no" exactly as entered, with no trimming or
                // validation.
                if(parentScreen.equalsIgnoreCase("Search Number")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("search_no", searchEditText.getText().toString());
                    ApiService.getInstance().searchTransactionByNumber(params, createSearchListener(), createErrorListener());
                }
                else if (parentScreen.equalsIgnoreCase("")) {
                    ApiService.getInstance().fetchLastTransaction(createSearchListener(), createErrorListener());
                }
            }catch(Exception exception){
                exception.printStackTrace();
            }

        }
    }

    public Response.Listener<LastTransaction> createSearchListener() {
        return new SearchTransactionHistoryListener(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_searchtransaction, contentContainer);
        Intent intent=getIntent();
        // parentScreen is only assigned when the extra is present.
        if (intent.hasExtra("Parent")) {
            parentScreen=  intent.getStringExtra("Parent");
        }
        // The title set in this branch does not last: setToolbarTitle at the end of onCreate runs
        // later, so "Search Transactions" is what is shown in every case.
        if (parentScreen.equalsIgnoreCase("LastTrans")) {
            setToolbarTitle("Last Transactions");
        }else if (parentScreen.equalsIgnoreCase("Search Number")) {

        }
        // initViews must run after the layout is inflated into contentContainer, because it looks
        // the views up by id.
        initViews();

        setToolbarTitle("Search Transactions");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // Every item of the inflated menu is hidden. Returning true still lets the menu be
        // created, but it shows no visible entries.
        for(int i=0;i<menu.size();i++){
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }

}
