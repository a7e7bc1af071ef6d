/*
 * Error handler for the splash screen's login call. After hiding progress, network and timeout
 * errors show a retry dialog that repeats the login. Server, no-connection and parse errors go on
 * to the login screen and close the splash screen.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class SplashErrorListener implements Response.ErrorListener {

    final SplashActivity splashActivity;

    SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        try {
            splashActivity.hideProgress();

            SplashRetryClickListener listener = new
                    SplashRetryClickListener(this);

            if (volleyError instanceof NetworkError) {
                // Without a context no dialog can be built, so the handler returns and leaves the
                // splash screen showing.
                if (splashActivity.context == null) return;

                // The dialog is kept in errorDialog, replacing any earlier reference.
                splashActivity.errorDialog = DialogHelper
                        .showNetworkRetryDialog(splashActivity.context, listener);

            } else if (volleyError instanceof ServerError) {
                Intent intent = new Intent(splashActivity, LoginActivity.class);
                // CLEAR_TOP closes activities above an existing login instance in the task, and
                // NEW_TASK lets the start work from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashActivity.startActivity(intent);
                // Finishing the splash screen keeps back navigation from returning to it.
                splashActivity.finish();
            } else if (volleyError instanceof NoConnectionError) {
                Intent intent = new Intent(splashActivity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashActivity.startActivity(intent);
                splashActivity.finish();

            } else if (volleyError instanceof TimeoutError) {
                if (splashActivity.context == null) return;

                splashActivity.errorDialog = DialogHelper
                        .showTimeoutRetryDialog(splashActivity.context, listener);

            } else if (volleyError instanceof ParseError) {
                Intent intent = new Intent(splashActivity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashActivity.startActivity(intent);
                splashActivity.finish();
            }
        } catch (Exception e) {
            // Failures while reacting to the error are only logged.
            e.printStackTrace();
        }
    }
}
