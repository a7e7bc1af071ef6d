/*
 * Handles the recharge reply. It hides progress, closes the active dialog and reloads last
 * transactions, then branches on the reply's error flag.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.lorvelor.beans.RechargeSuccess;

class DthRechargeSuccessListener implements Response.Listener<RechargeSuccess> {


    final DthRechargeActivity activity;


    DthRechargeSuccessListener(DthRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RechargeSuccess response) {
        activity.hideProgress();
        activity.activeDialog.dismiss();
        // The reload runs before the branch, so the list refreshes after both success and failure.
        activity.loadLastTransactions();
        // With the exact string "false", the new balance is stored in the session and the reply
        // goes to deliverRechargeResult; any other value shows the server message.
        if (response.getError().equals("false")) {
            activity.activeDialog.dismiss();
            activity.userSession.setWalletBalance(response.getData().getBalance());
            DthRechargeActivity.deliverRechargeResult(activity, response);
        } else {
            activity.activeDialog.dismiss();
            activity.showErrorSnackbar(activity.rlDthMain, response.getData().getMsg());
        }
    }
}
