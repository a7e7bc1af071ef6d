/*
 * Handles a JSON string reply on the OTP screen by hiding progress and showing a snackbar. The
 * server's message is shown when response_status_id is "-1" or "1". A generic text is shown for
 * any other id or when the field is missing.
 */
package com.lorvelor.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class OtpStatusResponseListener implements Response.Listener<String> {

    final VerifyOtpActivity otpActivity;

    OtpStatusResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void handleStatusResponse(String response) {
        otpActivity.hideProgress();

        try {
            JSONObject object = new JSONObject(response);
            if (object.has("response_status_id")) {
                String status = object.getString("response_status_id");
                // Example: {"response_status_id":"1","message":"Sent"} shows "Sent", while an id
                // of "0" gets the generic text.
                if (status.equals("-1") || status.equals("1")) {
                    otpActivity.showErrorSnackbar(otpActivity.mainLayout, object.getString("message"));
                } else {
                    otpActivity.showErrorSnackbar(otpActivity.mainLayout, "Something went wrong");
                }
            } else {
                otpActivity.showErrorSnackbar(otpActivity.mainLayout, "Something went wrong");
            }
        } catch (Exception e) {
            // An unparseable body or a missing message key is logged only.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        handleStatusResponse(response);
    }
}
