package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

/**
 * Retry action for the electricity last-transactions error dialogs: loads the last transactions
 * again through the owning activity.
 */
class ElectricityBillLastTransactionRetryClickListener implements DialogInterface.OnClickListener {
    final ElectricityBillLastTransactionErrorListener errorListener;

    ElectricityBillLastTransactionRetryClickListener(ElectricityBillLastTransactionErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        errorListener.activity.loadLastTransactions();
    }
}
