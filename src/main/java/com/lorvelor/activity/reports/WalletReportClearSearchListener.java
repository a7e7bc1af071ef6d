/*
 * Clears the search view's query and, once a ledger adapter exists, tells the adapter to redraw
 * its rows.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.SearchView;
import android.view.View;

class WalletReportClearSearchListener implements View.OnClickListener {
    final WalletReportActivity activity;
    final SearchView searchView;

    WalletReportClearSearchListener(WalletReportActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        // Passing false means the empty query is not submitted.
        searchView.setQuery("", false);
        // The null check skips the refresh when no report has created ledgerAdapter yet.
        if (activity.ledgerAdapter != null) {
            activity.ledgerAdapter.notifyDataSetChanged();
        }
    }
}
