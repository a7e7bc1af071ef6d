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
import com.lorvelor.helper.MessageHelper;

/**
 * Volley error listener for a complaint sent from the search-by-date screen.
 */
class SearchByDateComplaintErrorListener implements Response.ErrorListener {
   final AlertDialog dialog;
   final SearchTransByDateActivity activity;

   SearchByDateComplaintErrorListener(SearchTransByDateActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onErrorResponse(VolleyError error) {
      String message;
      // Closing the dialog is guarded on its own, so a failure there still lets the error messages
      // below show.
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
            SearchTransByDateActivity owner = this.activity;
            AlertDialog errorDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
            owner.retryDialog = errorDialog;
         } else if(error instanceof ServerError) {
            MessageHelper helper = this.activity.alertHelper;
            message = "Server error";
            helper.showError(message);
         } else if(error instanceof NoConnectionError) {
            MessageHelper helper = this.activity.alertHelper;
            message = "Unable to connect server !";
            helper.showError(message);
         } else if(error instanceof TimeoutError) {
            SearchTransByDateActivity owner = this.activity;
            AlertDialog errorDialog = DialogHelper.showTimeoutDialog(this.activity, retryListener);
            owner.retryDialog = errorDialog;
            MessageHelper helper = this.activity.alertHelper;
            String timeoutMessage = "Connection time out";
            helper.showError(timeoutMessage);
         } else if(error instanceof ParseError) {
            ;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
