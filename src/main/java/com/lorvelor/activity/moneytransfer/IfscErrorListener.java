/*
 * Handles a failed IFSC lookup in two steps: it first hides progress, shows "No data found" and
 * clears the IFSC field, then chooses a follow-up by error type. Network and timeout errors get a
 * retry dialog from DialogHelper, stored on the activity, whose retry button repeats the lookup.
 * Server and no-connection errors get a second snackbar, and parse or other errors stop there.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class IfscErrorListener implements Response.ErrorListener
    {
        final AddBenificiaryActivity activity;

        IfscErrorListener(AddBenificiaryActivity addbenificiary_activity)
        {
            this.activity = addbenificiary_activity;
        }

        @Override
        public void onErrorResponse(VolleyError volleyerror)
        {
            // This is kept in its own try block so that a failure while updating the UI still lets
            // the error-type handling below run.
            try{
                this.activity.hideProgress();
                this.activity.showErrorSnackbar(this.activity.mainScrollView, "No data found");
                this.activity.ifscEditText.setText("");

            }catch (Exception e){
                e.printStackTrace();
            }
            try
            {
                // The retry listener holds this handler so it can reach the activity's bank name
                // field when the user retries.
                IfscRetryListener retryListener = new IfscRetryListener(this);
                android.support.v7.app.AlertDialog alertdialog;
                if(volleyerror instanceof NetworkError)
                    alertdialog = DialogHelper.createNetworkErrorDialog(this.activity, retryListener);
                else if(volleyerror instanceof ServerError)
                {
                    this.activity.showSuccessSnackbar(this.activity.mainScrollView, "Server error");
                    return;
                }
                else if(volleyerror instanceof NoConnectionError)
                {
                    this.activity.showSuccessSnackbar(this.activity.mainScrollView, "Unable to connect server !");
                    return;
                }
                else if(volleyerror instanceof TimeoutError)
                    alertdialog = DialogHelper.createTimeoutDialog(this.activity, retryListener);
                else if(volleyerror instanceof ParseError)
                {
                    return;
                } else
                {
                    return;
                }
                // Only the network and timeout branches reach this line, because every other
                // branch returns first; the dialog is kept on the activity as retryDialog.
                this.activity.retryDialog = alertdialog;

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
