/*
 * Handles a successful complaint reply. It hides progress, closes the complaint dialog, and shows
 * the message from the response data in a snackbar, whether that message reports success or
 * refusal.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

class DthRechargeComplaintResponseListener implements Response.Listener<Complaint> {


    final DthRechargeActivity activity;
    final AlertDialog dialog;

    DthRechargeComplaintResponseListener(DthRechargeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Complaint response) {
        activity.hideProgress();
        dialog.dismiss();
        activity.showErrorSnackbar(activity.rlDthMain, response.getData().getMsg());
    }
}
