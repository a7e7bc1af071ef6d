/*
 * Click handler that asks the ledger activity to show its date picker for the end date, using the
 * key "enddate".
 */
package com.lorvelor.activity.reports;

import android.view.View;

class LedgerEndDateClickListener implements View.OnClickListener {
   final LedgerReportActivity activity;

   LedgerEndDateClickListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showDatePicker("enddate");
   }
}
