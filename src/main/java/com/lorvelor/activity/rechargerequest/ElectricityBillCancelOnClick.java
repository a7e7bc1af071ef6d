/*
 * Click listener that closes the dialog it was constructed with; nothing else on the activity is
 * changed by the click.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class ElectricityBillCancelOnClick implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;
    final ElectricityBillActivity activity;

    ElectricityBillCancelOnClick(final ElectricityBillActivity activity, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
