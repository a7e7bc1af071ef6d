/*
 * Drives the mobile recharge screen. The user types a number or picks one from contacts, chooses
 * an operator from a spinner whose list depends on the Type extra, enters an amount and confirms
 * it in a dialog before the recharge request goes out through ApiService. Listener classes in this
 * package, created by the factory methods here, receive each network reply and hold a reference
 * back to the activity. Spinner position 0 is a placeholder, and validation treats it as no
 * choice. Recent transactions are fetched on start and after some clicks, and a row can open a
 * complaint dialog that posts through submitComplaint.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.Toast;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.ComplaintRequestListener;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.adapter.OperatorAdapter;
import com.lorvelor.beans.Complaint;
import com.lorvelor.beans.LastTransaction;
import com.lorvelor.beans.Operators;
import com.lorvelor.beans.RechargeSuccess;
import com.lorvelor.preferences.PreferenceStore;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileRechargeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, ComplaintRequestListener {

    /**
     * Compared with the Type extra using case-sensitive equals; only an exact match selects the
     * prepaid operator list and shows the plans button.
     */
    private String prepaidType = "Prepaid";
    private EditText mobileNumberInput;
    private ImageView contactButton;
    /**
     * Spinner data built by loadOperators. Index 0 is the placeholder with id DEF, and recharge
     * and the confirm dialog read the selected entry by spinner position.
     */
    List<com.lorvelor.beans.Operators> operators;
    private Spinner operatorSpinner;
    /**
     * Id of the current spinner entry, set together with operatorName by onItemSelected; the plans
     * button and the result dialog read them.
     */
    private String operatorId;
    /**
     * Stays empty when the launching intent has no Type extra, which selects the non-prepaid
     * operator list.
     */
    String type = "";
    private EditText amountInput;
    private RelativeLayout rechargeLayout;
    private LinearLayout viewPlansLayout;
    private FloatingActionButton refreshButton;
    RecyclerView recycleLastrans;
    RelativeLayout lastTransLayout;
    ArrayList<LastTransaction.Data> lastTransactions;
    LastTransactionAdapter lastTransAdapter;
    android.support.v7.app.AlertDialog alertDialog;
    private String operatorName;
    PreferenceStore session;
   android.support.v7.app.AlertDialog confirmDialog;
    android.support.v7.app.AlertDialog retryDialog;

    /**
     * Elapsed-realtime timestamp of the last click onClick accepted, used to drop quick repeats.
     */
    private long lastClickTime = 0;
    private void initViews() {
        Intent intent = getIntent();
        if (intent.hasExtra("Type")) {
            type = intent.getStringExtra("Type");
        }
        session = AppContainer.getInstance().getPreferenceStore();
        // These lookups need the layout that onCreate inflates into contentContainer before
        // calling initViews.
        lastTransLayout = (RelativeLayout) findViewById(R.id.rl_lasttrans_main);
        mobileNumberInput = (EditText) findViewById(R.id.edt_mobrech_mobno);
        amountInput = (EditText) findViewById(R.id.edt_mobrech_amount);
        contactButton = (ImageView) findViewById(R.id.iv_mobrech_contact);
        rechargeLayout = (RelativeLayout) findViewById(R.id.rl_recharge);
        operatorSpinner = (Spinner) findViewById(R.id.spin_operator);
        recycleLastrans = (RecyclerView) findViewById(R.id.recycle_lastrans);
        viewPlansLayout = (LinearLayout) findViewById(R.id.ll_viewplan);
        refreshButton = (FloatingActionButton) findViewById(R.id.fab_mobilerech_reefresh);
        // Must run after type is read above, because both the operator list and its ids depend on
        // it.
        loadOperators();
        if (type.equals(prepaidType)) {
            viewPlansLayout.setVisibility(View.VISIBLE);
        } else {
            viewPlansLayout.setVisibility(View.GONE);
        }


        operatorSpinner.setOnItemSelectedListener(this);
        refreshButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        viewPlansLayout.setOnClickListener(this);


        loadData();
        mobileNumberInput.addTextChangedListener(new MobileRechargeNumberWatcher(this));
    }

    /**
     * Rebuilds the spinner list from scratch: the placeholder first, then eight prepaid entries or
     * six others, so the spinner holds nine or seven items. The same brand gets different ids in
     * the two lists; for example Airtel is A for prepaid and PAT otherwise. These ids are what
     * recharge sends as the operator code.
     */
    private void loadOperators() {
        operators = new ArrayList<>();
        // Placeholder entry. onItemSelected can store its values, but validation rejects position
        // 0 before they are used.
        Operators selectOperator = new Operators();
        selectOperator.setOperator_id("DEF");
        selectOperator.setOperator_name("Select Operator");
        selectOperator.setImage(getResources().getDrawable(R.drawable.default_operator));
        operators.add(selectOperator);
        if (type.equals(prepaidType)) {
            Operators op1 = new Operators();
            op1.setOperator_id("A");
            op1.setOperator_name("Airtel");
            op1.setImage(getResources().getDrawable(R.drawable.airtel));
            operators.add(op1);
            Operators op2 = new Operators();
            op2.setOperator_id("I");
            op2.setOperator_name("IDEA");
            op2.setImage(getResources().getDrawable(R.drawable.idea));
            operators.add(op2);
            Operators op3 = new Operators();
            op3.setOperator_id("V");
            op3.setOperator_name("Vodafone");
            op3.setImage(getResources().getDrawable(R.drawable.vodafone));
            operators.add(op3);
            Operators op4 = new Operators();
            op4.setOperator_id("JO");
            op4.setOperator_name("JIO");
            op4.setImage(getResources().getDrawable(R.drawable.jio));
            operators.add(op4);
            Operators op5 = new Operators();
            op5.setOperator_id("BS");
            op5.setOperator_name("BSNL - STV");
            op5.setImage(getResources().getDrawable(R.drawable.bsnl));
            operators.add(op5);
            Operators op6 = new Operators();
            op6.setOperator_id("BT");
            op6.setOperator_name("BSNL - TOPUP");
            op6.setImage(getResources().getDrawable(R.drawable.bsnl));
            operators.add(op6);
            Operators op7 = new Operators();
            op7.setOperator_id("D");
            op7.setOperator_name("DOCOMO");
            op7.setImage(getResources().getDrawable(R.drawable.docomo));
            operators.add(op7);
            Operators op8 = new Operators();
            op8.setOperator_id("T");
            op8.setOperator_name("TATA INDICOM");
            op8.setImage(getResources().getDrawable(R.drawable.tata));
            operators.add(op8);
        }
        else
        {
            Operators op1 = new Operators();
            op1.setOperator_id("PAT");
            op1.setOperator_name("Airtel");
            op1.setImage(getResources().getDrawable(R.drawable.airtel));
            operators.add(op1);
            Operators op2 = new Operators();
            op2.setOperator_id("IP");
            op2.setOperator_name("IDEA");
            op2.setImage(getResources().getDrawable(R.drawable.idea));
            operators.add(op2);
            Operators op3 = new Operators();
            op3.setOperator_id("BP");
            op3.setOperator_name("BSNL");
            op3.setImage(getResources().getDrawable(R.drawable.bsnl));
            operators.add(op3);
            Operators op4 = new Operators();
            op4.setOperator_id("PIT");
            op4.setOperator_name("TATA Indicom");
            op4.setImage(getResources().getDrawable(R.drawable.tata));
            operators.add(op4);
            Operators op5 = new Operators();
            op5.setOperator_id("VP");
            op5.setOperator_name("Vodafone");
            op5.setImage(getResources().getDrawable(R.drawable.vodafone));
            operators.add(op5);
            Operators op6 = new Operators();
            op6.setOperator_id("DP");
            op6.setOperator_name("DOCOMO");
            op6.setImage(getResources().getDrawable(R.drawable.docomo));
            operators.add(op6);

        }
        // Spinner positions equal list indexes, which every later lookup through
        // getSelectedItemPosition relies on.
        OperatorAdapter spinnerArrayAdapter = new OperatorAdapter(this, R.layout.adapter_operators, R.id.tv_operatorname, operators);
        operatorSpinner.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void onClick(View v) {
        // Debounce: a click less than 1000 ms after the last accepted one is dropped, and only
        // accepted clicks move lastClickTime. Clicks at 0, 600 and 1200 ms give 0 accepted, 600
        // dropped and 1200 accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Only the refresh button and the plans button reload the last transactions afterwards
        switch (v.getId()) {

            // Refresh does nothing in its own case; breaking out of the switch is what reaches
            // loadLastTransactions.
            case R.id.fab_mobilerech_reefresh:
                break;
            case R.id.iv_mobrech_contact:
                // Request code 1 is shared with onRequestPermissionsResult and onActivityResult,
                // which both match on it.
                if (PermissionHelper.getInstance().hasPermission(MobileRechargeActivity.this, 1)) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    // The phone_v2 type makes the picker return a phone row, which is why
                    // onActivityResult can read Phone.NUMBER from the returned URI.
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, 1);
                } else {
                    PermissionHelper.getInstance().requestPermission(MobileRechargeActivity.this, 1);
                }
                return;
            case R.id.rl_recharge:
                // When this returns false, validateInputs has already shown its own error, so
                // nothing more is done here.
                if (validateInputs()) {
                    toggleKeyboard();
                    showConfirmDialog();
                }
                return;
            case R.id.ll_viewplan:
                // Same number and operator checks as validateInputs, but browsing plans needs no
                // amount.
                if (mobileNumberInput.getText().toString().length() < 10) {
                    mobileNumberInput.setError("Enter valid mobile number");
                    mobileNumberInput.requestFocus();
                } else if (operatorSpinner.getSelectedItemPosition() == 0) {
                    alertHelper.showMessage("Slect Operator");
                    operatorSpinner.requestFocus();
                }
                else if (operatorId.equals("V") ||operatorId.equals("A")||operatorId.equals("I")||operatorId.equals("D")){
                    Intent plansIntent = new Intent(MobileRechargeActivity.this, ViewPlansActivity.class);
                    plansIntent.putExtra("mobile",mobileNumberInput.getText().toString());
                    plansIntent.putExtra("operator_id",operatorId);
                    startActivityForResult(plansIntent, 2);
                }else {
                    showErrorSnackbar(lastTransLayout,"No plans available for this operator");
                }
                break;

            default:
                return;
        }
        loadLastTransactions();
    }

    public Response.Listener<RechargeSuccess> createRechargeListener() {
        return new MobileRechargeSuccessListener(this);
    }

    /**
     * Sends the prepaid recharge with the session token, the typed number and amount, and the
     * operator code of the entry at the spinner's current position. A reply goes to
     * MobileRechargeSuccessListener and a failure to an error listener that also holds the given
     * confirm layout. If building or queuing the request throws, the exception is printed.
     */
    public void recharge(final RelativeLayout rlConfirm) {
        showProgress();
        Map<String, String> params=new HashMap<>();
        params.put("token",session.getAuthToken());
        params.put("number",mobileNumberInput.getText().toString());
        // Reads the id at the spinner position directly; it comes from the same list entry that
        // onItemSelected copies into operatorId.
        params.put("operatorcode",operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_id());
        params.put("amount",amountInput.getText().toString());
        params.put("cstno","23236");
        try {
            ApiService.getInstance().prepaidRecharge(params,createRechargeListener(),createLayoutErrorListener(rlConfirm));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Response.ErrorListener createLayoutErrorListener(RelativeLayout rlConfirm) {
        return new MobileRechargeRequestErrorListener(this,rlConfirm);
    }

    /**
     * Checks the number length, the operator and then the amount, in that order, and stops at the
     * first failure. The amount must also not exceed the wallet balance. For example, with a
     * balance of 500, an amount of 500 passes while 501 is rejected.
     */
    private boolean validateInputs() {
        if (mobileNumberInput.getText().toString().length() < 10) {
            mobileNumberInput.setError("Enter valid mobile number");
            mobileNumberInput.requestFocus();
            return false;
        } else if (operatorSpinner.getSelectedItemPosition() == 0) {
            alertHelper.showMessage("Slect Operator");
            operatorSpinner.requestFocus();
            return false;
        } else if (validateAmount()) {
            // Reached only after validateAmount passes, so the amount text is a whole number from
            // 1 to 9999 and parses as a double. The balance string from the session is parsed the
            // same way.
            if (Double.parseDouble(session.getWalletBalance()) < Double.parseDouble(amountInput.getText().toString())) {
                // The snackbar stays for 3000 ms, and the method falls through to return false.
                Snackbar.make(lastTransLayout, "Insufficient wallet Balance " , 3000).show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts whole amounts from 1 to 9999. Text that is not a whole number, such as "10.5" or a
     * ten-digit mobile number past the int range, gets the error too.
     */
    private boolean validateAmount(){
        // Empty text skips parsing and goes straight to the error below.
        if(!amountInput.getText().toString().isEmpty()) {
            try {
                int amt = Integer.parseInt(amountInput.getText().toString());
                if (amt >= 1 && amt <= 9999) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // not a whole number in the int range: falls through to the error below
            }
        }
        amountInput.setError("Enter Valid Amount");
        amountInput.requestFocus();
        return false;
    }

    /**
     * Shows the number, the operator's image and name, and the amount in a non-cancelable dialog,
     * so back presses and outside taps do not close it. Only the close icon and the confirm area
     * get handlers. The dialog is kept in confirmDialog, and the confirm area's listener receives
     * rlConfirm itself.
     */
    private void showConfirmDialog(){
        View confirmDialogView = getLayoutInflater().inflate(R.layout.layout_mobilerecharge_confirm,null);
        ImageView ivClose=(ImageView)confirmDialogView.findViewById(R.id.iv_mobilerech_close);
        ImageView ivOperatorImg=(ImageView)confirmDialogView.findViewById(R.id.iv_operator);
        RelativeLayout rlConfirm=(RelativeLayout)confirmDialogView.findViewById(R.id.rl_confrecharge);
        TextView tvMobile=(TextView) confirmDialogView.findViewById(R.id.tv_mobilerech_num);
        TextView tvOPerator=(TextView) confirmDialogView.findViewById(R.id.tv_mobilerech_operator);
        TextView tvAmount=(TextView) confirmDialogView.findViewById(R.id.tv_mobilerech_amt);
        tvMobile.setText(mobileNumberInput.getText().toString());
        ivOperatorImg.setImageDrawable(operators.get(operatorSpinner.getSelectedItemPosition()).getImage());
        tvOPerator.setText(operators.get(operatorSpinner.getSelectedItemPosition()).getOperator_name());
        tvAmount.setText(getResources().getString(R.string.Rs)+" "+amountInput.getText().toString());
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                this);

        alertDialogBuilder.setView(confirmDialogView);

        alertDialogBuilder.setCancelable(false);
        confirmDialog = alertDialogBuilder
                .create();

        confirmDialog.show();
        ivClose.setOnClickListener(new MobileRechargeDismissOnClick(this));

        rlConfirm.setOnClickListener(new MobileRechargeConfirmOnClick(this,rlConfirm));



    }
    /**
     * Stores the returned balance in the session and refreshes its display, then fills a result
     * dialog from the reply and from the current inputs. The operator name, id and number are
     * copied into the views before clearFields empties the form, so the dialog still shows what
     * was recharged.
     */
    void showRechargeResult(RechargeSuccess rechargeSuccess){
        session.setWalletBalance(rechargeSuccess.getData().getBalance());
        updateWalletBalance();
        View rechargeResultView = getLayoutInflater().inflate(R.layout.layout_recharge_success,null);
        ImageView ivClose=(ImageView)rechargeResultView.findViewById(R.id.iv_mobilerech_close);
        ImageView ivStatus=(ImageView)rechargeResultView.findViewById(R.id.iv_rech_status);
        TextView tvRechargeStatus=(TextView)rechargeResultView.findViewById(R.id.tv_recharge_status);
        TextView tvRechId=(TextView)rechargeResultView.findViewById(R.id.tv_rechid);
        TextView tvOperator=(TextView)rechargeResultView.findViewById(R.id.tv_operator);
        TextView tvMessage=(TextView)rechargeResultView.findViewById(R.id.tv_message);
        TextView tvMobile=(TextView)rechargeResultView.findViewById(R.id.tv_mobileno);
        TextView tvOperatorId=(TextView)rechargeResultView.findViewById(R.id.tv_operatorid);
        TextView tvReference=(TextView)rechargeResultView.findViewById(R.id.tv_refno);
        TextView tvCommision=(TextView)rechargeResultView.findViewById(R.id.tv_commitionamt);
        TextView tvMobileRechBal=(TextView)rechargeResultView.findViewById(R.id.tv_mobilerech_balance);
        LinearLayout llReference=(LinearLayout)rechargeResultView.findViewById(R.id.ll_refrance);
        RelativeLayout rlOK=(RelativeLayout)rechargeResultView.findViewById(R.id.rl_ok);

        // Status is compared ignoring case. Failure always shows a commission of 0. Success, and
        // any other status, shows comm, or 0 when comm is null. Any status other than Failure or
        // Success is shown as pending.
        String commission="";
        if(rechargeSuccess.getData().getStatus().equalsIgnoreCase("Failure")){
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.fail));
            tvMessage.setText("Recharge : FAILURE");
            tvMessage.setTextColor(getResources().getColor(R.color.fent_red));
            commission="0";
        }else
        if(rechargeSuccess.getData().getStatus().equalsIgnoreCase("Success")){
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.success));
            tvMessage.setText("Recharge : SUCCESSFUL");
            tvMessage.setTextColor(getResources().getColor(R.color.green));
            if(rechargeSuccess.getData().getComm()==null){
                commission="0";
            }else {
                commission=rechargeSuccess.getData().getComm();
            }
        }else{
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.pending));
            tvMessage.setText("Your transaction is processing please wait");
            tvMessage.setTextColor(getResources().getColor(R.color.orange));
            // This GONE stays only when operator_id is null; the check below shows the reference
            // row again whenever one is present.
            llReference.setVisibility(View.GONE);
            if(rechargeSuccess.getData().getComm()==null){
                commission="0";
            }else {
                commission=rechargeSuccess.getData().getComm();
            }
        }
        tvCommision.setText(commission);
        if(rechargeSuccess.getData().getOperator_id()==null){
            llReference.setVisibility(View.GONE);
        }else {
            llReference.setVisibility(View.VISIBLE);
            tvReference.setText(rechargeSuccess.getData().getOperator_id());
        }
        tvRechId.setText(rechargeSuccess.getData().getRecharge_id());
        tvMobileRechBal.setText(getResources().getString(R.string.Rs)+" "+rechargeSuccess.getData().getBalance());
        tvOperator.setText(operatorName);
        // This is the spinner's id from onItemSelected, for example A for prepaid Airtel, not the
        // reply's operator_id, which goes to the reference row.
        tvOperatorId.setText(operatorId);
        tvMobile.setText(mobileNumberInput.getText().toString());

        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                this);

        alertDialogBuilder.setView(rechargeResultView);

        alertDialogBuilder.setCancelable(false);

        // Runs after the text views are filled; clearing earlier would put an empty number in the
        // dialog.
        clearFields();
        android.support.v7.app.AlertDialog resultDialog=alertDialogBuilder
                .create();

        resultDialog.show();
        // The result dialog is not stored in a field, so the OK and close listeners receive it
        // directly.
        rlOK.setOnClickListener(new MobileRechargeOkOnClick(this,resultDialog));
        ivClose.setOnClickListener(new MobileRechargeCloseOnClick(this,resultDialog));


    }

    private Response.ErrorListener createDialogErrorListener(android.support.v7.app.AlertDialog dialog) {
        // Error listener for a complaint request, holding the complaint dialog it belongs to.
        return new MobileRechargeComplaintErrorListener(this,dialog);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Also fires for position 0, storing DEF and "Select Operator"; validation checks the
        // position, not these values.
        operatorId = operators.get(position).getOperator_id();
        operatorName = operators.get(position).getOperator_name();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults array counts as denied. When the permission is granted,
                // the contact picker opens at once with the same intent the contact button uses.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, 1);
                } else {
                    PermissionHelper.getInstance().showPermissionSnackbar(MobileRechargeActivity.this, lastTransLayout);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The permission is checked again; if it is gone, the picked contact is dropped
                // and a new request is made.
                if (!PermissionHelper.getInstance().hasPermission(MobileRechargeActivity.this, 1)) {
                    PermissionHelper.getInstance().requestPermission(MobileRechargeActivity.this, 1);
                } else {
                    Uri contacturi = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    // The projection asks for the number and the display name, but only the number
                    // column is read.
                    Cursor cursor = getContentResolver().query(contacturi, projection, null, null, null);
                    cursor.moveToFirst();
                    int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phoneNumber = cursor.getString(numberColumnIndex);
                    cursor.close();
                    // This length counts the raw text, spaces and dashes included.
                    if (phoneNumber.length() >= 10) {
                        String phNum = null;
                        // Strip the country code prefix from international numbers
                        if (phoneNumber.startsWith("+")) {
                            // Spaces and dashes between digit groups are dropped first, so the
                            // lengths below count only the "+" and the digits.
                            phoneNumber = phoneNumber.replaceAll("[^+\\d]", "");
                            // After cleaning, a plus and 12 digits make 13 characters, and
                            // substring(3) keeps the last ten; for example "+12" followed by ten
                            // digits yields those ten digits. With 14 characters the plus and
                            // three digits are dropped. Any other length returns without changing
                            // the field.
                            if (phoneNumber.length() == 13) {
                                phNum = phoneNumber.substring(3);
                            } else if (phoneNumber.length() == 14) {
                                phNum = phoneNumber.substring(4);
                            } else {
                                return;
                            }
                            phNum = phNum.replaceAll("\\D+", "");
                        } else {
                            // Numbers without a plus keep every digit, so a leading 0 stays: 0
                            // followed by ten digits gives an 11-digit value.
                            phNum = phoneNumber.replaceAll("\\D+", "");
                        }
                        mobileNumberInput.setText(phNum);
                    } else {
                        Toast.makeText(getApplicationContext(), "This contact has no phone number", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (requestCode == 2) {
            // Request code 2 is the plans screen; its amount extra fills the amount field whenever
            // data comes back.
            if (data != null)
                amountInput.setText(data.getStringExtra("amount"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into BaseActivity's contentContainer before initViews, whose
        // findViewById calls need these views in place.
        getLayoutInflater().inflate(R.layout.activity_mobile_recharge, contentContainer);
        initViews();
        setToolbarTitle("Mobile");
        loadLastTransactions();
    }

    @Override
    public void onComplaintRequested(LastTransaction.Data transaction) {
        // Called for a transaction row and opens the complaint dialog for that transaction.
        showComplaintDialog(transaction);
    }

    /**
     * Sends a complaint, and both listeners receive the complaint dialog.
     */
    public void submitComplaint(Map<String,String> params,android.support.v7.app.AlertDialog dialog){
        showProgress();
        try {
            ApiService.getInstance().submitComplaint(params,createComplaintListener(dialog),createDialogErrorListener(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable complaint dialog for one transaction, with a type spinner whose
     * first entry is a placeholder. The free-text field starts hidden and is passed to the
     * spinner's selection listener. The send area's listener gets the spinner, the transaction,
     * the text field and the dialog, and the close icon's listener gets the dialog.
     */
    public void showComplaintDialog(final LastTransaction.Data data) {

        LayoutInflater li = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.layout_complaint, null);

        ImageView ivCancle = (ImageView) promptsView.findViewById(R.id.iv_complaint_close);
        Spinner spinnerComplaintType = (Spinner) promptsView.findViewById(R.id.spin_complaint);
        LinearLayout llComplain = (LinearLayout) promptsView.findViewById(R.id.ll_complaint);
        TextView transId = (TextView) promptsView.findViewById(R.id.tv_complaint_transid);
        final EditText edtComplaint = (EditText) promptsView.findViewById(R.id.edt_complaint);
        edtComplaint.setVisibility(View.GONE);
        final TextView tvComplaintHelp=(TextView) promptsView.findViewById(R.id.tv_complainthelp);
        tvComplaintHelp.setText("Complaint Helpline Number "+session.getHelpContact());
        transId.setText("Transaction Id : " + data.getId());
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Complaint Type");
        list.add("Balance Not Received to Customer");
        list.add("Wrong Recharge");
        list.add("Other");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.adapter_spinner, list);
        spinnerComplaintType.setAdapter(adapter);
        spinnerComplaintType.setOnItemSelectedListener(new MobileRechargeVisibilityListener(this,edtComplaint));


        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                this);

        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder.setCancelable(false);
        android.support.v7.app.AlertDialog complaintDialog = alertDialogBuilder
                .create();

        complaintDialog.show();
        ivCancle.setOnClickListener(new MobileRechargeCancelOnClick(this,complaintDialog));
        llComplain.setOnClickListener(new MobileRechargeComplaintOnClick(this,spinnerComplaintType,data,edtComplaint,complaintDialog));

    }


    public void clearFields() {
        // Resetting the spinner to 0 returns it to the placeholder, so the next recharge must pick
        // an operator again.
        mobileNumberInput.setText("");
        amountInput.setText("");
        operatorSpinner.setSelection(0);

    }

    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state: it hides a shown keyboard and shows
        // a hidden one.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public Response.Listener<LastTransaction> createLastTransListener() {
        return new MobileRechargeLastTransactionListener(this);
    }

    public void loadLastTransactions() {
        // With no network only a snackbar is shown. Otherwise each call replaces the list and
        // adapter with new empty ones before the request, so old rows disappear until
        // MobileRechargeLastTransactionListener handles the reply.
        if (!isNetworkAvailable()) {
            Snackbar.make(lastTransLayout, "Check Network " , 3000).show();
        } else {
            showProgress();
            lastTransactions = new ArrayList<>();
            recycleLastrans.setLayoutManager(new LinearLayoutManager(this));
            lastTransAdapter = new LastTransactionAdapter(this, lastTransactions);
            recycleLastrans.setAdapter(lastTransAdapter);
            try {
                ApiService.getInstance().fetchLastTransaction(createLastTransListener(),createErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private Response.ErrorListener createErrorListener(){
        return new MobileRechargeLastTransactionErrorListener(this);
    }

    public Response.Listener<Complaint> createComplaintListener(android.support.v7.app.AlertDialog dialog) {
        // Success listener for submitComplaint, holding the same dialog as the matching error
        // listener.
        return new MobileRechargeComplaintResponseListener(this,dialog);
    }

}
