package com.lorvelor.activity.rechargerequest;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that logs the error message and hides the progress dialog.
 */
class DthRechargeErrorLogListener implements Response.ErrorListener {


    final DthRechargeActivity activity;


    DthRechargeErrorLogListener(DthRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf makes a null message log as "null" instead of throwing.
        Log.d("error", String.valueOf(error.getMessage()));
        activity.hideProgress();
    }
}
