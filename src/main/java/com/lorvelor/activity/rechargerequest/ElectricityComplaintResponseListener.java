/*
 * Handles a complaint reply already parsed into a Complaint: it hides progress, closes the
 * complaint dialog and shows the server's data.msg in a snackbar. onResponse casts the raw result
 * to Complaint, so the request must deliver that type.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

class ElectricityComplaintResponseListener implements Response.Listener {
    final android.support.v7.app.AlertDialog dialog;
    final ElectricityBillActivity activity;

    ElectricityComplaintResponseListener(final ElectricityBillActivity activity, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onComplaintReply(final Complaint complaint) {
        this.activity.hideProgress();
        this.dialog.dismiss();
        this.activity.showErrorSnackbar(this.activity.mainLayout, complaint.getData().getMsg());
    }

    @Override
    public void onResponse(final Object o) {
        this.onComplaintReply((Complaint)o);
    }
}
