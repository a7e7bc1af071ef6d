/*
 * Volley error handler for the forgot-password OTP flow. After hiding progress it shows the
 * error's own message when one exists. Only otherwise does it choose feedback by error class, with
 * network and timeout dialogs whose button resends the forgot-password OTP.
 */
package com.lorvelor.activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class OtpPasswordErrorListener implements Response.ErrorListener {

    final VerifyOtpActivity otpActivity;

    OtpPasswordErrorListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            otpActivity.hideProgress();
            // An error carrying a message, of any class, stops here, so the class checks below run
            // only for errors without a message.
            if (error.getLocalizedMessage() != null) {
                otpActivity.messageHelper.showMessage(error.getLocalizedMessage());
            } else {

                OtpPasswordClickListener listener = new OtpPasswordClickListener(this);

                if (error instanceof NetworkError) {
                    otpActivity.retryDialog = DialogHelper
                            .showNetworkRetryDialog(otpActivity, listener);

                } else if (error instanceof ServerError) {
                    otpActivity.messageHelper.showMessage("Server error");
                } else if (error instanceof NoConnectionError) {
                    otpActivity.messageHelper.showMessage("Unable to connect server !");

                } else if (error instanceof TimeoutError) {
                    otpActivity.retryDialog = DialogHelper
                            .showTimeoutRetryDialog(otpActivity, listener);
                } else if (error instanceof ParseError) {
                }
            }
        } catch (Exception e) {
            // Exceptions while showing feedback are logged and not rethrown.
            e.printStackTrace();
        }
    }
}
