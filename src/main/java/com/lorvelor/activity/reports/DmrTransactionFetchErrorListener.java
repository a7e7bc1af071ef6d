/*
 * Handles a failed DMR check status: hides the progress and shows the error like
 * DMRTransactionErrorListener, with no dialog of its own to close; the error dialogs' button only
 * closes them.
 */
package com.lorvelor.activity.reports;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class DmrTransactionFetchErrorListener implements Response.ErrorListener {
    final DMRTransactionActivity activity;

    DmrTransactionFetchErrorListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        if (error instanceof NetworkError) {
            activity.errorDialog = DialogHelper.showNetworkErrorDialog(activity, null);
        } else if (error instanceof ServerError) {
            activity.showErrorSnackbar(activity.mainLayout, "Server error");
        } else if (error instanceof TimeoutError) {
            activity.errorDialog = DialogHelper.showTimeoutDialog(activity, null);
        }
    }
}
