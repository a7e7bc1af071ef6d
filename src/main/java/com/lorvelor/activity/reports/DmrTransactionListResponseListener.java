/*
 * Fills the DMR transaction list from the raw reply: with response_status_id 0 each entry of the
 * "data" array becomes one row map for DmrTransactionAdapter; otherwise the reply's message is
 * shown. No rows shows the no-transactions text.
 */
package com.lorvelor.activity.reports;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.DmrTransactionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class DmrTransactionListResponseListener implements Response.Listener<String> {
    final DMRTransactionActivity activity;

    DmrTransactionListResponseListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("response_status_id").equals("0")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    HashMap<String, String> row = new HashMap<>();
                    for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        row.put(key, item.getString(key));
                    }
                    rows.add(row);
                }
            } else {
                activity.showErrorSnackbar(activity.mainLayout, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.noTransactionsText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        activity.transactionList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        activity.transactionList.setLayoutManager(new LinearLayoutManager(activity));
        activity.transactionList.setAdapter(new DmrTransactionAdapter(activity, rows));
    }
}
