/*
 * Handles the add-remitter server reply by parsing the body as JSON and branching on
 * "response_status_id". Status "0" opens OTP verification and finishes this screen, and status "1"
 * opens the password-recovery screen. A reply without that key is shown raw in a snackbar.
 * Progress is hidden before parsing, so a malformed body still clears it, and a JSONException is
 * only logged.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.activity.ForgotPasswordActivity;
import com.lorvelor.activity.VerifyOtpActivity;

import org.json.JSONException;
import org.json.JSONObject;

class AddRemitterResponseListener implements Response.Listener<String> {
        final AddRemitterActivity activity;

        AddRemitterResponseListener(AddRemitterActivity addRemitterActivity) {
                activity = addRemitterActivity;
        }

    @Override
    public void onResponse(String response) {

        try {
            activity.hideProgress();
            JSONObject jsonResponse = new JSONObject(response);

            // Status values other than "0" or "1" fall through with no visible effect.
            if (jsonResponse.has("response_status_id")) {
                if (jsonResponse.getString("response_status_id").equals("0")) {
                    Intent intent = new Intent(activity, VerifyOtpActivity.class);
                    // The mobile number is read again from the form field rather than taken from
                    // the request.
                    intent.putExtra("MobileNo", activity.mobileNoEditText.getText().toString());
                    intent.putExtra("Parent", "Add Remitter");
                    activity.startActivity(intent);
                    activity.finish();
                } else if (jsonResponse.getString("response_status_id").equals("1")) {

                    // If "invalid_params" is present but "message" is not, getString throws, the
                    // catch logs it, and the navigation below is skipped.
                    if (jsonResponse.has("invalid_params")) {
                        activity.showErrorSnackbar(activity.scrollView, jsonResponse.getString("message"));
                    }

                    Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                    intent.putExtra("Parent", "Money Transfer");
                    activity.startActivity(intent);
                }
            } else {
                activity.showErrorSnackbar(activity.scrollView, response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
