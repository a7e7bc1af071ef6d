/*
 * Clear button for the ledger search: it empties the SearchView query and refreshes the list
 * adapter if one is set.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.SearchView;
import android.view.View;

class LedgerSearchClearListener implements View.OnClickListener {
   final SearchView searchView;
   final LedgerReportActivity activity;

   LedgerSearchClearListener(LedgerReportActivity activity, SearchView searchView) {
      this.activity = activity;
      this.searchView = searchView;
   }

   public void onClick(View view) {
      // false sets the empty text without submitting it.
      this.searchView.setQuery("", false);
      if(this.activity.ledgerAdapter != null) {
         this.activity.ledgerAdapter.notifyDataSetChanged();
      }

   }
}
