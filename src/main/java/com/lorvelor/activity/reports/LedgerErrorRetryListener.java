/*
 * Retry handler for the ledger error dialogs: a click on the dialog re-runs the report request
 * through the activity held by the parent error listener.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class LedgerErrorRetryListener implements DialogInterface.OnClickListener {
   final LedgerErrorListener parent;

   LedgerErrorRetryListener(LedgerErrorListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialogInterface, int which) {
      // The which argument is not checked, so any dialog button wired to this listener fetches
      // again.
      this.parent.activity.fetchLedgerReport();
   }
}
