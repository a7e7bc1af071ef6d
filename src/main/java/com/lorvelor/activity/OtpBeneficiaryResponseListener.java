/*
 * Handles a string reply on the OTP screen. It hides the progress indicator, parses the body as
 * JSON and reads its statuscode field. Depending on that field it either shows the server's error
 * text or opens the beneficiary list and closes the OTP screen. onResponse only forwards to the
 * handler method.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.activity.moneytransfer.BeneficiaryListActivity;

import org.json.JSONObject;

class OtpBeneficiaryResponseListener implements Response.Listener<String> {

    final VerifyOtpActivity otpActivity;

    OtpBeneficiaryResponseListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    public void handleBeneficiaryResponse(String response) {

        otpActivity.hideProgress();

        try {
            JSONObject object = new JSONObject(response);

            if (object.has("statuscode")) {

                // A statuscode of "ERR" shows the reply's "status" text; any other value, even an
                // empty one, is treated as success.
                if (object.getString("statuscode").equals("ERR")) {
                    String message = object.getString("status");
                    otpActivity.showErrorSnackbar(otpActivity.mainLayout, message);
                } else {
                    Intent intent = new Intent(otpActivity, BeneficiaryListActivity.class);
                    // Passes the mobile number under the key "mobileno" and the remitter under
                    // "user", both of which the list screen reads.
                    intent.putExtra("mobileno", otpActivity.mobileNo);
                    intent.putExtra("user", otpActivity.getIntent().getSerializableExtra("user"));
                    otpActivity.startActivity(intent);
                    // Finishing removes the OTP screen, so going back from the list does not
                    // return to it.
                    otpActivity.finish();
                }

            } else {
                otpActivity.showErrorSnackbar(otpActivity.mainLayout, "Something went wrong");
            }
        } catch (Exception e) {
            // Malformed JSON or a missing "status" key ends here and is only logged, after
            // progress has already been hidden.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        handleBeneficiaryResponse(response);
    }
}
