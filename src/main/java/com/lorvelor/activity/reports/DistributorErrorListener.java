package com.lorvelor.activity.reports;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles a failed recharge report request. It restores the search controls and progress state,
 * then picks the message or dialog from the Volley error type. The network and timeout dialogs get
 * a retry listener that runs searchByAgent again.
 */
class DistributorErrorListener implements Response.ErrorListener {
    final DistributorRechargeReport report;

    DistributorErrorListener(DistributorRechargeReport report) {
        this.report = report;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // UI state is reset before any message, so the screen is usable again whichever branch
        // follows.
        this.report.progressBar.setVisibility(View.GONE);
        this.report.searchLayout.setEnabled(true);
        this.report.hideProgress();
        this.report.toggleKeyboard();
        try {
            DistributorRetryListener distributorRetryListener = new DistributorRetryListener(this);
            // Volley's NoConnectionError extends NetworkError, so connection failures also land in
            // this first branch and get the retry dialog.
            if (volleyError instanceof NetworkError) {
                // The dialog is kept in the report's retryDialog field, and the method returns so
                // no snackbar is added on top.
                this.report.retryDialog = DialogHelper.showNoNetworkDialog(this.report, distributorRetryListener);
                return;
            }
            if (volleyError instanceof ServerError) {
                this.report.showErrorSnackbar(this.report.mainLayout, "Server error");
                return;
            }
            if (volleyError instanceof NoConnectionError) {
                this.report.showErrorSnackbar(this.report.mainLayout, "Unable to connect server !");
            } else if (volleyError instanceof TimeoutError) {
                this.report.retryDialog = DialogHelper.showTimeoutDialog(this.report, distributorRetryListener);
            } else {
                // A parse error or any other type shows nothing to the user.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
