/*
 * Button listener for the electricity complaint timeout and network-error dialogs. It keeps the
 * error listener that created it and does nothing when clicked.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class RetryNoopDialogClickListener implements DialogInterface.OnClickListener {
    final ElectricityBillComplaintErrorListener errorListener;

    RetryNoopDialogClickListener(final ElectricityBillComplaintErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // No action; the dialog only informs the user.
    }
}
