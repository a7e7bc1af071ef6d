/*
 * The OTP screen, in the mode named by the extra "Parent": "Forgot Password" (user id, OTP and a new
 * password reset the login password), "Add Remitter" (verifies the new remitter's mobile, extra
 * "MobileNo") and "Resend OTP" (sends and verifies an unverified beneficiary's OTP, extras
 * "MobileNo", "bene_id" and "user"). Resend is enabled again when the 60 second countdown ends. An
 * OTP broadcast locally under "otp" is filled in and verified by OtpReceiver.
 */
package com.lorvelor.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvelor.R;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.helper.MessageHelper;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class VerifyOtpActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mainLayout;
    android.support.v7.app.AlertDialog retryDialog;
    MessageHelper messageHelper;
    EditText otpField, userIdField, newPasswordField;
    /**
     * Every branch calls equals on parent, so a missing "Parent" extra throws; action is set to
     * "Resend" by the resend path.
     */
    String mobileNo, parent, action = "";
    PreferenceStore session;
    /**
     * toggleTimer starts the countdown when this is STOPPED; in any other state it cancels and
     * finishes the current timer.
     */
    RunState timerState = RunState.STOPPED;
    RelativeLayout countdownLayout;
    Button resendButton;
    TextView timerText;
    ProgressBar progressBar;
    /**
     * Countdown length in milliseconds, 60000, which is 60 seconds.
     */
    private long countdownMillis = 60000;
    /**
     * A new timer is created on each start, so toggleTimer cancels only the latest one.
     */
    private OtpCountDownTimer countDownTimer;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears OTPs while this
     * screen exists.
     */
    private BroadcastReceiver otpReceiver = new OtpReceiver(this);

    /**
     * Formats as minutes:seconds with seconds truncated. For example, 59500 ms gives 59500/60000 =
     * 0 and 59500/1000 % 60 = 59, which is "00:59"; 60000 ms gives "01:00".
     */
    String formatSeconds(long millis) {
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    void toggleTimer() {
        if (timerState == RunState.STOPPED) {
            // The bar counts whole seconds, so the 60000 ms countdown sets both max and starting
            // progress to 60.
            progressBar.setMax((int) (countdownMillis / 1000));
            progressBar.setProgress((int) (countdownMillis / 1000));
            countdownLayout.setVisibility(View.VISIBLE);
            resendButton.setEnabled(false);
            timerState = RunState.STARTED;
            countDownTimer = new OtpCountDownTimer(this, countdownMillis, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to run the
            // same end-of-countdown handling as a natural finish.
            countDownTimer.onFinish();
        }
    }

    void verifyOtp(String otp) {
        showProgress();
        ICash.getInstance().addToRequestQueue(new OtpRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/customer_verify", new OtpVerifyResponseListener(this), new VerifyOtpErrorListener(this)));
    }

    void requestRegistrationOtp() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", session.getAuthToken());
        params.put("mobile_no", mobileNo);
        // OtpMapRequest carries the params map as the POST form body for the registration resend.
        ICash.getInstance().addToRequestQueue(new OtpMapRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/resend_customer_otp", new OtpStatusResponseListener(this), new OtpRetryErrorListener(this), params));
    }

    void resendBeneficiaryOtp() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile_no", mobileNo);
        // Null if the starting intent has no "bene_id" extra.
        params.put("bene_id", getIntent().getStringExtra("bene_id"));
        // Unlike verifyBeneficiaryOtp, this resend sends no session token.
        ApiService.getInstance().resendBeneficiaryOtp(params, new OtpResendResponseListener(this), new OtpMessageErrorListener(this));
    }

    private void verifyBeneficiaryOtp() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", session.getAuthToken());
        params.put("mobile_no", mobileNo);
        params.put("bene_id", getIntent().getStringExtra("bene_id"));
        params.put("otp", otpField.getText().toString());
        ICash.getInstance().addToRequestQueue(new OtpMapRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/verify_bene_otp", new OtpBeneficiaryResponseListener(this), new OtpSilentErrorListener(this), params));
    }

    void resendForgotPasswordOtp() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        // The forgot-password OTP is requested by the typed user id, not by mobileNo.
        params.put("username", userIdField.getText().toString());
        ApiService.getInstance().requestForgotPassword(params, new OtpForgotPasswordResponseListener(this), new OtpPasswordErrorListener(this));
    }

    private void resetPassword() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userIdField.getText().toString());
        params.put("otp", otpField.getText().toString());
        // The new password is sent as typed; it gets no confirmation or strength check here beyond
        // being non-empty.
        params.put("password", newPasswordField.getText().toString());
        ApiService.getInstance().validateForgotPasswordOtp(params, new OtpPasswordResponseListener(this), new OtpDismissErrorListener(this));
    }

    /**
     * Marks an empty field with the error and focuses it, then returns false; whitespace-only text
     * counts as filled.
     */
    private boolean isFilled(EditText field, String error) {
        if (field.getText().toString().isEmpty()) {
            field.setError(error);
            field.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity: the resend button goes to the resend branch, and every
        // other view registered here (the verify button) goes to verification.
        if (view == resendButton) {
            // Set before validation, so it stays "Resend" even when the user id check below fails.
            action = "Resend";
            // The beneficiary resend restarts the countdown from its reply (OtpResendResponseListener).
            if (parent.equals("Resend OTP")) {
                resendBeneficiaryOtp();
                return;
            } else if (parent.equals("Add Remitter")) {
                // Falls through to toggleTimer, so the countdown starts as soon as the request is
                // queued, not when the reply arrives.
                requestRegistrationOtp();
            } else if (isFilled(userIdField, "Enter User Id")) {
                resendForgotPasswordOtp();
            } else {
                // With an empty user id, nothing is sent and the countdown does not start.
                return;
            }
            // Reached only on the remitter and forgot-password paths; if timerState is already
            // STARTED, this stops the countdown instead of starting a new one.
            toggleTimer();
        } else if (isFilled(otpField, "Enter Otp")) {
            if (parent.equals("Add Remitter")) {
                verifyOtp(otpField.getText().toString());
            } else if (parent.equals("Resend OTP")) {
                verifyBeneficiaryOtp();
            } else if (isFilled(userIdField, "Enter User Id") && isFilled(newPasswordField, "Enter new password")) {
                resetPassword();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_verify_otp, contentContainer);
        setToolbarTitle("Verify OTP");
        session = AppContainer.getInstance().getPreferenceStore();
        // messageHelper is an alias of the base class's alertHelper.
        messageHelper = alertHelper;
        parent = getIntent().getStringExtra("Parent");
        mobileNo = getIntent().getStringExtra("MobileNo");
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        userIdField = (EditText) findViewById(R.id.edt_otp_userid);
        otpField = (EditText) findViewById(R.id.edt_otp);
        newPasswordField = (EditText) findViewById(R.id.edt_newpass);
        countdownLayout = (RelativeLayout) findViewById(R.id.rl_countdown);
        progressBar = (ProgressBar) findViewById(R.id.progressBarCircle);
        timerText = (TextView) findViewById(R.id.textViewTime);
        resendButton = (Button) findViewById(R.id.btn_resendotp);
        resendButton.setOnClickListener(this);
        findViewById(R.id.btn_verifyotp).setOnClickListener(this);
        if (parent.equals("Forgot Password")) {
            userIdField.setVisibility(View.VISIBLE);
            newPasswordField.setVisibility(View.VISIBLE);
            // Prefills the user id with "MobileNo", which LoginActivity fills from its own user id
            // field.
            userIdField.setText(mobileNo);
        }
        // Registered before the first OTP is sent, so an OTP broadcast that arrives quickly is
        // still caught.
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver, new IntentFilter("otp"));
        // Add Remitter's OTP was sent by the registration; the other modes send theirs on open
        // when the mobile number or user id is known.
        if (parent.equals("Add Remitter")) {
            toggleTimer();
        } else if (!TextUtils.isEmpty(mobileNo)) {
            // A simulated click takes the same path as a real one, including setting action and,
            // for forgot password, starting the countdown.
            onClick(resendButton);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
        super.onDestroy();
    }
}
