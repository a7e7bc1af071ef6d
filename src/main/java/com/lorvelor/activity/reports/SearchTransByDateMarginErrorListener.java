/*
 * Error callback for the margin report request of SearchTransByDateActivity. Any error re-enables
 * the search layout, hides progress and swaps the list for the no-transactions text; an exception
 * raised while doing so is printed.
 */
package com.lorvelor.activity.reports;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the error responses for SearchTransByDateActivity.
 */
class SearchTransByDateMarginErrorListener implements Response.ErrorListener {
    final SearchTransByDateActivity activity;

    SearchTransByDateMarginErrorListener(SearchTransByDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.searchLayout.setEnabled(true);
            activity.progressBar.setVisibility(View.GONE);
            activity.noTransText.setVisibility(View.VISIBLE);
            activity.transactionList.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
