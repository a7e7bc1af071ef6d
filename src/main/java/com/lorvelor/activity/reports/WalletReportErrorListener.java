/*
 * Error callback for the wallet report request. It re-enables the search layout and hides
 * progress, then acts by the Volley error subclass. Network and timeout errors open DialogHelper
 * dialogs kept in retryDialog, with retries going through WalletReportRetryListener. Server and
 * no-connection errors show a messageHelper error.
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

class WalletReportErrorListener implements Response.ErrorListener {

    final WalletReportActivity activity;

    WalletReportErrorListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the report request fails.
     *
     * @param error the request error
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.searchLayout.setEnabled(true);
            activity.progressBar.setVisibility(View.GONE);
            // The inner try stops a failure in the dialogs from reaching the outer catch. The
            // outer try covers the two view updates above.
            try {

                DialogInterface.OnClickListener retryButtonClick = new WalletReportRetryListener(this);
                if (error instanceof NetworkError) {
                    // Every branch except the timeout shows the no-transactions text. A timeout
                    // leaves the list area as it was and only offers the retry dialog.
                    activity.noTransactionsText.setVisibility(View.VISIBLE);
                    activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryButtonClick);
                } else if (error instanceof ServerError) {
                    activity.noTransactionsText.setVisibility(View.VISIBLE);
                    activity.messageHelper.showError("Server error");
                } else if (error instanceof NoConnectionError) {
                    activity.noTransactionsText.setVisibility(View.VISIBLE);
                    activity.messageHelper.showError("Unable to connect server !");
                } else if (error instanceof TimeoutError) {
                    activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryButtonClick);
                } else if (error instanceof ParseError) {
                    activity.noTransactionsText.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
