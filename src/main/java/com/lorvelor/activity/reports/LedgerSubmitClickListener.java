package com.lorvelor.activity.reports;

import android.view.View;

/**
 * Ledger submit button: toggles the keyboard and then requests the report.
 */
class LedgerSubmitClickListener implements View.OnClickListener {
   final LedgerReportActivity activity;

   LedgerSubmitClickListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.toggleKeyboard();
      this.activity.fetchLedgerReport();
   }
}
