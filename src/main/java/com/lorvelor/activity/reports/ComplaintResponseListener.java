package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

/**
 * Handles the complaint response for DistributorRechargeReport: closes the progress and the
 * complaint dialog, then shows the server message in a success snackbar.
 */
class ComplaintResponseListener implements Response.Listener<Complaint> {
    final DistributorRechargeReport report;
    final AlertDialog dialog;

    ComplaintResponseListener(DistributorRechargeReport report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Complaint complaint) {
        report.hideProgress();
        dialog.dismiss();
        report.showSuccessSnackbar(report.mainLayout, complaint.getData().getMsg());
    }
}
