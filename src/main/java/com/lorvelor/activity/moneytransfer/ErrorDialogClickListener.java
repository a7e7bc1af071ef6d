/*
 * Click listener attached to the retry dialogs that BeneficiaryErrorListener opens. It keeps that
 * listener, and its onClick takes no action of its own.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final BeneficiaryErrorListener errorListener;

    ErrorDialogClickListener(BeneficiaryErrorListener beneficiaryErrorListener) {
        this.errorListener = beneficiaryErrorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
