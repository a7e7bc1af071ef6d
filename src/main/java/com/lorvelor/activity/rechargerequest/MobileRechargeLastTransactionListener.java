/*
 * Receives the mobile last-transactions reply and hides progress. When the error flag is "true" it
 * shows the first entry's message in a snackbar; otherwise it binds the list to recycleLastrans
 * through a new LastTransactionAdapter.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;


class MobileRechargeLastTransactionListener implements Response.Listener<LastTransaction> {


    final MobileRechargeActivity activity;

    MobileRechargeLastTransactionListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LastTransaction response) {
        activity.hideProgress();
        // Only the exact string "true" counts as an error; any other value goes to the list
        // branch.
        if (response.getError().equals("true")) {
            // The message is read from data index 0, so an error reply needs at least one entry.
            activity.showErrorSnackbar(activity.lastTransLayout, response.getData().get(0).getMsg());
        } else {
            // The adapter below is built on the reply's own list object.
            activity.lastTransactions = response.getData();
            // Each successful reply installs a fresh layout manager and adapter.
            activity.recycleLastrans.setLayoutManager(new LinearLayoutManager(activity));
            activity.lastTransAdapter = new LastTransactionAdapter(activity, activity.lastTransactions);
            activity.recycleLastrans.setAdapter(activity.lastTransAdapter);
        }
    }
}
