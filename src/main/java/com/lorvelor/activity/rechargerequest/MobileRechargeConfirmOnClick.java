/*
 * Confirms a mobile recharge. It first calls toggleKeyboard; with no network it then shows a
 * snackbar and leaves the confirm dialog open. Otherwise it closes confirmDialog and calls
 * recharge with the button. Unlike the DTH handler, it does not disable the button here.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RelativeLayout;

class MobileRechargeConfirmOnClick implements View.OnClickListener {
    final RelativeLayout button;
    final MobileRechargeActivity activity;

    MobileRechargeConfirmOnClick(final MobileRechargeActivity activity, final RelativeLayout button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(final View view) {
        this.activity.toggleKeyboard();
        if (!this.activity.isNetworkAvailable()) {
            Snackbar.make(this.activity.lastTransLayout, "Check Network ", 3000).show();
        }
        else {
            this.activity.confirmDialog.dismiss();
            this.activity.recharge(this.button);
        }
    }
}
