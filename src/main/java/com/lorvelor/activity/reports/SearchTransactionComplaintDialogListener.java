/*
 * Click listener used as the retry action of the complaint error dialogs. It keeps the
 * SearchTransactionComplaintErrorListener that created it.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

class SearchTransactionComplaintDialogListener implements DialogInterface.OnClickListener {

    final SearchTransactionComplaintErrorListener parent;

    SearchTransactionComplaintDialogListener(SearchTransactionComplaintErrorListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {

    }
}
