/*
 * Click handler given to the retry dialogs opened by SearchByDateComplaintErrorListener; it keeps
 * a reference to that listener, which holds the activity.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class SearchByDateComplaintErrorRetryListener implements DialogInterface.OnClickListener {
   final SearchByDateComplaintErrorListener parent;

   SearchByDateComplaintErrorRetryListener(SearchByDateComplaintErrorListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialogInterface, int which) {
   }
}
