/*
 * Handles a parsed recharge reply. It first hides progress and reloads transactions. An error
 * value of exactly "false" stores the new wallet balance in the session and shows the result; any
 * other value closes the confirm dialog and shows data.msg.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.lorvelor.beans.RechargeSuccess;

class MobileRechargeSuccessListener implements Response.Listener {
    final MobileRechargeActivity activity;

    MobileRechargeSuccessListener(final MobileRechargeActivity activity) {
        this.activity = activity;
    }

    public void onRechargeReply(final RechargeSuccess rechargeSuccess) {
        this.activity.hideProgress();
        this.activity.loadLastTransactions();
        if (rechargeSuccess.getError().equals("false")) {
            this.activity.hideProgress();
            // The balance is saved before the result is shown, so later balance checks read the
            // updated amount.
            this.activity.session.setWalletBalance(rechargeSuccess.getData().getBalance());
            this.activity.showRechargeResult(rechargeSuccess);
        }
        else {
            this.activity.confirmDialog.dismiss();
            this.activity.showErrorSnackbar(this.activity.lastTransLayout, rechargeSuccess.getData().getMsg());
        }
    }

    @Override
    public void onResponse(final Object o) {
        this.onRechargeReply((RechargeSuccess)o);
    }
}
