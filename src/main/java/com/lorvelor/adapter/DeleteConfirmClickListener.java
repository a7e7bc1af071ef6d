/*
 * Positive-button handler of the delete dialog that forwards a "Delete" action for the captured
 * beneficiary; removing it is left to the host, and the dialog's default button handling closes
 * it.
 */
package com.lorvelor.adapter;

import android.content.DialogInterface;

import com.lorvelor.activity.moneytransfer.model.Beneficiary;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final BeneficiaryAdapter adapter;
    final Beneficiary beneficiary;

    DeleteConfirmClickListener(BeneficiaryAdapter adapter, Beneficiary beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        adapter.callback.onBeneficiaryAction("Delete", beneficiary);
    }
}
