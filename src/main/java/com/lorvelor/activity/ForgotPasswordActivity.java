/*
 * Reads a mobile number on click and posts it with the stored session token through a GsonRequest.
 * It then routes on the reply's status id. onResponse forwards the mobileNo field captured in
 * onClick, so that field holds the number of the last search sent. Any Volley failure only shows a
 * snackbar.
 */
package com.lorvelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvelor.R;
import com.lorvelor.Volley.GsonRequest;
import com.lorvelor.activity.moneytransfer.AddRemitterActivity;
import com.lorvelor.activity.moneytransfer.BeneficiaryListActivity;
import com.lorvelor.activity.moneytransfer.model.RemitterResponse;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;

import java.util.HashMap;
import java.util.Map;

/**
 * Money Transfer home (opened with "Parent"="Money Transfer"): looks the remitter up by mobile
 * number; a registered one opens its beneficiary list, an unknown one the remitter registration.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, Response.Listener<RemitterResponse>, Response.ErrorListener {

    EditText mobileNoEditText;
    LinearLayout mainLayout;
    String mobileNo;

    @Override
    public void onClick(View view) {
        mobileNo = mobileNoEditText.getText().toString();
        // Only the length is checked: fewer than 10 characters is rejected, while longer or
        // non-digit input passes.
        if (mobileNo.length() < 10) {
            mobileNoEditText.setError("Enter Valid Mobile Number");
            mobileNoEditText.requestFocus();
            return;
        }
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
            return;
        }
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("token", AppContainer.getInstance().getPreferenceStore().getAuthToken());
        params.put("mobile_no", mobileNo);
        // Null headers make GsonRequest use Volley's defaults; this activity is both the success
        // and the error listener.
        ICash.getInstance().addToRequestQueue(new GsonRequest<RemitterResponse>(Request.Method.POST, "https://remitservice.example/dmr_api/get_customer", RemitterResponse.class, null, this, this, params));
    }

    @Override
    public void onResponse(RemitterResponse response) {
        hideProgress();
        Intent intent;
        // Comparing through Integer.valueOf(...).equals means a null status id matches neither
        // case and falls to the message snackbar instead of throwing.
        if (Integer.valueOf(0).equals(response.getResponse_status_id())) {
            intent = new Intent(this, BeneficiaryListActivity.class);
            intent.putExtra("mobileno", mobileNo);
            // The whole reply is passed as an extra, so RemitterResponse has to be Serializable or
            // Parcelable for this putExtra call to compile.
            intent.putExtra("user", response);
        } else if (Integer.valueOf(1).equals(response.getResponse_status_id())) {
            // Status 1 opens the registration screen with no extras, so the searched number is not
            // carried over.
            intent = new Intent(this, AddRemitterActivity.class);
        } else {
            showErrorSnackbar(mainLayout, response.getMessage());
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        hideProgress();
        showErrorSnackbar(mainLayout, "Unable to connect server !");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_forgot_password, contentContainer);
        mobileNoEditText = (EditText) findViewById(R.id.edt_forgot_mobileno);
        mainLayout = (LinearLayout) findViewById(R.id.ll_forgot_main);
        findViewById(R.id.btn_forgot_search).setOnClickListener(this);
        setToolbarTitle(getIntent().getStringExtra("Parent"));
    }
}
