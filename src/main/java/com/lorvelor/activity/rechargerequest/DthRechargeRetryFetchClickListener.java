/*
 * Retry action for the DTH last-transactions error dialogs. A click of any button reaches the
 * activity through the stored error listener and calls loadLastTransactions again.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class DthRechargeRetryFetchClickListener implements DialogInterface.OnClickListener {


    final DthRechargeFetchErrorListener errorListener;

    DthRechargeRetryFetchClickListener(DthRechargeFetchErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorListener.activity.loadLastTransactions();
    }
}
