/*
 * Volley error handler for loading support details. It hides progress, then chooses feedback by
 * error class. Network and timeout errors show dialogs whose button reloads the details, and
 * server and connection errors show snackbar messages.
 */
package com.lorvelor.activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class SupportErrorListener implements Response.ErrorListener {

    final SupportActivity supportActivity;

    SupportErrorListener(SupportActivity support) {
        supportActivity = support;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Hiding progress has its own try, so a failure there is logged and the error feedback
        // below still runs.
        try {
            supportActivity.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            SupportRetryClickListener listener = new SupportRetryClickListener(this);

            if (error instanceof NetworkError) {
                supportActivity.errorDialog = DialogHelper
                        .showNetworkRetryDialog(supportActivity, listener);

            } else if (error instanceof ServerError) {
                supportActivity.showSuccessSnackbar(supportActivity.mainLayout, "Server error");

            } else if (error instanceof NoConnectionError) {
                supportActivity.showSuccessSnackbar(supportActivity.mainLayout, "Unable to connect server !");

            } else if (error instanceof TimeoutError) {
                // The dialog is kept in errorDialog, replacing any earlier reference.
                supportActivity.errorDialog = DialogHelper
                        .showTimeoutRetryDialog(supportActivity, listener);

            } else if (error instanceof ParseError) {

            }
        } catch (Exception e) {
            // Failures while showing feedback are only logged.
            e.printStackTrace();
        }


    }
}
