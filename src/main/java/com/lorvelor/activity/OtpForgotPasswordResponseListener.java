/*
 * Success handler for a forgot-password call from the OTP screen: it hides progress and shows the
 * server's message in a snackbar, without looking at any error flag.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.ForgotPassword;

class OtpForgotPasswordResponseListener implements Response.Listener<ForgotPassword> {

    final VerifyOtpActivity otpActivity;

    OtpForgotPasswordResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void showPasswordMessage(ForgotPassword response) {
        // Null data would throw.
        otpActivity.hideProgress();
        otpActivity.showErrorSnackbar(otpActivity.mainLayout, response.getData().getMsg());
    }

    @Override
    public void onResponse(ForgotPassword response) {
        showPasswordMessage(response);
    }
}
