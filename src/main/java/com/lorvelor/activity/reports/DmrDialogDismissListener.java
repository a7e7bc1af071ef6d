package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Closes the check-status dialog when its OK area is tapped.
 */
class DmrDialogDismissListener implements View.OnClickListener {
    final DMRTransactionActivity activity;
    final AlertDialog dialog;

    DmrDialogDismissListener(DMRTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
