/*
 * Handles the beneficiary-list reply. After hiding progress it checks "response_status_id", and on
 * "0" Gson maps the whole body into BeneficiaryListResponse. That object is stored on the
 * activity, so later handlers such as the delete listener edit the same list. It then gives the
 * recycler a vertical layout and a new BeneficiaryAdapter over that list.
 */
package com.lorvelor.activity.moneytransfer;

import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.lorvelor.activity.moneytransfer.model.BeneficiaryListResponse;
import com.lorvelor.adapter.BeneficiaryAdapter;
import com.google.gson.Gson;

import org.json.JSONObject;

class BeneficiaryListResponseListener implements Response.Listener<String> {
        final BeneficiaryListActivity activity;

        BeneficiaryListResponseListener(BeneficiaryListActivity beneficiaryListActivity) {
                activity = beneficiaryListActivity;
        }

    @Override
    public void onResponse(String response) {

        activity.hideProgress();

        try {
            JSONObject jsonResponse = new JSONObject(response);

            // Any other status leaves the current list untouched and shows nothing. A missing
            // status key or a non-JSON body throws into the catch, which shows a generic error.
            if (jsonResponse.getString("response_status_id").equals("0")) {
                Gson gson = new Gson();
                activity.beneficiaryListResponse = gson.fromJson(response, BeneficiaryListResponse.class);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.benificiaryRecycler.setLayoutManager(layoutManager);
                // Throws if data or its list is missing; the catch below logs it and shows an
                // error.
                activity.beneficiaryAdapter = new BeneficiaryAdapter(activity, activity.beneficiaryListResponse.getData().getBeneficiaries());
                activity.benificiaryRecycler.setAdapter(activity.beneficiaryAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorSnackbar(activity.mainLayout, "Something went wrong");
        }
    }
}
