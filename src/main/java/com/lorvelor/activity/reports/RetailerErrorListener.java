/*
 * Handles a failed retailer list request by clearing progress and showing the empty-state text. It
 * then reports the failure according to the Volley error type. The network and timeout dialogs
 * retry through loadReport.
 */
package com.lorvelor.activity.reports;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class RetailerErrorListener implements Response.ErrorListener {
    final DistributorRechargeReport report;

    RetailerErrorListener(DistributorRechargeReport report) {
        this.report = report;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The UI reset has its own try, so a failure here does not stop the error message below.
        try {
            this.report.hideProgress();
            this.report.progressBar.setVisibility(View.GONE);
            this.report.noTransactionsText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RetailerRetryListener retailerRetryListener = new RetailerRetryListener(this);
            // NoConnectionError extends NetworkError in Volley, so connection failures take this
            // retry-dialog branch.
            if (volleyError instanceof NetworkError) {
                this.report.retryDialog = DialogHelper.showNoNetworkDialog(this.report, retailerRetryListener);
                return;
            }
            if (volleyError instanceof ServerError) {
                this.report.alertHelper.showMessage("Server error");
            } else if (volleyError instanceof NoConnectionError) {
                this.report.alertHelper.showMessage("Unable to connect server !");
            } else if (volleyError instanceof TimeoutError) {
                this.report.retryDialog = DialogHelper.showTimeoutDialog(this.report, retailerRetryListener);
            } else {
                // Parse errors and other types end here with no message.
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
