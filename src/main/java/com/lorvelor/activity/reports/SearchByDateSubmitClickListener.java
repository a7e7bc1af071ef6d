package com.lorvelor.activity.reports;

import android.view.View;

/**
 * Submit button: toggles the keyboard and then requests the report.
 */
class SearchByDateSubmitClickListener implements View.OnClickListener {
   final SearchTransByDateActivity activity;

   SearchByDateSubmitClickListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.toggleKeyboard();
      this.activity.fetchReport();
   }
}
