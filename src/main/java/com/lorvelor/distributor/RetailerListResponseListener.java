/*
 * Handles a retailer list reply that Volley has already turned into a RetailerList. When the error
 * flag is set, the message of the first data entry is shown in an alert; otherwise a new adapter
 * is built over the data.
 */
package com.lorvelor.distributor;

import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lorvelor.adapter.RetailerListAdapter;
import com.lorvelor.beans.RetailerList;

/**
 * Shows the retailers, or the server's message when it flags an error.
 */
class RetailerListResponseListener implements Response.Listener<RetailerList> {
    final RetailerListActivity activity;

    RetailerListResponseListener(RetailerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RetailerList response) {
        activity.hideProgress();
        if (response.getError().equals("true")) {
            activity.alertHelper.showAlert(response.getData().get(0).getMsg());
            return;
        }
        activity.retailerList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is kept on the activity so the search view can filter it. Each successful
        // reply replaces it.
        activity.adapter = new RetailerListAdapter(activity, response.getData());
        activity.retailerList.setAdapter(activity.adapter);
    }
}
