/*
 * Shows a transaction search reply in SearchTransactionActivity. After hiding progress, it takes
 * one of two paths. If the error field equals "true", it reports the server message both as an
 * alertHelper message and as the no-transactions text. Otherwise it stores the rows in the
 * activity's transactions and shows them through a new LastTransactionAdapter.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;

/**
 * Handles the transaction search response for SearchTransactionActivity.
 */
class SearchTransactionHistoryListener implements Response.Listener<LastTransaction> {

    final SearchTransactionActivity activity;

    SearchTransactionHistoryListener(SearchTransactionActivity activity) {
        this.activity = activity;
    }


    public void handleTransactionHistoryResponse(LastTransaction lastTransaction) {
        activity.hideProgress();
        activity.hideProgress();
        // On error, the list's visibility is not changed, so rows from an earlier search can stay
        // visible under the message.
        if (lastTransaction.getError().equals("true")) {
            activity.alertHelper.showMessage(lastTransaction.getData().get(0).getMsg());
            activity.noTransactionsText.setVisibility(View.VISIBLE);
            // Both the alert and the text read the message from the first data element.
            activity.noTransactionsText.setText(lastTransaction.getData().get(0).getMsg());
        } else {
            // The activity keeps the response list itself.
            activity.transactions = lastTransaction.getData();
            // An empty result shows the text instead of the earlier rows.
            if (activity.transactions.size() == 0) {
                activity.noTransactionsText.setVisibility(View.VISIBLE);
                activity.transactionList.setVisibility(View.GONE);
            } else {
                activity.noTransactionsText.setVisibility(View.GONE);
                activity.transactionList.setVisibility(View.VISIBLE);
                // Each non-empty reply replaces the layout manager and the adapter, and
                // transactionAdapter then points at the new adapter.
                activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
                activity.transactionAdapter = new LastTransactionAdapter(activity, activity.transactions);
                activity.transactionList.setAdapter(activity.transactionAdapter);
            }
        }
    }

    @Override
    public void onResponse(LastTransaction response) {
        handleTransactionHistoryResponse(response);
    }
}
