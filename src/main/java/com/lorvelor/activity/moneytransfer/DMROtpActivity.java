/*
 * OTP screen for a refund transaction. It reads txn_id from the intent and lets the user either
 * submit an OTP to refund_transaction_otp or ask for a new one through resend_refund_otp. Both
 * buttons route through onClick by view id. OtpSmsReceiver is registered for local "otp"
 * broadcasts from onCreate until onDestroy. Each request is queued on the shared ICash queue, and
 * listener objects holding this activity handle the results.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.activity.RunState;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

public class DMROtpActivity extends BaseActivity implements View.OnClickListener {

    private TextView timeText, otpMessageText;
    EditText otpEditText;
        private ProgressBar progressBar;
    private Button resendButton, verifyButton;
    private RelativeLayout countdownLayout;
    private long countdownMillis = 60000;
    private RunState timerState = RunState.STOPPED;
    String txnId;
    PreferenceStore session;
    AlertDialog retryDialog;
    LinearLayout mainLayout;


    /**
     * Shows progress, then queues an OtpVerifyRequest that carries the entered OTP.
     */
    void submitOtp(String otpNumber){
        showProgress();
        try {
            OtpVerifyRequest verifyRequest = new OtpVerifyRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/refund_transaction_otp", new OtpVerifyResponseListener(this), new OtpVerifyErrorListener(this), otpNumber);
            ICash.getInstance().addToRequestQueue(verifyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initViews(){
        session = AppContainer.getInstance().getPreferenceStore();
        countdownLayout = (RelativeLayout) findViewById(R.id.rl_countdown);
        progressBar = (ProgressBar) findViewById(R.id.progressBarCircle);
        timeText = (TextView) findViewById(R.id.textViewTime);
        otpEditText = (EditText) findViewById(R.id.edt_otp);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);

        otpMessageText = (TextView) findViewById(R.id.tv_otpmsg);
        resendButton = (Button) findViewById(R.id.btn_resendotp);
        verifyButton = (Button) findViewById(R.id.btn_verifyotp);
        verifyButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        otpMessageText.setText("Enter Otp sent by bank to your mobile number");
    }

    /**
     * txnId is null when the intent has no "txn_id" extra.
     */
    private void loadTxnId(){
        Intent intent = getIntent();
        txnId = intent.getStringExtra("txn_id");
    }

    /**
     * Requests a fresh OTP. OtpStatusListener or OtpErrorListener handles the reply.
     */
    final void resendOtp(){
        showProgress();
        try {
            ResendOtpRequest request = new ResendOtpRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/resend_refund_otp", new OtpStatusListener(this), new OtpErrorListener(this));
            ICash.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resendotp:
               resendOtp();
                break;

            case R.id.btn_verifyotp:
                // Only the length is checked: "12345" sets an error on the field, while "123456"
                // or anything longer is submitted.
                if(otpEditText.getText().toString().length() < 6){
                   otpEditText.setError("Enter valid Opt");
                }else {
                    submitOtp(otpEditText.getText().toString());
                }
                break;
        }

    }

    /**
     * Receives OTP broadcasts; it is registered in onCreate for the local "otp" action and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver otpReceiver = new OtpSmsReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_dmrotp,contentContainer);
        setToolbarTitle("Verify OTP");
        // The transaction id is loaded before the views are bound, and the receiver is registered
        // last, once otpEditText exists.
        loadTxnId();
        initViews();
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                new IntentFilter("otp")
        );

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the local broadcast manager from holding this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        super.onDestroy();
    }
}
