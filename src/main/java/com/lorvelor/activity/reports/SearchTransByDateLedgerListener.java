/*
 * Fills SearchTransByDateActivity's transaction list from a ledger report reply. It first
 * re-enables the search and hides progress. If the error field is "true", it shows the server
 * message through alertHelper; otherwise it shows either the rows or the empty-state text.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LedgerAdapter;
import com.lorvelor.beans.LedgerReport;

import java.util.ArrayList;

/**
 * Handles the ledger report response for SearchTransByDateActivity.
 */
class SearchTransByDateLedgerListener implements Response.Listener<LedgerReport> {
    final SearchTransByDateActivity activity;

    SearchTransByDateLedgerListener(SearchTransByDateActivity activity) {
        this.activity = activity;
    }

    public void handleLedgerReportResponse(LedgerReport ledgerReport) {
        activity.progressBar.setVisibility(View.GONE);
        activity.searchLayout.setEnabled(true);

        // The error flag is compared as a string, so only exactly "true" counts. The message is
        // read from the first data element.
        if (ledgerReport.getError().equals("true")) {
            activity.alertHelper.showMessage(ledgerReport.getData().get(0).getMsg());
        } else {
            ArrayList<LedgerReport.Data> transactionLedger;
            transactionLedger = ledgerReport.getData();
            if (transactionLedger.size() == 0) {
                activity.noTransText.setVisibility(View.VISIBLE);
                activity.transactionList.setVisibility(View.GONE);
            } else {
                activity.noTransText.setVisibility(View.GONE);
                activity.transactionList.setVisibility(View.VISIBLE);
                // Each non-empty reply installs a new layout manager and a new LedgerAdapter on
                // this list, which replaces the earlier rows.
                activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
                LedgerAdapter ledgerAdapter = new LedgerAdapter(activity, transactionLedger);
                activity.transactionList.setAdapter(ledgerAdapter);
            }

        }
    }

    @Override
    public void onResponse(LedgerReport response) {
        handleLedgerReportResponse(response);
    }
}
