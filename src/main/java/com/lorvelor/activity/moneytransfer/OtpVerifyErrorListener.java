/*
 * Handles a failed OTP verification for DMROtpActivity. It hides progress, then acts on the Volley
 * error type: network failures and timeouts get a retry dialog, server and no-connection errors
 * get a snackbar, and parse or other errors get nothing. The retry dialog's button resubmits
 * whatever OTP is currently in the field.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.lorvelor.helper.DialogHelper;

class OtpVerifyErrorListener implements Response.ErrorListener
{
    final DMROtpActivity activity;

    OtpVerifyErrorListener(DMROtpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        VolleyLog.d("Error: " + volleyerror.getMessage());
        this.activity.hideProgress();
        try
        {
            OtpVerifyRetryListener retryListener = new OtpVerifyRetryListener(this);
            android.support.v7.app.AlertDialog alertdialog;
            // Volley's NoConnectionError is a NetworkError, so connection failures also take this
            // first branch and get the retry dialog.
            if(volleyerror instanceof NetworkError)
                alertdialog = DialogHelper.createNetworkErrorDialog(this.activity, retryListener);
            else if(volleyerror instanceof ServerError)
            {
                this.activity.showSuccessSnackbar(this.activity.mainLayout, "Server error");
                return;
            }
            else if(volleyerror instanceof NoConnectionError)
            {
                this.activity.showSuccessSnackbar(this.activity.mainLayout, "Unable to connect server !");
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
            // Only the network and timeout paths reach this line; the dialog is kept on the
            // activity.
            this.activity.retryDialog = alertdialog;

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
