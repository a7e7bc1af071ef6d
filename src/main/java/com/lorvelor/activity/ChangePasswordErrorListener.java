/*
 * Handles a failed change-password request by first hiding progress. If the error carries its own
 * message, that message is shown; otherwise the Volley error type picks an alert or a retry
 * dialog, and the dialog resends through ChangePasswordRetryListener.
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

class ChangePasswordErrorListener implements Response.ErrorListener {

    final ChangePasswordActivity activity;

    ChangePasswordErrorListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.hideProgress();
            // A non-null localized message wins, so no retry dialog is offered then, even for a
            // timeout.
            if (!(error.getLocalizedMessage() == null)) {
                activity.alertHelper.showError(error.getLocalizedMessage());
            } else {
                ChangePasswordRetryListener retryListener = new ChangePasswordRetryListener(this);

                // NetworkError is tested first; the timeout or network dialog is stored in
                // retryDialog, and its button calls changePassword again.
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
            }

        } catch(Exception e){
            // Any exception while giving feedback is only printed, so this callback does not throw
            // back into Volley.
            e.printStackTrace();
        }
    }
}
