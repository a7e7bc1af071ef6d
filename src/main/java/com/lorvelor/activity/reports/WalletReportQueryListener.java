/*
 * Filters the ledger adapter live as the search text changes. Submitting the query is left to the
 * SearchView's default handling.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.SearchView;

/**
 * Handles the query strings when typed in search view.
 */
class WalletReportQueryListener implements SearchView.OnQueryTextListener {
    final WalletReportActivity activity;

    WalletReportQueryListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.ledgerAdapter != null) {
            activity.ledgerAdapter.getFilter().filter(newText);
        }
        // Returning true marks the change as handled. The filter is skipped until a report has
        // created ledgerAdapter.
        return true;
    }
}
