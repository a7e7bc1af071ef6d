package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

/**
 * Dialog button handler that only reopens the soft keyboard through the owning activity; it
 * neither dismisses nor changes state itself.
 */
class ShowKeyboardOnClickListener implements DialogInterface.OnClickListener {
    final ElectricityBillLastTransactionErrorListener owner;

    ShowKeyboardOnClickListener(ElectricityBillLastTransactionErrorListener errorListener2) {
        owner = errorListener2;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.loadLastTransactions();
    }
}
