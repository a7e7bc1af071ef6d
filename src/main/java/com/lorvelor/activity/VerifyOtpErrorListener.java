package com.lorvelor.activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Volley error callback for the OTP verification request; maps each error type to an alert or a
 * retry dialog.
 */
class VerifyOtpErrorListener implements Response.ErrorListener{

    final VerifyOtpActivity activity;

    VerifyOtpErrorListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Hide the spinner first so it is not left showing behind whichever alert or dialog
            // follows.
            activity.hideProgress();

            VerifyOtpRetryListener retryListener = new VerifyOtpRetryListener(this);

            // NetworkError is tested before its subtypes, so any NetworkError, including a
            // NoConnectionError, gets the retry dialog and never reaches the NoConnectionError
            // branch.
            if (!(error instanceof NetworkError)) {
                if (error instanceof ServerError) {
                    activity.alertHelper.showError("Server error");

                } else if (error instanceof NoConnectionError) {
                    activity.alertHelper.showError("Unable to connect server !");

                } else if (error instanceof TimeoutError) {
                    // The dialog is stored in retryDialog so the activity keeps a handle to it; its
                    // retry button resends the current OTP.
                    activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryListener);

                } else if (error instanceof ParseError) {
                    // An unreadable reply is shown, not resent; the user may verify again.
                    activity.alertHelper.showError("Server error");
                }
            } else {
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryListener);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
