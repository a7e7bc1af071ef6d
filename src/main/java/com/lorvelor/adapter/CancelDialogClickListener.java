/*
 * Negative-button handler for the delete dialog: it only dismisses, so no action reaches the host
 * and the beneficiary stays in the list.
 */
package com.lorvelor.adapter;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final BeneficiaryAdapter adapter;

    CancelDialogClickListener(BeneficiaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
