package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles a failed complaint from DistributorRechargeReport: closes the complaint dialog and the
 * progress, then shows the error; the error dialogs' button only closes them.
 */
class DistributorRechargeErrorListener implements Response.ErrorListener {
    final DistributorRechargeReport report;
    final AlertDialog dialog;

    DistributorRechargeErrorListener(DistributorRechargeReport report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        report.hideProgress();
        if (error instanceof NetworkError) {
            report.retryDialog = DialogHelper.showNetworkErrorDialog(report, null);
        } else if (error instanceof ServerError) {
            report.showErrorSnackbar(report.mainLayout, "Server error");
        } else if (error instanceof TimeoutError) {
            report.retryDialog = DialogHelper.showTimeoutDialog(report, null);
        }
    }
}
