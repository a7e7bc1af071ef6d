/*
 * Success callback for the ledger report request. It hides progress and re-enables search, then
 * branches on the response. An error flag of "true" shows the first data entry's message, and an
 * empty list shows the empty-list text. Otherwise a new LedgerAdapter over the entries is stored
 * in the activity and attached to the list, where LedgerQueryTextListener filters it.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LedgerAdapter;
import com.lorvelor.beans.LedgerReport;
import com.lorvelor.beans.LedgerReport.Data;

import java.util.ArrayList;

class LedgerReportListener implements Response.Listener {
   final LedgerReportActivity activity;

   LedgerReportListener(LedgerReportActivity activity) {
      this.activity = activity;
   }

   public void onLedgerReport(LedgerReport report) {
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.searchLayout.setEnabled(true);
      // The flag is a string; only the exact value "true" counts as an error.
      if(report.getError().equals("true")) {
         // On error the message is taken from the first data entry, so the response must carry at
         // least one entry.
         this.activity.helper.showMessage(report.getData().get(0).getMsg());
      } else {
         ArrayList<Data> entries = report.getData();
         if(entries.size() == 0) {
            this.activity.noTransText.setVisibility(View.VISIBLE);
            this.activity.transactionList.setVisibility(View.GONE);
            entries.clear();
            // An adapter from an earlier report is kept and only notified; it is not replaced by
            // the empty result.
            if(this.activity.ledgerAdapter != null) {
               this.activity.ledgerAdapter.notifyDataSetChanged();
            }
         } else {
            this.activity.noTransText.setVisibility(View.GONE);
            this.activity.transactionList.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter are set on each non-empty response, replacing
            // the previous list.
            this.activity.transactionList.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.ledgerAdapter = new LedgerAdapter(this.activity, entries);
            this.activity.transactionList.setAdapter(this.activity.ledgerAdapter);
         }
      }

   }

   public void onResponse(Object response) {
      this.onLedgerReport((LedgerReport)response);
   }
}
