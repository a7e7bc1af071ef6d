/*
 * Click handler that asks the search-by-date activity to show its date picker for the end date,
 * using the key "enddate".
 */
package com.lorvelor.activity.reports;

import android.view.View;

class SearchByDateEndClickListener implements View.OnClickListener {
   final SearchTransByDateActivity activity;

   SearchByDateEndClickListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showDatePicker("enddate");
   }
}
