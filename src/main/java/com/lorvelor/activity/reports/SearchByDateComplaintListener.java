/*
 * Success callback for a complaint request on the search-by-date screen. Volley passes the
 * response to onResponse, which casts it to Complaint. The handler hides progress, closes the
 * complaint dialog and shows the server's message through the activity's alert helper.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.lorvelor.beans.Complaint;

class SearchByDateComplaintListener implements Response.Listener {
   final AlertDialog dialog;
   final SearchTransByDateActivity activity;

   SearchByDateComplaintListener(SearchTransByDateActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onComplaintResponse(Complaint complaint) {
      this.activity.hideProgress();
      this.dialog.dismiss();
      this.activity.alertHelper.showMessage(complaint.getData().getMsg());
   }

   public void onResponse(Object response) {
      // A response of any other type fails this cast with ClassCastException.
      this.onComplaintResponse((Complaint)response);
   }
}
