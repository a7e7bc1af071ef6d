/*
 * Receives the electricity last-transactions reply and hides progress. When the error flag is
 * "true" it shows the first entry's message in a snackbar; otherwise it binds the list to the
 * recycler through a new LastTransactionAdapter.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;


class ElectricityBillLastTransactionListener implements Response.Listener<LastTransaction> {


    final ElectricityBillActivity activity;

    ElectricityBillLastTransactionListener(ElectricityBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LastTransaction response) {
        activity.hideProgress();
        // Only the exact string "true" counts as an error; any other value goes to the list
        // branch.
        if (response.getError().equals("true")) {
            // The message is read from data index 0, so an error reply needs at least one entry.
            activity.showErrorSnackbar(activity.mainLayout, response.getData().get(0).getMsg());
        } else {
            // The adapter shares the reply's list object.
            activity.transactions = response.getData();
            // Each successful reply installs a fresh layout manager and adapter.
            activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
            activity.transactionAdapter = new LastTransactionAdapter(activity, activity.transactions);
            activity.transactionList.setAdapter(activity.transactionAdapter);
        }
    }
}
