/*
 * Retry button of the commission-rate error dialogs; clicking it calls fetchRates again, whichever
 * button was pressed.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class CommissionRateRetryListener implements DialogInterface.OnClickListener{

    final CommissionRateErrorListener parent;

    CommissionRateRetryListener(CommissionRateErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.fetchRates();
    }
}
