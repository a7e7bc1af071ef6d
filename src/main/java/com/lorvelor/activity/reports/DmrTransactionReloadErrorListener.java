/*
 * Handles a failed DMR transaction list request: shows the no-transactions text, then a retry
 * dialog for network and timeout errors (its button loads the list again) or a snackbar for a
 * server error.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class DmrTransactionReloadErrorListener implements Response.ErrorListener, DialogInterface.OnClickListener {
    final DMRTransactionActivity activity;

    DmrTransactionReloadErrorListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.noTransactionsText.setVisibility(View.VISIBLE);
        activity.transactionList.setVisibility(View.GONE);
        if (error instanceof NetworkError) {
            activity.errorDialog = DialogHelper.showNetworkErrorDialog(activity, this);
        } else if (error instanceof ServerError) {
            activity.showErrorSnackbar(activity.mainLayout, "Server error");
        } else if (error instanceof TimeoutError) {
            activity.errorDialog = DialogHelper.showTimeoutDialog(activity, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadTransactions();
    }
}
