/*
 * Volley error handler for an OTP-screen request. It logs the error, hides the progress indicator
 * and chooses feedback by error class. Network and timeout errors show a dialog whose button only
 * closes it, while server and connection errors get a snackbar message.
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

class OtpDismissErrorListener implements Response.ErrorListener {

    final VerifyOtpActivity otpActivity;

    OtpDismissErrorListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("Error: " + error.getMessage());
        otpActivity.hideProgress();
        try {
            OtpDismissClickListener listener = new OtpDismissClickListener(this);

            if (error instanceof NetworkError) {
                // The returned dialog is kept in the activity's retryDialog field, replacing any
                // earlier reference.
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
            // A failure while building the feedback is only logged, so the error is otherwise
            // dropped.
            e.printStackTrace();
        }
    }
}
