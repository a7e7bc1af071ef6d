/*
 * Handles a failed complaint-list fetch by dismissing progress and showing the no-complaints text.
 * It then reports the error by type, with an alert or with a retry dialog that calls
 * fetchComplaints.
 */
package com.lorvelor.activity;

import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class ComplaintErrorListener implements Response.ErrorListener {

    final ComplaintActivity activity;

    ComplaintErrorListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both steps share one try, so if dismissing throws, the no-complaints text stays as it
        // was; either way the error handling below still runs.
        try {
            activity.progressDialog.dismiss();
            activity.noComplaintsText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ComplaintRetryListener retryListener = new ComplaintRetryListener(this);

            // A NetworkError opens the network dialog and a timeout opens the timeout dialog, each
            // kept in retryDialog; server and no-connection errors only raise an alert.
            if (!(error instanceof NetworkError)) {
                if (error instanceof ServerError) {
                    activity.alertHelper.showError("Server error");

                } else if (error instanceof NoConnectionError) {
                    activity.alertHelper.showError("Unable to connect server !");

                } else if (error instanceof TimeoutError) {
                    activity.retryDialog = DialogHelper.showTimeoutDialog(activity, retryListener);

                } else if (error instanceof ParseError) {
                }
            } else {
                activity.retryDialog = DialogHelper.showNetworkErrorDialog(activity, retryListener);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
