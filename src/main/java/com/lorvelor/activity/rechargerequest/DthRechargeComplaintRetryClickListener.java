/*
 * Dialog click handler that DthRechargeComplaintErrorListener passes to its network and timeout
 * dialogs, giving itself as the stored reference.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class DthRechargeComplaintRetryClickListener implements DialogInterface.OnClickListener {


    final DthRechargeComplaintErrorListener errorListener;

    DthRechargeComplaintRetryClickListener(DthRechargeComplaintErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
