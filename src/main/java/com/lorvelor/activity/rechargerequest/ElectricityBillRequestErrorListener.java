/*
 * Reports a failed electricity bill request after hiding progress. A server error, a no-connection
 * error or any other unmatched error gets a snackbar on the main layout. A network error or a
 * timeout instead opens a dialog, which is stored in activeDialog and replaces the dialog that
 * field held before. Both dialogs get a click listener that does nothing.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class ElectricityBillRequestErrorListener implements Response.ErrorListener {
    final ElectricityBillActivity activity;

    ElectricityBillRequestErrorListener(final ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        try {
            this.activity.hideProgress();
            // One listener is created up front and shared by both dialog cases.
            final ElectricityBillRetryDialogListener electricityBillRetryDialogListener = new ElectricityBillRetryDialogListener(this);
            if (!(volleyError instanceof NetworkError)) {
                if (volleyError instanceof ServerError) {
                    this.activity.showErrorSnackbar(this.activity.mainLayout, "Server error");
                    return;
                }
                if (volleyError instanceof NoConnectionError) {
                    this.activity.showErrorSnackbar(this.activity.mainLayout, "Unable to connect server !");
                    return;
                }
                if (!(volleyError instanceof TimeoutError)) {
                    // Parse errors and any other failures get a general message.
                    this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
                    return;
                }
                // Only timeouts reach this line; unlike the complaint error listener, no snackbar
                // is shown with the dialog.
                this.activity.activeDialog = DialogHelper.showTimeoutDialog(this.activity, electricityBillRetryDialogListener);
            }
            else {
                this.activity.activeDialog = DialogHelper.showNetworkErrorDialog(this.activity, electricityBillRetryDialogListener);
            }
        }
        catch (Exception ex) {
            // Exceptions are printed and swallowed, so none escapes this callback.
            ex.printStackTrace();
        }
    }
}
