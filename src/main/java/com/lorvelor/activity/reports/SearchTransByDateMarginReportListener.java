/*
 * Shows a margin report reply in SearchTransByDateActivity. It re-enables the search and hides
 * progress. Unless the error field equals "true", it then shows either the empty-state text or a
 * MarginReportAdapter over the rows, and stores that adapter in the activity's reportAdapter.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.MarginReportAdapter;
import com.lorvelor.beans.MarginReport;

import java.util.ArrayList;

/**
 * Handles the margin report response for SearchTransByDateActivity.
 */
class SearchTransByDateMarginReportListener implements Response.Listener<MarginReport> {
    final SearchTransByDateActivity activity;

    SearchTransByDateMarginReportListener(SearchTransByDateActivity activity) {
        this.activity = activity;
    }


    public void handleMarginReportResponse(MarginReport marginReport) {
        activity.progressBar.setVisibility(View.GONE);
        activity.searchLayout.setEnabled(true);
        // When the error flag is "true", nothing else changes, so the earlier list stays on
        // screen.
        if (!marginReport.getError().equals("true")) {
            ArrayList<MarginReport.Data> data;
            data = marginReport.getData();
            if (data.size() == 0) {
                activity.noTransText.setVisibility(View.VISIBLE);
                activity.transactionList.setVisibility(View.GONE);
                data.clear();
                // reportAdapter is null until the first non-empty reply, hence the check.
                if (activity.reportAdapter != null) activity.reportAdapter.notifyDataSetChanged();
            } else {
                activity.noTransText.setVisibility(View.GONE);
                activity.transactionList.setVisibility(View.VISIBLE);
                activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
                activity.reportAdapter = new MarginReportAdapter(activity, data);
                activity.transactionList.setAdapter(activity.reportAdapter);
            }
        }
    }

    @Override
    public void onResponse(MarginReport response) {
        handleMarginReportResponse(response);
    }
}
