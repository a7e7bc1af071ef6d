/*
 * Error callback for the ledger report request. It re-enables the search layout and hides the
 * progress bar, then reacts by error type. Network and timeout errors open a retry dialog whose
 * handler fetches the report again. Server and connection errors show the empty-list text and an
 * error alert, and parse errors show only the empty-list text. Each retry dialog is kept in the
 * activity's retryDialog field.
 */
package com.lorvelor.activity.reports;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class LedgerErrorListener implements Response.ErrorListener {
   final LedgerReportActivity activity;

   LedgerErrorListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onErrorResponse(VolleyError error) {
      try {
         // Runs before the type checks, so the search controls come back even when the feedback
         // below throws.
         this.activity.searchLayout.setEnabled(true);
         this.activity.progressBar.setVisibility(View.GONE);

         try {
            LedgerErrorRetryListener retryListener = new LedgerErrorRetryListener(this);
            if(error instanceof NetworkError) {
               this.activity.noTransText.setVisibility(View.VISIBLE);
               this.activity.retryDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
            } else {
               if(error instanceof ServerError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  this.activity.helper.showError("Server error");
               } else if(error instanceof NoConnectionError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  this.activity.helper.showError("Unable to connect server !");
               } else if(error instanceof TimeoutError) {
                  // Unlike the other branches, a timeout leaves the empty-list text as it was, so
                  // the current list state stays behind the dialog.
                  this.activity.retryDialog = DialogHelper.showTimeoutDialog(this.activity, retryListener);
               } else if(error instanceof ParseError) {
                  // A parse error shows the empty-list text without any message.
                  this.activity.noTransText.setVisibility(View.VISIBLE);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
