/*
 * Handles a failed recharge request. It hides progress, re-enables the layout given at
 * construction and clears the form fields, then reports the failure by VolleyError type. Network
 * and timeout errors open a DialogHelper dialog with a DthRechargeRetryClickListener and keep it
 * in the activity's pendingDialog. Server, no-connection and parse errors show a snackbar on the
 * main layout.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class DthRechargeErrorListener implements Response.ErrorListener {


    final DthRechargeActivity activity;
    final RelativeLayout layout;

    DthRechargeErrorListener(DthRechargeActivity activity,RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.hideProgress();
            // Re-enabling the layout lets the user work with the form again after the failure.
            layout.setEnabled(true);

            // Fields are cleared for every error type, so the entered values are gone before any
            // retry dialog appears.
            activity.clearFields();

        } catch (Exception ex) {
            ex.printStackTrace();
        }



        // This separate try block lets the error still be reported when the cleanup above throws.
        try {
            DialogInterface.OnClickListener listener = new DthRechargeRetryClickListener(this);
            // NoConnectionError extends NetworkError in Volley, so a lost connection is handled by
            // this branch.
            if (error instanceof NetworkError) {

                // Keeping the dialog in pendingDialog lets the activity reach it after this
                // listener returns.
                activity.pendingDialog = DialogHelper.showNetworkErrorDialog(activity, listener);
            } else if (error instanceof ServerError) {

                activity.showErrorSnackbar(activity.rlDthMain, "Server error");
            } else if (error instanceof NoConnectionError) {

                activity.showErrorSnackbar(activity.rlDthMain, "Unable to connect server !");
            } else if (error instanceof TimeoutError) {
                activity.pendingDialog = DialogHelper.showTimeoutDialog(activity, listener);
                activity.showErrorSnackbar(activity.rlDthMain, "Connection time out");
            } else if (error instanceof ParseError) {
                activity.showErrorSnackbar(activity.rlDthMain, "Something went wrong");
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
