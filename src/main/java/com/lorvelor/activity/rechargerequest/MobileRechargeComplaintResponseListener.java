/*
 * Handles a complaint reply parsed into a Complaint: it hides progress, closes the complaint
 * dialog and shows data.msg on the last-transactions layout. onResponse casts the raw Volley
 * result, so the request must deliver a Complaint.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

class MobileRechargeComplaintResponseListener implements Response.Listener {
    final android.support.v7.app.AlertDialog dialog;
    final MobileRechargeActivity activity;

    MobileRechargeComplaintResponseListener(final MobileRechargeActivity activity, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onComplaintReply(final Complaint complaint) {
        this.activity.hideProgress();
        this.dialog.dismiss();
        this.activity.showErrorSnackbar(this.activity.lastTransLayout, complaint.getData().getMsg());
    }

    @Override
    public void onResponse(final Object o) {
        this.onComplaintReply((Complaint)o);
    }
}
