/*
 * Volley success callback for a complaint sent from DMRTransactionActivity. It hides the
 * activity's progress, closes the complaint dialog it was built with, and shows the server's
 * message in a success snackbar on mainLayout.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

/**
 * Handles the complaint response for DMRTransactionActivity.
 */
class DMRComplaintListener implements Response.Listener<Complaint> {
    final DMRTransactionActivity activity;
    final AlertDialog dialog;

    DMRComplaintListener(DMRTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleComplaintResponse(Complaint complaint) {
        activity.hideProgress();
        dialog.dismiss();
        activity.showSuccessSnackbar(activity.mainLayout, complaint.getData().getMsg());
    }

    @Override
    public void onResponse(Complaint response) {
        handleComplaintResponse(response);
    }
}
