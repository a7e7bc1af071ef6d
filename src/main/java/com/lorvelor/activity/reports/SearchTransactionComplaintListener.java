package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

/**
 * Handles the complaint response for SearchTransactionActivity.
 */
class SearchTransactionComplaintListener implements Response.Listener<Complaint> {

    final SearchTransactionActivity activity;
    final AlertDialog dialog;

    SearchTransactionComplaintListener(SearchTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The progress indicator and the complaint dialog are closed whatever the reply, then the
     * server message is shown in an alert.
     */
    public void handleComplaintResponse(Complaint complaint) {
        activity.hideProgress();
        dialog.dismiss();
        activity.alertHelper.showMessage(complaint.getData().getMsg());
    }

    @Override
    public void onResponse(Complaint response) {
        handleComplaintResponse(response);
    }
}
