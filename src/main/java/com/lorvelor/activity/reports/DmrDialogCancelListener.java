package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Closes the check-status dialog when its close icon is tapped.
 */
class DmrDialogCancelListener implements View.OnClickListener {
    final DMRTransactionActivity activity;
    final AlertDialog dialog;

    DmrDialogCancelListener(DMRTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
