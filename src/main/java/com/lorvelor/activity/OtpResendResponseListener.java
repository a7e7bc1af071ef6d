/*
 * Success handler for a beneficiary OTP request: it hides progress and toggles the resend timer
 * only when the activity's action is "Resend"; the response body is not read.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.BenificiaryOTP;

class OtpResendResponseListener implements Response.Listener<BenificiaryOTP> {

    final VerifyOtpActivity otpActivity;

    OtpResendResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void handleResendResponse(BenificiaryOTP response) {
        otpActivity.hideProgress();
        if (otpActivity.action.equals("Resend")) otpActivity.toggleTimer();
    }

    @Override
    public void onResponse(BenificiaryOTP response) {
        handleResendResponse(response);
    }
}
