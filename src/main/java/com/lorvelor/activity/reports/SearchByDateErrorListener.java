/*
 * Error callback for the search-by-date report request. It re-enables the search layout and hides
 * the progress bar, then gives feedback by Volley error type. The retry dialogs it opens use
 * SearchByDateErrorRetryListener, whose click calls the activity's fetchReport again. Errors of
 * any type not checked below leave the list as it is and show no message.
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

class SearchByDateErrorListener implements Response.ErrorListener {
   final SearchTransByDateActivity activity;

   SearchByDateErrorListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onErrorResponse(VolleyError error) {
      try {
         // Done first, before the type checks, so the search controls return even if the feedback
         // below throws.
         this.activity.searchLayout.setEnabled(true);
         this.activity.progressBar.setVisibility(View.GONE);

         try {
            SearchByDateErrorRetryListener retryListener = new SearchByDateErrorRetryListener(this);
            // Network and timeout errors open a retry dialog, kept in retryDialog; the others
            // hide the list and show a message.
            if(error instanceof NetworkError) {
               this.activity.noTransText.setVisibility(View.VISIBLE);
               this.activity.transactionList.setVisibility(View.GONE);
               this.activity.retryDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryListener);
            } else {
               if(error instanceof ServerError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  this.activity.transactionList.setVisibility(View.GONE);
                  this.activity.alertHelper.showError("Server error");
               } else if(error instanceof NoConnectionError) {
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  this.activity.transactionList.setVisibility(View.GONE);
                  this.activity.alertHelper.showError("Unable to connect server !");
               } else if(error instanceof TimeoutError) {
                  // Unlike a network error, a timeout leaves the list and the empty-list text
                  // unchanged, so earlier results stay in place behind the dialog.
                  this.activity.retryDialog = DialogHelper.showTimeoutDialog(this.activity, retryListener);
               } else if(error instanceof ParseError) {
                  // A parse error hides the list without showing any message.
                  this.activity.noTransText.setVisibility(View.VISIBLE);
                  this.activity.transactionList.setVisibility(View.GONE);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         // The outer catch also covers the two view updates at the top.
         e.printStackTrace();
      }

   }
}
