/*
 * Error callback for the transaction search of SearchTransactionActivity. It first hides progress
 * and shows "No transactions found", then reacts by the Volley error subclass. Network and timeout
 * errors open DialogHelper dialogs kept in the activity's retryDialog, and server or no-connection
 * errors show alertHelper messages.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles failed transaction search requests.
 */
class SearchTransactionErrorListener implements Response.ErrorListener {

    final SearchTransactionActivity activity;

    SearchTransactionErrorListener(SearchTransactionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The empty-state text is set in its own try block. A failure in the dialogs below cannot
        // undo it, and a failure here does not skip them.
        try {
            activity.hideProgress();
            activity.noTransactionsText.setVisibility(View.VISIBLE);
            activity.noTransactionsText.setText("No transactions found");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The network and timeout dialogs retry through fetchTransactions. A ParseError shows
            // nothing beyond the empty-state text.
            DialogInterface.OnClickListener retryButtonClick = new SearchTransactionRetryListener(this);
            if (error instanceof NetworkError) {
                // Storing the dialog in retryDialog replaces any dialog kept there before.
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryButtonClick);
            } else if (error instanceof ServerError) {
                activity.alertHelper.showError("Server error");
            } else if (error instanceof NoConnectionError) {
                activity.alertHelper.showError("Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryButtonClick);
            } else if (error instanceof ParseError) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
