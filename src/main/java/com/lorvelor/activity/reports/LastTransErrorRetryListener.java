/*
 * Click handler passed to the retry dialogs shown by LastTransErrorListener; it keeps a reference
 * to that listener, which holds the activity.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class LastTransErrorRetryListener implements DialogInterface.OnClickListener {
   final LastTransErrorListener parent;

   LastTransErrorRetryListener(LastTransErrorListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialogInterface, int which) {
   }
}
