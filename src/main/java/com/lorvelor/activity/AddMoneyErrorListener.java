package com.lorvelor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides progress, re-enables submit and shows Volley's message; the message may be null when Volley gives none.
 */
class AddMoneyErrorListener implements Response.ErrorListener {

    final AddMoneyActivity activity;

    AddMoneyErrorListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.submitButton.setEnabled(true);
        activity.showErrorSnackbar(activity.mainLayout, error.getMessage());

    }
}
