package com.lorvelor.distributor;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lorvelor.beans.AddMoney;

/**
 * Shows the server's message for the add-balance request and empties the form on success.
 */
class AddBalanceResponseListener implements Response.Listener<String> {
    final RetailerAddBalanceActivity activity;

    AddBalanceResponseListener(RetailerAddBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        activity.addButton.setEnabled(true);
        AddMoney reply = new Gson().fromJson(response, AddMoney.class);
        if (reply.getError().equals("true")) {
            activity.showErrorSnackbar(activity.scrollView, reply.getData().getMsg());
        } else {
            activity.showSuccessSnackbar(activity.scrollView, reply.getData().getMsg());
            activity.amountField.setText("");
            activity.remarkField.setText("");
        }
    }
}
