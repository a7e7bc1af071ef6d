/*
 * Volley error callback for DMRTransactionActivity. It closes the pending dialog and progress,
 * shows the error's localized message in a snackbar, and then picks a follow-up by the error's
 * Volley subclass. Network and timeout errors open DialogHelper dialogs whose retry button is a
 * DMRTransactionRetryListener that holds this listener.
 */
package com.lorvelor.activity.reports;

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

/**
 * Handles error responses.
 */
class DMRTransactionErrorListener implements Response.ErrorListener {

    final DMRTransactionActivity activity;
    final AlertDialog dialog;

    DMRTransactionErrorListener(DMRTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The two steps are in separate try blocks. If dismissing or showing the first snackbar
        // fails, the type-specific handling below still runs.
        try {
            dialog.dismiss();
            activity.hideProgress();
            activity.showErrorSnackbar(activity.mainLayout, error.getLocalizedMessage());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final DialogInterface.OnClickListener retryButtonClick = new DMRTransactionRetryListener(this);
            // The instanceof checks run in order, and only the first match acts.
            if (error instanceof NetworkError) {
                DialogHelper.showNetworkErrorDialog(activity, retryButtonClick);
            } else if (error instanceof ServerError) {
                activity.showErrorSnackbar(activity.mainLayout, "Server error");
            } else if (error instanceof NoConnectionError) {
                activity.showErrorSnackbar(activity.mainLayout, "Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                // A timeout shows both the retry dialog and a snackbar.
                DialogHelper.showTimeoutDialog(activity, retryButtonClick);
                activity.showErrorSnackbar(activity.mainLayout, "Connection time out");
            } else if (error instanceof ParseError) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
