/*
 * Handles a dialog button by reaching the dashboard through the error listener it belongs to and
 * requesting the wallet balance again.
 */
package com.lorvelor.dashboard;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final ErrorResponseListener owner;

    RetryDialogListener(ErrorResponseListener errorResponseListener) {
        this.owner = errorResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.loadWalletBalance();
    }
}
