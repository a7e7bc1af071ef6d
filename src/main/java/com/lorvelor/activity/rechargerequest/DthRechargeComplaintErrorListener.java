/*
 * Handles a failed complaint submission from Volley. It first closes the complaint dialog and
 * hides progress, then reports the failure according to the VolleyError subclass. Network and
 * timeout errors get a DialogHelper dialog wired to a DthRechargeComplaintRetryClickListener,
 * while server, no-connection and parse errors get a snackbar on the activity's main layout.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class DthRechargeComplaintErrorListener implements Response.ErrorListener {


    final DthRechargeActivity activity;
    final AlertDialog dialog;

    DthRechargeComplaintErrorListener(DthRechargeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {


        // Cleanup and reporting sit in separate try blocks, so an exception while dismissing still
        // lets the error be reported below.
        try {
            dialog.dismiss();
            activity.hideProgress();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            DialogInterface.OnClickListener listener = new DthRechargeComplaintRetryClickListener(this);

            // In Volley NoConnectionError extends NetworkError, so a lost connection takes this
            // branch and gets the network dialog.
            if (error instanceof NetworkError) {

                DialogHelper.showNetworkErrorDialog(activity, listener);
            } else if (error instanceof ServerError) {

                activity.showErrorSnackbar(activity.rlDthMain, "Server error");
            } else if (error instanceof NoConnectionError) {

                activity.showErrorSnackbar(activity.rlDthMain, "Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                // A timeout shows both the retry dialog and a snackbar.
                DialogHelper.showTimeoutDialog(activity, listener);
                activity.showErrorSnackbar(activity.rlDthMain, "Connection time out");
            } else if (error instanceof ParseError) {
                activity.showErrorSnackbar(activity.rlDthMain, "Something went wrong");
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
