package com.lorvelor.distributor;

import android.support.v7.widget.SearchView;

/**
 * Filters the retailer list as the search text changes.
 */
class RetailerQueryListener implements SearchView.OnQueryTextListener {
    final RetailerListActivity activity;

    RetailerQueryListener(RetailerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing to filter until the list has arrived.
        if (activity.adapter != null)
            activity.adapter.getFilter().filter(newText);
        return true;
    }
}
