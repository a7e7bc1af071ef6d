/*
 * Volley error handler for the registration OTP request. It logs the error, hides progress, then
 * picks feedback by error class. Network and timeout errors get dialogs whose button requests the
 * registration OTP again, and server and connection errors get snackbars.
 */
package com.lorvelor.activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.lorvelor.helper.DialogHelper;

class OtpRetryErrorListener implements Response.ErrorListener {

    final VerifyOtpActivity otpActivity;

    OtpRetryErrorListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("Error: " + error.getMessage());
        // Called outside the try block, so an exception here is not caught by the handler below.
        otpActivity.hideProgress();

        try {
            OtpRetryClickListener listener = new OtpRetryClickListener(this);

            if (error instanceof NetworkError) {
                // The dialog is kept in retryDialog, replacing any earlier reference.
                otpActivity.retryDialog = DialogHelper
                        .showNetworkRetryDialog(otpActivity, listener);

            } else if (error instanceof ServerError) {
                otpActivity.showSuccessSnackbar(otpActivity.mainLayout, "Server error");

            } else if (error instanceof NoConnectionError) {
                otpActivity.showSuccessSnackbar(otpActivity.mainLayout, "Unable to connect server !");

            } else if (error instanceof TimeoutError) {
                otpActivity.retryDialog = DialogHelper
                        .showTimeoutRetryDialog(otpActivity, listener);
            } else if (error instanceof ParseError) {
            }

        } catch (Exception e) {
            // Failures while showing feedback are only logged.
            e.printStackTrace();
        }
    }
}
