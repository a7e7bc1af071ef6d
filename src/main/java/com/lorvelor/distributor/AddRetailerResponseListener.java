package com.lorvelor.distributor;

import com.android.volley.Response;
import com.lorvelor.beans.ForgotPassword;

/**
 * Shows the server's answer to the retailer registration and empties the form on success.
 */
class AddRetailerResponseListener implements Response.Listener<ForgotPassword> {
    final AddRetailerActivity activity;

    AddRetailerResponseListener(AddRetailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ForgotPassword response) {
        activity.hideProgress();
        activity.submitLayout.setEnabled(true);
        if (response.getError().equals("true")) {
            activity.showErrorSnackbar(activity.mainLayout, response.getData().getMsg());
        } else {
            activity.showSuccessSnackbar(activity.mainLayout, response.getData().getMsg());
            activity.resetForm();
        }
    }
}
