/*
 * Button listener for the mobile complaint timeout and network-error dialogs. It keeps the error
 * listener that created it and does nothing when clicked.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class MobileRechargeRetryDialogListener implements DialogInterface.OnClickListener {
    final MobileRechargeComplaintErrorListener errorListener;

    MobileRechargeRetryDialogListener(final MobileRechargeComplaintErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // No action; the dialog only informs the user.
    }
}
