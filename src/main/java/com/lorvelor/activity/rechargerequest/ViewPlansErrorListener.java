/*
 * Handles a failed plan load. It hides progress and shows the no-results text, then reacts to the
 * VolleyError type. Network and timeout errors open a dialog, stored in retryDialog, whose
 * ViewPlansRetryClickListener calls loadPlans again. Server and no-connection errors go through
 * the activity's alertHelper.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class ViewPlansErrorListener implements Response.ErrorListener {


    final ViewPlansActivity activity;

    ViewPlansErrorListener(ViewPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.hideProgress();
            // The no-results text is shown for every error type, before any dialog or alert.
            activity.noTransText.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }



        // This separate try block lets the error still be reported when the cleanup above throws.
        try {
            DialogInterface.OnClickListener listener = new ViewPlansRetryClickListener(this);

            // NoConnectionError extends NetworkError in Volley, so a lost connection gets the
            // network dialog.
            if (error instanceof NetworkError) {
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, listener);
            } else if (error instanceof ServerError) {
                activity.alertHelper.showError("Server error");
            } else if (error instanceof NoConnectionError) {
                activity.alertHelper.showError("Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                activity.retryDialog = DialogHelper.showTimeoutDialog(activity, listener);
            } else if (error instanceof ParseError) {
                // parse errors are ignored
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
