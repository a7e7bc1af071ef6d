/*
 * Shows the user's most recent transactions and lets them raise a complaint against one. onCreate
 * inflates the screen into the base activity's container, takes the preference store and calls
 * fetchLastTransactions. That method checks connectivity, shows progress and hands ApiService a
 * success listener and an error listener, both built around this activity. A complaint starts at
 * onComplaintRequested, which opens a form dialog. submitComplaint sends a filled form with
 * response listeners that also receive the dialog the form came from.
 */
package com.lorvelor.activity.reports;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;

import java.util.ArrayList;
import java.util.Map;

public class LastTransActivity extends BaseActivity implements ComplaintRequestListener {


    RecyclerView recyclerView;
    LastTransactionAdapter transactionAdapter;
    TextView noTransText;
    RelativeLayout mainLayout;
    PreferenceStore config;
    ArrayList<LastTransaction.Data> transactions;

    /**
     * Each call builds a fresh error listener bound to this activity and to the complaint dialog
     * whose request failed.
     */
    private Response.ErrorListener createComplaintErrorListener(final android.support.v7.app.AlertDialog dialog) {
        return new LastTransErrorListener(this,dialog);
    }

    /**
     * Error listener for the transaction list request only; complaint failures use the
     * dialog-bound listener above.
     */
    private Response.ErrorListener createErrorListener() {
        return new LastTransactionErrorListener(this);
    }


    public Response.Listener<Complaint> createComplaintListener(final android.support.v7.app.AlertDialog dialog) {
        return new LastTransComplaintListener(this,dialog);
    }

    /**
     * Fulfils ComplaintRequestListener: a request for a given transaction simply opens the
     * complaint form for it.
     */
    @Override
    public void onComplaintRequested(LastTransaction.Data data) {
        showComplaintDialog(data);
    }

    public void submitComplaint(Map<String, String> params, final android.support.v7.app.AlertDialog dialog) {
        // Progress is shown before the call; an exception thrown while issuing the request is only
        // printed.
        showProgress();
        try {
            ApiService.getInstance().submitComplaint(params, createComplaintListener(dialog), createComplaintErrorListener(dialog));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the form from layout_complaint on every call, so each complaint gets fresh views and
     * a new dialog.
     */
    public void showComplaintDialog(LastTransaction.Data data){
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
        // Position 0 holds a prompt rather than a real complaint type; the selection listener is
        // given the details field.
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("Select Complaint Type");
        statusList.add("Balance Not Received to Customer");
        statusList.add("Wrong Recharge");
        statusList.add("Other");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, statusList);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new ComplaintSpinnerListener(this,detailsEdit));
        android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        // Non-cancelable, so back presses and outside taps leave it open; only the close icon's
        // listener or other code holding the dialog closes it.
        builder.setCancelable(false);
        final android.support.v7.app.AlertDialog dialog=builder.create();
        dialog.show();
        closeIcon.setOnClickListener(new DialogDismissListener(this,dialog));
        // The submit listener captures the spinner, transaction, details field and dialog, so it
        // reads the form when tapped, not now.
        submitBtn.setOnClickListener(new LastTransComplaintClickListener(this,statusSpinner,data,detailsEdit,dialog));
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into BaseActivity's contentContainer instead of calling setContentView, so the
        // base screen's own layout stays around this content.
        getLayoutInflater().inflate(R.layout.activity_lasttrans, contentContainer);
        setToolbarTitle("Last Transactions");
        // The preference store comes from the app container and must be set
        // before any complaint dialog reads the helpline.
        config = AppContainer.getInstance().getPreferenceStore();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_lasttrans);
        mainLayout =  (RelativeLayout) findViewById(R.id.ll_lasttrans_main);
        noTransText=(TextView)findViewById(R.id.tv_notrans);
        // Runs last because it needs mainLayout as the snackbar anchor when offline.
        fetchLastTransactions();
    }

    public void fetchLastTransactions() {
        if (!isNetworkAvailable()) {
            // Custom 3000 ms duration; while offline no request is made and no progress is shown.
            Snackbar.make(mainLayout,"Check Network ",3000).show();
        } else {
            showProgress();
            try {
                ApiService.getInstance().fetchLastTransaction(createTransactionListener(), createErrorListener());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }


    /**
     * Success listener for the list fetch, built around this activity.
     */
    public Response.Listener<LastTransaction> createTransactionListener() {
        return new LastTransactionListener(this);
    }


}
