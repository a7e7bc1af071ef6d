/*
 * Retry handler for the search-by-date report dialogs: a click re-runs the report request through
 * the activity held by the parent error listener.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class SearchByDateErrorRetryListener implements DialogInterface.OnClickListener {
   final SearchByDateErrorListener parent;

   SearchByDateErrorRetryListener(SearchByDateErrorListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialogInterface, int which) {
      // The which argument is not checked, so any button wired to this listener fetches again.
      this.parent.activity.fetchReport();
   }
}
