/*
 * Handles a failed OTP request by first hiding progress. If the error carries its own message,
 * that message is shown; otherwise the error type picks an alert or a retry dialog, whose button
 * calls requestOtp again.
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

class OtpErrorListener implements Response.ErrorListener {

    final ChangePasswordActivity activity;

    OtpErrorListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.hideProgress();
            // A non-null localized message is shown as it is and ends the handling, so no retry is
            // offered for it.
            if (!(error.getLocalizedMessage() == null)) {
                activity.alertHelper.showError(error.getLocalizedMessage());
            } else {
                OtpRetryListener retryListener = new OtpRetryListener(this);

                // NetworkError is tested before the other types and opens the network dialog; a
                // timeout opens the timeout dialog; both are kept in retryDialog.
                if (!(error instanceof NetworkError)) {
                    if (error instanceof ServerError) {
                        activity.alertHelper.showError("Server error");

                    } else if (error instanceof NoConnectionError) {
                        activity.alertHelper.showError("Unable to connect server !");

                    } else if (error instanceof TimeoutError) {
                        activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryListener);

                    } else if (error instanceof ParseError) {
                    }
                } else {
                    activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryListener);
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
