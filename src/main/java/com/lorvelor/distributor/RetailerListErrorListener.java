/*
 * Reacts to a failed retailer list request and also serves as the Retry handler of the dialogs it
 * opens, so Retry calls loadRetailers again. The dialog it opens is kept in the activity's
 * errorDialog field.
 */
package com.lorvelor.distributor;

import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles a failed retailer list request; the network and time-out dialogs load the list again.
 * Parse errors show nothing.
 */
class RetailerListErrorListener implements Response.ErrorListener, DialogInterface.OnClickListener {
    final RetailerListActivity activity;

    RetailerListErrorListener(RetailerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress is hidden first, whatever the error type.
        activity.hideProgress();
        if (error instanceof NetworkError) {
            activity.errorDialog = DialogHelper.showNoNetworkDialog(activity, this);
        } else if (error instanceof ServerError) {
            // A server error gets only a snackbar, with no retry offered from here.
            activity.showErrorSnackbar(activity.mainLayout, "Server error");
        } else if (error instanceof TimeoutError) {
            activity.errorDialog = DialogHelper.showTimeoutDialog(activity, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadRetailers();
    }
}
