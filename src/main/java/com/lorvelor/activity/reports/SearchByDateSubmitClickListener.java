package com.lorvelor.activity.reports;

import android.view.View;

/**
 * Submit button: calls showKeyboard and then requests the report.
 */
class SearchByDateSubmitClickListener implements View.OnClickListener {
   final SearchTransByDateActivity activity;

   SearchByDateSubmitClickListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showKeyboard();
      this.activity.fetchReport();
   }
}
