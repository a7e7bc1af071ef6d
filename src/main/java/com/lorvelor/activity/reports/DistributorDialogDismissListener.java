/*
 * Closes the distributor report's complaint dialog when its close icon is tapped.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DistributorDialogDismissListener implements View.OnClickListener {
    final DistributorRechargeReport report;
    final AlertDialog dialog;

    DistributorDialogDismissListener(DistributorRechargeReport report, AlertDialog dialog) {
        this.report = report;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
