/*
 * Handles a password reset reply. After hiding progress, an error flag of "true" shows the
 * server's message. Any other value announces success, opens the login screen and closes the OTP
 * screen.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.beans.ForgotPassword;

class OtpPasswordResponseListener implements Response.Listener<ForgotPassword> {

    final VerifyOtpActivity otpActivity;

    OtpPasswordResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void handlePasswordReset(ForgotPassword response) {
        otpActivity.hideProgress();

        // getError() is dereferenced outside any try, so a null flag makes this method throw.
        if (response.getError().equals("true")) {
            otpActivity.showErrorSnackbar(otpActivity.mainLayout, response.getData().getMsg());
        } else {
            otpActivity.showErrorSnackbar(otpActivity.mainLayout, "Password reset successfully");
            Intent intent = new Intent(otpActivity, LoginActivity.class);
            otpActivity.startActivity(intent);
            otpActivity.finish();
        }
    }

    @Override
    public void onResponse(ForgotPassword response) {
        handlePasswordReset(response);
    }
}
