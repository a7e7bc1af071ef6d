/*
 * Shows commission rates from a successful reply in the activity's list, or a try-again message
 * when the reply is flagged as an error.
 */
package com.lorvelor.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.CommissionAdapter;
import com.lorvelor.beans.CommitionRate;

class CommissionRateResponseListener implements Response.Listener{

    final CommitionRateActivity activity;

    CommissionRateResponseListener(CommitionRateActivity activity) {
        this.activity = activity;
    }

    public void onRateLoaded(CommitionRate response){
        activity.hideProgress();
        // Both the base progress and progressDialog are dismissed; progressDialog must already
        // be set or this throws.
        activity.progressDialog.dismiss();

        // getError must be non-null; only the exact text "true" counts as failure, and then the
        // stored rates and the list are left untouched.
        if (response.getError().equals("true")) {
            activity.alertHelper.showMessage("Please try again later...");
        } else {
            activity.rates = response.getData();

            if (activity.rates.size() == 0) {
                activity.noTransactionText.setVisibility(View.VISIBLE);
            } else {
                activity.noTransactionText.setVisibility(View.GONE);
                // Each load installs a new layout manager and a new CommissionAdapter over the
                // stored rates, so an earlier adapter is replaced, not updated.
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.adapter = new CommissionAdapter(activity, activity.rates);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onRateLoaded((CommitionRate) response);
    }
}
