/*
 * Success callback for a complaint request from the last-transactions screen. Volley passes the
 * response to onResponse, which casts it to Complaint. The handler then hides progress, closes the
 * complaint dialog and shows the server's message in a success Snackbar.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

class LastTransComplaintListener implements Response.Listener {
   final AlertDialog dialog;
   final LastTransActivity activity;

   LastTransComplaintListener(LastTransActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onComplaintResponse(Complaint complaint) {
      this.activity.hideProgress();
      this.dialog.dismiss();
      this.activity.showSuccessSnackbar(this.activity.mainLayout, complaint.getData().getMsg());
   }

   public void onResponse(Object response) {
      // A response of any other type fails this cast with ClassCastException.
      this.onComplaintResponse((Complaint)response);
   }
}
