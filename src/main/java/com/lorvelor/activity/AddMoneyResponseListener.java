package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.AddMoney;

/**
 * Handles a successful add-money response.
 */
class AddMoneyResponseListener implements Response.Listener{

    final AddMoneyActivity activity;

    AddMoneyResponseListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    public void onAddMoneyLoaded(AddMoney data){
        activity.hideProgress();
        // Enable submit again so the user can send another request.
        activity.submitButton.setEnabled(true);

        // Assumes data and its message are present; a missing field throws inside this callback.
        // A refused request keeps the form, so the user can correct it and send it again.
        if (data.getError().equals("true")) {
            activity.showErrorSnackbar(activity.mainLayout, data.getData().getMsg());
        } else {
            activity.clearForm();
            activity.showSuccessSnackbar(activity.mainLayout, data.getData().getMsg());
        }

    }

    @Override
    public void onResponse(Object response) {
        onAddMoneyLoaded((AddMoney) response);
    }
}
