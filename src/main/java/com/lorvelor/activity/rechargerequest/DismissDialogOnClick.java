/*
 * Click listener that dismisses the dialog passed to its constructor each time its view is
 * clicked, and touches no other state.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class DismissDialogOnClick implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;
    final ElectricityBillActivity activity;

    DismissDialogOnClick(final ElectricityBillActivity activity, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
