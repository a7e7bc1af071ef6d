/*
 * Handles a failed last-transactions fetch on the DTH screen by hiding progress and then reacting
 * to the VolleyError type. Network and timeout errors open a dialog, kept in pendingDialog, whose
 * DthRechargeRetryFetchClickListener calls loadLastTransactions again. Server and no-connection
 * errors go through the activity's alertHelper instead of a snackbar.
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

class DthRechargeFetchErrorListener implements Response.ErrorListener {


    final DthRechargeActivity activity;

    DthRechargeFetchErrorListener(DthRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hiding progress has its own try block, so the report below still runs if it throws.
        try {
            activity.hideProgress();

        } catch (Exception ex) {
            ex.printStackTrace();
        }



        try {
            DialogInterface.OnClickListener listener = new DthRechargeRetryFetchClickListener(this);
            // NoConnectionError extends NetworkError in Volley, so a lost connection gets the
            // network dialog here.
            if (error instanceof NetworkError) {

                activity.pendingDialog = DialogHelper.showNetworkErrorDialog(activity, listener);
            } else if (error instanceof ServerError) {

                activity.alertHelper.showError("Server error");

            } else if (error instanceof NoConnectionError) {

                activity.alertHelper.showError("Unable to connect server !");

            } else if (error instanceof TimeoutError) {

                activity.pendingDialog = DialogHelper.showTimeoutDialog(activity, listener);

            } else if (error instanceof ParseError) {
                // parse errors are ignored
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
