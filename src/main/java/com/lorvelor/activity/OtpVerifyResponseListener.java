/*
 * Handles the OTP verification reply. Status id "0" opens the forgot-password screen with a Parent
 * extra and closes this one, and "1" or "-1" shows the server's message. A reply without the id
 * shows a generic error.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class OtpVerifyResponseListener implements Response.Listener<String> {

    final VerifyOtpActivity otpActivity;

    OtpVerifyResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void handleOtpResponse(String response) {

        otpActivity.hideProgress();

        try {
            JSONObject object = new JSONObject(response);
            if (object.has("response_status_id")) {

                // Any other id, e.g. "2", matches no branch and leaves the screen as it is once
                // progress is hidden.
                if (object.getString("response_status_id").equals("0")) {
                    Intent intent = new Intent(otpActivity, ForgotPasswordActivity.class);
                    intent.putExtra("Parent", "Money Transfer");
                    otpActivity.startActivity(intent);
                    otpActivity.finish();

                } else if (object.getString("response_status_id").equals("1") || object.getString("response_status_id").equals("-1")) {
                    String message = object.getString("message");
                    otpActivity.showErrorSnackbar(otpActivity.mainLayout, message);
                }

            } else {
                otpActivity.showErrorSnackbar(otpActivity.mainLayout, "Something went wrong");
            }
        } catch (Exception e) {
            // Malformed JSON or a missing message key is logged and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        handleOtpResponse(response);
    }
}
