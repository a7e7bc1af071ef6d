/*
 * Confirms a DTH recharge. With no network it only shows a snackbar on the activity's main layout.
 * Otherwise it disables the button, closes the activity's current dialog and starts the recharge
 * through doRecharge, passing the button along.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RelativeLayout;

class DthRechargeConfirmOnClick implements View.OnClickListener {
    final RelativeLayout button;
    final DthRechargeActivity activity;

    DthRechargeConfirmOnClick(final DthRechargeActivity activity, final RelativeLayout button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(final View view) {
        if (!this.activity.isNetworkAvailable()) {
            Snackbar.make(this.activity.rlDthMain, "Check Network ", 3000).show();
        }
        else {
            // Disabling the button before doRecharge keeps a second tap from starting another
            // recharge.
            this.button.setEnabled(false);
            this.activity.activeDialog.dismiss();
            this.activity.doRecharge(this.button);
        }
    }
}
