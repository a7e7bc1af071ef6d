/*
 * Handles a failed commission-rate fetch by dismissing the progress dialog and then showing an
 * alert or a retry dialog chosen by the Volley error type. The retry dialogs call fetchRates again
 * through CommissionRateRetryListener.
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

class CommissionRateErrorListener implements Response.ErrorListener {

    final CommitionRateActivity activity;

    CommissionRateErrorListener(CommitionRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing sits in its own try, so a missing or failing dialog is only printed and the
        // error is still reported below.
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            CommissionRateRetryListener retryListener = new CommissionRateRetryListener(this);

            // The error's message is not consulted; the type alone decides, and a parse failure
            // gets the same "Server error" alert as a server failure.
            if (!(error instanceof NetworkError)) {
                if (error instanceof ServerError) {
                    activity.alertHelper.showError("Server error");

                } else if (error instanceof NoConnectionError) {
                    activity.alertHelper.showError("Unable to connect server !");

                } else if (error instanceof TimeoutError) {
                    activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryListener);

                } else if (error instanceof ParseError) {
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
