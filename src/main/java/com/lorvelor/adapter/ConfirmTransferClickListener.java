/*
 * Confirm handler for the transfer dialog: it dismisses first, then sends a "Transfer" action with
 * the beneficiary whose amount and type were set in the row. The beneficiary is captured when the
 * dialog is built, not looked up by position.
 */
package com.lorvelor.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorvelor.activity.moneytransfer.model.Beneficiary;

class ConfirmTransferClickListener implements View.OnClickListener {
    final BeneficiaryAdapter adapter;
    final AlertDialog dialog;
    final Beneficiary beneficiary;

    ConfirmTransferClickListener(BeneficiaryAdapter adapter, AlertDialog dialog, Beneficiary beneficiary) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.beneficiary = beneficiary;
    }


    public void onClick(View view) {
        dialog.dismiss();
        adapter.callback.onBeneficiaryAction("Transfer", beneficiary);
    }
}
