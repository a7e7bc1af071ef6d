package com.lorvelor.distributor;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.RetailerList;

import java.util.ArrayList;

/**
 * Fills the agent spinner with the retailers' business names, in the order of retailers, so a
 * spinner position indexes that list.
 */
class AgentListSuccessListener implements Response.Listener<RetailerList> {
    final AgentBusinessActivity activity;

    AgentListSuccessListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RetailerList response) {
        activity.progressBar.setVisibility(View.GONE);
        if (response.getError().equals("true")) {
            activity.alertHelper.showAlert(response.getData().get(0).getMsg());
            return;
        }
        activity.retailers = response.getData();
        activity.agentNames = new ArrayList<>();
        for (RetailerList.Data retailer : activity.retailers)
            activity.agentNames.add(retailer.getBusiness_name());
        activity.agentSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.adapter_spinner, activity.agentNames));
    }
}
