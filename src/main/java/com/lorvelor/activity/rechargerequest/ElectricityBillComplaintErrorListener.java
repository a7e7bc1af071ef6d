/*
 * Handles a failed complaint request on the electricity bill screen. It first closes the complaint
 * dialog and hides progress, then reports the error by its Volley type. A network error gets only
 * a dialog, a timeout gets a dialog plus a snackbar, a server or no-connection error gets a
 * snackbar, and anything else gets a general snackbar. Each dialog shown is stored in the
 * activity's errorDialog field.
 */
package com.lorvelor.activity.rechargerequest;

import android.widget.RelativeLayout;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class ElectricityBillComplaintErrorListener implements Response.ErrorListener {
    final android.support.v7.app.AlertDialog dialog;
    final ElectricityBillActivity activity;

    ElectricityBillComplaintErrorListener(final ElectricityBillActivity activity, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Cleanup sits in its own try, so a failure while dismissing still lets the error be
        // reported below.
        try {
            this.dialog.dismiss();
            this.activity.hideProgress();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            RelativeLayout relativeLayout;
            String s;
            if (volleyError instanceof NetworkError) {
                this.activity.errorDialog = DialogHelper.showNetworkErrorDialog(this.activity, new RetryNoopDialogClickListener(this));
                // Returning here means a network error gets the dialog but no snackbar.
                return;
            }
            if (volleyError instanceof ServerError) {
                relativeLayout = this.activity.mainLayout;
                s = "Server error";
            }
            else if (volleyError instanceof NoConnectionError) {
                relativeLayout = this.activity.mainLayout;
                s = "Unable to connect server !";
            }
            else {
                // Only timeouts get both a dialog and a snackbar; any other unmatched error gets
                // a general message.
                if (!(volleyError instanceof TimeoutError)) {
                    // Parse errors and any other failures get a general message.
                    this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
                    return;
                }
                this.activity.errorDialog = DialogHelper.showTimeoutDialog(this.activity, new RetryNoopDialogClickListener(this));
                relativeLayout = this.activity.mainLayout;
                s = "Connection time out";
            }
            // The server, no-connection and timeout cases meet here and show the message chosen
            // above on the main layout.
            this.activity.showErrorSnackbar(relativeLayout, s);
        }
        catch (Exception ex) {
            // Any exception from the helpers is printed and swallowed, so nothing is thrown back
            // into Volley.
            ex.printStackTrace();
        }
    }
}
