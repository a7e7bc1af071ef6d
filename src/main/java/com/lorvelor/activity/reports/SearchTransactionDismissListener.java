/*
 * Click listener that closes the AlertDialog passed to its constructor whenever the clicked view
 * is tapped.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog on click.
 */
class SearchTransactionDismissListener implements View.OnClickListener {

    final SearchTransactionActivity activity;
    final AlertDialog dialog;

    SearchTransactionDismissListener(SearchTransactionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
