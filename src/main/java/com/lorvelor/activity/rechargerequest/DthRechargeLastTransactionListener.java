/*
 * Receives the DTH last-transactions reply and hides progress. When the error flag is "true" it
 * shows the first entry's message; otherwise it binds the list to the recycler through a new
 * LastTransactionAdapter.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;


class DthRechargeLastTransactionListener implements Response.Listener<LastTransaction> {


    final DthRechargeActivity activity;

    DthRechargeLastTransactionListener(DthRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LastTransaction response) {
        activity.hideProgress();
        // The flag is compared as the exact string "true"; any other value, such as "false" or
        // "True", takes the list branch.
        if (response.getError().equals("true")) {
            // The message comes from data index 0, so an error reply must carry at least one
            // entry.
            activity.alertHelper.showMessage(response.getData().get(0).getMsg());
        } else {
            // The adapter shares the reply's list object.
            activity.lastTransactions = response.getData();
            // Each successful reply installs a fresh layout manager and adapter.
            activity.lastTransRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.lastTransAdapter = new LastTransactionAdapter(activity, activity.lastTransactions);
            activity.lastTransRecycler.setAdapter(activity.lastTransAdapter);
        }
    }
}
