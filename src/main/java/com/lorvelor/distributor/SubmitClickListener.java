/*
 * Checks the add-balance form before anything is sent: an empty amount field gets an error and the
 * focus, and any other text calls addBalance.
 */
package com.lorvelor.distributor;

import android.view.View;

/**
 * Refuses an empty amount, else sends the add-balance request.
 */
class SubmitClickListener implements View.OnClickListener {
    final RetailerAddBalanceActivity activity;

    SubmitClickListener(RetailerAddBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check is on the raw text, so only a field with no characters at all is refused here.
        if (activity.amountField.getText().toString().isEmpty()) {
            activity.amountField.setError("Enter Amount");
            activity.amountField.requestFocus();
        } else {
            activity.addBalance();
        }
    }
}
