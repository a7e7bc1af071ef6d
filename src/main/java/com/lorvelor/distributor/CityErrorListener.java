package com.lorvelor.distributor;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Handles a failed state or city request of the retailer form: the form is usable again and the
 * error type is told. Parse errors show nothing.
 */
class CityErrorListener implements Response.ErrorListener {
    final AddRetailerActivity activity;

    CityErrorListener(AddRetailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.submitLayout.setEnabled(true);
        if (error instanceof TimeoutError) {
            activity.alertHelper.showError("Connection time out");
        } else if (error instanceof ServerError) {
            activity.alertHelper.showError("Server error");
        } else if (error instanceof NetworkError) {
            activity.alertHelper.showError("Unable to connect server !");
        }
    }
}
