/*
 * Handles Volley errors from beneficiary deletion in BeneficiaryListActivity. It first hides the
 * activity's progress, then picks feedback by error type. Network and timeout errors open retry
 * dialogs and store them in the activity's retryDialog. Server errors show a message on
 * mainLayout.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class BeneficiaryErrorListener implements Response.ErrorListener {
    final BeneficiaryListActivity activity;

    BeneficiaryErrorListener(BeneficiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hiding progress has its own try, so a failure there still lets the error feedback below
        // run.
        try {
            this.activity.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DialogInterface.OnClickListener retryclickListener = new ErrorDialogClickListener(this);
            if (volleyError instanceof NetworkError) {
                this.activity.retryDialog = DialogHelper.showNetworkErrorDialog(this.activity, retryclickListener);
            } else if (volleyError instanceof ServerError) {
                this.activity.showSuccessSnackbar(this.activity.mainLayout, "Server error");
            } else if (volleyError instanceof NoConnectionError) {
                this.activity.showSuccessSnackbar(this.activity.mainLayout, "Unable to connect server !");
            } else if (volleyError instanceof TimeoutError) {
                this.activity.retryDialog = DialogHelper.showTimeoutDialog(this.activity, retryclickListener);
            } else if (volleyError instanceof ParseError) {
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
