/*
 * Parses the DMR search reply, a JSON string, with Gson and turns it into the agent screen's
 * transaction list. The error flag and an empty list both lead to the same empty state.
 */
package com.lorvelor.distributor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lorvelor.adapter.AgentDmrTransactionAdapter;
import com.lorvelor.beans.AgentDMRSearch;

/**
 * Shows the agent's DMR transactions, or the no-transactions text when the server flags an error
 * or sends none.
 */
class DmrTransactionResponseListener implements Response.Listener<String> {
    final AgentBusinessActivity activity;

    DmrTransactionResponseListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        // Search is enabled again before parsing, so a reply Gson cannot read still leaves the
        // button usable.
        activity.searchLayout.setEnabled(true);
        AgentDMRSearch search = new Gson().fromJson(response, AgentDMRSearch.class);
        if (search.getError().equals("true") || search.getData().isEmpty()) {
            activity.noTransText.setVisibility(View.VISIBLE);
            // Clearing the adapter removes the rows of an earlier search, so they do not show
            // under the no-transactions text.
            activity.reportList.setAdapter(null);
            return;
        }
        activity.reportList.setLayoutManager(new LinearLayoutManager(activity));
        activity.reportList.setAdapter(new AgentDmrTransactionAdapter(activity, search.getData()));
    }
}
