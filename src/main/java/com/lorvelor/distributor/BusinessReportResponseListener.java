package com.lorvelor.distributor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lorvelor.adapter.BusinessAdapter;
import com.lorvelor.beans.AgentBuss;

/**
 * Shows the business report rows, or the no-transactions text when the server flags an error or
 * sends none.
 */
class BusinessReportResponseListener implements Response.Listener<String> {
    final AgentBusinessActivity activity;

    BusinessReportResponseListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        activity.searchLayout.setEnabled(true);
        AgentBuss report = new Gson().fromJson(response, AgentBuss.class);
        if (report.getError().equals("true") || report.getData().isEmpty()) {
            activity.noTransText.setVisibility(View.VISIBLE);
            activity.reportList.setAdapter(null);
            return;
        }
        activity.reportList.setLayoutManager(new LinearLayoutManager(activity));
        activity.reportList.setAdapter(new BusinessAdapter(activity, report.getData()));
    }
}
