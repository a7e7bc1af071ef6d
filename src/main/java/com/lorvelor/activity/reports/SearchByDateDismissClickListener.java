/*
 * Click handler that only dismisses the dialog it was built with, leaving the activity's request
 * and progress state untouched.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

class SearchByDateDismissClickListener implements View.OnClickListener {
   final AlertDialog dialog;
   final SearchTransByDateActivity activity;

   SearchByDateDismissClickListener(SearchTransByDateActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
