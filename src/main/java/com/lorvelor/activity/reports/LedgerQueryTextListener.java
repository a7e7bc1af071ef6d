/*
 * Filters the ledger list as the search text changes, using the current adapter's Filter.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.SearchView;

class LedgerQueryTextListener implements SearchView.OnQueryTextListener {
   final LedgerReportActivity activity;

   LedgerQueryTextListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public boolean onQueryTextChange(String query) {
      // Typing before any adapter is set is ignored, but it is still reported as handled.
      if(this.activity.ledgerAdapter != null) {
         this.activity.ledgerAdapter.getFilter().filter(query);
      }

      return true;
   }

   public boolean onQueryTextSubmit(String query) {
      // Returning false leaves submit handling to the SearchView's default behaviour.
      return false;
   }
}
