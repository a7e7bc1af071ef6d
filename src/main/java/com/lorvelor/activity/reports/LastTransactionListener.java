/*
 * Fills the last-transactions list once the typed response arrives. It hides progress, shows the
 * first entry's message when the error flag is "true", shows the empty-state text for no rows, and
 * otherwise builds a new adapter over the returned data.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;

class LastTransactionListener implements Response.Listener<LastTransaction> {
    final LastTransActivity activity;

    LastTransactionListener(LastTransActivity lastTransActivity) {
        this.activity = lastTransActivity;
    }

    public void onResponse(LastTransaction response) {
        handleTransactions(response);
    }



    public void handleTransactions(LastTransaction lastTransaction) {
        this.activity.hideProgress();
        // Only the exact string "true" is treated as an error; any other value goes on to the
        // data.
        if (lastTransaction.getError().equals("true")) {
            this.activity.alertHelper.showAlert(lastTransaction.getData().get(0).getMsg());
            return;
        }
        this.activity.transactions = lastTransaction.getData();
        // An empty list only shows the no-transactions text and leaves any previous adapter in
        // place.
        if (this.activity.transactions.size() == 0) {
            this.activity.noTransText.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.noTransText.setVisibility(View.GONE);
        this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter wraps the same list stored in activity.transactions, so the activity and the
        // adapter share one list.
        this.activity.transactionAdapter = new LastTransactionAdapter(this.activity, this.activity.transactions);
        this.activity.recyclerView.setAdapter(this.activity.transactionAdapter);
    }
}
