package com.lorvelor.activity.reports;

import android.support.v7.app.aa;
import android.view.View;

/**
 * Dismisses the dialog on click.
 */
class SearchTransactionDismissListener implements View.OnClickListener {

    final SearchTransactionActivity activity;
    /**
     * This is the dialog to dismiss; the activity reference is kept but not used here.
     */
    final aa dialog;

    SearchTransactionDismissListener(SearchTransactionActivity activity, aa dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
