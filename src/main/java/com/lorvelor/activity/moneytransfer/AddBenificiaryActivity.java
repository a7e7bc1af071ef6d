/*
 * Form for adding a beneficiary to a remitter: mobile number, account number, name, bank and IFSC
 * code. onCreate reads the remitter's mobile number and sender id from the intent. initViews then
 * binds the form, attaches the verify and add click listeners, and starts the bank-list request.
 * bankList is the table that getBankCode and getBankId search to turn a chosen bank name into its
 * code or id. Each network call checks connectivity and shows progress before going through
 * ApiService or the shared ICash queue. Separate listener objects that hold this activity handle
 * the results.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.beans.BenificiaryBankList;
import com.lorvelor.beans.IFSC;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBenificiaryActivity extends BaseActivity {

    EditText nameEditText, accountNoEditText, ifscEditText;
    private EditText mobileNoEditText;
    AutoCompleteTextView bankNameEditText;
    private RelativeLayout addLayout, verifyLayout;
    private TextView submitButtonText;
    /**
     * Starts empty so that initViews can put it into the mobile field even when the intent had no
     * "mobileno" extra.
     */
    String mobileNo = "";
    private String senderId = "355111";
    AlertDialog retryDialog;
    PreferenceStore session;
    ScrollView mainScrollView;
    /**
     * getBankCode and getBankId loop over this list, so it must be non-null before either is
     * called.
     */
    ArrayList<BenificiaryBankList.Data> bankList;

    private Response.ErrorListener createIfscErrorListener() {
        return new IfscErrorListener(this);
    }

    /**
     * Linear search with an exact, case-sensitive name match, stopping at the first hit. It
     * returns "" when no entry matches, so a name that differs only in case or by a trailing space
     * gives an empty code.
     */
    String getBankCode(String bankName){
        String bankCode = "";

        for (int x=0;x<bankList.size();x++){
            if(bankList.get(x).getBank_name().equals(bankName)){
                bankCode = bankList.get(x).getBank_code();
                break;
            }
        }
        return bankCode;
    }

    /**
     * Same search as getBankCode, returning the matched entry's bank id, or "" when nothing
     * matches.
     */
    final String getBankId(String bankName){
        String bankId = "";
        for (int x=0;x<bankList.size();x++){
            if(bankList.get(x).getBank_name().equals(bankName)){
                bankId = bankList.get(x).getBank_id();
                break;
            }
        }
        return bankId;
    }

    /**
     * Sends only the bank name as "bank_name". IfscResponseListener or IfscErrorListener receives
     * the result. Without network it shows a snackbar and returns before any progress is shown.
     */
    final void fetchIfsc(String bankName){
        if(!isNetworkAvailable()){
            Snackbar.make(mainScrollView, "Check Network ", 3000).show();
            return;
        }
        showProgress();
        try {
            final Map<String, String> params = new HashMap<>();
            params.put("bank_name", bankName);
            ApiService.getInstance().fetchIfsc(params, createIfscListener(), createIfscErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mobileNoEditText = (EditText) findViewById(R.id.edt_benifi_mobno);
        accountNoEditText = (EditText) findViewById(R.id.edt_benifi_acno);
        nameEditText = (EditText) findViewById(R.id.edt_benifi_name);
        ifscEditText = (EditText) findViewById(R.id.edt_benifi_ifsc);
        addLayout = (RelativeLayout) findViewById(R.id.rl_addbenifi);

        verifyLayout = (RelativeLayout) findViewById(R.id.rl_verifybenifi);
        mainScrollView = (ScrollView) findViewById(R.id.scroll_addbenifi_main);
        bankNameEditText = (AutoCompleteTextView) findViewById(R.id.auto_bankname);
        submitButtonText = (TextView) findViewById(R.id.tv_benifi_btn);
        mobileNoEditText.setText(mobileNo);

        verifyLayout.setOnClickListener(new VerifyBeneficiaryClickListener(this));

        addLayout.setOnClickListener(new AddBeneficiaryClickListener(this));

        fetchBankList();
    }

    final boolean validateInputs(){
        boolean valid = true;

        if(mobileNoEditText.getText().toString().isEmpty()){
            mobileNoEditText.setError("Enter valid mobile number");
            mobileNoEditText.requestFocus();
            valid = false;
        }else if(accountNoEditText.getText().toString().isEmpty()) {
            accountNoEditText.setError("Enter valid account number");
            accountNoEditText.requestFocus();
            valid= false;
        }else if(nameEditText.getText().toString().isEmpty()){
            nameEditText.setError("enter valid benificiary name");
            nameEditText.requestFocus();
            valid = false;
        }else if(ifscEditText.getText().toString().isEmpty()){
            ifscEditText.setError("enter ifsc code");
            ifscEditText.requestFocus();
            valid = false;
        }else if(ifscEditText.getText().toString().length() != 11){
            ifscEditText.setError("enter valid ifsc code");
            ifscEditText.requestFocus();
            valid = false;
        }

     return valid;
    }

    /**
     * Posts an AddBeneficiaryRequest built with this activity to add_bene and queues it under the
     * tag "addBenificiary".
     */
    final void addBeneficiary(){
        if(!isNetworkAvailable()){
            Snackbar.make(mainScrollView, "Check Network ", 3000).show();
            return;
        }
        showProgress();
        try {
            AddBeneficiaryRequest  beneficiaryRequest = new AddBeneficiaryRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/add_bene", new AddBeneficiaryResponseListener(this), new AddBeneficiaryErrorListener(this));
            ICash.getInstance().addToRequestQueueWithTag(beneficiaryRequest,"addBenificiary");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When offline it returns before the bank field is disabled, so the field stays enabled.
     */
    private void fetchBankList(){
        if(!isNetworkAvailable()){
            Snackbar.make(mainScrollView, "Check Network ", 3000).show();
            return;
        }

        showProgress();
        try {
            // Disabled until the bank list has been loaded
            bankNameEditText.setEnabled(false);
            ApiService.getInstance().fetchBankList(createBankListListener(), createBankErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Response.ErrorListener createBankErrorListener() {
        return new BankListErrorListener(this);
    }

    // Builds a URL-encoded "key=value&..." string from the object's entries
    public String encodeParams(JSONObject params) throws UnsupportedEncodingException, JSONException {
        StringBuilder encodedParams = new StringBuilder();
        Iterator<String> keys = params.keys();
        boolean firstParam = true;
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.get(key);
            if (firstParam) {
                firstParam = false;
            } else {
                encodedParams.append("&");
            }

            encodedParams.append(URLEncoder.encode(key, "UTF-8"));
            encodedParams.append("=");
            encodedParams.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }


        return encodedParams.toString();
    }

    /**
     * Returns the listener that handles the bank-list response.
     */
    public Response.Listener<BenificiaryBankList> createBankListListener() {
        return new BankListResponseListener(this);
    }

    /**
     * Returns a new listener bound to this activity on each call, like the other create methods
     * here.
     */
    public Response.Listener<IFSC> createIfscListener() {
        return new IfscResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated into the base activity's contentContainer before initViews,
        // or findViewById would find none of the form views.
        getLayoutInflater().inflate(R.layout.activity_addbenificiary,contentContainer);
        session = AppContainer.getInstance().getPreferenceStore();

        Intent intent = getIntent();
        // "sender_id" is read only when "mobileno" is present.
        if(intent.hasExtra("mobileno")) {
            mobileNo = intent.getStringExtra("mobileno");
            senderId = intent.getStringExtra("sender_id");
            senderId = senderId == null ? "355111":senderId;
        }

        initViews();

        setToolbarTitle("Add Benificiary");
    }

}
