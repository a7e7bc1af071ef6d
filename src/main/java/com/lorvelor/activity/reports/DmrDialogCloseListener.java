package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Closes the complaint dialog when its close icon is tapped.
 */
class DmrDialogCloseListener implements View.OnClickListener {
    final DMRTransactionActivity activity;
    final AlertDialog dialog;

    DmrDialogCloseListener(DMRTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
