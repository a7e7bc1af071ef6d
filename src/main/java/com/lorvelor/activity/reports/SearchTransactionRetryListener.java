/*
 * Retry button handler for the search error dialogs. It reaches the activity through its parent
 * SearchTransactionErrorListener.
 */
package com.lorvelor.activity.reports;

import android.content.DialogInterface;

/**
 * Retries a failed transaction search by running fetchTransactions again.
 */
class SearchTransactionRetryListener implements DialogInterface.OnClickListener {
    final SearchTransactionErrorListener parent;

    SearchTransactionRetryListener(SearchTransactionErrorListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
        // The dialog and the button id are ignored.
        parent.activity.fetchTransactions();
    }
}
