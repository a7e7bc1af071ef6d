package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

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
 * Volley error listener for the ledger report request; each error type is shown in its own way.
 */
class LedgerErrorListener implements Response.ErrorListener {
   final LedgerReportActivity activity;

   LedgerErrorListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onErrorResponse(VolleyError error) {
      try {
         // Search and progress are reset before the error type is checked, so the screen leaves
         // its loading state.
         this.activity.searchLayout.setEnabled(true);
         this.activity.progressBar.setVisibility(View.GONE);

         try {
            LedgerErrorRetryListener retryListener = new LedgerErrorRetryListener(this);
            // Network and timeout errors open a retry dialog, which is kept on the activity;
            // server and connection errors show a message.
            if(error instanceof NetworkError) {
               this.activity.noTransText.setVisibility(View.VISIBLE);
               LedgerReportActivity owner = this.activity;
               AlertDialog errorDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
               owner.dialog = errorDialog;
            } else {
               String message;
               if(error instanceof ServerError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  MessageHelper helper = this.activity.helper;
                  message = "Server error";
                  helper.showError(message);
               } else if(error instanceof NoConnectionError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  MessageHelper helper = this.activity.helper;
                  message = "Unable to connect server !";
                  helper.showError(message);
               } else if(error instanceof TimeoutError) {
                  LedgerReportActivity owner = this.activity;
                  AlertDialog errorDialog = DialogHelper.showTimeoutDialog(this.activity, retryListener);
                  owner.dialog = errorDialog;
               } else if(error instanceof ParseError) {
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
