/*
 * Handles the raw string response of the distributor recharge report. It first restores the search
 * area, progress and toolbar. It then reads the "error" flag from the JSON, and on success parses
 * the whole string with Gson into LastTransaction and shows its data in the report's list.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.LastTransactionAdapter;
import com.lorvelor.beans.LastTransaction;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class DistributorResponseListener implements Response.Listener<String> {
    final DistributorRechargeReport report;

    DistributorResponseListener(DistributorRechargeReport report) {
        this.report = report;
    }

    public void onResponse(String str) {
        LastTransaction lastTransaction;
        this.report.searchLayout.setEnabled(true);
        this.report.progressBar.setVisibility(View.GONE);
        this.report.hideProgress();
        this.report.toggleKeyboard();
        Log.d("Resp", str);
        try {
            // Only the exact string "false" counts as success. A missing "error" key throws
            // JSONException, which is caught and printed below.
            if (new JSONObject(str).getString("error").equals("false")) {
                lastTransaction = new Gson().fromJson(str, LastTransaction.class);
                ArrayList<LastTransaction.Data> data = lastTransaction.getData();
                if (data.size() != 0) {
                    this.report.noTransactionsText.setVisibility(View.GONE);
                    this.report.transactionList.setVisibility(View.VISIBLE);
                    this.report.transactionList.setLayoutManager(new LinearLayoutManager(this.report));
                    // Each non-empty response builds a new adapter and layout manager, replacing
                    // whatever the list showed before.
                    this.report.adapter = new LastTransactionAdapter(this.report, data);
                    this.report.transactionList.setAdapter(this.report.adapter);
                    return;
                }
                // An empty result shows the no-transactions text instead of the list.
                this.report.noTransactionsText.setVisibility(View.VISIBLE);
                this.report.transactionList.setVisibility(View.GONE);
                data.clear();
                if (this.report.adapter != null) this.report.adapter.notifyDataSetChanged();
            } else {
                // When the server flags an error, the list is hidden and a snackbar reports that
                // no transactions were found.
                this.report.transactionList.setVisibility(View.GONE);
                this.report.showErrorSnackbar(this.report.mainLayout, "No Transactions found");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
