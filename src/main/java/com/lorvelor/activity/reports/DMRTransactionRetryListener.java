/*
 * Click listener for the retry button of the DMR error dialogs. It keeps the
 * DMRTransactionErrorListener that created it as its parent.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class DMRTransactionRetryListener implements DialogInterface.OnClickListener {

    final DMRTransactionErrorListener parent;

    DMRTransactionRetryListener(DMRTransactionErrorListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
    }
}
