/*
 * Close-icon handler for the transfer confirmation dialog; dismissing sends nothing to the host,
 * though the amount already stored on the beneficiary stays there.
 */
package com.lorvelor.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ConfirmDialogDismissListener implements View.OnClickListener {
    final BeneficiaryAdapter adapter;
    final AlertDialog dialog;

    ConfirmDialogDismissListener(BeneficiaryAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
