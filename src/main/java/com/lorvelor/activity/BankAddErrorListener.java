package com.lorvelor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any error while fetching the added banks gives the same fixed message, whatever the cause.
 */
class BankAddErrorListener implements Response.ErrorListener {

    final AddMoneyActivity activity;

    BankAddErrorListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            activity.hideProgress();
            // Exceptions here are logged only, so a failed snackbar cannot crash the callback.
            activity.showErrorSnackbar(activity.mainLayout, "Bank not Added, Please Contact Distributor");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
