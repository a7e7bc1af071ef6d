package com.lorvelor.distributor;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

/**
 * Handles a failed agent list request; the network and time-out dialogs retry it. Parse errors
 * show nothing.
 */
class AgentListErrorListener implements Response.ErrorListener, DialogInterface.OnClickListener {
    final AgentBusinessActivity activity;

    AgentListErrorListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        if (error instanceof NetworkError) {
            activity.retryDialog = DialogHelper.showNoNetworkDialog(activity, this);
        } else if (error instanceof ServerError) {
            activity.alertHelper.showMessage("Server error");
        } else if (error instanceof TimeoutError) {
            activity.retryDialog = DialogHelper.showTimeoutDialog(activity, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchAgentList();
    }
}
