package com.lorvelor.activity.rechargerequest;

import android.view.View;

/**
 * Click handler that only reloads the activity's last transactions.
 */
class ElectricityBillFetchOnClick implements View.OnClickListener {
    final ElectricityBillActivity activity;

    ElectricityBillFetchOnClick(final ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.loadLastTransactions();
    }
}
