/*
 * Error callback for a complaint request from the last-transactions screen. It first closes the
 * dialog, hides progress and shows the error's localized message in a Snackbar. It then maps the
 * Volley error type to extra feedback: a network-error dialog, a timeout dialog plus a Snackbar,
 * or a Snackbar for server and connection failures. Each stage runs in its own try block, so a
 * failure while tearing down the UI still lets the type-specific feedback run.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class LastTransErrorListener implements Response.ErrorListener {
   final AlertDialog dialog;
   final LastTransActivity activity;

   LastTransErrorListener(LastTransActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onErrorResponse(VolleyError error) {
      try {
         this.dialog.dismiss();
         this.activity.hideProgress();
         this.activity.showErrorSnackbar(this.activity.mainLayout, error.getLocalizedMessage());
      } catch (Exception e) {
         e.printStackTrace();
      }

      LastTransErrorRetryListener retryListener;
      try {
         retryListener = new LastTransErrorRetryListener(this);
         if(error instanceof NetworkError) {
            DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
         } else if(!(error instanceof ServerError)) {
            if(!(error instanceof NoConnectionError)) {
               if(!(error instanceof TimeoutError)) {
                  // Any other error type, such as a parse error, gets only the generic Snackbar
                  // shown above.
                  return;
               }

               // A timeout gets both the retry dialog and a Snackbar.
               DialogHelper.showTimeoutDialog(this.activity, retryListener);
               this.activity.showErrorSnackbar(this.activity.mainLayout, "Connection time out");
            } else {
               this.activity.showErrorSnackbar(this.activity.mainLayout, "Unable to connect server !");
            }
         } else {
            this.activity.showErrorSnackbar(this.activity.mainLayout, "Server error");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
