/*
 * Click handler that asks the search-by-date activity to show its date picker for the start date,
 * using the key "startdate".
 */
package com.lorvelor.activity.reports;

import android.view.View;

class SearchByDateStartClickListener implements View.OnClickListener {
   final SearchTransByDateActivity activity;

   SearchByDateStartClickListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showDatePicker("startdate");
   }
}
