/*
 * Dismisses whichever dialog the activity holds in activeDialog, read when the click happens
 * rather than when the listener is built.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class ElectricityBillCloseDialogOnClick implements View.OnClickListener {
    final ElectricityBillActivity activity;

    ElectricityBillCloseDialogOnClick(final ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.activeDialog.dismiss();
    }
}
