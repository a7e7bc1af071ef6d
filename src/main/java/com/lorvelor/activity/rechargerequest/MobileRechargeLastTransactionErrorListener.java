/*
 * Handles a failed mobile last-transactions fetch by hiding progress and then reacting to the
 * VolleyError type. Network and timeout errors open a dialog, stored in retryDialog, whose
 * MobileRechargeRetryClickListener reloads the transactions. Server and no-connection errors show
 * a snackbar on lastTransLayout.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class MobileRechargeLastTransactionErrorListener implements Response.ErrorListener {


    final MobileRechargeActivity activity;

    MobileRechargeLastTransactionErrorListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hiding progress shares this try block with reporting, so an exception there skips the
        // report.
        try {
            activity.hideProgress();
            DialogInterface.OnClickListener listener = new MobileRechargeRetryClickListener(this);

            // NoConnectionError extends NetworkError in Volley, so a lost connection takes this
            // branch.
            if (error instanceof NetworkError) {
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, listener);
            } else if (error instanceof ServerError) {
                activity.showErrorSnackbar(activity.lastTransLayout, "Server error");

            } else if (error instanceof NoConnectionError) {
                activity.showErrorSnackbar(activity.lastTransLayout, "Unable to connect server !");


            } else if (error instanceof TimeoutError) {
                activity.retryDialog = DialogHelper.showTimeoutDialog(activity, listener);

            } else if (error instanceof ParseError) {
                // parse errors are ignored
            }



        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
