/*
 * Runs an electricity bill payment screen: onCreate inflates the layout into the base container,
 * binds views and click listeners, calls loadData, requests the last transactions and fills the
 * operator spinner. The user types a consumer number, bill unit and processing cycle, which
 * validateInputs checks by length. showBillDialog renders whatever bill is held in the bill field,
 * and its pay button leads to payBill, which posts the payment and hands the reply to a listener
 * that can call onPaymentSuccess. Each helper listener is built with this activity and calls back
 * into its members and dialogs. Complaints raised on a listed transaction arrive at
 * onComplaintRequested, open a dialog and are sent through submitComplaint.
 */
package com.lorvelor.activity.rechargerequest;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.adapter.OperatorAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.Electricity.ElectricityBill;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.Operators;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the ComplaintRequestListener to LastTransactionAdapter, so a complaint started
 * from a row in the transaction list lands in onComplaintRequested with that row's data.
 */
public class ElectricityBillActivity extends BaseActivity implements ComplaintRequestListener {

    private Spinner operatorSpinner;
    private RelativeLayout fetchBillLayout;
    RelativeLayout mainLayout;
    EditText consumerNoInput, billUnitInput, processingCycleInput;
    /**
     * activeDialog holds the bill dialog so listeners that receive only the activity can still
     * reach it after showBillDialog returns.
     */
    AlertDialog activeDialog, successDialog, pendingDialog;
    RecyclerView transactionList;
    LastTransactionAdapter transactionAdapter;
    /**
     * Replaced by a new empty list on every loadLastTransactions call and shared with the adapter
     * created in that same call.
     */
    ArrayList<LastTransaction.Data> transactions;
    PreferenceStore session;
    private FloatingActionButton fab;
    /**
     * Must be set before showBillDialog runs, because that method dereferences it for every field
     * it shows.
     */
    ElectricityBill bill;
    String billAmount;
    /**
     * Holds "0" until something assigns it.
     */
    String selectedOperatorId = "0";
    /**
     * Error listener for the last transaction request
     */
    private Response.ErrorListener createErrorListener() {
        return new ElectricityBillLastTransactionErrorListener(this);
    }

    /**
     * Method to setup operator spinner
     */
    private void setupOperatorSpinner() {

        // Position 0 is a "Select Operator" prompt with no image, and it carries the same id "1"
        // as MSEB. The id alone cannot tell the prompt from the real operator, so the spinner
        // position has to be used.
        List<Operators> operatorList = new ArrayList<>();

        Operators selectOperator = new Operators();
        selectOperator.setOperator_id("1");
        selectOperator.setOperator_name("Select Operator");
        operatorList.add(selectOperator);

        Operators operatorMSEB = new Operators();
        operatorMSEB.setOperator_id("1");
        operatorMSEB.setOperator_name("MSEB");
        operatorMSEB.setImage(getResources().getDrawable(R.drawable.mahavitaran));
        operatorList.add(operatorMSEB);

        OperatorAdapter adapter = new OperatorAdapter(this, R.layout.adapter_operators, R.id.tv_operatorname, operatorList);
        operatorSpinner.setAdapter(adapter);
        // The selection listener gets the activity so it can act on the choice there.
        operatorSpinner.setOnItemSelectedListener(new OperatorSelectionListener(this));

    }

    /**
     * Create error listener for complaint submission
     */
    private Response.ErrorListener createErrorListener(final AlertDialog dialog) {
        // The complaint dialog is passed along so the error listener has it when the request
        // fails.
        return new ElectricityBillComplaintErrorListener(this, dialog);
    }


    private void bindViews() {

        // Provides the token, the wallet balance and the helpline contact, so it must be set before
        // showComplaintDialog runs.
        session = AppContainer.getInstance().getPreferenceStore();

        // These lookups only resolve because onCreate inflates activity_electricity_bill into
        // contentContainer before calling bindViews.
        operatorSpinner = (Spinner) findViewById(R.id.spin_electricity_operator);
        consumerNoInput = (EditText) findViewById(R.id.edt_consumerno);
        billUnitInput = (EditText) findViewById(R.id.edt_billunit);
        transactionList = (RecyclerView) findViewById(R.id.recycle_elelastrans);
        processingCycleInput = (EditText) findViewById(R.id.edt_pc);
        fab = (FloatingActionButton) findViewById(R.id.fab_electricity);
        fetchBillLayout = (RelativeLayout) findViewById(R.id.rl_electricity_fetchbill);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_electricity_main);

        // The fetch-bill layout fetches a bill; the floating button reloads the last transactions.
        fetchBillLayout.setOnClickListener(new ElectricityBillFetchClickListener(this));
        fab.setOnClickListener(new ElectricityBillFetchOnClick(this));
    }

    /**
     * Display Fetch bill details
     */
    final void showBillDialog() {
        /*
         *
         * Inflate the layout to be shown in dialog
         *
         */

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog below becomes its container through
        // setView.
        View alertLayout = inflater.inflate(R.layout.layout_electricitybill, null);

        ImageView iv_cancel = (ImageView) alertLayout.findViewById(R.id.iv_mobilerech_close);
        RelativeLayout rl_payBill = (RelativeLayout) alertLayout.findViewById(R.id.rl_confrecharge);
        TextView tv_consumer_num = (TextView) alertLayout.findViewById(R.id.tv_consumer_num);
        TextView tv_billdate = (TextView) alertLayout.findViewById(R.id.tv_billdate);
        TextView tv_duedate = (TextView) alertLayout.findViewById(R.id.tv_duedate);
        TextView tv_amount = (TextView) alertLayout.findViewById(R.id.tv_amount);
        TextView tv_billmonthval = (TextView) alertLayout.findViewById(R.id.tv_billmonthval);
        TextView tv_consumer_name = (TextView) alertLayout.findViewById(R.id.tv_consumer_name);

        tv_consumer_num.setText(consumerNoInput.getText().toString());
        // Each optional bill field falls back to the text "NA" when the response leaves it null.
        tv_billdate.setText(bill.getResponse().getBillDate() == null ? "NA" : bill.getResponse().getBillDate());
        tv_duedate.setText(bill.getResponse().getBillDueDate() == null ? "NA" : bill.getResponse().getBillDueDate());
        tv_amount.setText(bill.getResponse().getBillAmount() == null ? "NA" : bill.getResponse().getBillAmount());
        // The bill month comes from the fourth additional-details entry (index 3). That list must
        // have at least four entries, or get(3) throws before the dialog is built.
        tv_billmonthval.setText(bill.getResponse().getAdditionalDetails().get(3).getValue() == null ? "NA" : bill.getResponse().getAdditionalDetails().get(3).getValue());

        tv_consumer_name.setText(bill.getResponse().getCustomerName() == null ? "NA" : bill.getResponse().getCustomerName());

       /*
       *
       * Show dialog on screen
       *
       * */
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setView(alertLayout);
        // Back presses and outside taps do not close it, so only the close icon or the pay area
        // leaves the dialog.
        alert.setCancelable(false);
        // Stored in the field rather than a local so the close and pay listeners can reach it
        // through the activity.
        activeDialog = alert.create();

        activeDialog.show();

        iv_cancel.setOnClickListener(new ElectricityBillCloseDialogOnClick(this));
        // The pay listener also receives the pay area view itself along with the activity.
        rl_payBill.setOnClickListener(new ElectricityBillPayOnClick(this, rl_payBill));
    }

    /**
     * Validate fetch bill details
     *
     * @return boolean
     */
    final boolean validateInputs() {

        // Checks text length only and stops at the first failing field, so only one error is shown
        // at a time. For example, a 12-character consumer number with the 3-character bill unit
        // "123" sets the bill unit error and returns false, and the processing cycle is never
        // checked.
        if (consumerNoInput.getText().toString().length() != 12) {
            consumerNoInput.setError("Enter valid consumer no");
            return false;
        } else if (billUnitInput.getText().toString().length() != 4) {
            billUnitInput.setError("Enter valid bill unit");
            return false;
        } else if (processingCycleInput.getText().toString().length() != 2) {
            processingCycleInput.setError("Enter valid processing cycle");
            return false;
        }

        return true;
    }

    /**
     * Pay the fetched bill
     */
    final void payBill() {

        // The progress indicator goes up before the request is built and queued.
        showProgress();


        // Sends a POST to the MSEB payment endpoint. A reply goes to
        // ElectricityBillPaymentResponseListener and a failure to
        // ElectricityBillRequestErrorListener; both are handed this activity.
        ElectricityBillPaymentRequest request = new ElectricityBillPaymentRequest(this, Request.Method.POST, "https://billpay.example/mobile_api/mseb", new ElectricityBillPaymentResponseListener(this), new ElectricityBillRequestErrorListener(this));

        // The request is queued under the tag "Electricity bill" on the shared ICash queue.
        ICash.getInstance().addToRequestQueueWithTag(request, "Electricity bill");
    }

    /**
     * Display recharge success dialog
     */
    final void onPaymentSuccess(JSONObject data) {
        /*
         *
         * Inflate the layout to be shown in dialog
         *
         */

        LayoutInflater inflater = getLayoutInflater();
        // Reuses the generic recharge-success layout, relabelling its mobile number row as the
        // consumer number.
        View alertLayout = inflater.inflate(R.layout.layout_recharge_success, null);

        ImageView iv_cancel = (ImageView) alertLayout.findViewById(R.id.iv_mobilerech_close);
        ImageView iv_status = (ImageView) alertLayout.findViewById(R.id.iv_rech_status);
        TextView tv_rechId = (TextView) alertLayout.findViewById(R.id.tv_rechid);
        TextView tv_operatorName = (TextView) alertLayout.findViewById(R.id.tv_operator);
        TextView tv_message = (TextView) alertLayout.findViewById(R.id.tv_message);
        TextView tv_mobileNum = (TextView) alertLayout.findViewById(R.id.tv_mobileno);
        TextView txt_mobileno = (TextView) alertLayout.findViewById(R.id.txt_mobileno);
        TextView tv_operatorId = (TextView) alertLayout.findViewById(R.id.tv_operatorid);
        TextView tv_transactionId = (TextView) alertLayout.findViewById(R.id.tv_refno);
        TextView tv_commision = (TextView) alertLayout.findViewById(R.id.tv_commitionamt);
        TextView tv_balance = (TextView) alertLayout.findViewById(R.id.tv_mobilerech_balance);
        LinearLayout ll_commition = (LinearLayout) alertLayout.findViewById(R.id.ll_commition);
        LinearLayout ll_operatorId = (LinearLayout) alertLayout.findViewById(R.id.ll_operatorid);
        LinearLayout ll_referenceNo = (LinearLayout) alertLayout.findViewById(R.id.ll_refrance);
        RelativeLayout rl_ok = (RelativeLayout) alertLayout.findViewById(R.id.rl_ok);
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.success));
        tv_message.setText("Bill Payment : SUCCESSFUL");
        tv_message.setTextColor(getResources().getColor(R.color.green));
        // optString yields an empty string for a missing key, so a reply without recharge_id
        // leaves the id blank, and one without balance shows only the currency prefix.
        tv_rechId.setText(data.optString("recharge_id"));
        tv_operatorName.setText("MSEB");
        txt_mobileno.setText("Consumer No");
        tv_mobileNum.setText(consumerNoInput.getText().toString());
        tv_balance.setText(getResources().getString(R.string.Rs) + " " + data.optString("balance"));
        // The payment reply carries no commission, operator id or reference.
        ll_commition.setVisibility(View.GONE);
        ll_operatorId.setVisibility(View.GONE);
        ll_referenceNo.setVisibility(View.GONE);

       /*
       *
       * Show dialog on screen
       *
       * */
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setView(alertLayout);
        alert.setCancelable(false);

        // Unlike the bill dialog, this dialog is kept only in a local variable and handed straight
        // to its two button listeners.
        AlertDialog dialog = alert.create();

        dialog.show();

        iv_cancel.setOnClickListener(new ElectricityBillCancelOnClick(this, dialog));

        rl_ok.setOnClickListener(new ElectricityBillOkOnClick(this, dialog));

    }


    /**
     * Listener for complaint api successful response
     */
    public Response.Listener<Complaint> createComplaintListener(final AlertDialog dialog) {
        return new ElectricityComplaintResponseListener(this, dialog);
    }

    @Override
    public void onComplaintRequested(LastTransaction.Data data) {
        // The adapter's complaint callback simply opens the complaint dialog for that transaction.
        showComplaintDialog(data);
    }

    /**
     * Method to submit API request
     */
    public void submitComplaint(Map<String, String> params, AlertDialog dialog) {
        showProgress();

        // Any exception raised while building or sending the complaint request is printed and not
        // rethrown.
        try {
            ApiService.getInstance().submitComplaint(params, createComplaintListener(dialog), createErrorListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method to show complaint dialog
     */
    public void showComplaintDialog(LastTransaction.Data data) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Uses the system inflater service rather than getLayoutInflater, again with a null
        // parent, because setView supplies the container.
        View alertLayout = inflater.inflate(R.layout.layout_complaint, null);

        ImageView iv_cancel = (ImageView) alertLayout.findViewById(R.id.iv_complaint_close);
        Spinner spinner = (Spinner) alertLayout.findViewById(R.id.spin_complaint);
        LinearLayout ll_complaint = (LinearLayout) alertLayout.findViewById(R.id.ll_complaint);
        TextView complaint_transaid = (TextView) alertLayout.findViewById(R.id.tv_complaint_transid);
        EditText complaint_description = (EditText) alertLayout.findViewById(R.id.edt_complaint);
        TextView tv_complainthelp = (TextView) alertLayout.findViewById(R.id.tv_complainthelp);
        tv_complainthelp.setText("Complaint Helpline Number " + session.getHelpContact());
        complaint_transaid.setText("Transaction Id : " + data.getId());

        // Position 0 is a prompt rather than a real complaint type.
        List<String> complaintTypes = new ArrayList<>();
        complaintTypes.add("Select Complaint Type");
        complaintTypes.add("Balance Not Received to Customer");
        complaintTypes.add("Wrong Recharge");
        complaintTypes.add("Other");

        ArrayAdapter<String> complaintTypeAdapter = new ArrayAdapter<String>(this, R.layout.adapter_spinner, complaintTypes);
        spinner.setAdapter(complaintTypeAdapter);

        spinner.setOnItemSelectedListener(new VisibilitySelectionListener(this,complaint_description));

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setView(alertLayout);
        alert.setCancelable(false);

        AlertDialog dialog = alert.create();

        dialog.show();

        iv_cancel.setOnClickListener(new DismissDialogOnClick(this, dialog));

        // The submit listener is given the spinner, the transaction, the description box and the
        // dialog, so it reads the chosen type and text when clicked, not when the dialog opens.
        ll_complaint.setOnClickListener(new ComplaintSubmitOnClick(this,spinner,data,complaint_description,dialog));

    }

    /**
     * Method to set up the transaction list and fetch last transactions
     */
    public void loadLastTransactions() {
        // With no network, only a three-second snackbar appears, and the existing list and adapter
        // are left as they were.
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
        } else {

            showProgress();

            // A new list and adapter are created on each call, so a reload starts from an empty
            // list rather than adding to the old rows.
            transactions = new ArrayList<>();

            transactionList.setLayoutManager(new LinearLayoutManager(this));
            transactionAdapter = new LastTransactionAdapter(this, transactions);

            transactionList.setAdapter(transactionAdapter);

            try {
                // A reply is routed to createTransactionListener and a failure to the no-argument
                // createErrorListener overload.
                ApiService.getInstance().fetchLastTransaction(createTransactionListener(), createErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to create last transaction response listener
     */
    public Response.Listener<LastTransaction> createTransactionListener() {
        return new ElectricityBillLastTransactionListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating into BaseActivity's contentContainer must come before bindViews, whose lookups
        // depend on these views.
        getLayoutInflater().inflate(R.layout.activity_electricity_bill, contentContainer);
        bindViews();
        setToolbarTitle("Electricity");
        loadData();
        loadLastTransactions();
        // Must follow bindViews, which assigns operatorSpinner.
        this.setupOperatorSpinner();

    }


}
