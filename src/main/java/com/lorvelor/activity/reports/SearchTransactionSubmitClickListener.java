package com.lorvelor.activity.reports;

import android.view.View;

/**
 * Validates the entered mobile number before proceeding.
 */
class SearchTransactionSubmitClickListener implements View.OnClickListener {
    final SearchTransactionActivity activity;

    SearchTransactionSubmitClickListener(SearchTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked. Six characters or fewer are rejected, and anything of seven
        // or more is accepted, digits or not.
        if (activity.searchEditText.getText().toString().length() < 7) {
            activity.searchEditText.setError("Enter valid mobile number");
        } else {
            // A valid entry leads into fetchTransactions, which the retry listener also calls to
            // repeat the search.
            activity.fetchTransactions();
        }
    }
}
