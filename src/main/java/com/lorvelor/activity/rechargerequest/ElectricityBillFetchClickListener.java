/*
 * When clicked, validates the electricity bill form and, only if validateInputs returns true,
 * starts an ElectricityBillFetchTask with an empty argument array.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class ElectricityBillFetchClickListener implements View.OnClickListener {


    final ElectricityBillActivity activity;

    ElectricityBillFetchClickListener(ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            ElectricityBillFetchTask task = new ElectricityBillFetchTask(activity);
            task.execute(new String[0]);
        }
    }
}
