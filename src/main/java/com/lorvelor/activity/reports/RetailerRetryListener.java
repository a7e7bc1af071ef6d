/*
 * Retry action of the retailer error dialogs: a click on it calls loadReport on the report that
 * the error listener belongs to.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class RetailerRetryListener implements DialogInterface.OnClickListener {
    final RetailerErrorListener parent;

    RetailerRetryListener(RetailerErrorListener retailerErrorListener) {
        this.parent = retailerErrorListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.parent.report.loadReport();
    }
}
