/*
 * Dialog click handler that DthRechargeErrorListener passes to its network and timeout dialogs,
 * giving itself as the stored reference.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class DthRechargeRetryClickListener implements DialogInterface.OnClickListener {


    final DthRechargeErrorListener errorListener;

    DthRechargeRetryClickListener(DthRechargeErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
