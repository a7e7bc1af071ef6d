/*
 * Handles the raw string reply to a DMR transaction request. After hiding progress it looks for a
 * response_status_id key, maps the JSON to TransactionResponse with Gson, and branches on that id.
 * Status 0 passes the parsed response to the activity's check-status dialog, and status 2 opens
 * DMROtpActivity for the transaction.
 */
package com.lorvelor.activity.reports;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.activity.moneytransfer.DMROtpActivity;
import com.lorvelor.activity.moneytransfer.model.TransactionResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Handles response from server in DMRTransactionActivity.
 */
class DMRTransactionResponseListener implements Response.Listener<String> {
    final DMRTransactionActivity activity;

    DMRTransactionResponseListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    public void handleDmrTransactionResponse(String response) {
        activity.hideProgress();
        try {
            JSONObject object = new JSONObject(response);
            // If the key is missing, or the id is anything other than 0 or 2, the screen stays as
            // it was except that progress is hidden.
            if (object.has("response_status_id")) {
                Gson gson = new Gson();
                TransactionResponse transactionResponse = gson.fromJson(response, TransactionResponse.class);
                if (transactionResponse.getResponseStatusId().equals(0)) {
                    activity.showCheckStatusDialog(transactionResponse);
                } else if (transactionResponse.getResponseStatusId().equals(2)) {

                    Intent intent = new Intent(activity, DMROtpActivity.class);
                    // DMROtpActivity receives the transaction id under the "txn_id" extra.
                    intent.putExtra("txn_id", transactionResponse.getData().getTransactionId());
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Invalid JSON or a missing field is printed and shown as an error.
            e.printStackTrace();
            activity.showErrorSnackbar(activity.mainLayout, "Something went wrong");
        }
    }

    @Override
    public void onResponse(String response) {
        handleDmrTransactionResponse(response);
    }
}
