/*
 * Runs the DTH recharge screen: initViews and setupOperators build the form and an operator
 * spinner whose position 0 is a placeholder, then loadLastTransactions requests the recent
 * transactions list. A tap on the recharge button passes isValidInput, which checks subscriber id,
 * operator, amount and wallet balance, before showConfirmDialog opens. doRecharge sends the
 * recharge request, and deliverRechargeResult lets its response listener reach showRechargeResult.
 * The info link leads to fetchDthInfo, whose data showDthInfo displays. Most methods index the
 * operators list by the spinner's current position, and onItemSelected keeps operatorId and
 * operatorName in step with it for the result dialog.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.adapter.OperatorAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.DthInfo;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.Operators;
import com.lorvelor.beans.RechargeSuccess;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.ICash;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click and spinner-selection listener, and receives complaint requests from the
 * transaction list through ComplaintRequestListener.
 */
public class DthRechargeActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        ComplaintRequestListener {

    RelativeLayout rlDthMain;
    private LinearLayout llViewInfo;
    LastTransactionAdapter lastTransAdapter;
    private FloatingActionButton fabDth;
    ArrayList<LastTransaction.Data> lastTransactions;
    PreferenceStore userSession;
    /**
     * The confirm dialog, kept in a field so that listeners given this activity can reach and
     * dismiss it.
     */
    AlertDialog activeDialog;
    List<Operators> operators;
    /**
     * Copied from the operators entry at the last spinner selection, so it holds "DEF" while the
     * placeholder is chosen.
     */
    String operatorId;
    /**
     * Shown as the operator name in the result dialog; it is read there before clearFields resets
     * the spinner.
     */
    String operatorName;
    AlertDialog pendingDialog;
    RecyclerView lastTransRecycler;
    private EditText subscriberIdInput;
    EditText amountInput;
    private Spinner operatorSpinner;
    private RelativeLayout rlRechargeButton;
    /**
     * Base time for the one-second tap guard in onClick; starting at 0 lets the first tap through
     * once the device has been up for more than a second.
     */
    private long lastClickTime = 0L;

    /**
     * Needs the activity layout to be inflated first, because every view comes from findViewById;
     * onCreate calls it right after inflating into contentContainer.
     */
    private void initViews() {
        userSession = AppContainer.getInstance().getPreferenceStore();
        fabDth = (FloatingActionButton) findViewById(R.id.fab_dth);
        lastTransRecycler = (RecyclerView) findViewById(R.id.recycle_lastrans);
        llViewInfo = (LinearLayout) findViewById(R.id.ll_viewinfo);
        rlDthMain = (RelativeLayout) findViewById(R.id.rl_dth_main);
        subscriberIdInput = (EditText) findViewById(R.id.edt_dthrech_subid);
        operatorSpinner = (Spinner) findViewById(R.id.spin_operator);
        amountInput = (EditText) findViewById(R.id.edt_dthrech_amount);
        rlRechargeButton = (RelativeLayout) findViewById(R.id.rl_dthrecharge);
        rlRechargeButton.setOnClickListener(this);
        fabDth.setOnClickListener(this);
        llViewInfo.setOnClickListener(this);
        operatorSpinner.setOnItemSelectedListener(this);
    }

    /**
     * The list order must match the spinner, because every lookup reads
     * operators.get(spinnerPosition). Entry 0 is the "DEF" placeholder, which isValidInput and
     * onClick reject, and five real operators follow it. getPlanOperatorCode matches on these
     * display names, so renaming an entry changes the plan code sent for it.
     */
    private void setupOperators() {
        operators = new ArrayList<>();
        Operators defaultOperator = new Operators();
        defaultOperator.setOperator_id("DEF");
        defaultOperator.setOperator_name("Select Operator");
        defaultOperator.setImage(getResources().getDrawable(R.drawable.default_operator));
        operators.add(defaultOperator);
        Operators airtel = new Operators();
        airtel.setOperator_id("ATV");
        airtel.setOperator_name("Airtel Digital DTH TV");
        airtel.setImage(getResources().getDrawable(R.drawable.airtel_dish));
        operators.add(airtel);
        Operators dishTv = new Operators();
        dishTv.setOperator_id("DTV");
        dishTv.setOperator_name("DISH TV");
        dishTv.setImage(getResources().getDrawable(R.drawable.dishtv));
        operators.add(dishTv);
        Operators videocon = new Operators();
        videocon.setOperator_id("VTV");
        videocon.setOperator_name("VIDEOCON DTH TV");
        videocon.setImage(getResources().getDrawable(R.drawable.vdth));
        operators.add(videocon);
        Operators sunDirect = new Operators();
        sunDirect.setOperator_id("STV");
        sunDirect.setOperator_name("SUNDIRECT DTH TV");
        sunDirect.setImage(getResources().getDrawable(R.drawable.suntv));
        operators.add(sunDirect);
        Operators tataSky = new Operators();
        tataSky.setOperator_id("TTV");
        tataSky.setOperator_name("TATASKY DTH TV");
        tataSky.setImage(getResources().getDrawable(R.drawable.tatasky));
        operators.add(tataSky);
        OperatorAdapter operatorAdapter = new OperatorAdapter(this, R.layout.adapter_operators, R.id.tv_operatorname, operators);
        operatorSpinner.setAdapter(operatorAdapter);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: subscriber id, operator, amount,
     * then wallet balance. For example, a 6-character id such as "123456" shows the id message,
     * focuses the id field and returns false. An empty id returns false with focus moved and no
     * message.
     */
    private boolean isValidInput() {
        if (!subscriberIdInput.getText().toString().isEmpty()) {
            if (subscriberIdInput.getText().toString().length() >= 7) {
                if (operatorSpinner.getSelectedItemPosition() == 0) {
                    alertHelper.showMessage("Slect Operator");
                    operatorSpinner.requestFocus();
                    return false;
                }
                // Coming after the amount check, the balance comparison below only parses text
                // that isValidAmount has already accepted.
                if (!isValidAmount()) {
                    return false;
                }
                // The recharge is refused only when the amount is larger than the wallet balance;
                // with a balance of 500 an amount of 500 passes. The balance is stored as a string
                // and is parsed here.
                if (Double.parseDouble(userSession.getWalletBalance()) < Double.parseDouble(amountInput.getText().toString())) {
                    Snackbar.make(rlDthMain, "Insufficient wallet Balance ", 3000).show();
                    return false;
                }
                return true;
            }
            alertHelper.showMessage("Slect valid subscription id");
        }
        subscriberIdInput.requestFocus();
        return false;
    }

    /**
     * Parsing the text decides validity, so "0.5" and "10000" both fail while "9999" and "12.50"
     * pass. On any failure the field gets an error and focus, and the method returns false.
     */
    private boolean isValidAmount() {
        if (!amountInput.getText().toString().isEmpty()) {
            try {
                Double amount = Double.parseDouble(amountInput.getText().toString());
                // The amount must be between 1 and 9999 inclusive, and decimals are allowed.
                if (amount >= 1.0 && amount <= 9999.0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // text such as "." alone is no amount and gets the error below
            }
        }
        amountInput.setError("Enter Valid Amount");
        amountInput.requestFocus();
        return false;
    }

    /**
     * Reads the spinner position that isValidInput has already checked is not the placeholder, so
     * the image and name come from a real operator. The dialog cannot be cancelled, so only the
     * close icon or the confirm layout can close it; both listeners receive this activity, and the
     * confirm listener also gets its own layout.
     */
    private void showConfirmDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_dthconfirm, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_mobilerech_close);
        ImageView operatorImage = (ImageView) view.findViewById(R.id.iv_operator);
        RelativeLayout confirmLayout = (RelativeLayout) view.findViewById(R.id.rl_confrecharge);
        TextView numberLabel = (TextView) view.findViewById(R.id.tv_txtnumber);
        TextView numberText = (TextView) view.findViewById(R.id.tv_mobilerech_num);
        TextView operatorText = (TextView) view.findViewById(R.id.tv_mobilerech_operator);
        TextView amountText = (TextView) view.findViewById(R.id.tv_mobilerech_amt);
        operatorImage.setImageDrawable(operators.get(operatorSpinner.getSelectedItemPosition()).getImage());
        numberLabel.setText("Subscriber Id : ");
        numberText.setText(subscriberIdInput.getText().toString());
        operatorText.setText(operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name());
        amountText.setText(getResources().getString(R.string.Rs) + " " + amountInput.getText().toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        activeDialog = builder.create();
        activeDialog.show();
        closeButton.setOnClickListener(new DthRechargeConfirmCloseClickListener(this));
        confirmLayout.setOnClickListener(new DthRechargeConfirmOnClick(this, confirmLayout));
    }

    /**
     * Builds the error listener for the recent transactions request made in loadLastTransactions.
     */
    private Response.ErrorListener lastTransactionErrorListener() {
        return new DthRechargeFetchErrorListener(this);
    }

    // Lets the recharge response listener show the result dialog.
    static void deliverRechargeResult(DthRechargeActivity activity, RechargeSuccess success) {
        activity.showRechargeResult(success);
    }

    /**
     * Fills the result dialog from the server response, with the status deciding the icon, text
     * and colour. Subscriber id and operator fields are read before clearFields empties the form,
     * so the order of those steps matters. The dialog cannot be cancelled, and both its close icon
     * and OK layout get a listener holding the dialog.
     */
    private void showRechargeResult(RechargeSuccess success) {
        View view = getLayoutInflater().inflate(R.layout.layout_recharge_success, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_mobilerech_close);
        ImageView statusImage = (ImageView) view.findViewById(R.id.iv_rech_status);
        TextView rechargeIdText = (TextView) view.findViewById(R.id.tv_rechid);
        TextView operatorText = (TextView) view.findViewById(R.id.tv_operator);
        TextView messageText = (TextView) view.findViewById(R.id.tv_message);
        TextView mobileNoText = (TextView) view.findViewById(R.id.tv_mobileno);
        TextView mobileNoLabel = (TextView) view.findViewById(R.id.txt_mobileno);
        TextView operatorIdText = (TextView) view.findViewById(R.id.tv_operatorid);
        TextView refNoText = (TextView) view.findViewById(R.id.tv_refno);
        TextView commissionText = (TextView) view.findViewById(R.id.tv_commitionamt);
        TextView balanceText = (TextView) view.findViewById(R.id.tv_mobilerech_balance);
        LinearLayout commissionLayout = (LinearLayout) view.findViewById(R.id.ll_commition);
        LinearLayout operatorIdLayout = (LinearLayout) view.findViewById(R.id.ll_operatorid);
        LinearLayout referenceLayout = (LinearLayout) view.findViewById(R.id.ll_refrance);
        RelativeLayout okLayout = (RelativeLayout) view.findViewById(R.id.rl_ok);
        Resources resources;
        int colorId;
        // The comparison ignores case, so "SUCCESS" or "success" takes the success branch; any
        // other status text falls through to the pending branch.
        if (success.getData().getStatus().equalsIgnoreCase("Failure")) {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.fail));
            messageText.setText("Recharge : FAILURE");
            resources = getResources();
            colorId = R.color.fent_red;
        } else if (success.getData().getStatus().equalsIgnoreCase("Success")) {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.success));
            messageText.setText("Recharge : SUCCESSFUL");
            resources = getResources();
            colorId = R.color.green;
        } else {
            statusImage.setImageDrawable(getResources().getDrawable(R.drawable.pending));
            messageText.setText("Your transaction is processing please wait");
            resources = getResources();
            colorId = R.color.orange;
        }
        messageText.setTextColor(resources.getColor(colorId));
        rechargeIdText.setText(success.getData().getRecharge_id());
        balanceText.setText(getResources().getString(R.string.Rs) + " " + success.getData().getBalance());
        operatorText.setText(operatorName);
        operatorIdText.setText(operatorId);
        // The response's operator_id fills the reference number row, while the locally selected
        // operator code goes to the operator id row; a null value hides the reference row.
        if (success.getData().getOperator_id() == null) {
            referenceLayout.setVisibility(View.GONE);
        } else {
            referenceLayout.setVisibility(View.VISIBLE);
            refNoText.setText(success.getData().getOperator_id());
        }
        // A null commission hides its row, so no empty label appears.
        if (success.getData().getComm() == null) {
            commissionLayout.setVisibility(View.GONE);
        } else {
            commissionLayout.setVisibility(View.VISIBLE);
            commissionText.setText(success.getData().getComm());
        }
        mobileNoLabel.setText("Subscriber Id");
        mobileNoText.setText(subscriberIdInput.getText().toString());
        // Must stay after the subscriber id is copied at the line above, since clearing first
        // would show an empty id.
        clearFields();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Both dialog buttons receive the dialog so that either can dismiss it.
        closeButton.setOnClickListener(new DthRechargeCloseDialogClickListener(this, dialog));
        okLayout.setOnClickListener(new DthRechargeDialogDismissClickListener(this, dialog));
    }

    /**
     * Gives the complaint error listener the complaint dialog so that it can act on it after a
     * failed submit.
     */
    private Response.ErrorListener complaintErrorListener(AlertDialog dialog) {
        return new DthRechargeComplaintErrorListener(this, dialog);
    }

    /**
     * The error listener gets the confirm layout that doRecharge was given.
     */
    private Response.ErrorListener rechargeErrorListener(RelativeLayout layout) {
        return new DthRechargeErrorListener(this, layout);
    }

    public Response.Listener<Complaint> complaintListener(AlertDialog dialog) {
        return new DthRechargeComplaintResponseListener(this, dialog);
    }

    /**
     * Sends the recharge as a form map built from the current inputs: auth token, subscriber id as
     * "number", the selected operator's code, the amount and a fixed "cstno" value. The progress
     * indicator starts before the call; the success listener comes from rechargeListener and the
     * error listener receives the given layout.
     */
    public void doRecharge(RelativeLayout layout) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("token", userSession.getAuthToken());
        map.put("number", subscriberIdInput.getText().toString());
        map.put("operatorcode", operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_id());
        map.put("amount", amountInput.getText().toString());
        map.put("cstno", "23236");
        try {
            ApiService.getInstance().prepaidRecharge(map, rechargeListener(), rechargeErrorListener(layout));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the subscriber info dialog from the parsed response; the address row is always hidden.
     * The operator image comes from the current spinner position, and the OK layout's listener
     * also receives the info object.
     */
    public void showDthInfo(DthInfo info) {
        View view = getLayoutInflater().inflate(R.layout.layout_dthinfo, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_mobilerech_close);
        ImageView operatorImage = (ImageView) view.findViewById(R.id.iv_operator);
        TextView nextRechargeText = (TextView) view.findViewById(R.id.tv_nextrecharge);
        TextView monthlyText = (TextView) view.findViewById(R.id.tv_monthly);
        TextView balanceText = (TextView) view.findViewById(R.id.tv_balance);
        TextView rmnText = (TextView) view.findViewById(R.id.tv_rmn);
        TextView nameText = (TextView) view.findViewById(R.id.tv_name);
        TextView vcText = (TextView) view.findViewById(R.id.tv_vc);
        RelativeLayout okLayout = (RelativeLayout) view.findViewById(R.id.rl_ok);
        ((LinearLayout) view.findViewById(R.id.lladdress)).setVisibility(View.GONE);
        operatorImage.setImageDrawable(operators.get(operatorSpinner.getSelectedItemPosition()).getImage());
        nextRechargeText.setText(info.getNext_Recharge_Date());
        monthlyText.setText(info.getMonthly());
        balanceText.setText(getResources().getString(R.string.Rs) + " " + info.getBalance());
        nameText.setText(info.getName());
        vcText.setText(info.getVC());
        rmnText.setText(info.getRmn());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        okLayout.setOnClickListener(new DthRechargeMonthlyPlanClickListener(this, dialog, info));
        closeButton.setOnClickListener(new DthRechargeDialogCloseClickListener(this, dialog));
    }

    @Override
    public void onComplaintRequested(LastTransaction.Data data) {
        showComplaintDialog(data);
    }

    /**
     * Same pattern as doRecharge: show progress, then hand the complaint map and the open dialog
     * to both response listeners.
     */
    public void submitComplaint(Map<String, String> map, AlertDialog dialog) {
        showProgress();
        try {
            ApiService.getInstance().submitComplaint(map, complaintListener(dialog), complaintErrorListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a complaint form for one transaction, with the helpline number read from the stored
     * preferences. The complaint type spinner starts on a placeholder at position 0 followed by
     * three types, and its selection listener receives the free-text field. The submit listener
     * gets the spinner, transaction, text field and dialog together.
     */
    public void showComplaintDialog(LastTransaction.Data data) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_complaint, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_complaint_close);
        Spinner spinner = (Spinner) view.findViewById(R.id.spin_complaint);
        LinearLayout submitLayout = (LinearLayout) view.findViewById(R.id.ll_complaint);
        TextView transIdText = (TextView) view.findViewById(R.id.tv_complaint_transid);
        EditText complaintInput = (EditText) view.findViewById(R.id.edt_complaint);
        transIdText.setText("Transaction Id : " + data.getId());
        ((TextView) view.findViewById(R.id.tv_complainthelp)).setText("Complaint Helpline Number " + userSession.getHelpContact());
        ArrayList list = new ArrayList<>();
        list.add("Select Complaint Type");
        list.add("Balance Not Received to Customer");
        list.add("Wrong Recharge");
        list.add("Other");
        spinner.setAdapter(new ArrayAdapter(this, R.layout.adapter_spinner, list));
        spinner.setOnItemSelectedListener(new DthRechargeSpinnerSelectionListener(this, complaintInput));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        closeButton.setOnClickListener(new DthRechargeCancelDialogClickListener(this, dialog));
        submitLayout.setOnClickListener(new DthRechargeComplaintSubmitClickListener(this, spinner, data, complaintInput, dialog));
    }

    /**
     * Resetting the spinner to 0 brings back the placeholder, so the next recharge must pick an
     * operator again and isValidInput will stop it until one is chosen.
     */
    public void clearFields() {
        subscriberIdInput.setText("");
        amountInput.setText("");
        operatorSpinner.setSelection(0);
    }

    // Maps the selected operator to the plan service's operator code.
    public String getPlanOperatorCode() {
        // An empty string is returned for the placeholder or for any name not matched below;
        // matching uses exact, case-sensitive equals on the display name.
        String code = "";
        if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("Airtel Digital DTH TV")) {
            code = "24";
        } else if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("TATASKY DTH TV")) {
            code = "28";
        } else if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("VIDEOCON DTH TV")) {
            code = "29";
        } else if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("SUNDIRECT DTH TV")) {
            code = "27";
        } else if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("DISH TV")) {
            code = "25";
        } else if (operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name().equals("BIG TV")) {
            code = "26";
        }
        return code;
    }

    /**
     * Checks the network itself as well, so it can be called from places other than onClick. The
     * request is tagged "dthplan" when it is queued; responses go to DthInfoResponseListener and
     * failures to DthRechargeErrorLogListener.
     */
    public void fetchDthInfo() {
        if (!isNetworkAvailable()) {
            showErrorSnackbar(rlDthMain, "Check Network ");
        } else {
            showProgress();
            // Only the subscriber id is URI-encoded; the operator code comes from
            // getPlanOperatorCode and is always digits or empty.
            String url = "https://planapi.in/api/Mobile/DTHINFOCheck?apimember_id=YOUR_API_MEMBER_ID&api_password=YOUR_API_PASSWORD&Opcode="
                    + getPlanOperatorCode() + "&mobile_no=" + Uri.encode(subscriberIdInput.getText().toString());
            // The request is a POST, but the parameters still travel in the URL.
            StringRequest request = new StringRequest(Request.Method.POST, url, new DthInfoResponseListener(this), new DthRechargeErrorLogListener(this));
            ICash.getInstance().addToRequestQueueWithTag(request, "dthplan");
        }
    }

    /**
     * Toggles rather than hides, so the keyboard closes when it is open and opens when it is
     * closed.
     */
    public void toggleKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Handles all three clickable views: the floating button reloads transactions, the info link
     * fetches subscriber info, and the recharge button validates and then asks for confirmation.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (id != R.id.fab_dth) {
            if (id != R.id.ll_viewinfo) {
                // The keyboard is toggled before the dialog opens, so that it is closed while the
                // confirm dialog is shown.
                if (id == R.id.rl_dthrecharge && isValidInput()) {
                    toggleKeyboard();
                    showConfirmDialog();
                }
            } else if (operatorSpinner.getSelectedItemPosition() == 0) {
                alertHelper.showMessage("Please select operator");
            } else if (subscriberIdInput.getText().toString().isEmpty()) {
                subscriberIdInput.setError("Please enter Subscriber id");
            } else if (!isNetworkAvailable()) {
                showErrorSnackbar(rlDthMain, "Check Network ");
            } else {
                showProgress();
                fetchDthInfo();
            }
        } else {
            loadLastTransactions();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLayoutInflater().inflate(R.layout.activity_dth_recharge, contentContainer);
        initViews();
        setToolbarTitle("DTH");
        setupOperators();
        loadLastTransactions();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        operatorId = operators.get(position).getOperator_id();
        operatorName = operators.get(position).getOperator_name();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Runs when the screen opens and again from the floating button, so the list can be refreshed
     * on demand; without a network it only shows a snackbar.
     */
    public void loadLastTransactions() {
        if (!isNetworkAvailable()) {
            Snackbar.make(rlDthMain, "Check Network ", 3000).show();
        } else {
            try {
                showProgress();
                ApiService.getInstance().fetchLastTransaction(lastTransactionListener(), lastTransactionErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Its listener receives this activity so it can call deliverRechargeResult with the parsed
     * response.
     */
    public Response.Listener<RechargeSuccess> rechargeListener() {
        return new DthRechargeSuccessListener(this);
    }

    /**
     * Pairs with lastTransactionErrorListener for the request made in loadLastTransactions.
     */
    public Response.Listener<LastTransaction> lastTransactionListener() {
        return new DthRechargeLastTransactionListener(this);
    }
}
