package com.lorvelor.distributor;

import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles a failed add-balance request; the network and time-out dialogs send it again. Parse
 * errors show nothing.
 */
class AddBalanceErrorListener implements Response.ErrorListener, DialogInterface.OnClickListener {
    final RetailerAddBalanceActivity activity;

    AddBalanceErrorListener(RetailerAddBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.addButton.setEnabled(true);
        if (error instanceof NetworkError) {
            activity.retryDialog = DialogHelper.showNoNetworkDialog(activity, this);
        } else if (error instanceof ServerError) {
            activity.showErrorSnackbar(activity.scrollView, "Server error");
        } else if (error instanceof TimeoutError) {
            activity.retryDialog = DialogHelper.showTimeoutDialog(activity, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.addBalance();
    }
}
