package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Volley error listener for a complaint sent from the last-transactions screen.
 */
class LastTransErrorListener implements Response.ErrorListener {
   final AlertDialog dialog;
   final LastTransActivity activity;

   LastTransErrorListener(LastTransActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onErrorResponse(VolleyError error) {
      boolean parseError;
      String message;
      // The dialog and progress are cleared first in their own try, so a failure there still lets
      // the typed dialogs below run.
      try {
         this.dialog.dismiss();
         this.activity.hideProgress();
         LastTransActivity owner = this.activity;
         RelativeLayout layout = this.activity.mainLayout;
         // The raw error text is always shown first; the type-specific snackbars below replace it.
         message = error.getLocalizedMessage();
         owner.showErrorSnackbar(layout, message);
      } catch (Exception e) {
         e.printStackTrace();
      }

      LastTransErrorRetryListener retryListener;
      try {
         retryListener = new LastTransErrorRetryListener(this);
         // NetworkError is tested first, so subclasses of it never reach the later branches.
         if(error instanceof NetworkError) {
            DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
         } else if(!(error instanceof ServerError)) {
            if(!(error instanceof NoConnectionError)) {
               if(!(error instanceof TimeoutError)) {
                  // A parse error, or any other type, gets only the generic snackbar shown above.
                  parseError = error instanceof ParseError;
                  return;
               }

               DialogHelper.showTimeoutDialog(this.activity, retryListener);
               LastTransActivity owner = this.activity;
               RelativeLayout layout = this.activity.mainLayout;
               message = "Connection time out";
               owner.showErrorSnackbar(layout, message);
            } else {
               LastTransActivity owner = this.activity;
               RelativeLayout layout = this.activity.mainLayout;
               message = "Unable to connect server !";
               owner.showErrorSnackbar(layout, message);
            }
         } else {
            LastTransActivity owner = this.activity;
            RelativeLayout layout = this.activity.mainLayout;
            String serverMessage = "Server error";
            owner.showErrorSnackbar(layout, serverMessage);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
