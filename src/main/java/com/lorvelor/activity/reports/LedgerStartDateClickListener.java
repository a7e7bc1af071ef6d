/*
 * Click handler that asks the ledger activity to show its date picker for the start date, using
 * the key "startdate".
 */
package com.lorvelor.activity.reports;

import android.view.View;

class LedgerStartDateClickListener implements View.OnClickListener {
   final LedgerReportActivity activity;

   LedgerStartDateClickListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showDatePicker("startdate");
   }
}
