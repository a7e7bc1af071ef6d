/*
 * Fills the agent spinner from the retailer list response. It first hides the progress indicators.
 * On an error flag it shows the message of the first data entry and stops; otherwise it rebuilds
 * the report's retailer and name lists.
 */
package com.lorvelor.activity.reports;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.RetailerList;

import java.util.ArrayList;

class RetailerListListener implements Response.Listener<RetailerList> {
    final DistributorRechargeReport report;

    RetailerListListener(DistributorRechargeReport report) {
        this.report = report;
    }

    public void onResponse(RetailerList response) {
        handleRetailerList(response);
    }

    public void handleRetailerList(RetailerList retailerList) {
        this.report.hideProgress();
        this.report.progressBar.setVisibility(View.GONE);
        // Only the exact string "true" counts as an error. The message comes from the first data
        // entry, so an error response is expected to carry at least one.
        if (retailerList.getError().equals("true")) {
            this.report.alertHelper.showAlert(retailerList.getData().get(0).getMsg());
            return;
        }
        // Names are added in the same order as retailers, which keeps spinner positions aligned
        // with list indexes for the recharge request.
        this.report.agentNames = new ArrayList<>();
        this.report.retailers = retailerList.getData();
        for (int i = 0; i < this.report.retailers.size(); i++) {
            this.report.agentNames.add(this.report.retailers.get(i).getBusiness_name());
        }
        this.report.agentSpinner.setAdapter(new ArrayAdapter<>(this.report, R.layout.adapter_spinner, this.report.agentNames));
    }
}
