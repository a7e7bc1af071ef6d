/*
 * Retry action for the dialogs opened by WalletReportErrorListener. It reaches the activity
 * through that parent and does not use the dialog or the button id.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

/**
 * Requests the report again.
 */
class WalletReportRetryListener implements DialogInterface.OnClickListener {
    final WalletReportErrorListener parent;

    WalletReportRetryListener(WalletReportErrorListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
        parent.activity.fetchReport();
    }
}
