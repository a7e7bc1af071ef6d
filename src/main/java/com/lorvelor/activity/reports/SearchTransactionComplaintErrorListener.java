/*
 * Error callback for the complaint request of SearchTransactionActivity. It closes the complaint
 * dialog and progress, then reacts by the Volley error subclass. Network and timeout errors open
 * DialogHelper dialogs that are stored in the activity's retryDialog, and the other matched types
 * show an alertHelper error.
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

class SearchTransactionComplaintErrorListener implements Response.ErrorListener {

    final SearchTransactionActivity activity;
    final AlertDialog dialog;

    SearchTransactionComplaintErrorListener(SearchTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissal and the type checks are in separate try blocks, so a failure here does not
        // stop the error handling below.
        try {
            dialog.dismiss();
            activity.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Retry clicks go to SearchTransactionComplaintDialogListener, which holds this
            // listener as its parent.
            final DialogInterface.OnClickListener retryButtonClick = new SearchTransactionComplaintDialogListener(this);
            if (error instanceof NetworkError) {
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryButtonClick);
            } else if (error instanceof ServerError) {
                activity.alertHelper.showError("Server error");
            } else if (error instanceof NoConnectionError) {
                activity.alertHelper.showError("Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                // A timeout stores the retry dialog and also shows an error message.
                activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryButtonClick);
                activity.alertHelper.showError("Connection time out");
            } else if (error instanceof ParseError) {
                // A ParseError is reported with the same text as a server error.
                activity.alertHelper.showError("Server error");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
