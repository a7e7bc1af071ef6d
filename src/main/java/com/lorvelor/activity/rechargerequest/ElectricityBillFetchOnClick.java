package com.lorvelor.activity.rechargerequest;

import android.view.View;

/**
 * Click handler that only re-runs the activity's toolbar setup.
 */
class ElectricityBillFetchOnClick implements View.OnClickListener {
    final ElectricityBillActivity activity;

    ElectricityBillFetchOnClick(final ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.initToolbar();
    }
}
