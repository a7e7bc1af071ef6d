/*
 * On a failed last-transactions request, it hides progress and shows the no-transactions text,
 * without giving the user any error message.
 */
package com.lorvelor.activity.reports;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LastTransactionErrorListener implements Response.ErrorListener {
    final LastTransActivity activity;

    LastTransactionErrorListener(LastTransActivity lastTransActivity) {
        this.activity = lastTransActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Any exception while updating the views is caught and printed, so the error callback
        // itself never throws.
        try {
            this.activity.hideProgress();
            this.activity.noTransText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
