package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LedgerAdapter;
import com.lorvelor.beans.LedgerReport;

import java.util.ArrayList;

class WalletReportLedgerListener implements Response.Listener<LedgerReport> {
    final WalletReportActivity activity;

    WalletReportLedgerListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with the ledger report returned by the server.
     *
     * @param ledgerReport the ledger report response
     */
    public void handleLedgerReportResponse(LedgerReport ledgerReport) {
        activity.progressBar.setVisibility(View.GONE);
        // The progress bar and search layout are reset before the error check, so error and
        // success responses both unlock the search.
        activity.searchLayout.setEnabled(true);
        if (ledgerReport.getError().equals("true")) {
            // An error response is expected to carry its message in the first data entry; an empty
            // list here throws.
            activity.messageHelper.showMessage(ledgerReport.getData().get(0).getMsg());
        } else {
            ArrayList<LedgerReport.Data> data = ledgerReport.getData();
            // An empty result hides the list but keeps ledgerAdapter, so later filtering still
            // works on the old rows.
            if (data.size() == 0) {
                activity.noTransactionsText.setVisibility(View.VISIBLE);
                activity.reportList.setVisibility(View.GONE);

            } else {
                activity.noTransactionsText.setVisibility(View.GONE);
                activity.reportList.setVisibility(View.VISIBLE);
                activity.reportList.setLayoutManager(new LinearLayoutManager(activity));
                // The query and clear-search listeners filter and refresh this adapter.
                activity.ledgerAdapter = new LedgerAdapter(activity, data);
                activity.reportList.setAdapter(activity.ledgerAdapter);
            }
        }
    }

    @Override
    public void onResponse(LedgerReport response) {
        handleLedgerReportResponse(response);
    }
}
