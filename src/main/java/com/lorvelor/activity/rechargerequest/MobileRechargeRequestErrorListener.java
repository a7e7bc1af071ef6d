/*
 * Handles a failed recharge request. It reloads recent transactions, re-enables the button so a
 * new attempt is possible, shows Volley's error message, hides progress and clears the form
 * fields.
 */
package com.lorvelor.activity.rechargerequest;

import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MobileRechargeRequestErrorListener implements Response.ErrorListener {
    final RelativeLayout button;
    final MobileRechargeActivity activity;

    MobileRechargeRequestErrorListener(final MobileRechargeActivity activity, final RelativeLayout button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        try {
            this.activity.loadLastTransactions();
            this.button.setEnabled(true);
            this.activity.showErrorSnackbar(this.activity.lastTransLayout, volleyError.getMessage());
            this.activity.hideProgress();
            // The fields are cleared on failure too, so the details must be entered again before a
            // retry.
            this.activity.clearFields();
        }
        catch (Exception ex) {
            // Exceptions are printed and swallowed, so none escapes the Volley callback.
            ex.printStackTrace();
        }
    }
}
