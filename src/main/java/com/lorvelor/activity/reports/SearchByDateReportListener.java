/*
 * Success callback for the search-by-date report request, parsed as a RefundReport. It hides
 * progress and re-enables search. If the error flag is "true" it shows the first entry's message
 * in an error Snackbar, and if there are no entries it shows the empty-list text. Otherwise it
 * attaches a fresh LedgerReportAdapter over the entries. The adapter is local and is not stored in
 * the activity, so each non-empty response fully replaces the list.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LedgerReportAdapter;
import com.lorvelor.beans.RefundReport;
import com.lorvelor.beans.RefundReport.Data;

import java.util.ArrayList;

class SearchByDateReportListener implements Response.Listener {
   final SearchTransByDateActivity activity;

   SearchByDateReportListener(SearchTransByDateActivity activity) {
      this.activity = activity;
   }

   public void onRefundReport(RefundReport report) {
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.searchLayout.setEnabled(true);
      // Only the exact string "true" counts as an error, and the message comes from the first data
      // entry.
      if(report.getError().equals("true")) {
         this.activity.showErrorSnackbar(this.activity.reportByDateLayout, report.getData().get(0).getMsg());
      } else {
         ArrayList<Data> entries = report.getData();
         if(entries.size() == 0) {
            // On an empty result any old adapter stays attached but is hidden along with the list.
            this.activity.noTransText.setVisibility(View.VISIBLE);
            this.activity.transactionList.setVisibility(View.GONE);
         } else {
            this.activity.noTransText.setVisibility(View.GONE);
            this.activity.transactionList.setVisibility(View.VISIBLE);
            this.activity.transactionList.setLayoutManager(new LinearLayoutManager(this.activity));
            LedgerReportAdapter adapter = new LedgerReportAdapter(this.activity, entries);
            this.activity.transactionList.setAdapter(adapter);
         }
      }

   }

   public void onResponse(Object response) {
      this.onRefundReport((RefundReport)response);
   }
}
