/*
 * Error callback for a complaint request on the search-by-date screen. It closes the complaint
 * dialog and hides progress, then chooses feedback by Volley error type. Network errors open a
 * retry dialog, and server and connection errors show an alert. Timeouts open a retry dialog and
 * also show an alert, while parse and other errors add nothing. The two stages sit in separate try
 * blocks, so a failed dismiss does not skip the feedback.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class SearchByDateComplaintErrorListener implements Response.ErrorListener {
   final AlertDialog dialog;
   final SearchTransByDateActivity activity;

   SearchByDateComplaintErrorListener(SearchTransByDateActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onErrorResponse(VolleyError error) {
      try {
         this.dialog.dismiss();
         this.activity.hideProgress();
      } catch (Exception e) {
         e.printStackTrace();
      }

      SearchByDateComplaintErrorRetryListener retryListener;
      try {
         retryListener = new SearchByDateComplaintErrorRetryListener(this);
         if(error instanceof NetworkError) {
            // The dialog is stored in the activity's retryDialog field, the same field the report
            // error listener writes.
            this.activity.retryDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
         } else if(error instanceof ServerError) {
            this.activity.alertHelper.showError("Server error");
         } else if(error instanceof NoConnectionError) {
            this.activity.alertHelper.showError("Unable to connect server !");
         } else if(error instanceof TimeoutError) {
            this.activity.retryDialog = DialogHelper.showTimeoutDialog(this.activity, retryListener);
            // A timeout gets both the retry dialog and an alert.
            this.activity.alertHelper.showError("Connection time out");
         } else if(error instanceof ParseError) {
            ;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
