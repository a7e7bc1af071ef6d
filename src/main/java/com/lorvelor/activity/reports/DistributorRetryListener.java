/*
 * Retry action of the report's error dialogs: a click on it sends the agent search again through
 * the report that the error listener keeps.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class DistributorRetryListener implements DialogInterface.OnClickListener {
    final DistributorErrorListener parent;

    DistributorRetryListener(DistributorErrorListener distributorErrorListener) {
        this.parent = distributorErrorListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.parent.report.searchByAgent();
    }
}
