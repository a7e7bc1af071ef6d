/*
 * Shows a LastTransaction reply in SearchTransByDateActivity. It re-enables searching and hides
 * progress. If the error field is "true", it shows the first data element's message in an error
 * snackbar on reportByDateLayout. Otherwise it shows either the empty-state text or a new
 * LastTransactionAdapter, which it stores as the activity's transactionAdapter.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;

import java.util.ArrayList;

/**
 * Handles the transaction response for SearchTransByDateActivity.
 */
class SearchTransByDateSuccessListener implements Response.Listener<LastTransaction> {
    final SearchTransByDateActivity activity;

    SearchTransByDateSuccessListener(SearchTransByDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the transaction response from server.
     *
     * @param lastTransaction The LastTransaction object list
     */
    public void handleTransactionResponse(LastTransaction lastTransaction) {
        activity.progressBar.setVisibility(View.GONE);
        activity.searchLayout.setEnabled(true);
        // The error flag is a string compared with "true". In that case the message is read from
        // index 0 of the data list.
        if (lastTransaction.getError().equals("true")) {
            activity.showErrorSnackbar(activity.reportByDateLayout, lastTransaction.getData().get(0).getMsg());
        } else {
            ArrayList<LastTransaction.Data> transactions;
            transactions = lastTransaction.getData();
            if (transactions.size() == 0) {
                activity.noTransText.setVisibility(View.VISIBLE);
                activity.transactionList.setVisibility(View.GONE);
                transactions.clear();
                // The null check covers the case where no non-empty reply has yet created
                // transactionAdapter.
                if (activity.transactionAdapter != null) activity.transactionAdapter.notifyDataSetChanged();
            } else {
                activity.noTransText.setVisibility(View.GONE);
                activity.transactionList.setVisibility(View.VISIBLE);
                // Every non-empty reply replaces the layout manager and the adapter rather than
                // updating the old ones.
                activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
                activity.transactionAdapter = new LastTransactionAdapter(activity, transactions);
                activity.transactionList.setAdapter(activity.transactionAdapter);
            }
        }
    }

    @Override
    public void onResponse(LastTransaction response) {
        handleTransactionResponse(response);
    }
}
