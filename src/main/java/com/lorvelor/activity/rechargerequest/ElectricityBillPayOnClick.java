/*
 * Starts paying the fetched electricity bill. With no network it shows a snackbar. Otherwise it
 * compares the session's wallet balance with the bill amount, both parsed as doubles. If the
 * balance is enough, it disables the button, shows progress, closes the active dialog and calls
 * payBill; if not, it reports an insufficient balance.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RelativeLayout;

class ElectricityBillPayOnClick implements View.OnClickListener {
    final RelativeLayout button;
    final ElectricityBillActivity activity;

    ElectricityBillPayOnClick(final ElectricityBillActivity activity, final RelativeLayout button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(final View view) {
        if (!this.activity.isNetworkAvailable()) {
            Snackbar.make(this.activity.mainLayout, "Check Network ", 3000).show();
            return;
        }
        // Equal amounts are enough: a balance of 250.0 against a bill of 250.0 goes on to payment.
        // activity.bill must already hold a fetched bill.
        if (Double.parseDouble(this.activity.session.getWalletBalance()) >= Double.parseDouble(this.activity.bill.getResponse().getBillAmount())) {
            this.button.setEnabled(false);
            this.activity.showProgress();
            this.activity.activeDialog.dismiss();
            this.activity.payBill();
            return;
        }
        this.activity.showErrorSnackbar(this.activity.mainLayout, "Insufficient wallet balance");
    }
}
